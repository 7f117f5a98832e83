/*
 * Wraps a list of ActivityInfoResponse entries for one payment method; Lombok supplies both a
 * no-argument constructor and one taking the list.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.marketing;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc: 营销活动列表返回
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ActivityPayMethodResponse implements Serializable {
    private static final long serialVersionUID = 7109813047642873027L;

    /**
     * 活动列表
     */
    private List<ActivityInfoResponse> activityList;

    /**
     * Reflective short-prefix toString; a null list prints as <null>.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
