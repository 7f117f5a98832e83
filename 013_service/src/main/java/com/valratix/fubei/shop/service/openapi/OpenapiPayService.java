/*
 * Serves two open-API payment calls: creating a WeChat or Alipay scan-to-pay QR code, and querying
 * a payment order's status. wxQrcode checks, in order, the payment config row with key 1, the pay
 * company, the merchant, the agency and the merchant's authorization. It then takes a sub-merchant
 * id from a Redis-backed Bc pool and records that use for today. Next it creates and stores a day
 * order and asks the liquidation platform service for a QR code, unwrapping the JSON envelope it
 * returns. orderQuery validates the config, pay company, merchant and order in the same way, and
 * answers from the stored order once it is paid; otherwise it queries the liquidation platform and
 * maps the channel's status into this API's trade statuses. The pool helpers read an id from a
 * Redis key, refill the key once when it is empty, and load the row by that id.
 */
package com.valratix.fubei.shop.service.openapi;

import com.alibaba.fastjson.JSON;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.enums.PayStatus;
import com.valratix.fubei.shop.common.openapi.OpenApiUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantPoolBcMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantPoolTxMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsPlatformOrderMapperExt;
import com.valratix.fubei.shop.facade.IApiOrderService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantPoolBc;
import com.valratix.fubei.shop.model.FbsMerchantPoolTx;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsPlatformOrder;
import com.valratix.fubei.shop.model.openapi.OrderQueryForm;
import com.valratix.fubei.shop.model.openapi.OrderQueryResult;
import com.valratix.fubei.shop.model.openapi.WxQrcodeForm;
import com.valratix.fubei.shop.service.ApiPayService;
import com.valratix.fubei.shop.service.LiquidatorPlatFormService;
import com.valratix.fubei.shop.service.MerchantPoolService;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OpenapiPayService {

    /**
     * All log lines from this class go to the logger named "pay", not to one named after the
     * class.
     */
    private static final Logger logger = LoggerFactory.getLogger("pay");

    @Resource
    private OpenapiCommonService openapiCommonService;

    @Resource
    private ApiPayService apiPayService;

    @Resource
    private LiquidatorPlatFormService liquidatorPlatFormService;

    @Resource
    private IApiOrderService apiOrderService;

    @Resource
    private FbsConfigMapperExt configMapperExt;

    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;

    @Resource
    private FbsAgencyMapperExt agencyMapperExt;

    @Resource
    private FbsMerchantMapperExt merchantMapperExt;

    @Resource
    private FbsMerchantPoolBcMapperExt merchantPoolBcMapperExt;

    @Resource
    private FbsMerchantPoolTxMapperExt merchantPoolTxMapperExt;

    @Resource
    private FbsPlatformOrderMapperExt platformOrderMapperExt;

    @Resource
    private MerchantPoolService merchantPoolService;

    /**
     * The form's appid is used as the pay company id. On success the result carries a map with
     * trade_no, the new order sn, and qr_code, the code string from the channel.
     */
    public ResultModel wxQrcode(WxQrcodeForm form){
        String payCompanyId = form.getAppid();
        String merchantId = form.getMerchantId();
        // Rounds to cents, half up: 12.345 becomes 12.35 and 12.344 becomes 12.34. This line runs
        // before the try, so an exception here goes to the caller instead of becoming a
        // server-error result.
        BigDecimal realMoney = form.getTotalAmount().setScale(2, BigDecimal.ROUND_HALF_UP);
        try{
            // The config row with key 1 supplies the private key and the prohibited-transaction
            // flag. A missing row or a blank key stops the request before any other lookup.
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.openapiCommonError("支付配置未配置");
            }

            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // The pay company is passed even when the lookup returned null, so the status check
            // sees absent companies too.
            ResultModel payCompanyStatusResult = openapiCommonService.checkPayCompanyStatusByPay(payCompany, config.getIsProhibitedTransaction());
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            // The method name string is passed along with the merchant and pay company id to the
            // merchant status check.
            ResultModel mchCheckResult = openapiCommonService.checkMerchantStatusByPay(merchant, payCompanyId,
                    "valratix.kfshop.openapi.wx.qrcode");
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            // The agency is looked up from the merchant row, so this depends on the merchant check
            // above having passed.
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(merchant.getAgencyId());
            ResultModel agencyCheckResult = openapiCommonService.checkAgencyStatusByPay(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            // Any authorization failure is rewrapped as an open-API common error that keeps only
            // its message.
            ResultModel resultModel = apiPayService.mchAuth(config, merchantId);
            if (!resultModel.isSuccess()) {
                return ResultModel.openapiCommonError(resultModel.getErrorMessage());
            }

            String logPlatForm = "微信扫码支付";
            PayPlatform payPlatform = PayPlatform.WX_QRCODE;
            // Any platformType other than "1", including null, is treated as WeChat.
            int type = 2;//2=微信，1=支付宝
            if("1".equals(form.getPlatformType())){//支付宝订单
                type = 1;
                logPlatForm = "支付宝扫码支付";
                payPlatform = PayPlatform.ALIPAY_QRCODE;
            }

            // A pool entry is picked first and its daily use count is updated second. If the
            // update changes no rows, the request stops with the limit-reached error and no order
            // is created.
            FbsMerchantPoolBc pool = randomBcMerchant(type);
            if(pool == null){
                return ResultModel.openapiCommonError("无可用商户");
            }
            if(!updateBcUseCount(pool, DateUtil.getNowDate())){
                return ResultModel.openapiCommonError("已达上限，请重新再试");
            }
            String subMerchantId = pool.getSubMerchantId();

            //生成订单
            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrderNew(payCompany, agency, merchant,
                    realMoney, payPlatform, null, subMerchantId, form.getNotifyUrl());
            // The failure is logged with the full result as JSON, and only its error message is
            // returned.
            if(!orderResult.isSuccess()){
                logger.info("openapi >> {} >> 生成订单失败 >> pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, result = {}",
                        logPlatForm, payCompanyId, merchantId, subMerchantId, JSON.toJSONString(orderResult));
                return ResultModel.openapiCommonError(orderResult.getErrorMessage());
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();
            // insertResult is unboxed by the negation, so a null return throws and ends in the
            // catch block as a server error.
            Boolean insertResult = apiOrderService.insertOrder(dayOrder);
            if(!insertResult){
                logger.info("openapi >> {} >> 插入订单表失败 >> pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, order = {}",
                        logPlatForm, payCompanyId, merchantId, subMerchantId, dayOrder.toString());
                return ResultModel.openpaiServerError();
            }

            ResultModel<String> qrcodeResult = null;
            // This repeats the "1" test from above, so the order's platform and the interactive
            // call always agree. The client IP sent is the fixed loopback address.
            if("1".equals(form.getPlatformType())) {//支付宝订单
                qrcodeResult = liquidatorPlatFormService.lpAlipayQrcodeInteractive(config, payCompany, merchant, dayOrder,
                        form.getBody(), "127.0.0.1", subMerchantId, realMoney);
            }else {
                qrcodeResult = liquidatorPlatFormService.lpWxQrcodeInteractive(config, payCompany, merchant, dayOrder,
                        form.getBody(), "127.0.0.1", subMerchantId, realMoney);
            }
            // Two failure levels are checked: the service call itself, then an empty response body
            // reported as a communication failure.
            if (!qrcodeResult.isSuccess()) {
                return ResultModel.openapiCommonError(qrcodeResult.getErrorMessage());
            }
            String result = qrcodeResult.getReturnValue();
            if (StringUtils.isBlank(result)) {
                logger.info("openapi >> {} >> 远程通信失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}",
                        logPlatForm, dayOrder.getOrderSn(), payCompanyId, merchantId, subMerchantId);
                return ResultModel.openapiCommonError("远程通信失败");
            }

            // The response is a JSON envelope with success, return_value and error_message. A
            // missing success key, or a missing error_message when success is "false", makes
            // toString throw, and the catch block turns that into a server error.
            Map map = JsonUtil.toHashMap(result);
            if ("false".equals(map.get("success").toString()) || map.get("return_value") == null) {
                logger.info("openapi >> {} >> 清算平台返回错误 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, result = {}",
                        logPlatForm, dayOrder.getOrderSn(), payCompanyId, merchantId, subMerchantId, result);
                return ResultModel.openapiCommonError(map.get("error_message").toString());
            }

            // return_value holds a JSON string of its own, so it is parsed a second time.
            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            // The QR code's key name depends on the platform, so the form's platform type is
            // passed through.
            String qr_code = getQrCodeFromValueMap(valueMap, form.getPlatformType());
            if (StringUtils.isBlank(qr_code)) {
                logger.info("openapi >> {} >> 解析失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, result = {}",
                        logPlatForm, dayOrder.getOrderSn(), payCompanyId, merchantId, subMerchantId, result);
                return ResultModel.openapiCommonError("解析失败");
            }

            Map<String, String> retMap = Maps.newHashMap();
            retMap.put("trade_no", dayOrder.getOrderSn());
            retMap.put("qr_code", qr_code);

            logger.info("openapi >> {} >> 返回调用方信息 >> order_sn = {}, qr_code = {}, pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, pay_money = {}",
                    logPlatForm, dayOrder.getOrderSn(), qr_code, payCompanyId, merchantId, subMerchantId, realMoney);

            return ResultModel.success(retMap);
        }catch (Exception e){
            // Any exception from the steps above is logged with the form and stack trace, and the
            // caller gets a generic server-error result.
            logger.error("openapi >> 微信or支付宝扫码支付 出错, form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.openpaiServerError();
        }
    }

    /**
     * Returns an empty string, never null, when the map or the key is missing. The callers need
     * only one isBlank check. Alipay data uses the key "qrCode" and WeChat data uses "qr_code".
     */
    private String getQrCodeFromValueMap(Map valueMap, String platFormType){
        if(valueMap == null){
            return "";
        }
        if("1".equals(platFormType)){
            if(valueMap.get("qrCode") == null){
                return "";
            }
            return valueMap.get("qrCode").toString();
        }else {
            if(valueMap.get("qr_code") == null){
                return "";
            }
            return valueMap.get("qr_code").toString();
        }
    }

    /**
     * The trade number is the primary key of the platform order.
     */
    public ResultModel orderQuery(OrderQueryForm form){
        String orderSn = form.getTradeNo();
        String payCompanyId = form.getAppid();
        String merchantId = form.getMerchantId();
        try{
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.openapiCommonError("支付配置未配置");
            }

            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // Here the pay company only has to exist; no status check is made, unlike in wxQrcode.
            if (payCompany == null) {
                return ResultModel.openapiCommonError("支付公司不存在");
            }

            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            ResultModel mchCheckResult = openapiCommonService.checkMerchantStatusByQuery(merchant, payCompanyId, "valratix.kfshop.openapi.trade.query");
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            FbsPlatformOrder order = platformOrderMapperExt.selectByPrimaryKey(orderSn);
            // An order belonging to another pay company or merchant gets the same "not found"
            // reply as a missing one.
            if (order == null || !order.getPayCompanyId().equals(payCompanyId) || !order.getMerchantId().equals(merchantId)) {
                return ResultModel.openapiCommonError("该笔订单不存在");
            }

            // Only orders whose stored platform counts as a WeChat or Alipay QR order may be
            // queried.
            if(!OpenApiUtil.isWechatOrAlipayQrOrder(order.getPayPlatform())){
                return ResultModel.openapiCommonError("该笔订单平台类型错误");
            }

            // The result starts as WAITING_PAY with no pay time. Rates are scaled to 5 places and
            // money to 2, so a rate of 0.0038 is returned as 0.00380.
            OrderQueryResult result = new OrderQueryResult(
                    orderSn,//商户订单号
                    order.getLpOrderSn(),//清算平台订单号
                    "WAITING_PAY",//交易状态:等待支付
                    null,
                    order.getRealMoney().setScale(2, BigDecimal.ROUND_HALF_UP),//订单支付金额
                    order.getMchMoney().setScale(2, BigDecimal.ROUND_HALF_UP),//商户营业额
                    order.getPayCompanyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP),//支付公司收益率
                    order.getPayCompanyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP),//支付公司收益
                    order.getAgencyCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP),//代理商收益率
                    order.getAgencyCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP),//代理商收益
                    order.getMerchantCommissionRate().setScale(5, BigDecimal.ROUND_HALF_UP),//商户收益率
                    order.getMerchantCommissionFee().setScale(2, BigDecimal.ROUND_HALF_UP)//商户收益
            );

            // A paid order is answered from the database without a remote call. Its pay time is
            // the verify time, or the current time when none is stored.
            if(order.getPayStatus() == PayStatus.PAY_SUCCESS.value()){
                result.setTradeStatus("TRADE_SUCCESS");//交易状态:成功
                result.setPayTime(order.getVerifyTime() == null ? DateUtil.getNowDateTimeFormat() : DateUtil.formatDateString(order.getVerifyTime()));
                return ResultModel.success(result);
            }

            // Unpaid orders are looked up on the liquidation platform by the order sn.
            ResultModel<String> tradeQueryResult = liquidatorPlatFormService.lpTradeQueryInteractive(config, payCompany, orderSn);
            if (!tradeQueryResult.isSuccess()) {
                return ResultModel.openapiCommonError(tradeQueryResult.getErrorMessage());
            }
            String resultString = tradeQueryResult.getReturnValue();
            if (StringUtils.isBlank(resultString)) {
                logger.info("openapi >> 订单查询 >> 远程通信失败 >> order_sn = {}, pay_company_id = {}", orderSn, payCompanyId);
                return ResultModel.openapiCommonError("远程通信失败");
            }

            Map map = JsonUtil.toHashMap(resultString);
            // This is the same envelope handling as in wxQrcode.
            if ("false".equals(map.get("success").toString()) || map.get("return_value") == null) {
                return ResultModel.openapiCommonError(map.get("error_message").toString());
            }

            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            if (valueMap == null) {
                logger.info("openapi >> 订单查询 >> 解析失败 >> order_sn = {}, pay_company_id = {}, result = {}",
                        orderSn, payCompanyId, result);
                return ResultModel.openapiCommonError("解析失败");
            }

            // The channel's trade number is required; a missing trade_no key throws and becomes a
            // server error.
            result.setPlatformTradeNo(valueMap.get("trade_no").toString());//渠道订单号
            // The order sn decides whether this is Alipay or WeChat, not the stored pay platform.
            if(OpenApiUtil.isAlipayQrOrderSn(orderSn)){//支付宝订单
                String tradeState = valueMap.get("trade_status").toString();
                // send_pay_date is passed through as the channel sent it. Any status that is
                // neither success nor closed, such as a wait status, leaves WAITING_PAY in place.
                if ("TRADE_SUCCESS".equals(tradeState)) {
                    result.setTradeStatus("TRADE_SUCCESS");//交易状态:成功
                    result.setPayTime(valueMap.get("send_pay_date").toString());
                }
                if ("TRADE_CLOSED".equals(tradeState)
                        || "PAYERROR".equals(tradeState)) {
                    result.setTradeStatus("TRADE_CLOSED");//交易状态:关闭
                }
            }else {//微信订单
                // WeChat reports trade_state. Its time_end, in yyyyMMddHHmmss form, is reformatted
                // through DateUtil.
                String tradeState = valueMap.get("trade_state").toString();
                if ("SUCCESS".equals(tradeState)) {
                    result.setTradeStatus("TRADE_SUCCESS");//交易状态:成功
                    result.setPayTime(DateUtil.getFormatTimeByString(valueMap.get("time_end").toString(), "yyyyMMddHHmmss", null));
                }
                // WeChat's CLOSED and PAYERROR both map to TRADE_CLOSED. Other states, such as
                // NOTPAY, stay WAITING_PAY.
                if ("CLOSED".equals(tradeState)
                        || "PAYERROR".equals(tradeState)) {
                    result.setTradeStatus("TRADE_CLOSED");//交易状态:关闭
                }
            }
            return ResultModel.success(result);
        }catch (Exception e){
            logger.error("openapi >> 订单查询 出错, form = {}, ex = {}", form.toString(), ExceptionUtils.getStackTrace(e));
            return ResultModel.openpaiServerError();
        }
    }

    /**
     * 从商户池（Bc）中取一个可用商户，type：1=支付宝，2=微信
     */
    public FbsMerchantPoolBc randomBcMerchant(int type) {
        // Today's date is used only when the pool has to be reloaded into Redis.
        Integer nowDate = DateUtil.getNowDate();

        // Type 2 selects the WeChat key; any other value, not only 1, uses the Alipay key.
        String key = RedisConstant.POOL_BC_ALIPAY;
        if(type == 2){
            key = RedisConstant.POOL_BC_WECHAT;
        }

        // When the key gives no id, the pool for today and this type is loaded into Redis and the
        // key is read once more. If it is still blank, null is returned and the caller reports
        // that no merchant is available.
        String id = merchantPoolService.getIdFromRedis(key);
        if (StringUtils.isBlank(id)) {
            merchantPoolService.merchantPoolBcDataToRedis(key, nowDate, type);
            logger.info("randomBcMerchant,type={}, id is null", type);
            id = merchantPoolService.getIdFromRedis(key);
        }
        logger.info("===randomBcMerchant,type={}, id={}", type, id);
        if (StringUtils.isBlank(id)) {
            logger.info("id is null, randomBcMerchant");
            return null;
        }

        // The Redis value must be a numeric id; anything else makes Integer.valueOf throw
        // NumberFormatException.
        return merchantPoolBcMapperExt.selectByPrimaryKey(Integer.valueOf(id));
    }

    /**
     * 从商户池（Tx）中取一个可用商户，type：1=支付宝，2=微信
     */
    public FbsMerchantPoolTx randomTxMerchant(int type) {
        // Works like randomBcMerchant, but uses the Tx Redis keys, reload method and table.
        Integer nowDate = DateUtil.getNowDate();

        String key = RedisConstant.POOL_TX_ALIPAY;
        if(type == 2){
            key = RedisConstant.POOL_TX_WECHAT;
        }
        String id = merchantPoolService.getIdFromRedis(key);
        if (StringUtils.isBlank(id)) {
            merchantPoolService.merchantPoolTxDataToRedis(key, nowDate, type);
            id = merchantPoolService.getIdFromRedis(key);
            logger.info("randomTxMerchant,type={}, id is null", type);
        }
        logger.info("randomTxMerchant,type={}, id={}", type, id);
        if (StringUtils.isBlank(id)) {
            logger.info("id is null, randomTxMerchant");
            return null;
        }

        return merchantPoolTxMapperExt.selectByPrimaryKey(Integer.valueOf(id));
    }

    /**
     * 更新已使用次数
     */
    public Boolean updateBcUseCount(FbsMerchantPoolBc pool, int createDay) {
        // When the pool's recorded use date is createDay, the mapper gets a null count. On any
        // other day it gets 1 with the new day. The result is true only if at least one row was
        // updated, and wxQrcode treats false as the limit being reached.
        if (pool.getUseDate() == createDay) {
            return merchantPoolBcMapperExt.updateUseCount(pool.getId(), null, createDay) > 0;
        } else {
            return merchantPoolBcMapperExt.updateUseCount(pool.getId(), 1, createDay) > 0;
        }
    }

    /**
     * 更新已使用次数
     */
    public boolean updateTxUseCount(FbsMerchantPoolTx pool, int createDay) {
        // This is the same same-day or new-day split as updateBcUseCount, applied to the Tx pool,
        // and it returns a primitive boolean.
        if (pool.getUseDate() == createDay) {
            return merchantPoolTxMapperExt.updateUseCount(pool.getId(), null, createDay) > 0;
        } else {
            return merchantPoolTxMapperExt.updateUseCount(pool.getId(), 1, createDay) > 0;
        }
    }

}
