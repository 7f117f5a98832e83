/*
 * Defines error constants for Alipay vouchers. They cover missing permission at applet, bloc, org,
 * merchant and store level, plus failed checks on voucher state, ownership and order price. Each
 * constant takes its code and message from one AlipayVoucherErrorEnum entry. Both value
 * constructors are private, so the only coded instances outside the constants come from
 * newInstance, which reuses a constant's code with a newly formatted message.
 */
package com.valratix.fubei.prepaycore.facade.exception.biz.voucher;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.prepaycore.facade.enums.error.voucher.AlipayVoucherErrorEnum;

import java.text.MessageFormat;

/**
 * voucher exception
 *
 */
public class AlipayVoucherException extends BaseException {

    /**
     * 小程序没有底拿券权限
     */
    public static AlipayVoucherException APPLET_NOT_PERMISSION_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.APPLET_NOT_PERMISSION_ERROR);

    /**
     * 集团没有底拿券权限
     */
    public static AlipayVoucherException BLOC_NOT_PERMISSION_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.BLOC_NOT_PERMISSION_ERROR);
    
    /**
     * 机构没有底拿券权限
     */
    public static AlipayVoucherException ORG_NOT_PERMISSION_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.ORG_NOT_PERMISSION_ERROR);
    /**
     * 商户没有底拿券权限
     */
    public static AlipayVoucherException MERCHANT_NOT_PERMISSION_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.MERCHANT_NOT_PERMISSION_ERROR);
    /**
     * 门店没有底拿券权限
     */
    public static AlipayVoucherException STORE_NOT_PERMISSION_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.STORE_NOT_PERMISSION_ERROR);

    /**
     * 增值券不可用
     */
    public static AlipayVoucherException VOUCHER_UNAVAILABLE_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.VOUCHER_UNAVAILABLE_ERROR);

    /**
     * 增值券已使用
     */
    public static AlipayVoucherException VOUCHER_USED_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.VOUCHER_USED_ERROR);

    /**
     * 增值券尚未开始
     */
    public static AlipayVoucherException VOUCHER_NOT_START_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.VOUCHER_NOT_START_ERROR);

    /**
     * 增值券已过期
     */
    public static AlipayVoucherException VOUCHER_EXPIRED_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.VOUCHER_EXPIRED_ERROR);

    /**
     * 增值券不存在
     */
    public static AlipayVoucherException VOUCHER_NOT_EXIST_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.VOUCHER_NOT_EXIST_ERROR);

    /**
     * 增值券不属于该用户
     */
    public static AlipayVoucherException VOUCHER_NOT_BELONG_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.VOUCHER_NOT_BELONG_ERROR);
    
    /**
     * 订单原价小于券面值
     */
    public static AlipayVoucherException ORIGINAL_PRICE_LESS_VOUCHER_BELONG_ERROR = new AlipayVoucherException(
            AlipayVoucherErrorEnum.ORIGINAL_PRICE_LESS_VOUCHER_BELONG_ERROR);

    /**
     * This class sets no code or message here, so both keep the superclass defaults.
     */
    public AlipayVoucherException() {
        super();
    }

    /**
     * voucher exception
     *
     * @param code
     * @param msg
     */
    private AlipayVoucherException(String code, String msg) {
        // The no-argument super call runs first, then code and msg are assigned directly, so these
        // values replace whatever the superclass set.
        super();
        this.code = code;
        this.msg = msg;
    }

    /**
     * voucher exception
     *
     * @param voucherErrorEnum
     */
    private AlipayVoucherException(AlipayVoucherErrorEnum voucherErrorEnum) {
        // Delegates to the two-string constructor, so the enum entry's code and message become the
        // constant's values.
        this(voucherErrorEnum.getErrorCode(), voucherErrorEnum.getErrorMsg());
    }

    @Override
    public AlipayVoucherException newInstance(String msgFormat, Object... args) {
        // The result is a new object, so adding per-request detail never changes the shared
        // constant. For example, VOUCHER_NOT_EXIST_ERROR.newInstance("Voucher {0} not found",
        // "V100") keeps that constant's code and carries the message "Voucher V100 not found".
        // MessageFormat formats numbers and dates in args using the default locale.
        return new AlipayVoucherException(this.code, MessageFormat.format(msgFormat, args));
    }
}
