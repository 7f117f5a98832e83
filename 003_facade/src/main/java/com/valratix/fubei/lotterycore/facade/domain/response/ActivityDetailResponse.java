/*
 * Carries everything a client needs to show one lottery activity: headline data, lottery settings,
 * sponsor mini-program link fields, the current user's join state, the list of joined users, team
 * info, detail blocks and award entries. It is a plain bean with no logic of its own, and every
 * field starts null and is filled one setter at a time by whoever builds it, so a reader must
 * treat any field as possibly absent. Nested ActivityDetailInfo, ActivityTeamInfo and
 * ActivityAwardInfo objects are held by reference, and toString prints all fields through
 * reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import com.valratix.fubei.lotterycore.facade.domain.response.detail.ActivityAwardInfo;
import com.valratix.fubei.lotterycore.facade.domain.response.detail.ActivityDetailInfo;
import com.valratix.fubei.lotterycore.facade.domain.response.detail.ActivityTeamInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 活动详情返回值
 */
public class ActivityDetailResponse implements Serializable {

	/**
	 * Fixed stream identifier: Java serialization rejects a stream whose stored value differs, so
	 * keep it unchanged across compatible field changes and change it only to deliberately refuse
	 * older serialized copies.
	 */
	private static final long serialVersionUID = -5178193426015002643L;

	/**
	 * 开奖方式类型(0:自助开奖，1:集行加奖，2:集行开奖)
	 */
	private Integer activityLotteryType;

	/**
	 * 开奖人数
	 */
	private Integer activityLotteryPeopleNum;

	/**
	 * Declared apart from the other flags and given no description. As a Boolean it can be null as
	 * well as true or false, so callers of getCurrentTeamFlag at the end of the class must handle
	 * null.
	 */
	private Boolean currentTeamFlag;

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
	private Date activityLotteryTime;

	/**
	 * 活动主办方
	 */
	private String activitySponsor;

	/**
	 * 活动状态: 0：进行中；1：已开奖; 2:奖品领完
	 */
	private Integer activityStatus;

	/**
	 * 活动小程序主体
	 */
	private String activitySponsorMiniName;

	/**
	 * 活动小程序路径
	 */
	private String activitySponsorMiniPath;

	/**
	 * 活动小程序APPID
	 */
	private String activitySponsorMiniAppid;

	/**
	 * 当前用户是否参与(true:参与,false:未参与)
	 */
	private Boolean currentUserJoinFlag;

	/**
	 * 参与该活动的用户列表
	 */
	private List<String> userJoinList;

	/**
	 * 活动参与类型(0: 服务类; 1: 商品类)
	 */
	private Integer activityJoinType;

	/**
	 * 活动副标题
	 */
	private String activitySubTitle;

	/**
	 * 完成集行商家活跃积分
	 */
	private Integer activeIntegralValue;

	/**
	 * 活动详情列表
	 */
	private List<ActivityDetailInfo> activityDetailInfoList;

	/**
	 * 活动集行战队信息
	 */
	private ActivityTeamInfo activityTeamInfo;

	/**
	 * 活动参与人数
	 */
	private Integer userJoinTotal;

	/**
	 * 活动奖项列表
	 */
	private List<ActivityAwardInfo> activityAwardInfoList;

	public Integer getActivityLotteryType() {
		return activityLotteryType;
	}

	public void setActivityLotteryType(Integer activityLotteryType) {
		this.activityLotteryType = activityLotteryType;
	}

	public Integer getActivityLotteryPeopleNum() {
		return activityLotteryPeopleNum;
	}

	public void setActivityLotteryPeopleNum(Integer activityLotteryPeopleNum) {
		this.activityLotteryPeopleNum = activityLotteryPeopleNum;
	}

	public String getActivitySponsorMiniName() {
		return activitySponsorMiniName;
	}

	public void setActivitySponsorMiniName(String activitySponsorMiniName) {
		this.activitySponsorMiniName = activitySponsorMiniName;
	}

	public String getActivitySponsorMiniPath() {
		return activitySponsorMiniPath;
	}

