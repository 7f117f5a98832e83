/*
 * Encodes the three audit states: pending as 1, passed as 2 and rejected as 3. desc turns a stored
 * code into its Chinese label for display.
 */
package com.valratix.fubei.lotterycore.common.enums;

/**
 * description: AuditStatusEnum 审核状态枚举
 */
public enum AuditStatusEnum {
    /**
     * 待审核
     */
    NOT_AUDIT(1, "待审核"),
    /**
     * 审核通过
     */
    PASSED(2, "审核通过"),
    /**
     * 审核拒绝
     */
    REJECTED(3, "审核拒绝");

    private final Integer code;
    private final String desc;

    AuditStatusEnum(int code,String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * getCode() is unboxed before ==, so codes match by value. An unknown code returns an empty
     * string rather than null, so the result can be shown directly.
     */
    public static String desc(int code) {
        for (AuditStatusEnum auditStatusEnum : values()) {
            if (auditStatusEnum.getCode() == code) {
                return auditStatusEnum.desc;
            }
        }
        return "";
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
