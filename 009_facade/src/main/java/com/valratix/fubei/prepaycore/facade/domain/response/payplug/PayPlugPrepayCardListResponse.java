/*
 * Holds a list of prepaid cards with three counters for bound, usable and total cards; nothing in
 * this class derives the counters from the list, so callers must set them.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description 预付卡列表响应对象
 **/
@Data
public class PayPlugPrepayCardListResponse implements Serializable{
    
    private static final long serialVersionUID = -8739375031349582552L;
    
    /**
     * 已绑卡总数
     */
    private Integer bindTotal;
    
    /**
     * 可用卡总数
     */
    private Integer canUseTotal;
    
    /**
     * 总卡数
     */
    private Integer totalCount;
    
    /**
     * 卡列表
     */
    private List<PayPlugPrepayCardResponse> list;
    
    @Override
    public String toString() {
        // Reflection prints each instance field, nested card entries included.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
    
}
