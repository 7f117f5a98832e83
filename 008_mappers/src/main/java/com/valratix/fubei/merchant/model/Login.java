/*
 * A Serializable bean for one login record: a Long id, uid, token, access token, platform and role
 * codes, store id, username and a registrationid string. LoginExample filters these records by
 * accessToken, platformType and uid.
 */
package com.valratix.fubei.merchant.model;

import java.io.Serializable;

public class Login implements Serializable {
    /**
     * This is the fixed version id for Java serialization; changing it makes Login objects
     * serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is a Long, unlike the Integer ids of the other beans here.
     */
    private Long id;

    private Integer uid;

    private String token;

    private String accessToken;

    /**
     * This is an Integer here, but LoginExample.andPlatformTypeEqualTo takes a Byte, so values
     * above 127 cannot be passed to that filter.
     */
    private Integer platformType;

    private Integer roleId;

    private String storeId;

    private String username;

    private String registrationid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRegistrationid() {
        return registrationid;
    }

    public void setRegistrationid(String registrationid) {
        this.registrationid = registrationid;
    }
}
