/*
 * Adds agency-scoped bank lookups to the basic bank mapper. Each @Param name is the placeholder
 * the mapped SQL must use.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyBank;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsAgencyBankMapperExt extends FbsAgencyBankMapper {

    /**
     * A single-object result: MyBatis returns null when no row matches and throws if more than one
     * matches.
     */
    FbsAgencyBank selectBankInfo(@Param("agencyId") String agencyId, @Param("type") Integer type,
                                 @Param("status") Integer status);

    List<FbsAgencyBank> selectBankInfoList(@Param("agencyId") String agencyId, @Param("status") Integer status);

    /**
     * Takes the same three filters as selectBankInfo, so a caller can count first and then fetch.
     */
    Integer countByStatusAndAgencyId(@Param("agencyId") String agencyId, @Param("type") Integer type, @Param("status") Integer status);

}
