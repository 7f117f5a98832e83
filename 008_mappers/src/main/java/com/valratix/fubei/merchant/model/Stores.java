/*
 * Holds one store row as a mutable bean of three nullable fields: an Integer id, a store name and
 * a token. Each field is read and replaced through its own plain getter and setter.
 */
package com.valratix.fubei.merchant.model;

public class Stores {
    private Integer id;

    private String storeName;

    private String token;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
