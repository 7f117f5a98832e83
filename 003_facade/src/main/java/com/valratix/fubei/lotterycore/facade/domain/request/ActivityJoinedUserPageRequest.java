package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 活动已参与用户分页查询请求
 * (named by ActivityJoinedUserService.getJoinedUserInfoList; no caller in the project reads a field of it, so it declares none)
 */
public class ActivityJoinedUserPageRequest implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written under the old one.
     */
    private static final long serialVersionUID = -1153816635636455747L;

    /**
     * Reflection lists any field added later without edits here.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
