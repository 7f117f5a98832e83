/*
 * A bean for a group account: id, token, account name, a password string, a Byte group type, an
 * Integer shop id and a Byte status, with direct getters and setters.
 */
package com.valratix.fubei.merchant.model;

public class GroupAccount {
    private Integer id;

    private String token;

    private String accountName;

    /**
     * The setter stores this string as given, with no hashing or checking in this class.
     */
    private String groupPassword;

    private Byte groupType;

    /**
     * This is an Integer here, while GroupCancel stores its shopId as a String, so linking the two
     * needs a conversion.
     */
    private Integer shopId;

    private Byte isStatus;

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

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getGroupPassword() {
        return groupPassword;
    }

    public void setGroupPassword(String groupPassword) {
        this.groupPassword = groupPassword;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Byte getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(Byte isStatus) {
        this.isStatus = isStatus;
    }
}
