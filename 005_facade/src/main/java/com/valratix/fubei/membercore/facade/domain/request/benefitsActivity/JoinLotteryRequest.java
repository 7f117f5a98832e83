/*
 * Configures a shake lottery: randomMin and randomMax bound the random draw, and rateList holds
 * JoinLotteryRateRequest entries that, per the field comment, pair intervals with amounts.
 */
package com.valratix.fubei.membercore.facade.domain.request.benefitsActivity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 摇一摇抽奖
 *
 */
@Data
public class JoinLotteryRequest implements Serializable {

    private static final long serialVersionUID = -5625183640333974425L;

    /**
     * 随机数下限
     */
    private Integer randomMin;
    /**
     * 随机数上限
     */
    private Integer randomMax;
    /**
     * 随机区间和对应金额
     */
    private List<JoinLotteryRateRequest> rateList;
}
