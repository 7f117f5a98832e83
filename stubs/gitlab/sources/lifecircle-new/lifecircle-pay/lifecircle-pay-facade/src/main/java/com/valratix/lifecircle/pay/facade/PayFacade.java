// Stand-in source served by the GitLab stand-in (stubs/gitlab) for request2Map: a sample facade.
package com.valratix.lifecircle.pay.facade;

import com.valratix.fsframework.core.annotation.LifecircleApi;
import com.valratix.lifecircle.pay.facade.request.query.*;

public interface PayFacade {

    /**
     * 健康检查
     */
    String ping();

    /**
     * 查询支付订单
     */
    @LifecircleApi(name = "pay.order.query")
    PayQueryResponse query(PayQueryRequest request);
}
