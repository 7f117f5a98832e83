/*
 * A bean for one group order: identifiers, the buyer's name and phone, a four-part address, an
 * Integer creation time, a BigDecimal price, a goods count, and Integer pay and order statuses.
 * GroupOrderExample filters on several of these fields, and GroupOrderGoods carries a matching
 * orderId field. Every field is boxed and starts null, and the accessors do no checking.
 */
package com.valratix.fubei.merchant.model;

import java.math.BigDecimal;

public class GroupOrder {
    private Integer orderId;

    private String token;

    private Integer groupId;

    private String orderSn;

    private String fullname;

    private String mobilephone;

    /**
     * The address is kept as separate province, city, area and address strings; none is composed
     * or validated here.
     */
    private String province;

    private String city;

    private String area;

    private String address;

    private Integer createTime;

    /**
     * The price is a BigDecimal; use compareTo to test equality, since 10.0 and 10.00 differ under
     * equals.
     */
    private BigDecimal orderPrice;

    /**
     * This is the goods count; orderPrice is stored on its own and is not computed from this
     * count.
     */
    private Integer goodsNumber;

    /**
     * The status codes are Integers here, unlike the Byte codes in GoodsOrderInfo, and this
     * matches the Integer arguments of GroupOrderExample's criteria.
     */
    private Integer payStatus;

    private Integer orderStatus;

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

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Integer getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(Integer goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
}
