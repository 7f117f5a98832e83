/*
 * Answers a card purchase query with a payment status code and a card number; either can be null
 * when the service does not fill it.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.purchase;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardPurchaseQueryResponse implements Serializable {

    /**
     * 支付状态
     */
    private Integer payStatus;

    /**
     * 卡号
     */
    private String cardNo;

    @Override
    public String toString() {
        // Both fields appear in the output, with null shown as <null>.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
