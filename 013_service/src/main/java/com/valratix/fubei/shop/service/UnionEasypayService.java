/*
 * Calls an external quick-pay gateway for credit card payments: tradeCreate submits a new trade
 * for an order and tradeQuery asks for its status. Both methods fall back to the config row with
 * key 1 when no config is passed. They then obtain the shared client from initClient, build a
 * request by method name and version, invoke it and wrap the gateway response in a ResultModel.
 * The client is static and built under a class lock, so all instances and threads share one client
 * tied to the cert number it was last built with. Build and gateway failures are logged and
 * reported as a server error result.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.dao.FbsUnionEasypayConfigMapperExt;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.FbsUnionEasypayConfig;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.from.ApiUnionpayEasypayFrom;
import com.opentech.cloud.server.component.api.sdk.ApiClient;
import com.opentech.cloud.server.component.api.sdk.ApiClientFactory;
import com.opentech.cloud.server.component.api.sdk.ApiRequest;
import com.opentech.cloud.server.component.api.sdk.ApiRequestBuilder;
import com.opentech.cloud.server.component.api.sdk.ApiResponse;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 银联快捷支付 服务类
 *
 */
@Service
public class UnionEasypayService {

    /**
     * Logs to a named logger rather than one derived from this class, so output goes wherever that
     * name is configured.
     */
    private static final Logger logger = LoggerFactory.getLogger("unionPlatform");

    /**
     * Shared by all calls; replaced whenever a request arrives with a different cert number.
     */
    private static ApiClient apiClient = null;

    /**
     * Cert number the cached client was built with, compared on each initClient call to decide
     * reuse.
     */
    private static String apiClientCertNo = null;

    @Resource
    private FbsUnionEasypayConfigMapperExt unionEasypayConfigMapperExt;

    /**
     * Reads a config row by its key; tradeCreate and tradeQuery use key 1 as their default.
     */
    public FbsUnionEasypayConfig getConfig(Integer type){
        return unionEasypayConfigMapperExt.selectByPrimaryKey(type);
    }


    /**
     * Returns the cached client when it exists and was built with an equal cert number; otherwise
     * it builds a new one and caches it with that cert. Because the method is static synchronized,
     * two threads cannot rebuild at once, but a switch to another cert replaces the client used by
     * every later caller.
     */
    private static synchronized ApiClient initClient(String certNo,String mchId){
        if(apiClient != null && StringUtils.equals(apiClientCertNo, certNo)){
            return apiClient;
        }
        apiClient = ApiClientFactory.newClient("https://gw.xzlpay.com/native",certNo);
        apiClientCertNo = certNo;
        return apiClient;
    }

