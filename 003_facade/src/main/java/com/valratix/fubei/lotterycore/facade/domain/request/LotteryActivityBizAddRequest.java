/*
 * Carries the settings for creating a lottery activity: draw time and draw type, draw headcount,
 * sponsor, assistance or group join mode, publisher mobile and ID, entry conditions, and a
 * merchant deposit held as BigDecimal. Lombok @Data supplies the accessors.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 创建抽奖活动请求类
 *
 */
@Data
public class LotteryActivityBizAddRequest implements Serializable {

    /**
     * Keeps the serialized form compatible while the value is unchanged.
     */
    private static final long serialVersionUID = 1417921905049780727L;

    /**
     * 活动开奖时间
     */
    private Date activityLotteryTime;

    /**
     * 活动开奖方式
     */
    private Integer activityLotteryType;

    /**
     * 开奖人数
     */
    private Integer activityLotteryPeopleNum;

    /**
     * 活动赞助商
     */
    private String activitySponsor;

    /**
     * 互助及拼团活动参与方式
     */
    private Integer activityAssistanceJoinType;

    /**
     * 活动发起人手机号
     */
    private String publisherMobile;

    /**
     * 活动发起人id
     */
    private String publisherId;

    /**
     * 参与条件
     */
    private String description;

    /**
     * 活动商家保证押金金额
     */
    private BigDecimal securityDepositAmount;

    /**
     * Lombok does not generate a toString when the class already declares one, so this method
     * replaces it.
     */
    @Override
    public String toString() {
        // Prints each non-static field as ClassName[field=value,...], so serialVersionUID is left
        // out.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
