package com.valratix.fubei.shop.common.enums;

/**
 * 支付平台: the code is stored in pay_platform of the order tables.
 */
public enum PayPlatform {
    /** 微信公众号支付 */
    WX(1),
    /** 支付宝 */
    ALIPAY(2),
    /** 京东支付 */
    JD(3),
    /** 翼支付 */
    BESTPAY(4),
    /** 银联二维码 */
    UNIONPAY(5),
    /** 银联二维码大额 */
    UNIONPAY_LARGE(6),
    /** 银联店铺码 */
    UNIONPAY_STORE_CODE(7),
    /** 银联快捷支付 */
    UNIONPAY_EASYPAY(8),
    /** 微信扫码（openapi） */
    WX_QRCODE(9),
    /** 支付宝扫码（openapi） */
    ALIPAY_QRCODE(10);

    /**
     * The code, not ordinal(), goes into pay_platform, so existing orders depend on each number
     * staying as it is.
     */
    private final int value;

    PayPlatform(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
