/*
 * Serializable result of a member-point query: the point balance and a Boolean limit flag, both
 * wrapper types that may be null.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.alipay.memberpoint;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class AlipayMemberPointQueryResponse implements Serializable {

    private static final long serialVersionUID = 7290524808207923949L;

    /**
     * 会员积分
     */
    private Long point;

    /**
     * 是否受限
     */
    private Boolean isLimit;

    /**
     * Reflective short-prefix toString replaces the Lombok one, so newly added fields appear
     * without edits here.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
