/*
 * Collects the lottery service's error cases as one exception type, where each public static
 * constant is a single shared instance. Each constant copies its code and message from the
 * LotteryErrorEnum entry of the same name when the class loads. Callers throw a constant as is, or
 * call newInstance on it to get a new exception with the same code and a message built from a
 * MessageFormat pattern. The constructors that set code and message are private, so from outside
 * the class a code can only come from one of these constants.
 */
package com.valratix.fubei.lotterycore.facade.exception;

import com.valratix.fsframework.common.exception.BaseException;
import com.valratix.fubei.lotterycore.facade.enums.LotteryErrorEnum;

import java.text.MessageFormat;

/**
 * 抽奖异常
 */
public class LotteryException extends BaseException {

    /**
     * 积分不足
     */
    public static final LotteryException INTEGRAL_BALANCE_SHORT = new LotteryException(
            LotteryErrorEnum.INTEGRAL_BALANCE_SHORT);
    /**
     * 参与类型不正确
     */
    public static final LotteryException ACTIVITY_JOIN_TYPE_ERROR = new LotteryException(
            LotteryErrorEnum.ACTIVITY_JOIN_TYPE_ERROR);
    /**
     * 中奖名单不是n的倍数
     */
    public static final LotteryException AWARD_NOT_N_TO_PERSON_NUM = new LotteryException(
            LotteryErrorEnum.AWARD_NOT_N_TO_PERSON_NUM);
    /**
     * 参与状态不正确
     */
    public static final LotteryException ACTIVITY_JOIN_STATUS_ERROR = new LotteryException(
            LotteryErrorEnum.ACTIVITY_JOIN_STATUS_ERROR);
    /**
     * 活动已参与
     */
    public static final LotteryException ACTIVITY_JOIN_REPEAT_ERROR = new LotteryException(
            LotteryErrorEnum.ACTIVITY_JOIN_REPEAT_ERROR);
    /**
     * 活动不存在
     */
    public static final LotteryException ACTIVITY_NOT_EXIST_ERROR = new LotteryException(
            LotteryErrorEnum.ACTIVITY_NOT_EXIST_ERROR);
    /**
     * 重复操作
     */
    public static final LotteryException REPEAT_OPERATION__ERROR = new LotteryException(
            LotteryErrorEnum.REPEAT_OPERATION__ERROR);
    /**
     * 系统奖品错误
     */
    public static final LotteryException SYSTEM_AWARD_ERROR = new LotteryException(
            LotteryErrorEnum.SYSTEM_AWARD_ERROR);
    /**
     * 达到最大数量
     */
    public static final LotteryException REACH_MAX_NUM_ERROR = new LotteryException(
            LotteryErrorEnum.REACH_MAX_NUM_ERROR);
    /**
     * 系统错误
     */
    public static final LotteryException SYSTEM_ERROR = new LotteryException(
            LotteryErrorEnum.SYSTEM_ERROR);
    /**
     * 活动下架时间与抽奖时间不符
     */
    public static final LotteryException ACTIVITY_LOTTERY_TIME_OFFSET_ERROR = new LotteryException(
            LotteryErrorEnum.ACTIVITY_LOTTERY_TIME_OFFSET_ERROR);
    /**
     * 自动上下架时间出错
     */
    public static final LotteryException AUTO_SHELF_TIME_ERROR = new LotteryException(
            LotteryErrorEnum.AUTO_SHELF_TIME_ERROR);
    /**
     * 自动兑奖错误
     */
    public static final LotteryException AUTO_EXCHANGE_ERROR = new LotteryException(
            LotteryErrorEnum.AUTO_EXCHANGE_ERROR);
    /**
     * 兑奖微信错误
     */
    public static final LotteryException WECHAT_EXCHANGE_ERROR = new LotteryException(
            LotteryErrorEnum.WECHAT_EXCHANGE_ERROR);


    /**
     * 中奖名单不为空
     */
    public static final LotteryException AWARD_INFO_LIST_NOT_EMPTY = new LotteryException(
            LotteryErrorEnum.AWARD_INFO_LIST_NOT_EMPTY);

    /**
     * 中奖名单数量不一致
     */
    public static final LotteryException AWARD_INFO_LIST_SIZE_CHANGED = new LotteryException(
            LotteryErrorEnum.AWARD_INFO_LIST_SIZE_CHANGED);

    /**
     * 达到最大奖品数量
     */
    public static final LotteryException REACH_MAX_AWARD_NUM_ERROR = new LotteryException(
            LotteryErrorEnum.REACH_MAX_AWARD_NUM_ERROR);

    /**
     * 文件路径错误
     */
    public static final LotteryException FILE_PATH_ERROR = new LotteryException(
            LotteryErrorEnum.FILE_PATH_ERROR);

    /**
     * 小程序参数错误
     */
    public static final LotteryException MINI_APP_ARG_ERROR = new LotteryException(
            LotteryErrorEnum.MINI_APP_ARG_ERROR);

