/*
 * Holds a paged request filtered by fubeiUnionId and cardNo, adding them to the paging fields
 * inherited from BasePageRequest, with Lombok generating the accessors, equals and hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.cardwrap;

import com.valratix.fubei.prepaycore.facade.domain.request.BasePageRequest;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardWrapRequest extends BasePageRequest implements Serializable {

    @Override
    public String toString() {
        // Reflection walks up the class chain, so the inherited paging fields also appear in the
        // output.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE)   ;
    }
    
	private String fubeiUnionId;
	
	private String cardNo;
	
	
}
