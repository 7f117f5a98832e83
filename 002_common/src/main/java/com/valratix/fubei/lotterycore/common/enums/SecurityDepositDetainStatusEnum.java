/*
 * Tracks a security deposit through six int codes: unpaid 1, paid 2, refunding 3, detained 4,
 * refunded 5 and refund failed 6. Codes 3 to 6 carry the same labels as those codes in
 * ActivityShowStatusEnum.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum SecurityDepositDetainStatusEnum {

    NEED_PAY("未支付", 1),
    ALREADY_PAY("已支付", 2),
    REFUND_PROCESSING("退款中", 3),
    ALREADY_DETAIN("已扣留", 4),
    REFUND_SUCCESS("退款成功", 5),
    REFUND_FAILURE("退款失败", 6),
    ;

    private String name;
    private int value;

    SecurityDepositDetainStatusEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Compares primitive ints directly and returns an empty string when no constant matches.
     */
    public static String nameOf(int code) {
        for (SecurityDepositDetainStatusEnum detainStatusEnum : values()) {
            if (detainStatusEnum.getValue() == code) {
                return detainStatusEnum.name;
            }
        }
        return "";
    }

    public String getName() { return name; }
    public int getValue() { return value; }
}
