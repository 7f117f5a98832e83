/*
 * Holds one scan-pay order row as a mutable bean. Every field is a wrapper or reference type, so
 * each starts as null and stays null until its setter runs. Each getter returns the field as
 * stored, with no checks, defaults or conversion.
 */
package com.valratix.fubei.merchant.model;

import java.math.BigDecimal;

public class ScanpayOrder {
    private Integer id;

    private String token;

    private Integer uid;

    private Integer storeId;

    private String orderSn;

    private String buyerEmail;

    /**
     * Price and refund are BigDecimal, and BigDecimal.equals also compares scale. So 1.0 and 1.00
     * differ under equals, while compareTo treats them as equal.
     */
    private BigDecimal orderPrice;

    private BigDecimal refund;

    /**
     * createTime is an Integer, so arithmetic on it unboxes and throws NullPointerException while
     * it is unset.
     */
    private Integer createTime;

    /**
     * payStatus and cancelStatus are Byte but refundStatus is Integer, so a Byte field never
     * equals a boxed int literal: Byte.valueOf((byte) 1).equals(1) is false.
     */
    private Byte payStatus;

    private Byte cancelStatus;

    private Integer refundStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public BigDecimal getRefund() {
        return refund;
    }

    public void setRefund(BigDecimal refund) {
        this.refund = refund;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public Byte getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Byte payStatus) {
        this.payStatus = payStatus;
    }

    public Byte getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(Byte cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }
}
