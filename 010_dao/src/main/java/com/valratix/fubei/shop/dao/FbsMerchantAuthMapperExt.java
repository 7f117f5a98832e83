/*
 * Reads a merchant's auth record, pass status and failure reason by merchant id, and updates the
 * failure reason or an old auth status.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantAuth;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsMerchantAuthMapperExt extends FbsMerchantAuthMapper {
    Integer isPassAuth(@Param("merchantId") String merchantId);

    /**
     * Returns every matching value as a list, whereas isPassAuth maps its result to a single
     * Integer.
     */
    List<Integer> checkPassAuth(@Param("merchantId") String merchantId);


    FbsMerchantAuth selectInfo(@Param("merchantId") String merchantId);

    String selectReasonByMerchantId(@Param("merchantId") String merchantId);

    FbsMerchantAuth selectMybank(String mchid);

    void updateFailReason(@Param("merchantId") String merchantId, @Param("failReason") String failReason);

    void upDateAllOldAuthStatus(String oldAuthStatus);
}
