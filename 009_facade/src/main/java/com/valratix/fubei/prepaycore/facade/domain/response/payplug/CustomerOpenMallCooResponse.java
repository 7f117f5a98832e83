package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

/**
 * 是否开启商家会员返回
 */
@Data
@Builder
public class CustomerOpenMallCooResponse implements Serializable {


    /**
     * 序列化版本
     */
    private static final long serialVersionUID = -2675932950724297944L;

    /**
     * 是否开启商家会员
     */
    private boolean hasMallCooMember;

    /**
     * 商家会员userId
     */
    private String mallCooMemberUserId;
}
