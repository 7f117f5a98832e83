/*
 * Carries the outcome of checking a prepay card's old payment password as a single integer code,
 * which stays null until set because the field is a wrapper type.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.paypassword;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 校验旧密码返回值
 */
@Data
public class PrepayOldPassWordVerifyResponse implements Serializable {

    /**
     * 校验结果 1：成功 2：失败 3：锁定
     */
    private Integer verifyResult;

    @Override
    public String toString() {
        // The short prefix style prints the simple class name followed by the field, as
        // PrepayOldPassWordVerifyResponse[verifyResult=1].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
