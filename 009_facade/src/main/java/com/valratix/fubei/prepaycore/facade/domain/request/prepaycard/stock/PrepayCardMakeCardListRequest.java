/*
 * Paged filter for listing make-card records, adding search text, make status, organization ids
 * and two time windows to the paging fields of PrepayCardAccountPageRequest.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.stock;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountPageRequest;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardMakeCardListRequest extends PrepayCardAccountPageRequest {

    private static final long serialVersionUID = -5629672296708678263L;

    /**
     * An Integer code that picks how searchContent is matched; its values are not defined in this
     * class.
     */
    private Integer searchType;

    private String searchContent;

    /**
     * Submission and completion windows are each a start and end pair held as plain strings.
     */
    private String submitStartTime;

    private String submitEndTime;

    private String finishStartTime;

    private String finishEndTime;

    private Integer makeStatus;

    private String orgId;

    private String publishOrgId;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
