/*
 * Carries the activity ID, detail type and detail text for updating an activity detail. Lombok
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class LotteryActivityDetailUpdateRequest implements Serializable {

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
}
