/*
 * Onboards merchants to the bank through its merchant SDK and polls the bank for results instead
 * of waiting for callbacks. In the onboarding path, mybankStoreIn saves the auth images, downloads
 * the two ID card pictures and uploads them through upLoad. It then stores the returned photo URLs
 * on the auth record and calls merchantIn, which prices the merchant with getMchRate and submits
 * the registration. The polling methods queryMerchantIn, queryYulibaoIn, queryWithDraw and
 * queryOrderStatus load recent records and ask the bank for their state, then advance the
 * merchant, auth, bank-card, withdraw or order statuses. Paid orders are credited through
 * callbackBalanceOperate, which uses a Redis key so the same order is not credited twice.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.enums.AgencySourceType;
import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.enums.PayStatus;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.FileUtil;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsDayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsKoubeiCategoryMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantAuthMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBankMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMybankWithdrawHistoryMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.facade.IApiOrderService;
import com.valratix.fubei.shop.facade.IApiPushMessagesService;
import com.valratix.fubei.shop.facade.IMyBankService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsKoubeiCategory;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantAuth;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.FbsMybankWithdrawHistory;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.from.SaveAuthImgFrom;
import com.mybank.bkmerchant.EnableAop;
import com.mybank.bkmerchant.constant.BizTypeEnum;
import com.mybank.bkmerchant.constant.DealTypeEnum;
import com.mybank.bkmerchant.constant.DeniedPayToolEnum;
import com.mybank.bkmerchant.constant.FeeTypeEnum;
import com.mybank.bkmerchant.constant.MccEnum;
import com.mybank.bkmerchant.constant.MccMap;
import com.mybank.bkmerchant.constant.MerchantTypeEnum;
import com.mybank.bkmerchant.constant.PayChannelEnum;
import com.mybank.bkmerchant.constant.PrincipalCertTypeEnum;
import com.mybank.bkmerchant.constant.ReturnCodeEnum;
import com.mybank.bkmerchant.constant.SettleModeEnum;
import com.mybank.bkmerchant.constant.SupportPrepaymentEnum;
import com.mybank.bkmerchant.constant.TradeInStatusEnum;
import com.mybank.bkmerchant.constant.TradeStatusEnum;
import com.mybank.bkmerchant.constant.TradeTypeEnum;
import com.mybank.bkmerchant.merchant.RegisterQuery;
import com.mybank.bkmerchant.merchant.RegisterWithAccount;
import com.mybank.bkmerchant.merchant.UploadPhoto;
import com.mybank.bkmerchant.models.FeeParam;
import com.mybank.bkmerchant.models.MerchantDetail;
import com.mybank.bkmerchant.trade.PayQuery;
import com.mybank.bkmerchant.trade.SendSmsCode;
import com.mybank.bkmerchant.yulibao.FundAccountOpen;
import com.mybank.bkmerchant.yulibao.FundAccountOpenQuery;
import com.mybank.bkmerchant.yulibao.TransdetailQuery;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joda.time.DateTime;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

import scala.Tuple2;

/**
 * Stateless apart from the injected beans and the static single-thread executor below. Status
 * codes written here (merchant 1, 5, 6; auth 1 to 4; withdraw 1 and 3) are stored as given, and
 * the polling methods rely on the mapper queries to pick records in the right state.
 */
@Service
public class MybankService implements IMyBankService {

    private static final Logger log = LogManager.getLogger(MybankService.class);

    @Resource
    FbsMerchantMapperExt merchantMapper;

    @Resource
    FbsMerchantBankMapperExt merchantBankMapperExt;

    @Resource
    FbsMerchantAuthMapperExt merchantAuthMapperExt;

    @Resource
    FbsKoubeiCategoryMapperExt koubeiCategoryMapperExt;

    @Resource
    FbsPayCompanyMapperExt payCompanyMapperExt;

    @Resource
    FbsAgencyMapperExt agencyMapperExt;

    @Resource
    private SendSmsCode sendSmsCode;

    @Resource
    private FbsMybankWithdrawHistoryMapperExt withdrawHistoryMapperExt;

    @Resource
    private FbsDayOrderMapperExt dayOrderMapperExt;

    @Resource
    private IApiOrderService apiOrderService;

    @Resource
    private IApiMerchantService apiMerchantService;

    @Resource
    private IApiPushMessagesService apiPushMessagesService;

    @Resource
    private ApiBalanceService balanceService;

    /**
     * String-keyed Redis value operations. Within this class, only callbackBalanceOperate uses
     * them, to hold its per-order marker.
     */
    @Resource(name = "stringRedisTemplate")
    private ValueOperations<String, Object> valueOpsCache;

    @Resource(name = "mailThreadPoolExecutor")
    private ThreadPoolTaskExecutor mailThreadPoolExecutor;

    @Resource
    private EmailService emailService;

