/*
 * A mutable JavaBean that holds one goods order's summary: identifiers, consignee contact, the
 * amount paid, an Integer add time, three Byte status codes and a nested membership-card expense
 * record. Every field is a boxed type that starts null. Each getter and setter reads or writes its
 * field directly, with no validation or copying.
 */
package com.valratix.fubei.merchant.model;

import java.math.BigDecimal;

public class GoodsOrderInfo {
    private Integer orderId;

    private String token;

    private Integer storeId;

    private String orderSn;

    private String consignee;

    private String tel;

    /**
     * BigDecimal keeps the paid amount exact; compare values with compareTo, because equals treats
     * 5.0 and 5.00 as different.
     */
    private BigDecimal moneyPaid;

    private Integer addTime;

    /**
     * The status codes are boxed Bytes, so each may be null and can hold only -128 to 127;
     * unboxing a null one throws NullPointerException.
     */
    private Byte orderStatus;

    private Byte payStatus;

    private Byte shippingStatus;

    /**
     * This field holds an embedded object, not an id. getMember returns this same instance, so
     * edits made through it change what this order holds.
     */
    private MembercardExpenseRecords member;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public BigDecimal getMoneyPaid() {
        return moneyPaid;
    }

    public void setMoneyPaid(BigDecimal moneyPaid) {
        this.moneyPaid = moneyPaid;
    }

    public Integer getAddTime() {
        return addTime;
    }

    public void setAddTime(Integer addTime) {
        this.addTime = addTime;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Byte getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Byte payStatus) {
        this.payStatus = payStatus;
    }

    public Byte getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(Byte shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public MembercardExpenseRecords getMember() {
        return member;
    }

    public void setMember(MembercardExpenseRecords member) {
        this.member = member;
    }
}
