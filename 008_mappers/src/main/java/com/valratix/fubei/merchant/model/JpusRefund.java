/*
 * A bean for one refund record. It links an order number, a buyer email and a store to three
 * BigDecimal amounts, to Integer status, type and time codes, and to refund text fields. It does
 * no checking, so the setters accept any pair of amounts, for example refundPrice 80.00 with
 * payPrice 50.00.
 */
package com.valratix.fubei.merchant.model;

import java.math.BigDecimal;

public class JpusRefund {
    private Integer id;

    private String token;

    private String orderNo;

    private String buyerEmail;

    private String content;

    /**
     * This is an Integer, not a Boolean, so any int value can be stored, and it is null until set.
     */
    private Integer isDel;

    /**
     * managerId and storeId are Strings here, while GoodsOrderInfo and QrcodeGathering keep
     * storeId as an Integer.
     */
    private String managerId;

    /**
     * The three BigDecimal amounts sit side by side. Sums or differences such as
     * payPrice.subtract(refundPrice) stay exact, for example 50.00 - 19.99 = 30.01, where double
     * would drift.
     */
    private BigDecimal orderPrice;

    private Integer orderTime;

    private BigDecimal payPrice;

    private Integer refundId;

    private String refundName;

    private BigDecimal refundPrice;

    /**
     * This is a boxed Integer. Comparing two of them with == checks identity and matches reliably
     * only from -128 to 127 because of Integer caching, so use equals.
     */
    private Integer refundStatus;

    /**
     * refundContent is separate from content; the bean keeps the two strings independently.
     */
    private String refundContent;

    private Integer seeStatus;

    /**
     * time and orderTime are separate Integer fields, and neither is set from the other.
     */
    private Integer time;

    private String title;

    /**
     * This type code is an Integer, whereas several other beans here use Byte for their codes.
     */
    private Integer type;

    private String storeId;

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Integer getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Integer orderTime) {
        this.orderTime = orderTime;
    }

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }

    public Integer getRefundId() {
        return refundId;
    }

    public void setRefundId(Integer refundId) {
        this.refundId = refundId;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    public BigDecimal getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundContent() {
        return refundContent;
    }

    public void setRefundContent(String refundContent) {
        this.refundContent = refundContent;
    }

    public Integer getSeeStatus() {
        return seeStatus;
    }

    public void setSeeStatus(Integer seeStatus) {
        this.seeStatus = seeStatus;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
