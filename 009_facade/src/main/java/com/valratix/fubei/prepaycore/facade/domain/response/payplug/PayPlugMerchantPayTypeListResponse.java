/*
 * Gathers what a merchant's store offers at payment time: a countdown length, three permission
 * flags, a quick prepay card option, the pay type list, two card counts, the prepay card list and
 * the digital RMB sub-wallets. Lombok supplies the accessors, and equality compares every field,
 * with lists compared element by element in order.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 
 * 商户支付方式列表 
 */
@Getter
@Setter
@EqualsAndHashCode
public class PayPlugMerchantPayTypeListResponse implements Serializable{
	
    private static final long serialVersionUID = 1110646084763201774L;
    
    private Integer merchantId;
    
    private Integer storeId;
    /**
     * 倒计时时长 
     */
    private Integer countdownTime;
    
    /*** 内购卡权限 */
    private Integer blocPrepayCardPermission;

    /*** 预付卡权限 */
    private Integer prepayCardPermission;
    /*** 数字人民币权限 */
    private Integer dcepPermission;
    
    /**
     * 预付卡快捷支付
     */
    private PayPlugPayTypeResponse prepayCardPay;
    /**
     * 支付方式
     */
    private List<PayPlugPayTypeResponse> payTypeList;
    
    /**
     * 预付卡总数量
     */
    private Integer prepayCardTotal;
    /**
     * 可用预付卡数目
     */
    private Integer canUsePrepayCardTotal;
    
    
    /**
     * 预付卡列表
     */
    private List<PayPlugPrepayCardResponse> prepayCardList;
    /**
     *  子钱包 
     */
    private List<PayPlugDcepSubWalletResponse> dcepList;
    
    
    @Override
    public String toString() {
        // Lists print through their own toString, so each nested element shows in its own class's
        // format, for example a sub-wallet appears in the short-prefix style its class defines.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
