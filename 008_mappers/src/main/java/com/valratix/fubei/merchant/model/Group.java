/*
 * A bean with an Integer id, a token and a goodsPics string, each exposed through plain getters
 * and setters; GroupWithBLOBs inherits all three.
 */
package com.valratix.fubei.merchant.model;

public class Group {
    private Integer id;

    private String token;

    private String goodsPics;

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

    public String getGoodsPics() {
        return goodsPics;
    }

    public void setGoodsPics(String goodsPics) {
        this.goodsPics = goodsPics;
    }
}
