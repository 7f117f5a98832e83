/*
 * Serializable password-check outcome: a pass flag and the failure count.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * Because isPass is a wrapper Boolean, Lombok names its accessors getIsPass and setIsPass.
 */
@Data
public class CustomerPasswordCheckResponse implements Serializable {
    private static final long serialVersionUID = -7131457843919981692L;

    //是否通过
    private Boolean isPass;

    //失败次数
    private Integer failTimes;

}
