package com.valratix.fubei.prepaycore.facade;

import com.valratix.fubei.prepaycore.facade.domain.request.payplug.PayPlugAggregatePayRequest;
import com.valratix.fubei.prepaycore.facade.domain.request.payplug.PayPlugOrderInfoQueryRequest;
import com.valratix.fubei.prepaycore.facade.domain.request.payplug.PayPlugOrderSnCreateRequest;
import com.valratix.fubei.prepaycore.facade.domain.response.payplug.PayPlugAggregatePayResponse;
import com.valratix.fubei.prepaycore.facade.domain.response.payplug.PayPlugOrderInfoQueryResponse;
import com.valratix.fubei.prepaycore.facade.domain.response.payplug.PayPlugOrderSnCreateResponse;

/**
 * 支付
 *
 */
public interface AppletPayPlugPayFacade {

    /**
     * 创建订单号
     */
    PayPlugOrderSnCreateResponse preCreateOrderSn(PayPlugOrderSnCreateRequest req);


    /**
     * 聚合支付
     */
    PayPlugAggregatePayResponse payplugAggregatePay(PayPlugAggregatePayRequest req);


    /**
     * 查询订单信息
     */
    PayPlugOrderInfoQueryResponse queryOrderInfo(PayPlugOrderInfoQueryRequest req);




}
