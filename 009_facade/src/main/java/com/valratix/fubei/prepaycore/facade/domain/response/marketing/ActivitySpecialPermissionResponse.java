/*
 * Reports marketing privileges as one Boolean flag for Alipay member-point payment; being a
 * wrapper, it can be null as well as true or false.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.marketing;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc: 返回营销活动特权
 */

@Data
public class ActivitySpecialPermissionResponse implements Serializable {
    private static final long serialVersionUID = 456816733434575386L;

    /**
     * 支付宝积分支付
     */
    private Boolean alipayMemberPointPay;

    /**
     * Short-prefix reflective toString covering the flag.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }


}
