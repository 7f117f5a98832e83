/*
 * Returns an activity as the management side sees it. It adds configuration fields absent from
 * ActivityDetailResponse: sort priority, member quantity, auto-activate time and shelf time, plus
 * the awards and image-text blocks as nested response lists. Its three Date fields carry Jackson
 * @JsonFormat, so they serialize as "yyyy-MM-dd HH:mm:ss" text in GMT+8 and are parsed back with
 * the same pattern. The class has no logic beyond accessors and a reflective toString, and all
 * fields start null.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 活动管理-活动详情 返回值
 *
 */
public class ActivityManageDetailResponse implements Serializable {

	/**
	 * Keeps the serialized form stable across compatible edits. Java serialization refuses a
	 * stream whose stored value differs from this one.
	 */
	private static final long serialVersionUID = -7560562141654432045L;

	/**
	 * 活动ID
	 */
	private String activityId;

	/**
	 * 活动主标题
	 */
	private String activityTitle;

	/**
	 * 活动副标题
	 */
	private String activitySubTitle;

	/**
	 * 奖品列表
	 */
	private List<ActivityAwardResponse> activityAwardList;

	/**
	 * 活动主办方
	 */
	private String activitySponsor;

	/**
	 * 开奖方式类型(0:自助开奖，1:集行加奖，2:集行开奖)
	 */
	private Integer activityLotteryType;


	/**
	 * 开奖时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
	private Date activityLotteryTime;

	/**
	 * 开奖人数
	 */
	private Integer activityLotteryPeopleNum;

	/**
	 * 活动参与类型(0:服务，1:商品)
	 */
	private Integer activityJoinType;

	/**
	 * 图文详情类型部分
	 */
	private List<ActivityImgTextDetailResponse> imgTextDetailList;

	/**
	 * 自动上架时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
	private Date activityAutoActiveTime;

	/**
	 * 关联会员数量
	 */
	private Integer activityMemberQuantity;

	/**
	 * 优先级
	 */
	private Integer activitySort;

	/**
	 * 用户参与活动获取的行圈:商家积分
	 */
	private Integer activeIntegralValue;

	/**
	 * 活动小程序主体(自动关联聚合门店)
	 */
	private String activitySponsorMiniName;

	/**
	 * 活动小程序APPID(自动关联聚合门店)
	 */
	private String activitySponsorMiniAppid;

	/**
	 * 活动小程序路径(自动关联聚合门店)
	 */
	private String activitySponsorMiniPath;

	/**
	 * 活动状态: 0: 进行中，1: 已下架
	 */
	private Integer activityStatus;

	/**
	 * 活动自动下架时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
	private Date activityShelfTime;


	/**
	 * Award entries are ActivityAwardResponse objects, a different type from the ActivityAwardInfo
	 * list in ActivityDetailResponse, so the two responses cannot share award lists directly.
	 */
	public List<ActivityAwardResponse> getActivityAwardList() {
		return activityAwardList;
	}

	public void setActivityAwardList(List<ActivityAwardResponse> activityAwardList) {
		this.activityAwardList = activityAwardList;
	}

	public List<ActivityImgTextDetailResponse> getImgTextDetailList() {
		return imgTextDetailList;
	}

	public void setImgTextDetailList(List<ActivityImgTextDetailResponse> imgTextDetailList) {
		this.imgTextDetailList = imgTextDetailList;
	}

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

	public String getActivitySubTitle() {
		return activitySubTitle;
	}

	public void setActivitySubTitle(String activitySubTitle) {
		this.activitySubTitle = activitySubTitle;
	}

	public String getActivitySponsor() {
		return activitySponsor;
	}

	public void setActivitySponsor(String activitySponsor) {
		this.activitySponsor = activitySponsor;
	}

	public Integer getActivityLotteryType() {
		return activityLotteryType;
	}

	public void setActivityLotteryType(Integer activityLotteryType) {
		this.activityLotteryType = activityLotteryType;
	}

	public Date getActivityLotteryTime() {
		return activityLotteryTime;
	}

	public void setActivityLotteryTime(Date activityLotteryTime) {
		this.activityLotteryTime = activityLotteryTime;
	}

	public Integer getActivityLotteryPeopleNum() {
		return activityLotteryPeopleNum;
	}

	public void setActivityLotteryPeopleNum(Integer activityLotteryPeopleNum) {
		this.activityLotteryPeopleNum = activityLotteryPeopleNum;
	}

	public Integer getActivityJoinType() {
		return activityJoinType;
	}

	public void setActivityJoinType(Integer activityJoinType) {
		this.activityJoinType = activityJoinType;
	}

	/**
	 * Nothing here orders activityAutoActiveTime, activityShelfTime and activityLotteryTime
	 * against each other, so any ordering rule must be enforced by whoever fills them.
	 */
	public Date getActivityAutoActiveTime() {
		return activityAutoActiveTime;
	}

	public void setActivityAutoActiveTime(Date activityAutoActiveTime) {
		this.activityAutoActiveTime = activityAutoActiveTime;
	}

	public Integer getActivityMemberQuantity() {
		return activityMemberQuantity;
	}

	public void setActivityMemberQuantity(Integer activityMemberQuantity) {
		this.activityMemberQuantity = activityMemberQuantity;
	}

	/**
	 * activitySort is a plain Integer with no range check, and this class does not say whether a
	 * larger value ranks first.
	 */
	public Integer getActivitySort() {
		return activitySort;
	}

	public void setActivitySort(Integer activitySort) {
		this.activitySort = activitySort;
	}

	public String getActivitySponsorMiniName() {
		return activitySponsorMiniName;
	}

	public void setActivitySponsorMiniName(String activitySponsorMiniName) {
		this.activitySponsorMiniName = activitySponsorMiniName;
	}

	public String getActivitySponsorMiniAppid() {
		return activitySponsorMiniAppid;
	}

	public void setActivitySponsorMiniAppid(String activitySponsorMiniAppid) {
		this.activitySponsorMiniAppid = activitySponsorMiniAppid;
	}

	public String getActivitySponsorMiniPath() {
		return activitySponsorMiniPath;
	}

	public void setActivitySponsorMiniPath(String activitySponsorMiniPath) {
		this.activitySponsorMiniPath = activitySponsorMiniPath;
	}

	/**
	 * Uses the 0/1 status codes, not the three-code set on ActivityDetailResponse.
	 */
	public Integer getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	public Integer getActiveIntegralValue() {
		return activeIntegralValue;
	}

	public void setActiveIntegralValue(Integer activeIntegralValue) {
		this.activeIntegralValue = activeIntegralValue;
	}

	/**
	 * The getter and setter pass the Date object itself, with no copy, so a caller who mutates it
	 * through setTime changes this response's shelf time.
	 */
	public Date getActivityShelfTime() {
		return activityShelfTime;
	}

	public void setActivityShelfTime(Date activityShelfTime) {
		this.activityShelfTime = activityShelfTime;
	}

	@Override
	public String toString() {
		// Reflection prints the Date fields through Date.toString, not the @JsonFormat pattern, so
		// the log output and the JSON output for the same time look different.
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

}
