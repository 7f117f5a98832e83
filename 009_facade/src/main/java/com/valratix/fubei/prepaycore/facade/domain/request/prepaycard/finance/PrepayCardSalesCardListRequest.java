/*
 * Carries the filters for a paged list request (publishOrgId, a census time window, searchType and
 * searchContent), extending PrepayCardAccountPageRequest, with Lombok supplying accessors, equals
 * and hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.finance;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountPageRequest;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardSalesCardListRequest extends PrepayCardAccountPageRequest {

    @Override
    public String toString() {
        // Reflection includes the inherited paging fields in this string.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    
    private String publishOrgId;
    
    /**
     * Both census bounds are unvalidated strings, so either may be null or in any format.
     */
    private String censusStartTime;
    
    private String censusEndTime;
    
    private Integer searchType;
    
    private String searchContent;
    
}
