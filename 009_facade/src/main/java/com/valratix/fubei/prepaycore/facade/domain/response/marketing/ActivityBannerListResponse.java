/*
 * Marketing response bundling two lists: activity entries as ActivityInfoResponse and card-opening
 * popups as ActivePopupListResponse.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.marketing;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc: 营销活动列表返回
 */
@Data
public class ActivityBannerListResponse implements Serializable {
    private static final long serialVersionUID = 342342561973236066L;

    /**
     * 营销活动
     */
    private List<ActivityInfoResponse> activityList;

    /**
     * 开卡弹窗
     */
    private List<ActivePopupListResponse> activePopupList;

    /**
     * Short-prefix reflective toString; each list prints through its elements' own toString, which
     * is reflective for activities and Lombok-generated for popups.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
