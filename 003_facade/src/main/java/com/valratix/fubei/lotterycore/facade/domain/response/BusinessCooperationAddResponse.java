/*
 * Returns the id of a newly added business cooperation as a string. The value is set and read
 * without checks, so it may be null. toString prints it by reflection, as
 * BusinessCooperationAddResponse[cooperationId=...].
 */
package com.valratix.fubei.lotterycore.facade.domain.response;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class BusinessCooperationAddResponse implements Serializable {

    private static final long serialVersionUID = 1180004293141957175L;

    private String            cooperationId;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getCooperationId() {
        return cooperationId;
    }

    public void setCooperationId(String cooperationId) {
        this.cooperationId = cooperationId;
    }
}
