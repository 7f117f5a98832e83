package com.valratix.fubei.lotterycore.facade.domain.response.detail;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 活动队伍成员信息
 * (named by ActivityTeamInfo.memberList; no caller in the project reads a field of it, so it declares none)
 */
public class ActivityTeamMemberInfo implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = 5668453063152357767L;

    /**
     * Reflection lists any field added later, no edit needed.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
