package com.valratix.fubei.lotterycore.facade.domain.response.result;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 中奖用户信息
 * (named by AwardWinningInfo.userWechatInfoList; no caller in the project reads a field of it, so it declares none)
 */
public class UserWinningInfo implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = -3396929070232038411L;

    /**
     * Reflection lists any field added later, no edit needed.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
