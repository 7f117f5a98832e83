/*
 * Carries a sub-wallet token, a wallet account, a currency code and scenario codes as a
 * serializable bean, with accessors and value methods generated by Lombok's @Data.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.wallet;

import lombok.Data;

import java.io.Serializable;

@Data
public class SignedWalletRequest implements Serializable {

    /**
     * Fixed stream version for Java serialization.
     */
    private static final long serialVersionUID = -4125683811298350603L;

    /** 子钱包标识Token发二维码时获取*/
    private String subWalletToken;

    /** 客户钱包账号绑定时调用钱包定额消费或指定订单核销获取或直接上送*/
    private String cstAccNo;

    /** 币种：156-人民币*/
    private String ctfnMod;

    /** 蚂蚁金融服务ID（即支付宝用户ID）*/
    private String ahnId;

    /** 业务机构号*/
    private String insNo;

    /** 业务场景ID P001：数字货币红包 P002：预付卡红包*/
    private String bsnScnId;

}
