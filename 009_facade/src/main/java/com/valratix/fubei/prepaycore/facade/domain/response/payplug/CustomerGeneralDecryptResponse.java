/*
 * Serializable result of a customer decryption call, carrying the customer's phone number and
 * union ID back to the caller.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * 顾客通用解密返回
 */
@Data
public class CustomerGeneralDecryptResponse implements Serializable {

    private static final long serialVersionUID = -2352570247894174943L;

    /**
     * 顾客手机号
     */
    private String phone;

    /**
     * 联合ID
     */
    private String fubeiUnionId;

}
