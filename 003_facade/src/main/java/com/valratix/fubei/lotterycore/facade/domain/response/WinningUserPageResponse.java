package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 中奖用户分页结果
 * (named by UserLotteryResultService.getWinningUserPage; no caller in the project reads a field of it, so it declares none)
 */
public class WinningUserPageResponse implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = -4838820755876842554L;

    /**
     * Reflection lists any field added later without edits here.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
