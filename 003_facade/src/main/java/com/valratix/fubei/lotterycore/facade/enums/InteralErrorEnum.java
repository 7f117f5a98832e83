/*
 * Enum of three error constants, each pairing a string code with a user-facing Chinese message,
 * plus a reverse lookup by message.
 */
package com.valratix.fubei.lotterycore.facade.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 积分枚举
 */
public enum InteralErrorEnum {

    INTERAL_ALREADY_RECEVIVED("8001", "您已经领取过积分啦，快去抽奖吧"),
    INTERAL_RECEVIVED_FAILURE("8002", "网络出错，积分领取失败,请重新领取"),
    INTERAL_ALREADY_EXPIRED("8003", "积分已经过期，无法领取");

    private String code;

    private String msg;

    InteralErrorEnum(String code, String msg){
        this.code = code;
        this.msg = msg;
    }

    /**
     * Matches the argument against each constant's msg, not its code, ignoring case. It returns
     * null when nothing matches, including for a null argument, since every msg is non-null and
     * equalsIgnoreCase then returns false.
     */
    public static InteralErrorEnum getByValue(String value){
        InteralErrorEnum [] valueList = InteralErrorEnum.values();
        for(InteralErrorEnum v : valueList){
            if(StringUtils.equalsIgnoreCase(v.getMsg(), value)){
                return v;
            }
        }
        return null;
    }
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
