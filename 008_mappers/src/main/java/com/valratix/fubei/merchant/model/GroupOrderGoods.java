/*
 * A bean for one goods line of a group order: its own id, an orderId, the goods name, a BigDecimal
 * price and a quantity. The fields are boxed and start null, and the accessors do no checks.
 */
package com.valratix.fubei.merchant.model;

import java.math.BigDecimal;

public class GroupOrderGoods {
    private Integer id;

    private Integer orderId;

    private String goodsName;

    /**
     * Compare prices with compareTo, because BigDecimal.equals treats 2.5 and 2.50 as unequal.
     */
    private BigDecimal goodsPrice;

    private Integer goodsNumber;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(Integer goodsNumber) {
        this.goodsNumber = goodsNumber;
    }
}
