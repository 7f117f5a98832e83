package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 参加抽奖请求
 * (named by LotteryService.joinLottery; no caller in the project reads a field of it, so it declares none)
 */
public class JoinLotteryRequest implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = 2349857742227321844L;

    /**
     * Reflection lists any field added later, no edit needed.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
