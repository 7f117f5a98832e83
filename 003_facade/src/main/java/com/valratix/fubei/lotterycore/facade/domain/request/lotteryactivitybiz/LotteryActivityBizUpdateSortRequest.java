/*
 * Request carrying an activity ID and its new sort value; Lombok @Data generates accessors, equals
 * and hashCode.
 */
package com.valratix.fubei.lotterycore.facade.domain.request.lotteryactivitybiz;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class LotteryActivityBizUpdateSortRequest implements Serializable {

    private static final long serialVersionUID = -6364130101513799799L;

    // 活动ID
    private String activityId;

    // 排序
    private Integer activitySort;

    @Override
    public String toString() {
        // Reflection lists every field by name, so added fields show up without editing this
        // method.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
