/*
 * Holds the shared pre-checks for open-API requests on pay companies, merchants and agencies, plus
 * a builder for merchant withdrawal records. Each public check passes a type code to a private
 * basic method: 1 for order placement, 2 for query, 3 for withdrawal. The basic method runs the
 * common checks first, then the type-specific ones. It returns the first failing ResultModel, or
 * ResultModel.success("") if every check passes. Only the merchant check reads the database; the
 * other checks work only on the objects passed in. createMerchantWithdrawHistory builds a record
 * but does not store it.
 */
package com.valratix.fubei.shop.service.openapi;

import com.valratix.fubei.shop.common.enums.WithdrawType;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.zjjz.ZjjzUtil;
import com.valratix.fubei.shop.dao.FbsMerchantOpenapiMapperExt;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawHistory;
import com.valratix.fubei.shop.model.FbsPayCompany;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @desc 开放平台通用Service
 */
@Service
public class OpenapiCommonService {

    /**
     * Used only to count a merchant's permission rows for one API method.
     */
    @Resource
    private FbsMerchantOpenapiMapperExt merchantOpenapiMapperExt;

    /**
     * **************************************************检查交易请求**************************************************
     */

    /**
     * 检查支付公司状态是否可用(交易下单)
     *
     * @param isProhibitedTransaction 是否禁止交易 1:数据统计中
     */
    public ResultModel checkPayCompanyStatusByPay(FbsPayCompany payCompany, Integer isProhibitedTransaction) {
        // Type 1 checks the prohibition flag and the payment channel configuration.
        return checkPayCompanyStatusBasic(1, payCompany, isProhibitedTransaction);
    }

    /**
     * 检查支付公司状态是否可用(交易查询)
     */
    public ResultModel checkPayCompanyStatusByQuery(FbsPayCompany payCompany) {
        // The flag is passed as null because type 2 never reads it. Only the existence and
        // bank-witness checks apply.
        return checkPayCompanyStatusBasic(2, payCompany, null);
    }

    /**
     * 检查支付公司状态是否可用(余额提现)
     */
    public ResultModel checkPayCompanyStatusByWithdraw(FbsPayCompany payCompany, Integer isProhibitedTransaction) {
        // For type 3, any non-zero flag blocks the withdrawal.
        return checkPayCompanyStatusBasic(3, payCompany, isProhibitedTransaction);
    }

    /**
     * 检查支付公司状态是否可用基础方法
     * <br/>
     * 检查支付公司是否可用<br/>
     * 检查支付公司是否开通了银行见证权限<br/>
     * 检查支付公司是否被禁止了交易<br/>
     * 检查支付公司支付信息是否配置<br/>
     *
     * @param type 1:交易下单 2:交易查询 3:余额提现
     */
    private ResultModel checkPayCompanyStatusBasic(Integer type, FbsPayCompany payCompany, Integer isProhibitedTransaction) {

        // A status of 0 is treated the same as a missing pay company.
        if (payCompany == null || payCompany.getStatus() == 0) {
            return ResultModel.openapiCommonError("支付公司不存在");
        }
        // A null or 0 bank-witness flag returns a no-auth result before any type-specific check
        // runs.
        if (payCompany.getIsBankWitness() == null || payCompany.getIsBankWitness() == 0) {
            return ResultModel.openapiNoAuth();
        }
        switch (type) {
            case 1:
                // Only the value 1 blocks order placement. For example, a flag of 2 passes here
                // but would block a withdrawal.
                if (isProhibitedTransaction == 1) {
                    return ResultModel.openapiCommonError("数据统计中，暂停交易功能");
                }
                //验证收款通道
                if (StringUtils.isBlank(payCompany.getLpLiquidatorId()) || StringUtils.isBlank(payCompany.getLpStroeId())) {
                    return ResultModel.openapiCommonError("支付公司支付信息未配置");
                }
                break;
            case 3:
                //判断银行清算时间
                if (isProhibitedTransaction != 0) {
                    return ResultModel.openapiCommonError("抱歉, 由于银行结算, 21点后无法提现, 请于次日3点再试。");
                }
            // After its check passes, type 3 falls through into default, which only breaks. Type 2
            // reaches here directly.
            default:
                break;
        }
        // The success payload is an empty string.
        return ResultModel.success("");
    }

