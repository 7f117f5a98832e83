/*
 * A bean that pairs an Integer id with one publicity string, read and written through plain
 * accessors.
 */
package com.valratix.fubei.merchant.model;

public class Publicity {
    private Integer id;

    private String publicity;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPublicity() {
        return publicity;
    }

    public void setPublicity(String publicity) {
        this.publicity = publicity;
    }
}
