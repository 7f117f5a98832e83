/*
 * Lists payment methods, each with a display name, an uppercase code and a bean name string.
 * getByValue resolves a code to its constant by a linear scan in declaration order and returns
 * null when nothing matches; the bean name is only handed out through getBeanName.
 */
package com.valratix.fubei.prepaycore.facade.enums.biz;

import org.apache.commons.lang3.StringUtils;

/**
 * 支付方式
 */
public enum PayMethodEnum {
    /**
     * 微信支付
     */
    WX_PAY("微信支付","WX_PAY","NewWechatPayServiceImpl"),

    /**
     * 支付宝支付
     */
    ALI_PAY("支付宝支付","ALI_PAY","NewAlipayServiceImpl"),

    /**
     * 数币支付
     */
    DCEP_PAY("数币支付","DCEP_PAY","NewDcepPayServiceImpl"),

    MEMBER_PAY("会员卡支付","MEMBER_PAY","NewMemberPayServiceImpl"),

    PREPAY_CARD_PAY("预付卡卡支付","PREPAY_CARD_PAY","NewPrepayCardPayServiceImpl"),

    ALIPAY_PREPAY_CARD_PAY("支付宝预付卡卡支付","ALIPAY_PREPAY_CARD_PAY","NewAlipayPrepayCardPayServiceImpl"),

    ;

    private String name;

    private String value;

    /**
     * A plain string kept per constant; nothing in this enum resolves it, so its meaning rests
     * with callers of getBeanName.
     */
    private String beanName;

    PayMethodEnum(String name, String value, String beanName) {
        this.name = name;
        this.value = value;
        this.beanName = beanName;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getBeanName() {
        return beanName;
    }

    /**
     * 根据value 获取 PayMethodEnum
     *
     * @param value
     * @return
     */
    public static PayMethodEnum getByValue(String value) {
        PayMethodEnum[] valueList = PayMethodEnum.values();
        for (PayMethodEnum v : valueList) {
            // StringUtils.equalsIgnoreCase is null-safe on both sides, so "ali_pay" returns
            // ALI_PAY, while a null or unknown code falls through to null.
            if (StringUtils.equalsIgnoreCase(v.getValue(), value)) {
                return v;
            }
        }
        return null;
    }
}
