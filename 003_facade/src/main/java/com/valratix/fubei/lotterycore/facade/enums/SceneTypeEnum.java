/*
 * Numbers five entry scenes 1 to 5; each desc equals a code in ActivityStasticDailyFieldEnum,
 * which links a scene number to a daily counter.
 */
package com.valratix.fubei.lotterycore.facade.enums;

public enum SceneTypeEnum {

    AFTER_PAY_JOIN_TOTAL(1, "AFTER_PAY_JOIN_TOTAL"),
    SERVICE_NOTIFY_JOIN_TOTAL(2, "SERVICE_NOTIFY_JOIN_TOTAL"),
    DROP_DOWN_JOIN_TOTAL(3, "DROP_DOWN_JOIN_TOTAL"),
    FRIEND_SHARE_JOIN_TOTAL(4, "FRIEND_SHARE_JOIN_TOTAL"),
    TEAM_JOIN_TOTAL(5, "TEAM_JOIN_TOTAL"),
    ;

    SceneTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private final Integer code;
    private final String desc;

    public static String desc(int code){
        for (SceneTypeEnum sceneTypeEnum : values()) {
            // The Integer is unboxed against the int, so the comparison is numeric; desc(3) gives
            // "DROP_DOWN_JOIN_TOTAL", and 0 or 6 give an empty string.
            if (sceneTypeEnum.getCode() == code) {
                return sceneTypeEnum.desc;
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
