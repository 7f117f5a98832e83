/*
 * Holds one user's lottery outcome for an activity: whether and how many times they won, the award
 * and how to claim it, review and delivery status, logistics data, a mini program path and appid,
 * a QR code, a ranking and a list of winning entries. It is a plain value holder with a setter and
 * getter per field and no checks between fields, so one instance can carry point, CDK, WeChat and
 * logistics values all at once. Unlike its sibling responses it defines no toString, so logging it
 * prints only the class name and hash.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response;

import com.valratix.fubei.lotterycore.facade.domain.helpversion.response.result.HelpAwardWinningInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so a serialized copy also needs each HelpAwardWinningInfo in awardWinningInfoList
 * to be serializable.
 */
public class HelpUserLotteryResultResponse implements Serializable {

	private static final long serialVersionUID = -3996209835765682540L;

	/**
	 * Kept as a plain string; the class neither generates nor validates its content.
	 */
	private String qrCode;

    //活动来源类型 0：自建 1：平台
    private Integer activitySourceType;

    //是否校验抽奖结果
    private Boolean checkLotteryResultFlag;

    //中奖人数
    private Integer awardCheckedNumber;

    //共中奖次数
    private Integer winningNumber;

    //是否奖励积分
    private Boolean drawIntegralFlag;

    //兑换码 积分超出积分最大上限，生成的兑换码
    private String pointExchangeCode;

    //        活动编号
    private String activityId;
    //        信息类型 0：积分   1：实物
    private Integer infoType;

    //        积分值
    private Integer point;

    //        奖品名称
    private String awardTitle;

    //        奖品id
    private String awardId;

    //        奖品类型
    private Integer awardType;

    //        兑换奖品类型         0微信号 1兑换码 2实物
    private Integer awardExchangeType;

    //        微信号
    private String awardWechat;

    //        微信号添加备注
    private String awardExchangeRemark;

    //        兑换码
    private String awardCdk;

    //        审核状态 0:审核中  1:审核成功 2:审核失败
    private Integer checkStatus;

    //         发放状态 0:未发放1:已发放
    private Integer sendStatus;
    //        物流公司
    private String logisticsCompany;

    //        物流单号
    private String logisticsCode;

    //        小程序路径
    private String path;

    //        小程序appid
    private String appId;
    
    /**
     * A nullable Integer with no range check here; zero, negative values and null are all
     * accepted.
     */
    private Integer joinRanking;
    
    /**
     * The setter stores the caller's list reference with no copy, so an empty list and null both
     * pass through unchanged, and readers must handle both.
     */
    private List<HelpAwardWinningInfo> awardWinningInfoList;
    
    
    public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public Integer getActivitySourceType() {
		return activitySourceType;
	}

	public void setActivitySourceType(Integer activitySourceType) {
		this.activitySourceType = activitySourceType;
	}

	/**
	 * Boolean wrapper, so an unset flag reads as null, and unboxing it in a condition throws
	 * NullPointerException.
	 */
	public Boolean getCheckLotteryResultFlag() {
		return checkLotteryResultFlag;
	}

	public void setCheckLotteryResultFlag(Boolean checkLotteryResultFlag) {
		this.checkLotteryResultFlag = checkLotteryResultFlag;
	}

	/**
	 * awardCheckedNumber and winningNumber are set separately; nothing here derives one from the
	 * other or checks them against the size of awardWinningInfoList.
	 */
	public Integer getAwardCheckedNumber() {
		return awardCheckedNumber;
	}

	public void setAwardCheckedNumber(Integer awardCheckedNumber) {
		this.awardCheckedNumber = awardCheckedNumber;
	}

	public Integer getWinningNumber() {
		return winningNumber;
	}

	public void setWinningNumber(Integer winningNumber) {
		this.winningNumber = winningNumber;
	}

	public Boolean getDrawIntegralFlag() {
		return drawIntegralFlag;
	}

	public void setDrawIntegralFlag(Boolean drawIntegralFlag) {
		this.drawIntegralFlag = drawIntegralFlag;
	}

	/**
	 * Independent of drawIntegralFlag; the class does not require a code to be present for any
	 * flag value, so readers check pointExchangeCode for null themselves.
	 */
	public String getPointExchangeCode() {
		return pointExchangeCode;
	}

	public void setPointExchangeCode(String pointExchangeCode) {
		this.pointExchangeCode = pointExchangeCode;
	}

	public String getActivityId() {
        return this.activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * infoType is not tied to which fields get filled: the point, award, CDK and logistics setters
     * all work whatever infoType holds.
     */
    public Integer getInfoType() {
        return this.infoType;
    }

    public void setInfoType(Integer infoType) {
        this.infoType = infoType;
    }

    public Integer getPoint() {
        return this.point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getAwardTitle() {
        return this.awardTitle;
    }

    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
    }

    public String getAwardId() {
        return this.awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public Integer getAwardType() {
        return this.awardType;
    }

    public void setAwardType(Integer awardType) {
        this.awardType = awardType;
    }

    public Integer getAwardExchangeType() {
        return this.awardExchangeType;
    }

    public void setAwardExchangeType(Integer awardExchangeType) {
        this.awardExchangeType = awardExchangeType;
    }

    public String getAwardWechat() {
        return this.awardWechat;
    }

    public void setAwardWechat(String awardWechat) {
        this.awardWechat = awardWechat;
    }

    public String getAwardExchangeRemark() {
        return this.awardExchangeRemark;
    }

    public void setAwardExchangeRemark(String awardExchangeRemark) {
        this.awardExchangeRemark = awardExchangeRemark;
    }

    public String getAwardCdk() {
        return this.awardCdk;
    }

    public void setAwardCdk(String awardCdk) {
        this.awardCdk = awardCdk;
    }

    /**
     * checkStatus and sendStatus are independent Integers, so a pairing such as checkStatus 0 with
     * sendStatus 1 can be stored; any order between these states is kept by whoever sets them.
     */
    public Integer getCheckStatus() {
        return this.checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getSendStatus() {
        return this.sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getLogisticsCompany() {
        return this.logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsCode() {
        return this.logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

	public Integer getJoinRanking() {
		return joinRanking;
	}

	public void setJoinRanking(Integer joinRanking) {
		this.joinRanking = joinRanking;
	}

	public List<HelpAwardWinningInfo> getAwardWinningInfoList() {
		return awardWinningInfoList;
	}

	public void setAwardWinningInfoList(List<HelpAwardWinningInfo> awardWinningInfoList) {
		this.awardWinningInfoList = awardWinningInfoList;
	}

       
}
