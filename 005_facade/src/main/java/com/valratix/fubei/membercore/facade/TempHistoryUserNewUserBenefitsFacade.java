package com.valratix.fubei.membercore.facade;

import com.valratix.fubei.membercore.facade.domain.request.TempHistoryUserNewUserBenefitsRequest;

/**
 * 描述:历史会员过渡
 */
public interface TempHistoryUserNewUserBenefitsFacade {

    /**
     * 保存历史用户新人权益
     *
     * @param request 入参
     * @return 是否成功
     */
    Boolean save(TempHistoryUserNewUserBenefitsRequest request);
}
