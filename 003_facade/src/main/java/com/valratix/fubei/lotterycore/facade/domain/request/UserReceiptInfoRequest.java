package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 中奖用户收货人信息
 * (named by UserLotteryResultService.addReceiptInfo; no caller in the project reads a field of it, so it declares none)
 */
public class UserReceiptInfoRequest implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = 4513621114067241782L;

    /**
     * Reflection lists any field added later, no edit needed.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