    /**
     * The default config is checked for a blank cert number, but a config passed in by the caller
     * is used as given. Card data comes from the form, payee bank data from merchantBank, and
     * amounts and rates from the order.
     */
    public ResultModel<ApiResponse> tradeCreate(FbsUnionEasypayConfig config, ApiUnionpayEasypayFrom from, FbsMerchant merchant, FbsMerchantBank merchantBank, FbsUnionEasypayOrder order) {
        if(config == null){
            config = unionEasypayConfigMapperExt.selectByPrimaryKey(1);
            if(config == null || StringUtils.isBlank(config.getCertNo())){
                return ResultModel.commonError("支付配置不存在");
            }
        }
        ApiClient client = initClient(config.getCertNo(),config.getMchId());
        // Parameters are added in groups: order and amount, payer card, settlement, payee bank,
        // then notification URLs. The settlement rate is the order's total rate minus the merchant
        // commission rate, times 10000, truncated by longValue. For example, 0.006 minus 0.0012
        // gives 0.0048, which is sent as 48. The amount and the per-trade fee go through
        // BigDecimalUtil.yuan2points and are truncated to whole numbers the same way.
        ApiRequestBuilder builder = ApiRequestBuilder.newInstance("com.opentech.cloud.easypay.trade.create","0.0.1");
        /*商户号*/
        builder.addParameter("merchantNo",config.getMchId());
        /*平台订单号*/
        builder.addParameter("outTradeNo",order.getOrderSn());
        /*交易金额,单位为分*/
        builder.addParameter("amount", BigDecimalUtil.yuan2points(from.getRealMoney()).longValue());
        /*交易类型：信用卡交易*/
        builder.addParameter("payType", "H5_CREDIT_BANK_CARD_PAY");

        /*固定为 PaymentTwo*/
        builder.addParameter("customerChannelName","PaymentTwo");
        /*信用卡号，明文*/
        builder.addParameter("payerBankCardNo", from.getPayerBankCardNo());
        /*账户名称：姓名*/
        builder.addParameter("payerBankCardAccountName", from.getPayerBankCardAccountName());
        /*银行预留手机号*/
        builder.addParameter("payerBankCardPhone", from.getPayerBankCardPhone());
        /*身份证号*/
        builder.addParameter("payerBankCardIdNo", from.getPayerBankCardIdNo());
        /*信用卡背面的cvn2*/
        builder.addParameter("payerBankCardCVN2", from.getPayerBankCardCVN2());
        /*信用卡有效期*/
        builder.addParameter("payerBankCardExpiredDate", from.getPayerBankCardExpiredDate());

        /*结算类型：OTHER 第三方结算*/
        builder.addParameter("settleType","OTHER");
        /*结算周期：T+0*/
        builder.addParameter("settlePeriod","T0");
        /*结算费率 - 转换为万分比 单位为万分之一 比如1.2%填写120*/
        builder.addParameter("settleFeeRate",BigDecimalUtil.subtract(order.getKfTotalRate(),order.getMerchantCommissionRate()).multiply(new BigDecimal("10000")).longValue());
        /*手续费：单位为分*/
        builder.addParameter("settleFee", BigDecimalUtil.yuan2points(order.getUnionEasypayDfEachFee()).longValue());

        /*收款人开户行*/
        builder.addParameter("receiverBankName", merchantBank.getSettlementBank());
        /*收款人开户支行*/
        builder.addParameter("receiverBranchBankName", merchantBank.getSettlementBankBranch());
        /*收款人开户支行联行号*/
        builder.addParameter("receiverBranchBankCode", merchantBank.getSettlementBankBranchCode());
        /*收款人银行卡号，明文*/
        builder.addParameter("receiverCardNo", merchantBank.getBankCardNo());
        /*账户名称：姓名*/
        builder.addParameter("receiverAccountName", merchantBank.getUsername());
        /*收款人银行预留手机号*/
        builder.addParameter("receiverPhone", merchantBank.getPhone());
        /*身份证号*/
        builder.addParameter("receiverIdNo", merchantBank.getIdCard());

        /*交易备注*/
        builder.addParameter("content", merchant.getMerchantName());
        /*自定义参数*/
        builder.addParameter("outContext", "valratix");
        /*异步通知地址*/
        builder.addParameter("callbackURL", FbsConstants.UNIONPAY_EASYPAY_NOTIFY_URL);
        /*页面通知地址*/
        builder.addParameter("returnURL",FbsConstants.H5_EASYPAY_CALLBACK_URL);

        // Only building and sending are guarded; an exception while adding parameters above, such
        // as from a null order or form, is not caught here and reaches the caller.
        try{
            /*构建请求报文*/
            ApiRequest request = builder.build();
            /*报文含卡号、CVN2等敏感信息，只记录订单号*/
            logger.info("银联快捷支付 >> 创建交易 >> 生成报文: outTradeNo = {}", order.getOrderSn());

            // A success result only means the gateway answered; the trade status inside the
            // response is left for the caller to read.
            ApiResponse response = client.invoke(request);
            logger.info("银联快捷支付 >> 创建交易 >> 返回报文: response = {}",JsonUtil.toJsonString(response));

            return ResultModel.success(response);
        }catch (Exception e){
            // Logs the form, order number and full stack trace, then turns the failure into a
            // server error result.
            logger.error("银联快捷支付 >> 创建交易失败 >> from = {}, orderSn = {} , ex = {}",from.toString(),order.getOrderSn(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }

    }

    /**
     * Uses the same config fallback as tradeCreate, but the config only selects the client; the
     * merchant number sent comes from the order.
     */
    public ResultModel<ApiResponse> tradeQuery(FbsUnionEasypayConfig config, FbsUnionEasypayOrder order) {
        if(config == null){
            config = unionEasypayConfigMapperExt.selectByPrimaryKey(1);
            if(config == null || StringUtils.isBlank(config.getCertNo())){
                return ResultModel.commonError("支付配置不存在");
            }
        }
        ApiClient client = initClient(config.getCertNo(),config.getMchId());
        ApiRequestBuilder builder = ApiRequestBuilder.newInstance("com.opentech.cloud.easypay.trade.query","0.0.1");
        /*商户号*/
        builder.addParameter("merchantNo",order.getMerchantNo());
        /*平台订单号*/
        builder.addParameter("outTradeNo",order.getOrderSn());

        try{
            /*构建请求报文*/
            ApiRequest request = builder.build();
            // Unlike creation, the whole query request is logged, as it carries only the merchant
            // number and order number.
            logger.info("银联快捷支付 >> 查询交易 >> 生成报文: request = {}", JsonUtil.toJsonString(request));

            ApiResponse response = client.invoke(request);
            logger.info("银联快捷支付 >> 查询交易 >> 返回报文: response = {}",JsonUtil.toJsonString(response));

            return ResultModel.success(response);
        }catch (Exception e){
            // Failures are logged with the order number and stack trace and returned as a server
            // error result, as in tradeCreate.
            logger.error("银联快捷支付 >> 查询交易失败 >> orderSn = {} , ex = {}",order.getOrderSn(), ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }

    }
}
