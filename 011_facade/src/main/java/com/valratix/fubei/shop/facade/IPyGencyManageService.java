/*
 * Declares a pay company's agency management: a paged search, loading one agency's extended
 * record, updating it, and reviewing it, each returning a ResultModel.
 */
package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsAgencyExt;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyReviewedFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencySearchFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyUpdateFrom;

import java.util.HashMap;

public interface IPyGencyManageService {

    /**
     * 查询该供应商下的代理商
     *
     * @param from
     * @return
     */
    ResultModel<HashMap<String, Object>> searchAgency(FbsAgencySearchFrom from, Integer page, Integer pageSize);

    ResultModel<FbsAgencyExt> getFbsAgency(String agencyId);

    ResultModel updateAgency(FbsAgencyUpdateFrom from);

    /**
     * The review outcome comes back as a Boolean inside the result.
     */
    ResultModel<Boolean> reviewedAgency(FbsAgencyReviewedFrom from);
}
