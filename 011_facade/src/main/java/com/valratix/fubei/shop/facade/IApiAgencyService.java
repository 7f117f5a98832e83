package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.from.AgencyBankInfoFrom;
import com.valratix.fubei.shop.model.from.AgencyBindCardFrom;
import com.valratix.fubei.shop.model.from.NewApplyAgencyFrom;
import com.valratix.fubei.shop.model.from.OutLoginFrom;
import com.valratix.fubei.shop.model.result.AgencyCommissionResult;
import com.valratix.fubei.shop.model.result.UserLoginInfo;
import com.github.pagehelper.Page;

import java.math.BigDecimal;

import javax.servlet.http.HttpServletResponse;

/**
 * Agency的Service接口
 *
 */
public interface IApiAgencyService {

    /**
     * 标识
     *
     * @return
     */
    String getAgIdenCode();

    /**
     * 获取二维码
     *
     * @param response
     * @param agencyId
     * @param payCompanyId
     */
    ResultModel createQRCode(HttpServletResponse response, String agencyId, String payCompanyId, String url);

    /**
     * Looks up a single agency record by its agency id.
     */
    FbsAgency findOneByAgencyId(String agencyId);

    /**
     * Returns one page of commission rows for the agency; the merchant id narrows the rows and
     * page and size select the page.
     */
    Page<AgencyCommissionResult> findAllByAgencyId(String agencyId, String mchId, Integer page, Integer size);

    /**
     * Reports whether the mobile number is already in use, with the agency id given as context for
     * the check.
     */
    Boolean isExistPhone(String mobile, String agencyId);

    String findMobileByAgencyId(String agencyId);

    /**
     * Updates the agency's bank details; type selects which kind of update is made.
     */
    Boolean updateOneAgencyForBank(String agencyId, Integer type, String bankName, String bankCard, String bankBranch);

    /**
     * 需传入type（这里type的意思是，1为修改支付宝账号）
     *
     * @param param
     * @return
     */
    Boolean updateOneAgencyForAliPay(String agencyId, Integer type, String param);

    /**
     * Checks for an agency name under one pay company, so the same name may exist under another
     * company.
     */
    Boolean isExistAgencyName(String orgName, String pyCompanyId);

    Boolean deleteAgency(String agencyId);

    Boolean insertAgency(FbsAgency agency);

    /**
     * Changes the count of activation codes for the given agent.
     */
    Boolean updateActiveCodeNum(String agentId);

    ResultModel applyAgencyNew(NewApplyAgencyFrom from);

    ResultModel AgencyBindCard(AgencyBindCardFrom from);

    ResultModel bankInfo(AgencyBankInfoFrom from);

    ResultModel withdrawFee(String remark, String fee);

    ResultModel agencyDetail(String username, UserLoginInfo info);

    /**
     * The balance is asked for one year and month, so the caller passes both parts of that period.
     */
    BigDecimal getAgencyBlance(String agencyId, int year, int month);

    /**
     * 退出登录
     *
     * @param from
     * @return
     */
    Boolean outLogin(OutLoginFrom from);

    /**
     * 商家退出登录
     *
     * @param from
     * @return
     */
    Boolean merchantOutLogin(OutLoginFrom from);
}
