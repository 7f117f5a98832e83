/*
 * A bean for one membership-card expense: token, uid, order number, BigDecimal money and refund
 * amounts, and an Integer createtime. GoodsOrderInfo and JiuDianOrder each embed one through their
 * member field, and it lacks the payStatus that MembercardChargeRecords carries.
 */
package com.valratix.fubei.merchant.model;

import java.math.BigDecimal;

public class MembercardExpenseRecords {
    private Integer id;

    private String token;

    private Integer uid;

    private String orderSn;

    /**
     * Compare amounts with compareTo, because BigDecimal.equals treats 20.0 and 20.00 as different
     * values.
     */
    private BigDecimal money;

    private BigDecimal refund;

    /**
     * This is an Integer, not a date type, and no conversion happens in this class.
     */
    private Integer createtime;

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

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getRefund() {
        return refund;
    }

    public void setRefund(BigDecimal refund) {
        this.refund = refund;
    }

    public Integer getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Integer createtime) {
        this.createtime = createtime;
    }
}
