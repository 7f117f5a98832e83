/*
 * Spring service behind the merchant API. It covers registration step two on the liquidator
 * platform and step three through one of several card-binding paths chosen by the pay company's
 * isBankWitness value (witness account, payment-on-behalf or mybank). It also serves balance, card
 * and auth-image pages, lists orders, profits and withdrawals, and runs withdrawals. Public
 * methods typically load config row 1, the pay company and the merchant, check their status codes,
 * call a remote service, then write status changes back and answer with a ResultModel. Card
 * binding on the witness path needs two calls in order: sendCode stores a pending type 1 card
 * record, and merchantThreeStepZjjz must confirm it within 120000 ms. Withdrawals write paired
 * rows to a full history table and a per-day table and keep both in step through paired update
 * helpers.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.enums.MerchantSourceType;
import com.valratix.fubei.shop.common.enums.SourceType;
import com.valratix.fubei.shop.common.enums.WithdrawType;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.common.zjjz.ZjjzUtil;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsBank4MapperExt;
import com.valratix.fubei.shop.dao.FbsBankMapperExt;
import com.valratix.fubei.shop.dao.FbsBankWitnessConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsKoubeiCategoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantAuthMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBalanceDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBalanceHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBank4TimesMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBankMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantDayDataMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionStoreCodeQueryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantWithdrawDayHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMybankWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsUnionEasypayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsYqConfigMapperExt;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.facade.IApiYqService;
import com.valratix.fubei.shop.facade.IApiZjjzService;
import com.valratix.fubei.shop.facade.IMyBankService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsBank;
import com.valratix.fubei.shop.model.FbsBank4;
import com.valratix.fubei.shop.model.FbsBankWitnessConfig;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantAuth;
import com.valratix.fubei.shop.model.FbsMerchantBalanceDayHistory;
import com.valratix.fubei.shop.model.FbsMerchantBalanceHistory;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.FbsMerchantBank4Times;
import com.valratix.fubei.shop.model.FbsMerchantUnionStoreCodeQuery;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawDayHistory;
import com.valratix.fubei.shop.model.FbsMerchantWithdrawHistory;
import com.valratix.fubei.shop.model.FbsMybankWithdrawHistory;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.FbsYqConfig;
import com.valratix.fubei.shop.model.from.CheckAgreementFrom;
import com.valratix.fubei.shop.model.from.EasypayOrderListFrom;
import com.valratix.fubei.shop.model.from.MchPidFrom;
import com.valratix.fubei.shop.model.from.MchThreeStepUnionPayFrom;
import com.valratix.fubei.shop.model.from.MerchantSettledFrom;
import com.valratix.fubei.shop.model.from.MerchantSettledInfoFrom;
import com.valratix.fubei.shop.model.from.OrderListFrom;
import com.valratix.fubei.shop.model.from.ProfitsDetailsFrom;
import com.valratix.fubei.shop.model.from.ProfitsListFrom;
import com.valratix.fubei.shop.model.from.SaveAuthImgFrom;
import com.valratix.fubei.shop.model.from.SubmitSettlementBankFrom;
import com.valratix.fubei.shop.model.from.SubmitUnionStoreCodeOrderQueryFrom;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;
import com.valratix.fubei.shop.model.result.EasypayOrderListResult;
import com.valratix.fubei.shop.model.result.MchPidResult;
import com.valratix.fubei.shop.model.result.OrderListResult;
import com.valratix.fubei.shop.model.result.ProfitsDetailsResult;
import com.valratix.fubei.shop.model.result.ProfitsListResult;
import com.valratix.fubei.shop.model.result.WithdrawListResult;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.mybank.bkmerchant.account.BindBankCard;
import com.mybank.bkmerchant.account.BindMobile;
import com.mybank.bkmerchant.yulibao.Ransom;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.testng.collections.Lists;

@Service
public class ApiMerchantService implements IApiMerchantService {

    private static final Logger logger = LoggerFactory.getLogger(ApiMerchantService.class);
    /**
     * Credential sent in the Authorization header as "APPCODE " followed by this value whenever
     * merchantThreeStepUnionPayDf or merchantThreeStepMybank asks apiAliPayService.bank3 to verify
     * name, ID number and card number.
     */
    private static final String appcode = "YOUR_APPCODE";

    /**
     * Every use of this executor is a lambda calling emailService.send, so the alert mail for a
     * failed withdrawal or verification goes out off the request thread and the merchant's
     * response does not wait for the mail server.
     */
    @Resource(name = "mailThreadPoolExecutor")
    private ThreadPoolTaskExecutor mailThreadPoolExecutor;
    @Resource
    private EmailService emailService;
    @Resource
    private FbsBankWitnessConfigMapperExt bankWitnessConfigMapperExt;
    @Resource
    private IApiZjjzService apiZjjzService;
    @Resource
    private FbsMerchantWithdrawDayHistoryMapperExt withdrawDayHistoryMapperExt;
    @Resource
    private FbsMerchantWithdrawHistoryMapperExt withdrawHistoryMapperExt;
    @Resource
    private FbsMerchantUnionWithdrawDayHistoryMapperExt unionWithdrawDayHistoryMapperExt;
    @Resource
    private FbsMerchantUnionWithdrawHistoryMapperExt unionWithdrawHistoryMapperExt;
    @Resource
    private FbsMerchantDayDataMapperExt merchantDayDataMapperExt;
    @Resource
    private FbsMerchantMapperExt merchantMapperExt;
    @Resource
    private FbsMerchantOrderMapperExt merchantOrderMapperExt;
    @Resource
    private FbsConfigMapperExt configMapperExt;
    @Resource
    private FbsKoubeiCategoryMapperExt koubeiCategoryMapperExt;
    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;
    @Resource
    private FbsMerchantBalanceDayHistoryMapperExt balanceDayHistoryMapperExt;
    @Resource
    private FbsMerchantBalanceHistoryMapperExt balanceHistoryMapperExt;
    /**
     * Merchant bank card mapper. selectBankInfo(merchantId, type, status) is called with card
     * types 1, 2 and 3 and with status 1, 2 or null; the same mapper type is injected again as
     * merchantBankMapperExt below, and the two fields are used side by side.
     */
    @Resource
    private FbsMerchantBankMapperExt fbsMerchantBankMapperExt;
    @Resource
    private FbsBankMapperExt fbsBankMapperExt;
    @Resource
    private FbsYqConfigMapperExt yqConfigMapperExt;
    @Resource
    private IApiYqService yqService;
    @Resource
    private FbsAgencyMapperExt agencyMapperExt;
    @Resource
    private FbsMerchantBalanceCalculationMapperExt merchantBalanceCalculationMapperExt;
    @Resource
    private ApiBalanceService balanceService;
    @Resource
    private FbsMerchantAuthMapperExt merchantAuthMapperExt;
    @Resource
    private ApiPayService payService;
    @Resource
    private FbsMerchantUnionBalanceCalculationMapperExt merchantUnionBalanceCalculationMapperExt;
    @Resource
    private ApiUnionWithdrawService unionWithdrawService;
    @Resource
    private LiquidatorPlatFormService liquidatorPlatFormService;
    @Resource
    private FbsMerchantUnionStoreCodeQueryMapperExt merchantUnionStoreCodeQueryMapperExt;
    @Resource
    private UnionPlatformService unionPlatformService;
    @Resource
    private FbsBank4MapperExt bank4MapperExt;
    @Resource
    private ApiAliPayService apiAliPayService;
    @Resource
    private FbsUnionEasypayOrderMapperExt unionEasypayOrderMapperExt;
    @Resource
    private FbsMerchantBank4TimesMapperExt bank4TimesMapperExt;
    @Resource
    private WithdrawCheckService withdrawCheckService;
    @Resource
    private FbsAgencyOrderMapperExt agencyOrderMapperExt;
    @Resource
    private MyBankPayService myBankPayService;
    /**
     * Second injection of the card mapper type; the mybank card methods near the end of the class
     * read and update type 3 records through this field.
     */
    @Resource
    private FbsMerchantBankMapperExt merchantBankMapperExt;
    @Resource
    private FbsBankMapperExt bankMapperExt;
    /**
     * Rows written by withdrawCashByMyBank, one per withdrawal; getWithdrawList also reads this
     * table for platform type 1.
     */
    @Resource
    private FbsMybankWithdrawHistoryMapperExt mybankWithdrawHistoryMapperExt;

    /**
     * Used only by reMerchantThreeStepMybank, which returns its merchantIn result after rewriting
     * the type 3 card record.
     */
    @Resource
    IMyBankService mybankService;
    /**
     * 易票联订单列表
     * @param from
     * @return
     */
    public ResultModel easypayOrderList(EasypayOrderListFrom from) {
        // Loads the matching orders, rewrites each row in place for display and wraps the list
        // under the key "data"; this method has no try block, so a mapper error or a bad money
        // string propagates to the caller.
        HashMap<String,Object> hashMap = new HashMap<>();
        //返回数据
        List<EasypayOrderListResult> list = unionEasypayOrderMapperExt.searchOrderByMatchQuery(from);

        for (EasypayOrderListResult result: list) {

            // The raw createTime stays on the row; its formatted text goes into the separate
            // newCreateTime field.
            result.setNewCreateTime(DateUtil.formatDateString(result.getCreateTime()));
            // Rounding mode 4 is HALF_UP, so a stored "12.345" is returned as "12.35" and "12.344"
            // as "12.34"; a null or non-numeric string makes the BigDecimal constructor throw.
            result.setRealMoney(new BigDecimal(result.getRealMoney()).setScale(2,4).toString());
            result.setIncomeMoney(new BigDecimal(result.getIncomeMoney()).setScale(2,4).toString());
        }

        hashMap.put("data",list);
        return ResultModel.success(hashMap);
    }

    /**
     * Changes only the settlement bank, branch and branch code of the merchant's type 2, status 1
     * card. The update object carries just the id, these three fields and updateTime, so
     * updateByPrimaryKeySelective keeps every other column as stored. A merchant with no such
     * record gets 商户未绑卡 (no card bound).
     */
    public ResultModel submitSettlementBank(SubmitSettlementBankFrom from) {

        FbsMerchantBank merchantBank = fbsMerchantBankMapperExt.selectBankInfo(from.getMerchantId(), 2, 1);
        if (merchantBank == null) {
            return ResultModel.commonError("商户未绑卡");
        }
        //更新银行信息
        FbsMerchantBank upBank = new FbsMerchantBank();
        upBank.setId(merchantBank.getId());
        upBank.setSettlementBank(from.getBank());
        upBank.setSettlementBankBranch(from.getBankBranch());
        upBank.setSettlementBankBranchCode(from.getBankBranchCode());
        upBank.setUpdateTime(DateUtil.getNow());
        // A count below 1 means no row matched the id and is reported as update failure.
        if (fbsMerchantBankMapperExt.updateByPrimaryKeySelective(upBank) < 1) {
            return ResultModel.commonError("更新失败");
        }
        return ResultModel.success("更新成功");
    }

    /**
     * Records a merchant's request to look up a union store-code order by voucher number, asks the
     * union platform for its pay status, and then keeps, updates or deletes the inserted row
     * according to the reply. The row starts at payStatus 3; replies set 0, 1 or 2, status 4 goes
     * with the awaiting-manual-confirmation message, and rows from failed lookups are deleted so
     * the same voucher can be submitted again.
     */
    public ResultModel submitUnionStoreCodeOrderQuery(SubmitUnionStoreCodeOrderQueryFrom from) {

        try {
            //支付配置
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            // The union private key in config row 1 must be present before anything is stored or
            // sent.
            if (config == null || StringUtils.isBlank(config.getUnionPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }
            //支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(from.getPayCompanyId());
            // A company with status 0 is handled the same as a missing one.
            if (payCompany == null || payCompany.getStatus() == 0) {
                return ResultModel.commonError("支付公司不存在");
            }

            // Only companies with a nonzero isBankWitness may use the store-code lookup.
            if (payCompany.getIsBankWitness() == 0) {
                return ResultModel.commonError("支付公司无权限");
            }

            //银联信息
            if (StringUtils.isBlank(payCompany.getPclServiceId()) || StringUtils.isBlank(payCompany.getPclCompanyId())) {
                return ResultModel.commonError("银联信息未配置");
            }

            //判断凭证号是否已提交
            if (StringUtils.isNotBlank(from.getVoucherNum())) {
                // Only a non-blank voucher is checked for duplicates; any existing row with it,
                // whatever its status, blocks the new one. The DuplicateKeyException catch below
                // handles an insert that itself reports a duplicate key, such as two requests that
                // both passed this count.
                Integer countByVoucherNum = merchantUnionStoreCodeQueryMapperExt.selectCountByVoucherNum(from.getVoucherNum());
                if (countByVoucherNum != 0) {
                    return ResultModel.commonError("信息已存在, 请勿重复提交");
                }
            }

            //插入数据
            FbsMerchantUnionStoreCodeQuery query = new FbsMerchantUnionStoreCodeQuery();
            // Copies same-named properties from the request first, then sets id, owners, consume
            // time and audit fields explicitly.
            BeanUtils.copyProperties(from, query);
            String id = FbShopUtil.createDataId();
            query.setId(id);
            query.setPayCompanyId(from.getPayCompanyId());
            query.setAgencyId(from.getAgencyId());
            query.setMerchantId(from.getMerchantId());
            // newConsumeTime is minute-precision text in the pattern yyyy-MM-dd HH:mm and is
            // converted to milliseconds.
            query.setConsumeTime(DateUtil.getMillisByString(from.getNewConsumeTime(), "yyyy-MM-dd HH:mm"));
            // 3 is the starting payStatus; the lookup below replaces it with 0, 1, 2 or 4, or
            // leaves it in place for an unrecognised pay status.
            query.setPayStatus(3);
            query.setCreateTime(DateUtil.getNow());
            query.setUpdateTime(DateUtil.getNow());

            try {
                if (merchantUnionStoreCodeQueryMapperExt.insertSelective(query) != 1) {
                    return ResultModel.commonError("提交失败");
                }
                // With no voucher there is nothing to query remotely, so the stored row waits for
                // manual confirmation and the merchant gets a success message.
                if (StringUtils.isBlank(from.getVoucherNum())) {
                    return ResultModel.success("提交成功, 等待人工确认");
                }
            } catch (DuplicateKeyException e) {
                logger.error("提交门店码订单查询 >> 重复凭证号 >> from = {}, ex = {}", from.toString(), ExceptionUtils.getStackTrace(e));
                return ResultModel.commonError("凭证号已存在");
            }

            //交互
            ResultModel<String> queryResult = unionPlatformService.unionpayStoreCodeOrderQueryInteractive(config, payCompany, from.getVoucherNum());
            // When the interaction fails outright, the inserted row is removed so the voucher is
            // free for a later retry.
            if (!queryResult.isSuccess()) {
                merchantUnionStoreCodeQueryMapperExt.deleteByPrimaryKey(id);
                return ResultModel.commonError("提交失败, 请稍后再试");
            }
            String result = queryResult.getReturnValue();
            // An empty reply keeps the row, moves it to payStatus 4 and still returns success,
            // telling the merchant the request is queued for manual confirmation.
            if (StringUtils.isBlank(result)) {
                logger.info("提交门店码订单查询 >> 远程通信失败 >> from = {}, result = {}", from, result);
                query.setPayStatus(4);
                query.setUpdateTime(DateUtil.getNow());
                merchantUnionStoreCodeQueryMapperExt.updateByPrimaryKeySelective(query);
                return ResultModel.success("提交成功, 等待人工确认");
            }
            //解析数据
            Map map = JsonUtil.toHashMap(result);
            // The reply is JSON with a success flag; if the success or error_code key is absent,
            // toString on null throws and the outer catch returns serverError.
            if ("false".equals(map.get("success").toString())) {
                String errorCode = map.get("error_code").toString();
                // Error code -103 keeps the row at status 4; every other code deletes it, -104
                // telling the merchant the order is still being queried and anything else passing
                // the code back through customError.
                if ("-103".equals(errorCode)) {
                    query.setPayStatus(4);
                    query.setUpdateTime(DateUtil.getNow());
                    merchantUnionStoreCodeQueryMapperExt.updateByPrimaryKeySelective(query);
                    return ResultModel.success("提交成功, 等待人工确认");
                } else {
                    merchantUnionStoreCodeQueryMapperExt.deleteByPrimaryKey(id);
                    if ("-104".equals(errorCode)) {
                        return ResultModel.commonError("订单查询中, 请稍后重新提交");
                    } else {
                        return ResultModel.customError(errorCode, "查询失败, 请稍后再试");
                    }
                }
            }
            // On success the return_value field is itself JSON text, so it is parsed a second time
            // to reach pay_status.
            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            if (valueMap != null && valueMap.get("pay_status") != null) {
                String payStatus = valueMap.get("pay_status").toString();
                // PAY_WAIT, PAY_SUCCESS and PAY_FAILURE map to payStatus 0, 1 and 2 and are
                // written back; any other value returns a plain success and leaves the row at 3
                // without an update.
                switch (payStatus) {
                    case "PAY_WAIT":
                        query.setPayStatus(0);
                        query.setUpdateTime(DateUtil.getNow());
                        merchantUnionStoreCodeQueryMapperExt.updateByPrimaryKeySelective(query);
                        return ResultModel.success("查询成功, 订单为未支付");
                    case "PAY_SUCCESS":
                        query.setPayStatus(1);
                        query.setUpdateTime(DateUtil.getNow());
                        merchantUnionStoreCodeQueryMapperExt.updateByPrimaryKeySelective(query);
                        return ResultModel.success("查询成功, 订单为已支付, 请稍后查看订单详情");
                    case "PAY_FAILURE":
                        query.setPayStatus(2);
                        query.setUpdateTime(DateUtil.getNow());
                        merchantUnionStoreCodeQueryMapperExt.updateByPrimaryKeySelective(query);
                        return ResultModel.success("查询成功, 订单为支付失败");
                    default:
                        return ResultModel.success("提交成功");
                }
            } else {
                // A missing return_value map or pay_status deletes the row, like the other failed
                // lookups, and reports the query as failed.
                logger.info("提交门店码订单查询 >> 解析return_value失败, from = {}, result = {}", from.toString(), result);
                merchantUnionStoreCodeQueryMapperExt.deleteByPrimaryKey(id);
                return ResultModel.commonError("查询失败, 请稍后再试");
            }
        } catch (Exception e) {
            // Unexpected exceptions, parse errors included, end here as serverError; this catch
            // does not delete a row that was inserted before the exception.
            logger.error("提交门店码订单查询 出错, from = {}, ex = {}", from.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 协议双方确认
     * @param from
     * @return
     */
    public ResultModel checkAgreement(CheckAgreementFrom from) {
        // Only type 1 with action 1 does anything: it sets the merchant's isAllowUnionStoreCode to
        // 2. Every other type or action falls out of both switches to paramError. Both values are
        // unboxed in the switch, so a null type or action throws NullPointerException.
        switch (from.getType()) {
            case 1://协议类型: 1-银联门店码
                switch (from.getAction()) {
                    case 1: //操作类型: 1-确认
                        int executeResult = merchantMapperExt.updateIsAllowUnionStoreCode(from.getMerchantId(), 2);
                        // Exactly one changed row is required; 0, for example an unknown merchant
                        // id, gives 确认失败 (confirm failed).
                        if (executeResult != 1) {
                            return ResultModel.commonError("确认失败");
                        }
                        return ResultModel.success("确认成功");
                }
        }
        return ResultModel.paramError();
    }


    /**
     * 获取商户标识码
     * @return
     */
    public String getMchIdenCode() {
        // Generates a candidate code and calls itself again while the code already exists, so each
        // collision adds one stack frame. Any exception, including one from the lookup, returns
        // null instead of a code, so callers must handle null.
        try {
            //获得商户标识码
            String s = FbShopUtil.createMchIdenCode();
            //查找是否存在 存在的话 重新获取
            Integer result = merchantMapperExt.isExistIdenCode(s);
            // isExistIdenCode returns a count; a null count throws on unboxing and lands in the
            // catch, which returns null.
            if (result > 0) {
                return getMchIdenCode();
            }
            return s;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 保存认证图片
     * @param from
     * @return
     */
    public ResultModel saveAuthImg(SaveAuthImgFrom from,boolean T1){
        // Builds an auth record from the uploaded image URLs and either overwrites the record
        // found by selectMybank or inserts a new one. T1 true stores status 2 and false stores
        // status 0. The business licence URL is set only when non-blank, so on an update the
        // selective write keeps a licence stored earlier.
        Long nowTime = DateUtil.getNow();

        FbsMerchantAuth auth = new FbsMerchantAuth();
        // This generated id is used only for an insert; when a record exists its id replaces this
        // one so the update hits that row.
        auth.setId(FbShopUtil.createDataId());
        auth.setMerchantId(from.getMerchantId());
        auth.setImgHandheldIdCard(from.getHandheldIdCardURL());//手持身份证
        auth.setImgHandheldBankCard(from.getHandheldBankCardURL());//手持银行卡
        auth.setImgBankIdCard(from.getBankIdCardURL());
        auth.setImgStore(from.getStoreURL());//门店照片
        if(StringUtils.isNotBlank(from.getBusinessLicenseURL())){
            auth.setImgBusinessLicense(from.getBusinessLicenseURL());//营业执照, 可选参数
        }
        auth.setUpdateTime(nowTime);
        auth.setCreateTime(nowTime);
        if (T1){
            auth.setStatus(2);
        }else {
            auth.setStatus(0);
        }

        // The lookup runs before the try, so a failure here reaches the caller instead of becoming
        // serverError.
        FbsMerchantAuth fbsMerchantAuth = merchantAuthMapperExt.selectMybank(from.getMerchantId());
        try {
            if (fbsMerchantAuth != null){
                //修改 已有图片 / 插入
                auth.setId(fbsMerchantAuth.getId());
                merchantAuthMapperExt.updateByPrimaryKeySelective(auth);
            }else {merchantAuthMapperExt.insert(auth);}
            // The returned auth carries the existing record's id after an update or the new id
            // after an insert.
            return ResultModel.success(auth);
        } catch (Exception e) {
            return ResultModel.serverError();
        }


    }

    /**
     * 查找商户是否存在
     * @param merchantId
     * @return
     */
    @Override
    public Boolean isExist(String merchantId) {
        // A database error is reported as false, the same as an unknown merchant, so callers
        // cannot tell the two apart.
        try {
            Integer i = merchantMapperExt.isExistMerchantId(merchantId);
            return i>0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lists withdrawals for one merchant. platformType 1 (the default when absent) reads the
     * mybank withdraw table and 2 reads the union tables; without searchDay the full history is
     * read, with it only that day. Each row's fee and time are then formatted for display.
     */
    public ResultModel getWithdrawList(WithdrawListFrom from, Integer page, Integer pageSize) {
        try {
            //是否对接见证宝
            Integer isBankWitness = payCompanyMapperExt.isBankWitness(from.getPayCompanyId());
            // A null or 0 witness flag for the pay company stops the listing.
            if (isBankWitness == null || isBankWitness == 0) {
                return ResultModel.commonError("未对接见证宝");
            }
            Integer platformType = from.getPlatformType();
            platformType = platformType == null ? 1 : platformType;

            //分页
            if (page != null && pageSize != null) {
                // PageHelper.startPage applies to the next query on this thread, which is the
                // getWithdrawList call below; if either paging value is null the whole list comes
                // back.
                PageHelper.startPage(page, pageSize);
            }
            Page<WithdrawListResult> list;
            if (from.getSearchDay() == null) {
                //从总表中查询历史记录
                switch (platformType) {
                    case 1:
                        // For platform 1 the same mybank mapper serves both cases, a null day
                        // meaning no day filter.
                        list = mybankWithdrawHistoryMapperExt.getWithdrawList(from.getMerchantId(), null);
                        break;
                    case 2:
                        list = unionWithdrawHistoryMapperExt.getWithdrawList(from);
                        break;
                    default:
                        return ResultModel.paramError();
                }
            } else {
                switch (platformType) {
                    case 1:
                        list = mybankWithdrawHistoryMapperExt.getWithdrawList(from.getMerchantId(), from.getSearchDay());
                        break;
                    case 2:
                        list = unionWithdrawDayHistoryMapperExt.getWithdrawList(from);
                        break;
                    default:
                        return ResultModel.paramError();
                }
            }

            // An empty Page keeps the data key present with no rows instead of null.
            if (list == null || list.isEmpty()) {
                list = new Page<>();
            }
            for (WithdrawListResult result: list) {
                if (result.getWithdrawFee() != null) {
                    // Fee rounded half-up to two places, e.g. 1.005 becomes 1.01 and 1.004 becomes
                    // 1.00.
                    result.setWithdrawFee(result.getWithdrawFee().setScale(2, 4));
                }
                // createTime arrives as numeric text and is replaced by its formatted form;
                // non-numeric text makes Long.valueOf throw, which returns serverError.
                result.setCreateTime(DateUtil.formatDateString(Long.valueOf(result.getCreateTime())));
            }
            Map retMap = Maps.newHashMap();
            retMap.put("data", list);
            return ResultModel.success(retMap);
        } catch (Exception e) {
            logger.error("获得提现记录列表出错 >> ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 银联提现操作
     * @param from
     * @return
     */
    public synchronized ResultModel unionWithdrawCashBase(WithdrawCashFrom from) {

        // The method is synchronized, so on this service instance only one union withdrawal at a
        // time passes the balance check and reaches unionWithdraw. It checks config, pay company,
        // agency, merchant, the trading-hours switch, prohibition flags and the payment agreement,
        // then compares amount with balance and fee.
        try {
            //配置
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null) {
                return ResultModel.commonError("配置不存在");
            }
            // Read early but applied only after the merchant is loaded, because one agency is
            // exempted from it.
            Integer unionProhibitedTransaction = config.getUnionProhibitedTransaction();
            //支付公司是否对接见证宝
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(from.getPayCompanyId());
            // Here a pay company needs status exactly 1, stricter than the status-0 check in the
            // store-code lookup.
            if (payCompany == null || payCompany.getStatus() != 1) {
                return ResultModel.commonError("支付公司不存在");
            }
            if (payCompany.getIsBankWitness() == 0) {
                return ResultModel.commonError("不是T0用户");
            }
            if (StringUtils.isBlank(payCompany.getPclCompanyId()) || StringUtils.isBlank(payCompany.getPclServiceId())) {
                return ResultModel.commonError("配置不存在");
            }
            //合伙人状态
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(from.getAgencyId());
            // Agency status 0 reads as missing; any status other than 1 reads as still under
            // review.
            if (agency == null || agency.getStatus() == 0) {
                return ResultModel.commonError("合伙人不存在");
            }
            if (agency.getStatus() != 1) {
                return ResultModel.commonError("合伙人还在审核中");
            }
            //商户是否被禁止交易
            String merchantId = from.getMerchantId();
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            // Merchant status 0 counts as missing; any value other than 1 means registration is
            // unfinished.
            if (merchant == null || merchant.getStatus() == 0) {
                return ResultModel.commonError("商户不存在");
            }
            if (merchant.getStatus() != 1) {
                return ResultModel.commonError("商户未注册完成");
            }
            // A nonzero unionProhibitedTransaction blocks union withdrawals for every merchant
            // except those under the agency id compared here; the message says union withdrawals
            // stop after 21:00 until 9:00 the next day.
            if (unionProhibitedTransaction != 0 && !"20161018224244253009".equals(merchant.getAgencyId())) {
                return ResultModel.commonError("抱歉, 由于银行结算, 21点后无法银联提现, 请于次日9点再试。");
            }
            // isProhibitedTransaction 3 gets its own message about bank reconciliation; any other
            // nonzero value gets the general prohibited-trading message. The 3 check must come
            // first, or 3 would fall into the general message.
            if (merchant.getIsProhibitedTransaction() == 3) {
                return ResultModel.commonError("抱歉, 银行核账中，暂停提现。");

            }
            if (merchant.getIsProhibitedTransaction() != 0) {
                return ResultModel.commonError("商户存在异常，已被禁止交易，请联系客服处理");
            }

            //检查商户代付协议
            ResultModel resultModel = payService.mchAuth(config, merchantId);
            // The mchAuth failure result is returned unchanged, so its own error code reaches the
            // caller.
            if (!resultModel.isSuccess()) {
                return resultModel;
            }

            //获得T1余额
            BigDecimal unionBalance = balanceService.sumMerchantUnionBalance(merchantId, DateUtil.getNowDate(), DateUtil.getYesterdayDate());
            // The union balance is summed using today's and yesterday's dates; null becomes zero,
            // otherwise it is rounded half-up to two places.
            unionBalance = unionBalance == null ? BigDecimal.ZERO : unionBalance.setScale(2, 4);

            //计算提现金额
            BigDecimal withdrawFee = config.getUnionWithdrawEachFee().setScale(2, 4);//单笔银联提现手续费
            BigDecimal withdrawCash = from.getWithdrawCash();
            // Example: union balance 100.00 and fee 2.00. A request of 150.00 fails here; 2.00
            // fails the next check because it does not exceed the fee; 50.00 goes on to
            // unionWithdraw.
            if (withdrawCash.compareTo(unionBalance) > 0) {
                return ResultModel.commonError("提现金额大于余额");
            }
            if (withdrawCash.compareTo(withdrawFee) <= 0) {
                return ResultModel.commonError("提现金额不得小于等于提现手续费");
            }

            //修改提现参数
            from.setPclServiceId(payCompany.getPclServiceId());
            // The request object is filled with the union ids, store id and private key, so the
            // mutated from is what unionWithdraw receives along with the fee.
            from.setPclCompanyId(payCompany.getPclCompanyId());
            from.setPclStoreId(merchant.getPclStoreId());
            from.setUnionPriKey(config.getUnionPrivateKey());
            return unionWithdrawService.unionWithdraw(from, withdrawFee);
        } catch (Exception e) {
            logger.error("银联提现操作出错 >> from = {}, ex = {}", from.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 提现请求
     * @param from
     * @return
     */
    public ResultModel withdrawCash(WithdrawCashFrom from) {

        // Runs the same config, pay company, agency, merchant, prohibition and agreement checks as
        // the union path, without its trading-hours switch or union id checks. It then compares
        // the amount with the balance from myBankPayService.blanceQuery and dispatches on
        // isBankWitness: 1 and 2 are refused, any other value goes to withdrawCashByMyBank.
        try {
            //配置
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null) {
                return ResultModel.commonError("配置不存在");
            }

            //支付公司是否对接见证宝
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(from.getPayCompanyId());
            if (payCompany == null || payCompany.getStatus() != 1) {
                return ResultModel.commonError("支付公司不存在");
            }
            if (payCompany.getIsBankWitness() == 0) {
                return ResultModel.commonError("不是T0用户");
            }

            //合伙人状态
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(from.getAgencyId());
            if (agency == null || agency.getStatus() == 0) {
                return ResultModel.commonError("合伙人不存在");
            }
            if (agency.getStatus() != 1) {
                return ResultModel.commonError("合伙人还在审核中");
            }

            //商户是否被禁止交易
            String merchantId = from.getMerchantId();
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null || merchant.getStatus() == 0) {
                return ResultModel.commonError("商户不存在");
            }
            if (merchant.getStatus() != 1) {
                return ResultModel.commonError("商户未注册完成");
            }

            if (merchant.getIsProhibitedTransaction() == 3) {
                return ResultModel.commonError("抱歉, 银行核账中，暂停提现。");

            }
            if (merchant.getIsProhibitedTransaction() != 0) {
                return ResultModel.commonError("商户存在异常，已被禁止交易，请联系客服处理");
            }

            //检查商户代付协议
            ResultModel resultModel = payService.mchAuth(config, merchantId);
            if (!resultModel.isSuccess()) {
                return resultModel;
            }

            // A null balance counts as zero, so any positive request then fails the next check.
            BigDecimal balance = myBankPayService.blanceQuery(merchantId);
            balance = balance == null ? BigDecimal.ZERO : balance.setScale(2,4);
            BigDecimal withdrawCash = from.getWithdrawCash();

            if (withdrawCash.compareTo(balance) > 0 ) {
                return ResultModel.commonError("提现金额大于余额");
            }
            // Requests of 50000 or more need an SMS code: 50000.00 with an empty code is refused,
            // 49999.99 passes without one.
            if (withdrawCash.compareTo(new BigDecimal(50000)) >= 0 && StringUtils.isEmpty(from.getCode())) {
                return ResultModel.commonError("提现金额大于50000需要短信验证");
            }
            // Value 0 was already rejected above, so the default branch handles 3 and any other
            // nonzero value.
            switch (payCompany.getIsBankWitness()){
                //不支持
                case 1:
                    return ResultModel.commonError("不支持的类型");
                //不支持
                case 2:
                    return ResultModel.commonError("不支持的类型");
                //网商
                default:{
                    // Exceptions from withdrawCashByMyBank, including its null-reply check, are
                    // caught below and become serverError.
                    return withdrawCashByMyBank(merchantId, withdrawCash, from.getCode());
                }

            }
        } catch (Exception e) {
            logger.error("提现操作出错 >> from = {}, ex = {}", from.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 代付商户提现
     * @param from
     * @param withdrawFee
     * @return
     */
    private ResultModel withdrawCashByDF(WithdrawCashFrom from, BigDecimal withdrawFee, BigDecimal platformWithdrawFee, BigDecimal agencyWithdrawFee) {
        // Payment-on-behalf withdrawal. It records the withdrawal in both history tables, deducts
        // the full amount from the merchant balance, then asks the bank-enterprise link for a
        // single payment of the amount minus fee. A balance failure or a bank rejection sets the
        // merchant's prohibition flag to 2, mails an alert and sets withdraw status 3; success
        // sets classification 1 and withdraw status 2.
        try {
            String merchantId = from.getMerchantId();
            BigDecimal totalWithdrawCash = from.getWithdrawCash();

            //获得银企直联配置
            FbsYqConfig yqConfig = yqConfigMapperExt.selectByPrimaryKey(1);
            if (yqConfig == null || StringUtils.isBlank(yqConfig.getYqdm())) {
                return ResultModel.commonError("银企直联配置未配置");
            }


            //减提现手续费 算到商户净金额
            BigDecimal withdrawCash = BigDecimalUtil.subtract(totalWithdrawCash, withdrawFee).setScale(2, 4);

            //获得商户结算卡信息
            FbsMerchantBank merchantBank = fbsMerchantBankMapperExt.selectBankInfo(merchantId, 2, 1);
            // The type 2, status 1 card supplies the destination card number, holder name and bank
            // alias for the payment request.
            if (merchantBank == null) {
                return ResultModel.commonError("商户未绑定银行卡，无法提现");
            }

            //插入提现历史
            String withdrawId = FbShopUtil.createDataId();
            Long nowTime = DateUtil.getNow();
            // This third-party log number is sent with the payment request and also stored on the
            // record, so the bank's request and the local row can be matched.
            String withdrawThirdLogNo = ZjjzUtil.createThirdLogNo();
            FbsMerchantWithdrawHistory withdrawHistory = new FbsMerchantWithdrawHistory();
            FbsMerchantWithdrawDayHistory withdrawDayHistory = new FbsMerchantWithdrawDayHistory();
            withdrawHistory.setId(withdrawId);
            withdrawHistory.setMerchantId(merchantId);
            // Platform and agency fees are stored separately; the pay company's share is recorded
            // as zero.
            withdrawHistory.setWithdrawType(WithdrawType.DF.value());
            withdrawHistory.setTotalWithdrawCash(totalWithdrawCash);
            // Net amount sent to the bank: a total of 100.00 with a fee of 2.00 stores 98.00 here,
            // while the balance deduction below uses the full 100.00.
            withdrawHistory.setWithdrawCash(withdrawCash);
            withdrawHistory.setPlatformWithdrawFee(platformWithdrawFee);
            withdrawHistory.setPayCompanyWithdrawFee(BigDecimal.ZERO);
            withdrawHistory.setAgencyWithdrawFee(agencyWithdrawFee);
            withdrawHistory.setBankCardNo(merchantBank.getBankCardNo());
            withdrawHistory.setCreateTime(nowTime);
            withdrawHistory.setUpdateTime(nowTime);
            // createDay is parsed from the first eight characters of the generated id, so
            // createDataId must begin with a numeric day; otherwise Integer.valueOf throws and the
            // catch returns serverError.
            withdrawHistory.setCreateDay(Integer.valueOf(withdrawId.substring(0,8)));
            withdrawHistory.setCheckCount(0);
            withdrawHistory.setWithdrawThirdLogNo(withdrawThirdLogNo);
            withdrawHistory.setSettleTime(null);
            withdrawHistory.setClassificationFrontLogNo(null);
            withdrawHistory.setClassificationStatus(null);
            withdrawHistory.setWithdrawFrontLogNo(null);
            withdrawHistory.setWithdrawStatus(null);
            // The day-table copy is taken after all fields are set, so both rows start identical;
            // later status changes are applied to both objects by hand.
            BeanUtils.copyProperties(withdrawHistory, withdrawDayHistory);
            if (!insertWithdrawHistory(withdrawHistory, withdrawDayHistory, "代付提现 >> ")) {
                return ResultModel.commonError("插入提现历史表失败");
            }

            //扣取商户余额 到 商户余额历史表
            ResultModel insertMchBalanceResult = balanceService.insertMerchantBalance(
                    MerchantSourceType.WITHDRAW_SUCCESS,
                    merchantId,
                    totalWithdrawCash.negate(), null, withdrawDayHistory, "代付提现 >> 余额新逻辑 >> ");
            // Only error code 10001 from insertMerchantBalance is handled here; a result carrying
            // any other code continues to the bank request.
            if ("10001".equals(insertMchBalanceResult.getErrorCode())) {
                logger.info("代付提现 >> 余额新逻辑 >> 插入商户余额计算表失败 >> 设置商户禁止交易 >> merchantId = {}, withdrawCash = {}, totalWithdrawCash = {}, withdrawId = {}",
                        merchantId, withdrawCash, totalWithdrawCash, withdrawId);
                // The history rows exist but the balance was not changed, so the merchant gets
                // prohibition value 2, which withdrawCash and unionWithdrawCashBase reject with
                // the general prohibited-trading message until it is cleared.
                merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);

                //发送邮件
                StringBuffer sb1 = new StringBuffer();
                sb1.append("提现操作 ")
                        .append("商户-").append(merchantId)
                        .append(" 更新余额失败");
                StringBuffer sb2 = new StringBuffer();
                sb2.append("商户信息 \n")
                        .append("merchantId:").append(merchantId)
                        .append("  totalWithdrawCash:").append(totalWithdrawCash.toString())
                        .append("  withdrawCash:").append(withdrawCash.toString())
                        .append("  withdrawId:").append(withdrawId);
                // Sending on the pool lets the response return without waiting for the mail.
                mailThreadPoolExecutor.execute(
                        () -> emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(), sb2.toString()));

                // Classification 0 with withdraw status 3 marks the record as failed before any
                // payment was requested.
                withdrawHistory.setClassificationStatus(0);
                withdrawDayHistory.setClassificationStatus(0);
                withdrawHistory.setWithdrawStatus(3);
                withdrawDayHistory.setWithdrawStatus(3);
                updateAllStatus(withdrawHistory, withdrawDayHistory, "代付提现 >> ");
                return ResultModel.commonError("提现异常，将被禁止交易，请联系客服处理");
            }

            //向银企直联发送请求(单笔付款申请)
            Map<String, String> khkf03Map = yqService.YqDfKHKF03(yqConfig, withdrawThirdLogNo, withdrawCash,
                    merchantBank.getBankCardNo(), merchantBank.getUsername(), merchantBank.getBankAliasName(), null);
            // Only RspCode 000000 counts as success; any other value, including null from a
            // missing key, takes the failure branch.
            String khkf03MapCode = khkf03Map.get("RspCode");

            //判断请求结果
            if (!"000000".equals(khkf03MapCode)) {
                // By this point the balance has already been deducted, so the merchant is blocked
                // and mailed about for manual handling rather than retried.
                String msg = khkf03Map.get("RspMsg");
                logger.info("代付提现 >> 单笔付款申请 >> 银行返回错误 >> yqConfig = {}, " +
                                "withdrawId = {}, withdrawCash = {}, totalWithdrawCash = {}, code = {}, msg = {}"
                        , yqConfig.toString(), withdrawId, withdrawCash, totalWithdrawCash, khkf03MapCode, msg);

                //设置商户禁止交易
                merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);

                //发送邮件
                StringBuffer sb1 = new StringBuffer();
                sb1.append("提现操作 ")
                        .append("商户-").append(merchantId)
                        .append(" 前置机通信银行超时或者银行返回错误");
                StringBuffer sb2 = new StringBuffer();
                sb2.append("商户信息 \n")
                        .append("merchantId:").append(merchantId)
                        .append(" totalWithdrawCash:").append(totalWithdrawCash)
                        .append(" withdrawCash:").append(withdrawCash)
                        .append(" withdrawId:").append(withdrawId)
                        .append(" code:").append(khkf03MapCode)
                        .append(" msg:").append(msg);
                mailThreadPoolExecutor.execute(
                        () -> emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(), sb2.toString()));

                withdrawHistory.setClassificationStatus(0);
                withdrawDayHistory.setClassificationStatus(0);
                withdrawHistory.setWithdrawStatus(3);
                withdrawDayHistory.setWithdrawStatus(3);
                updateAllStatus(withdrawHistory, withdrawDayHistory, "代付提现 >> ");
                return ResultModel.customError(khkf03MapCode, "银行受理忙碌~ 请稍后再试");
            }

            //更新清分状态
            String bussFlowNo = khkf03Map.get("BussFlowNo");
            // The bank's BussFlowNo is stored as the classification log number on both rows,
            // together with classification 1 and withdraw status 2.
            withdrawHistory.setClassificationStatus(1);
            withdrawDayHistory.setClassificationStatus(1);
            withdrawHistory.setClassificationFrontLogNo(bussFlowNo);
            withdrawDayHistory.setClassificationFrontLogNo(bussFlowNo);
            withdrawHistory.setWithdrawStatus(2);
            withdrawDayHistory.setWithdrawStatus(2);
            // If this write fails after the bank accepted the request, the caller gets an error
            // although the payment was already requested.
            if (!updateAllStatus(withdrawHistory, withdrawDayHistory, "代付提现 >> ")) {
                return ResultModel.commonError("更新提现状态失败");
            }
            return ResultModel.success("提现受理成功");
        } catch (Exception e) {
            logger.error("代付提现操作出错 >> ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 见证宝商户提现
     * @param from
     * @param merchant
     */
    private ResultModel withdrawCashByZjjz(WithdrawCashFrom from, FbsMerchant merchant) {

        // Witness-account withdrawal. It reads the sub-account balance from the bank, tops it up
        // in transit with any shortfall, then withdraws without verification. The merchant's total
        // balance is overwritten with the bank's figure first, and each remote step records its
        // outcome in its own status field on both history rows.
        try {
            String merchantId = from.getMerchantId();
            BigDecimal withdrawCash = from.getWithdrawCash();
            String custAcctId = merchant.getCustAcctId();
            // Without a sub-account id the merchant cannot be paid out this way.
            if (StringUtils.isBlank(custAcctId)) {
                return ResultModel.commonError("子账户id为空");
            }

            //获得银行见证宝配置
            FbsBankWitnessConfig witnessConfig = bankWitnessConfigMapperExt.selectByPrimaryKey(1);
            if (witnessConfig == null || StringUtils.isBlank(witnessConfig.getSubAcctId())) {
                return ResultModel.commonError("见证宝配置未配置");
            }

            //获得商户结算卡信息
            FbsMerchantBank merchantBank = fbsMerchantBankMapperExt.selectBankInfo(merchantId, 1, 1);
            // The bound type 1, status 1 card is required; without it code 10003 asks the merchant
            // to bind a card again.
            if (merchantBank == null) {
                return ResultModel.customError("10003", "银行卡存在风险 请重新绑卡");
            }

            //查询见证宝余额
            ResultModel<BigDecimal> searchCustAcctBalanceResult = searchCustAcctBalance(witnessConfig, ZjjzUtil.createThirdLogNo(), custAcctId);
            if (!searchCustAcctBalanceResult.isSuccess()) {
                return searchCustAcctBalanceResult;
            }
            BigDecimal TotalBalance = searchCustAcctBalanceResult.getReturnValue();
            // Stores the bank-reported balance as the merchant's total before the recharge adds to
            // it.
            merchantMapperExt.setTotalBalance(merchantId, TotalBalance);

            //计算充值金额
            BigDecimal tranAmount = BigDecimalUtil.subtract(withdrawCash, TotalBalance).setScale(2, 4);

            //插入提现历史表
            String withdrawThirdLogNo = ZjjzUtil.createThirdLogNo();
            String withdrawId = FbShopUtil.createDataId();
            FbsMerchantWithdrawHistory withdrawHistory = new FbsMerchantWithdrawHistory();
            FbsMerchantWithdrawDayHistory withdrawDayHistory = new FbsMerchantWithdrawDayHistory();
            withdrawHistory.setId(withdrawId);
            withdrawHistory.setMerchantId(merchantId);
            // The type is the literal 1 here, while the payment-on-behalf path uses
            // WithdrawType.DF.value().
            withdrawHistory.setWithdrawType(1);
            withdrawHistory.setWithdrawCash(withdrawCash);
            withdrawHistory.setBankCardNo(merchantBank.getBankCardNo());
            withdrawHistory.setCreateTime(DateUtil.getNow());
            withdrawHistory.setUpdateTime(DateUtil.getNow());
            // Unlike the payment-on-behalf path, createDay comes from the current date rather than
            // from the id.
            withdrawHistory.setCreateDay(DateUtil.getNowDate());
            withdrawHistory.setCheckCount(0);
            // The log number created above is reused for the final withdrawal call; the balance
            // query and the recharge each get a fresh one.
            withdrawHistory.setWithdrawThirdLogNo(withdrawThirdLogNo);
            withdrawHistory.setSettleTime(null);
            withdrawHistory.setClassificationFrontLogNo(null);
            withdrawHistory.setClassificationStatus(null);
            withdrawHistory.setWithdrawFrontLogNo(null);
            withdrawHistory.setWithdrawStatus(null);
            BeanUtils.copyProperties(withdrawHistory, withdrawDayHistory);
            if (!insertWithdrawHistory(withdrawHistory, withdrawDayHistory, "见证宝提现 >> ")) {
                return ResultModel.commonError("插入提现历史表失败");
            }

            //商户充值（在途）
            if (tranAmount.compareTo(BigDecimal.ZERO) > 0) {
                // Shortfall example: withdrawing 500.00 from a sub-account holding 320.00 gives a
                // recharge of 180.00; when the balance covers the amount the difference is zero or
                // negative and the recharge is skipped.
                ResultModel memberRechargeOnTheWayResult = memberRechargeOnTheWay(witnessConfig, ZjjzUtil.createThirdLogNo(), custAcctId, merchantId,
                        tranAmount, withdrawId, withdrawHistory, withdrawDayHistory);
                // A failed recharge returns before any withdrawal; memberRechargeOnTheWay has
                // already stored classification 0.
                if (!memberRechargeOnTheWayResult.isSuccess()) {
                    return memberRechargeOnTheWayResult;
                }
            }

            //商户提现（不验证）
            return memberWithdrawCashNoCheck(witnessConfig, withdrawThirdLogNo, custAcctId, merchantId, merchantBank,
                    withdrawCash, withdrawId, withdrawHistory, withdrawDayHistory);
        } catch (Exception e) {
            logger.error("见证宝提现操作出错 >> ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 查询会员子账号余额
     * @param witnessConfig
     * @param thirdLogNo
     * @param custAcctId
     */
    private ResultModel<BigDecimal> searchCustAcctBalance(FbsBankWitnessConfig witnessConfig, String thirdLogNo, String custAcctId) {
        // A null reply and a non-000000 code both give the busy message; only the second passes
        // the bank's code back through customError.
        Map balanceMap = apiZjjzService.searchCustAcctBalance(witnessConfig, thirdLogNo, custAcctId);
        if (balanceMap == null) {
            logger.info("见证宝提现 >> 查询会员子账号余额失败 >> 银行返回报文为空 >> witnessConfig = {}, thirdLogNo = {}, custAcctId = {}",
                    JsonUtil.toJsonString(witnessConfig), thirdLogNo, custAcctId);
            return ResultModel.commonError("银行受理忙碌~ 请稍后再试");
        }
        String balanceMapCode = (String) balanceMap.get("RspCode");
        if (!"000000".equals(balanceMapCode)) {
            String msg = (String) balanceMap.get("RspMsg");
            logger.info("见证宝提现 >> 查询会员子账号余额失败 >> 银行返回错误 >> witnessConfig = {}, thirdLogNo = {}, custAcctId = {}, code = {}, msg = {}",
                    JsonUtil.toJsonString(witnessConfig), thirdLogNo, custAcctId, balanceMapCode, msg);
            return ResultModel.customError(balanceMapCode, "银行受理忙碌~ 请稍后再试");
        }

        // TotalBalance arrives as text and is rounded half-up to two places before it is returned.
        BigDecimal TotalBalance = BigDecimalUtil.valueOf((String)balanceMap.get("TotalBalance")).setScale(2, 4);
        return ResultModel.success(TotalBalance);
    }

    /**
     * 会员充值（在途）
     * @param witnessConfig
     * @param thirdLogNo
     * @param custAcctId
     * @param merchantId
     * @param tranAmount
     * @param withdrawId
     * @param withdrawHistory
     * @param withdrawDayHistory
     * @return
     */
    private ResultModel memberRechargeOnTheWay(FbsBankWitnessConfig witnessConfig, String thirdLogNo, String custAcctId, String merchantId, BigDecimal tranAmount, String withdrawId, FbsMerchantWithdrawHistory withdrawHistory, FbsMerchantWithdrawDayHistory withdrawDayHistory) {
        // Recharges the sub-account by tranAmount and records the outcome in the classification
        // fields of both history rows: 0 on a null reply or an error code, 1 with the bank's
        // FrontLogNo on success. On success the merchant's stored total balance is also raised by
        // tranAmount.
        Map rechargeMap = apiZjjzService.memberRechargeOnTheWay(witnessConfig, thirdLogNo, custAcctId, merchantId, tranAmount.toString(), withdrawId);
        if (rechargeMap == null) {
            logger.info("见证宝提现 >> 会员充值(在途) >> 银行返回报文为空 >> witnessConfig = {}, thirdLogNo = {}, custAcctId = {}, " +
                    "merchantId = {}, tranAmount = {}, withdrawId = {}", JsonUtil.toJsonString(witnessConfig),thirdLogNo, custAcctId,
                    merchantId, tranAmount.toString(), withdrawId);

            withdrawHistory.setClassificationStatus(0);
            withdrawDayHistory.setClassificationStatus(0);
            updateClassificationStatus(withdrawHistory, withdrawDayHistory, "见证宝提现 >> ");

            return ResultModel.commonError("银行受理忙碌~ 请稍后再试");
        }
        String rechargeMapCode = (String) rechargeMap.get("RspCode");
        if (!"000000".equals(rechargeMapCode)) {
            String msg = (String) rechargeMap.get("RspMsg");
            logger.info("见证宝提现 >> 会员充值(在途) 失败 >> 银行返回错误 >> witnessConfig = {}, thirdLogNo = {}, " +
                            "custAcctId = {}, merchantId = {}, tranAmount = {}, withdrawId = {}, code = {}, msg = {}",
                    JsonUtil.toJsonString(witnessConfig),thirdLogNo, custAcctId, merchantId, tranAmount.toString(),
                    withdrawId, rechargeMapCode, msg);

            withdrawHistory.setClassificationStatus(0);
            withdrawDayHistory.setClassificationStatus(0);
            updateClassificationStatus(withdrawHistory, withdrawDayHistory, "见证宝提现 >> ");
            return ResultModel.customError(rechargeMapCode, "银行受理忙碌~ 请稍后再试");
        }

        //更新清分状态
        withdrawHistory.setClassificationFrontLogNo((String) rechargeMap.get("FrontLogNo"));
        withdrawDayHistory.setClassificationFrontLogNo((String) rechargeMap.get("FrontLogNo"));
        withdrawHistory.setClassificationStatus(1);
        withdrawDayHistory.setClassificationStatus(1);
        // The total balance is raised before the status write, so a failed status update still
        // leaves the added amount on the merchant row.
        merchantMapperExt.addTotalBalance(merchantId, tranAmount);
        if (!updateClassificationStatus(withdrawHistory, withdrawDayHistory, "见证宝提现 >> ")) {
            return ResultModel.commonError("更新清分状态失败");
        }
        return ResultModel.success("会员充值成功");
    }

    /**
     * 商户提现（不验证）
     * @param witnessConfig
     * @param thirdLogNo
     * @param custAcctId
     * @param merchantId
     * @param merchantBank
     * @param withdrawCash
     * @param withdrawId
     * @param withdrawHistory
     * @param withdrawDayHistory
     * @return
     */
    private ResultModel memberWithdrawCashNoCheck(FbsBankWitnessConfig witnessConfig, String thirdLogNo, String custAcctId, String merchantId, FbsMerchantBank merchantBank, BigDecimal withdrawCash, String withdrawId, FbsMerchantWithdrawHistory withdrawHistory, FbsMerchantWithdrawDayHistory withdrawDayHistory) {
        // Asks the bank to pay withdrawCash to the bound card. On success it lowers the merchant's
        // total balance, runs updateMchBalance with the negated amount and stores withdraw status
        // 2 with the bank's FrontLogNo. A null reply or an error code stores withdraw status 3 and
        // returns the busy message.
        Map withdrawCashMap = apiZjjzService.memberWithdrawCashNoCheck(witnessConfig, thirdLogNo, custAcctId, merchantBank, withdrawCash.toString(), withdrawId);
        if (withdrawCashMap == null) {
            logger.info("见证宝提现 >> 会员提现(不验证) >> 银行返回报文为空 >> witnessConfig = {}, thirdLogNo = {}", JsonUtil.toJsonString(witnessConfig), thirdLogNo);
            withdrawHistory.setWithdrawStatus(3);
            withdrawDayHistory.setWithdrawStatus(3);
            updateWithDrawStatus(withdrawHistory, withdrawDayHistory, "见证宝提现 >> ");
            return ResultModel.commonError("银行受理忙碌~ 请稍后再试");
        }

        String withdrawCashMapCode = (String) withdrawCashMap.get("RspCode");
        if (!"000000".equals(withdrawCashMapCode)) {
            String msg = (String) withdrawCashMap.get("RspMsg");
            logger.info("见证宝提现 >> 会员提现(不验证) 失败 >> 银行返回错误信息 >> witnessConfig = {}, thirdLogNo = {}, code = {}, msg = {}",
                    JsonUtil.toJsonString(witnessConfig), thirdLogNo, withdrawCashMapCode, msg);
            withdrawHistory.setWithdrawStatus(3);
            withdrawDayHistory.setWithdrawStatus(3);
            updateWithDrawStatus(withdrawHistory, withdrawDayHistory, "见证宝提现 >> ");
            return ResultModel.customError(withdrawCashMapCode, "银行受理忙碌~ 请稍后再试");
        }

        //更新提现状态
        withdrawHistory.setWithdrawFrontLogNo((String) withdrawCashMap.get("FrontLogNo"));
        withdrawDayHistory.setWithdrawFrontLogNo((String) withdrawCashMap.get("FrontLogNo"));
        withdrawHistory.setWithdrawStatus(2);
        withdrawDayHistory.setWithdrawStatus(2);

        //扣取商户余额 到 商户余额历史表
        merchantMapperExt.addTotalBalance(merchantId, withdrawCash.negate());
        // The total balance and the balance are reduced in separate steps: addTotalBalance first,
        // then updateMchBalance writes the balance and its history rows.
        ResultModel updateMchBalanceResult = updateMchBalance(SourceType.WITHDRAW_SUCCESS, merchantId, withdrawCash.negate(), null, "见证宝提现 >> ");
        // Code 10001 means the balance step failed after the bank accepted the payout; the
        // merchant gets prohibition value 2 and an alert mail, and the result is success-typed but
        // carries the prohibition notice as its message.
        if ("10001".equals(updateMchBalanceResult.getErrorCode())) {
            logger.info("见证宝提现 >> 会员提现(不验证) 成功 >> 更新商户余额失败 >> 设置商户禁止交易 >> merchant_id = {}, withdrawCash = {}, thirdLogNo = {}",
                    merchantId, withdrawCash.toString(), thirdLogNo);
            merchantMapperExt.setIsProhibitedTransaction(merchantId, 2);

            //发送邮件
            StringBuffer sb1 = new StringBuffer();
            sb1.append("提现操作 ")
                    .append("商户-").append(merchantId)
                    .append(" 更新余额失败");
            StringBuffer sb2 = new StringBuffer();
            sb2.append("商户信息 \n")
                    .append("merchantId:").append(merchantId)
                    .append("  withdrawCash:").append(withdrawCash.toString())
                    .append("  thirdLogNo:").append(thirdLogNo)
                    .append("  withdrawId:").append(withdrawHistory.getId());
            mailThreadPoolExecutor.execute(
                    () -> emailService.send(FbsConstants.MAIL_RECEIVER, sb1.toString(), sb2.toString()));

            return ResultModel.success("提现异常，将被禁止交易，请联系客服处理");
        }

        // The status write comes last, after the balance change.
        if (!updateWithDrawStatus(withdrawHistory, withdrawDayHistory, "见证宝提现 >> ")) {
            return ResultModel.commonError("更新提现状态失败");
        }

        return ResultModel.success("提现受理成功");
    }

    /**
     * 插入提现记录(总表/每日表)
     * @param withdrawHistory
     * @param withdrawDayHistory
     * @return
     */
    public Boolean insertWithdrawHistory(FbsMerchantWithdrawHistory withdrawHistory, FbsMerchantWithdrawDayHistory withdrawDayHistory, String logMsg) {

        // Inserts the full-history row first and the day row second; if the day insert fails, the
        // history row is deleted again, so a false result leaves neither row behind provided
        // deleteOne succeeds.
        if (withdrawHistoryMapperExt.insertSelective(withdrawHistory) != 1) {
            logger.info(logMsg + "插入提现历史表失败 >> withdrawHistory = {}", withdrawHistory.toString());
            return false;
        } else {
            if (withdrawDayHistoryMapperExt.insertSelective(withdrawDayHistory) != 1) {
                logger.info(logMsg + "插入提现每日历史表失败 >> withdrawDayHistory = {}", withdrawDayHistory.toString());
                withdrawHistoryMapperExt.deleteOne(withdrawHistory.getMerchantId(), withdrawHistory.getId());
                return false;
            }
        }

        return true;
    }

    /**
     * 更新所有记录的状态(总表/每日表)
     * @param withdrawHistory
     * @param withdrawDayHistory
     * @return
     */
    public Boolean updateAllStatus(FbsMerchantWithdrawHistory withdrawHistory, FbsMerchantWithdrawDayHistory withdrawDayHistory, String logMsg) {
        // Writes both log numbers, both statuses and the failure reason to the history row (keyed
        // by merchant and id) and then to the day row (keyed by createDay and id), each requiring
        // exactly one changed row. A failed day update leaves the history row already changed;
        // there is no undo step here.
        Integer updateHis = withdrawHistoryMapperExt.updateAllStatus(withdrawHistory.getMerchantId(), withdrawHistory.getId(),
                withdrawHistory.getClassificationFrontLogNo(), withdrawHistory.getClassificationStatus(),
                withdrawHistory.getWithdrawFrontLogNo(), withdrawHistory.getWithdrawStatus(), withdrawHistory.getFailureReason(),
                DateUtil.getNow());
        if (updateHis != 1) {
            logger.info(logMsg + "更新提现历史表失败 >> withdrawHistory = {}", withdrawHistory.toString());
            return false;
        }

        Integer updateDayHis = withdrawDayHistoryMapperExt.updateAllStatus(withdrawDayHistory.getCreateDay(), withdrawDayHistory.getId(),
                withdrawDayHistory.getClassificationFrontLogNo(), withdrawDayHistory.getClassificationStatus(),
                withdrawDayHistory.getWithdrawFrontLogNo(), withdrawDayHistory.getWithdrawStatus(), withdrawDayHistory.getFailureReason(),
                DateUtil.getNow());
        if (updateDayHis != 1) {
            logger.info(logMsg + "更新提现日历史表失败 >> withdrawDayHistory = {}", withdrawDayHistory.toString());
            return false;
        }
        return true;
    }

    /**
     * 更新清分状态
     * @param withdrawHistory
     * @param withdrawDayHistory
     * @param logMsg
     * @return
     */
    private Boolean updateClassificationStatus(FbsMerchantWithdrawHistory withdrawHistory,
                                              FbsMerchantWithdrawDayHistory withdrawDayHistory, String logMsg) {
        // Same two-step pattern as updateAllStatus, limited to the classification log number and
        // classification status.
        Integer updateHis = withdrawHistoryMapperExt.updateClassificationStatus(withdrawHistory.getMerchantId(),
                withdrawHistory.getId(), withdrawHistory.getClassificationFrontLogNo(),
                withdrawHistory.getClassificationStatus(), DateUtil.getNow());
        if (updateHis != 1) {
            logger.info(logMsg + "更新清分状态历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}",
                    JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }

        Integer updateDayHis = withdrawDayHistoryMapperExt.updateClassificationStatus(withdrawDayHistory.getCreateDay(),
                withdrawDayHistory.getId(), withdrawDayHistory.getClassificationFrontLogNo(),
                withdrawDayHistory.getClassificationStatus(), DateUtil.getNow());
        if (updateDayHis != 1) {
            logger.info(logMsg + "更新清分状态日历史表失败 >> withdrawHistory = {}, withdrawDayHistory = {}",
                    JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }
        return true;
    }

    /**
     * Same two-step pattern, limited to the withdraw log number and withdraw status; callers set
     * both objects' fields before calling.
     */
    private Boolean updateWithDrawStatus(FbsMerchantWithdrawHistory withdrawHistory,
                                               FbsMerchantWithdrawDayHistory withdrawDayHistory, String logMsg) {
        Integer updateHis = withdrawHistoryMapperExt.updateWithDrawStatus(withdrawHistory.getMerchantId(),
                withdrawHistory.getId(), withdrawHistory.getWithdrawFrontLogNo(),
                withdrawHistory.getWithdrawStatus(), DateUtil.getNow());
        if (updateHis != 1) {
            logger.info(logMsg + "更新提现状态历史表失败 >> withdrawStatus = {}, withdrawHistory = {}, withdrawDayHistory = {}",
                    withdrawHistory.getWithdrawStatus(), JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }

        Integer updateDayHis = withdrawDayHistoryMapperExt.updateWithDrawStatus(withdrawDayHistory.getCreateDay(),
                withdrawDayHistory.getId(), withdrawDayHistory.getWithdrawFrontLogNo(),
                withdrawDayHistory.getWithdrawStatus(), DateUtil.getNow());
        if (updateDayHis != 1) {
            logger.info(logMsg + "更新提现状态日历史表失败 >> withdrawStatus = {}, withdrawHistory = {}, withdrawDayHistory = {}",
                    withdrawHistory.getWithdrawStatus(), JsonUtil.toJsonString(withdrawHistory), JsonUtil.toJsonString(withdrawDayHistory));
            return false;
        }
        return true;
    }

    /**
     * 获得分类列表
     * @param parentCategoryId
     * @return
     */
    public List<HashMap<String, Object>> getCategory(String parentCategoryId) {

        // Rows come straight from the mapper with no conversion.
        return koubeiCategoryMapperExt.getCategory(parentCategoryId);
    }

    /**
     * 插入商户数据
     *
     * @param merchant
     * @return
     */
    public Boolean insertMerchant(FbsMerchant merchant) {
        // True when at least one row was inserted.
        return merchantMapperExt.insertSelective(merchant) > 0;
    }

    /**
     * 管理商户余额
     * @param sourceType
     * @param merchantId
     * @param netMoney
     * @param merchant
     * @return
     */
    public synchronized ResultModel updateMchBalance(SourceType sourceType, String merchantId,
                              BigDecimal netMoney, FbsMerchant merchant, String logMsg) {

        // Synchronized read-modify-write of a merchant balance: the stored balance plus netMoney
        // becomes the new balance, then one history row and one day row record the old value, the
        // change and the new value. A caller may pass the merchant already loaded to skip the
        // lookup, in which case the balance on that object is the one used.
        if (merchant == null) {
            merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                logger.info( logMsg + "更新商户余额 >> 商户id无对应商户 >> merchantId = {}, netMoney = {}", merchantId, netMoney);
                return ResultModel.updateBalanceError();
            }
        }

        // Example: a stored 100.004 rounds to 100.00; netMoney -30.00 gives 70.00, which is
        // written to the merchant and to both history rows.
        BigDecimal formerBalance = merchant.getBalance().setScale(2, 4);
        BigDecimal finalBalance = BigDecimalUtil.add(formerBalance, netMoney).setScale(2, 4);

        //更新商户表
        try {
            // The merchant row is updated before any history is written, so a history failure
            // below leaves the new balance in place and returns code 10002.
            if (merchantMapperExt.updateBalance(merchantId, finalBalance) != 1) {
                logger.info( logMsg + "更新商户余额 >> 更新商户表余额失败 >> merchantId = {}, netMoney = {}, formerBalance = {}, finalBalance = {}",
                        merchantId, netMoney, formerBalance, finalBalance);
                return ResultModel.updateBalanceError();
            }
        } catch (Exception e) {
            logger.error(logMsg + "更新商户余额 >> 更新商户表余额失败 >> merchantId = {}, netMoney = {}, formerBalance = {}, finalBalance = {}, ex = {}",
                    merchantId, netMoney, formerBalance, finalBalance, ExceptionUtils.getStackTrace(e));
            return ResultModel.updateBalanceError();
        }
        logger.info(logMsg + "更新商户余额成功 >> merchantId = {}, netMoney = {}, formerBalance = {}, finalBalance = {}",
                merchantId, netMoney, formerBalance, finalBalance);

        //插入余额历史
        String id = FbShopUtil.createDataId();
        FbsMerchantBalanceHistory history = new FbsMerchantBalanceHistory();
        FbsMerchantBalanceDayHistory dayHistory = new FbsMerchantBalanceDayHistory();
        history.setId(id);
        history.setMerchantId(merchantId);
        history.setFormerBalance(formerBalance);
        history.setNetMoney(netMoney);
        history.setFinalBalance(finalBalance);
        history.setCreateTime(DateUtil.getNow());
        history.setCreateDay(DateUtil.getNowDate());
        history.setStatus(1);
        // The source type's value records what caused the change, such as WITHDRAW_SUCCESS from
        // the witness withdrawal.
        history.setSourceType(sourceType.value());
        BeanUtils.copyProperties(history, dayHistory);

        if (balanceHistoryMapperExt.insert(history) != 1) {
            logger.info(logMsg + "更新商户余额 >> 插入余额历史表失败 >> merchant_id = {}, netMoney = {}, formerBalance = {}, finalBalance = {}",
                    merchantId, netMoney, formerBalance, finalBalance);
            return ResultModel.customError("10002", "插入余额记录表失败");
        }

        //插入余额每日历史
        if (balanceDayHistoryMapperExt.insert(dayHistory) != 1) {
            logger.info(logMsg + "更新商户余额 >> 插入余额每日历史表失败 >> merchant_id = {}, netMoney = {}, formerBalance = {}, finalBalance = {}",
                    merchantId, netMoney, formerBalance, finalBalance);
            // Removes the history row when the day row fails, so the two history tables stay
            // paired.
            balanceHistoryMapperExt.deleteOne(merchantId, id);
            return ResultModel.customError("10002", "插入余额记录表失败");
        }
        return ResultModel.success("成功");
    }

    /**
     * 商户查余额页面信息
     * @param merchantId
     * @param username
     * @return
     */
    public ResultModel bankInfo(String payCompanyId, String merchantId, String username) {
        // Builds the merchant's balance page: old-user flag, card fields, auth state, balance
        // (sumMerchantBalance when isBankWitness is 0, otherwise myBankPayService), union balance
        // and their sum, and the phone from the type 3 card. Some keys are written more than once
        // and the later put wins, as with bank and isOldUser.
        try {
            //获得商户表数据
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }

            //返回数据
            Map<String, Object> retMap = Maps.newHashMap();
            retMap.put("username", username);
            String orderNo = merchant.getOrderNo();
            merchant.getMybankStoreId();
            merchantAuthMapperExt.selectMybank(merchantId);
            // The default 0 is overwritten by the branch below either way.
            retMap.put("isOldUser",0);


            // getMchAuthDay is compared with a number built from the creation time in yyyyMMddHH
            // form, so the config value must hold the cut-off in that same ten-digit form; a
            // missing config row throws and returns serverError.
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            // Old-user rule: no order number, a creation time at or before the configured cut-off,
            // and not yet agreed. The creation time is formatted as yyyyMMddHH (24-hour clock).
            if (null == orderNo && Integer.parseInt(new DateTime(merchant.getCreateTime()).toString("yyyyMMddHH")) <= config.getMchAuthDay().intValue() && merchant.getIsAgree() == 0 ){
                retMap.put("isOldUser",1);
                //0-没点过同意/不同意    1-点过同意
                merchantAuthMapperExt.upDateAllOldAuthStatus(merchantId);
            }else {
                retMap.put("isOldUser",0);
            }

            //是否对接见证宝
            Integer isBankWitness = payCompanyMapperExt.isBankWitness(payCompanyId);

            //易联 判断 及返回数据
            if (isBankWitness == null || isBankWitness == 0) {
                // These remittance fields and yesterday's net money are filled only when the
                // company has no witness flag; the bank fields are written again further down.
                retMap.put("bank", merchant.getRemittanceBank());
                retMap.put("bank_card_no", merchant.getRemittanceBankCardNo());
                retMap.put("bank_username", merchant.getRemittanceBankCardUsername());
                //昨日净金额
                BigDecimal netMoney = merchantDayDataMapperExt.getNetMoneyByMchIdAndDate(merchantId, DateUtil.getYesterdayDate());
                // With no day-data row, yesterday's net money is shown as 0.
                netMoney = netMoney == null ? BigDecimal.ZERO : netMoney;
                retMap.put("yesterday_data", netMoney);
            }
            //查看实名认证是否通过
            Integer isPassAuth = 0;
            List<Integer> list = merchantAuthMapperExt.checkPassAuth(merchantId);
            if (list != null && !list.isEmpty()) {
                // Priority when several auth records exist: 1 wins, then 3, 4, 5 and 2; statuses
                // [2, 3] give 3. A list holding only other values leaves 0.
                if (list.contains(1)) {
                    isPassAuth = 1;
                } else if (list.contains(3)) {
                    isPassAuth = 3;
                } else if (list.contains(4)) {
                    isPassAuth = 4;
                } else if (list.contains(5)) {
                    isPassAuth = 5;
                } else if (list.contains(2)) {
                    isPassAuth = 2;
                }
            } else {
                isPassAuth = 0;
            }

            retMap.put("is_pass_auth", isPassAuth);
            // Only statuses 3 and 4 return the stored reason text.
            if (isPassAuth == 3 || isPassAuth == 4) {
                String reason = merchantAuthMapperExt.selectReasonByMerchantId(merchantId);
                retMap.put("reason", reason);
            }

            //账户
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            BigDecimal balance = null;
            // payCompany is not null-checked; a missing company throws and the catch returns
            // serverError.
            if (payCompany.getIsBankWitness() == 0) {
                balance = balanceService.sumMerchantBalance(merchantId);
            } else {
                balance = myBankPayService.blanceQuery(merchantId);
            }

            balance = balance == null ? BigDecimal.ZERO : balance.setScale(2, 4);

            //T1
            BigDecimal unionBalance = balanceService.sumMerchantUnionBalance(merchantId, DateUtil.getNowDate(), DateUtil.getYesterdayDate());
            unionBalance = unionBalance == null ? BigDecimal.ZERO : unionBalance.setScale(2,4);
            retMap.put("balance", balance);
            retMap.put("union_balance",unionBalance); //银联余额
            // Example: balance 10.00 and union balance 5.50 give total_balance 15.50; a part whose
            // source returned null is already zero here.
            retMap.put("total_balance",balance.add(unionBalance));

            DateTime.now().getHourOfDay();
            // status is set to 1 whatever the checks above found.
            retMap.put("status", 1);

            // For isBankWitness 0 the merchant row's remittance fields are shown; otherwise the
            // type 3 card record, or an empty record giving null fields when none exists.
            if (payCompany.getIsBankWitness() == 0) {
                retMap.put("bank", merchant.getRemittanceBank());
                retMap.put("bank_card_no", merchant.getRemittanceBankCardNo());
                retMap.put("bank_username", merchant.getRemittanceBankCardUsername());
            } else {
                FbsMerchantBank merchantBank = fbsMerchantBankMapperExt.selectBankInfo(merchantId,
                        3, null);
                merchantBank = Optional.ofNullable(merchantBank).orElse(new FbsMerchantBank());
                retMap.put("bank", merchantBank.getBankAliasName());
                retMap.put("bank_card_no", merchantBank.getBankCardNo());
                retMap.put("bank_username", merchantBank.getUsername());
            }

            FbsMerchantBank fbsMerchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 3, null);
            fbsMerchantBank = Optional.ofNullable(fbsMerchantBank).orElse(new FbsMerchantBank());
            // The phone comes from the type 3 card record for every company type, with null when
            // there is none.
            retMap.put("phone", fbsMerchantBank.getPhone());

            return ResultModel.success(retMap);
        } catch (Exception e) {
            logger.error("获取商户信息出错, ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 商户简单余额信息
     * @param merchantId
     * @return
     */
    public ResultModel simpleBankInfo(String payCompanyId, String merchantId) {
        //查看商户状态
        FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
        // Returns settlement card fields and the details of the last successful payer. The
        // LinkedHashMap keeps keys in insertion order, and the payer keys are present as empty
        // strings when no such order exists.
        if (merchant == null) {
            return ResultModel.commonError("商户不存在");
        }
        if (merchant.getStatus() != 1) {
            return ResultModel.commonError("商户未注册完成");
        }

        //返回数据
        LinkedHashMap<String, String> retMap = Maps.newLinkedHashMap();

        //结算卡信息
        FbsMerchantBank merchantBank = fbsMerchantBankMapperExt.selectBankInfo(merchantId, 2, 1);
        // The type 2, status 1 card is required, the same record submitSettlementBank updates.
        if (merchantBank == null) {
            return ResultModel.commonError("商户未绑卡");
        }
        retMap.put("bank", merchantBank.getBankAliasName());
        retMap.put("bank_card_no", merchantBank.getBankCardNo());
        retMap.put("bank_username", merchantBank.getUsername());

        //获得最近付款人
        FbsUnionEasypayOrder order = unionEasypayOrderMapperExt.getLastPaySuccessOrderByMerchantId(merchantId);
        if (order == null) {
            retMap.put("payer_bank_card_no", "");
            retMap.put("payer_bank_card_id_card", "");
            retMap.put("payer_bank_card_phone", "");
            return ResultModel.success(retMap);
        }

        retMap.put("payer_bank_card_no", order.getBankCardNo());
        retMap.put("payer_bank_card_id_card", order.getBankCardIdCard());
        retMap.put("payer_bank_card_phone", order.getBankCardPhone());
        return ResultModel.success(retMap);
    }

    /**
     * 商户注册第二步
     * @param categoryId
     * @param name
     * @param payCompanyId
     * @param merchantId
     * @param from
     * @return
     */
    public ResultModel merchantTowStep(String categoryId, String name, String payCompanyId, String merchantId,
                                       MerchantSettledInfoFrom from) {

        // Registration step two. It requires merchant status 2 and a matching pay company,
        // registers the merchant on the liquidator platform when isBankWitness is 0 to obtain
        // lpStoreId, then stores name, category and lpStoreId while passing 3 as the new status.
        // For other companies no remote call is made and lpStoreId stays null.
        try {
            logger.info("商户注册第二步参数 >> categoryId={},name = {},payCompanyId={},merchantId={},from = {}",
                    categoryId, name, payCompanyId, merchantId, JSON.toJSON(from));
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }
            // payCompanyId must not be null, since equals is called on it.
            if (!payCompanyId.equals(merchant.getPayCompanyId())) {
                return ResultModel.commonError("支付公司与商户信息不匹配");
            }
            if (merchant.getStatus() != 2) {
                return ResultModel.commonError("商户未停留在注册第二步");
            }

            //获得支付配置
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //获得支付公司信息
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null) {
                return ResultModel.commonError("支付公司不存在");
            }
            String lpLiquidatorId = payCompany.getLpLiquidatorId();
            if (StringUtils.isBlank(lpLiquidatorId)) {
                return ResultModel.commonError("支付公司未配置必要信息, 注册失败");
            }

            //获得清算平台商户id
            merchant.setMerchantName(name);
            merchant.setCategoryId(categoryId);
            String lpStoreId = null;
            if (payCompany.getIsBankWitness() == 0) {
                //处理香港澳门
                if (from.getProvince().contains("香港") || from.getProvince().contains("澳门")) {
                    // Provinces containing 香港 or 澳门 are replaced with a fixed 浙江省/杭州市/西湖区 address
                    // on the request itself, so that address is what the platform call receives.
                    logger.error("province is {}, special deal...", from.getProvince());
                    from.setProvince("浙江省");
                    from.setCity("杭州市");
                    from.setDistrict("西湖区");
                }
                // The platform's failure result is returned unchanged.
                ResultModel<String> resultModel = liquidatorPlatFormService.lpMchCreateInteractive(config, merchant, lpLiquidatorId, from);
                if (!resultModel.isSuccess()) {
                    return resultModel;
                }
                lpStoreId = resultModel.getReturnValue();
            }

            //更新商户表
            if (merchantMapperExt.updateMerchantInfo(lpStoreId, name, categoryId, merchantId,
                    3, DateUtil.getNow(), null) != 1) {
                return ResultModel.commonError("更新商户信息失败");
            }
            return ResultModel.success("成功");
        } catch (Exception e) {
            logger.error("商户注册第二步 出错 >> payCompanyId = {}, merchantId = {}, e = {}",
                    payCompanyId, merchantId, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 商户注册第三步
     * @param payCompanyId
     * @param merchantId
     * @param remittanceBank
     * @param remittanceBankCardNo
     * @param remittanceBankCardUsername
     * @return
     */
    public ResultModel merchantThreeStep(String payCompanyId, String merchantId, String remittanceBank,
                                         String remittanceBankCardNo, String remittanceBankCardUsername) {

        // Registration step three for the liquidator path: requires status 3 and the lpStoreId
        // from step two, binds the remittance card on the platform, then stores the card fields on
        // the merchant row.
        try {
            //支付公司和商户信息匹配
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }
            if (!payCompanyId.equals(merchant.getPayCompanyId())) {
                return ResultModel.commonError("商户不匹配");
            }
            if (merchant.getStatus() != 3) {
                return ResultModel.commonError("商户未停留注册第三步");
            }

            //是否入驻清算平台
            String lpStoreId = merchant.getLpStoreId();
            // Without step two's lpStoreId there is no platform merchant to bind the card to.
            if (StringUtils.isBlank(lpStoreId)) {
                return ResultModel.commonError("商户未入驻");
            }

            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //获得支付公司信息
            String lpLiquidatorId = payCompanyMapperExt.getLpLiquidatorIdByPayCompanyId(payCompanyId);
            if (StringUtils.isBlank(lpLiquidatorId)) {
                return ResultModel.commonError("支付公司未配置清算平台信息");
            }

            //绑卡
            ResultModel bindCardResult = liquidatorPlatFormService.lpMchBindCardInteractive(config, lpStoreId, remittanceBankCardNo,
                    remittanceBankCardUsername, lpLiquidatorId);
            if (!bindCardResult.isSuccess()) {
                return bindCardResult;
            }

            //更新商户表数据
            Integer i = merchantMapperExt.updateMerchantInf(merchantId, DateUtil.getNow(), remittanceBank, remittanceBankCardNo,
                    remittanceBankCardUsername, 1);

            // updateMerchantInf receives 1 as its last argument; only an exact single-row update
            // counts as success.
            if (i != 1) {
                return ResultModel.commonError("更新商户信息失败");
            }
            return ResultModel.success("成功");
        } catch (Exception e) {
            logger.error("商户注册第三步 失败 >> payCompanyId = {}, merchantId = {}, ex = {}",
                    payCompanyId, merchantId, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 第三步开通商户绑卡 发送验证码
     * @param from
     * @return
     */
    public ResultModel sendCode(MerchantSettledFrom from) {
        // First half of witness card binding. It checks company, config and merchant, refuses when
        // a type 1 card is already bound, blocks a repeat while a pending request is newer than
        // 120000 ms, opens a sub-account if the merchant has none, stores a type 1 status 2 card
        // record and asks the bank to send a verification code. merchantThreeStepZjjz completes
        // the binding with that code.
        try {
            //商户和支付公司信息匹配
            String merchantId = from.getMerchantId();
            String payCompanyId = from.getPayCompanyId();
            //判断支付公司是够有效
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null) {
                return ResultModel.commonError("支付公司不存在");
            }
            //判断是否对接见证宝
            Integer isBankWitness = payCompany.getIsBankWitness();
            if (isBankWitness == 0) {
                return ResultModel.commonError("未对接见证宝");
            }

            //获得银行见证宝配置
            FbsBankWitnessConfig witnessConfig = bankWitnessConfigMapperExt.selectByPrimaryKey(1);
            if (witnessConfig == null || StringUtils.isBlank(witnessConfig.getSubAcctId())) {
                return ResultModel.commonError("见证宝配置未配置");
            }

            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }
            if (!payCompanyId.equals(merchant.getPayCompanyId())) {
                return ResultModel.commonError("支付公司与商户信息不匹配");
            }

            //判断商户状态
            Integer status = merchant.getStatus();
            // Binding is allowed at registration step 3 and after registration (status 1).
            if (status != 3 && status != 1) {
                return ResultModel.commonError("商户状态错误");
            }

            String custAcctId = merchant.getCustAcctId();

            //判断是否绑卡
            if (fbsMerchantBankMapperExt.countByStatusAndMerchantId(merchantId, 1, 1) > 0) {
                // A type 1 card with status 1 is already bound, so a new binding is refused.
                return ResultModel.commonError("您已绑定银行卡");
            }
            //卡记录是否存在 如果存在 并且不超时 则操作被拦截
            FbsMerchantBank merchantBank =
                    fbsMerchantBankMapperExt.selectBankInfo(merchantId, 1, 2);
            if (merchantBank != null) {
                // Example: a pending record updated 90000 ms ago blocks the request; one updated
                // 150000 ms ago is set to status 3 below and the new request continues.
                if (DateUtil.getNow() - merchantBank.getUpdateTime() <= 120000L) {
                    return ResultModel.commonError("已是等待回填状态");
                }

                //设置记录为 超时
                if (fbsMerchantBankMapperExt.updateStatusById(
                        merchantBank.getId(),
                        3, DateUtil.getNow()) == 0) {
                    logger.info("见证宝商户注册第三步 >> 设置记录为 超时 失败, merchantId = {}, id = {}", merchantId, merchantBank.getId());
                    return ResultModel.commonError("更新数据失败");
                }
            }

            // The sub-account is created once; later calls reuse the stored custAcctId.
            if (StringUtils.isBlank(custAcctId)) {
                //向见证宝发送开户请求
                HashMap createSubAccountMap = apiZjjzService.createSubAccount(merchant.getMerchantName(),
                        merchant, witnessConfig);

                if (createSubAccountMap == null) {
                    //开户失败 返回信息
                    logger.info("见证宝商户注册第三步 >> 创建子账户 >> 开户失败 银行返回报文为空, merchantId = {}", merchantId);
                    return ResultModel.commonError("银行子账户开户失败");
                }

                //解析报文
                if (!"000000".equals(createSubAccountMap.get("RspCode"))) {
                    //开户失败 返回信息
                    logger.info("见证宝商户注册第三步 >> 创建子账户 >> 开户失败 银行返回错误, merchantId = {}, msg = {}",
                            merchantId, createSubAccountMap.get("RspMsg"));
                    return ResultModel.commonError("银行子账户开户失败");
                }

                // The CustAcctId from the reply is written to the merchant row before
                // authentication and is the id the authentication call receives.
                custAcctId = (String) createSubAccountMap.get("CustAcctId");

                //更新数据库存入 会员子户号id
                if (merchantMapperExt.updateCustAcctId(merchantId, custAcctId, DateUtil.getNow()) != 1) {
                    logger.info("见证宝商户注册第三步 >> 创建子账户 >> 开户成功 更新商户表失败, merchantId = {}, custAcctId = {}",
                            merchantId, custAcctId);
                    return ResultModel.commonError("开户成功, 更新失败");
                }
            }

            //获得银行信息
            FbsBank bankInfo = fbsBankMapperExt.getBankInfoByBankNo(from.getBankNo());
            if (bankInfo == null) {
                return ResultModel.commonError("银行id错误");
            }
            // The bank name from the bank table replaces whatever the request carried.
            from.setBankName(bankInfo.getBankName());

            //插入数据库
            FbsMerchantBank fbsMerchantBank = new FbsMerchantBank();
            BeanUtils.copyProperties(from, fbsMerchantBank);
            fbsMerchantBank.setId(FbShopUtil.createDataId());
            fbsMerchantBank.setBank(bankInfo.getBankName());
            fbsMerchantBank.setBankAliasName(bankInfo.getBankAliasName());
            fbsMerchantBank.setUsername(from.getName());
            fbsMerchantBank.setCreateTime(DateUtil.getNow());
            fbsMerchantBank.setUpdateTime(DateUtil.getNow());
            // Type 1 status 2 is the pending record that merchantThreeStepZjjz looks up.
            fbsMerchantBank.setType(1);
            fbsMerchantBank.setStatus(2);
            if (fbsMerchantBankMapperExt.insertSelective(fbsMerchantBank) != 1) {
                logger.info("商户注册第三步 >> 绑卡 >> 插入商户银行子卡失败 >> from = {}", JsonUtil.toJsonString(from));
                return ResultModel.commonError("更新数据失败");
            }

            //向见证宝发送 银行鉴权请求
            HashMap retKeyDict = apiZjjzService.authentication(from, witnessConfig, custAcctId);
            if (retKeyDict == null) {
                //远程通信失败
                logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文为空, merchantId = {}", merchantId);
                // On a null reply or an error code the pending record goes to status 0, so it no
                // longer matches the pending lookup and does not block the next sendCode.
                if (fbsMerchantBankMapperExt.updateStatusById(fbsMerchantBank.getId(),
                        0, DateUtil.getNow()) != 1) {
                    logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文为空 >> 更新商户银行子卡失败");
                    return ResultModel.commonError("更新数据失败");
                }
                return ResultModel.commonError("远程通信失败");
            } else if (!"000000".equals(retKeyDict.get("RspCode"))) {
                //鉴权失败 返回信息
                logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回错误, merchantId = {}, code = {}, msg = {}",
                        merchantId, retKeyDict.get("RspCode"), retKeyDict.get("RspMsg"));
                if (fbsMerchantBankMapperExt.updateStatusById(fbsMerchantBank.getId(),
                        0, DateUtil.getNow()) != 1) {
                    logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文为空 >> 更新商户银行子卡失败");
                    return ResultModel.commonError("更新数据失败");
                }
                // The bank's own message is passed to the merchant.
                return ResultModel.commonError((String)retKeyDict.get("RspMsg"));
            }

            //成功
            return ResultModel.success("获取验证码成功");
        } catch (Exception e) {
            logger.error("商户注册第三步 >> 绑卡 >> 获取验证码出错 >> ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 第三步开通商户绑卡(适用 见证宝 代付转见证宝 回填银联鉴权)
     * @param payCompanyId
     * @param merchantId
     * @param code
     * @return
     */
    public ResultModel merchantThreeStepZjjz(String payCompanyId, String merchantId, String code) {
        // Second half of witness card binding, confirming the code requested by sendCode. It finds
        // the pending type 1 status 2 record, expires it when older than 120000 ms, submits the
        // code, marks the card bound (status 1), mirrors it into the type 2 status 1 settlement
        // record, and completes registration when the merchant was at step 3.
        try {
            //支付公司和商户信息匹配
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户id错误");
            }
            if (!payCompanyId.equals(merchant.getPayCompanyId())) {
                return ResultModel.commonError("支付公司与商户信息不匹配");
            }
            //判断商户状态
            Integer status = merchant.getStatus();
            if (status != 3 && status != 1) {
                return ResultModel.commonError("商户状态错误");
            }

            //判断是否绑卡
            if (fbsMerchantBankMapperExt.countByStatusAndMerchantId(merchantId, 1, 1) > 0) {
                return ResultModel.commonError("您已绑定银行卡");
            }
            //获得卡信息
            FbsMerchantBank merchantBank =
                    fbsMerchantBankMapperExt.selectBankInfo(merchantId, 1, 2);
            // No pending record is reported as a wrong code.
            if (merchantBank == null) {
                return ResultModel.commonError("验证码错误");
            }

            //判断是否超时
            if (DateUtil.getNow() - merchantBank.getUpdateTime() > 120000L) {
                // Example: a record updated 130000 ms ago is past the window; it becomes status 3
                // and the merchant must request a new code through sendCode.
                fbsMerchantBankMapperExt.updateStatusById(merchantBank.getId(), 3, DateUtil.getNow());
                return ResultModel.commonError("验证码失效");
            }

            //获得银行见证宝配置
            FbsBankWitnessConfig witnessConfig = bankWitnessConfigMapperExt.selectByPrimaryKey(1);
            if (witnessConfig == null || StringUtils.isBlank(witnessConfig.getSubAcctId())) {
                return ResultModel.commonError("见证宝配置未配置");
            }

            //向见证宝发送 回填银联鉴权 请求
            HashMap retKeyDict = apiZjjzService.vailMessageCode(merchantId, code, witnessConfig,
                    merchant.getCustAcctId(), merchantBank.getBankCardNo());
            if (retKeyDict == null) {
                //远程通信失败
                logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文为空, merchant");
                if (fbsMerchantBankMapperExt.updateStatusById(merchantBank.getId(),
                        0, DateUtil.getNow()) != 1) {
                    logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文为空 >> 更新商户银行子卡失败, bankInfo = {}",
                            JsonUtil.toJsonString(merchantBank));
                    return ResultModel.commonError("更新数据失败");
                }
                return ResultModel.commonError("远程通信失败");
            } else if (!"000000".equals(retKeyDict.get("RspCode"))) {
                //鉴权失败 返回信息
                logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文错误");
                if (fbsMerchantBankMapperExt.updateStatusById(merchantBank.getId(),
                        0, DateUtil.getNow()) != 1) {
                    logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文信息失败 >> 更新商户银行子卡失败, bankInfo = {}", JsonUtil.toJsonString(merchantBank));
                    return ResultModel.serverError();
                }
                return ResultModel.commonError((String) retKeyDict.get("RspMsg"));
            }
            //更新数据
            if(fbsMerchantBankMapperExt.updateStatusById(merchantBank.getId(), 1, DateUtil.getNow()) != 1) {
                logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文成功 >> 更新商户银行子卡失败, bankInfo = {}", JsonUtil.toJsonString(merchantBank));
                return ResultModel.serverError();
            }
            // Mirroring the witness card into the type 2 record keeps submitSettlementBank,
            // simpleBankInfo and the payment-on-behalf path reading the same card.
            FbsMerchantBank dfBank = fbsMerchantBankMapperExt.selectBankInfo(merchantId, 2, 1);
            if (dfBank == null) {
                dfBank = new FbsMerchantBank();
                // A new type 2 record copies every field of the pending card, then gets its own
                // id, times, type 2 and status 1.
                BeanUtils.copyProperties(merchantBank, dfBank);
                dfBank.setId(FbShopUtil.createDataId());
                dfBank.setCreateTime(DateUtil.getNow());
                dfBank.setUpdateTime(DateUtil.getNow());
                dfBank.setType(2);
                dfBank.setStatus(1);
                fbsMerchantBankMapperExt.insert(dfBank);
            } else {
                dfBank.setBank(merchantBank.getBank());
                dfBank.setBankAliasName(merchantBank.getBankAliasName());
                dfBank.setBankCardNo(merchantBank.getBankCardNo());
                dfBank.setUsername(merchantBank.getUsername());
                dfBank.setIdCard(merchantBank.getIdCard());
                dfBank.setPhone(merchantBank.getPhone());
                // A null createTime makes the selective update keep the stored creation time.
                dfBank.setCreateTime(null);
                dfBank.setUpdateTime(DateUtil.getNow());

                fbsMerchantBankMapperExt.updateByPrimaryKeySelective(dfBank);
            }
            // Merchants already at status 1, rebinding after registration, keep their status.
            if (status == 3) {
                //更新商户状态
                FbsMerchant fbsMerchant = new FbsMerchant();
                fbsMerchant.setMerchantId(merchantId);
                fbsMerchant.setStatus(1);
                fbsMerchant.setUpdateTime(DateUtil.getNow());
                if (merchantMapperExt.updateByPrimaryKeySelective(fbsMerchant) != 1) {
                    logger.info("商户注册第三步 >> 绑卡 >> 银行鉴权 银行返回报文成功 >> 更新商户状态失败");
                    return ResultModel.serverError();
                }
            }
            return ResultModel.success("成功");
        } catch (Exception e) {
            logger.error("商户注册第三步(适用 见证宝 代付转见证宝 回填银联鉴权) >> 出错 >> ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 第三步(适用 代付)
     * @param from
     */
    public ResultModel merchantThreeStepUnionPayDf(MchThreeStepUnionPayFrom from) {

        // Registration step three for companies with isBankWitness 2. It checks the company, a
        // merchant at status 3 and no bound type 2 card, optionally verifies name, ID number and
        // card number through bank3 with at most three attempts a day, then inserts the card as
        // type 2 status 1 and moves the merchant to status 1.
        try {
            //商户和支付公司信息匹配
            String merchantId = from.getMerchantId();
            String payCompanyId = from.getPayCompanyId();

            //判断支付公司是够有效
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null) {
                return ResultModel.commonError("支付公司不存在");
            }
            //判断是否对接 [代付]
            Integer isBankWitness = payCompany.getIsBankWitness();
            if (isBankWitness != 2) {
                return ResultModel.commonError("未对接代付");
            }

            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }
            if (!payCompanyId.equals(merchant.getPayCompanyId())) {
                return ResultModel.commonError("支付公司与商户信息不匹配");
            }
            //判断商户状态
            Integer status = merchant.getStatus();
            if (status != 3) {
                return ResultModel.commonError("商户状态错误");
            }

            //判断是否绑卡
            if (fbsMerchantBankMapperExt.countByStatusAndMerchantId(merchantId, 2, 1) > 0) {
                return ResultModel.commonError("您已绑定银行卡");
            }

            //获得银行信息
            FbsBank bankInfo = fbsBankMapperExt.getBankInfoByBankNo(from.getBankNo());
            if (bankInfo == null) {
                return ResultModel.commonError("银行id错误");
            }

            // isAllowBank3 returning 1 turns the three-element check on; with any other value the
            // card is stored without it.
            if (1 == configMapperExt.isAllowBank3(1)) {
                logger.info("bank3 开关开启，进行bank3 验证 ");
                String name = from.getName();
                String idCard = from.getIdCard();
                String bankCardNo = from.getBankCardNo();
                String phone = from.getPhone();

                //次数限制，如果没有则新建数据
                FbsMerchantBank4Times times = bank4TimesMapperExt.selectByPrimaryKey(merchantId);
                int nowDate = DateUtil.getNowDate();
                // The counter row is keyed by merchant and holds a day and that day's attempts; a
                // newly created row starts at 0 for today, so the checks below count this call as
                // attempt 1.
                if (null == times) {
                    times = new FbsMerchantBank4Times();
                    times.setMerchantId(merchantId);
                    times.setDate(nowDate);
                    times.setTimes(0);
                    if (bank4TimesMapperExt.insertSelective(times) !=1){
                        return ResultModel.commonError("插入失败");
                    }
                }
                // Trace: on the same day with 2 attempts the count becomes 3 and the check runs; a
                // later call that day sees 3 and is refused; on a new day the count resets to 1.
                // The count rises before the cache lookup, so a cached match also uses an attempt.
                if (times.getDate() == nowDate && times.getTimes() >= 3) {
                    return ResultModel.commonError("今日查询次数已达上限,请次日重试");
                } else if (times.getDate() == nowDate) {
                    times.setTimes(times.getTimes() + 1);
                } else {
                    times.setDate(nowDate);
                    times.setTimes(1);
                }
                if (bank4TimesMapperExt.updateByPrimaryKeySelective(times)<1) {
                    return ResultModel.commonError("更新失败");
                }

                //bank3：
                FbsBank4 bank3 = bank4MapperExt.selectByIdCard(idCard, name, bankCardNo);

                // A cached row for this exact name, ID number and card number skips the remote
                // call.
                if (null == bank3) {
                    Map<String, String> headers = Maps.newHashMap();
                    headers.put("Authorization","APPCODE "+appcode);
                    Map<String, String> querys = Maps.newHashMap();
                    querys.put("acct_name", name);//姓名
                    querys.put("acct_pan", bankCardNo);//卡号
                    querys.put("cert_id", idCard);//证件号
                    querys.put("cert_type","01");//证件类型

                    // A null reply stops registration without sending a mail.
                    String bank3QueryResult = apiAliPayService.bank3(querys,headers);
                    if (null==bank3QueryResult){
                        return ResultModel.commonError("远程调用失败");
                    }
                    JSONObject jsonObject = JSONObject.parseObject(bank3QueryResult);
                    // When parseObject yields null, the query fields are mailed to the alert
                    // address and registration stops.
                    if (null==jsonObject){
                        StringBuffer sb = new StringBuffer();
                        sb.append("商户注册 ")
                                .append("-").append(merchantId)
                                .append(" 调用银行三要素失败");
                        StringBuffer sb2 = new StringBuffer();
                        sb2.append("商户信息 \n")
                                .append(JSON.toJSONString(querys));
                        mailThreadPoolExecutor.execute(
                                () -> emailService.send(FbsConstants.MAIL_RECEIVER, sb.toString(), sb2.toString()));
                        return ResultModel.commonError("远程通信失败");
                    }

                    JSONObject body = jsonObject.getJSONObject("showapi_res_body");
                    // When the reply has no showapi_res_body, nothing is cached and the request
                    // fails without storing the card.
                    if (null != body) {
                        // A nonzero code is a failed verification: the reply's msg is returned
                        // with code 10000 and timesLeft, e.g. 3 - 2 = 1 after the day's second
                        // attempt.
                        int i = (int)body.get("code");
                        String msg = (String)body.get("msg");
                        if (i!=0){
                            Map<String, Object> bank4Msg = new HashMap<>();
                            bank4Msg.put("timesLeft",3-times.getTimes());
                            ResultModel<HashMap<String,Object>> failure = ResultModel.customError("10000", msg);
                            failure.setReturnValue((HashMap<String, Object>) bank4Msg);
                            return failure;
                        }

                        // A passed check is stored so a later registration with the same three
                        // values skips the remote call.
                        bank3 = new FbsBank4();
                        bank3.setBankCardNo(bankCardNo);
                        bank3.setBankPhone(phone);
                        bank3.setBankPhone("");
                        bank3.setIdCard(idCard);
                        bank3.setUsername(name);
                        logger.info("验证bank3 成功");
                        bank4MapperExt.insertSelective(bank3);
                    } else {
                        return ResultModel.commonError("远程通信失败");
                    }
                }
            }

            //插入数据库
            FbsMerchantBank fbsMerchantBank = new FbsMerchantBank();
            BeanUtils.copyProperties(from, fbsMerchantBank);
            fbsMerchantBank.setId(FbShopUtil.createDataId());
            fbsMerchantBank.setBank(bankInfo.getBankName());
            fbsMerchantBank.setBankAliasName(bankInfo.getBankAliasName());
            fbsMerchantBank.setUsername(from.getName());
            fbsMerchantBank.setCreateTime(DateUtil.getNow());
            fbsMerchantBank.setUpdateTime(DateUtil.getNow());
            // Type 2 status 1 is stored at once, without the verification-code step of the witness
            // path.
            fbsMerchantBank.setType(2);
            fbsMerchantBank.setStatus(1);
            if (fbsMerchantBankMapperExt.insertSelective(fbsMerchantBank) != 1) {
                logger.info("商户注册第三步(适用 代付) >> 绑卡 >> 插入商户银行子卡失败, from = {}", JsonUtil.toJsonString(from));
                return ResultModel.commonError("注册失败");
            }
            //更新商户状态
            FbsMerchant fbsMerchant = new FbsMerchant();
            fbsMerchant.setMerchantId(merchantId);
            fbsMerchant.setStatus(1);
            fbsMerchant.setUpdateTime(DateUtil.getNow());
            if (merchantMapperExt.updateByPrimaryKeySelective(fbsMerchant) != 1) {
                logger.info("商户注册第三步(适用 代付) >> 绑卡 >> 更新商户状态失败 from = {}", JsonUtil.toJsonString(from));
                return ResultModel.commonError("注册失败");
            }
            return ResultModel.success("注册成功");
        } catch (Exception e) {
            logger.error("商户注册第三步(适用 代付) >> 出错 >> ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * Mybank variant of registration step three: the same checks and bank3 verification as
     * merchantThreeStepUnionPayDf, but it requires isBankWitness 3, checks type 3 card records
     * with a null status argument, stores the card as type 3 status 2 and moves the merchant to
     * status 4 instead of 1.
     */
    public ResultModel merchantThreeStepMybank(MchThreeStepUnionPayFrom from) {

        try {
            //商户和支付公司信息匹配
            String merchantId = from.getMerchantId();
            String payCompanyId = from.getPayCompanyId();

            //判断支付公司是够有效
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null) {
                return ResultModel.commonError("支付公司不存在");
            }
            //判断是否对接 [网商银行]
            Integer isBankWitness = payCompany.getIsBankWitness();
            if (isBankWitness != 3) {
                return ResultModel.commonError("未对接网商银行");
            }

            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }
            if (!payCompanyId.equals(merchant.getPayCompanyId())) {
                return ResultModel.commonError("支付公司与商户信息不匹配");
            }
            //判断商户状态
            Integer status = merchant.getStatus();
            if (status != 3) {
                return ResultModel.commonError("商户状态错误");
            }

            //判断是否绑卡
            if (fbsMerchantBankMapperExt.countByStatusAndMerchantId(merchantId, 3, null) > 0) {
                return ResultModel.commonError("您已绑定银行卡");
            }

            //获得银行信息
            FbsBank bankInfo = fbsBankMapperExt.getBankInfoByBankNo(from.getBankNo());
            if (bankInfo == null) {
                return ResultModel.commonError("银行id错误");
            }

            if (1 == configMapperExt.isAllowBank3(1)) {
                logger.info("bank3 开关开启，进行bank3 验证 ");
                String name = from.getName();
                String idCard = from.getIdCard();
                String bankCardNo = from.getBankCardNo();
                String phone = from.getPhone();

                //次数限制，如果没有则新建数据
                FbsMerchantBank4Times times = bank4TimesMapperExt.selectByPrimaryKey(merchantId);
                int nowDate = DateUtil.getNowDate();
                if (null == times) {
                    times = new FbsMerchantBank4Times();
                    times.setMerchantId(merchantId);
                    times.setDate(nowDate);
                    times.setTimes(0);
                    if (bank4TimesMapperExt.insertSelective(times) !=1){
                        return ResultModel.commonError("插入失败");
                    }
                }
                // Same three-a-day counter as the payment-on-behalf path; both read the row keyed
                // by merchant id, so attempts on either path count toward one daily total.
                if (times.getDate() == nowDate && times.getTimes() >= 3) {
                    return ResultModel.commonError("今日查询次数已达上限,请次日重试");
                } else if (times.getDate() == nowDate) {
                    times.setTimes(times.getTimes() + 1);
                } else {
                    times.setDate(nowDate);
                    times.setTimes(1);
                }
                if (bank4TimesMapperExt.updateByPrimaryKeySelective(times)<1) {
                    return ResultModel.commonError("更新失败");
                }

                //bank3：
                FbsBank4 bank3 = bank4MapperExt.selectByIdCard(idCard, name, bankCardNo);

                if (null == bank3) {
                    Map<String, String> headers = Maps.newHashMap();
                    headers.put("Authorization","APPCODE "+appcode);
                    Map<String, String> querys = Maps.newHashMap();
                    querys.put("acct_name", name);//姓名
                    querys.put("acct_pan", bankCardNo);//卡号
                    querys.put("cert_id", idCard);//证件号
                    querys.put("cert_type","01");//证件类型

                    String bank3QueryResult = apiAliPayService.bank3(querys,headers);
                    if (null==bank3QueryResult){
                        return ResultModel.commonError("远程调用失败");
                    }
                    JSONObject jsonObject = JSONObject.parseObject(bank3QueryResult);
                    if (null==jsonObject){
                        StringBuffer sb = new StringBuffer();
                        sb.append("商户注册 ")
                                .append("-").append(merchantId)
                                .append(" 调用银行三要素失败");
                        StringBuffer sb2 = new StringBuffer();
                        sb2.append("商户信息 \n")
                                .append(JSON.toJSONString(querys));
                        mailThreadPoolExecutor.execute(
                                () -> emailService.send(FbsConstants.MAIL_RECEIVER, sb.toString(), sb2.toString()));
                        return ResultModel.commonError("远程通信失败");
                    }

                    JSONObject body = jsonObject.getJSONObject("showapi_res_body");
                    if (null != body) {
                        int i = (int)body.get("code");
                        String msg = (String)body.get("msg");
                        if (i!=0){
                            Map<String, Object> bank4Msg = new HashMap<>();
                            bank4Msg.put("timesLeft",3-times.getTimes());
                            ResultModel<HashMap<String,Object>> failure = ResultModel.customError("10000", msg);
                            failure.setReturnValue((HashMap<String, Object>) bank4Msg);
                            return failure;
                        }

                        bank3 = new FbsBank4();
                        bank3.setBankCardNo(bankCardNo);
                        bank3.setBankPhone(phone);
                        bank3.setBankPhone("");
                        bank3.setIdCard(idCard);
                        bank3.setUsername(name);
                        logger.info("验证bank3 成功");
                        bank4MapperExt.insertSelective(bank3);
                    } else {
                        return ResultModel.commonError("远程通信失败");
                    }
                }
            }

            //插入数据库
            FbsMerchantBank fbsMerchantBank = new FbsMerchantBank();
            BeanUtils.copyProperties(from, fbsMerchantBank);
            fbsMerchantBank.setId(FbShopUtil.createDataId());
            fbsMerchantBank.setBank(bankInfo.getBankName());
            fbsMerchantBank.setBankAliasName(bankInfo.getBankAliasName());
            fbsMerchantBank.setUsername(from.getName());
            fbsMerchantBank.setCreateTime(DateUtil.getNow());
            fbsMerchantBank.setUpdateTime(DateUtil.getNow());
            // This method leaves the card at status 2 and the merchant at status 4; nothing in it
            // moves them further.
            fbsMerchantBank.setType(3);
            fbsMerchantBank.setStatus(2);
            if (fbsMerchantBankMapperExt.insertSelective(fbsMerchantBank) != 1) {
                logger.info("商户注册第三步(适用 网商银行) >> 绑卡 >> 插入商户银行子卡失败, from = {}", JsonUtil.toJsonString(from));
                return ResultModel.commonError("注册失败");
            }
            //更新商户状态
            FbsMerchant fbsMerchant = new FbsMerchant();
            fbsMerchant.setMerchantId(merchantId);
            fbsMerchant.setStatus(4);
            fbsMerchant.setUpdateTime(DateUtil.getNow());
            if (merchantMapperExt.updateByPrimaryKeySelective(fbsMerchant) != 1) {
                logger.info("商户注册第三步(适用 网商银行) >> 绑卡 >> 更新商户状态失败 from = {}", JsonUtil.toJsonString(from));
                return ResultModel.commonError("注册失败");
            }
            return ResultModel.success("注册成功");
        } catch (Exception e) {
            logger.error("商户注册第三步(适用 网商银行) >> 出错 >> ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 获得银行信息列表
     * @param payCompanyId
     * @param type
     * @return
     */
    public ResultModel getBankList(String payCompanyId, Integer type) {
        // Returns bank number and alias pairs from the list chosen by the company's isBankWitness
        // value, with null treated as 0; any non-null type forces list 3 whatever the company.
        List<HashMap<String, String>> result = new ArrayList<>();

        try {
            //是否对接见证宝
            Integer isBank = payCompanyMapperExt.isBankWitness(payCompanyId);
            isBank = isBank == null ? 0 : isBank;
            //传入类型时 查询网商银行列表
            if (type != null) {
                isBank = 3;
            }
            List<FbsBank> list = fbsBankMapperExt.selectList(isBank);

            for (FbsBank fbsBank: list) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("key", fbsBank.getBankNo());
                hashMap.put("value", fbsBank.getBankAliasName());
                result.add(hashMap);
            }
            return ResultModel.success(result);
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace.
            logger.error("获得银行信息列表失败 >> message = {},", e.getLocalizedMessage());
            return ResultModel.serverError();
        }
    }

    /**
     * 删除商户数据
     * @param merchantId
     * @return
     */
    public Boolean deleteMerchant(String merchantId) {
        // True when at least one merchant row was deleted.
        return merchantMapperExt.deleteByPrimaryKey(merchantId) > 0;
    }

    /**
     * 检查商户的状态
     * @param merchantId
     * @return
     */
    public ResultModel checkMchStatus(String payCompanyId, String merchantId) {

        // A null map from the mapper gives the generic error.
        Map<String, Object> mapRet = merchantMapperExt.getStatusAndIsBank(payCompanyId, merchantId);
        if (mapRet == null) {
            return ResultModel.commonError("出错");
        }
        return ResultModel.success(mapRet);
    }

    /**
     * 查询该商户发展的商户信息
     * @param from
     * @return
     */
    public ResultModel findSubMerchants(MchPidFrom from) {

        // Adds a formatted newCreateTime to each listed merchant and returns the list under data.
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            List<MchPidResult> list = merchantMapperExt.findSubMerchants(from);
            for (MchPidResult mch: list) {
                mch.setNewCreateTime(DateUtil.formatDateString(mch.getCreateTime()));
            }
            hashMap.put("data", list);
            return ResultModel.success(hashMap);
        } catch (Exception e) {
            logger.error("查询商户发展的商户信息 出错 >> from = {}, e = {}", from, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }


    /**
     * 商户查询易+今日分润详情
     * @param from
     * @return
     */
    public ResultModel getProfitsDetails(ProfitsDetailsFrom from) {

        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            //结束时间加一天
            if (from.getStartTime() != null && from.getEndTime() != null) {
                // Applied only when both bounds are present: the end moves forward by 86400000 ms,
                // one day, so records on the end day itself are included.
                from.setEndTime(from.getEndTime() + 86400000L);
            }
            List<ProfitsDetailsResult> list = merchantOrderMapperExt.getProfitsDetailsByNowTime(from);
            // A null list becomes an empty one so the loop and the response still work.
            if (list == null) {
                list = Lists.newArrayList();
            }

            for (ProfitsDetailsResult result: list) {

                result.setNewTime(DateUtil.formatDateString(result.getVerifyTime()));
                result.setRealMoney(new BigDecimal(result.getRealMoney()).setScale(2,4).toString());
                // Both money strings are rounded half-up to two places; a null string throws and
                // the catch returns serverError.
                result.setSuperiorMerchantProfitsFee(new BigDecimal(result.getSuperiorMerchantProfitsFee()).setScale(2,4).toString());
            }
            hashMap.put("data", list);
            return ResultModel.success(hashMap);

        } catch (Exception e) {
            logger.error("查询商户分润详情 出错 >> from = {}, e = {}", from, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }


    /**
     * 商户查询易+今日收款详情
     * @param from
     * @return
     */
    public ResultModel orderList(OrderListFrom from) {

        try {
            // Same display formatting as easypayOrderList, but inside a try, so a bad value gives
            // serverError.
            HashMap<String,Object> hashMap = new HashMap<>();
            //返回数据
            List<OrderListResult> list = merchantOrderMapperExt.searchOrderByMatchQuery(from);

            for (OrderListResult result: list) {

                result.setNewCreateTime(DateUtil.formatDateString(result.getCreateTime()));
                result.setRealMoney(new BigDecimal(result.getRealMoney()).setScale(2,4).toString());
            }

            hashMap.put("data",list);
            return ResultModel.success(hashMap);
        } catch (Exception e) {
            logger.error("查询商户收款详情 出错 >> from = {}, e = {}", JSON.toJSONString(from), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 分润记录列表
     * @param from
     * @return
     */
    public ResultModel profitsList(ProfitsListFrom from) {

        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            String merchantId = from.getMerchantId();
            //获得代理商合伙人id
            FbsMerchant fbsMerchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            // The merchant's agencyId scopes the profit query; an unknown merchant leaves
            // fbsMerchant null, which throws and returns serverError.
            String agencyId = fbsMerchant.getAgencyId();
            //返回数据
            List<ProfitsListResult> list = agencyOrderMapperExt.searchProfitsList(from, agencyId);

            for (ProfitsListResult result: list) {

                result.setNewCreateTime(DateUtil.formatDateString(result.getCreateTime()));
                result.setSuperiorMerchantProfitsFee(new BigDecimal(result.getSuperiorMerchantProfitsFee()).setScale(2,4).toString());
            }

            hashMap.put("data",list);
            return ResultModel.success(hashMap);
        } catch (Exception e) {
            logger.error("查询商户分润记录列表 出错 >> from = {}, e = {}", JSON.toJSONString(from), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 查看是否存在清算方商户id
     * @param merchantId
     * @param payCompanyId
     * @return
     */
    public ResultModel isExistLpStoreId(String merchantId, String payCompanyId) {
        // Answers success(true) when the merchant already has an lpStoreId from step two and
        // success(false) otherwise; config and pay company are validated first, so missing setup
        // is reported before the merchant lookup.
        try {
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null) {
                return ResultModel.commonError("支付公司不存在");
            }

            String lpLiquidatorId = payCompany.getLpLiquidatorId();
            if (StringUtils.isBlank(lpLiquidatorId)) {
                return ResultModel.commonError("支付公司未配置必要信息");
            }
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }

            String lpStoreId = merchant.getLpStoreId();
            if (StringUtils.isNotBlank(lpStoreId)) {
                return ResultModel.success(true);
            }
            return ResultModel.success(false);
        } catch (Exception e) {
            logger.error("获取清算方商户id 出错 >> merchantId = {}, payCompanyId = {}, e = {}",
                    merchantId, payCompanyId, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * Reports the fees shown before withdrawing: withdraw_fee is the company's platform fee plus
     * the agency fee, e.g. 1.00 + 0.50 = 1.50, rounded half-up; the union fees default to zero and
     * are replaced from config row 1 when it exists.
     */
    public ResultModel withdrawFee(String payCompanyId, String agencyId, String merchantId) {

        //检查支付公司和代理商是否存在
        FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
        if (payCompany == null) {
            return ResultModel.commonError("支付公司不存在");
        }
        if (payCompany.getIsBankWitness() == 0) {
            return ResultModel.commonError("类型错误");
        }
        FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
        if (agency == null) {
            return ResultModel.commonError("代理商不存在");
        }

        //计算手续费
        BigDecimal platformWithdrawFee = payCompany.getPlatformWithdrawFee().setScale(2, 4);
        BigDecimal agencyWithdrawFee = agency.getAgencyWithdrawFee();
        BigDecimal withdrawFee = BigDecimalUtil.add(platformWithdrawFee, agencyWithdrawFee).setScale(2, 4);

        HashMap<String, Object> map = Maps.newHashMap();
        map.put("withdraw_fee", withdrawFee);
        map.put("union_withdraw_fee", BigDecimal.ZERO);
        map.put("union_easypay_df_fee", BigDecimal.ZERO);
        // unionpayEasyLeastMoney is read without a null check, so the company must have it set for
        // this call to succeed.
        map.put("union_easypay_least_money", payCompany.getUnionpayEasyLeastMoney().setScale(2, 4));
        FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
        if (config != null) {
            map.put("union_withdraw_fee", config.getUnionWithdrawEachFee().setScale(2, 4));
            // The easypay payment-on-behalf fee is the cost fee plus the per-transaction fee, e.g.
            // 0.30 + 0.20 = 0.50.
            map.put("union_easypay_df_fee", config.getUnionEasypayDfCostFee().add(config.getUnionEasypayDfEachFee()).setScale(2, 4));
        }
        return ResultModel.success(map);
    }

    /**
     * 获得商户对象
     * @param merchantId
     * @return
     */
    public FbsMerchant getMerchant(String merchantId) {
        return merchantMapperExt.selectByPrimaryKey(merchantId);
    }

    /**
     * 获得绑卡信息
     * @param merchantId
     * @return
     */
    public ResultModel getBindCardInfo(String merchantId) {
        // Returns the type 3 card with the bank number found from the card's bank name and the
        // reason from the auth record; none of the three lookups is null-checked, so a missing
        // record throws to the caller.
        FbsMerchantBank fbsMerchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 3, null);
        Map<String,Object> retMap = new HashMap<>();
        String bankName = fbsMerchantBank.getBank();
        FbsBank fbsBank = bankMapperExt.selectBankNoByBankName(bankName);
        String reason = merchantAuthMapperExt.selectMybank(merchantId).getReason();
        retMap.put("name",fbsMerchantBank.getUsername());
        retMap.put("idCard",fbsMerchantBank.getIdCard());
        retMap.put("bankNo",fbsBank.getBankNo());
        retMap.put("bankCardNo",fbsMerchantBank.getBankCardNo());
        retMap.put("phone",fbsMerchantBank.getPhone());
        retMap.put("reason", reason);
        return ResultModel.success(retMap);
    }

    /**
     * 获取图片 和 审核原因
     * @param merchantId
     * @return
     */
    public ResultModel getImgUrl(String merchantId) {
        // Combines the auth images and review reason with the phone from the type 3 card;
        // String.valueOf turns a null phone into the text "null".
        FbsMerchantAuth fbsMerchantAuth = merchantAuthMapperExt.selectMybank(merchantId);
        FbsMerchantBank fbsMerchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 3, null);
        String reason = fbsMerchantAuth.getReason();
        HashMap<String,String> ret = new HashMap<>();
        ret.put("storeURL",fbsMerchantAuth.getImgStore());
        ret.put("handheldIdCardURL",fbsMerchantAuth.getImgHandheldIdCard());
        ret.put("handheldBankCardURL",fbsMerchantAuth.getImgHandheldBankCard());
        ret.put("businessLicenseURL",fbsMerchantAuth.getImgBusinessLicense());
        ret.put("bankIdCardURL",fbsMerchantAuth.getImgBankIdCard());
        ret.put("phone",String.valueOf(fbsMerchantBank.getPhone()));
        ret.put("reason",reason);
        return ResultModel.success(ret);
    }

    /**
     * 提现到网商银行
     * @param merchantId
     * @param withdrawCash
     */
    public ResultModel withdrawCashByMyBank(String merchantId, BigDecimal withdrawCash, String code) {
        //获得商户网商银行门店id
        String store_id = merchantMapperExt.selectByPrimaryKey(merchantId).getMybankStoreId();
        // 订单
        FbsMybankWithdrawHistory history = new FbsMybankWithdrawHistory();
        // Withdraws to the mybank store account: a history row is inserted at status 0, Ransom is
        // called, and the reply status S, U or F sets the row to 1, 2 or 0 with the bank order
        // number or failure message. If the call throws, the row is set to 2 and the null check
        // below then throws, so the exception reaches withdrawCash's catch.
        long currentTimeMillis = System.currentTimeMillis();
        history.setMerchantId(merchantId);
        // The order number is the current date-time text followed by six random digits; it is
        // stored on the row and sent in the request.
        String orderSn  = DateUtil.getNowDateTimeStr() + RandomStringUtils.randomNumeric(6);
        history.setOrderSn(orderSn);
        history.setMybankStoreId(store_id);
        history.setCreateTime(currentTimeMillis);
        history.setUpdateTime(currentTimeMillis);
        history.setStatus(0);
        history.setCreateDay(DateUtil.getNowDate());
        // The withdrawal amount itself is stored in the withdrawFee column.
        history.setWithdrawFee(withdrawCash);
        mybankWithdrawHistoryMapperExt.insertSelectiveNew(history);
        Map<String, Object> call = null;
        // The yuan amount is converted by yuan2points and passed as an int together with the SMS
        // code from withdrawCash.
        Ransom ransom = new Ransom(store_id,
                BigDecimalUtil.yuan2points(withdrawCash).intValue(),
                orderSn,
                code);
        try {
            call = ransom.call();
        } catch (Exception e) {
            history.setStatus(2);
            mybankWithdrawHistoryMapperExt.updateByPrimaryKeySelective(history);
            logger.error("网商银行 提现发送错误 >> mybank_store_id={}, withDrawCash={},e={}",
                    store_id, withdrawCash, ExceptionUtils.getStackTrace(e));
        }

        // requireNonNull throws NullPointerException with this message when the call failed above.
        Objects.requireNonNull(call, "网商银行 提现返回为空");
        // S marks the row 1 and returns success, U marks it 2 and reports processing, F marks it 0
        // with the bank's message; any other status returns serverError with the row left at
        // status 0.
        String ResultStatus = (String)((HashMap<String, String>)call.get("RespInfo")).get("ResultStatus");
        //S成功 F失败 U处理中
        if (ResultStatus.equals("S")){
            history.setStatus(1);
            String OrderNo = (String) call.getOrDefault("OrderNo", "");
            history.setLpOrderSn(OrderNo);
            mybankWithdrawHistoryMapperExt.updateByPrimaryKeySelective(history);
            return ResultModel.success("提现成功");
        } else if (ResultStatus.equals("U")){
            String OrderNo = (String) call.getOrDefault("OrderNo", "");
            history.setStatus(2);
            history.setLpOrderSn(OrderNo);
            mybankWithdrawHistoryMapperExt.updateByPrimaryKeySelective(history);
            return ResultModel.commonError("正在处理中");
        } else if (ResultStatus.equals("F")){
            history.setStatus(0);
            String ResultMsg = (String) ((HashMap<String, String>) call.get("RespInfo")).getOrDefault("ResultMsg", "");
            history.setFailReason(ResultMsg);
            mybankWithdrawHistoryMapperExt.updateByPrimaryKeySelective(history);
            return ResultModel.commonError(ResultMsg);
        }

        return ResultModel.serverError();
    }

    /**
     * 老商户确认是否同意
     * @param merchantId
     * @param isAgree "0"为不同意
     * @return
     */
    public ResultModel oldMerchantIsAgree(String merchantId, String isAgree) {
        // isAgree "0" returns an error with an empty message and changes nothing; any other value
        // sets isAgree to 1 through a full updateByPrimaryKey and sets the type 3 card, if any, to
        // status 0. The merchant is not null-checked, so an unknown id throws.
        FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
        if (isAgree.equals("0")){
            return ResultModel.commonError("");
        }
        merchant.setIsAgree(1);
        merchantMapperExt.updateByPrimaryKey(merchant);
        FbsMerchantBank fbsMerchantBank = merchantBankMapperExt.selectBankInfoMyBank(merchantId,3);
        if (fbsMerchantBank != null){
            fbsMerchantBank.setStatus(0);
            merchantBankMapperExt.updateByPrimaryKeySelective(fbsMerchantBank);
        }
        return ResultModel.success("");
    }

    public ResultModel saveChangeCardInfo(String merchantId, String bankNo,String bankKey, String phone,String code){
        // Rebinds the mybank settlement card: bankNo is the new card number and bankKey the bank
        // code used in the bank table. The new number must differ from the stored one and phone
        // must equal the stored phone; the request goes out with a random UUID, and only status S
        // updates the local record.
        logger.info("商户换绑卡 >> merchantId={},bankNo={},phone={}",merchantId,bankNo,phone);
        FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
        //查询当前网商结算账户是否存在
        FbsMerchantBank fbsMerchantBank = merchantBankMapperExt.selectBankInfo(merchantId,3,null);
        if (null == fbsMerchantBank){
            return ResultModel.commonError("商户未绑定网商银行卡");
        }
        if (Objects.equals(fbsMerchantBank.getBankCardNo(), bankNo)){
            return ResultModel.commonError("换绑卡号不能与原卡号相同");
        }
        // getPhone is called on the stored record, so a record without a phone throws here.
        if (!fbsMerchantBank.getPhone().equals(phone)){
            return ResultModel.commonError("手机号与预留手机号不一致,如需换绑银行卡,请先换绑手机号");
        }

        BindBankCard bindBankCard = new BindBankCard(merchant.getMybankStoreId(),bankNo,phone,code, UUID.randomUUID().toString());
        Map<String, Object> call = null;
        try {
            call = bindBankCard.call();
        } catch (Exception e) {
            logger.error("商户换绑卡 >> merchantId={},bankNo={},phone={},e={}",merchantId,bankNo,phone,ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
        Objects.requireNonNull(call, "商户换绑银行卡返回为空");
        String ResultStatus = (String)((HashMap<String, String>) call.get("RespInfo")).get("ResultStatus");
        if (ResultStatus.equals("S")){
            FbsBank info = bankMapperExt.getBankInfoByBankNo(bankKey);
            //修改商户结算卡
            FbsMerchantBank merchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 3, null);
            merchantBank.setBank(info.getBankName());
            merchantBank.setBankAliasName(info.getBankAliasName());
            merchantBank.setUpdateTime(System.currentTimeMillis());
            merchantBank.setBankCardNo(bankNo);
            merchantBankMapperExt.updateByPrimaryKeySelective(merchantBank);

            return ResultModel.success("商户换绑银行卡成功");
        }
        // Any status other than S returns the bank's ResultMsg, or 未知错误 (unknown error) when it is
        // absent.
        return ResultModel.commonError((String)((HashMap<String, String>) call.get("RespInfo")).getOrDefault("ResultMsg", "未知错误"));
    }

    public ResultModel reBindMerchantPhone(String merchantId, String phone, String code,String oldCode){
        // Changes the phone bound to the mybank store using the old and new codes; on status S the
        // type 3 card's phone is updated. A failed call is only printed, after which
        // requireNonNull throws to the caller; any other status returns serverError.
        FbsMerchant fbsMerchant = merchantMapperExt.selectByPrimaryKey(merchantId);
        String mybankStoreId = fbsMerchant.getMybankStoreId();
        BindMobile bindMobile = new BindMobile(mybankStoreId,phone,oldCode,code,UUID.randomUUID().toString());
        Map<String,Object> call = null;
        try {
            call = bindMobile.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Objects.requireNonNull(call, "商户重新绑定银行卡返回为空");
        String ResultStatus = (String)((HashMap<String, String>) call.get("RespInfo")).get("ResultStatus");
        if (ResultStatus.equals("S")){

            FbsMerchantBank merchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 3, null);
            merchantBank.setUpdateTime(System.currentTimeMillis());
            merchantBank.setPhone(phone);
            merchantBankMapperExt.updateByPrimaryKeySelective(merchantBank);

            return ResultModel.success("商户换绑手机号成功");
        }

        return ResultModel.serverError();
    }

    public ResultModel<String> getPhoneInfo(String merchantId){

        // A missing record or phone is reported as not connected to mybank.
        FbsMerchantBank fbsMerchantBank = merchantBankMapperExt.selectBankInfo(merchantId,3,null);
        if (fbsMerchantBank != null && fbsMerchantBank.getPhone() != null){
            return ResultModel.success(fbsMerchantBank.getPhone());
        }
        return ResultModel.commonError("未对接网商银行");
    }

    public ResultModel reMerchantThreeStepMybank(MchThreeStepUnionPayFrom from,String code) {

        // Resubmits mybank registration: overwrites the existing type 3 card record with the new
        // card, holder, ID number and phone, resets it to status 2, then returns whatever
        // mybankService.merchantIn reports. Unlike merchantThreeStepMybank it does not check
        // merchant status or run bank3.
        try {
            //商户和支付公司信息匹配
            String merchantId = from.getMerchantId();
            String payCompanyId = from.getPayCompanyId();

            //判断支付公司是够有效
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null) {
                return ResultModel.commonError("支付公司不存在");
            }
            //判断是否对接 [网商银行]
            Integer isBankWitness = payCompany.getIsBankWitness();
            if (isBankWitness != 3) {
                return ResultModel.commonError("未对接网商银行");
            }

            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }
            if (!payCompanyId.equals(merchant.getPayCompanyId())) {
                return ResultModel.commonError("支付公司与商户信息不匹配");
            }

            //获得银行信息
            FbsBank bankInfo = fbsBankMapperExt.getBankInfoByBankNo(from.getBankNo());
            if (bankInfo == null) {
                return ResultModel.commonError("银行id错误");
            }


            // selectBankInfoMyBank must find a record; null here throws and the catch returns
            // serverError.
            FbsMerchantBank fbsMerchantBank = merchantBankMapperExt.selectBankInfoMyBank(merchantId, 3);

            fbsMerchantBank.setBankCardNo(from.getBankCardNo());
            fbsMerchantBank.setBank(bankInfo.getBankName());
            fbsMerchantBank.setBankAliasName(bankInfo.getBankAliasName());
            fbsMerchantBank.setUsername(from.getName());
            fbsMerchantBank.setUpdateTime(DateUtil.getNow());
            fbsMerchantBank.setIdCard(from.getIdCard());
            fbsMerchantBank.setPhone(from.getPhone());
            fbsMerchantBank.setType(3);
            fbsMerchantBank.setStatus(2);
            if (fbsMerchantBankMapperExt.updateByPrimaryKeySelective(fbsMerchantBank) != 1) {
                return ResultModel.commonError("注册失败");
            }

            return mybankService.merchantIn(from.getMerchantId(),from.getPhone(),code);
        } catch (Exception e) {
            logger.error("商户注册第三步(适用 网商银行) >> 出错 >> ex = {}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 获取认证信息
     * @param merchantId
     * @return
     */
    public ResultModel getMerchantAuthImg(String merchantId) {
        // A missing auth record is replaced by an empty one, giving null URLs, but the type 3 card
        // is read without that fallback, so its absence throws.
        FbsMerchantAuth merchantAuth = merchantAuthMapperExt.selectMybank(merchantId);
        HashMap<String, String> authInfo = new HashMap<>();
        FbsMerchantAuth fbsMerchantAuth = Optional.ofNullable(merchantAuth).orElse(new FbsMerchantAuth());
        authInfo.put("storeURL", fbsMerchantAuth.getImgStore());
        authInfo.put("businessLicenseURL",fbsMerchantAuth.getImgBusinessLicense());
        authInfo.put("handheldIdCardURL",fbsMerchantAuth.getImgHandheldIdCard());
        FbsMerchantBank merchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 3, null);
        String phone = merchantBank.getPhone();
        authInfo.put("phone",phone);
        return ResultModel.success(authInfo);
    }
}
