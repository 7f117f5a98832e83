/*
 * Serializable bean of account, institution and scenario codes, with accessors and value methods
 * generated by Lombok's @Data.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.wallet;

import lombok.Data;

import java.io.Serializable;

@Data
public class SilentRegisterRequest implements Serializable {

    /**
     * Pins the serialization version.
     */
    private static final long serialVersionUID = 5587957668321277616L;

    /** 客户账号*/
    private String cstAccNo;

    /** 业务机构号*/
    private String insNo;

    /** 业务场景ID：P002：预付卡红包*/
    private String bsnScnId;
}
