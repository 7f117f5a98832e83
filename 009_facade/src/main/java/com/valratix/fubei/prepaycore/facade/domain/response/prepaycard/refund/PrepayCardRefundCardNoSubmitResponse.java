/*
 * Reports the result of submitting a card number for a prepaid-card refund: a success flag,
 * whether to present the card again, and the refund number.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.refund;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Lombok gives the Boolean fields get-prefixed accessors, such as getIsRePutCard.
 */
@Data
public class PrepayCardRefundCardNoSubmitResponse implements Serializable {

    private static final long serialVersionUID = 3081586365102284969L;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 是否需要重新上卡
     */
    private Boolean isRePutCard;

    /**
     * 退款单号
     */
    private String refundNo;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
