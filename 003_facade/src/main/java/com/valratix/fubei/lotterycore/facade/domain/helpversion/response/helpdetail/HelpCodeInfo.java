/*
 * Serializable carrier for one helper's avatar URL, nickname and a count of power codes, with
 * plain getters and setters. It holds the same three fields as NeedHelpCodeInfo. Unlike that class
 * it overrides toString, which lists all three values by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 助力抽奖活动阐述助力码的实体
 */
public class HelpCodeInfo implements Serializable {

    private static final long serialVersionUID = -6320879260107877453L;

    /**
     * 助力人微信头像地址
     */
    private String helpAvatarUrl;
    /**
     * 助力码弹窗——助力码数量
     */
    private Integer powerCodeNum;
    /**
     * Nullable like the other fields; no length or content check is applied when it is set.
     */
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

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getHelpNickName() {
        return helpNickName;
    }

    public void setHelpNickName(String helpNickName) {
        this.helpNickName = helpNickName;
    }
}
