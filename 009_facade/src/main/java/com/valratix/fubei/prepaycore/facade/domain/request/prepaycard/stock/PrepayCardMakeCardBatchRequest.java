/*
 * Request to make a batch of cards: it adds a list of per-SKU detail lines and a publishing
 * organization id to whatever PrepayCardAccountRequest carries.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.stock;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountRequest;

import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardMakeCardBatchRequest extends PrepayCardAccountRequest {

    private static final long serialVersionUID = 1483801255421727322L;

    /**
     * One entry per card SKU to produce, each with its own quantity.
     */
    private List<PrepayCardMakeCardDetailRequest> makeCardList;

    private String publishOrgId;

    @Override
    public String toString() {
        // Reflection also walks superclass fields, so the inherited request fields are printed
        // too.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
