package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 用户中奖结果查询请求
 * (named by UserLotteryResultService.getLotteryResult; no caller in the project reads a field of it, so it declares none)
 */
public class UserLotteryResultRequest implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = 4933058631056970996L;

    /**
     * Reflection lists any field added later without edits here.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
