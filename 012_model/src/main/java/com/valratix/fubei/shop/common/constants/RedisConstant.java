package com.valratix.fubei.shop.common.constants;

/**
 * Redis key prefixes (a merchant id, phone or pay company id is appended) and whole keys of the
 * merchant pools. All distinct.
 */
public class RedisConstant {

    /**
     * Prefixes end in ':' so the appended id forms the last key segment, e.g. SMS_COUNT_PRIFIX
     * plus a phone number. The pool keys are used whole. Two names sharing a value would share the
     * same Redis data.
     */
    public static final String KFSHOP_CALLBACK_PRIFIX = "kfshop:callback:";
    public static final String KFSHOP_DAY_BALANCE_PRIFIX = "kfshop:day_balance:";
    public static final String SMS_COUNT_PRIFIX = "kfshop:sms:count:";
    public static final String SMS_CODE_REGISTER_PRIFIX = "kfshop:sms:register:";
    public static final String SMS_CODE_CHECK_PRIFIX = "kfshop:sms:check:";
    public static final String WX_PUSH_ACCESS_TOKEN_PRIFIX = "kfshop:wx:access_token:";
    public static final String OPENAPI_DF_CREATE_PRIFIX = "kfshop:openapi:df_create:";
    public static final String OPENAPI_MCH_BALANCE_QUERY_COUNT_PRIFIX = "kfshop:openapi:balance_query_count:";
    public static final String POOL_BC_ALIPAY = "kfshop:pool:bc:alipay";
    public static final String POOL_BC_WECHAT = "kfshop:pool:bc:wechat";
    public static final String POOL_TX_ALIPAY = "kfshop:pool:tx:alipay";
    public static final String POOL_TX_WECHAT = "kfshop:pool:tx:wechat";
}
