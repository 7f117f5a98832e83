/*
 * Holds one row of a customer's card-wallet list (card name, number, cover image, face amount,
 * balance and status codes), with Lombok-generated accessors, equals and hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.cardwrap;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description: C端卡包列表接口响应
 **/
@Data
public class PrepayCardWrapListResponse implements Serializable {

    /**
     * 预付卡名称
     */
    private String cardSpuName;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 卡面图url
     */
    private String coverUrl;

    /**
     * 卡金额
     */
    private BigDecimal cardAmount;

    /**
     * 卡余额
     */
    private BigDecimal balance;

    /**
     * 卡状态
     */
    private Integer cardStatus;

    /**
     * 激活状态
     */
    private Integer activationStatus;

    @Override
    public String toString() {
        // Builds the text by reflection over the instance fields, so a field added later appears
        // without changing this method.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
