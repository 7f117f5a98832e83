/*
 * Holds the Alidayu SMS settings as constants, each the value ResourceUtil.getSystem returns for a
 * key spelled like the field name; AlidayuUtil.sendSms builds its client from the URL, app key and
 * secret on every call.
 */
package com.valratix.fubei.shop.common.alidayu;

import com.valratix.fubei.shop.common.utils.ResourceUtil;

/**
 * Alidayu SMS gateway, sign names and template codes: the settings of the same names.
 */
public class AlidayuConstant {

    /**
     * These are set once, when the class is initialized, and are not compile-time constants, so a
     * changed setting takes effect after a restart without recompiling callers.
     */
    public static final String ALIDAYU_URL = ResourceUtil.getSystem("ALIDAYU_URL");
    public static final String ALIDAYU_APP_KEY = ResourceUtil.getSystem("ALIDAYU_APP_KEY");
    public static final String ALIDAYU_APP_SECRET = ResourceUtil.getSystem("ALIDAYU_APP_SECRET");
    public static final String ALIDAYU_SMS_REGISTER_SIGN_NAME = ResourceUtil.getSystem("ALIDAYU_SMS_REGISTER_SIGN_NAME");
    public static final String ALIDAYU_SMS_REGISTER_AGENCY_TEMPLATE_CODE = ResourceUtil.getSystem("ALIDAYU_SMS_REGISTER_AGENCY_TEMPLATE_CODE");
    public static final String ALIDAYU_SMS_REGISTER_MCH_TEMPLATE_CODE = ResourceUtil.getSystem("ALIDAYU_SMS_REGISTER_MCH_TEMPLATE_CODE");
    /**
     * The key string keeps the same mixed-case spelling as the field name.
     */
    public static final String ALIDAYU_SMS_CHECk_SIGN_NAME = ResourceUtil.getSystem("ALIDAYU_SMS_CHECk_SIGN_NAME");
    public static final String ALIDAYU_SMS_CHECK_TEMPLATE_CODE = ResourceUtil.getSystem("ALIDAYU_SMS_CHECK_TEMPLATE_CODE");
    public static final String ALIDAYU_SMS_NOTICE_SIGN_NAME = ResourceUtil.getSystem("ALIDAYU_SMS_NOTICE_SIGN_NAME");
    public static final String ALIDAYU_SMS_NOTICE_AGENCY_TEMPLATE_CODE = ResourceUtil.getSystem("ALIDAYU_SMS_NOTICE_AGENCY_TEMPLATE_CODE");
}
