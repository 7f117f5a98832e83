/*
 * Serializable response holding member-point payment settings: a rule text, a BigDecimal threshold
 * amount, and Long point limits for the minimum exchange unit, minimum payment and maximum
 * payment.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.alipay.memberpoint;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 会员积分配置响应对象.
 *
 *
 */
@Data
public class AlipayMemberPointConfigResponse implements Serializable {
    private static final long serialVersionUID = 1319646152307313231L;

    /**
     * 说明规则
     */
    private String rule;

    /**
     * 积分支付门槛金额
     */
    private BigDecimal thresholdPrice;

    /**
     * 最小积分支付兑换单位
     */
    private Long minUnitExchangePoint;

    /**
     * 最小支付积分
     */
    private Long minPayPoint;

    /**
     * 最大支付积分
     */
    private Long maxPayPoint;

    /**
     * Replaces the Lombok toString with a reflective one that lists every field as
     * ClassName[field=value,...].
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
