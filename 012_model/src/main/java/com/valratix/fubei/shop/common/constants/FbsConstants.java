/*
 * Loads the shop's hosts, callback URLs, keys and secrets into static fields, each read through
 * ResourceUtil.getSystem with a key equal to the field name. All reads happen together when the
 * class is first initialized, and the values then stay fixed, unlike HotConfigConstants, which
 * reads its settings on every call. Only ALIPUSH_APP_KEY is converted: its text is trimmed and
 * parsed, so " 12345 " gives 12345L and a missing key gives null. Text that is not a number, blank
 * included, throws NumberFormatException during initialization, which fails the class with
 * ExceptionInInitializerError and later uses with NoClassDefFoundError.
 */
package com.valratix.fubei.shop.common.constants;

import com.valratix.fubei.shop.common.utils.ResourceUtil;

/**
 * Hosts, callback URLs, keys and secrets of the shop. Each value is read from the setting of the
 * same name (shop.properties on the classpath, or a -D system property), so a run points them at
 * the hosts of its machine.
 */
public class FbsConstants {

    /**
     * Fields are sorted by key; when adding one, keep the literal key identical to the field name,
     * since only this convention ties the two together.
     */
    public static final String AGWEB_APP_URL = ResourceUtil.getSystem("AGWEB_APP_URL");
    /**
     * Because these static finals are set by a method call rather than by literals, they are not
     * inlined into callers; a new value needs only a restart, not a rebuild of the code that reads
     * them.
     */
    public static final String ALIPAY_NOTIFY_URL = ResourceUtil.getSystem("ALIPAY_NOTIFY_URL");
    public static final String ALIPUSH_ACCESS_KEY_ID = ResourceUtil.getSystem("ALIPUSH_ACCESS_KEY_ID");
    public static final String ALIPUSH_ACCESS_KEY_SECRET = ResourceUtil.getSystem("ALIPUSH_ACCESS_KEY_SECRET");
    public static final String ALIPUSH_APNS_ENV = ResourceUtil.getSystem("ALIPUSH_APNS_ENV");
    /** the push SDK takes the app key as a number */
    public static final Long ALIPUSH_APP_KEY = ResourceUtil.getSystem("ALIPUSH_APP_KEY") == null
            ? null : Long.valueOf(ResourceUtil.getSystem("ALIPUSH_APP_KEY").trim());
    /**
     * The String fields take getSystem's result unchecked, null included, so callers must handle a
     * missing setting themselves.
     */
    public static final String ALIPUSH_REGION_ID = ResourceUtil.getSystem("ALIPUSH_REGION_ID");
    public static final String AMAP_WEB_KEY = ResourceUtil.getSystem("AMAP_WEB_KEY");
    public static final String BESTPAY_NOTIFY_URL = ResourceUtil.getSystem("BESTPAY_NOTIFY_URL");
    public static final String COMMISSION_MESSAGE = ResourceUtil.getSystem("COMMISSION_MESSAGE");
    public static final String FILE_BUCKETNAME = ResourceUtil.getSystem("FILE_BUCKETNAME");
    /**
     * Like every String field here, the H5_ and REDIRECT_ URLs are stored exactly as read, with no
     * trimming and no check of their form.
     */
    public static final String H5_ALIPAY_PAY_URL = ResourceUtil.getSystem("H5_ALIPAY_PAY_URL");
    public static final String H5_BESTPAY_PAY_URL = ResourceUtil.getSystem("H5_BESTPAY_PAY_URL");
    public static final String H5_EASYPAY_CALLBACK_URL = ResourceUtil.getSystem("H5_EASYPAY_CALLBACK_URL");
    public static final String H5_ERROR_URL = ResourceUtil.getSystem("H5_ERROR_URL");
    public static final String H5_JDPAY_PAY_URL = ResourceUtil.getSystem("H5_JDPAY_PAY_URL");
    public static final String H5_UNIONPAY_PAY_URL = ResourceUtil.getSystem("H5_UNIONPAY_PAY_URL");
    public static final String JD_NOTIFY_URL = ResourceUtil.getSystem("JD_NOTIFY_URL");
    public static final String LP_GATEWAY_URL = ResourceUtil.getSystem("LP_GATEWAY_URL");
    public static final String MAIL_RECEIVER = ResourceUtil.getSystem("MAIL_RECEIVER");
    public static final String MYBANK_CALLBACK_URL = ResourceUtil.getSystem("MYBANK_CALLBACK_URL");
    public static final String OPENAPI_ALIPAY_NOTIFY_URL = ResourceUtil.getSystem("OPENAPI_ALIPAY_NOTIFY_URL");
    public static final String OPENAPI_NOTIFY_URL = ResourceUtil.getSystem("OPENAPI_NOTIFY_URL");
    public static final String PCL_GATEWAY_URL = ResourceUtil.getSystem("PCL_GATEWAY_URL");
    public static final String RECEIVABLES_MESSAGE = ResourceUtil.getSystem("RECEIVABLES_MESSAGE");
    /**
     * All fields are set in one pass, in textual order, so a failure in any getSystem call aborts
     * initialization of the whole class, not just one field.
     */
    public static final String REDIRECT_AGENT_APPLYHINT_URL = ResourceUtil.getSystem("REDIRECT_AGENT_APPLYHINT_URL");
    public static final String REDIRECT_MCH_REGISTER_URL = ResourceUtil.getSystem("REDIRECT_MCH_REGISTER_URL");
    public static final String REDIRECT_NEWPICKUP_URL = ResourceUtil.getSystem("REDIRECT_NEWPICKUP_URL");
    public static final String REDIRECT_PAY_TYPE_URL = ResourceUtil.getSystem("REDIRECT_PAY_TYPE_URL");
    public static final String REDIRECT_PICKUP_URL = ResourceUtil.getSystem("REDIRECT_PICKUP_URL");
    public static final String REDIRECT_QRCODE_URL = ResourceUtil.getSystem("REDIRECT_QRCODE_URL");
    public static final String REDIRECT_QR_ROUTE_URL = ResourceUtil.getSystem("REDIRECT_QR_ROUTE_URL");
    public static final String REDIRECT_ROUTE_URL = ResourceUtil.getSystem("REDIRECT_ROUTE_URL");
    public static final String REDIRECT_UNIONPAY_EASYPAY_URL = ResourceUtil.getSystem("REDIRECT_UNIONPAY_EASYPAY_URL");
    public static final String REDIRECT_UNIONPAY_STORE_CODE_URL = ResourceUtil.getSystem("REDIRECT_UNIONPAY_STORE_CODE_URL");
    public static final String REDIRECT_UNIONPAY_URL = ResourceUtil.getSystem("REDIRECT_UNIONPAY_URL");
    public static final String REDIRECT_WXCODE_URL = ResourceUtil.getSystem("REDIRECT_WXCODE_URL");
    public static final String REDIRECT_WX_NORM_CODE_URL = ResourceUtil.getSystem("REDIRECT_WX_NORM_CODE_URL");
    public static final String REDIRECT_WX_PAY_URL = ResourceUtil.getSystem("REDIRECT_WX_PAY_URL");
    public static final String SHAREMONEY_MESSAGE = ResourceUtil.getSystem("SHAREMONEY_MESSAGE");
    public static final String UNIONPAY_EASYPAY_NOTIFY_URL = ResourceUtil.getSystem("UNIONPAY_EASYPAY_NOTIFY_URL");
    public static final String UNIONPAY_NOTIFY_URL = ResourceUtil.getSystem("UNIONPAY_NOTIFY_URL");
    public static final String UNIONPAY_STORE_CODE_NOTIFY_URL = ResourceUtil.getSystem("UNIONPAY_STORE_CODE_NOTIFY_URL");
    public static final String WX_NOTIFY_URL = ResourceUtil.getSystem("WX_NOTIFY_URL");
    public static final String WX_OAUTH2_URL = ResourceUtil.getSystem("WX_OAUTH2_URL");
}
