/*
 * Serializable result bean that pairs one award's title, id and level with the list of its
 * winners. It exposes them through plain getters and setters and builds toString by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.response.result;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 奖项信息
 */
public class AwardWinningInfo implements Serializable{

    /**
     * 奖品名称
     */
    private String awardTitle;

    /**
     * 奖品ID
     */
    private String awardId;

    /**
     * 奖品等级
     */
    private Integer awardLevel;

    /**
     * 中奖名单
     */
    private List<UserWinningInfo> userWechatInfoList;

    public String getAwardTitle() {
        return awardTitle;
    }

    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
    }

    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public Integer getAwardLevel() {
        return awardLevel;
    }

    public void setAwardLevel(Integer awardLevel) {
        this.awardLevel = awardLevel;
    }

    /**
     * Returns the stored winner list reference itself, or null if it was never set, so a caller
     * that adds to or removes from it changes this object.
     */
    public List<UserWinningInfo> getUserWechatInfoList() {
        return userWechatInfoList;
    }

    public void setUserWechatInfoList(List<UserWinningInfo> userWechatInfoList) {
        this.userWechatInfoList = userWechatInfoList;
    }

    @Override
    public String toString() {
        // Lists awardTitle, awardId, awardLevel and the winner list in SHORT_PREFIX_STYLE; each
        // winner entry prints through its own toString.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
