/*
 * Carries the card number and operator identity for a prepaid card activation call, as a
 * serializable data holder whose accessors come from Lombok.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.card;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 预付卡激活实体-请求参数
 */
@Data
public class PrepayActivationCardRequest implements Serializable {

    private static final long serialVersionUID = -8719687680214616682L;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 操作人id/联储身份id
     */
    private String operateId;

    /**
     * 操作人名称
     */
    private String operateName;

    @Override
    public String toString() {
        // Reflection lists each non-static field, giving output such as
        // PrepayActivationCardRequest[cardNo=…,operateId=…,operateName=…].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
