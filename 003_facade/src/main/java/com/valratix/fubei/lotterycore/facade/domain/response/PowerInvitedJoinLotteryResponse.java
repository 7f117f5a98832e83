/*
 * Describes both sides of an invited join. It holds the helper's id, avatar, nickname and
 * boost-code count, the invitee's avatar, nickname and boost-code count, and the total valid
 * participations. Each field is an independent nullable value with a plain getter and setter, and
 * nothing here keeps the two code counts or the total consistent with each other.
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PowerInvitedJoinLotteryResponse implements Serializable {
    /**
     * 助力人的用户ID
     */
    private String helpUserId;

    /**
     * 助力人头像地址
     */
    private String helpUserAvatarUrl;

    /**
     * 助力人昵称
     */
    private String helpUserNickName;

    /**
     * 助力人 拥有的助力码个数
     */
    private Integer helpUserPowerCodeNum;

    /**
     * 受邀人头像地址
     */
    private String powerUserAvatarUrl;

    /**
     * 受邀人昵称
     */
    private String powerUserNickName;

    /**
     * 受邀人 拥有的助力码个数
     */
    private Integer powerUserPowerCodeNum;

    /**
     * 总的有效参与人次
     */
    private Integer joinUserTotal;

    /**
     * The explicit serialVersionUID means deserialization does not depend on a computed id that
     * would change when methods are added.
     */
    private static final long serialVersionUID = -2377410454696757399L;

    /**
     * Reflection lists every field, including both avatars and nicknames, so the output carries
     * user profile data wherever it is logged.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getHelpUserNickName() {
        return helpUserNickName;
    }

    public void setHelpUserNickName(String helpUserNickName) {
        this.helpUserNickName = helpUserNickName;
    }

    public String getPowerUserNickName() {
        return powerUserNickName;
    }

    public void setPowerUserNickName(String powerUserNickName) {
        this.powerUserNickName = powerUserNickName;
    }

    public String getHelpUserAvatarUrl() {
        return helpUserAvatarUrl;
    }

    public void setHelpUserAvatarUrl(String helpUserAvatarUrl) {
        this.helpUserAvatarUrl = helpUserAvatarUrl;
    }

    public String getPowerUserAvatarUrl() {
        return powerUserAvatarUrl;
    }

    public void setPowerUserAvatarUrl(String powerUserAvatarUrl) {
        this.powerUserAvatarUrl = powerUserAvatarUrl;
    }

    public String getHelpUserId() {
        return helpUserId;
    }

    public void setHelpUserId(String helpUserId) {
        this.helpUserId = helpUserId;
    }

    /**
     * The invitee's code count lives here, while the helper's count sits in helpUserPowerCodeNum.
     * The helper has an id field; the invitee does not.
     */
    public Integer getPowerUserPowerCodeNum() {
        return powerUserPowerCodeNum;
    }

    public void setPowerUserPowerCodeNum(Integer powerUserPowerCodeNum) {
        this.powerUserPowerCodeNum = powerUserPowerCodeNum;
    }

    public Integer getHelpUserPowerCodeNum() {
        return helpUserPowerCodeNum;
    }

    public void setHelpUserPowerCodeNum(Integer helpUserPowerCodeNum) {
        this.helpUserPowerCodeNum = helpUserPowerCodeNum;
    }

    public Integer getJoinUserTotal() {
        return joinUserTotal;
    }

    public void setJoinUserTotal(Integer joinUserTotal) {
        this.joinUserTotal = joinUserTotal;
    }
}
