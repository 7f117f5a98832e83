/*
 * Lists the organizations tied to a prepay card account, together with a flag telling whether its
 * permissions have changed. Both fields are wrapper types, so either can be null when the producer
 * leaves it unset.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.permission;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardAccountOrgResponse implements Serializable {
    private static final long serialVersionUID = 8531493759785641660L;

    /**
     * 机构列表
     */
    private List<PrepayCardAccountOrgDetailResponse> orgList;

    /**
     * 权限状态 true：正常 false：有权限变更
     */
    private Boolean permissionStatus;

    @Override
    public String toString() {
        // The nested list is printed through its own toString, which calls each element's
        // toString.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
