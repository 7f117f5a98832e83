/*
 * Holds one role row as a mutable bean of five nullable fields, read and replaced through plain
 * getters and setters.
 */
package com.valratix.fubei.merchant.model;

public class UsersRole {
    private Integer id;

    private String roleName;

    /**
     * roleType is a Byte, matching UsersRoleExample.andRoleTypeEqualTo, which takes a Byte; a
     * boxed int would not equal it.
     */
    private Byte roleType;

    private String token;

    private String power;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Byte getRoleType() {
        return roleType;
    }

    public void setRoleType(Byte roleType) {
        this.roleType = roleType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
