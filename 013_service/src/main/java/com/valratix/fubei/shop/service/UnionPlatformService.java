/*
 * Sends signed requests to one payment gateway for merchant onboarding, card binding, three kinds
 * of UnionPay payment, static-code order queries, withdrawals and withdrawal queries. Each method
 * builds a JSON content body and wraps it in an envelope of app_id, method, version, content and
 * acquirer_id. It signs that envelope with a private key through signService, adds the result as
 * sign, and posts the form to FbsConstants.PCL_GATEWAY_URL. The signature must be made before sign
 * is added, so it covers only those five fields. Only onboarding and card binding parse the reply;
 * the other methods hand back the raw response text inside a success result, and their callers
 * must parse it.
 */
package com.valratix.fubei.shop.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantAuth;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.FbsMerchantUnionStoreCode;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;
import com.valratix.fubei.shop.model.unionpay.UnionpayQrcodeFrom;
import com.valratix.fubei.shop.model.unionpay.UnionpayScanFrom;
import com.valratix.fubei.shop.model.unionpay.UnionpayStoreCodeFrom;
import com.valratix.fubei.shop.model.unionpay.UnionpayStoreCodeOrderQueryFrom;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 银联平台交互
 */
@Service
public class UnionPlatformService {

    /** 日志 */
    private static final Logger logger = LoggerFactory.getLogger("unionPlatform");

    /**
     * Fixed address sent for every merchant created by pclMchCreateInteractive, whatever the
     * merchant's real location.
     */
    private static final String ADDRESS = "浙江省杭州市余杭区";

    /**
     * Fixed contact email sent for every merchant created by pclMchCreateInteractive.
     */
    private static final String EMAIL = "123456@qq.com";

    /**
     * Posts the signed form to the gateway. The two parsing methods treat a blank reply as a
     * communication failure.
     */
    @Resource
    private HttpClientUtil httpClientUtil;

    /**
     * Computes the signature over the envelope map with a given private key. A blank signature
     * stops each method before any request is sent.
     */
    @Resource
    private ApiSignService signService;

