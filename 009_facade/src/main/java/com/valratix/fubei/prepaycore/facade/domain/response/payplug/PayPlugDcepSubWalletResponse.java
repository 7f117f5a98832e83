/*
 * Describes one digital RMB sub-wallet for display by its id, bank icon, display name and phone
 * tail. It is a serializable bean whose getters, setters, equals and hashCode Lombok generates
 * from these four fields.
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
 * 数字人民币子钱包 
 */
@Getter
@Setter
@EqualsAndHashCode
public class PayPlugDcepSubWalletResponse implements Serializable{
	
    private static final long serialVersionUID = -9154650917739361087L;
    
    /*** 子钱包id */
    private Long subWalletId;
    /*** 银行卡图标 */
    private String bankIcon;
    /*** 子钱包显示名称 */
    private String subWalletName;
    /**
     * 手机号尾号
     */
    private String tailPhone;
    
    
    @Override
    public String toString() {
        // Unset fields print as <null>, for example
        // PayPlugDcepSubWalletResponse[subWalletId=5,bankIcon=<null>,subWalletName=<null>,tailPhone=<null>].
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
