/*
 * A flat bean for one group-cancel record. It ties a uid and token to two Integer times, a coupSn
 * value, a group account id, a type code and a shop id. The fields are boxed and start null, and
 * each accessor reads or writes its field with no checks.
 */
package com.valratix.fubei.merchant.model;

public class GroupCancel {
    private Integer id;

    private Integer uid;

    private String token;

    private Integer cancelTime;

    private String coupSn;

    private Integer groupSnCreateTime;

    private Integer groupAccountId;

    /**
     * This is a Short, unlike the Byte type codes elsewhere in these beans, so it holds -32768 to
     * 32767.
     */
    private Short groupCancleType;

    /**
     * This is a String here, although GroupAccount keeps shopId as an Integer; compare as text or
     * convert the value before matching the two.
     */
    private String shopId;

    private Byte groupType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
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

    public Integer getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Integer cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCoupSn() {
        return coupSn;
    }

    public void setCoupSn(String coupSn) {
        this.coupSn = coupSn;
    }

    public Integer getGroupSnCreateTime() {
        return groupSnCreateTime;
    }

    public void setGroupSnCreateTime(Integer groupSnCreateTime) {
        this.groupSnCreateTime = groupSnCreateTime;
    }

    public Integer getGroupAccountId() {
        return groupAccountId;
    }

    public void setGroupAccountId(Integer groupAccountId) {
        this.groupAccountId = groupAccountId;
    }

    public Short getGroupCancleType() {
        return groupCancleType;
    }

    public void setGroupCancleType(Short groupCancleType) {
        this.groupCancleType = groupCancleType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }
}
