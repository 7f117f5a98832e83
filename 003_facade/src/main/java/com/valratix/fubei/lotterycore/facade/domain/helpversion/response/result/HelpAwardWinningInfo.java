/*
 * Serializable result entry for one award: its title, id, integer level and the list of winning
 * users. The list setter stores the caller's reference and the getter returns it unchanged, so the
 * list is shared with whoever passed or read it. toString reflects over every field, so the winner
 * list is rendered through each HelpUserWinningInfo element's own toString.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response.result;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 助力抽奖活动奖品中奖信息
 */
public class HelpAwardWinningInfo implements Serializable {
    private static final long serialVersionUID = 2412664829581391595L;

    /**
     * 奖品名称
     */
    private String awardTitle;

    /**
     * 奖品id
     */
    private String awardId;

    /**
     * 奖品等级
     */
    private Integer awardLevel;

    /**
     * 该奖品中奖用户信息
     */
    private List<HelpUserWinningInfo> userWechatInfoList;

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

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public List<HelpUserWinningInfo> getUserWechatInfoList() {
        return userWechatInfoList;
    }

    public void setUserWechatInfoList(List<HelpUserWinningInfo> userWechatInfoList) {
        this.userWechatInfoList = userWechatInfoList;
    }
}
