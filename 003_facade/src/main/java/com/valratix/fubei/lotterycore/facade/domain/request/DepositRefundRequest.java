/*
 * Serializable refund input that pairs an activity id with a pay order code. Both are plain
 * nullable strings with no validation. toString reflects over both, e.g.
 * DepositRefundRequest[activityId=a1,payOrderCode=p1].
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 保证金退款入参
 */
public class DepositRefundRequest implements Serializable {
    private static final long serialVersionUID = -5208530292345759236L;

    /**
     * 活动id
     */
    private String activityId;

    /**
     * 支付订单号
     */
    private String payOrderCode;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
    }
}
