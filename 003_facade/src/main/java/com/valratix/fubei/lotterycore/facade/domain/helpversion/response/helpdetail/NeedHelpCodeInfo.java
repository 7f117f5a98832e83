/*
 * Serializable carrier with the same avatar URL, power-code count and nickname fields as
 * HelpCodeInfo. It does not override toString, so printing or logging it gives only Object's class
 * name and identity hash, not the field values.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail;

import java.io.Serializable;

/**
 * 需要助力的助力码信息
 */
public class NeedHelpCodeInfo implements Serializable {
    private static final long serialVersionUID = -5932686655780340735L;

    private String helpAvatarUrl;
    private Integer powerCodeNum;
    private String helpNickName;


    public String getHelpAvatarUrl() {
        return helpAvatarUrl;
    }

    public void setHelpAvatarUrl(String helpAvatarUrl) {
        this.helpAvatarUrl = helpAvatarUrl;
    }

    public Integer getPowerCodeNum() {
        return powerCodeNum;
    }

    public void setPowerCodeNum(Integer powerCodeNum) {
        this.powerCodeNum = powerCodeNum;
    }

    public String getHelpNickName() {
        return helpNickName;
    }

    public void setHelpNickName(String helpNickName) {
        this.helpNickName = helpNickName;
    }
}
