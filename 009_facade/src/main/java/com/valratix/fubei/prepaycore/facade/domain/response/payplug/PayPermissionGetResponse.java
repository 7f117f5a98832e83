/*
 * Carries a permission lookup result as three integers, card permission, digital RMB permission
 * and usable card count, as a serializable bean whose accessors and field-by-field equality come
 * from Lombok.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 
 * 皮兔查询权限 
 */
@Getter
@Setter
@EqualsAndHashCode
public class PayPermissionGetResponse implements Serializable{
	
    /**
     * A fixed value keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 3128877220552457862L;
    
    /**
     * 0、无预付卡；1、无权限；2、有权限
     */
    private Integer cardPermission;
    /*** 数字人民币权限 */
    private Integer dcepPermission;
    
    /**
     * 可用预付卡数量
     */
    private Integer cardTotal;
    
    @Override
    public String toString() {
        // Reflection prints every instance field but skips the static one, e.g.
        // PayPermissionGetResponse[cardPermission=2,dcepPermission=<null>,cardTotal=3].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
