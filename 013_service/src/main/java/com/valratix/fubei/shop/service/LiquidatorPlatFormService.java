/*
 * Builds signed requests to a liquidation platform gateway and wraps the outcome in ResultModel.
 * It covers sub-merchant onboarding, bank-card binding, WeChat and Alipay payments, and trade
 * queries. Each public call method follows the same path: gather business fields, serialize them
 * to JSON as "content" in an outer map with app_id, method and version, sign that map with the
 * config's private key, add "sign", and POST it to FbsConstants.LP_GATEWAY_URL. The onboarding and
 * card-binding methods parse the response's "success" flag, while the payment and query methods
 * return the raw response string without inspecting it. No mutable state is shared between calls
 * beyond the injected HTTP client and sign service.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.from.MerchantSettledInfoFrom;
import com.valratix.fubei.shop.model.wxpay.MppayForm;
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
 * 清算平台对接服务
 *
 */
@Service
public class LiquidatorPlatFormService {
    /**
     * Looked up by the name "liquidatorPlatform" rather than by class, so log routing follows
     * whatever configuration binds that name.
     */
    private static final Logger logger = LoggerFactory.getLogger("liquidatorPlatform");
    /**
     * api版本
     */
    private static final String VERSION = "1.0";

    /**
     * Performs every gateway POST in this class; each call passes null as the second argument and
     * the signed map as the form parameters.
     */
    @Resource
    private HttpClientUtil httpClientUtil;
    /**
     * Signs the outer parameter map before "sign" is added; a blank signature stops every method
     * before any network call.
     */
    @Resource
    private ApiSignService signService;

    /**
     * 新入驻接口
     *
     * @param config
     * @param merchant
     * @param lpLiquidatorId
     * @param from
     * @throws Exception
     */
    public ResultModel<String> lpMchCreateInteractive(FbsConfigWithBLOBs config,
                                                      FbsMerchant merchant, String lpLiquidatorId, MerchantSettledInfoFrom from) throws Exception {
        logger.info("清算平台入驻接口----------------------->>config={},merchant={},lpLiquidatorId={},from={}", config, merchant, lpLiquidatorId, JSON.toJSON(from));
        // LinkedHashMap keeps insertion order, so iterating the content map yields the fields in
        // the order they are put here.
        Map<String, Object> params = Maps.newLinkedHashMap();
        params.put("name", merchant.getMerchantName());
        params.put("external_id", merchant.getMerchantId());
        params.put("alias_name", merchant.getMerchantName());
        // This value can be replaced later by MerchantSettled when the form carries a non-blank
        // service phone.
        params.put("service_phone", merchant.getMerchantMobile());
        params.put("category_id", merchant.getCategoryId());
        //入驻需要的信息
        if (from == null) {
            // Returned before signing or sending; the merchant fields already put into params are
            // simply discarded.
            return ResultModel.commonError("商户信息为空！");
        }
        //省、市、区信息不全时，区默认屯门
        if (StringUtils.isBlank(from.getProvince()) || StringUtils.isBlank(from.getCity()) || StringUtils.isBlank(from.getDistrict())) {
            // Only district is replaced when any of the three is blank; province and city are sent
            // as given, even if blank. For example, province "A", city "", district "B" sends
            // district as the default. This mutates the caller's form object, not a copy.
            from.setDistrict("屯门");
        }
        params.put("province", from.getProvince());
        params.put("city", from.getCity());
        params.put("district", from.getDistrict());
        if (StringUtils.isBlank(from.getStoreAddress())) {
            // Store address is the only form field that is mandatory here. It is checked after the
            // district default, so the caller's form keeps the new district even when this error
            // is returned.
            return ResultModel.commonError("商户入驻信息不完整，请填写完整！");
        }
        params.put("store_address", from.getStoreAddress());
        // The identity and image fields below are fixed literal values and are not read from the
        // form or the merchant.
        params.put("id_card_name", "示例店铺");
        params.put("id_card_num", "110101199001010011");
        params.put("id_card_hand_img_url", "abcd");
        params.put("store_front_img_url", "abcd");
        //其余信息
        params = MerchantSettled(params, from);
        // Outer envelope for the gateway. This overload uses the method name ending in
        // "with.auth", while the three-argument overload uses the plain create method.
        Map<String, String> param = Maps.newLinkedHashMap();
        param.put("app_id", lpLiquidatorId);
        param.put("method", "valratix.liquidation.submerchant.create.with.auth");
        param.put("version", VERSION);
        param.put("content", JsonUtil.toJsonString(params));
        logger.info("清算平台入驻接口---------------------->>content={}", JsonUtil.toJsonString(params));
        //生成签名
        String sign = this.signService.createSign(param, config.getPrivateKey());
        // A failed signature returns an error before the HTTP request is made.
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        // "sign" is added only after createSign has run, so the signature covers app_id, method,
        // version and content but not itself.
        param.put("sign", sign);
        logger.info("清算平台 >> 商户入驻 >> 生成报文: param = {}",param);
        //清算平台请求
        String result = this.httpClientUtil.post(FbsConstants.LP_GATEWAY_URL,null,param);
        logger.info("清算平台 >> 商户入驻 >> 返回报文: result = {}",result);
        // An empty or blank response body is reported as a communication failure rather than
        // parsed.
        if (StringUtils.isBlank(result)) {
            return ResultModel.commonError("远程通信失败");
        }
        Map retMap = JsonUtil.toHashMap(result);
        // Only the literal string "false" counts as failure; any other value of "success" goes on
        // to read return_value.
        if ("false".equals(retMap.get("success").toString())) {
            logger.info("入驻清算平台商户失败---------------------->>error_code={},error_message={}",retMap.get("error_code").toString(),retMap.get("error_message").toString());
            // The platform's own error_code and error_message become the result's code and message
            // unchanged.
            return ResultModel.customError(retMap.get("error_code").toString(), retMap.get("error_message").toString());
        }
        // return_value holds a JSON string nested inside the response, so it is parsed a second
        // time.
        HashMap map = JsonUtil.toHashMap(retMap.get("return_value").toString());
        // Success requires sub_merchant_id in the nested object; anything else falls through to
        // the generic onboarding failure.
        if (map != null && map.get("sub_merchant_id") != null) {
            logger.info("入驻清算平台商户成功---------------------->>sub_merchant_id={}",map.get("sub_merchant_id").toString());
            return ResultModel.success(map.get("sub_merchant_id").toString());
        }
        return ResultModel.commonError("商户入驻失败");
    }

