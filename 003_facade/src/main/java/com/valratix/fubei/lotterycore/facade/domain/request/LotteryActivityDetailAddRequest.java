/*
 * Carries one typed detail entry, a type code plus text, to be added to a given activity.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 创建抽奖活动明细类
 *
 */
@Data
public class LotteryActivityDetailAddRequest implements Serializable {

    /**
     * Keeps the serialized form stable while unchanged.
     */
    private static final long serialVersionUID = 2663735261934861913L;

    /**
     * 活动ID
     */
    private String activityId;

    /**
     * 活动明细类型
     */
    private Integer activityDetailType;

    /**
     * 活动明细
     */
    private String activityDetail;

    /**
     * Overrides Lombok's toString; the output is
     * LotteryActivityDetailAddRequest[activityId=...,activityDetailType=...,activityDetail=...].
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
