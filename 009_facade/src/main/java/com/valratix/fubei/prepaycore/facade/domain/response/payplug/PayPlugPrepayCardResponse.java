/*
 * Serializable response bean describing one prepaid card: its balance, number, type, cover image,
 * spec name and several status codes. Lombok @Data supplies the accessors.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PayPlugPrepayCardResponse implements Serializable {

    private static final long serialVersionUID = 8856379701669572545L;

    /**
     * 卡余额
     */
    private BigDecimal balance;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 卡类型
     */
    private Integer cardType;

    /**
     * 卡面图
     */
    private String coverUrl;

    /**
     * 卡的规格名称
     */
    private String cardSpuName;

    /**
     * 卡后台的生命周期状态
     */
    private Integer currentStatus;

    /**
     * 卡激活状态
     */
    private Integer activationStatus;

    /**
     * 卡充值状态
     */
    private Integer cardStatus;

    /**
     * 是否可以使用
     */
    private Integer isCanUse;

    @Override
    public String toString() {
        // The reflective output includes cardNo and balance, so logging this object writes both
        // out.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
