/*
 * Holds one amount-change record for a token: a type code, an integer price, a message and a times
 * count. All values are stored without checks and are null until set.
 */
package com.valratix.fubei.merchant.model;

public class AmountChangeAlipass {
    private Integer id;

    private String token;

    private Byte type;

    /**
     * The price is a whole number; nothing in this class converts or scales units.
     */
    private Integer price;

    private String msg;

    /**
     * A plain Integer that the caller sets; nothing here increments or bounds it.
     */
    private Integer times;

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

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }
}
