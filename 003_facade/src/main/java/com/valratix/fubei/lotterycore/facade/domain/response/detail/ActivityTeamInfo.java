/*
 * Serializable response bean for one team: its id, an integer flag for whether the current
 * logged-in user created it, and its member list. It has plain accessors and a reflective
 * toString.
 */
package com.valratix.fubei.lotterycore.facade.domain.response.detail;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ActivityTeamInfo implements Serializable {
    private static final long serialVersionUID = 7597576170609944990L;

    private String teamId;

    /**
     * 是否为当前登陆用户创建
     */
    private Integer currentUserLeaderFlag;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made through either side are visible here; the field is null until set.
     */
    private List<ActivityTeamMemberInfo> memberList;

    @Override
    public String toString() {
        // The reflective output includes memberList, which prints each member through that
        // member's own toString.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public Integer getCurrentUserLeaderFlag() {
        return currentUserLeaderFlag;
    }

    public void setCurrentUserLeaderFlag(Integer currentUserLeaderFlag) {
        this.currentUserLeaderFlag = currentUserLeaderFlag;
    }

    public List<ActivityTeamMemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<ActivityTeamMemberInfo> memberList) {
        this.memberList = memberList;
    }


    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
