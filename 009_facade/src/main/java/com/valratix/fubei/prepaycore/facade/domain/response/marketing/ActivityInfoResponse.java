/*
 * Single marketing activity entry holding an id, name, state code, configuration id, banner image
 * and jump path, shared by the banner list and the pay-method list.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.marketing;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc: 营销活动列表返回
 */
@Data
public class ActivityInfoResponse implements Serializable {
    private static final long serialVersionUID = -5348871361820787857L;

    /**
     * 活动Id
     */
    private String activityId;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 活动状态 :1-生效中 2-已过期 3-未开始
     */
    private Integer activityState;

    /**
     * 配置id
     */
    private String configId;

    /**
     * banner图片
     */
    private String activityBanner;

    /**
     * 跳转路径
     */
    private String activityPath;

    /**
     * Prints every field reflectively in short-prefix style, for example
     * ActivityInfoResponse[activityId=...,activityState=1,...] for an entry in effect.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
