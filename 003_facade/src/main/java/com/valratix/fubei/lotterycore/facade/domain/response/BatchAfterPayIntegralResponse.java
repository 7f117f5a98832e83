/*
 * Pairs a user id with two Integer totals, a trade count and an integral sum. It computes neither
 * value, so each is exactly what the builder set, and either can be null.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class BatchAfterPayIntegralResponse implements Serializable {


    /**
     * Fixed identifier that keeps serialized copies readable across compatible field changes.
     */
    private static final long serialVersionUID = -210726634213536596L;

    private String userId;

    private Integer totalTradeNum;

    private Integer totalIntegral;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getTotalTradeNum() {
        return totalTradeNum;
    }

    public void setTotalTradeNum(Integer totalTradeNum) {
        this.totalTradeNum = totalTradeNum;
    }

    public Integer getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(Integer totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
