/*
 * Defines the points-claim error type: three shared static instances take their code and message
 * from the matching InteralErrorEnum entry. Calling newInstance on one of them keeps that code but
 * builds a new exception with a formatted message.
 */
package com.valratix.fubei.lotterycore.facade.exception;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.lotterycore.facade.enums.InteralErrorEnum;

import java.text.MessageFormat;

/**
 * 积分接口异常
 **/
public class IntegralException extends BaseException {

    /**
     * 您已领取过积分
     */
    public static final IntegralException INTERAL_ALREADY_RECEVIVED = new IntegralException(
            InteralErrorEnum.INTERAL_ALREADY_RECEVIVED);

    /**
     * 领取积分失败
     */
    public static final IntegralException INTERAL_RECEVIVED_FAILURE = new IntegralException(
            InteralErrorEnum.INTERAL_RECEVIVED_FAILURE);
    /**
     * 积分已过期
     */
    public static final IntegralException INTERAL_ALREADY_EXPIRED = new IntegralException(
            InteralErrorEnum.INTERAL_ALREADY_EXPIRED);

    public IntegralException() {
    }

    /**
     * Writes straight into the code and msg fields inherited from BaseException; private, so
     * outside code cannot pair an arbitrary code with a message.
     */
    private IntegralException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private IntegralException(InteralErrorEnum errorEnums) {
        this(errorEnums.getCode(), errorEnums.getMsg());
    }

    /**
     * 注：当不需要自定义时，code和msg为常量；通过格式化msg自定义信息时，使用该方法
     * 使用示例：Exception.newInstance("自定义：{0}", "自动转入空格").msg；
     * 其中优势： 该方式对于占位符越多，可读性越高；不会受到占位符顺序修改而出错；
     * 注意： 修改code即为修改异常，而非自定义异常，因此禁止使用
     */
    @Override
    public IntegralException newInstance(String msgFormat, Object... args) {
        // Returns a new exception, so the shared constant's msg is never changed.
        return new IntegralException(this.code, MessageFormat.format(msgFormat, args));
    }

}
