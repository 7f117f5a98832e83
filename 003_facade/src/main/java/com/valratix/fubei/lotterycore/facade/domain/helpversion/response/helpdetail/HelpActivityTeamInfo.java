/*
 * Serializable view of one team: its id, an integer flag about the current user, and a list of
 * member objects. The setter stores the list reference it is given and the getter returns that
 * same reference. A caller that later changes the list it passed in, or the one it got back,
 * therefore changes this object too. toString reflects over all three fields, so the member list
 * is printed through each element's own toString.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response.helpdetail;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 助力抽奖活动助力队伍基本信息
 */
public class HelpActivityTeamInfo implements Serializable {
    private static final long serialVersionUID = 3559108712321737600L;

    private String teamId;

    /**
     * Boxed Integer, so null means the flag was never set; the code itself gives no meaning to
     * particular values.
     */
    private Integer currentUserLeaderFlag;

    private List<HelpActivityTeamMemberInfo> memberList;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public Integer getCurrentUserLeaderFlag() {
        return currentUserLeaderFlag;
    }

    public void setCurrentUserLeaderFlag(Integer currentUserLeaderFlag) {
        this.currentUserLeaderFlag = currentUserLeaderFlag;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public List<HelpActivityTeamMemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<HelpActivityTeamMemberInfo> memberList) {
        this.memberList = memberList;
    }
}
