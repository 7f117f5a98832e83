/*
 * Holds one alipass notes row as a plain bean: an id, a token, a serial number, a status, a
 * creation time, owner ids, a type and a template id. The getters and setters copy values without
 * checks, so every field is null until it is set.
 */
package com.valratix.fubei.merchant.model;

public class AlipassNotes {
    private Integer id;

    private String token;

    private String serialnumber;

    private Integer status;

    /**
     * The creation time is kept as an Integer, not a date type, so this class does no time
     * formatting or zone handling.
     */
    private Integer ctime;

    private Integer usersId;

    private Integer storeId;

    /**
     * A Byte holds a small code, and nothing here limits which codes are allowed.
     */
    private Byte type;

    /**
     * Only the numeric id is kept here; this bean holds no object reference to AgentAlipass.
     */
    private Integer agentAlipassId;

    /**
     * Stored as a string and never parsed here.
     */
    private String merTempId;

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

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCtime() {
        return ctime;
    }

    public void setCtime(Integer ctime) {
        this.ctime = ctime;
    }

    public Integer getUsersId() {
        return usersId;
    }

    public void setUsersId(Integer usersId) {
        this.usersId = usersId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Integer getAgentAlipassId() {
        return agentAlipassId;
    }

    public void setAgentAlipassId(Integer agentAlipassId) {
        this.agentAlipassId = agentAlipassId;
    }

    public String getMerTempId() {
        return merTempId;
    }

    public void setMerTempId(String merTempId) {
        this.merTempId = merTempId;
    }
}
