/*
 * Stored-value rebate settings: an integer multiplier from stored amount to points, and critIndex
 * choosing payout, 0 for the whole amount or 1 for a random amount.
 */
package com.valratix.fubei.membercore.facade.domain.request.benefitsActivity;

import lombok.Data;

import java.io.Serializable;

/**
 * 储值返利
 *
 */
@Data
public class PayBenefitsRequest implements Serializable {

    private static final long serialVersionUID = 2591022171662928922L;

    /**
     * 用户储值金额换积分倍率
     */
    private Integer exchangeRate;

    /**
     * 发放方式（0:整笔金额 1:1-12位随机金额）
     */
    private Integer critIndex;
}
