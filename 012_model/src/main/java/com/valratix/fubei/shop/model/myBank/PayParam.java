/*
 * Collects the parameters of a payment order as public string fields, amounts included, and builds
 * them through a generated builder.
 */
package com.valratix.fubei.shop.model.myBank;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;

/**
 * The all-args constructor is package-private, so code outside this package creates instances with
 * PayParam.builder(), setting each field through a method named after it and leaving unset fields
 * null.
 */
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class PayParam {
    public String OutTradeNo;
    public String Body;
    public String GoodsTag;
    public String GoodsDetail;
    public String TotalAmount;
    public String Currency;
    public String MerchantId;
    public String IsvOrgId;
    public String ChannelType;
    public String OpenId;
    public String OperatorId;
    public String StoreId;
    public String DeviceId;
    public String DeviceCreateIp;
    public String ExpireExpress;
    public String SettleType;
    public String Attach;
    public String NotifyUrl;
    public String SubAppId;
    public String PayLimit;
    public String DiscountableAmount;
    public String UndiscountableAmount;
    public String AlipayStoreId;
    public String SysServiceProviderId;
    public String CheckLaterNm;
    public String Ip;
}
