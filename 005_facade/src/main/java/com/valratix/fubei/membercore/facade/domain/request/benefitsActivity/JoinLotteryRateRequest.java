package com.valratix.fubei.membercore.facade.domain.request.benefitsActivity;

import lombok.Data;

import java.io.Serializable;

/**
 * 随机区间和对应金额
 * (named by JoinLotteryRequest.rateList; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class JoinLotteryRateRequest implements Serializable {

    /**
     * Kept fixed, so fields added later stay compatible with serialized instances.
     */
    private static final long serialVersionUID = -7765111045688320855L;
}
