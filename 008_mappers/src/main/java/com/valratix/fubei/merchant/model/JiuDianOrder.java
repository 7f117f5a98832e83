/*
 * A bean for one JiuDian order record: ids, token, store id, order number, two form strings, a
 * String price and time, a Byte status and pay status, and a nested MembercardExpenseRecords. The
 * fields are boxed and start null, and the accessors store and return values directly.
 */
package com.valratix.fubei.merchant.model;

public class JiuDianOrder {
    private Integer id;

    private String token;

    private Integer storeId;

    private String orderSn;

    private String form0;

    private String form1;

    /**
     * Price and time are Strings, not BigDecimal or Integer as in the other orders, so arithmetic
     * or ordering needs parsing first. As text, "9.5" sorts after "10".
     */
    private String price;

    private String time;

    private Byte status;

    private Byte payStatus;

    /**
     * Holds the object itself. getMember hands back this instance, so changes made through it are
     * seen by this order.
     */
    private MembercardExpenseRecords member;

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

    public String getForm0() {
        return form0;
    }

    public void setForm0(String form0) {
        this.form0 = form0;
    }

    public String getForm1() {
        return form1;
    }

    public void setForm1(String form1) {
        this.form1 = form1;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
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
