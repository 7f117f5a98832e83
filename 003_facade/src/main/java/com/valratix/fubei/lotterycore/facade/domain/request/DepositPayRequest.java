/*
 * Serializable request carrying a token, an activity id, a sub openid and a payment amount. The
 * fields are passed through their getters and setters unchecked. toString prints all four fields
 * by reflection, including the token. The class defines no equals or hashCode, so two requests
 * with the same values are still distinct objects.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 创建保证金支付订单
 */
public class DepositPayRequest implements Serializable {

    private static final long serialVersionUID = -2889955017568414002L;

    private String token;

    private String activityId;
    /**
     * 用户子openId
     */
    private String subOpenid;

    /**
     * 支付金额
     */
    private BigDecimal payOrderMoney;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getSubOpenid() {
        return subOpenid;
    }

    public void setSubOpenid(String subOpenid) {
        this.subOpenid = subOpenid;
    }

    public BigDecimal getPayOrderMoney() {
        return payOrderMoney;
    }

    public void setPayOrderMoney(BigDecimal payOrderMoney) {
        this.payOrderMoney = payOrderMoney;
    }
}
