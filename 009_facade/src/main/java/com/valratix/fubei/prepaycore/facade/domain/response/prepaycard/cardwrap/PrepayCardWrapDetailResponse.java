/*
 * Carries the detail of one prepaid card in a customer's card wallet: number, cover image, expiry,
 * status codes, balance, activation time and linked organisations. Lombok @Data generates the
 * accessors, equals and hashCode, except the hand-written activation-time getter.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.cardwrap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description: C端卡包详情接口响应
 **/
@Data
public class PrepayCardWrapDetailResponse implements Serializable {

    private static final long serialVersionUID = -2019007191728818138L;

    /**
     * 订单号
     */
    private String orderSn;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 卡面图url
     */
    private String coverUrl;

    /**
     * 卡有效期
     */
    private Integer cardExpiry;

    /**
     * 是否长期有效
     */
    private Integer isLongEffective;

    /**
     * 使用说明
     */
    private String useDesc;

    /**
     * 激活状态
     */
    private Integer activationStatus;

    /**
     * 卡状态
     */
    private Integer cardStatus;

    /**
     * 卡余额
     */
    private BigDecimal balance;

    /**
     * 预付卡名称
     */
    private String cardSpuName;

    /**
     * 激活时间
     */
    private String activationTime;

    /**
     * 关联机构
     */
    private List<PrepayBlocOrgResponse> relationBlocOrgDetails;

    /**
     * Replaces the generated getter so callers get an empty string, not null, when no activation
     * time is set; the field itself may still hold null.
     */
    public String getActivationTime(){
        if (activationTime == null){
            return "";
        }
        return activationTime;
    }

    @Override
    public String toString() {
        // Reads fields directly by reflection, so a null activation time prints as null here;
        // static fields such as serialVersionUID are left out by default.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
