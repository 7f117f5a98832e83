/*
 * Gathers what a payment message needs from one order: the order, the merchant, its superior
 * merchant and the agency, with their openids and devices, the pay type, the amounts and the pay
 * time. It implements Serializable, so instances can be written with Java serialization.
 */
package com.valratix.fubei.shop.model.result;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class OrderBySendMessageInfo implements Serializable {
    private String orderSn;
    private String payCompanyId;
    private String agencyId;
    private String merchantId;
    private String superMerchantId;
    private String merchantName;
    private String merchantOpenId;
    private String agencyOpenId;
    private String superMerchantOpenId;
    private String merchantDeviceId;
    private String superMerchantDeviceId;
    private String aesPcId;
    private Integer merchantDeviceType;
    private Integer superMerchantDeviceType;
    private Integer payType;
    private BigDecimal realMoney;
    private BigDecimal superiorMerchantProfitsFee;
    private BigDecimal agencyCommissionFee;
    private Long payTime;

    /**
     * Fixed at 1L, so serialized instances stay readable after recompiling as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;
}
