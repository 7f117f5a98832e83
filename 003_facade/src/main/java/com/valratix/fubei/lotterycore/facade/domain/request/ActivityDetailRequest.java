package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 活动详情查询请求
 * (named by ActivityDetailService.getActivityInfo; no caller in the project reads a field of it, so it declares none)
 */
public class ActivityDetailRequest implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = -3100670810087942843L;

    /**
     * Reflection lists any field added later, no edit needed.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