    /**
     * **************************************************检查商户请求**************************************************
     */

    /**
     * 检查商户状态是否可用(交易下单)
     */
    public ResultModel checkMerchantStatusByPay(FbsMerchant merchant, String payCompanyId, String method) {
        // merchantSecret is passed as null because only type 3 reads it.
        return checkMerchantStatusBasic(1, merchant, payCompanyId, method, null);
    }

    /**
     * 检查商户状态是否可用(交易查询)
     */
    public ResultModel checkMerchantStatusByQuery(FbsMerchant merchant, String payCompanyId, String method) {
        return checkMerchantStatusBasic(2, merchant, payCompanyId, method, null);
    }

    /**
     * 检查商户状态是否可用(余额提现)
     */
    public ResultModel checkMerchantStatusByWithdraw(FbsMerchant merchant, String payCompanyId, String method, String merchantSecret) {
        // merchantSecret is compared only in the withdrawal branch, where it must not be null.
        return checkMerchantStatusBasic(3, merchant, payCompanyId, method, merchantSecret);
    }

    /**
     * 检查商户是否可用基础方法
     * <br/>
     * 检查商户是否存在 <br/>
     * 检查商户是否完成注册 <br/>
     * 检查商户的secret是否正确<br/>
     * 检查商户是否是本支付公司的商户<br/>
     * 检查商户是否开通了openapi权限<br/>
     * 检查商户是否有某个接口的权限<br/>
     * 检查商户是否被禁止了交易<br/>
     */
    private ResultModel checkMerchantStatusBasic(Integer type, FbsMerchant merchant, String payCompanyId, String method, String merchantSecret) {
        // A status of 0 is treated as a missing merchant.
        if (merchant == null || merchant.getStatus() == 0) {
            return ResultModel.openapiCommonError("商户不存在");
        }
        // Any status other than 0 or 1, such as 2, means registration is not finished.
        if (merchant.getStatus() != 1) {
            return ResultModel.openapiCommonError("商户未完成注册");
        }
        // payCompanyId is the receiver of equals, so it must not be null.
        if (!payCompanyId.equals(merchant.getPayCompanyId())) {
            return ResultModel.openapiCommonError("商户id不匹配");
        }
        // The || short-circuits, so a merchant-level flag of 0 skips the query. Otherwise, zero
        // rows for the merchant and method deny access.
        if (merchant.getIsAllowOpenapi() == 0 || merchantOpenapiMapperExt.checkAuth(merchant.getMerchantId(), method) == 0) {
            return ResultModel.openapiNoAuth("商户暂无接口权限");
        }
        switch (type) {
            case 1:
                //验证商户状态是否可以交易
                if (merchant.getIsProhibitedTransaction() != 0 && merchant.getIsProhibitedTransaction() != 3) {
                    return ResultModel.openapiCommonError("商户存在异常，已被禁止交易，请联系客服处理");
                }
                break;
            case 3:
                //验证商户的secret是否一致（仅在提现方法中验证）
                if (!merchantSecret.equals(merchant.getApiSecret())) {
                    return ResultModel.openapiCommonError("商户secret不正确");
                }
                //判断是否是银行核账
                if (merchant.getIsProhibitedTransaction() == 3){
                    return ResultModel.openapiCommonError("抱歉, 银行核账中，暂停提现。");
                }
                //验证商户状态是否可以交易
                if (merchant.getIsProhibitedTransaction() != 0) {
                    return ResultModel.openapiCommonError("商户存在异常，已被禁止交易，请联系客服处理");
                }
                break;
            default:
                break;
        }
        return ResultModel.success("");
    }

    /**
     * **************************************************检查代理商请求**************************************************
     */

    /**
     * 检查代理商状态是否可用(交易下单)
     */
    public ResultModel checkAgencyStatusByPay(FbsAgency agency, String payCompanyId) {
        // All three agency wrappers pass different type codes, but checkAgencyStatusBasic never
        // reads type, so they run the same checks.
        return checkAgencyStatusBasic(1, agency, payCompanyId);
    }

