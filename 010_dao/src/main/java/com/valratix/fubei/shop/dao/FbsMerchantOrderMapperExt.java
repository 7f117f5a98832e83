/*
 * Adds order access keyed by merchant id and order number. It covers a single lookup, a paged list
 * of API order results, a delete, a payment-status update that records the order number from the
 * lp side together with the pay time, and three report queries. Those reports cover profit
 * details, an order search and profit totals, each driven by its own form object.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantOrder;
import com.valratix.fubei.shop.model.from.OrderListFrom;
import com.valratix.fubei.shop.model.from.ProfitsDetailsFrom;
import com.valratix.fubei.shop.model.from.ProfitsListFrom;
import com.valratix.fubei.shop.model.result.ApiOrderListResult;
import com.valratix.fubei.shop.model.result.OrderListResult;
import com.valratix.fubei.shop.model.result.ProfitsDetailsResult;
import com.valratix.fubei.shop.model.result.ProfitsListResult;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface FbsMerchantOrderMapperExt extends FbsMerchantOrderMapper {

    /**
     * Returns null when the merchant has no order with that number, and throws
     * TooManyResultsException on duplicates.
     */
    FbsMerchantOrder getByOrderSn(@Param("merchantId") String merchantId,
                                  @Param("orderSn") String orderSn);

    /**
     * Returns a PageHelper Page, which holds totals only when PageHelper.startPage is called
     * immediately before the call.
     */
    Page<ApiOrderListResult> getOrderListByMerchantId(@Param("merchantId") String merchantId);

    /**
     * Deletes every row matching both merchant_id and order_sn and returns how many were removed,
     * 0 when none match.
     */
    @Delete("DELETE FROM fbs_merchant_order WHERE merchant_id = #{merchantId} AND order_sn = #{orderSn}")
    Integer deleteOne(@Param("merchantId") String merchantId,
                      @Param("orderSn") String orderSn);

    /**
     * 更新订单
     */
    Integer updateOrderPayStatus(@Param("merchantId") String merchantId,
                                 @Param("orderSn") String orderSn, @Param("lpOrderSn") String lpOrderSn,
                                 @Param("payStatus") Integer payStatus,
                                 @Param("payTime") Long payTime);

    /**
     * 根据时间查询订单
     */
    List<ProfitsDetailsResult> getProfitsDetailsByNowTime(ProfitsDetailsFrom reqData);

    /**
     * 搜索 订单列表
     */
    List<OrderListResult> searchOrderByMatchQuery(OrderListFrom reqData);

    /**
     * 收益列表统计
     */
    List<ProfitsListResult> searchProfitsList(ProfitsListFrom reqData);

}
