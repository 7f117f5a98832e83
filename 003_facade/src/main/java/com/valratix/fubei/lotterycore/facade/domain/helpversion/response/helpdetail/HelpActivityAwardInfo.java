package com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 助力抽奖活动奖品信息
 * (named by HelpActivityDetailResponse.activityAwardInfoList; no caller in the project reads a field of it, so it declares none)
 */
public class HelpActivityAwardInfo implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = -6431910949066549435L;

    /**
     * Reflection lists any field added later without edits here.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
