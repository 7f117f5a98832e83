/*
 * Serializable description of one sub-wallet: its ID, name and bank card icon, plus a summary of
 * usable discounts (total discount amount and coupon count) and the offers themselves as
 * PayPlugCouponResponse items in couponList.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 顾客数字人民币子钱包信息返回
 */
@Data
public class DcepWalletInfoResponse implements Serializable {

    private static final long serialVersionUID = 6778063335442719767L;

    /**
     * 子钱包ID
     */
    private Long subWalletId;

    /**
     * 子钱包名称
     */
    private String subWalletName;

    /**
     * 子钱包绑定银行卡图标
     */
    private String bankIcon;

    /**
     * 可用优惠的优惠总金额
     */
    private BigDecimal discountAmount;

    /**
     * 可用券的总数量
     */
    private Integer couponQuantity;

    /**
     * 优惠信息
     */
    private List<PayPlugCouponResponse> couponList;
}
