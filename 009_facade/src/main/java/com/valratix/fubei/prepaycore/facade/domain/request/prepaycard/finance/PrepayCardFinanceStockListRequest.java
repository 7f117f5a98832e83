/*
 * Carries the filters for a paged list request (orgId, publishOrgId, a calculation time window,
 * searchType and searchContent) on top of the fields inherited from PrepayCardAccountPageRequest.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.finance;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountPageRequest;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardFinanceStockListRequest extends PrepayCardAccountPageRequest {

    @Override
    public String toString() {
        // Output also includes fields declared in PrepayCardAccountPageRequest and its
        // superclasses.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    
    private String orgId;
    
    private String publishOrgId;
    
    /**
     * The window bounds are plain strings, so no date format or start-before-end order is checked
     * here.
     */
    private String calculateStartTime;
    
    private String calculateEndTime;
    
    private Integer searchType;
    
    private String searchContent;
    
}
