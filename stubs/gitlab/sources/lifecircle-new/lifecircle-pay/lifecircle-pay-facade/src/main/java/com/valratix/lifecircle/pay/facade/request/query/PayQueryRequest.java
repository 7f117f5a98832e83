// Stand-in source served by the GitLab stand-in (stubs/gitlab) for request2Map: a sample request.
package com.valratix.lifecircle.pay.facade.request.query;

import java.io.Serializable;

public class PayQueryRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 订单号
     */
    private String orderSn;

    private Integer storeId;
}
