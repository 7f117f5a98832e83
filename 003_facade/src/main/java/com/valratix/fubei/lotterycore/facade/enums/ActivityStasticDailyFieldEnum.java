/*
 * Lists the daily statistic counters by string code and description; each code equals its
 * constant's identifier, and desc resolves a code to its description.
 */
package com.valratix.fubei.lotterycore.facade.enums;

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

    ActivityStasticDailyFieldEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    private final String code;
    private final String desc;

    public static String desc(String code){
        // Scans linearly with a case-sensitive equals on the stored code: desc("JOIN_TOTAL")
        // returns that constant's description, while null or an unknown code such as "join_total"
        // falls through to an empty string, never null.
        for (ActivityStasticDailyFieldEnum activityStasticDailyFieldEnum : values()) {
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
