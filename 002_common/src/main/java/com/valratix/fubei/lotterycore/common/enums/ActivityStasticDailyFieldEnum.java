/*
 * Names the daily statistic counters by string key, each with a Chinese label, and desc looks up a
 * label by key. The desc strings of SceneTypeEnum codes 1 to 5 are exactly keys listed here, so
 * those strings resolve in this lookup.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivityStasticDailyFieldEnum {
    JOIN_TOTAL("JOIN_TOTAL", "总参与次数"),
    TEAM_JOIN_TOTAL("TEAM_JOIN_TOTAL", "组队抽奖进入次数"),
    USER_AUTH_TOTAL("USER_AUTH_TOTAL", "总用户授权数"),
    AFTER_PAY_JOIN_TOTAL("AFTER_PAY_JOIN_TOTAL", "支付后进入总次数"),
    DROP_DOWN_JOIN_TOTAL("DROP_DOWN_JOIN_TOTAL", "下拉刷新进入总次数"),
    AFTER_PAY_CLICK_TOTAL("AFTER_PAY_CLICK_TOTAL", "支付后点击总次数"),
    FRIEND_SHARE_JOIN_TOTAL("FRIEND_SHARE_JOIN_TOTAL", "好友分享进入总次数"),
    SERVICE_NOTIFY_JOIN_TOTAL("SERVICE_NOTIFY_JOIN_TOTAL", "服务通知进入总次数"),
    ;

    private final String code;
    private final String desc;

    ActivityStasticDailyFieldEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String desc(String code) {
        for (ActivityStasticDailyFieldEnum activityStasticDailyFieldEnum : values()) {
            // equals is called on the constant's own key, so a null argument simply matches
            // nothing and yields the empty string rather than throwing.
            if (activityStasticDailyFieldEnum.getCode().equals(code)) {
                return activityStasticDailyFieldEnum.desc;
            }
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
