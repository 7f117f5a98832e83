/*
 * Gathers what one activity detail view returns: the activity's identity, status codes, sponsor
 * and mini program jump data, lottery settings and time, join counts and avatars, award,
 * image-text, help code and team data, the issuer's nickname and avatar, audit and shelf status,
 * and a deposit amount. It only holds values. Every field starts null and is set and read through
 * its own setter and getter, with no checks or links between fields. toString prints all instance
 * fields by reflection, nested lists included.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response;

import com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail.HelpActivityAwardInfo;
import com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail.HelpActivityDetailInfo;
import com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail.HelpActivityTeamInfo;
import com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail.HelpCodeInfo;
import com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail.NeedHelpCodeInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Serializable, so Java serialization of an instance also needs every nested object in its lists
 * and in the team field to be serializable.
 */
public class HelpActivityDetailResponse implements Serializable {

	/**
	 * Kept fixed so earlier serialized instances still load after compatible field additions;
	 * altering it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5697272050841864426L;

	// 活动编号
	private String activityId;

	// 活动标题
	private String activityTitle;

	// 活动状态
	private Integer activityStatus;

	// 活动来源类型 0 自建 1 平台
	private Integer activitySourceType;

	// 活动开奖时间
	private Date activityLotteryTime;

	// 赞助商
	private String activitySponsor;

	// 赞助商副标题
	private String activitySubTitle;

	// 赞助小程序名称
	private String activitySponsorMiniName;

	// 赞助小程序跳转路径
	private String activitySponsorMiniPath;

	// 赞助小程序appid
	private String activitySponsorMiniAppid;

	// 中奖人数
	private Integer activityLotteryPeopleNum;

	// 集赞数值
	private Integer activeIntegralValue;

	// 开奖方式 0:集活跃度 1:集赞
	private Integer activityLotteryType;

	// 用户是否加入集赞活动
	private Boolean currentUserJoinFlag;

	// 参与用户数量
	private Integer userJoinTotal;

	// 参与用户的微信头像集合
	private List<String> joinedUserWxAvatarUrlList;

	// 获奖信息
	private List<HelpActivityAwardInfo> activityAwardInfoList;

	// 活动图文详情信息
	private List<HelpActivityDetailInfo> activityImgTextDetailInfoList;

	// 助力码信息
	private List<HelpCodeInfo> helpCodeInfoList;

	// 集赞好友类型 1团队 2个人
	private Integer activityAssistanceJoinType;

	// 是否校验抽奖结果
	private Boolean checkLotteryResultFlag;

	// 活动团队信息
	private HelpActivityTeamInfo activityTeamInfo;

	// 活动加入方式
	private Integer activityJoinType;

	// 用户是否在活动团队中
	private Boolean currentTeamFlag;
	
	//点赞活动详情
	private List<NeedHelpCodeInfo> needHelpCodeInfoList;
	
	//点赞类型 1个人 2团队
	private Integer helpType;
	
	//发起者昵称
    private String issueNickName;
    
    //发起者头像
    private String issueAvatarUrl;
    
    // 审核状态
    private Integer auditStatus;

	/**
	 * Plain user id string; nothing in this class ties it to currentUserJoinFlag or
	 * currentTeamFlag, so whoever fills the response keeps them consistent.
	 */
	private String currentUserId;
    
    /**
     * BigDecimal keeps the deposit as an exact decimal, so a value such as 0.10 carries no binary
     * rounding error; compare with compareTo, because equals also compares scale and treats 1.0
     * and 1.00 as different.
     */
    private BigDecimal securityDepositAmount;
    
    //活动上架狀态
    private Integer activityShelfStatus;
	
	
	/**
	 * Integer codes are boxed, so compare them with equals: == on two Integer objects tests
	 * identity and only happens to work inside the cached range -128 to 127. Codes 0 and 1 fall in
	 * that range, but a count such as userJoinTotal of 200 does not. Null means the code was never
	 * set.
	 */
	public Integer getActivitySourceType() {
		return activitySourceType;
	}

	public void setActivitySourceType(Integer activitySourceType) {
		this.activitySourceType = activitySourceType;
	}

	public Integer getActiveIntegralValue() {
		return activeIntegralValue;
	}

	public void setActiveIntegralValue(Integer activeIntegralValue) {
		this.activeIntegralValue = activeIntegralValue;
	}

	/**
	 * activeIntegralValue and activityLotteryType are stored separately, and nothing here checks
	 * that the value fits the lottery mode chosen.
	 */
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

	public String getActivitySubTitle() {
		return activitySubTitle;
	}

	public void setActivitySubTitle(String activitySubTitle) {
		this.activitySubTitle = activitySubTitle;
	}

	public Integer getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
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

	/**
	 * Boolean wrapper, so null, false and true are three distinct states; writing if
	 * (getCurrentUserJoinFlag()) throws NullPointerException when the flag was never set, while
	 * Boolean.TRUE.equals(...) avoids that.
	 */
	public Boolean getCurrentUserJoinFlag() {
		return currentUserJoinFlag;
	}