    /**
     * 创建商户
     */
    public ResultModel<String> pclMchCreateInteractive(FbsConfigWithBLOBs config, FbsMerchant merchant, FbsMerchantBank bank, FbsMerchantAuth auth, String pclServiceId, String pcCompanyId) throws Exception {
        // An insertion-ordered map, so the JSON fields come out in the order they are put here.
        // The merchant name fills both the name and the alias, and the bank account holder fills
        // both manager and legal_man.
        Map<String, Object> contentMap = Maps.newLinkedHashMap();
        contentMap.put("out_merchant_id", merchant.getMerchantId());//商户号
        contentMap.put("merchant_name", merchant.getMerchantName());//店铺名称
        contentMap.put("alias_name", merchant.getMerchantName());//商户简称
        contentMap.put("is_t0", "1");
        contentMap.put("province_code", "330000"); // 省
        contentMap.put("city_code", "330100"); //固定杭州
        contentMap.put("address", ADDRESS); //固定地址
        contentMap.put("telephone", merchant.getMerchantMobile());//手机号
        contentMap.put("email", EMAIL); //固定邮箱
        contentMap.put("manager", bank.getUsername());//负责人
        contentMap.put("manager_phone", bank.getPhone());//负责人手机号
        contentMap.put("manager_id_card", bank.getIdCard());//负责人身份证
        contentMap.put("manager_id_card_img", auth.getImgHandheldIdCard());//手持身份证
        contentMap.put("store_img", auth.getImgStore());//门店照片
        // The business licence image is optional. A blank value leaves the key out of the JSON
        // entirely rather than sending it empty.
        if(StringUtils.isNotBlank(auth.getImgBusinessLicense())){
            contentMap.put("business_licence_img", auth.getImgBusinessLicense());//营业执照
        }
        contentMap.put("legal_man", bank.getUsername());//法人


        // Only the five envelope fields put here are signed; sign itself is added afterwards.
        Map<String, String> param = Maps.newLinkedHashMap();
        param.put("app_id", pclServiceId);
        param.put("method", "valratix.paycompany.liquidation.merchant.unionpay.create");
        param.put("version", "1.0");
        param.put("content", JsonUtil.toJsonString(contentMap)); //格式化为json
        param.put("acquirer_id", pcCompanyId);

        // Signed with the private key from the platform config. Onboarding and card binding use
        // it, and so do the three payment methods and the static-code query.
        String sign = signService.createSign(param, config.getUnionPrivateKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        param.put("sign", sign);
        logger.info("银联平台 >> 商户入驻 >> 生成报文: param = {}", param);
        String result = httpClientUtil.post(FbsConstants.PCL_GATEWAY_URL, null, param);
        logger.info("银联平台 >> 商户入驻 >> 返回报文: result = {}", result);
        // A blank reply means nothing usable came back, so no JSON parsing is attempted.
        if (StringUtils.isBlank(result)) {
            return ResultModel.commonError("远程通信失败");
        }
        //提取key=merchant_id的值
        Map retMap = JsonUtil.toHashMap(result);
        // Any success value other than the text "false" counts as success, but only if
        // return_value is present. return_value is read as a string and parsed as JSON a second
        // time. Example: {"success":true,"return_value":"{\"merchant_id\":\"M1\"}"} yields
        // success("M1").
        if (!"false".equals(retMap.get("success").toString()) && retMap.get("return_value") != null) {
            HashMap map = JsonUtil.toHashMap(retMap.get("return_value").toString());
            if (map != null && map.get("merchant_id") != null) {
                return ResultModel.success(map.get("merchant_id").toString());
            }
            // The gateway reported success, but the reply carried no merchant_id, so a generic
            // onboarding failure is returned.
            return ResultModel.commonError("商户入驻失败");
        }
        // Reached when success is "false" or return_value is absent. The gateway's own error code
        // and message are passed through to the caller.
        return ResultModel.customError((String) retMap.get("error_code"), (String) retMap.get("error_message"));
    }

    /**
     * 商户绑卡
     */
    public ResultModel<String> pclMchBindCardInteractive(FbsConfigWithBLOBs config, String pclStoreId, String bankCardNo, String pclServiceId, String pcCompanyId) throws Exception {
        // Binds the bank card to the merchant id that the gateway returned at onboarding.
        Map<String, Object> contentMap = Maps.newLinkedHashMap();
        contentMap.put("merchant_id", pclStoreId);
        contentMap.put("bank_card_no", bankCardNo);

        Map<String, String> param = Maps.newLinkedHashMap();
        param.put("app_id", pclServiceId);
        param.put("method", "valratix.paycompany.liquidation.merchant.bindcard");
        param.put("version", "1.0");
        param.put("content", JsonUtil.toJsonString(contentMap)); //格式化为json
        param.put("acquirer_id", pcCompanyId);

        String sign = signService.createSign(param, config.getUnionPrivateKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        param.put("sign", sign);
        logger.info("银联平台 >> 商户绑卡 >> 生成报文: param = {}", param);
        String result = httpClientUtil.post(FbsConstants.PCL_GATEWAY_URL, null, param);
        logger.info("银联平台 >> 商户绑卡 >> 返回报文: result = {}", result);
        if (StringUtils.isBlank(result)) {
            return ResultModel.commonError("远程通信失败");
        }
        Map retMap = JsonUtil.toHashMap(result);
        // Only an explicit "false" is a failure. Any other reply gives success with an empty
        // string, and the response body is dropped.
        if ("false".equals(retMap.get("success").toString())) {
            return ResultModel.customError((String) retMap.get("error_code"), (String) retMap.get("error_message"));
        }
        return ResultModel.success("");
    }

    /**
     * 银联支付 - 二维码
     */
    public ResultModel<String> unionpayQrpayInteractive(FbsConfigWithBLOBs config, FbsPayCompany payCompany, FbsMerchant merchant, FbsDayOrder dayOrder, BigDecimal realMoney, String provinceCode, String cityCode) {
        // The payment and query methods use an unordered HashMap for the envelope, unlike the
        // insertion-ordered maps used by onboarding and withdrawal.
        Map<String, String> param = Maps.newHashMap();
        // The form is built outside the try, so both catch blocks can log it. It carries the day
        // order's number, the amount to charge and the notify URL for the asynchronous result.
        UnionpayQrcodeFrom form = new UnionpayQrcodeFrom(merchant.getPclStoreId(), null, dayOrder.getOrderSn(), realMoney, FbsConstants.UNIONPAY_NOTIFY_URL, provinceCode, cityCode);
        try {
            param.put("app_id", payCompany.getPclServiceId());
            param.put("method", "valratix.paycompany.liquidation.pay.unionpay.qrcode");
            param.put("version", "1.0");
            // Jackson serialisation can throw JsonProcessingException, which maps to paramError.
            // Any other exception, network errors included, maps to serverError.
            param.put("content", JsonUtil.toJSonByJackson(form));
            param.put("acquirer_id", payCompany.getPclCompanyId()); //收单机构号

            String sign = signService.createSign(param, config.getUnionPrivateKey());
            if (StringUtils.isBlank(sign)) {
                return ResultModel.commonError("签名失败");
            }
            param.put("sign", sign);
            logger.info("银联平台 >> 银联支付扫码 >> 生成报文: param = {}, orderSn = {}", param, dayOrder.getOrderSn());
            String result = httpClientUtil.post(FbsConstants.PCL_GATEWAY_URL, null, param);
            logger.info("银联平台 >> 银联支付扫码 >> 返回报文: result = {}, orderSn = {}", result, dayOrder.getOrderSn());
            // The raw reply is wrapped as success even when it is blank or reports a gateway
            // error. The caller must check the content itself.
            return ResultModel.success(result);
        } catch (JsonProcessingException e) {
            logger.error("银联平台 >> 银联支付扫码 >> json转换失败 >> form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.paramError();
        } catch (Exception e) {
            logger.error("银联平台 >> 银联支付扫码 >> 出现错误 >> form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 银联支付 - 门店码
     */
    public ResultModel<String> unionpayStoreCodeInteractive(FbsConfigWithBLOBs config, FbsPayCompany payCompany, FbsMerchant merchant, FbsMerchantUnionStoreCode unionStoreCode, String provinceCode, String cityCode) {
        Map<String, String> param = Maps.newHashMap();
        // A static store code carries no amount or order number. unionStoreCode is used only to
        // tag the log lines with its order number.
        UnionpayStoreCodeFrom form = new UnionpayStoreCodeFrom(merchant.getPclStoreId(), null, FbsConstants.UNIONPAY_STORE_CODE_NOTIFY_URL, provinceCode, cityCode);
        try {
            param.put("app_id", payCompany.getPclServiceId());
            param.put("method", "valratix.paycompany.liquidation.pay.unionpay.static.qrcode");
            param.put("version", "1.0");
            param.put("content", JsonUtil.toJSonByJackson(form));
            param.put("acquirer_id", payCompany.getPclCompanyId()); //收单机构号

            String sign = signService.createSign(param, config.getUnionPrivateKey());
            if (StringUtils.isBlank(sign)) {
                return ResultModel.commonError("签名失败");
            }
            param.put("sign", sign);
            logger.info("银联平台 >> 银联支付门店码(静态码) >> 生成报文: param = {}, orderSn = {}", param, unionStoreCode.getOrderSn());
            String result = httpClientUtil.post(FbsConstants.PCL_GATEWAY_URL, null, param);
            logger.info("银联平台 >> 银联支付门店码(静态码) >> 返回报文: result = {}, orderSn = {}", result, unionStoreCode.getOrderSn());
            return ResultModel.success(result);
        } catch (JsonProcessingException e) {
            logger.error("银联平台 >> 银联支付门店码(静态码) >> json转换失败 >> form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.paramError();
        } catch (Exception e) {
            logger.error("银联平台 >> 银联支付门店码(静态码) >> 出现错误 >> form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }


    /**
     * 银联支付 - 门店码查询
     */
    public ResultModel<String> unionpayStoreCodeOrderQueryInteractive(FbsConfigWithBLOBs config, FbsPayCompany payCompany, String voucherNum) {
        Map<String, String> param = Maps.newHashMap();
        // The query is keyed by the voucher number alone; no merchant or order fields are sent.
        UnionpayStoreCodeOrderQueryFrom form = new UnionpayStoreCodeOrderQueryFrom(voucherNum);
        try {
            param.put("app_id", payCompany.getPclServiceId());
            param.put("method", "valratix.paycompany.liquidation.order.static.query");
            param.put("version", "1.0");
            param.put("content", JsonUtil.toJSonByJackson(form));
            param.put("acquirer_id", payCompany.getPclCompanyId()); //收单机构号

            String sign = signService.createSign(param, config.getUnionPrivateKey());
            if (StringUtils.isBlank(sign)) {
                return ResultModel.commonError("签名失败");
            }
            param.put("sign", sign);
            logger.info("银联平台 >> 银联支付静态码查询 >> 生成报文: param = {}, voucherNum = {}", param, voucherNum);
            String result = httpClientUtil.post(FbsConstants.PCL_GATEWAY_URL, null, param);
            logger.info("银联平台 >> 银联支付静态码查询 >> 返回报文: result = {}, voucherNum = {}", result, voucherNum);
            return ResultModel.success(result);
        } catch (JsonProcessingException e) {
            logger.error("银联平台 >> 银联支付静态码查询 >> json转换失败 >> form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.paramError();
        } catch (Exception e) {
            logger.error("银联平台 >> 银联支付静态码查询 >> 出现错误 >> form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 银联支付 - 扫码刷卡支付
     */
    public ResultModel<String> unionpayScanInteractive(FbsConfigWithBLOBs config, FbsPayCompany payCompany, FbsMerchant merchant, FbsDayOrder dayOrder, BigDecimal realMoney, String authCode, String provinceCode, String cityCode) {
        Map<String, String> param = Maps.newHashMap();
        // Unlike the QR-code payment, this form also carries authCode, the code presented by the
        // payer, which the gateway charges directly.
        UnionpayScanFrom form = new UnionpayScanFrom(merchant.getPclStoreId(), null, dayOrder.getOrderSn(), authCode, realMoney, FbsConstants.UNIONPAY_NOTIFY_URL, provinceCode, cityCode);
        try {
            param.put("app_id", payCompany.getPclServiceId());
            param.put("method", "valratix.paycompany.liquidation.pay.unionpay.scan");
            param.put("version", "1.0");
            param.put("content", JsonUtil.toJSonByJackson(form));
            param.put("acquirer_id", payCompany.getPclCompanyId()); //收单机构号

            String sign = signService.createSign(param, config.getUnionPrivateKey());
            if (StringUtils.isBlank(sign)) {
                return ResultModel.commonError("签名失败");
            }
            param.put("sign", sign);
            logger.info("银联平台 >> 银联支付刷卡 >> 生成报文: param = {}, orderSn = {}", param, dayOrder.getOrderSn());
            String result = httpClientUtil.post(FbsConstants.PCL_GATEWAY_URL, null, param);
            logger.info("银联平台 >> 银联支付刷卡 >> 返回报文: result = {}, orderSn = {}", result, dayOrder.getOrderSn());
            // Raw reply returned as success. Whether the charge went through has to be read from
            // the result text.
            return ResultModel.success(result);
        } catch (JsonProcessingException e) {
            logger.error("银联平台 >> 银联支付刷卡 >> json转换失败 >> form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.paramError();
        } catch (Exception e) {
            logger.error("银联平台 >> 银联支付刷卡 >> 出现错误 >> form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

    /**
     * 银联提现
     */
    public ResultModel<String> unionWithdrawInteractive(WithdrawCashFrom from, String withdrawId) {
        // Rounded to two decimals, half up, before it is sent as a string. Example: 10.005 becomes
        // "10.01" and 10.004 becomes "10.00".
        BigDecimal totalWithdrawCash = from.getWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP);
        Map<String, Object> contentMap = Maps.newLinkedHashMap();
        contentMap.put("merchant_id", from.getPclStoreId());//商户号
        contentMap.put("out_withdraw_trade_no", withdrawId);//外部订单号
        contentMap.put("withdraw_money", totalWithdrawCash.toString());//提现金额

        Map<String, String> param = Maps.newLinkedHashMap();
        param.put("app_id", from.getPclServiceId());
        param.put("method", "valratix.paycompany.liquidation.merchant.withdraw");
        param.put("version", "1.0");
        param.put("content", JsonUtil.toJsonString(contentMap)); //格式化为json
        param.put("acquirer_id", from.getPclCompanyId());

        // Unlike the other calls, this one signs with the key carried on the withdrawal form, not
        // with the platform config.
        String sign = signService.createSign(param, from.getUnionPriKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("小店出错, 签名失败");
        }
        param.put("sign", sign);
        // 清除私钥，避免打印到日志
        from.setUnionPriKey("");
        // Once the key has been blanked, the caller's form no longer holds it and cannot be reused
        // for another signed request without setting it again.
        try {
            logger.info("银联平台 >> 银联提现 >> 生成报文: param = {}, from = {}", param, from.toString());
            String result = httpClientUtil.post(FbsConstants.PCL_GATEWAY_URL, null, param);
            logger.info("银联平台 >> 银联提现 >> 返回报文: result = {}, from = {}", result, from.toString());
            return ResultModel.success(result);
        } catch (Exception e) {
            logger.error("银联平台 >> 银联提现 >> 出现错误: from = {}, ex = {}", from.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.success("");
        }
    }


    /**
     * 银联提现查询
     */
    public ResultModel<String> unionWithdrawQueryInteractive(String pclCompanyId, String pclServiceId, String platformWithdrawTradeNo, String unionPriKey) {
        // The whole body, signing included, sits in the try, so any exception becomes serverError.
        try {
            Map<String, Object> contentMap = Maps.newLinkedHashMap();
            // The withdrawal is identified by the gateway-side trade number, not by the withdrawId
            // that unionWithdrawInteractive sent as out_withdraw_trade_no.
            contentMap.put("withdraw_trade_no", platformWithdrawTradeNo);//支付平台的提现ID

            Map<String, String> param = Maps.newLinkedHashMap();
            param.put("app_id", pclServiceId);
            param.put("method", "valratix.paycompany.liquidation.merchant.withdraw.query");
            param.put("version", "1.0");
            param.put("content", JsonUtil.toJsonString(contentMap)); //格式化为json
            param.put("acquirer_id", pclCompanyId);

            String sign = signService.createSign(param, unionPriKey);
            if (StringUtils.isBlank(sign)) {
                return ResultModel.commonError("签名失败");
            }
            param.put("sign", sign);
            logger.info("银联平台 >> 银联提现查询 >> 生成报文: param = {}, platformWithdrawTradeNo = {}", param, platformWithdrawTradeNo);
            String result = httpClientUtil.post(FbsConstants.PCL_GATEWAY_URL, null, param);
            logger.info("银联平台 >> 银联提现查询 >> 返回报文: result = {}, platformWithdrawTradeNo = {}", result, platformWithdrawTradeNo);
            // Raw reply returned as success. The caller parses the withdrawal status from it.
            return ResultModel.success(result);
        } catch (Exception e) {
            logger.error("银联平台 >> 银联提现查询 >> 出错 >> platformWithdrawTradeNo = {}, ex = {}", platformWithdrawTradeNo, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
    }

}
