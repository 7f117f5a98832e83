/*
 * Narrows bank branch choices step by step: bank names, then the provinces for a bank, then the
 * cities for a bank and province, then the branch records matching all three.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUnionEasypayBank;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsUnionEasypayBankMapperExt extends FbsUnionEasypayBankMapper {

    List<String> getBankList();

    List<String> getProvinceListByBank(@Param("bank") String bank);

    List<String> getCityListByBankAndProvince(@Param("bank") String bank, @Param("province") String province);

    List<FbsUnionEasypayBank> getBankBranchList(@Param("bank") String bank, @Param("province") String province,@Param("city") String city);

}