	public void setCurrentUserJoinFlag(Boolean currentUserJoinFlag) {
		this.currentUserJoinFlag = currentUserJoinFlag;
	}

	/**
	 * Set independently of joinedUserWxAvatarUrlList, so the total can differ from that list's
	 * size, for example 200 joiners with ten avatars; nothing here keeps the two equal.
	 */
	public Integer getUserJoinTotal() {
		return userJoinTotal;
	}

	public void setUserJoinTotal(Integer userJoinTotal) {
		this.userJoinTotal = userJoinTotal;
	}

	public List<String> getJoinedUserWxAvatarUrlList() {
		return joinedUserWxAvatarUrlList;
	}

	/**
	 * Stores the caller's list reference itself, with no copy, so later edits to that list change
	 * this response too; the same holds for every list setter in this class.
	 */
	public void setJoinedUserWxAvatarUrlList(List<String> joinedUserWxAvatarUrlList) {
		this.joinedUserWxAvatarUrlList = joinedUserWxAvatarUrlList;
	}

	public List<HelpActivityAwardInfo> getActivityAwardInfoList() {
		return activityAwardInfoList;
	}

	public void setActivityAwardInfoList(List<HelpActivityAwardInfo> activityAwardInfoList) {
		this.activityAwardInfoList = activityAwardInfoList;
	}

	public List<HelpActivityDetailInfo> getActivityImgTextDetailInfoList() {
		return activityImgTextDetailInfoList;
	}

	public void setActivityImgTextDetailInfoList(List<HelpActivityDetailInfo> activityImgTextDetailInfoList) {
		this.activityImgTextDetailInfoList = activityImgTextDetailInfoList;
	}

	public List<HelpCodeInfo> getHelpCodeInfoList() {
		return helpCodeInfoList;
	}

	public void setHelpCodeInfoList(List<HelpCodeInfo> helpCodeInfoList) {
		this.helpCodeInfoList = helpCodeInfoList;
	}

	/**
	 * The field comments give codes 1 and 2 opposite meanings here and on helpType (team then
	 * personal, against personal then team), so a value cannot be moved between the two fields
	 * without mapping it.
	 */
	public Integer getActivityAssistanceJoinType() {
		return activityAssistanceJoinType;
	}

	public void setActivityAssistanceJoinType(Integer activityAssistanceJoinType) {
		this.activityAssistanceJoinType = activityAssistanceJoinType;
	}

	public Boolean getCheckLotteryResultFlag() {
		return checkLotteryResultFlag;
	}

	public void setCheckLotteryResultFlag(Boolean checkLotteryResultFlag) {
		this.checkLotteryResultFlag = checkLotteryResultFlag;
	}

	/**
	 * Reads fields by reflection, so fields added later appear without editing this method; static
	 * serialVersionUID is skipped by default, and list elements print through their own toString.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	public HelpActivityTeamInfo getActivityTeamInfo() {
		return activityTeamInfo;
	}

	public void setActivityTeamInfo(HelpActivityTeamInfo activityTeamInfo) {
		this.activityTeamInfo = activityTeamInfo;
	}

	public Integer getActivityJoinType() {
		return activityJoinType;
	}

	public void setActivityJoinType(Integer activityJoinType) {
		this.activityJoinType = activityJoinType;
	}

	public Boolean getCurrentTeamFlag() {
		return currentTeamFlag;
	}

	public void setCurrentTeamFlag(Boolean currentTeamFlag) {
		this.currentTeamFlag = currentTeamFlag;
	}

	public List<NeedHelpCodeInfo> getNeedHelpCodeInfoList() {
		return needHelpCodeInfoList;
	}

	public void setNeedHelpCodeInfoList(List<NeedHelpCodeInfo> needHelpCodeInfoList) {
		this.needHelpCodeInfoList = needHelpCodeInfoList;
	}

	public Integer getHelpType() {
		return helpType;
	}

	public void setHelpType(Integer helpType) {
		this.helpType = helpType;
	}

    public String getIssueNickName() {
        return this.issueNickName;
    }

    public void setIssueNickName(String issueNickName) {
        this.issueNickName = issueNickName;
    }

    public String getIssueAvatarUrl() {
        return this.issueAvatarUrl;
    }

    public void setIssueAvatarUrl(String issueAvatarUrl) {
        this.issueAvatarUrl = issueAvatarUrl;
    }

	public Integer getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(Integer auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getCurrentUserId() {
		return currentUserId;
	}

	public void setCurrentUserId(String currentUserId) {
		this.currentUserId = currentUserId;
	}

	public BigDecimal getSecurityDepositAmount() {
		return securityDepositAmount;
	}

	public void setSecurityDepositAmount(BigDecimal securityDepositAmount) {
		this.securityDepositAmount = securityDepositAmount;
	}

	public Integer getActivityShelfStatus() {
		return activityShelfStatus;
	}

	public void setActivityShelfStatus(Integer activityShelfStatus) {
		this.activityShelfStatus = activityShelfStatus;
	}
	
}