	public void setActivitySponsorMiniPath(String activitySponsorMiniPath) {
		this.activitySponsorMiniPath = activitySponsorMiniPath;
	}

	public String getActivitySponsorMiniAppid() {
		return activitySponsorMiniAppid;
	}

	public void setActivitySponsorMiniAppid(String activitySponsorMiniAppid) {
		this.activitySponsorMiniAppid = activitySponsorMiniAppid;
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

	public Date getActivityLotteryTime() {
		return activityLotteryTime;
	}

	public void setActivityLotteryTime(Date activityLotteryTime) {
		this.activityLotteryTime = activityLotteryTime;
	}

	public String getActivitySponsor() {
		return activitySponsor;
	}

	public void setActivitySponsor(String activitySponsor) {
		this.activitySponsor = activitySponsor;
	}

	/**
	 * The codes listed for this field (0, 1, 2) differ from the 0/1 codes on
	 * ActivityHistoryPageResponse and ActivityManageDetailResponse, so move the value between them
	 * only through an explicit mapping.
	 */
	public Integer getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	/**
	 * A null here means the builder never set the flag. Unboxing it to a boolean throws
	 * NullPointerException, so test it with Boolean.TRUE.equals.
	 */
	public Boolean getCurrentUserJoinFlag() {
		return currentUserJoinFlag;
	}

	public void setCurrentUserJoinFlag(Boolean currentUserJoinFlag) {
		this.currentUserJoinFlag = currentUserJoinFlag;
	}

	public String getActivitySubTitle() {
		return activitySubTitle;
	}

	public void setActivitySubTitle(String activitySubTitle) {
		this.activitySubTitle = activitySubTitle;
	}

	public Integer getActivityJoinType() {
		return activityJoinType;
	}

	public void setActivityJoinType(Integer activityJoinType) {
		this.activityJoinType = activityJoinType;
	}

	/**
	 * userJoinTotal is stored independently of userJoinList, and nothing in this class keeps it
	 * equal to the list's size, so a short list with a larger total is possible.
	 */
	public Integer getUserJoinTotal() {
		return userJoinTotal;
	}

	public void setUserJoinTotal(Integer userJoinTotal) {
		this.userJoinTotal = userJoinTotal;
	}

	public ActivityTeamInfo getActivityTeamInfo() {
		return activityTeamInfo;
	}

	public void setActivityTeamInfo(ActivityTeamInfo activityTeamInfo) {
		this.activityTeamInfo = activityTeamInfo;
	}

	/**
	 * Returns the same list object the setter received, with no copy, so any change a caller makes
	 * to it is also seen by this response.
	 */
	public List<String> getUserJoinList() {
		return userJoinList;
	}

	public void setUserJoinList(List<String> userJoinList) {
		this.userJoinList = userJoinList;
	}

	public Integer getActiveIntegralValue() {
		return activeIntegralValue;
	}

	public void setActiveIntegralValue(Integer activeIntegralValue) {
		this.activeIntegralValue = activeIntegralValue;
	}

	public List<ActivityDetailInfo> getActivityDetailInfoList() {
		return activityDetailInfoList;
	}

	public void setActivityDetailInfoList(List<ActivityDetailInfo> activityDetailInfoList) {
		this.activityDetailInfoList = activityDetailInfoList;
	}

	public List<ActivityAwardInfo> getActivityAwardInfoList() {
		return activityAwardInfoList;
	}

	public void setActivityAwardInfoList(List<ActivityAwardInfo> activityAwardInfoList) {
		this.activityAwardInfoList = activityAwardInfoList;
	}

	@Override
	public String toString() {
		// SHORT_PREFIX_STYLE prints the simple class name and every instance field by reflection,
		// for example ActivityDetailResponse[activityLotteryType=0,...]. Nested objects appear
		// through their own toString, and an unset field prints as <null>.
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	public Boolean getCurrentTeamFlag() {
		return currentTeamFlag;
	}

	public void setCurrentTeamFlag(Boolean currentTeamFlag) {
		this.currentTeamFlag = currentTeamFlag;
	}


}
