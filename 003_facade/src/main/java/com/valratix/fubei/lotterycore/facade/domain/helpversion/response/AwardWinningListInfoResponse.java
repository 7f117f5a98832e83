/*
 * Describes one award and its winners: the lottery time, award type, title, id and level, plus a
 * list of winner entries. Callers fill it through setters and read it through getters, and
 * toString prints every instance field by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response;

import com.valratix.fubei.lotterycore.facade.domain.helpversion.response.result.WinnersInfoList;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class AwardWinningListInfoResponse implements Serializable {
	/**
	 * Kept fixed so that instances serialized earlier still load after compatible changes;
	 * altering it makes those streams fail to deserialize.
	 */
	private static final long serialVersionUID = -5798969191797171461L;

	private Date activityLotteryTime;

    private Integer awardType;

    private String awardTitle;

    private String awardId;
    
    private Integer awardLevel;

    /**
     * The setter stores the caller's list reference with no copy, so later edits to that list show
     * through this object.
     */
    List<WinnersInfoList> winnersInfoList;

    public Date getActivityLotteryTime() {
        return activityLotteryTime;
    }

    public void setActivityLotteryTime(Date activityLotteryTime) {
        this.activityLotteryTime = activityLotteryTime;
    }

    public Integer getAwardType() {
        return awardType;
    }

    public void setAwardType(Integer awardType) {
        this.awardType = awardType;
    }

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

    public List<WinnersInfoList> getWinnersInfoList() {
        return winnersInfoList;
    }

    public void setWinnersInfoList(List<WinnersInfoList> winnersInfoList) {
        this.winnersInfoList = winnersInfoList;
    }

    public Integer getAwardLevel() {
        return awardLevel;
    }

    public void setAwardLevel(Integer awardLevel) {
        this.awardLevel = awardLevel;
    }

    /**
     * Fields added later appear here automatically; static fields such as serialVersionUID are
     * skipped by default.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
