/*
 * Adds two single-record lookups of union store codes. One finds the newest usable code for a
 * merchant at a given nowTime, and the other finds the code linked to an external order number.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantUnionStoreCode;

import org.apache.ibatis.annotations.Param;

/**
 * Both methods return null when nothing matches. MyBatis throws TooManyResultsException if a
 * statement yields several rows, so each statement's SQL must narrow the result to one.
 */
public interface FbsMerchantUnionStoreCodeMapperExt extends FbsMerchantUnionStoreCodeMapper {

    /**
     * 获取最新可用的联盟码
     *
     * @param merchantId
     * @param nowTime
     * @return
     */
    FbsMerchantUnionStoreCode selectNewestByMerchantId(@Param("merchantId") String merchantId, @Param("nowTime") Long nowTime);

    /**
     * 通过外部订单号获取联盟码
     *
     * @param outOrderSn
     * @return
     */
    FbsMerchantUnionStoreCode selectByOutOrderSn(@Param("outOrderSn") String outOrderSn);

}
