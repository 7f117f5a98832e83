/*
 * Serializable response bean that reports whether a prepaid card's password has been changed and
 * the time of the last change, held as an Integer rather than a date type.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PayPlugPrepayCardInfoQueryResponse implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances compatible across builds; changing it
     * stops older serialized data from being read back.
     */
    private static final long serialVersionUID = -401118151891152212L;

    /**
     * 是否修改过密码
     */
    private Boolean isUpdatePassword;

    /**
     * 上一次修改密码时间
     */
    private Integer lastUpdatePasswordTime;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
