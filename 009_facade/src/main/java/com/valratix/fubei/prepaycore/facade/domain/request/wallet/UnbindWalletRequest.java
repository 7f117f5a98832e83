/*
 * Serializable bean pairing a sub-wallet token with a scenario code, with accessors, equals,
 * hashCode and toString generated by Lombok's @Data.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.wallet;

import lombok.Data;

import java.io.Serializable;

@Data
public class UnbindWalletRequest implements Serializable {

    /**
     * Pins the serialization version.
     */
    private static final long serialVersionUID = 3423815887629256879L;

    /** 子钱包标识Token  发送红包时获取 */
    private String subWalletToken;

    /** 业务场景ID P001:数字货币红包  P002:预付卡红包*/
    private String bsnScnId;
}
