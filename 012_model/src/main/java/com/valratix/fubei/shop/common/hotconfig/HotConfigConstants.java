package com.valratix.fubei.shop.common.hotconfig;

import com.valratix.fubei.shop.common.utils.ResourceUtil;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * Settings that may change while the shop runs: read on every call (settings
 * "unionpayLimitMoney" and "isAllowCreateMch").
 */
@Component
public class HotConfigConstants {

    /** above this amount (yuan) a UnionPay payment uses the large-amount rates */
    public BigDecimal unionpayLimitMoney() {
        // Read on every call, so a changed setting takes effect at once. A missing or non-numeric
        // setting throws.
        return new BigDecimal(ResourceUtil.getSystem("unionpayLimitMoney"));
    }

    /** 1 when new merchants may register, 0 or null when registration is paused */
    public Integer isAllowCreateMch() {
        // Surrounding spaces are allowed. Any other non-number throws NumberFormatException.
        String value = ResourceUtil.getSystem("isAllowCreateMch");
        return value == null ? null : Integer.valueOf(value.trim());
    }
}
