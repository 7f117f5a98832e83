/*
 * Serializable Lombok bean for a claim result; its record id, amount, crit flag and pay index are
 * boxed types and stay null until set.
 */
package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 任务领取结果
 */
@Data
public class BenefitsGetResponse implements Serializable {
    private static final long serialVersionUID = 1563070386204856796L;

    /**
     * 权益领取纪录id
     */
    private String integralBenefitsId;

    /**
     * 领取积分数
     */
    private Integer integralNum;

    /**
     * 是否暴击
     */
    private Boolean crit;

    /**
     * 下一次支付满减
     */
    private Integer payIndex;
}
