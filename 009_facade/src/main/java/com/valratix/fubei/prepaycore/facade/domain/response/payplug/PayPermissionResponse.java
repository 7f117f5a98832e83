/*
 * Serializable set of pay-plugin prepay-card flags, each an Integer where 0 means no and 1 means
 * yes, kept separately at organisation and merchant level.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 支付插件权限返回对象
 */
@Data
public class PayPermissionResponse implements Serializable {

    private static final long serialVersionUID = -7262002489951543272L;

    /**
     * 机构预付卡是否需要限制最小面额: 0不需要  1需要
     */
    private Integer orgPrepayCard;

    /**
     * 商户预付卡是否需要限制最小面额: 0不需要  1需要
     */
    private Integer merchantPrepayCard;

    /**
     * 机构是否开启支付宝预付卡支付方式：0不开启，1开启
     */
    private Integer orgAlipayPrepayCard;

    /**
     * 商户是否开启支付宝预付卡支付方式：0不开启，1开启
     */
    private Integer merchantAlipayPrepayCard;

    /**
     * Replaces Lombok's toString with reflective output over the instance fields, e.g.
     * PayPermissionResponse[orgPrepayCard=1,merchantPrepayCard=0,...].
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
