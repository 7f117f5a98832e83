/*
 * Classifies awards as virtual (1) or physical (2), with -1 labelled all; desc turns a code into
 * its Chinese label.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum AwardTypeEnum {
    All(-1, "全部"),
    FICTITIOUS(1, "虚拟"),
    ENTITY(2, "实体"),

    ;

    private final Integer code;
    private final String desc;

    AwardTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String desc(int code) {
        for (AwardTypeEnum awardTypeEnum : values()) {
            // Linear scan over the three constants; codes such as 0 or 3 match nothing and yield
            // the empty string.
            if (awardTypeEnum.getCode() == code) {
                return awardTypeEnum.desc;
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