    /**
     * Copies each optional form field into params under its snake_case key, but only when the
     * field is non-blank, so a blank field leaves any existing entry untouched. It mutates and
     * returns the same map that was passed in.
     */
    public Map<String, Object> MerchantSettled(Map params, MerchantSettledInfoFrom from) {
        if (StringUtils.isNotBlank(from.getMemo())) {
            params.put("memo", from.getMemo());
        }
        if (StringUtils.isNotBlank(from.getBusinessLicenseImgUrl())) {
            params.put("business_license_img_url", from.getBusinessLicenseImgUrl());
        }
        if (StringUtils.isNotBlank(from.getservicePhone())) {
            // Overrides the service_phone that the caller put from the merchant's mobile number;
            // with a blank form value the merchant mobile stays.
            params.put("service_phone", from.getservicePhone());
        }
        if (StringUtils.isNotBlank(from.getContactMobile())) {
            params.put("contact_mobile", from.getContactMobile());
        }
        if (StringUtils.isNotBlank(from.getContactEmail())) {
            params.put("contact_email", from.getContactEmail());
        }
        if (StringUtils.isNotBlank(from.getContactName())) {
            params.put("contact_name", from.getContactName());
        }
        if (StringUtils.isNotBlank(from.getBusinessLicense())) {
            params.put("business_license", from.getBusinessLicense());
        }
        if (StringUtils.isNotBlank(from.getBusinessLicenseType())) {
            params.put("business_license_type", from.getBusinessLicenseType());
        }
        if (StringUtils.isNotBlank(from.getCardNo())) {
            params.put("card_no", from.getCardNo());
        }
        if (StringUtils.isNotBlank(from.getContactType())) {
            params.put("contact_type", from.getContactType());
        }
        // Returns the same instance it received, so the caller's reassignment keeps the same map.
        return params;
    }