    /**
     * 该状态不允许操作
     */
    public static final LotteryException STATUS_NOT_ALLOW = new LotteryException(
            LotteryErrorEnum.STATUS_NOT_ALLOW);

    /**
     * 进行中的活动不允许添加奖品
     */
    public static final LotteryException RUNNING_ACTIVITY_NOT_ALLOW_ADD_AWARD = new LotteryException(
            LotteryErrorEnum.RUNNING_ACTIVITY_NOT_ALLOW_ADD_AWARD);

    /**
     * 添加收货信息失败
     */
    public static final LotteryException ADD_RECEIPT_INFO_FAILURE = new LotteryException(
            LotteryErrorEnum.ADD_RECEIPT_INFO_FAILURE);

    /**
     * 扣减积分失败
     */
    public static final LotteryException REDUCE_INTEGRAL_FAILURE = new LotteryException(
            LotteryErrorEnum.REDUCE_INTEGRAL_FAILURE);

    /**
     * 抽奖已截止
     */
    public static final LotteryException LOTTERY_TIME_EXPIRE_FAILURE = new LotteryException(
            LotteryErrorEnum.LOTTERY_TIME_EXPIRE_FAILURE);

    /**
     * cdk 数量错误
     */
    public static final LotteryException CDK_NUM_ERROR = new LotteryException(
            LotteryErrorEnum.CDK_NUM_ERROR);

    /**
     * 抽奖时间早于下架时间
     */
    public static final LotteryException LOTTERY_TIME_LT_SHELF_TIME = new LotteryException(
            LotteryErrorEnum.LOTTERY_TIME_LT_SHELF_TIME);

    /**
     * 文本中有空字符
     */
    public static final LotteryException TXT_CONTAINS_EMPTY_CHAR = new LotteryException(
            LotteryErrorEnum.TXT_CONTAINS_EMPTY_CHAR);

    /**
     * cdk字符串过长
     */
    public static final LotteryException CDK_CHAR_TOO_LONG = new LotteryException(
            LotteryErrorEnum.CDK_CHAR_TOO_LONG);

    /**
     * 记录未找到
     */
    public static final LotteryException RECORD_NOT_FOUND = new LotteryException(
            LotteryErrorEnum.RECORD_NOT_FOUND);

    /**
     * 抽奖人数不是组队人数的倍数
     */
    public static final LotteryException LOTTERY_PEOPLE_NUM_NOT_N_TO_TEAM = new LotteryException(
            LotteryErrorEnum.LOTTERY_PEOPLE_NUM_NOT_N_TO_TEAM);

    /**
     * 下一活动不存在
     */
    public static final LotteryException NEXT_ACTIVITY_NOT_EXIST = new LotteryException(
            LotteryErrorEnum.NEXT_ACTIVITY_NOT_EXIST);
    /**
     * 活动正在抽奖
     */
    public static final LotteryException ACTIVITY_IS_LOTTERY = new LotteryException(LotteryErrorEnum.ACTIVITY_IS_LOTTERY);

    /**
     * Public no-argument constructor that sets neither code nor msg here, so whatever they hold
     * comes from BaseException. Unlike the private constructors, it ties the exception to no
     * LotteryErrorEnum entry.
     */
    public LotteryException() {
    }

    /**
     * Writes straight into the code and msg fields inherited from BaseException. Kept private so
     * that newInstance can reuse an existing code while code outside this class cannot pair an
     * arbitrary code with a message.
     */
    private LotteryException(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Reads code and msg from the enum entry once, when each constant above is built during class
     * initialisation. For example, SYSTEM_ERROR takes LotteryErrorEnum.SYSTEM_ERROR's getCode()
     * and getMsg(), so a constant's text can only change through the enum.
     */
    private LotteryException(LotteryErrorEnum errorEnums) {
        this(errorEnums.getCode(), errorEnums.getMsg());
    }

    /**
     * 注：当不需要自定义时，code和msg为常量；通过格式化msg自定义信息时，使用该方法
     * 使用示例：Exception.newInstance("自定义：{0}", "自动转入空格").msg；
     * 其中优势： 该方式对于占位符越多，可读性越高；不会受到占位符顺序修改而出错；
     * 注意： 修改code即为修改异常，而非自定义异常，因此禁止使用
     */
    @Override
    public LotteryException newInstance(String msgFormat, Object... args) {
        // Leaves the shared constant untouched and returns a new exception with the same code, so
        // a formatted message never carries over to other throws of that constant. For example,
        // RECORD_NOT_FOUND.newInstance("record {0} not found", "A7") keeps RECORD_NOT_FOUND's code
        // and sets msg to "record A7 not found". A single quote in the pattern starts quoted text,
        // so a literal apostrophe must be written as two. Number arguments are formatted for the
        // default locale, which may add grouping separators.
        return new LotteryException(this.code, MessageFormat.format(msgFormat, args));
    }

}
