/*
 * Serializable request that carries only a pay order code. toString reflects over the object and
 * prints it as DepositPayCallBackRequest[payOrderCode=...].
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 保证金支付成功，通知请求
 */
public class DepositPayCallBackRequest implements Serializable {

    private static final long serialVersionUID = 5988480517404664076L;

    /**
     * Null until set; no format or length check is done here.
     */
    private String payOrderCode;

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
