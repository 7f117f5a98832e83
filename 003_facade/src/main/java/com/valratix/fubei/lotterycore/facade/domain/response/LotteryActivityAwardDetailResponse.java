/*
 * Describes one award of a lottery activity: its ids, title, image, quantity, type and level, how
 * it is claimed, mini-program details, custom text, and the CDK count and list. All accessors and
 * value methods come from Lombok, and no field is validated.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LotteryActivityAwardDetailResponse implements Serializable {

    /**
     * 奖品id
     */
    private String            awardId;

    /**
     * 活动id
     */
    private String            activityId;

    /**
     * 奖品名称
     */
    private String            awardTitle;

    /**
     * 奖品图片
     */
    private String            awardImg;

    /**
     * 中奖数量
     */
    private Integer           awardQuantity;

    /**
     * 奖品类型
     */
    private Integer           awardType;

    /**
     * 奖品领取类型
     */
    private Integer           awardExchangeType;

    /**
     * 奖品领取备注
     */
    private String            awardExchangeRemark;

    /**
     * 奖品领取微信号
     */
    private String            awardWechat;

    /**
     * 奖励等级
     */
    private Integer           awardLevel;
    /**
     * 奖品领取小程序appId
     */
    private String            appId;

    /**
     * 奖品领取小程序path
     */
    private String            path;

    /**
     * 奖品领取小程序二维码
     */
    private String            qrCode;

    /**
     * 自定义文案
     */
    private String            bySelfTextList;

    /**
     * 奖品CDK总数
     */
    private Integer           cdkNum;

    /**
     * 奖品CDK列表
     */
    private List<String>             cdkList;
}
