/*
 * Describes one entry in a paged list of past activities: its id, title, lottery time, sponsor,
 * status and three string lists for award images, award titles and joined users. The type carries
 * no page number or size, so each instance stands for a single row, and toString dumps all of its
 * fields by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 历史活动分页返回值
 *
 */
public class ActivityHistoryPageResponse implements Serializable {

	private static final long serialVersionUID = 124683966294849927L;

	/**
	 * 活动ID
	 */
	private String activityId;

	/**
	 * 活动主标题
	 */
	private String activityTitle;

	/**
	 * 开奖时间
	 */
	private String activityLotteryTime;

	/**
	 * 活动主办方
	 */
	private String activitySponsor;

	/**
	 * 活动状态: 0: 进行中，1: 已下架
	 */
	private Integer activityStatus;

	private List<String> activityAwardImgList;

	private List<String> activityAwardTitleList;

	private List<String> userJoinList;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActivityTitle() {
		return activityTitle;
	}

	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}

	/**
	 * Lottery time is a String here, not a Date as in ActivityDetailResponse, so no formatting
	 * happens in this class and the text is exactly what the builder set.
	 */
	public String getActivityLotteryTime() {
		return activityLotteryTime;
	}

	public void setActivityLotteryTime(String activityLotteryTime) {
		this.activityLotteryTime = activityLotteryTime;
	}

	public String getActivitySponsor() {
		return activitySponsor;
	}

	public void setActivitySponsor(String activitySponsor) {
		this.activitySponsor = activitySponsor;
	}

	public Integer getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	/**
	 * Award images and award titles are two separate lists. Nothing here ties their lengths or
	 * order together, so a consumer that pairs them by index must check both sizes first.
	 */
	public List<String> getActivityAwardImgList() {
		return activityAwardImgList;
	}

	public void setActivityAwardImgList(List<String> activityAwardImgList) {
		this.activityAwardImgList = activityAwardImgList;
	}

	public List<String> getActivityAwardTitleList() {
		return activityAwardTitleList;
	}

	public void setActivityAwardTitleList(List<String> activityAwardTitleList) {
		this.activityAwardTitleList = activityAwardTitleList;
	}

	public List<String> getUserJoinList() {
		return userJoinList;
	}

	public void setUserJoinList(List<String> userJoinList) {
		this.userJoinList = userJoinList;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}
}