    /**
     * 检查代理商状态是否可用(交易查询)
     */
    public ResultModel checkAgencyStatusByQuery(FbsAgency agency, String payCompanyId) {
        return checkAgencyStatusBasic(2, agency, payCompanyId);
    }

    /**
     * 检查代理商状态是否可用(余额提现)
     */
    public ResultModel checkAgencyStatusByWithdraw(FbsAgency agency, String payCompanyId) {
        return checkAgencyStatusBasic(3, agency, payCompanyId);
    }


    /**
     * 检查代理商状态是否可用基础方法
     * <br/>
     * 检查代理商是否存在 <br/>
     * 检查代理商是否审核通过 <br/>
     * 检查代理商所属支付公司是否正确 <br/>
     */
    private ResultModel checkAgencyStatusBasic(Integer type, FbsAgency agency, String payCompanyId) {
        // A status of 0 is treated as a missing agency.
        if (agency == null || agency.getStatus() == 0) {
            return ResultModel.openapiCommonError("代理商不存在");
        }
        // Any status other than 0 or 1 means the agency has not passed review.
        if (agency.getStatus() != 1) {
            return ResultModel.openapiCommonError("代理商未审核通过");
        }
        // payCompanyId must not be null, because it is the receiver of equals.
        if (!payCompanyId.equals(agency.getPayCompanyId())) {
            return ResultModel.openapiCommonError("代理商不匹配");
        }
        return ResultModel.success("");
    }

    /**
     * **************************************************生成提现数据工具**************************************************
     */

    /**
     * 生成商户提现记录数据
     *
     * @param totalWithdrawCash       提现总金额
     * @param withdrawCash            提现金额
     * @param platformWithdrawFee     平台提现手续费
     * @param agencyWithdrawFee       代理商提现手续费
     */
    public FbsMerchantWithdrawHistory createMerchantWithdrawHistory(String merchantId, BigDecimal totalWithdrawCash, BigDecimal withdrawCash, BigDecimal platformWithdrawFee, BigDecimal agencyWithdrawFee, String bankCardNo) {
        // The id comes from FbShopUtil.createDataId. Its first eight characters are also used as
        // the create day below.
        String withdrawId = FbShopUtil.createDataId();
        // One timestamp is used for both create and update time, so a new record has equal values.
        Long nowTime = DateUtil.getNow();

        FbsMerchantWithdrawHistory withdrawHistory = new FbsMerchantWithdrawHistory();
        withdrawHistory.setId(withdrawId);
        withdrawHistory.setMerchantId(merchantId);
        withdrawHistory.setWithdrawType(WithdrawType.OPENAPI_DF.value());
        withdrawHistory.setTotalWithdrawCash(totalWithdrawCash);
        withdrawHistory.setWithdrawCash(withdrawCash);
        withdrawHistory.setPlatformWithdrawFee(platformWithdrawFee);
        // The pay-company fee is fixed at zero for this withdraw type.
        withdrawHistory.setPayCompanyWithdrawFee(BigDecimal.ZERO);
        withdrawHistory.setAgencyWithdrawFee(agencyWithdrawFee);
        withdrawHistory.setBankCardNo(bankCardNo);
        withdrawHistory.setCreateTime(nowTime);
        withdrawHistory.setUpdateTime(nowTime);
        // Integer.valueOf throws NumberFormatException unless the id starts with eight digits.
        withdrawHistory.setCreateDay(Integer.valueOf(withdrawId.substring(0, 8)));

        // The check counter starts at zero for a new record.
        withdrawHistory.setCheckCount(0);
        // The third-party log number is generated now. The settlement and bank-side fields below
        // stay null.
        withdrawHistory.setWithdrawThirdLogNo(ZjjzUtil.createThirdLogNo());

        withdrawHistory.setSettleTime(null);
        withdrawHistory.setClassificationFrontLogNo(null);
        withdrawHistory.setClassificationStatus(null);
        withdrawHistory.setWithdrawFrontLogNo(null);
        withdrawHistory.setWithdrawStatus(null);

        return withdrawHistory;
    }
}
