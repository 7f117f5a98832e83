/*
 * Marketing activity list response that groups activities by payment method; the digital RMB
 * wallet group, dcep, is its only field, as an ActivityPayMethodResponse.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.marketing;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc: 营销活动列表返回
 */
@Data
public class ActivityListResponse implements Serializable {
    private static final long serialVersionUID = -7850374754395763336L;

    /**
     * 数字人民币钱包
     */
    private ActivityPayMethodResponse dcep;

    /**
     * Reflective toString also prints the nested dcep group's fields.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
