package com.valratix.fubei.shop.common.openapi;

import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;

/**
 * Checks of the open API.
 */
public class OpenApiUtil {

    /** platform_type of a QR pay request: "1" Alipay, "2" WeChat */
    public static boolean checkPlatFormType(String platformType) {
        // Any other value, including null or " 1", is rejected.
        return "1".equals(platformType) || "2".equals(platformType);
    }

    /** an order paid by a WeChat or Alipay QR code (pay_platform) */
    public static boolean isWechatOrAlipayQrOrder(Integer payPlatform) {
        // The null check comes first because == unboxes the Integer.
        return payPlatform != null
                && (payPlatform == PayPlatform.WX_QRCODE.value() || payPlatform == PayPlatform.ALIPAY_QRCODE.value());
    }

    /** an Alipay QR order, read from the platform code in its number */
    public static boolean isAlipayQrOrderSn(String orderSn) {
        int i = FbShopUtil.PLATFORM_CODE_INDEX;
        // The length check avoids substring throwing on short or foreign numbers. Characters 14
        // and 15 hold the code.
        return orderSn != null && orderSn.length() >= i + 2
                && orderSn.substring(i, i + 2).equals(FbShopUtil.platformCode(PayPlatform.ALIPAY_QRCODE));
    }
}
