/*
 * Numbers the scenes a user arrives from or is notified in, each paired with a string key; desc
 * maps a numeric code to that key.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum SceneTypeEnum {
    AFTER_PAY_JOIN_TOTAL(1, "AFTER_PAY_JOIN_TOTAL"),
    SERVICE_NOTIFY_JOIN_TOTAL(2, "SERVICE_NOTIFY_JOIN_TOTAL"),
    DROP_DOWN_JOIN_TOTAL(3, "DROP_DOWN_JOIN_TOTAL"),
    FRIEND_SHARE_JOIN_TOTAL(4, "FRIEND_SHARE_JOIN_TOTAL"),
    TEAM_JOIN_TOTAL(5, "TEAM_JOIN_TOTAL"),
    NOTIFY_AWARD(6, "NOTIFY_AWARD"),
    /**
     * Here the key is NOTIFY_SCORE, not the constant's own name, so desc(7) returns NOTIFY_SCORE.
     */
    NOTIFY_AWARD_SCORE(7, "NOTIFY_SCORE"),
    NOTIFY_ANOTHER(8, "NOTIFY_ANOTHER"),
    NOTIFY_NOT_AWARD_SCORE(9,"NOTIFY_NOT_AWARD_SCORE");

    private final Integer code;
    private final String desc;

    SceneTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String desc(int code) {
        for (SceneTypeEnum sceneTypeEnum : values()) {
            // An unmatched code returns the empty string, and passing that on to
            // ActivityStasticDailyFieldEnum.desc also gives the empty string.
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
