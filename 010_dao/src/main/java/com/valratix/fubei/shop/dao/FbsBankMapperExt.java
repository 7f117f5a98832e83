/*
 * Adds bank lookups to FbsBankMapper: a list filtered by type, single rows by bank number or name,
 * an alias count and a bulk status update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsBank;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsBankMapperExt extends FbsBankMapper {

    List<FbsBank> selectList(@Param("type") Integer type);

    FbsBank getBankInfoByBankNo(@Param("bankNo") String bankNo);

    Integer countByBankAliasName(@Param("bankAliasName") String bankAliasName);

    /**
     * The parameter is bound as bank_name, so its statement must use that name rather than
     * bankName.
     */
    FbsBank selectBankNoByBankName(@Param("bank_name") String bankName);

    void upDateAllOldAuthStatus(String oldAuthStatus);
}
