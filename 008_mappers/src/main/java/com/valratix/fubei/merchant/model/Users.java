/*
 * Holds one user account row as a mutable bean of seventeen nullable fields. Each getter returns
 * its field as stored and each setter replaces it, with no validation or conversion.
 */
package com.valratix.fubei.merchant.model;

public class Users {
    private Integer id;

    private String username;

    /**
     * The password is a plain String field that the class never transforms, so getPassword returns
     * exactly what was last set.
     */
    private String password;

    private String realName;

    /**
     * storeId is a String here while Stores.id is an Integer, so relating a user to a store needs
     * a conversion, and a non-numeric value will not parse.
     */
    private String storeId;

    private Integer roleId;

    /**
     * parentId is the field that UsersExample filters through its parent_id condition.
     */
    private Integer parentId;

    /**
     * status is a String rather than a number, so comparisons are text comparisons: "1" and "01"
     * differ.
     */
    private String status;

    private String createip;

    /**
     * createtime and lasttime are Strings while viptime and psModifyTime are Integers; nothing
     * here parses or relates the two forms.
     */
    private String createtime;

    private String lasttime;

    private Integer belong;

    private Integer gid;

    private Integer viptime;

    private Integer industryId;

    /**
     * A token field also appears on Stores, UsersRole and ScanpayOrder, and StoresExample and
     * UsersRoleExample filter on it with an equality condition.
     */
    private String token;

    private Integer psModifyTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateip() {
        return createip;
    }

    public void setCreateip(String createip) {
        this.createip = createip;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public Integer getBelong() {
        return belong;
    }

    public void setBelong(Integer belong) {
        this.belong = belong;
    }

    public Integer getGid() {
        return gid;
    }

    public void setGid(Integer gid) {
        this.gid = gid;
    }

    public Integer getViptime() {
        return viptime;
    }

    public void setViptime(Integer viptime) {
        this.viptime = viptime;
    }

    public Integer getIndustryId() {
        return industryId;
    }

    public void setIndustryId(Integer industryId) {
        this.industryId = industryId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getPsModifyTime() {
        return psModifyTime;
    }

    public void setPsModifyTime(Integer psModifyTime) {
        this.psModifyTime = psModifyTime;
    }
}
