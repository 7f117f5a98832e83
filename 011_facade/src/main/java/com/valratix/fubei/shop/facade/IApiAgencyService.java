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
     * @param payCompanyId
     * @param agencyId
     */
    ResultModel createQRCode(HttpServletResponse response, String payCompanyId, String agencyId, String superiorMerchantId);

    /**
     * Looks up a single agency record by its agency id.
     */
    FbsAgency findOneByAgencyId(String agencyId);

    /**
     * Returns one page of commission rows for the agency; the pay company id narrows the rows and
     * page and size select the page.
     */
    Page<AgencyCommissionResult> findAllByAgencyId(String payCompanyId, String agencyId, Integer page, Integer pageSize);

    /**
     * Reports whether the mobile number is already in use, with the pay company id as context for
     * the check.
     */
    Boolean isExistPhone(String agencyMobile, String payCompanyId);

    String findMobileByAgencyId(String agencyId);

    /**
     * Updates the agency's bank details and sets its remittance channel.
     */
    Boolean updateOneAgencyForBank(String agencyId, Integer remittanceChannel, String remittanceBank, String remittanceBankCardNo, String remittanceBankCardUsername);

    /**
     * 需传入type（这里type的意思是，1为修改支付宝账号）
     *
     * @param alipayAccount
     * @return
     */
    Boolean updateOneAgencyForAliPay(String agencyId, Integer remittanceChannel, String alipayAccount);

    /**
     * Checks for an agency name under one pay company, so the same name may exist under another
     * company.
     */
    Boolean isExistAgencyName(String agencyName, String payCompanyId);

    Boolean deleteAgency(String agencyId);

    Boolean insertAgency(FbsAgency fbsAgency);

    /**
     * Changes the count of activation codes for the given agent.
     */
    Boolean updateActiveCodeNum(String agencyId);

    ResultModel applyAgencyNew(NewApplyAgencyFrom from);

    ResultModel AgencyBindCard(AgencyBindCardFrom from);

    ResultModel bankInfo(AgencyBankInfoFrom from);

    ResultModel withdrawFee(String payCompanyId, String agencyId);

    ResultModel agencyDetail(String payCompanyId, UserLoginInfo loginInfo);

    /**
     * Adds day date1's commission balance to the day balance stored for date2 (today and yesterday).
     */
    BigDecimal getAgencyBlance(String agencyId, int date1, int date2);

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