    /**
     * 图片上传
     *
     * @return
     */
    @EnableAop
    public ResultModel<String> upLoad(String photoType, String outTradeNo, String picture) {
        // Wraps one SDK photo upload. Any exception from call() is logged and turns into
        // serverError. On a response, the PhotoUrl entry is passed through String.valueOf, so a
        // missing entry comes back as the text "null" with a success result.
        UploadPhoto uploadPhoto = new UploadPhoto(
                photoType,
                outTradeNo,
                picture
        );
        Map<String, Object> resBody = null;
        try {
            resBody = uploadPhoto.call();
        } catch (Exception e) {
            log.error("图片上传失败 >> e={}", ExceptionUtils.getStackTrace(e));
        }
        if (null != resBody) {
            String photoUrl = String.valueOf(resBody.get("PhotoUrl"));
            log.info("网商银行 图片上传 >> photoUrl={}", photoUrl);
            return ResultModel.success(photoUrl);
        }
        return ResultModel.serverError();
    }

    /**
     * 网商银行商户正式入驻
     */
    @Override
    @EnableAop(desc = "网商银行，商户正式入驻")
    public ResultModel merchantIn(String merchantId, String phone, String code) {
        // The merchant, its bank row of type 3, its auth record, pay company and agency are all
        // loaded first. A missing merchant or related row throws inside this try, which logs the
        // error and returns serverError.
        try {
            log.info("网商银行，商户正式入驻 >> fsMerchantId={},code={}", merchantId, code);
            FbsMerchant merchant = merchantMapper.selectByPrimaryKey(merchantId);
            FbsMerchantBank merchantBankInfo = merchantBankMapperExt.selectBankInfoMyBank(merchantId, 3);
            FbsMerchantAuth merchantAuth = merchantAuthMapperExt.selectMybank(merchantId);
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(merchant.getPayCompanyId());
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(merchant.getAgencyId());
            // Both rates are computed before either is checked; a failure result from getMchRate
            // is returned to the caller unchanged.
            ResultModel mchRate = getMchRate(PayPlatform.ALIPAY, payCompany, agency, merchant);
            ResultModel mchRate1 = getMchRate(PayPlatform.WX, payCompany, agency, merchant);
            if (!mchRate.isSuccess()) {
                return mchRate;
            }
            if (!mchRate1.isSuccess()) {
                return mchRate1;
            }
            BigDecimal AliPayMchRate = (BigDecimal) mchRate.getReturnValue();
            BigDecimal WxMchRate = (BigDecimal) mchRate1.getReturnValue();
            //商家资料
            MerchantDetail merchantDetail = new MerchantDetail(
                    merchant.getMerchantName(),
                    merchantBankInfo.getPhone(),
                    merchantBankInfo.getUsername(),
                    "",
                    "",
                    "",
                    "",
                    merchantBankInfo.getPhone(),
                    null,
                    null,
                    merchantBankInfo.getPhone(),
                    PrincipalCertTypeEnum.IdentityCard,
                    merchantBankInfo.getIdCard(),
                    merchantBankInfo.getUsername(),
                    merchantBankInfo.getBankCardNo(),
                    "",
                    "",
                    merchantAuth.getImgMybankIdcardA(),// 身份证正面照
                    merchantAuth.getImgMybankIdcardB(),// 身份证反面照
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    null,
                    null

            );

            // The merchant is opened for forward, backward and refund trades on the Ali and WX
            // channels, with the Huabei pay tool denied.
            List<TradeTypeEnum> tradeTypeEnumList = new ArrayList<>();
            tradeTypeEnumList.add(TradeTypeEnum.Forward);
            tradeTypeEnumList.add(TradeTypeEnum.Backward);
            tradeTypeEnumList.add(TradeTypeEnum.Refund);
            List<PayChannelEnum> payChannelEnumList = new ArrayList<>();
            payChannelEnumList.add(PayChannelEnum.Ali);
            payChannelEnumList.add(PayChannelEnum.WX);

            List<DeniedPayToolEnum> deniedPayToolEnumList = new ArrayList<>();
            deniedPayToolEnumList.add(DeniedPayToolEnum.Huabei);

            // The same rate goes into both T0 and T1 for each channel. The BigDecimal is sent as a
            // double string, e.g. a rate of 0.00500 becomes "0.005".
            List<FeeParam> feeParamList = new ArrayList<>();
            //支付宝 t0
            feeParamList.add(new FeeParam(PayChannelEnum.Ali, FeeTypeEnum.T0, String.valueOf(AliPayMchRate.doubleValue())));
            //微信 t0
            feeParamList.add(new FeeParam(PayChannelEnum.WX, FeeTypeEnum.T0, String.valueOf(WxMchRate.doubleValue())));
            //支付宝 t1
            feeParamList.add(new FeeParam(PayChannelEnum.Ali, FeeTypeEnum.T1, String.valueOf(AliPayMchRate.doubleValue())));
            //微信 t1
            feeParamList.add(new FeeParam(PayChannelEnum.WX, FeeTypeEnum.T1, String.valueOf(WxMchRate.doubleValue())));
            // The MCC is the first MccEnum whose id equals the merchant's categoryId, which
            // getCategoryId may have set earlier. If none matches, get() throws
            // NoSuchElementException, caught below as serverError.
            RegisterWithAccount registerWithAccount = new RegisterWithAccount(
                    merchant.getMerchantName(),
                    MerchantTypeEnum.Natural,//自然人商户
                    DealTypeEnum.EntityAndInternet,//交易方式  实体和网络
                    SupportPrepaymentEnum.Support,//是否支持预付费 支持
                    SettleModeEnum.Yulibao,//结算模式 余利宝
                    Arrays.asList(MccEnum.values()).stream().filter(x -> x.getMccId().equals(merchant.getCategoryId())).findFirst().get(),
                    merchantDetail,
                    tradeTypeEnumList,
                    payChannelEnumList,
                    deniedPayToolEnumList,
                    feeParamList,
                    code,
                    merchantId,
                    null,
                    null
            );
            log.info("====merchantIn=网商银行入驻商户费率=merchantId={},feeParamList={}", merchantId, JSON.toJSONString(feeParamList));

            // The response must carry a RespInfo map; registration counts as accepted only when
            // its ResultStatus is exactly "S".
            Map<String, Object> ret = registerWithAccount.call();
            HashMap respInfo = (HashMap) ret.get("RespInfo");
            if (!String.valueOf(respInfo.get("ResultStatus")).equals("S")) {
                //失败
                String resultMsg = String.valueOf(respInfo.getOrDefault("ResultMsg", "未知错误"));
                // Only messages mentioning identity (身份) or bank (银行) are written back to the auth
                // record as status 4 with the reason. Any other failure is just returned as
                // commonError.
                if (resultMsg.contains("身份") || resultMsg.contains("银行")) {
                    //更新状态
                    merchantAuth.setStatus(4);
                    merchantAuth.setReason(resultMsg);
                    merchantAuthMapperExt.updateByPrimaryKeySelective(merchantAuth);
                }
                return ResultModel.commonError(resultMsg);
            }
            // String.valueOf turns a key present with a null value into "null", which is why that
            // text is rejected alongside blank values.
            String OrderNo = String.valueOf(ret.getOrDefault("OrderNo", ""));
            log.info("商户入驻 >> outMerchantId={},OrderNo={}", merchantId, OrderNo);
            // The order number is what merchnatInProcess later queries with, so the merchant only
            // moves to status 5 and the auth to status 2 when one was returned.
            if (!OrderNo.equals("null") && StringUtils.isNotBlank(OrderNo)) {
                merchant.setOrderNo(OrderNo);
                merchant.setStatus(5);
                merchantAuth.setStatus(2);
                merchantAuthMapperExt.updateByPrimaryKeySelective(merchantAuth);
            }
            // Runs even without an order number, in which case the merchant row is written back
            // with no field changed here.
            merchantMapper.updateByPrimaryKeySelective(merchant);
        } catch (Exception e) {
            log.error("商户入驻失败 >> merchantId={},e={}", merchantId, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
        log.info("网商银行，商户正式入驻 >> fsMerchantId={},code={}", merchantId, code);
        return ResultModel.success("");
    }

    /**
     * 获取商户的结算费率
     *
     * @param payPlatform
     * @return
     */
    @EnableAop
    public ResultModel getMchRate(PayPlatform payPlatform, FbsPayCompany payCompany, FbsAgency agency, FbsMerchant merchant) {
        // Every input rate is rounded to 5 places, half up. The pay company's total must equal its
        // cost rate plus pay-company commission, agency commission and superior-merchant profit
        // rate. Example: total 0.00600 with parts 0.00200 + 0.00100 + 0.00200 + 0.00100 passes,
        // and a merchant commission of 0.00100 returns 0.00500.
        BigDecimal totalRate = null;
        //商户佣金费率
        BigDecimal merchantCommissionRate = null;
        //总费率
        totalRate = payCompany.getWxTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        //支付公司服务成本系数
        BigDecimal lpCostRate = payCompany.getLpCostRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        //支付公司佣金
        BigDecimal payCompanyCommissionRate = agency.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        //代理商佣金
        BigDecimal agencyTotalCommissionRate = agency.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        //上级商户分润收益系数
        BigDecimal superiorMerchantProfitsRate = agency.getMerchantProfitsRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        merchantCommissionRate = merchant.getMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
        BigDecimal agencyCommissionRate = BigDecimalUtil.subtract(agencyTotalCommissionRate, merchantCommissionRate);
        // The returned value is fixed here. Both platforms read getWxTotalRate, so ALIPAY and WX
        // yield the same result; the switch below only reassigns locals.
        BigDecimal mchTotalRate = BigDecimalUtil.subtract(totalRate, merchantCommissionRate);
        //校验成本
        if (!BigDecimalUtil.isEqual(totalRate, lpCostRate.add(payCompanyCommissionRate).add(agencyTotalCommissionRate).add(superiorMerchantProfitsRate))) {
            log.error("费率不一致,入驻失败 >>" + " merchant={},totalRate={},lpCostRate={},payCompanyCommissionRate={},agencyTotalCommissionRate={},superiorMerchamntProfitsRate={}"
                    , merchant.getMerchantId(), totalRate, lpCostRate, payCompanyCommissionRate, agencyCommissionRate, superiorMerchantProfitsRate);
            return ResultModel.commonError("费率不一致,入驻失败");
        }
        switch (payPlatform) {
            case ALIPAY:
                //当前ALIPAY = WX
            case WX:
                totalRate = payCompany.getWxTotalRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                merchantCommissionRate = merchant.getMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP);
                break;
        }
        return ResultModel.success(mchTotalRate);
    }

    /**
     * Built from double literals, so the setScale(6, HALF_UP) is what trims the binary expansion
     * to 0.006000 and 0.002000.
     */
    public static final BigDecimal RATE_MAX = new BigDecimal(0.006).setScale(6, BigDecimal.ROUND_HALF_UP);
    public static final BigDecimal RATE_MIN = new BigDecimal(0.002).setScale(6, BigDecimal.ROUND_HALF_UP);

    /**
     * Substrings of a registration failure reason that make merchnatInProcess set the auth record
     * to status 4.
     */
    public static final List<String> step3 = Arrays.asList(
            new String[]{
                    "身份证号码不存在",
                    "身份证号非法",
                    "身份姓名不匹配",
                    "年满16周岁才能注册",
                    "身份证过公安网次数超限"
            }
    );

    /**
     * Substrings that set the auth record to status 3. These run after step3, so a reason matching
     * entries in both lists ends at status 3.
     */
    public static final List<String> step4 = Arrays.asList(
            new String[]{
                    "无效的证件类型",
                    "商户注册失败",
                    "工商信息校验不通过",
                    "法人信息与工商网不一致",
                    "法定代表人公司不匹配",
                    "企业状态不是营业中",
                    "传入的工商注册号长度不正确",
                    "工商信息不存在",
                    "企业营业执照在有效期外",
                    "企业营业执照状态异常",
                    "企业营业执照号和公司不匹配",
                    "客户类型不匹配",
                    "仅支持个人身份证认证和企业营业执照认证",
                    "其他异常"
            }
    );

    /**
     * Used by mybankStoreIn to persist the submitted auth images before the bank upload.
     */
    @Resource
    ApiMerchantService merchantService;

    /**
     * 查询商户入驻状态
     */
    public void queryMerchantIn() throws Exception {
        // The window starts one day back in epoch millis; each selected merchant is processed in
        // turn, and the per-merchant results are discarded.
        long startTime = new DateTime().minusDays(1).getMillis();
        List<FbsMerchant> list = merchantMapper.selectAllMerchantIning(startTime);
        log.info("商户入驻查询 >> list.size={},peek={}", list.size(), Optional.ofNullable(list).orElse(new ArrayList<>()));
        list.forEach(x -> {

            merchnatInProcess(x);
        });
    }

    @EnableAop(desc = "网商银行入驻处理")
    public ResultModel merchnatInProcess(FbsMerchant merchant) {
        // Queries with the order number that merchantIn stored; a merchant without one is sent
        // with a null order number.
        RegisterQuery registerQuery = new RegisterQuery(merchant.getOrderNo());

        try {
            Map<String, Object> ret = registerQuery.call();
            log.info("商户入驻查询 返回报文 >> {}", JSONObject.toJSONString(ret));
            // A missing RegisterStatus defaults to "0", which matches neither branch, so the
            // method returns null and nothing changes.
            String registerStatus = String.valueOf(ret.getOrDefault("RegisterStatus", "0"));
            if (registerStatus.equals("1")) {
                // The bank's MerchantId becomes mybankStoreId and is saved before the fund-account
                // request; later SMS, order and withdraw queries identify the merchant by it.
                String MybankStoreId = String.valueOf(ret.get("MerchantId"));
                merchant.setMybankStoreId(MybankStoreId);
                merchantMapper.updateByPrimaryKeySelective(merchant);
                //发起余利宝开户请求
                ResultModel<Map> yuliao = yuliao(MybankStoreId, MybankStoreId);
                log.info("余利宝入驻 MybankStoreId={},rep={}", MybankStoreId, JSONObject.toJSONString(yuliao));
                if (yuliao.isSuccess()) {
                    Map map = yuliao.getReturnValue();
                    String status = String.valueOf(((HashMap) map.get("RespInfo")).get("ResultStatus"));
                    // Both "S" and "U" move the merchant to status 6. This uses a full
                    // updateByPrimaryKey, so every column of the entity is written, not just the
                    // non-null ones.
                    if (status.equals("S") || status.equals("U")) {
                        merchant.setStatus(6);
                        merchantMapper.updateByPrimaryKey(merchant);
                    }
                }
            }
            if (registerStatus.equals("2")) {
                //失败
                String failReason = String.valueOf(ret.get("FailReason"));
                // Each list entry is tested as a substring, so one reason can match several
                // entries; each match reloads and rewrites the auth row.
                step3.forEach(y -> {
                    if (failReason.contains(y)) {
                        FbsMerchantAuth merchantAuth = merchantAuthMapperExt.selectMybank(merchant.getMerchantId());
                        merchantAuth.setStatus(4);
                        merchantAuth.setReason(failReason);
                        merchantAuthMapperExt.updateByPrimaryKeySelective(merchantAuth);
                    }
                });
                step4.forEach(y -> {
                    if (failReason.contains(y)) {
                        FbsMerchantAuth merchantAuth = merchantAuthMapperExt.selectMybank(merchant.getMerchantId());
                        merchantAuth.setStatus(3);
                        merchantAuth.setReason(failReason);
                        merchantAuthMapperExt.updateByPrimaryKeySelective(merchantAuth);
                    }
                });

                // The reason is stored on every failure, whether or not it matched either list.
                merchantAuthMapperExt.updateFailReason(merchant.getMerchantId(), failReason);
                return ResultModel.success(ret);
            }
            return null;
        } catch (Exception e) {
            log.error("查询商户入驻出错 >> e={}", ExceptionUtils.getStackTrace(e));
            return ResultModel.commonError(ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 申请余利宝
     */
    @EnableAop
    public ResultModel<Map> yuliao(String merchantId, String outTradeNo) {

        // Returns success with the raw SDK map even when the bank reports a failure, so callers
        // must inspect RespInfo.ResultStatus themselves; only an exception gives serverError.
        FundAccountOpen fundAccountOpen = new FundAccountOpen(
                merchantId,
                outTradeNo
        );
        Map<String, Object> ret = null;
        try {
            ret = fundAccountOpen.call();
        } catch (Exception e) {
            log.error("余利宝入驻出错 >> e={}", ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
        return ResultModel.success(ret);
    }

    /**
     * 查询余利宝入驻状态
     */
    public void queryYulibaoIn() {
        // Same one-day window as queryMerchantIn; results of yulibaoProcess are discarded.
        long startTime = new DateTime().minusDays(1).getMillis();
        List<FbsMerchant> list = merchantMapper.selectAllYulibaoIning(startTime);
        log.info("余利宝入驻查询 >> list.size={},peek={}", list.size(), Optional.ofNullable(list).orElse(new ArrayList<>()));
        list.forEach(x -> {
            yulibaoProcess(x);
        });
    }

    /**
     * 余利宝入驻处理
     *
     * @param merchant
     * @return
     */
    @EnableAop(desc = "余利宝入驻处理")
    public ResultModel yulibaoProcess(FbsMerchant merchant) {
        // Queries by the store id saved in merchnatInProcess. An exception is only printed,
        // leaving ret null, which skips the update and still returns success(null).
        FundAccountOpenQuery fundAccountOpenQuery = new FundAccountOpenQuery(merchant.getMybankStoreId());
        Map<String, Object> ret = null;
        try {
            ret = fundAccountOpenQuery.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the string "true" under OpenState counts; a Boolean value or any other text leaves
        // the merchant untouched.
        if (ret != null && "true".equals(ret.get("OpenState"))) {
            //入驻成功
            try {
                // The auth record, the type-3 bank row and the merchant are each set to status 1
                // by separate mapper calls. An exception midway is only logged, and the method
                // still reports success.
                FbsMerchantAuth merchantAuth = merchantAuthMapperExt.selectMybank(merchant.getMerchantId());
                merchantAuth.setStatus(1);
                merchantAuthMapperExt.updateByPrimaryKeySelective(merchantAuth);

                FbsMerchantBank fbsMerchantBank = merchantBankMapperExt.selectBankInfo(merchant.getMerchantId(), 3, null);
                fbsMerchantBank.setStatus(1);
                merchantBankMapperExt.updateByPrimaryKeySelective(fbsMerchantBank);

                merchant.setStatus(1);
                merchantMapper.updateByPrimaryKey(merchant);
            } catch (Exception e) {
                log.error("余利宝跟新出错 >> e={}", ExceptionUtils.getStackTrace(e));

            }
        }
        return ResultModel.success(ret);
    }

    /**
     * 发送提现时候的短信验证码
     *
     * @param merchantId
     * @param phone
     * @return
     */
    public ResultModel withDrawCheckCode(String merchantId, String phone) {
        // The phone argument is not forwarded; the code is requested by store id alone with a null
        // phone.
        return getSmsCode(merchantId, null, BizTypeEnum.RansomYuliBao);
    }

    /**
     * 变更银行卡时候的短信验证码
     *
     * @param merchantId
     * @param phone
     * @return
     */
    public ResultModel changeCardCheckCode(String merchantId, String phone) {
        // The given phone must equal the phone on the merchant's type-3 bank row. A null phone
        // throws NullPointerException here. After the check, the request again goes out with a
        // null phone.
        FbsMerchantBank merchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 3, null);
        if (!phone.equals(merchantBank.getPhone())) {
            return ResultModel.commonError("银行预留手机号与开户预留手机号不一致");
        }
        return getSmsCode(merchantId, null, BizTypeEnum.ChangeBindBankCard);
    }

    /**
     * With a blank merchantId no merchant is loaded and the store id stays null, which is the
     * registerCode case where only the phone is sent. A non-blank id for a missing merchant throws
     * outside the try.
     */
    public ResultModel getSmsCode(String merchantId, String phone, BizTypeEnum bizTypeEnum) {
        String mybankStoreId = null;
        if (StringUtils.isNotBlank(merchantId)) {
            FbsMerchant fbsMerchant = merchantMapper.selectByPrimaryKey(merchantId);
            mybankStoreId = fbsMerchant.getMybankStoreId();
        }
        boolean sent = false;
        try {

            // Each request carries a fresh random UUID as its request number, so repeated calls
            // are separate requests to the bank.
            Map map = sendSmsCode.sendSmsCode(
                    mybankStoreId,
                    UUID.randomUUID().toString(),
                    bizTypeEnum,
                    phone
            );
            // Uses the null-safe equals, so a missing ResultCode reads as a failure and returns
            // the bank's ResultMsg. A missing RespInfo throws and ends in serverError.
            if (!org.apache.commons.lang.StringUtils.equals(
                    ReturnCodeEnum.SUCCESS.getReturnCode(),
                    (String) ((Map) map.get("RespInfo")).get("ResultCode"))
                    ) {
                return ResultModel.commonError((String) ((Map) map.get("RespInfo")).get("ResultMsg"));
            }
            sent = true;
        } catch (Exception e) {
            log.error("商户发送短信 error >> phone={},e={}", phone, ExceptionUtils.getStackTrace(e));
        }
        if (sent) {
            return ResultModel.success(sent);
        }
        return ResultModel.serverError();
    }

    /**
     * 变更手机号时候的短信验证码
     *
     * @param merchantId
     * @param phone
     * @return
     */
    public ResultModel changePhoneCode(String merchantId, String phone) {
        return getSmsCode(merchantId, phone, BizTypeEnum.ChangePhoneNo);
    }

    /**
     * 开户验证码
     *
     * @param phone
     * @return
     */
    public ResultModel registerCode(String phone) {
        return getSmsCode(null, phone, BizTypeEnum.OpenBankAccount);
    }

    /**
     * 查询提现
     */
    public void queryWithDraw() {
        // Withdraw records with an unknown status from the last day are re-queried one by one; a
        // query that throws or returns null skips only that record.
        long startTime = new DateTime().minusDays(1).getMillis();
        List<FbsMybankWithdrawHistory> fbsMybankWithdrawHistories = withdrawHistoryMapperExt.selectAllUnKnownStaTus(startTime);
        fbsMybankWithdrawHistories.forEach(x -> {
            TransdetailQuery query = new TransdetailQuery(x.getMybankStoreId()
                    , "14", x.getOrderSn(), null);
            Map<String, Object> call = null;
            try {
                call = query.call();
            } catch (Exception e) {
                log.error("订单查询状态错误 task  ordersn={}, e={}", x.getOrderSn(), ExceptionUtils.getStackTrace(e));
            }
            if (call == null) {
                return;
            }
            String ResultStatus = (String) ((HashMap) call.get("RespInfo")).get("ResultStatus");
            // Status is read only when the query itself returned "S". Success stores the bank's
            // OrderNO and status 1, failure stores status 3, and in-process records stay untouched
            // for the next run.
            if (ResultStatus.equals("S")) {
                String status = String.valueOf(call.get("Status"));
                if (status.equals(TradeInStatusEnum.Success.getStatusCode())) {
                    //修改成功状态
                    x.setStatus(1);
                    x.setLpOrderSn(String.valueOf(call.get("OrderNO")));
                    withdrawHistoryMapperExt.updateByPrimaryKeySelective(x);
                } else if (status.equals(TradeInStatusEnum.InProcess.getStatusCode())) {
                    //处理中

                } else if (status.equals(TradeInStatusEnum.Failure.getStatusCode())) {
                    x.setStatus(3);
                    withdrawHistoryMapperExt.updateByPrimaryKeySelective(x);
                    //失败
                }
                log.info("订单查询状态错误 task order={},更新状态 ={}", JSONObject.toJSONString(x), status);
            }
        });
    }

    /**
     * 按口碑类目的根类目匹配网商 MCC，匹配到则更新商户类目并返回 0，否则返回 1
     *
     * @param merchantId
     * @return
     */
    public ResultModel getCategoryId(String merchantId) {
        // The merchant's category is mapped to its root koubei category, and that root id is
        // looked up among the MccMap keys.
        FbsMerchant merchant = merchantMapper.selectByPrimaryKey(merchantId);
        String categoryId = merchant.getCategoryId();
        FbsKoubeiCategory koubeiCategory = koubeiCategoryMapperExt.selectRootCategoryId(categoryId);

        HashMap<String, String> map = MccMap.map;
        boolean flag = false;
        // HashMap keys are unique, so at most one key equals the root id and the merchant is
        // updated at most once. Example: root id absent from the map leaves categoryId unchanged
        // and returns 1.
        for (String x : map.keySet()) {
            if (x.equals(koubeiCategory.getRootCategoryId())) {
                flag = true;
                merchant.setCategoryId(x);
                merchantMapper.updateByPrimaryKeySelective(merchant);
            }
        }
        if (flag) {
            return ResultModel.success(0);
        }
        return ResultModel.success(1);
    }

    /**
     * 网商银行平台入驻流程
     *
     * @param from
     * @return
     */
    public ResultModel mybankStoreIn(SaveAuthImgFrom from, FbsMerchant merchant) {
        // Auth images are saved first; the result's return value is the auth record that receives
        // the bank photo URLs later.
        ResultModel saveAuthImg = merchantService.saveAuthImg(from, false);
        String idCardA = from.getHandheldBankCardURL();
        String idCardB = from.getBankIdCardURL();
        String ida = null;
        String idb = null;
        try {
            // Both images are written under the user's home directory as <merchantId>A.jpg and
            // <merchantId>B.jpg. A download exception is only printed, leaving that path null.
            ida = FileUtil.downloadFromUrl(idCardA, System.getProperty("user.home"), merchant.getMerchantId() + "A.jpg");
            idb = FileUtil.downloadFromUrl(idCardB, System.getProperty("user.home"), merchant.getMerchantId() + "B.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String myBankPhotoA = null;
        String myBankPhotoB = null;
        int i = 1;
        // Up to nine passes, each uploading both photos, with types "01" for A and "02" for B. The
        // loop stops as soon as one pass yields two non-null URLs, so both results always come
        // from the same pass.
        while (i < 10) {
            if (myBankPhotoA != null && myBankPhotoB != null) {
                break;
            }
            try {
                myBankPhotoA = (String) upLoad("01", UUID.randomUUID().toString(), ida).getReturnValue();
                myBankPhotoB = (String) upLoad("02", UUID.randomUUID().toString(), idb).getReturnValue();
                log.info("图片上传 spining={}", i);
                i++;
            } catch (Exception e) {
                return ResultModel.serverError();
            }
        }

        // A failed download throws NullPointerException with this message to the caller, before
        // the temporary files are removed.
        Objects.requireNonNull(ida, "网商银行上传照片为空");
        Objects.requireNonNull(idb, "网商银行上传照片为空");
        FileUtils.deleteQuietly(new File(ida));
        FileUtils.deleteQuietly(new File(idb));
        // Reached after the local files are deleted; if nine passes never yielded both URLs,
        // onboarding stops with serverError.
        if (myBankPhotoA == null || myBankPhotoB == null) {
            log.error("网商银行图片上传失败 >> merchantId={}", merchant.getMerchantId());
            return ResultModel.serverError();
        }

        log.info("图片上传 ={} >> 本地身份证A={}，本地身份证b={},网商身份证A={}，网商身份证B={} ", merchant.getMerchantId(), ida, idb, myBankPhotoA, myBankPhotoB);

        FbsMerchantAuth hasSaved = (FbsMerchantAuth) saveAuthImg.getReturnValue();
        hasSaved.setImgMybankIdcardA(myBankPhotoA);
        hasSaved.setImgMybankIdcardB(myBankPhotoB);
        merchantAuthMapperExt.updateByPrimaryKeySelective(hasSaved);
        try {
            // Registration uses the merchant id, phone and SMS code from the form, not from the
            // merchant argument.
            return merchantIn(from.getMerchantId(), from.getPhone(), from.getCode());
        } catch (Exception e) {
            return ResultModel.serverError();
        }

    }

    /**
     * Static and single-threaded, so push messages from all instances run one at a time off the
     * polling thread.
     */
    private static final ExecutorService executorService = Executors.newFixedThreadPool(1);

    /**
     * 代替回调，定时查询未支付订单的支付状态
     */
    public void queryOrderStatus() {
        // Loads today's unpaid orders, passing a point one hour back as the second filter; each
        // order is queried by its merchant's store id.
        long millis = new DateTime().minusHours(1).getMillis();
        List<FbsDayOrder> list = dayOrderMapperExt.findDayOrderNotPay(DateUtil.getNowDate(), millis);

        log.info("订单查询 list={},size={}", list, Optional.ofNullable(list).orElse(new ArrayList<>()).size());
        list.forEach(
                x -> {
                    String mybankStoreId = merchantMapper.selectByPrimaryKey(x.getMerchantId()).getMybankStoreId();
                    Map<String, Object> ret = null;
                    try {
                        // An exception skips only this order; it stays unpaid and can be retried
                        // on a later run.
                        ret = PayQuery.payQuery(mybankStoreId, x.getOrderSn());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    Objects.requireNonNull(ret, "网商订单查询，返回为空");
                    // A missing TradeStatus becomes "unknow", which never equals the success code,
                    // so the order is left as it is.
                    String tradeStatus = (String) ret.getOrDefault("TradeStatus", "unknow");

                    if (tradeStatus.equals(TradeStatusEnum.succ.getStatusCode())) {
                        String lpOrderSn = (String) ret.get("OrderNo");
                        x.setLpOrderSn(lpOrderSn);
                        x.setPayStatus(PayStatus.PAY_SUCCESS.value());

                        // The pay time defaults to now and is replaced by GmtPayment parsed as
                        // yyyy-MM-dd HH:mm:ss when the bank sends one.
                        Long payTime = DateUtil.getNow();
                        String gmtPayment = (String) ret.get("GmtPayment");
                        if (StringUtils.isNotBlank(gmtPayment)) {
                            payTime = DateUtil.formatMillis(
                                    gmtPayment,
                                    "yyyy-MM-dd HH:mm:ss"
                            );
                        }
                        x.setVerifyTime(payTime);

                        //处理业务
                        //订单状态更新为成功
                        if (!apiOrderService.updateOrderPayStatus(
                                x,
                                "5-->wsCallBack >> 网商银行支付回调接口 >> 订单支付完成 >> "
                        )) {
                            log.info("-->wsCallBack >> 网商银行支付回调接口 >> 订单支付完成" +
                                            " >> 更新订单信息失败 >> orderSn = {}, order = {}",
                                    x, x.toString()
                            );
                            // If the order update fails, the order is neither credited nor
                            // announced.
                            return;
                        }

                        log.info("5-->wsCallBack >> 网商支付回调接口 >> 订单支付完成" +
                                        " >> 更新订单信息成功 >> orderSn = {}, order = {}",
                                x, x.toString()
                        );


                        //处理账户操作
                        if (!callbackBalanceOperate(x)) {

                        }

                        log.info("5-->wsCallBack >> 网商支付回调接口 >> 推送消息 orderSn = {}",
                                x
                        );
                        executorService.execute(() -> apiPushMessagesService.sendMessages(x));

                    }
                }
        );


    }

    /**
     * Returns true when the credit succeeded or was already claimed. It returns false only when
     * the agency commission insert fails with error code "10001", after resetting the order.
     */
    private boolean callbackBalanceOperate(FbsDayOrder dayOrder) {
        String logPrefix = "6-->wsCallBack >> callbackBalanceOperate >> ";

        String orderSn = dayOrder.getOrderSn();
        String agencyId = dayOrder.getAgencyId();
        String merchantId = dayOrder.getMerchantId();

        //防止多次回调重复处理
        String redisKey = RedisConstant.KFSHOP_CALLBACK_PRIFIX +
                merchantId +
                dayOrder.getOrderSn();

        //过期时间最长为2小时
        if (!valueOpsCache.setIfAbsent(redisKey, "1")) {
            log.info("不能重复调用 callbackBalanceOperate, orderSn = {}, merchantId = {}", orderSn, merchantId);
            return true;
        }
        // Adds the two-hour expiry (7200 seconds) to the claimed key; between the two calls the
        // key briefly exists with no expiry.
        valueOpsCache.set(redisKey, "1", 2 * 60 * 60, TimeUnit.SECONDS);

        //商户金额
        BigDecimal merchQuoteMoney = dayOrder.getMchMoney().setScale(2, BigDecimal.ROUND_HALF_UP);
        //代理商分润
        BigDecimal agencyCommissionMoney = dayOrder.getAgencyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP);
        //上级商户分润
        String superiorMerchantId = dayOrder.getSuperiorMerchantId();
        BigDecimal superiorMerchantCommissionMoney = dayOrder.getSuperiorMerchantProfitsFee().setScale(2, BigDecimal.ROUND_HALF_UP);
        //校验上级商户是否存在
        Boolean superiorMerchantIdReal = apiMerchantService.isExist(StringUtils.isBlank(superiorMerchantId) ? "null" : superiorMerchantId);

        // Credits the agency commission, rounded to 2 places, for this order with source PAY.
        ResultModel insertCommissionBalanceResult = balanceService.insertAgencyCommissionBalance(
                AgencySourceType.PAY,
                agencyId,
                agencyCommissionMoney,
                dayOrder,
                null,
                logPrefix + "回调接口 >> 余额新逻辑 >> "
        );
        if ("10001".equals(insertCommissionBalanceResult.getErrorCode())) {
            log.info("{}回调接口 >> 余额新逻辑 >> 插入代理商佣金余额计算表 >> 失败" +
                            " >> 重置订单状态为未支付 >> orderSn = {}, agencyId = {}, agencyCommissionMoney = {}",
                    logPrefix, orderSn, agencyId, agencyCommissionMoney
            );
            // On failure the order goes back to NO_PAY with its bank order number cleared. The
            // Redis key is then deleted so a later run can credit the order again.
            dayOrder.setPayStatus(PayStatus.NO_PAY.value());
            dayOrder.setLpOrderSn("");
            apiOrderService.updateOrderPayStatus(
                    dayOrder,
                    logPrefix + "回调接口 >> 余额新逻辑 >> 插入代理商佣金余额计算表 >> 失败" +
                            " >> 重置订单状态为未支付 >> "
            );

            //清除标识记录
            valueOpsCache.getOperations().delete(redisKey);
            return false;
        }
        return true;
    }

    /**
     * 计算所有商户的余额
     */
    public void getAllMerchantBlance() {
        // Sums each merchant's balance on a parallel stream and prints the (merchantId, balance)
        // pairs to standard output; nothing is stored or returned.
        List<String> merchants = merchantMapper.selectAllMerchantId();
        List<Tuple2<String, BigDecimal>> collect = merchants.stream().parallel().map(x -> {
            BigDecimal balance = balanceService.sumMerchantBalance(x);
            return new Tuple2<>(x, balance);
        }).collect(Collectors.toList());
        collect.forEach(System.out::println);
    }


}
