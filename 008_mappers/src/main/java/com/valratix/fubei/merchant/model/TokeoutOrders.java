/*
 * Holds one order row as a mutable bean of nullable fields, plus a member field that links one
 * MembercardExpenseRecords object. Each getter and setter reads or replaces one field with no
 * checks.
 */
package com.valratix.fubei.merchant.model;

public class TokeoutOrders {
    private Long oId;

    private String token;

    private Integer storeId;

    private String orderSn;

    private String username;

    private String tel;

    /**
     * orderPrice is a String here, not a BigDecimal as in ScanpayOrder, so nothing checks that it
     * is numeric. Sorting it orders text, which puts "10" before "9".
     */
    private String orderPrice;

    private Integer orderTime;

    private Byte orderStatus;

    private Byte payStatus;

    /**
     * member stays null until setMember is called; this bean never fills it itself.
     */
    private MembercardExpenseRecords member;

    /**
     * The accessors are spelled getoId and setoId, and JavaBeans introspection derives the
     * property name oId from them, matching the field.
     */
    public Long getoId() {
        return oId;
    }

    public void setoId(Long oId) {
        this.oId = oId;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Integer getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Integer orderTime) {
        this.orderTime = orderTime;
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

    public MembercardExpenseRecords getMember() {
        return member;
    }

    public void setMember(MembercardExpenseRecords member) {
        this.member = member;
    }
}
