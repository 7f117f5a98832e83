/*
 * Carries the fields needed to update one prize of a lottery activity, identified by award ID and
 * activity ID. The fields include the prize image's OSS path and object name, a mini program appId
 * and path, a QR code, custom text, and a CDK count and CDK list. The class keeps the CDK count
 * and CDK list as separate fields and does not link them. Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 更新活动奖品请求
 */
@Data
public class LotteryActivityAwardUpdateRequest implements Serializable {

    /**
     * While this value stays fixed, instances serialized earlier still deserialize after
     * compatible changes. Changing it makes those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8933019430127100838L;

    /**
     * 奖品ID
     */
    private String awardId;

    /**
     * 活动ID
     */
    private String activityId;

    /**
     * 奖品名称
     */
    private String awardTitle;

    /**
     * 奖品图片
     */
    private String awardImg;

    /**
     * 奖品数量
     */
    private Integer awardQuantity;

    /**
     * 奖品类型
     */
    private Integer awardType;

    /**
     * 奖励兑付类型
     */
    private Integer awardExchangeType;

    /**
     * 奖品兑换说明
     */
    private String awardExchangeRemark;

    /**
     * 中奖后领取红包的微信
     */
    private String awardWechat;

    /**
     * 奖项等级
     */
    private Integer awardLevel;

    /**
     * 图片在oss中的路径
     */
    private String filePath;

    /**
     * 图片在oss上的名称
     */
    private String objectName;

    /**
     * 微信小程序的appid
     */
    private String appId;

    /**
     * 微信小程序的路径
     */
    private String path;

    /**
     * 二维码
     */
    private String qrCode;

    /**
     * 自定义口令
     */
    private String bySelfTextList;

    /**
     * cdk方式cdk总数
     */
    private Integer cdkNum;

    /**
     * cdk方式cdk列表
     */
    private List<String> cdkList;


}
