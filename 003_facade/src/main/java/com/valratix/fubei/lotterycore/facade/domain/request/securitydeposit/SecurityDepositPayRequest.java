/*
 * Carries one pay order code for a security-deposit payment request. The value is stored without
 * checks, so null or empty codes reach the consumer unchanged. toString prints it by reflection,
 * as SecurityDepositPayRequest[payOrderCode=...].
 */
package com.valratix.fubei.lotterycore.facade.domain.request.securitydeposit;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SecurityDepositPayRequest implements Serializable {

    private static final long serialVersionUID = -7669702343651530246L;

    private String            payOrderCode;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
    }
}
