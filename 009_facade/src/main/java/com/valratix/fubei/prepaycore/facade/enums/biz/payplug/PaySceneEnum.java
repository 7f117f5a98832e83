/*
 * Enumerates payment scenes, each with a display name and a code identical to the constant's own
 * name. getByValue resolves a code case-insensitively by scanning the constants in declaration
 * order and returns null for null or unknown input. Both fields are final, so each constant's
 * values are fixed at construction.
 */
package com.valratix.fubei.prepaycore.facade.enums.biz.payplug;

import org.apache.commons.lang3.StringUtils;

/**
 * 支付场景
 *
 */
public enum PaySceneEnum {



    /**
     * Because each code equals the constant name, getByValue("wanda_parking_scene") returns
     * WANDA_PARKING_SCENE, as valueOf would for the uppercase form, but it returns null instead of
     * throwing on unknown input.
     */
    WANDA_PREPAY_CARD_BUY_SCENE("星城预付卡购买场景","WANDA_PREPAY_CARD_BUY_SCENE"),

    WANDA_PREPAY_CARD_CONSUME_SCENE("星城预付卡消费场景","WANDA_PREPAY_CARD_CONSUME_SCENE"),

    WANDA_APPLET_CONSUME_SCENE("星城小程序全类型支付场景","WANDA_APPLET_CONSUME_SCENE"),

    FUBEI_WECHAT_CONSUME_SCENE("云收小程序仅微信支付场景","FUBEI_WECHAT_CONSUME_SCENE"),

    FUBEI_ALIPAY_CONSUME_SCENE("云收小程序仅支付宝支付场景","FUBEI_ALIPAY_CONSUME_SCENE"),

    WANDA_OUT_COUPON_BUY_SCENE("星城外部卡券购买场景","WANDA_OUT_COUPON_BUY_SCENE"),

    WANDA_OUT_GOODS_BUY_SCENE("星城实物商品购买场景","WANDA_OUT_GOODS_BUY_SCENE"),

    WANDA_BUY_ORDER_SCENE("星城买单场景","WANDA_BUY_ORDER_SCENE"),

    WANDA_PARKING_SCENE("星城停车缴费场景","WANDA_PARKING_SCENE"),

    ;

    private final String name;


    private final String value;

    PaySceneEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static PaySceneEnum getByValue(String value) {
        PaySceneEnum[] valueList = values();
        for (PaySceneEnum v : valueList) {
            if (StringUtils.equalsIgnoreCase(v.getValue(), value)) {
                return v;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
