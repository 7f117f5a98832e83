package com.valratix.fubei.lotterycore.facade.domain.helpversion.response.result;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 助力抽奖活动中奖名单
 * (named by AwardWinningListInfoResponse.winnersInfoList; no caller in the project reads a field of it, so it declares none)
 */
public class WinnersInfoList implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = 546419454787698196L;

    /**
     * Reflection lists any field added later without edits here.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
