/*
 * A bean for one restaurant booking order: token, store id, order number, the booker's username
 * and mobile, an Integer create time, and Byte order and pay statuses. Unlike GoodsOrderInfo, it
 * has no amount field and no member record, and its accessors do no checks.
 */
package com.valratix.fubei.merchant.model;

public class RestaurantBookingOrder {
    private Integer id;

    private String token;

    private Integer storeId;

    private String orderSn;

    /**
     * username and mobile are free strings, and the setters apply no format check.
     */
    private String username;

    private String mobile;

    private Integer createTime;

    /**
     * The Byte codes hold -128 to 127 and start null; unboxing a null one throws
     * NullPointerException.
     */
    private Byte orderStatus;

    private Byte payStatus;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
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
}
