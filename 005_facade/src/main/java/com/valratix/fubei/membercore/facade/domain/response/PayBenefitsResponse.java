/*
 * Serializable response holding a pay-benefits record identifier and the integral points it
 * awards; Lombok @Data generates the getters, setters, equals and toString.
 */
package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayBenefitsResponse implements Serializable {

    private static final long serialVersionUID = 1563070386204856796L;

    /**
     * 会员交易有礼,新增会员积分
     */
    private String payBenefitsId;

    /**
     * 交易积分
     */
    private Integer integralNum;
}
