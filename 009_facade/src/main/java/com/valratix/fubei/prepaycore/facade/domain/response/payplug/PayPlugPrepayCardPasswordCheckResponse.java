/*
 * Serializable response bean for a prepaid card password check, carrying whether the check passed
 * and how many wrong attempts have been counted.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PayPlugPrepayCardPasswordCheckResponse implements Serializable {

    private static final long serialVersionUID = -3696835948871660069L;

    /**
     * 是否验证通过
     */
    private Boolean isPass;

    /**
     * 密码错误次数
     */
    private Integer failTimes;

    @Override
    public String toString() {
        // The wrapper fields may be unset; reflection prints those as <null> instead of failing.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