    /**
     * 商户入驻接口
     *
     * @param config
     * @param merchant
     * @param lpLiquidatorId
     * @throws Exception
     */
    public ResultModel<String> lpMchCreateInteractive(FbsConfigWithBLOBs config, FbsMerchant merchant, String lpLiquidatorId) throws Exception {
        // Sends only the five basic merchant fields. Unlike the overload above, it takes no form,
        // applies no address defaults and logs neither input nor outcome details.
        Map<String, Object> params = Maps.newLinkedHashMap();
        params.put("name", merchant.getMerchantName());
        params.put("external_id", merchant.getMerchantId());
        params.put("alias_name", merchant.getMerchantName());
        params.put("service_phone", merchant.getMerchantMobile());
        params.put("category_id", merchant.getCategoryId());
        Map<String, String> param = Maps.newLinkedHashMap();
        param.put("app_id", lpLiquidatorId);
        // Plain create method, without the "with.auth" suffix used by the form-based onboarding.
        param.put("method", "valratix.liquidation.submerchant.create");
        param.put("version", VERSION);
        param.put("content", JsonUtil.toJsonString(params));
        // 生成签名
        String sign = this.signService.createSign(param, config.getPrivateKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        param.put("sign", sign);
        logger.info("清算平台 >> 商户入驻 >> 生成报文: param = {}",param);
        // 清算平台请求
        String result = this.httpClientUtil.post(FbsConstants.LP_GATEWAY_URL,null,param);
        logger.info("清算平台 >> 商户入驻 >> 返回报文: result = {}",result);
        if (StringUtils.isBlank(result)) {
            return ResultModel.commonError("远程通信失败");
        }
        Map retMap = JsonUtil.toHashMap(result);
        // Failure handling matches the other overload: only the string "false" is treated as an
        // error and the platform's code and message are passed through.
        if ("false".equals(retMap.get("success").toString())) {
            return ResultModel.customError(retMap.get("error_code").toString(), retMap.get("error_message").toString());
        }
        // Nested return_value JSON is parsed again to reach sub_merchant_id.
        HashMap map = JsonUtil.toHashMap(retMap.get("return_value").toString());
        if (map != null && map.get("sub_merchant_id") != null) {
            return ResultModel.success(map.get("sub_merchant_id").toString());
        }
        return ResultModel.commonError("商户入驻失败");
    }

    /**
     * 商户绑卡接口
     *
     * @param config
     * @param lpStoreId
     * @param bankCardNo
     * @param card_holder
     * @param lpLiquidatorId
     * @throws Exception
     */
    public ResultModel lpMchBindCardInteractive(FbsConfigWithBLOBs config, String lpStoreId, String bankCardNo,
                                                String card_holder,String lpLiquidatorId) throws Exception {
        // lpStoreId is sent as the platform's sub_merchant_id, the identifier onboarding returns.
        Map<String, Object> params = Maps.newLinkedHashMap();
        params.put("sub_merchant_id", lpStoreId);
        params.put("bank_card_no", bankCardNo);
        params.put("card_holder", card_holder);
        Map<String, String> param = Maps.newLinkedHashMap();
        param.put("app_id", lpLiquidatorId);
        // Bank-bind method; the content carries only the three card fields.
        param.put("method", "valratix.liquidation.submerchant.bank.bind");
        param.put("version", VERSION);
        param.put("content", JsonUtil.toJsonString(params));
        // 生成签名
        String sign = this.signService.createSign(param, config.getPrivateKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        param.put("sign", sign);
        logger.info("清算平台 >> 商户绑卡 >> 生成报文: param = {}",param);
        // 清算平台请求
        String result = this.httpClientUtil.post(FbsConstants.LP_GATEWAY_URL,null,param);
        logger.info("清算平台 >> 商户绑卡 >> 返回报文: result = {}",result);
        if (StringUtils.isBlank(result)) {
            return ResultModel.commonError("远程通信失败");
        }
        Map retMap = JsonUtil.toHashMap(result);
        // Only the success flag is checked; return_value is never read for this call.
        if ("false".equals(retMap.get("success").toString())) {
            return ResultModel.customError(retMap.get("error_code").toString(), retMap.get("error_message").toString());
        }
        // Success carries an empty string as data, since binding returns nothing the caller uses.
        return ResultModel.success("");
    }

    /**
     * 微信公众号支付
     *
     * @param config
     * @param payCompany
     * @param merchant
     * @param lpStoreId
     * @param openid
     * @param ip
     * @param dayOrder
     * @param realMoney
     * @return
     */
    public ResultModel<String> lpWxMpPayInteractive(FbsConfigWithBLOBs config,
                                                    FbsPayCompany payCompany, FbsMerchant merchant, String lpStoreId,
                                                    String openid, String ip, FbsDayOrder dayOrder, BigDecimal realMoney) {
        // Built outside the try block, so an exception raised while constructing the form is not
        // caught below. The sub-appid is passed only when getIsCustomWxpay() equals 1; otherwise
        // null is passed.
        MppayForm form = new MppayForm(lpStoreId, merchant.getMerchantName(), dayOrder.getOrderSn(), realMoney, openid, ip,
                FbsConstants.WX_NOTIFY_URL,
                payCompany.getIsCustomWxpay() == 1 ? payCompany.getWxSubAppid() : null);
        Map<String, String> params;
        try {
            // Unlike the other methods, this envelope uses a plain HashMap, which does not keep
            // insertion order.
            params = Maps.newHashMap();
            params.put("app_id", payCompany.getLpLiquidatorId());
            params.put("method", "valratix.liquidation.wxpay.mppay");
            params.put("version", VERSION);
            // The form object is serialized with Jackson, which can throw the
            // JsonProcessingException handled below.
            params.put("content", JsonUtil.toJSonByJackson(form));
            String sign = this.signService.createSign(params, config.getPrivateKey());
            if (StringUtils.isBlank(sign)) {
                return ResultModel.commonError("签名失败");
            }
            params.put("sign", sign);
            logger.info("清算平台 >> 微信公众号支付 >> 生成报文: param = {}, orderSn = {}",params,dayOrder.getOrderSn());
            String result = this.httpClientUtil.post(FbsConstants.LP_GATEWAY_URL,null,params);
            logger.info("清算平台 >> 微信公众号支付 >> 返回报文: result = {}, orderSn = {}",result,dayOrder.getOrderSn());
            // The raw gateway response is returned as success data; this method does not check it
            // for blank content or a success flag.
            return ResultModel.success(result);
        } catch (JsonProcessingException e) {
            // A serialization failure is reported as a parameter error, not a server error.
            logger.error("清算平台 >> 微信公众号支付 >> json转换失败 >> form = {}, ex = {}",form.toString(),ExceptionUtils.getStackTrace(e));
            return ResultModel.paramError();
        } catch (Exception e) {
            logger.error("清算平台 >> 微信公众号支付 >> 出现错误 >> form = {}, ex = {}",form.toString(),ExceptionUtils.getStackTrace(e));
            // Any other exception, including one from signing or the HTTP call, is logged with its
            // stack trace and turned into a server error, so this method declares no checked
            // exceptions.
            return ResultModel.serverError();
        }
    }

    /**
     * 支付宝扫码支付
     *
     * @param config
     * @param payCompany
     * @param merchant
     * @param dayOrder
     * @param realMoney
     * @return
     */
    public ResultModel<String> lpAlipayQrpayInteractive(FbsConfigWithBLOBs config,
                                                        FbsPayCompany payCompany, FbsMerchant merchant,
                                                        FbsDayOrder dayOrder, BigDecimal realMoney) {
        // The sub-merchant is sent as a nested object whose merchant_id comes from the merchant's
        // stored lpStoreId.
        Map<String, String> subMerchantMap = Maps.newHashMap();
        subMerchantMap.put("merchant_id", merchant.getLpStoreId());
        Map<String, Object> contentParam = Maps.newLinkedHashMap();
        contentParam.put("out_trade_no", dayOrder.getOrderSn());
        // realMoney is passed unchanged as total_amount; no scaling or rounding happens here.
        contentParam.put("total_amount", realMoney);
        contentParam.put("subject", merchant.getMerchantName());
        contentParam.put("sub_merchant", subMerchantMap);
        // Notifications for this flow go to ALIPAY_NOTIFY_URL, not the OPENAPI variant used by
        // lpAlipayQrcodeInteractive.
        contentParam.put("notify_url", FbsConstants.ALIPAY_NOTIFY_URL);

        Map<String, String> params = Maps.newLinkedHashMap();
        params.put("app_id", payCompany.getLpLiquidatorId());
        params.put("method", "valratix.liquidation.submerchant.alipay.trade.precreate");
        params.put("version", VERSION);
        params.put("content", JsonUtil.toJsonString(contentParam));
        String sign = this.signService.createSign(params, config.getPrivateKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        params.put("sign", sign);
        logger.info("清算平台 >> 支付宝扫码支付 >> 生成报文: params = {}, orderSn = {}",params,dayOrder.getOrderSn());
        String result = this.httpClientUtil.post(FbsConstants.LP_GATEWAY_URL,null,params);
        logger.info("清算平台 >> 支付宝扫码支付 >> 返回报文: result = {}, orderSn = {}",result,dayOrder.getOrderSn());
        // Returns the raw response without parsing; callers must interpret the gateway's result
        // themselves.
        return ResultModel.success(result);
    }

    /**
     * 微信扫码支付
     *
     * @param config
     * @param payCompany
     * @param merchant
     * @param dayOrder
     * @param body
     * @param ip
     * @param subMerchantId
     * @param realMoney
     * @return
     */
    public ResultModel<String> lpWxQrcodeInteractive(FbsConfigWithBLOBs config,
                                                     FbsPayCompany payCompany, FbsMerchant merchant,
                                                     FbsDayOrder dayOrder, String body, String ip, String subMerchantId,
                                                     BigDecimal realMoney) {
        // store_id is read from the pay company's getLpStroeId(), not from the merchant.
        Map<String, Object> contentParam = Maps.newLinkedHashMap();
        contentParam.put("store_id", payCompany.getLpStroeId());
        // A blank body falls back to the merchant name; for example, a null or "  " body sends the
        // merchant's name.
        contentParam.put("body", StringUtils.isBlank(body) ? merchant.getMerchantName() : body);
        contentParam.put("out_trade_no", dayOrder.getOrderSn());
        contentParam.put("spbill_create_ip", ip);
        // The amount goes out as the same BigDecimal under total_fee, with no unit conversion
        // here.
        contentParam.put("total_fee", realMoney);
        contentParam.put("sub_mch_id", subMerchantId);
        // Uses OPENAPI_NOTIFY_URL, whereas the official-account payment above uses WX_NOTIFY_URL.
        contentParam.put("notify_url", FbsConstants.OPENAPI_NOTIFY_URL);

        Map<String, String> params = Maps.newLinkedHashMap();
        params.put("app_id", payCompany.getLpLiquidatorId());
        params.put("method", "valratix.liquidation.wx.trade.precreate");
        params.put("version", VERSION);
        params.put("content", JsonUtil.toJsonString(contentParam));
        String sign = this.signService.createSign(params, config.getPrivateKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        params.put("sign", sign);
        logger.info("清算平台 >> 微信扫码支付 >> 生成报文: params = {}, orderSn = {}",params,dayOrder.getOrderSn());
        String result = this.httpClientUtil.post(FbsConstants.LP_GATEWAY_URL,null,params);
        logger.info("清算平台 >> 微信扫码支付 >> 返回报文: result = {}, orderSn = {}",result,dayOrder.getOrderSn());
        return ResultModel.success(result);
    }

    /**
     * 订单查询
     *
     * @param config
     * @param payCompany
     * @param orderSn
     * @return
     */
    public ResultModel<String> lpTradeQueryInteractive(FbsConfigWithBLOBs config, FbsPayCompany payCompany,
                                                       String orderSn) {
        // The query identifies the trade only by out_trade_no; no store or sub-merchant id is
        // sent.
        Map<String, Object> contentParam = Maps.newLinkedHashMap();
        contentParam.put("out_trade_no", orderSn);

        Map<String, String> params = Maps.newLinkedHashMap();
        params.put("app_id", payCompany.getLpLiquidatorId());
        // The method name refers to an Alipay trade query and is the only query method in this
        // class.
        params.put("method", "valratix.liquidation.alipay.trade.query");
        params.put("version", VERSION);
        params.put("content", JsonUtil.toJsonString(contentParam));
        String sign = this.signService.createSign(params, config.getPrivateKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        params.put("sign", sign);
        logger.info("清算平台 >> 订单查询 >> 生成报文: params = {}, orderSn = {}",params,orderSn);
        String result = this.httpClientUtil.post(FbsConstants.LP_GATEWAY_URL,null,params);
        logger.info("清算平台 >> 订单查询 >> 返回报文: result = {}, orderSn = {}",result,orderSn);
        // The raw response is returned unparsed, even when it is blank.
        return ResultModel.success(result);
    }

    /**
     * 支付宝扫码支付
     *
     * @param config
     * @param payCompany
     * @param merchant
     * @param dayOrder
     * @param body
     * @param ip
     * @param subMerchantId
     * @param realMoney
     * @return
     */
    public ResultModel<String> lpAlipayQrcodeInteractive(FbsConfigWithBLOBs config,
                                                         FbsPayCompany payCompany, FbsMerchant merchant,
                                                         FbsDayOrder dayOrder, String body, String ip, String subMerchantId,
                                                         BigDecimal realMoney) {
        // Same gateway method as lpAlipayQrpayInteractive. Here the sub-merchant id comes from the
        // argument rather than the merchant record, and a blank body falls back to the merchant
        // name as subject.
        Map<String, Object> contentParam = Maps.newLinkedHashMap();
        contentParam.put("subject", StringUtils.isBlank(body) ? merchant.getMerchantName() : body);
        contentParam.put("out_trade_no", dayOrder.getOrderSn());
        contentParam.put("total_amount", realMoney);
        // Wraps subMerchantId in an object whose field is merchant_id, the same name
        // lpAlipayQrpayInteractive uses as a map key.
        contentParam.put("sub_merchant", new AlipaySubMerchant(subMerchantId));
        // Notifications go to OPENAPI_ALIPAY_NOTIFY_URL, separating this flow's callbacks from
        // lpAlipayQrpayInteractive.
        contentParam.put("notify_url", FbsConstants.OPENAPI_ALIPAY_NOTIFY_URL);

        Map<String, String> params = Maps.newLinkedHashMap();
        params.put("app_id", payCompany.getLpLiquidatorId());
        params.put("method", "valratix.liquidation.submerchant.alipay.trade.precreate");
        params.put("version", VERSION);
        params.put("content", JsonUtil.toJsonString(contentParam));
        String sign = this.signService.createSign(params, config.getPrivateKey());
        if (StringUtils.isBlank(sign)) {
            return ResultModel.commonError("签名失败");
        }
        params.put("sign", sign);
        logger.info("清算平台 >> 支付宝扫码支付 >> 生成报文: params = {}, orderSn = {}",params,dayOrder.getOrderSn());
        String result = this.httpClientUtil.post(FbsConstants.LP_GATEWAY_URL,null,params);
        logger.info("清算平台 >> 支付宝扫码支付 >> 返回报文: result = {}, orderSn = {}",result,dayOrder.getOrderSn());
        // As with the other payment calls, the raw response is the success data.
        return ResultModel.success(result);
    }

    /**
     * Holder for the sub_merchant content of lpAlipayQrcodeInteractive; its getter and setter keep
     * the underscore name of the field.
     */
    static class AlipaySubMerchant {
        String merchant_id;

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        /**
         * The only constructor takes the id directly, so instances are created already filled.
         */
        public AlipaySubMerchant(String merchantId) {
            this.merchant_id = merchantId;
        }
    }
}
