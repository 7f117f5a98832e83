/*
 * Enumerates how a winner claims an award (self-service, submitting a form, adding a personal
 * WeChat account, or a mini program), plus -1 labelled all; desc gives the label for a code.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum AwardExchangeTypeEnum {
    All(-1, "全部"),
    BY_SELF(1, "自助领取"),
    FORM(2, "提交表单"),
    WE_CHAT(3, "加微信个号"),
    MINI_APP(4, "小程序领取"),

    ;

    private final Integer code;
    private final String desc;

    AwardExchangeTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String desc(int code) {
        for (AwardExchangeTypeEnum awardExchangeTypeEnum : values()) {
            // Numeric comparison after unboxing; an unlisted code returns an empty string, never
            // null.
            if (awardExchangeTypeEnum.getCode() == code) {
                return awardExchangeTypeEnum.desc;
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
