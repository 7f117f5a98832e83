/*
 * Carries a paged query keyed by fubeiUnionId and orderSn on top of the BasePageRequest paging
 * fields, and Lombok @Data generates its getters and setters.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.consume;

import com.valratix.fubei.prepaycore.facade.domain.request.BasePageRequest;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayConsumeRecordRequest extends BasePageRequest implements Serializable{

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
    
    private String fubeiUnionId;
    
    private String orderSn;
     
}
