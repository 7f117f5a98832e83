/*
 * Response for a customer sync request, returning one member identifier; Lombok's @Data supplies
 * the getters, setters, equals and hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.login;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class CustomerSyncResponse implements Serializable {
    private static final long serialVersionUID = -7869903363031119943L;

    /**
     *  会员号
     */
    private String fubeiUnionId;

    @Override
    public String toString() {
        // Reflection picks up every instance field at call time, so a field added later appears in
        // the output without changing this method.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
