/*
 * Handles back-office work on agency records: paged search, single lookup with derived rates,
 * editing, and review. updateAgency and reviewedAgency run the same sequence. They load the agency
 * and require the requested pay company to match its own, then load that pay company and round all
 * six requested rates to five decimals, writing them back into the form. They reject negative
 * rates when isBankWitness is nonzero, and require each channel's three split rates to equal the
 * pay company's derived rate. Only then do they stamp updateTime and persist. Every public method
 * catches exceptions, logs them, and returns ResultModel.serverError instead of throwing.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.Md5;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsUserAgwebLoginMapperExt;
import com.valratix.fubei.shop.dao.FbsUserLoginMapperExt;
import com.valratix.fubei.shop.dao.FbsUserMapperExt;
import com.valratix.fubei.shop.facade.IApiSmsService;
import com.valratix.fubei.shop.facade.IPyGencyManageService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsAgencyExt;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyReviewedFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencySearchFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyUpdateFrom;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.util.HashMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PyGencyManageService implements IPyGencyManageService {
    private static Logger logger = LoggerFactory.getLogger(PyGencyManageService.class);

    @Resource
    private FbsAgencyMapperExt fbsAgencyMapperExt; //代理信息接口

    @Resource
    private FbsPayCompanyMapperExt fbsPayCompanyMapperExt;

    @Resource
    private FbsUserMapperExt fbsUserMapperExt; //user

    @Resource
    private FbsUserLoginMapperExt fbsUserLoginMapperExt;

    @Resource
    private IApiSmsService apiSmsService; //短信

    @Resource
    private FbsMerchantMapperExt merchantMapperExt; // 商户

    @Resource
    private FbsUserAgwebLoginMapperExt userAgwebLoginMapperExt;


    /**
     * 系统总管
     * 代理商搜索
     * @param from
     * @param page
     * @param pageSize
     * @return
     */
    @Override
    public ResultModel<HashMap<String, Object>> searchAgency(FbsAgencySearchFrom from, Integer page, Integer pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();

        try {
            // PageHelper.startPage binds paging to the next query on this thread, so it must come
            // directly before selectOne; the returned Page also carries the total row count used
            // for count.
            PageHelper.startPage(page, pageSize);
            Page<FbsAgency> fbsAgencyList = fbsAgencyMapperExt.selectOne(from);

            //这里要对扣率数据做一下自动截取
            for (FbsAgency fbsAgency : fbsAgencyList) {
                // Rates are rounded half-up to five decimals for display, e.g. 0.0038456 becomes
                // 0.00385; a null rate on any row throws, and the whole page then comes back as
                // serverError.
                fbsAgency.setPayCompanyCommissionRate(fbsAgency.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP));
                fbsAgency.setAgencyCommissionRate(fbsAgency.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP));
            }

            // The count is the total across all pages from the Page, not the size of this page.
            hashMap.put("fbsAgencyList", fbsAgencyList);
            hashMap.put("count", fbsAgencyList.getTotal());

            return ResultModel.success(hashMap);
        } catch (Exception e) {
            logger.error("PyGencyManageService.searchAgency异常, FbsAgencySearchFrom = {}, msg = {}", JSON.toJSONString(from), e);
            return ResultModel.serverError();
        }
    }

    /**
     * 系统总管
     * 获取代理商信息
     * @param agencyId
     * @return
     */
    @Override
    public ResultModel<FbsAgencyExt> getFbsAgency(String agencyId) {
        try {
            FbsAgencyExt agency = fbsAgencyMapperExt.selectByAgencyId(agencyId);
            if (agency == null)
                return ResultModel.commonError("不存在此代理商");

            // An agency whose pay company is missing or has status 0 is reported as an error even
            // though the agency row itself exists.
            FbsPayCompany payCompany = fbsPayCompanyMapperExt.selectByPrimaryKey(agency.getPayCompanyId());
            if (payCompany == null || payCompany.getStatus() == 0)
                return ResultModel.commonError("支付公司不存在");

            // 计算下发费率
            agency.setTotalRate(BigDecimalUtil.subtract(payCompany.getWxTotalRate(), payCompany.getLpCostRate()).setScale(5, BigDecimal.ROUND_HALF_UP));
            // Both derived rates come from BigDecimalUtil.subtract on a pair of pay-company
            // fields, rounded to five decimals; updateAgency and reviewedAgency compare the summed
            // split rates against the same pairs.
            agency.setBestpayTotalRate(BigDecimalUtil.subtract(payCompany.getBestpayTotalRate(), payCompany.getBestpayLpCostRate()).setScale(5, BigDecimal.ROUND_HALF_UP));

            return ResultModel.success(agency);
        } catch (Exception e) {
            logger.error("PyGencyManageService.getFbsAgency异常, agencyId = {}, msg = {}", agencyId, e);
            return ResultModel.serverError();
        }
    }

    /**
     * 系统总管
     * 修改代理商信息
     * @param from
     * @return
     */
    @Override
    public ResultModel updateAgency(FbsAgencyUpdateFrom from) {
        try {
            String payCompanyId = from.getPayCompanyId();
            String agencyId = from.getAgencyId();

            // 查询通道不能动
            FbsAgency agency = fbsAgencyMapperExt.selectByPrimaryKey(agencyId);
            // The request must name the agency's current pay company, so an unknown agency or a
            // different company is rejected and the agency cannot be moved to another company
            // here.
            if (agency == null || !agency.getPayCompanyId().equals(payCompanyId))
                return ResultModel.commonError("代理商信息错误");

            // Only existence is checked here; unlike getFbsAgency and reviewedAgency, a pay
            // company with status 0 is not rejected.
            FbsPayCompany payCompany = fbsPayCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null)
                return ResultModel.commonError("支付公司不存在");

            // 校验代理商费率存在负数情况
            BigDecimal payCompanyCommissionRate = from.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            // Each rate is rounded and written back into the form, so the values later persisted
            // are the ones validated below; a null rate throws and ends in serverError.
            from.setPayCompanyCommissionRate(payCompanyCommissionRate);

            BigDecimal agencyCommissionRate = from.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setAgencyCommissionRate(agencyCommissionRate);

            BigDecimal merchantProfitsRate = from.getMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setMerchantProfitsRate(merchantProfitsRate);

            BigDecimal bestpayPayCompanyCommissionRate = from.getBestpayPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setBestpayPayCompanyCommissionRate(bestpayPayCompanyCommissionRate);

            BigDecimal bestpayAgencyCommissionRate = from.getBestpayAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setBestpayAgencyCommissionRate(bestpayAgencyCommissionRate);

            BigDecimal bestpayMerchantProfitsRate = from.getBestpayMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setBestpayMerchantProfitsRate(bestpayMerchantProfitsRate);

            // A null isBankWitness counts as 0, and with 0 the negative-value checks below are
            // skipped, so negative splits pass as long as the sums match.
            Integer isBankWitness = payCompany.getIsBankWitness() == null ? 0 : payCompany.getIsBankWitness();
            // 非分润结算模式需要验证。比如银行见证模式
            if (isBankWitness != 0 && (payCompanyCommissionRate.compareTo(BigDecimal.ZERO) < 0 || agencyCommissionRate.compareTo(BigDecimal.ZERO) < 0 || merchantProfitsRate.compareTo(BigDecimal.ZERO) < 0))
                return ResultModel.commonError("费率不能负值");

            if (isBankWitness != 0 && (bestpayPayCompanyCommissionRate.compareTo(BigDecimal.ZERO) < 0 || bestpayAgencyCommissionRate.compareTo(BigDecimal.ZERO) < 0 || bestpayMerchantProfitsRate.compareTo(BigDecimal.ZERO) < 0))
                return ResultModel.commonError("翼支付 费率不能负值");

            // 判断代理商相关费率是否正确
            BigDecimal first = BigDecimalUtil.subtract(payCompany.getWxTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP), payCompany.getLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP)).setScale(5, BigDecimal.ROUND_HALF_UP);
            // compareTo ignores scale, so 0.00370 and 0.0037 match; if first is 0.00370, splits
            // 0.00100 + 0.00200 + 0.00070 pass and 0.00100 + 0.00200 + 0.00060 fail.
            BigDecimal second = payCompanyCommissionRate.add(agencyCommissionRate).add(merchantProfitsRate);
            if (first.compareTo(second) != 0)
                return ResultModel.commonError("费率不一致");

            // The Bestpay channel must meet the same equality using its own total and cost rate
            // fields.
            first = BigDecimalUtil.subtract(payCompany.getBestpayTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP), payCompany.getBestpayLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP)).setScale(5, BigDecimal.ROUND_HALF_UP);
            second = bestpayPayCompanyCommissionRate.add(bestpayAgencyCommissionRate).add(bestpayMerchantProfitsRate);
            if (first.compareTo(second) != 0)
                return ResultModel.commonError("翼支付相关费率不一致");

            from.setUpdateTime(DateUtil.getNow());

            Integer val = fbsAgencyMapperExt.updateInfo(from);
            // A zero row count stops here, before any merchant rate or password change is made.
            if (val == 0)
                return ResultModel.commonError("修改失败");

            // 代理商费率有变动时, 清零商户费率
            if (agencyCommissionRate.compareTo(agency.getAgencyCommissionRate()) != 0)
                merchantMapperExt.setMchCommissionRateByAgencyId(agencyId, BigDecimal.ZERO);

            // agency still holds the rates loaded before updateInfo, so these comparisons see the
            // old values; each channel's merchant rates are reset to zero independently of the
            // other.
            if (bestpayAgencyCommissionRate.compareTo(agency.getBestpayAgencyCommissionRate()) != 0)
                merchantMapperExt.setBestMchCommissionRateByAgencyId(agencyId, BigDecimal.ZERO);

            // A blank password changes only the agency data; the password update and login removal
            // below run only when a new password is supplied.
            if (StringUtils.isBlank(from.getPassword()))
                return ResultModel.success("修改成功");

            // The form's password is replaced by the Md5.digest32Lower result before it is passed
            // to updatePasswordByAgencyId.
            from.setPassword(Md5.digest32Lower(from.getPassword()));

            int num = fbsUserMapperExt.updatePasswordByAgencyId(from);
            if (num < 1)
                return ResultModel.commonError("修改失败");

            // These two calls run only after at least one user row was updated, and both are keyed
            // by the form's username and the pay company.
            fbsUserLoginMapperExt.deleteByUsername(from.getUsername(), payCompanyId);// 删除登陆信息
            userAgwebLoginMapperExt.outLogin(from.getUsername(), agencyId, payCompanyId);// 强制退出
            return ResultModel.success("修改成功");
        } catch (Exception ex) {
            logger.error("修改代理商异常, FbsAgencyUpdateFrom = {}, ex = {}", JSON.toJSONString(from), ExceptionUtils.getStackTrace(ex));
            return ResultModel.serverError();
        }
    }

    /**
     * 审核代理商信息
     * @param from
     * @return
     */
    @Override
    public ResultModel<Boolean> reviewedAgency(FbsAgencyReviewedFrom from) {
        // Holds the SMS template parameters; only the company name under key name is added.
        HashMap<String, Object> param = new HashMap<>(); //发送短信用的

        try {
            String agencyId = from.getAgencyId();
            FbsAgency agency = fbsAgencyMapperExt.selectByPrimaryKey(agencyId);
            // Same agency and pay-company match as updateAgency, but here a pay company with
            // status 0 is rejected too.
            if (agency == null || !agency.getPayCompanyId().equals(from.getPayCompanyId()))
                return ResultModel.commonError("代理商信息错误");

            // 校验支付公司状态
            FbsPayCompany payCompany = fbsPayCompanyMapperExt.selectByPrimaryKey(from.getPayCompanyId());
            if (payCompany == null || payCompany.getStatus() == 0)
                return ResultModel.commonError("支付公司不存在");

            // 校验代理商费率存在负数情况
            BigDecimal payCompanyCommissionRate = from.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            // Rates are rounded, written back and validated exactly as in updateAgency, so the
            // form handed to updateStatusByAgencyId carries the checked values.
            from.setPayCompanyCommissionRate(payCompanyCommissionRate);

            BigDecimal agencyCommissionRate = from.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setAgencyCommissionRate(agencyCommissionRate);

            BigDecimal merchantProfitsRate = from.getMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setMerchantProfitsRate(merchantProfitsRate);

            BigDecimal bestpayPayCompanyCommissionRate = from.getBestpayPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setBestpayPayCompanyCommissionRate(bestpayPayCompanyCommissionRate);

            BigDecimal bestpayAgencyCommissionRate = from.getBestpayAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setBestpayAgencyCommissionRate(bestpayAgencyCommissionRate);

            BigDecimal bestpayMerchantProfitsRate = from.getBestpayMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
            from.setBestpayMerchantProfitsRate(bestpayMerchantProfitsRate);

            // Same rule as updateAgency: null counts as 0, which disables the negative-value
            // checks.
            Integer isBankWitness = payCompany.getIsBankWitness() == null ? 0 : payCompany.getIsBankWitness();
            // 非分润结算模式需要验证。比如银行见证模式
            if (isBankWitness != 0 && (payCompanyCommissionRate.compareTo(BigDecimal.ZERO) < 0 || agencyCommissionRate.compareTo(BigDecimal.ZERO) < 0 || merchantProfitsRate.compareTo(BigDecimal.ZERO) < 0))
                return ResultModel.commonError("费率不能负值");

            if (isBankWitness != 0 && (bestpayPayCompanyCommissionRate.compareTo(BigDecimal.ZERO) < 0 || bestpayAgencyCommissionRate.compareTo(BigDecimal.ZERO) < 0 || bestpayMerchantProfitsRate.compareTo(BigDecimal.ZERO) < 0))
                return ResultModel.commonError("翼支付 费率不能负值");

            // 判断代理商相关费率是否正确
            BigDecimal first = BigDecimalUtil.subtract(payCompany.getWxTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP), payCompany.getLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP)).setScale(5, BigDecimal.ROUND_HALF_UP);
            // Each channel's three splits must equal the pay company's derived rate exactly after
            // rounding, or the review is refused.
            BigDecimal second = payCompanyCommissionRate.add(agencyCommissionRate).add(merchantProfitsRate);
            if (first.compareTo(second) != 0)
                return ResultModel.commonError("费率不一致");

            first = BigDecimalUtil.subtract(payCompany.getBestpayTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP), payCompany.getBestpayLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP)).setScale(5, BigDecimal.ROUND_HALF_UP);
            second = bestpayPayCompanyCommissionRate.add(bestpayAgencyCommissionRate).add(bestpayMerchantProfitsRate);
            if (first.compareTo(second) != 0)
                return ResultModel.commonError("翼支付相关费率不一致");

            from.setUpdateTime(DateUtil.getNow());

            // 更新审核状态
            Integer val = fbsAgencyMapperExt.updateStatusByAgencyId(from);
            // Fewer than one updated row ends the review here, so no SMS is sent.
            if (val < 1)
                return ResultModel.commonError("更新失败");

            //发送短信通知
            param.put("name", fbsAgencyMapperExt.selectCompanyNameByAgencyId(from.getAgencyId()));
            try {
                // The inner catch swallows SMS failures, so a review whose status update succeeded
                // still returns true.
                apiSmsService.sendAgencyCheckSms("快付小店", fbsAgencyMapperExt.findMobileByAgencyId(from.getAgencyId()), param);
            } catch (Exception e) {
                //忽略
            }

            return ResultModel.success(true);
        } catch (Exception ex) {
            logger.error("审核异常, FbsAgencyUpdateFrom = {}, msg = {}", JSON.toJSONString(from), ExceptionUtils.getStackTrace(ex));
            return ResultModel.serverError();
        }
    }
}
