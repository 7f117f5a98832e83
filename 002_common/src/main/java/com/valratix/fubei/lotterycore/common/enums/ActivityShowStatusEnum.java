/*
 * Pairs seven activity display states with a Chinese label and an int code from 1 to 7. The enum
 * has no reverse lookup, so callers compare codes against getValue() themselves.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivityShowStatusEnum {
    //活动状态： 1、审核中 2、进行中 3、退款中 4、已扣留 5、退款成功 6、退款失败 7、已开奖
    WAIT_AUDIT("审核中", 1),
    RUNNING("进行中", 2),
    REFUND_PROCESSING("退款中", 3),
    ALREADY_DETAIN("已扣留", 4),
    REFUND_SUCCESS("退款成功", 5),
    REFUND_FAILURE("退款失败", 6),
    AWARDED("已开奖", 7),

    ;
    private String name;
    private int value;
    ActivityShowStatusEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public int getValue() { return value; }
}
