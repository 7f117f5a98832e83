/*
 * Returns the details of a user who started a help-boost: user id, boost-code count, avatar,
 * nickname and number of helpers. All values are set by the caller and passed through unchanged.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PowerInitiativeJoinLotteryResponse implements Serializable {
    /**
     * 发起助力的用户ID
     */
    private String powerUserId;

    /**
     * 发起助力的用户的助力码
     */
    private Integer powerCodeNum;

    /**
     * 邀请人头像地址
     */
    private String avatarUrl;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 助力人数
     */
    private Integer joinUserTotal;

    /**
     * The explicit id keeps serialized copies compatible for as long as the fields stay
     * compatible, instead of relying on a computed id.
     */
    private static final long serialVersionUID = -8863577758365571542L;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getPowerUserId() {
        return powerUserId;
    }

    public void setPowerUserId(String powerUserId) {
        this.powerUserId = powerUserId;
    }

    /**
     * This is an Integer, so a count that was never set reads as null rather than 0. Nothing here
     * keeps it non-negative or ties it to joinUserTotal.
     */
    public Integer getPowerCodeNum() {
        return powerCodeNum;
    }

    public void setPowerCodeNum(Integer powerCodeNum) {
        this.powerCodeNum = powerCodeNum;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getJoinUserTotal() {
        return joinUserTotal;
    }

    public void setJoinUserTotal(Integer joinUserTotal) {
        this.joinUserTotal = joinUserTotal;
    }
}
