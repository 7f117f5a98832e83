/*
 * Serializable description of one usable discount, sent in lists such as
 * DcepWalletInfoResponse.couponList, with its ID, name, face value, amount in yuan, cash flag,
 * source, activity code and subsidy detail.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 可用优惠信息
 */
@Data
public class PayPlugCouponResponse implements Serializable {

    private static final long serialVersionUID = 3562102546910619704L;

    /**
     * 优惠券ID
     */
    private String couponId;

    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 面值
     */
    private Integer couponPrice;

    /**
     * 优惠金额(单位元)
     */
    private BigDecimal couponAmount;

    /**
     * 非现金标识
     */
    private Integer noCash;

    /**
     * 优惠来源(机构or商户)
     */
    private String couponSource;

    /**
     * 优惠活动码
     */
    private String couponCode;

    /**
     * 优惠补贴详情
     */
    private String couponSubsidyDetail;

    /**
     * The reflective toString prints every instance field as name=value inside
     * PayPlugCouponResponse[...] and leaves out the static serialVersionUID.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
