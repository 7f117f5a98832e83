/*
 * Starts payments for merchants across several channels, makes QR code images, and exchanges OAuth
 * codes for openids. Each payment method runs the same gate in a fixed order: load global config
 * row 1, then checkPayCompanyStatus, checkAgencyStatus, checkMerchantStatus and mchAuth, returning
 * the first failed ResultModel unchanged. Next it builds an order through apiOrderService,
 * persists it, calls a channel service or posts to the gateway itself, and parses the JSON reply
 * into a small map for the caller. The class holds no mutable state of its own, so calls can run
 * concurrently and only share the injected beans and the database rows. In the payment methods
 * shown, failures come back as ResultModel values, and unexpected exceptions are logged and turned
 * into serverError.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.enums.UnionEasypayOrderStatus;
import com.valratix.fubei.shop.common.enums.UserType;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.hotconfig.HotConfigConstants;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.qrcode.MatrixToImageWriter;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantAuthMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBankMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantUnionStoreCodeMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsUnionEasypayConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsUnionEasypayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsUserLoginMapperExt;
import com.valratix.fubei.shop.facade.IApiOrderService;
import com.valratix.fubei.shop.facade.IApiSignService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantAuth;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.FbsMerchantPoolTx;
import com.valratix.fubei.shop.model.FbsMerchantUnionStoreCode;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsUnionEasypayConfig;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.bestpay.BH5PayFrom;
import com.valratix.fubei.shop.model.from.ApiUnionpayEasypayFrom;
import com.valratix.fubei.shop.model.from.ApiUnionpayQrPayFrom;
import com.valratix.fubei.shop.model.from.ApiUnionpayScanFrom;
import com.valratix.fubei.shop.model.from.ApiUnionpayStoreCodeFrom;
import com.valratix.fubei.shop.model.jdPay.H5PayFrom;
import com.valratix.fubei.shop.model.myBank.PayParam;
import com.valratix.fubei.shop.model.result.UserLoginInfo;
import com.valratix.fubei.shop.service.openapi.OpenapiPayService;
import com.google.common.collect.Maps;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.opentech.cloud.server.component.api.sdk.ApiResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.ModelAndView;

/**
 * 支付 Service
 */
@Service
public class ApiPayService {

    /**
     * Uses the named logger "pay" rather than the class name, so this output goes wherever the
     * logging configuration routes that name.
     */
    private static final Logger logger = LoggerFactory.getLogger("pay");

    /**
     * Channel gateways used below: liquidatorPlatFormService serves the WX MP, WX QR and older
     * ALIPAY QR flows. unionPlatformService serves the union QR, store-code and scan flows plus
     * merchant registration. unionEasypayService creates quick-pay trades.
     */
    @Resource
    private LiquidatorPlatFormService liquidatorPlatFormService;
    @Resource
    private UnionPlatformService unionPlatformService;
    @Resource
    private UnionEasypayService unionEasypayService;
    @Resource
    private HttpClientUtil httpClientUtil;
    /**
     * Signs the gateway parameter map with the config private key; jdH5Pay and bestPayH5Pay need
     * this because they post to the gateway directly.
     */
    @Resource
    private IApiSignService apiSignService;
    /**
     * createDayOrder and createDayOrderNew only build an order entity; insertOrder is the separate
     * call that persists it, and every payment path calls them in that order.
     */
    @Resource
    private IApiOrderService apiOrderService;

    @Resource
    private FbsAgencyMapperExt agencyMapperExt;
    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;
    @Resource
    private FbsMerchantMapperExt merchantMapperExt;
    @Resource
    private FbsConfigMapperExt configMapperExt;
    @Resource
    private FbsUserLoginMapperExt userLoginMapperExt;
    @Resource
    private FbsMerchantAuthMapperExt merchantAuthMapperExt;
    /**
     * Turns the caller's longitude and latitude into provinceCode and cityCode, which the union
     * QR, store-code and scan requests all need.
     */
    @Resource
    private ApiAmapService amapService;
    @Resource
    private FbsMerchantBankMapperExt merchantBankMapperExt;
    /**
     * Supplies unionpayLimitMoney, the threshold that splits union payments into
     * PayPlatform.UNIONPAY and PayPlatform.UNIONPAY_LARGE.
     */
    @Resource
    private HotConfigConstants hotConfigConstants;
    /**
     * Reads the newest unexpired store code for reuse and inserts a newly created one once the
     * union platform has answered.
     */
    @Resource
    private FbsMerchantUnionStoreCodeMapperExt merchantUnionStoreCodeMapperExt;
    @Resource
    private FbsUnionEasypayConfigMapperExt unionEasypayConfigMapperExt;
    @Resource
    private FbsUnionEasypayOrderMapperExt unionEasypayOrderMapperExt;
    /**
     * Provides the sub-merchant pool and its per-day use counter that wxQrCodePay draws from.
     */
    @Resource
    private OpenapiPayService openapiPayService;

    /**
     * Pre-creates orders for the openId-based alipayQrPay overload, bypassing the liquidator
     * gateway.
     */
    @Resource
    private MyBankPayService myBankPayService;

    /**
     * 生成二维码
     * @param content
     * @return
     */
    public ResultModel qrcode(HttpServletResponse response, String content){
        //设置二维码的宽高 像素
        final int width= 600;
        // The requested image size is 600 by 600 pixels, and MARGIN 0 below means the writer adds
        // no quiet-zone border around the symbol.
        final int height = 600;
        final String format = "png";

        try {
            //创建hash类
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // Level H keeps the code readable with roughly 30% of modules damaged, but it needs
            // more modules than lower levels for the same content.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The UTF-8 character set lets non-ASCII content, such as Chinese text, be encoded and
            // decoded without garbling.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置边距
            hints.put(EncodeHintType.MARGIN,0);
            //生成矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width,
                    height, hints);
            //生成二维码图片
            OutputStream output = response.getOutputStream();
            // The PNG bytes become the HTTP response body itself, so the returned ResultModel only
            // tells the caller whether writing succeeded.
            MatrixToImageWriter.writeToStream(bitMatrix, format, output);
            output.flush();
            // Closing the servlet stream commits the response, so nothing the caller writes
            // afterwards reaches the client.
            output.close();
            return ResultModel.success("true");
        } catch (WriterException e) {
            // WriterException arises when the content cannot be encoded, for example when it is
            // too long to fit a QR symbol at level H.
            logger.error("生成二维码失败 >> content = {}, ex = {}", content, ExceptionUtils.getStackTrace(e));
        } catch (IOException e) {
            logger.error("生成OutputStream失败 >> content = {}, ex = {}", content, ExceptionUtils.getStackTrace(e));
        }
        // Both caught failures fall through to this single error result; other runtime exceptions
        // propagate to the caller.
        return ResultModel.commonError("生成二维码失败");
    }

    /**
     * 获得跳转到支付类型页面的链接地址
     * @param openid openid
     * @param payCompanyId 支付公司 id
     * @return ModelAndView
     */
    public ModelAndView payUrl(String openid, String payCompanyId) {
        // Finds the merchant login bound to this openid under the pay company, then redirects the
        // browser to the pay-type page with the ids and the merchant name. Every failure,
        // including exceptions, redirects to H5_ERROR_URL instead of returning an error body.
        try {
            //根据支付公司id 和 openid 得到指定 商户
            UserLoginInfo loginInfo = userLoginMapperExt.findLoginInfo(payCompanyId,openid,UserType.MERCHANT.value());
            // No merchant login exists for this openid under this pay company, so the user gets
            // the error page.
            if(loginInfo == null){
                //从业务服务端重定向
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }
            //获取指定支付公司的信息
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // Only status 1 is accepted here; a missing company, status 0 or any other value
            // redirects to the error page.
            if(payCompany == null || payCompany.getStatus() != 1){
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }
            // The WX sub appid must be configured even though it does not appear in the redirect
            // URL; createQRCode applies the same precondition.
            if (StringUtils.isBlank(payCompany.getWxSubAppid())) {
                return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
            }
            // The name is fetched on its own. A null name makes URLEncoder.encode throw, and the
            // catch below turns that into the error redirect.
            String merchantName = merchantMapperExt.getNameByMerchantId(loginInfo.getMerchantId());
            StringBuffer sb = new StringBuffer();
            // Spring MVC treats the "redirect:" prefix as an instruction to send an HTTP redirect
            // to the rest of the string, not to resolve a view.
            sb.append("redirect:");
            sb.append(FbsConstants.REDIRECT_PAY_TYPE_URL).append("?payCompanyId=").append(payCompanyId).append("&agencyId=");
            sb.append(loginInfo.getAgencyId()).append("&merchantId=").append(loginInfo.getMerchantId()).append("&merchantName=");
            // Encoding stops reserved characters in the name from breaking the query string; for
            // example, a name containing '&' is sent as %26.
            sb.append(URLEncoder.encode(merchantName,"UTF-8"));
            return new ModelAndView(sb.toString());
        } catch (Exception e) {
            // Catches everything, including encoding and database errors, so the browser always
            // lands on a page.
            return new ModelAndView("redirect:" + FbsConstants.H5_ERROR_URL);
        }
    }

    /**
     * 生成支付链接的二维码，并输出二维码图片
     *
     */
    public ResultModel createQRCode(HttpServletResponse response, String openid, String payCompanyId) {
        // Uses the same login and pay-company lookup as payUrl, but encodes the pay-type URL,
        // without the redirect prefix, into a PNG QR image written to the response.
        try {
            //根据支付公司id 和 openid 得到指定 商户
            UserLoginInfo loginInfo = userLoginMapperExt.findLoginInfo(payCompanyId,openid,UserType.MERCHANT.value());
            if(loginInfo == null){
                // Returns tokenError rather than commonError, so the caller can tell an unknown
                // openid apart from configuration problems.
                return ResultModel.tokenError();
            }
            //获取指定支付公司的信息
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null || payCompany.getStatus() != 1) {
                // Unlike payUrl, each failed check returns a distinct message instead of a single
                // redirect.
                return ResultModel.commonError("支付公司不存在");
            }
            if (StringUtils.isBlank(payCompany.getWxSubAppid())) {
                return ResultModel.commonError("支付公司支付信息未配置");
            }

            //查找本地商户信息
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(loginInfo.getMerchantId());

            // The merchant must have status 1 before a payable QR code is handed out.
            if (merchant.getStatus() != 1) {
                return ResultModel.commonError("商户未认证通过");
            }

            StringBuffer sb = new StringBuffer();
            // Builds the same target URL as payUrl without "redirect:"; if either method changes
            // its query parameters, the other must change too, or scanned codes and redirects will
            // diverge.
            sb.append(FbsConstants.REDIRECT_PAY_TYPE_URL).append("?payCompanyId=").append(payCompanyId).append("&agencyId=");
            sb.append(loginInfo.getAgencyId()).append("&merchantId=").append(loginInfo.getMerchantId()).append("&merchantName=");
            sb.append(URLEncoder.encode(merchant.getMerchantName(),"UTF-8"));

            //设置二维码的宽高 像素
            final int width= 600;
            // Uses the same rendering settings as qrcode(), so both endpoints produce identically
            // sized images.
            final int height = 600;
            final String format = "png";
            //创建hash类
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置边距
            hints.put(EncodeHintType.MARGIN,0);
            //生成矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(sb.toString(), BarcodeFormat.QR_CODE, width,
                    height, hints);
            //生成二维码图片
            OutputStream output = response.getOutputStream();
            MatrixToImageWriter.writeToStream(bitMatrix, format, output);
            output.flush();
            output.close();
            return ResultModel.success("true");
        } catch (WriterException e) {
            // Only the exception message is logged here, not the stack trace as in qrcode().
            logger.error("生成二维码失败 >> payCompanyId = {}, message = {}", payCompanyId, e.getLocalizedMessage());
        } catch (IOException e) {
            logger.error("生成OutputStream失败 >> payCompanyId = {}, message = {}", payCompanyId, e.getLocalizedMessage());
        }
        // Reached only through the two caught exceptions; every earlier failure has already
        // returned.
        return ResultModel.commonError("生成二维码失败");
    }

    /**
     * 通过支付公司公众号获取 openid
     * @param payCompanyId 支付公司ID
     * @param code code
     * @return
     */
    public ResultModel<Map<String,String>> getSubOpenId(String payCompanyId, String code) {
        // Starts as an empty object so the catch block can read getWxSubAppid if
        // selectByPrimaryKey itself throws; a null result returns before any later code can throw.
        FbsPayCompany payCompany = new FbsPayCompany();
        try {
            //获取指定支付公司的信息
            payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null || payCompany.getStatus() != 1) {
                return ResultModel.commonError("支付公司不存在");
            }
            // The liquidator id is required even though the token request below does not use it,
            // so this matches the checks the payment paths make later.
            if (StringUtils.isBlank(payCompany.getLpLiquidatorId()) || StringUtils.isBlank(payCompany.getWxSubAppid())
                    || StringUtils.isBlank(payCompany.getWxAppSecret())) {
                return ResultModel.commonError("支付公司支付信息未配置");
            }

            // A linked map keeps the form fields in insertion order when posted.
            Map<String,String> param = Maps.newLinkedHashMap();
            param.put("appid", payCompany.getWxSubAppid());
            param.put("secret",payCompany.getWxAppSecret());
            param.put("code",code);
            param.put("grant_type","authorization_code");
            // OAuth authorization-code exchange with the pay company's sub appid and secret. A
            // successful JSON reply carries openid, and a failed one carries errcode and errmsg.
            String result = httpClientUtil.post("https://api.weixin.qq.com/sns/oauth2/access_token", null, param);
            logger.info("========getSubOpenId >> , result={}, appid={}, code={}",result,param.get("appid"),code);
            // A blank body means the HTTP call returned nothing usable, which is treated as a
            // communication failure rather than a rejection.
            if (StringUtils.isBlank(result)) {
                logger.info("=======获取openid 错误 >> 远程通信失败 >> pay_company_id = {}, app_id = {}, code = {}",
                        payCompanyId,payCompany.getWxSubAppid(),code);
                return ResultModel.commonError("远程通信失败");
            }

            // The reply is parsed into a raw map; only openid, errcode and errmsg are read from
            // it.
            Map map = JsonUtil.toHashMap(result);
            // A missing openid is the WeChat error case; errcode and errmsg are logged so the
            // cause can be traced.
            if (map.get("openid") == null) {
                logger.info("=========获取openid 错误 >> 获取openid失败 微信返回错误 >> errcode = {}, errmsg = {}, pay_company_id = {}, app_id = {}, code = {}",
                        map.get("errcode"),map.get("errmsg"),payCompanyId,payCompany.getWxSubAppid(),code);
                return ResultModel.commonError("获取openid失败");
            }

            Map<String,String> retMap = Maps.newHashMap();
            // Only openid goes back to the caller; every other field in the reply is discarded.
            retMap.put("openid", map.get("openid").toString());
            return ResultModel.success(retMap);
        } catch (Exception e) {
            logger.error("获取openid 错误 >> pay_company_id = {}, app_id = {}, code = {}, ex = {}",
                    payCompanyId,payCompany.getWxSubAppid(),code, ExceptionUtils.getStackTrace(e));
        }
        // Reached only after an exception, such as a database or parsing failure, has been logged.
        return ResultModel.commonError("获取openid失败，IO错误");
    }

    /**
     * 获取商户通知微信 openid
     * @param payCompanyId 支付公司ID
     * @param code code
     * @return
     */
    public ResultModel<Map<String,String>> getMessageOpenId(String payCompanyId, String code){
        // Follows getSubOpenId step by step, but authenticates with the pay company's custom appid
        // and secret, which identify the account used for merchant notifications.
        FbsPayCompany payCompany = new FbsPayCompany();
        try {
            //获取指定支付公司的信息
            payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            if (payCompany == null || payCompany.getStatus() != 1) {
                return ResultModel.commonError("支付公司不存在");
            }

            // The custom appid and secret are checked here instead of the sub appid and secret;
            // the liquidator id is still required.
            if (StringUtils.isBlank(payCompany.getLpLiquidatorId())||StringUtils.isBlank(payCompany.getCustomWxAppid())
                    ||StringUtils.isBlank(payCompany.getCustomWxAppSecret())) {
                return ResultModel.commonError("支付公司支付信息未配置");
            }

            // The field order differs from getSubOpenId, but the form post does not depend on that
            // order.
            Map<String,String> param = Maps.newLinkedHashMap();
            param.put("appid", payCompany.getCustomWxAppid());
            param.put("secret",payCompany.getCustomWxAppSecret());
            param.put("grant_type","authorization_code");
            param.put("code", code);
            // Uses the same code-exchange endpoint; the openid returned belongs to the custom
            // appid, not the payment sub appid.
            String result = httpClientUtil.post("https://api.weixin.qq.com/sns/oauth2/access_token", null, param);
            logger.info("-----getMessageOpenId >> , result={}, appid={}, code={}",result,param.get("appid"),code);
            if (StringUtils.isBlank(result)) {
                logger.info("-----getMessageOpenId-----获取openid 错误 >> 远程通信失败 >> pay_company_id = {}, app_id = {}, code = {}",
                        payCompanyId,payCompany.getCustomWxAppid(),code);
                return ResultModel.commonError("远程通信失败");
            }

            // The reply shape is the same as in getSubOpenId: openid on success, errcode and
            // errmsg otherwise.
            Map map = JsonUtil.toHashMap(result);
            if (map.get("openid") == null) {
                logger.info("-----getMessageOpenId------获取openid 错误 >> 获取openid失败 微信返回错误 >> errcode = {}, errmsg = {}, pay_company_id = {}, app_id = {}, code = {}",
                        map.get("errcode"),map.get("errmsg"),payCompanyId,payCompany.getCustomWxAppid(),code);
                return ResultModel.commonError("获取openid失败");
            }

            Map<String,String> retMap = Maps.newHashMap();
            // The caller receives only the openid, under the key "openid".
            retMap.put("openid", map.get("openid").toString());
            return ResultModel.success(retMap);
        } catch (Exception e) {
            logger.error("获取openid 错误 >> pay_company_id = {}, app_id = {}, code = {}, ex = {}",
                    payCompanyId,payCompany.getCustomWxAppid(),code, ExceptionUtils.getStackTrace(e));
        }
        // Like getSubOpenId, an exception yields commonError here rather than serverError.
        return ResultModel.commonError("获取openid失败，IO错误");
    }

    /**
     * 微信公众号支付
     * @param payCompanyId 支付公司 ID
     * @param agencyId 合伙人ID
     * @param merchantId 商户 ID
     * @param realMoney 支付金额
     * @param openid openid
     * @param ip
     * @param remarks 备注
     * @return
     */
    public ResultModel wxMpPay(String payCompanyId, String agencyId, String merchantId, BigDecimal realMoney, String openid,
                               String ip, String remarks) {
        // Validates everything, applies the per-company amount limit, picks the store id, inserts
        // the order, then asks the liquidator platform for a prepay_id. The order row is written
        // before the remote call, so a later remote failure leaves an inserted order behind.
        try {
            // Config row 1 is the global configuration; a blank private key stops all payments on
            // this path before any lookup is made.
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // PayPlatform.WX takes the default branch of checkPayCompanyStatus, which requires a
            // liquidator id. The global prohibited-transaction flag is passed along as well.
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(), agencyId, PayPlatform.WX);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            // A null limit means no cap. With a limit of 5000, an amount of 5000.00 passes and
            // 5000.01 is rejected, because only a strictly larger amount fails.
            BigDecimal limitMoney = payCompany.getLimitMoney();
            if (limitMoney != null && limitMoney.compareTo(realMoney) < 0) {
                return ResultModel.commonError("交易金额不得超过" + limitMoney.toString() + "元, 请降低交易金额后再尝试~");
            }

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            // The agency must exist, have status 1 and belong to this pay company.
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            // The merchant must be active, match both the pay company and the agency, and not be
            // barred from trading.
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, PayPlatform.WX, realMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel resultModel = mchAuth(config,merchantId);
            if (!resultModel.isSuccess()) {
                return resultModel;
            }

            // A bank-witness company (non-null, non-zero flag) pays through its own shared store
            // id; otherwise the merchant's own liquidator store id is used. For example, flag 1
            // uses payCompany.getLpStroeId(), and flag 0 or null uses merchant.getLpStoreId().
            String lpStoreId;
            if (payCompany.getIsBankWitness() != null && payCompany.getIsBankWitness() != 0) {
                lpStoreId = payCompany.getLpStroeId();
                if (StringUtils.isBlank(lpStoreId)) {
                    return ResultModel.commonError("支付公司支付信息未配置");
                }
            } else {
                lpStoreId = merchant.getLpStoreId();
                if (StringUtils.isBlank(lpStoreId)) {
                    return ResultModel.commonError("商户未入驻到清算平台");
                }
            }

            // Builds the order entity with remarks; nothing is stored until insertOrder on the
            // next step succeeds.
            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrderNew(payCompany, agency, merchant,
                    realMoney, PayPlatform.WX, remarks);
            if (!orderResult.isSuccess()) {
                logger.info("微信公众号支付 >> 生成订单失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  result = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(orderResult));
                return orderResult;
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();

            // Persisting the order before calling the platform means the notify callback can find
            // it by order_sn.
            if (!apiOrderService.insertOrder(dayOrder)) {
                logger.info("微信公众号支付 >> 插入订单表失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  order = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(dayOrder));
                return ResultModel.serverError();
            }

            // Returns the gateway's raw JSON text; a failed ResultModel here means the call itself
            // failed and is passed through unchanged.
            ResultModel<String> payResult = liquidatorPlatFormService.lpWxMpPayInteractive(config, payCompany, merchant,
                    lpStoreId, openid, ip, dayOrder, realMoney);
            if (!payResult.isSuccess()) {
                return payResult;
            }
            String result = payResult.getReturnValue();
            if (StringUtils.isBlank(result)) {
                logger.info("微信公众号支付 >> 获得prepay_id >> 远程通信失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("远程通信失败");
            }

            Map map = JsonUtil.toHashMap(result);
            // The gateway envelope holds success, return_value, error_code and error_message. Any
            // missing key makes toString throw, which the outer catch turns into serverError.
            if ("false".equals(map.get("success").toString()) || map.get("return_value") == null) {
                return ResultModel.customError(map.get("error_code").toString(),map.get("error_message").toString());
            }

            // return_value is itself a JSON string, so it is parsed a second time to reach
            // prepay_id.
            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            if (valueMap == null || valueMap.get("prepay_id") == null) {
                logger.info("微信公众号支付 >> 获得prepay_id >> 发起支付失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, pay_money, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId, realMoney.toString(), result);
                return ResultModel.commonError("发起支付失败");
            }

            Map<String,String> retMap = Maps.newHashMap();
            // The cast assumes prepay_id came back as a JSON string.
            retMap.put("prepay_id", (String) valueMap.get("prepay_id"));
            retMap.put("order_sn", dayOrder.getOrderSn());
            // A blank callback URL becomes an empty string, so the client always receives the key.
            retMap.put("pay_call_back_url", StringUtils.isBlank(payCompany.getPayCallBackUrl()) ? "" : payCompany.getPayCallBackUrl());
            logger.info("微信公众号支付 >> 获得prepay_id成功 >> order_sn = {}, prepay_id = {}, pay_company_id = {}, merchant_id = {}, pay_money = {}",
                    dayOrder.getOrderSn(), valueMap.get("prepay_id"), payCompanyId, merchantId, realMoney.toString());
            return ResultModel.success(retMap);
        } catch (Exception e) {
            logger.error("微信公众号支付 >> 发起失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 支付宝扫码支付
     */
    public ResultModel alipayQrPay(String payCompanyId, String agencyId, String merchantId, BigDecimal payMoney,
                                   String remarks, String openId, String ip) {
        // This overload pre-creates the order through myBankPayService instead of the liquidator
        // gateway, and needs the payer's openId. It returns a prepareId rather than a QR code.
        try {
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            // A null openId throws here; the outer catch logs it and returns serverError. The
            // config check above still runs first.
            Objects.requireNonNull(openId, "预创建支付宝订单 openId 为空");

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // PayPlatform.ALIPAY falls into the default branch, so a liquidator id is still
            // required even though this path does not call the liquidator.
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(), agencyId, PayPlatform.ALIPAY);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, PayPlatform.ALIPAY, payMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel resultModel = mchAuth(config, merchantId);
            if (!resultModel.isSuccess()) {
                return resultModel;
            }

            // Uses createDayOrderNew, while the five-argument overload uses createDayOrder.
            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrderNew(payCompany, agency, merchant,
                    payMoney, PayPlatform.ALIPAY, remarks);
            if (!orderResult.isSuccess()) {
                logger.info("支付宝扫码支付 >> 生成订单失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  result = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(orderResult));
                return orderResult;
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();

            //存储订单
            if (!apiOrderService.insertOrder(dayOrder)) {
                logger.info("支付宝扫码支付 >> 插入订单表失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  order = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(dayOrder));
                return ResultModel.serverError();
            }

            // OutTradeNo is our order sn and MerchantId is the merchant's mybank store id, not its
            // liquidator store id. TotalAmount is in fen: 12.34 becomes 1234, and intValue drops
            // any fraction below one fen, so 12.345 also gives 1234. The other constant fields are
            // passed to the bank exactly as written.
            PayParam payParam = PayParam.builder()
                    .OutTradeNo(orderResult.getReturnValue().getOrderSn())
                    .ChannelType("ALI")
                    .Currency("CNY")
                    .DeviceCreateIp(ip)
                    .ExpireExpress("1440")
                    .MerchantId(merchant.getMybankStoreId())
                    .TotalAmount(String.valueOf(payMoney.multiply(new BigDecimal(100)).intValue())) // 单位为分
                    .NotifyUrl(FbsConstants.MYBANK_CALLBACK_URL)
                    .SettleType("T0")
                    .OpenId(openId)
                    .Body(merchant.getMerchantName() + "-")
                    .Ip(ip)
                    .build();
            // prePay already returns the prepare id as a plain string, so no JSON parsing follows.
            ResultModel<String> payResult = myBankPayService.prePay(payParam);
            if (!payResult.isSuccess()) {
                return payResult;
            }

            String prepareId = payResult.getReturnValue();

            // The key names differ from the WX result: prepareId, trade_no (our order sn) and
            // callback_url.
            HashMap<String, String> ret = new HashMap<>();
            ret.put("prepareId", prepareId);
            ret.put("trade_no", dayOrder.getOrderSn());
            ret.put("callback_url", StringUtils.isBlank(payCompany.getPayCallBackUrl()) ? "" : payCompany.getPayCallBackUrl());
            return ResultModel.success(ret);
        } catch (Exception e) {
            logger.error("支付宝扫码支付 出错 >> payCompanyId = {}, agencyId = {}, merchantId = {}, pay_money = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, payMoney, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 支付宝扫码支付
     */
    public ResultModel alipayQrPay(String payCompanyId, String agencyId, String merchantId, BigDecimal payMoney, String remarks) {
        // The older ALIPAY path builds the order with createDayOrder and asks the liquidator for a
        // QR code. It returns the qrCode, the gateway's outTradeNo and a fixed isCust flag.
        try {
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(), agencyId, PayPlatform.ALIPAY);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, PayPlatform.ALIPAY, payMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel resultModel = mchAuth(config, merchantId);
            if (!resultModel.isSuccess()) {
                return resultModel;
            }

            // createDayOrder is used here, not the createDayOrderNew used by the other payment
            // paths.
            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrder(payCompany, agency, merchant,
                    payMoney, PayPlatform.ALIPAY, remarks);
            if (!orderResult.isSuccess()) {
                logger.info("支付宝扫码支付 >> 生成订单失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  result = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(orderResult));
                return orderResult;
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();

            //存储订单
            if (!apiOrderService.insertOrder(dayOrder)) {
                logger.info("支付宝扫码支付 >> 插入订单表失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  order = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(dayOrder));
                return ResultModel.serverError();
            }

            // The liquidator call receives the order and amount but no store id, unlike
            // lpWxMpPayInteractive.
            ResultModel<String> payResult = liquidatorPlatFormService.lpAlipayQrpayInteractive(config, payCompany,
                    merchant, dayOrder, payMoney);
            if (!payResult.isSuccess()) {
                return payResult;
            }
            String result = payResult.getReturnValue();
            if (StringUtils.isBlank(result)) {
                logger.info("支付宝扫码支付 >> 获得qrCode >> >> 远程通信失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, pay_money = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId, payMoney, result);
                return ResultModel.commonError("远程通信失败");
            }

            // Parses the same gateway envelope as the other liquidator flows; a "false" success
            // returns the gateway's own code and message.
            Map retMap = JsonUtil.toHashMap(result);
            if ("false".equals(retMap.get("success").toString())) {
                return ResultModel.customError(retMap.get("error_code").toString(),retMap.get("error_message").toString());
            }

            // return_value is parsed a second time because it is a JSON string; qrCode must be
            // present, or the payment counts as failed.
            HashMap map = JsonUtil.toHashMap(retMap.get("return_value").toString());
            if (map == null || map.get("qrCode") == null) {
                logger.info("支付宝扫码支付 >> 获得qrCode >> 发起支付失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, pay_money = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId, payMoney, result);
                return ResultModel.commonError("发起支付失败");
            }

            String qrCode = map.get("qrCode").toString();
            // outTradeNo is taken from the gateway reply, not from dayOrder, so it is the
            // platform's own identifier.
            String outTradeNo = map.get("outTradeNo").toString();

            HashMap<String,String> paramsMap = Maps.newHashMap();
            paramsMap.put("qrCode", qrCode);
            paramsMap.put("outTradeNo", outTradeNo);
            logger.info("支付宝扫码支付 >> 获得qrCode成功 >> order_sn = {}, qr_code = {}, pay_company_id = {}, merchant_id = {}, pay_money = {}",
                    dayOrder.getOrderSn(), qrCode, payCompanyId, merchantId, payMoney);
            // isCust is always "0" on this path.
            paramsMap.put("isCust","0");
            return ResultModel.success(paramsMap);
        } catch (Exception e) {
            logger.error("支付宝扫码支付 出错 >> payCompanyId = {}, agencyId = {}, merchantId = {}, pay_money = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, payMoney, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 京东H5支付
     */
    public ResultModel jdH5Pay(String payCompanyId, String agencyId, String merchantId, BigDecimal realMoney, String remarks) {
        // Instead of delegating to liquidatorPlatFormService, builds and signs the gateway request
        // itself, then reads prepay_id and trade_no from the reply.
        try {
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(), agencyId, PayPlatform.JD);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            // checkPayCompanyStatus has already ensured the liquidator id is not blank; it becomes
            // the gateway app_id.
            String liquidatorId = payCompany.getLpLiquidatorId();

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, PayPlatform.JD, realMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel resultModel = mchAuth(config, merchantId);
            if (!resultModel.isSuccess()) {
                return resultModel;
            }

            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrderNew(payCompany, agency, merchant,
                    realMoney, PayPlatform.JD, remarks);
            if (!orderResult.isSuccess()) {
                logger.info("京东H5支付 >> 生成订单失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  result = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(orderResult));
                return orderResult;
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();

            //存储订单
            if (!apiOrderService.insertOrder(dayOrder)) {
                logger.info("京东H5支付 >> 插入订单表失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  order = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(dayOrder));
                return ResultModel.serverError();
            }

            // The four fields app_id, method, version and content are signed together, and sign is
            // added only afterwards, so the signature never covers itself. Adding or changing a
            // field after createSign would invalidate the signature.
            Map<String, String> params = Maps.newHashMap();
            // The form always uses the merchant's own liquidator store id, whatever the pay
            // company's bank-witness flag is.
            H5PayFrom form = new H5PayFrom(merchant.getLpStoreId(), merchant.getMerchantName(), dayOrder.getOrderSn(),
                    realMoney, FbsConstants.JD_NOTIFY_URL);
            params.put("app_id", liquidatorId);
            params.put("method", "valratix.liquidation.jdpay.h5pay");
            params.put("version", "1.0");
            // The Jackson serialization can throw JsonProcessingException, which is handled
            // separately below.
            params.put("content", JsonUtil.toJSonByJackson(form));
            // A blank signature, for example from an unusable private key, stops the request
            // before anything is sent.
            String sign = apiSignService.createSign(params, config.getPrivateKey());
            if (StringUtils.isBlank(sign)) {
                logger.info("京东H5支付 >> 签名失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}",
                        payCompanyId,agencyId,merchantId);
                return ResultModel.commonError("签名失败");
            }
            params.put("sign", sign);

            // Posts straight to LP_GATEWAY_URL; a blank reply means no usable response.
            String result = httpClientUtil.post(FbsConstants.LP_GATEWAY_URL, null, params);
            if (StringUtils.isBlank(result)) {
                logger.info("京东H5支付 >> 获得prepay_id失败 >> 远程通信失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("远程通信失败");
            }

            Map map = JsonUtil.toHashMap(result);
            if ("false".equals(map.get("success").toString()) || map.get("return_value") == null) {
                return ResultModel.customError(map.get("error_code").toString(),map.get("error_message").toString());
            }

            // Success requires prepay_id; trade_no is copied if present and may be null in the
            // result map.
            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            if (valueMap == null || valueMap.get("prepay_id") == null) {
                logger.info("京东H5支付 >> 获得prepay_id失败 >> 发起支付失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("发起支付失败");
            }

            Map<String,String> retMap = Maps.newHashMap();
            // Returns prepay_id, trade_no, the order sn, the merchant name as body, and the
            // callback URL for the client.
            retMap.put("prepay_id", (String) valueMap.get("prepay_id"));
            retMap.put("trade_no", (String) valueMap.get("trade_no"));
            retMap.put("order_sn", dayOrder.getOrderSn());
            retMap.put("body", merchant.getMerchantName());
            retMap.put("pay_call_back_url", StringUtils.isBlank(payCompany.getPayCallBackUrl()) ? "" : payCompany.getPayCallBackUrl());
            logger.info("京东h5支付 >> 获得prepay_id成功 >> order_sn = {}, prepay_id = {}, trade_no = {}, pay_company_id = {}, merchant_id = {}, pay_money = {}",
                    dayOrder.getOrderSn(), valueMap.get("prepay_id"), valueMap.get("trade_no"), payCompanyId, merchantId, realMoney.toString());
            return ResultModel.success(retMap);
        } catch (JsonProcessingException e) {
            logger.error("京东H5支付 >> json转换失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, ExceptionUtils.getStackTrace(e));
            return ResultModel.paramError();
        } catch (Exception e) {
            logger.error("京东H5支付失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 翼支付H5支付
     */
    public ResultModel bestPayH5Pay(String payCompanyId, String agencyId, String merchantId, BigDecimal realMoney, String remarks) {
        // Mirrors jdH5Pay with the bestpay method name, BH5PayFrom and BESTPAY_NOTIFY_URL, but
        // success depends on trade_no alone and no prepay_id is returned.
        try {
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(), agencyId, PayPlatform.BESTPAY);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            // The liquidator id serves as the gateway app_id, as in jdH5Pay.
            String liquidatorId = payCompany.getLpLiquidatorId();

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, PayPlatform.BESTPAY, realMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel authResult = mchAuth(config, merchantId);
            if (!authResult.isSuccess()) {
                return authResult;
            }

            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrderNew(payCompany, agency, merchant,
                    realMoney, PayPlatform.BESTPAY, remarks);
            if (!orderResult.isSuccess()) {
                logger.info("翼支付H5支付 >> 生成订单失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  result = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(orderResult));
                return orderResult;
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();

            //存储订单
            if (!apiOrderService.insertOrder(dayOrder)) {
                logger.info("翼支付H5支付 >> 插入订单表失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  order = {}",
                        payCompanyId,agencyId,merchantId,JSON.toJSONString(dayOrder));
                return ResultModel.serverError();
            }

            // The same sign-then-append order as jdH5Pay: the four fields are signed first, then
            // sign is added.
            Map<String, String> params = Maps.newHashMap();
            BH5PayFrom form = new BH5PayFrom(merchant.getLpStoreId(), merchant.getMerchantName(), dayOrder.getOrderSn(),
                    realMoney, FbsConstants.BESTPAY_NOTIFY_URL);
            params.put("app_id", liquidatorId);
            params.put("method", "valratix.liquidation.bestpay.h5pay");
            params.put("version", "1.0");
            params.put("content", JsonUtil.toJSonByJackson(form));
            String sign = apiSignService.createSign(params, config.getPrivateKey());
            if (StringUtils.isBlank(sign)) {
                logger.info("翼支付H5支付 >> 签名失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}",
                        payCompanyId,agencyId,merchantId);
                return ResultModel.commonError("签名失败");
            }
            params.put("sign", sign);

            // Like jdH5Pay, this posts directly to the gateway rather than through a channel
            // service.
            String result = httpClientUtil.post(FbsConstants.LP_GATEWAY_URL, null, params);
            if (StringUtils.isBlank(result)) {
                logger.info("翼支付H5支付 >> 获得trade_no失败 >> 远程通信失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("远程通信失败");
            }

            Map map = JsonUtil.toHashMap(result);
            if ("false".equals(map.get("success").toString()) || map.get("return_value") == null) {
                return ResultModel.customError(map.get("error_code").toString(),map.get("error_message").toString());
            }

            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            // trade_no is the only required field in return_value here.
            if (valueMap == null || valueMap.get("trade_no") == null) {
                logger.info("翼支付H5支付 >> 获得trade_no失败 >> 发起支付失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("发起支付失败");
            }

            Map<String,String> retMap = Maps.newHashMap();
            // The result map has no prepay_id, only trade_no, order_sn, body and the callback URL.
            retMap.put("trade_no", (String) valueMap.get("trade_no"));
            retMap.put("order_sn", dayOrder.getOrderSn());
            retMap.put("body", merchant.getMerchantName());
            retMap.put("pay_call_back_url", StringUtils.isBlank(payCompany.getPayCallBackUrl()) ? "" : payCompany.getPayCallBackUrl());
            logger.info("翼支付H5支付 >> 获得trade_no成功 >> order_sn = {}, trade_no = {}, pay_company_id = {}, merchant_id = {}, pay_money = {}",
                    dayOrder.getOrderSn(), valueMap.get("trade_no"), payCompanyId, merchantId, realMoney.toString());
            return ResultModel.success(retMap);
        } catch (JsonProcessingException e) {
            logger.error("翼支付H5支付 >> json转换失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, ExceptionUtils.getStackTrace(e));
            return ResultModel.paramError();
        } catch (Exception e) {
            logger.error("翼支付H5支付 发起失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 银联扫码支付
     */
    public ResultModel unionpayQrpay(ApiUnionpayQrPayFrom from, String sourceType) {
        // The form supplies the ids; the amount is rounded before any check so that the
        // comparisons, the order and the remote call all use the same value.
        String payCompanyId = from.getPayCompanyId();
        String agencyId = from.getAgencyId();
        String merchantId = from.getMerchantId();
        // HALF_UP to two decimals: 10.005 becomes 10.01 and 10.004 becomes 10.00.
        BigDecimal realMoney = from.getRealMoney().setScale(2, BigDecimal.ROUND_HALF_UP);
        try {
            PayPlatform payPlatform;
            // Amounts strictly above the threshold become UNIONPAY_LARGE. With a threshold of
            // 1000, 1000.00 stays UNIONPAY and 1000.01 becomes LARGE. The chosen platform then
            // selects the merchant permission rule in checkMerchantStatus.
            if (realMoney.compareTo(hotConfigConstants.unionpayLimitMoney()) > 0) {
                payPlatform = PayPlatform.UNIONPAY_LARGE;
            } else {
                payPlatform = PayPlatform.UNIONPAY;
            }
            //查询配置信息
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            // Union flows require the union private key, not the general private key the
            // liquidator flows check.
            if (config == null || StringUtils.isBlank(config.getUnionPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // The union branch requires a bank-witness company and both pcl ids, and rejects
            // requests between 23:00 and 04:59.
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(), agencyId, payPlatform);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, payPlatform, realMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel authResult = mchAuth(config, merchantId);
            if (!authResult.isSuccess()) {
                return authResult;
            }

            //查询商户是否入驻到银联平台
            if (StringUtils.isBlank(merchant.getPclStoreId())) {
                ResultModel<String> mchCreateResult = unionMerchantStoreCreate(config, payCompany, merchant);
                if (!mchCreateResult.isSuccess()) {
                    return mchCreateResult;
                }
                //更新商户信息
                merchant.setPclStoreId(mchCreateResult.getReturnValue());
            }

            //查询地理位置编码
            ResultModel<HashMap<String, String>> codeResult = amapService.getCodeByLongitudeAndLatitude(
                    from.getLongitude(), from.getLatitude());
            if (!codeResult.isSuccess()) {
                return codeResult;
            }
            HashMap<String, String> codeMap = codeResult.getReturnValue();

            // Remarks are not taken from the form; the order is created with null.
            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrderNew(payCompany, agency, merchant,
                    realMoney, payPlatform, null);
            if (!orderResult.isSuccess()) {
                logger.info("{}银联支付扫码支付 >> 生成订单失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  result = {}",sourceType,
                        payCompanyId,agencyId,merchantId,JsonUtil.toJsonString(orderResult));
                return orderResult;
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();

            //存储订单
            if (!apiOrderService.insertOrder(dayOrder)) {
                logger.info("{}银联支付扫码支付 >> 插入订单表失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  order = {}",sourceType,
                        payCompanyId,agencyId,merchantId,JsonUtil.toJsonString(dayOrder));
                return ResultModel.serverError();
            }

            // Passes the rounded amount and the province and city codes from geocoding.
            ResultModel<String> payResult = unionPlatformService.unionpayQrpayInteractive(config, payCompany, merchant,
                    dayOrder, realMoney, codeMap.get("provinceCode"), codeMap.get("cityCode"));
            if (!payResult.isSuccess()) {
                return payResult;
            }
            String result = payResult.getReturnValue();
            if (StringUtils.isBlank(result)) {
                logger.info("{}银联支付扫码支付 >> 获得qrcode_url失败 >> 远程通信失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",sourceType,
                        dayOrder.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("远程通信失败");
            }

            Map map = JsonUtil.toHashMap(result);
            // Same gateway envelope check as the liquidator flows.
            if ("false".equals(map.get("success").toString()) || map.get("return_value") == null) {
                return ResultModel.customError(map.get("error_code").toString(),map.get("error_message").toString());
            }

            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            // qrcode_url is the only required field; it is returned to the caller under the key
            // qr_code.
            if (valueMap == null || valueMap.get("qrcode_url") == null) {
                logger.info("{}银联支付扫码支付 >> 获得qrcode_url失败 >> 发起支付失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",sourceType,
                        dayOrder.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("发起支付失败");
            }
            Map<String,String> retMap = Maps.newHashMap();
            retMap.put("order_sn", dayOrder.getOrderSn());
            retMap.put("qr_code", valueMap.get("qrcode_url").toString());
            logger.info("{}银联支付扫码支付 >> 获得qrcode_url成功 >> order_sn = {}, qrcode_url = {}, pay_company_id = {}, merchant_id = {}, pay_money = {}",sourceType,
                    dayOrder.getOrderSn(), valueMap.get("qrcode_url"), payCompanyId, merchantId, realMoney);
            return ResultModel.success(retMap);
        } catch (Exception e) {
            // Logs the rounded amount, tagged with sourceType as every log line in this method is.
            logger.error("{}银联支付扫码支付 >> 发起失败 >> pay_company_id = {}, merchant_id = {}, pay_money = {}, ex = {}",sourceType,
                    payCompanyId,merchantId,realMoney, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 银联生成门店码
     */
    public ResultModel unionpayStoreCode(ApiUnionpayStoreCodeFrom from, String sourceType) {
        // Store codes carry no amount, so no rounding or platform split happens;
        // UNIONPAY_STORE_CODE is exempt from the night-time block.
        String payCompanyId = from.getPayCompanyId();
        String agencyId = from.getAgencyId();
        String merchantId = from.getMerchantId();
        try {
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            // Requires the union private key, like the other union flows.
            if (config == null || StringUtils.isBlank(config.getUnionPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(),
                    agencyId, PayPlatform.UNIONPAY_STORE_CODE);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            // Passes a null amount, since the store code is not tied to a payment.
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, PayPlatform.UNIONPAY_STORE_CODE, null);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel authResult = mchAuth(config, merchantId);
            if (!authResult.isSuccess()) {
                return authResult;
            }

            //查询商户是否入驻到银联平台
            if (StringUtils.isBlank(merchant.getPclStoreId())) {
                ResultModel<String> mchCreateResult = unionMerchantStoreCreate(config, payCompany, merchant);
                if (!mchCreateResult.isSuccess()) {
                    return mchCreateResult;
                }
                //更新商户信息
                merchant.setPclStoreId(mchCreateResult.getReturnValue());
            }

            //查询有效期内的商户门店码
            FbsMerchantUnionStoreCode unionStoreCode = merchantUnionStoreCodeMapperExt.selectNewestByMerchantId(
                    merchantId, DateUtil.getNow());
            if (unionStoreCode != null) {
                Map<String,String> retMap = Maps.newHashMap();
                retMap.put("order_sn", unionStoreCode.getOrderSn());
                retMap.put("qr_code", unionStoreCode.getQrcodeUrl());
                // Expiry is formatted as yyyy-MM-dd HH:mm:ss for the caller.
                retMap.put("expire_time", DateUtil.getStringByMillis(unionStoreCode.getExpireTime(), "yyyy-MM-dd HH:mm:ss"));
                logger.info("{}银联支付门店码 >> 已存在门店码 >> 获得qrcode_url成功 >> order_sn = {}, qrcode_url = {}, pay_company_id = {}, merchant_id = {}",sourceType,
                        unionStoreCode.getOrderSn(), unionStoreCode.getQrcodeUrl(), payCompanyId, merchantId);
                return ResultModel.success(retMap);
            }

            //查询地理位置编码
            ResultModel<HashMap<String, String>> codeResult = amapService.getCodeByLongitudeAndLatitude(
                    from.getLongitude(), from.getLatitude());
            // Geocoding happens only when a new code has to be created.
            if (!codeResult.isSuccess()) {
                return codeResult;
            }
            HashMap<String, String> codeMap = codeResult.getReturnValue();

            //创建商户银联门店码
            ResultModel<FbsMerchantUnionStoreCode> createUnionStoreCodeResult = apiOrderService.createMchUnionStoreCode(payCompany, agency,
                    merchant);
            if (!createUnionStoreCodeResult.isSuccess()) {
                logger.info("{}银联支付门店码 >> 创建商户银联门店码失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}, result = {}",sourceType,
                        payCompanyId,agencyId,merchantId, JsonUtil.toJsonString(createUnionStoreCodeResult));
                return createUnionStoreCodeResult;
            }
            unionStoreCode = createUnionStoreCodeResult.getReturnValue();

            // Sends the store-code entity's order sn and geocodes to the union platform.
            ResultModel<String> payResult = unionPlatformService.unionpayStoreCodeInteractive(config, payCompany, merchant,
                    unionStoreCode, codeMap.get("provinceCode"), codeMap.get("cityCode"));
            if (!payResult.isSuccess()) {
                return payResult;
            }
            String result = payResult.getReturnValue();
            if (StringUtils.isBlank(result)) {
                logger.info("{}银联支付门店码 >> 获得qrcode_url失败 >> 远程通信失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",sourceType,
                        unionStoreCode.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("远程通信失败");
            }

            Map map = JsonUtil.toHashMap(result);
            if ("false".equals(map.get("success").toString()) || map.get("return_value") == null) {
                return ResultModel.customError(map.get("error_code").toString(),map.get("error_message").toString());
            }

            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            // All three fields are needed: static_qrcode_id becomes the out order sn, qrcode_url
            // the code, and valid_day the lifetime.
            if (valueMap == null || valueMap.get("qrcode_url") == null || valueMap.get("static_qrcode_id") == null
                    || valueMap.get("valid_day") == null) {
                logger.info("{}银联支付门店码 >> 获得qrcode_url失败 >> 发起支付失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",sourceType,
                        unionStoreCode.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("生成门店码失败");
            }

            //保存门店码信息
            unionStoreCode.setOrderSn(unionStoreCode.getOrderSn());
            // Stores the platform's static code id as the out order sn.
            unionStoreCode.setOutOrderSn(valueMap.get("static_qrcode_id").toString());
            unionStoreCode.setQrcodeUrl(valueMap.get("qrcode_url").toString());
            // Expiry is computed from createTime plus valid_day days; for example, "30" gives 30
            // days after creation. A non-numeric valid_day makes Integer.valueOf throw, which is
            // caught as serverError.
            unionStoreCode.setExpireTime(DateUtil.getMillisByNowDayPlus(unionStoreCode.getCreateTime(),
                    Integer.valueOf(valueMap.get("valid_day").toString())));
            // Exactly one inserted row counts as success; only then does the code become reusable
            // through selectNewestByMerchantId.
            if (merchantUnionStoreCodeMapperExt.insertSelective(unionStoreCode) != 1) {
                logger.info("{}银联支付门店码 >> 获得qrcode_url失败 >> 插入门店码信息失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, result = {}",sourceType,
                        unionStoreCode.getOrderSn(), payCompanyId, merchantId, result);
                return ResultModel.commonError("生成门店码失败");
            }

            Map<String,String> retMap = Maps.newHashMap();
            retMap.put("order_sn", unionStoreCode.getOrderSn());
            retMap.put("qr_code", valueMap.get("qrcode_url").toString());
            // The response has the same keys as the reuse branch, so callers cannot tell a new
            // code from a reused one.
            retMap.put("expire_time", DateUtil.getStringByMillis(unionStoreCode.getExpireTime(), "yyyy-MM-dd HH:mm:ss"));
            logger.info("{}银联支付门店码 >> 获得qrcode_url成功 >> order_sn = {}, qrcode_url = {}, pay_company_id = {}, merchant_id = {}",sourceType,
                    unionStoreCode.getOrderSn(), valueMap.get("qrcode_url"), payCompanyId, merchantId);
            return ResultModel.success(retMap);
        } catch (Exception e) {
            logger.error("{}银联支付门店码 >> 发起失败 >> pay_company_id = {}, merchant_id = {}, ex = {}",sourceType,
                    payCompanyId, merchantId, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 银联快捷支付
     */
    public ResultModel unionpayEasypay(ApiUnionpayEasypayFrom from, String sourceType) {
        // Unlike unionpayQrpay, the amount is used without rounding and the platform is fixed to
        // UNIONPAY_EASYPAY.
        String payCompanyId = from.getPayCompanyId();
        String agencyId = from.getAgencyId();
        String merchantId = from.getMerchantId();
        BigDecimal realMoney = from.getRealMoney();
        PayPlatform payPlatform = PayPlatform.UNIONPAY_EASYPAY;
        try {
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getUnionPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }
            // Global kill switch: 0 suspends quick pay for everyone.
            if (config.getIsAllowUnionpayEasypay() == 0) {
                return ResultModel.commonError("暂停快捷支付功能");
            }
            // Quick pay needs its own configuration row 1 with a certificate number; it is passed
            // to order creation and trade creation.
            FbsUnionEasypayConfig easypayConfig = unionEasypayConfigMapperExt.selectByPrimaryKey(1);
            if (easypayConfig == null || StringUtils.isBlank(easypayConfig.getCertNo())) {
                return ResultModel.commonError("快捷支付配置不存在");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // The easypay branch requires only a bank-witness company; no pcl ids and no hour
            // window are checked.
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(), agencyId, payPlatform);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }
            // Enforces the pay company's minimum amount. With a minimum of 10, an amount of 9.99
            // is rejected and 10 passes.
            if (realMoney.compareTo(payCompany.getUnionpayEasyLeastMoney()) < 0) {
                return ResultModel.commonError("支付金额不得小于" + payCompany.getUnionpayEasyLeastMoney()
                        .toString() + "元");
            }

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, payPlatform, realMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel authResult = mchAuth(config, merchantId);
            if (!authResult.isSuccess()) {
                return authResult;
            }

            // The merchant must have a bound bank card; the lookup uses the same arguments as
            // unionMerchantStoreCreate.
            FbsMerchantBank merchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 2, 1);
            if (merchantBank == null) {
                return ResultModel.commonError("商户未绑卡");
            }

            // The later updateByPrimaryKeySelective succeeds only if this order's row already
            // exists.
            ResultModel<FbsUnionEasypayOrder> createOrderResult = apiOrderService.createEasypayOrder(from, config,
                    easypayConfig, payCompany, agency, merchant, realMoney);
            if (!createOrderResult.isSuccess()) {
                logger.info("{}银联快捷支付 >> 创建交易 >> 创建银联快捷支付订单失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}, result = {}",sourceType,
                        payCompanyId,agencyId,merchantId,JsonUtil.toJsonString(createOrderResult));
                return createOrderResult;
            }
            FbsUnionEasypayOrder unionEasypayOrder = createOrderResult.getReturnValue();

            //申请下单
            ResultModel<ApiResponse> tradeCreateResult = unionEasypayService.tradeCreate(easypayConfig, from, merchant,
                    merchantBank, unionEasypayOrder);

            // There are two failure levels: a failed ResultModel means the call itself failed, and
            // an unsuccessful ApiResponse carries the platform's error code and message.
            if (!tradeCreateResult.isSuccess()) {
                return tradeCreateResult;
            }
            ApiResponse response = tradeCreateResult.getReturnValue();
            if (!response.isSucceed()) {
                return ResultModel.customError(response.getErrorCode(), response.getMsg());
            }

            // The data block must deserialize to a map holding status, tradeNo and paymentInfo.
            HashMap dataMap = response.getData(HashMap.class);
            if (dataMap == null) {
                return ResultModel.commonError("解析失败");
            }
            String status = (String) dataMap.get("status");
            String tradeNo = (String) dataMap.get("tradeNo");
            String paymentInfo = (String) dataMap.get("paymentInfo");
            // valueOfByString returns null for a status string it does not know, and that stops
            // the flow.
            UnionEasypayOrderStatus orderStatus = UnionEasypayOrderStatus.valueOfByString(status);
            if (orderStatus == null) {
                return ResultModel.commonError("转换状态失败");
            }

            // Records the platform trade number and mapped status on the existing order row; zero
            // updated rows is a failure.
            unionEasypayOrder.setOutOrderSn(tradeNo);
            unionEasypayOrder.setOrderStatus(orderStatus.value());
            unionEasypayOrder.setUpdateTime(DateUtil.getNow());
            if (unionEasypayOrderMapperExt.updateByPrimaryKeySelective(unionEasypayOrder) < 1) {
                logger.info("{}银联快捷支付 >> 创建交易 >> >> 更新订单信息失败 >> order_sn = {}, out_order_sn = {}, order_status = {}, pay_company_id = {}, merchant_id = {}",
                        sourceType,unionEasypayOrder.getOrderSn(), tradeNo, orderStatus.value(), payCompanyId, merchantId);
                return ResultModel.commonError("更新信息失败");
            }

            Map<String,String> retMap = Maps.newHashMap();
            retMap.put("order_sn", unionEasypayOrder.getOrderSn());
            // paymentInfo goes back as pay_url for the client to open.
            retMap.put("pay_url", paymentInfo);
            logger.info("{}银联快捷支付 >> 创建交易 >> 成功 >> order_sn = {}, trade_no = {}, pay_url = {}, pay_company_id = {}, merchant_id = {}",
                    sourceType,unionEasypayOrder.getOrderSn(), tradeNo, paymentInfo, payCompanyId, merchantId);
            return ResultModel.success(retMap);
        } catch (Exception e) {
            // Any exception after order creation leaves the order row in whatever state it had
            // reached.
            logger.error("{}银联快捷支付 >> 创建交易 >> 发起失败 >> pay_company_id = {}, merchant_id = {}, ex = {}",sourceType,
                    payCompanyId,merchantId, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 银联刷卡支付
     */
    public ResultModel unionpayScan(ApiUnionpayScanFrom from) {
        // Runs the same prelude as unionpayQrpay, with rounding, platform split, registration and
        // geocoding, then passes from.getQrNo() to the union scan call. Success carries no data.
        String payCompanyId = from.getPayCompanyId();
        String agencyId = from.getAgencyId();
        String merchantId = from.getMerchantId();
        // Rounds HALF_UP to two decimals, as in unionpayQrpay.
        BigDecimal realMoney = from.getRealMoney().setScale(2, BigDecimal.ROUND_HALF_UP);
        try {
            PayPlatform payPlatform;
            // Amounts strictly above the hot-config threshold use UNIONPAY_LARGE; all others use
            // UNIONPAY.
            if (realMoney.compareTo(hotConfigConstants.unionpayLimitMoney()) > 0) {
                payPlatform = PayPlatform.UNIONPAY_LARGE;
            } else {
                payPlatform = PayPlatform.UNIONPAY;
            }
            //查询配置信息
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getUnionPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(),
                    agencyId, payPlatform);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, payPlatform, realMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel authResult = mchAuth(config, merchantId);
            if (!authResult.isSuccess()) {
                return authResult;
            }

            //查询商户是否入驻到银联平台
            if (StringUtils.isBlank(merchant.getPclStoreId())) {
                ResultModel<String> mchCreateResult = unionMerchantStoreCreate(config, payCompany, merchant);
                if (!mchCreateResult.isSuccess()) {
                    return mchCreateResult;
                }
                //更新商户信息
                merchant.setPclStoreId(mchCreateResult.getReturnValue());
            }

            //查询地理位置编码
            ResultModel<HashMap<String, String>> codeResult = amapService.getCodeByLongitudeAndLatitude(
                    from.getLongitude(), from.getLatitude());
            if (!codeResult.isSuccess()) {
                return codeResult;
            }
            HashMap<String, String> codeMap = codeResult.getReturnValue();

            // The order is created with null remarks and stored before the scan request.
            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrderNew(payCompany, agency, merchant,
                    realMoney, payPlatform, null);
            if (!orderResult.isSuccess()) {
                logger.info("银联支付刷卡支付 >> 生成订单失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  result = {}",
                        payCompanyId, agencyId, merchantId, JSON.toJSONString(orderResult));
                return orderResult;
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();

            //存储订单
            if (!apiOrderService.insertOrder(dayOrder)) {
                logger.info("银联支付刷卡支付 >> 插入订单表失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  order = {}",
                        payCompanyId, agencyId, merchantId, JSON.toJSONString(dayOrder));
                return ResultModel.serverError();
            }

            // Sends the payer's qrNo together with the order, amount and geocodes.
            ResultModel<String> payResult = unionPlatformService.unionpayScanInteractive(config, payCompany, merchant, dayOrder,
                    realMoney, from.getQrNo(), codeMap.get("provinceCode"), codeMap.get("cityCode"));
            if (!payResult.isSuccess()) {
                return payResult;
            }
            String result = payResult.getReturnValue();
            Map map = JsonUtil.toHashMap(result);
            // Only the success flag is read; on success an empty string is returned and nothing
            // from return_value is used.
            if ("false".equals(map.get("success").toString())) {
                return ResultModel.customError(map.get("error_code").toString(), map.get("error_message").toString());
            }
            return ResultModel.success("");
        } catch (Exception e) {
            logger.error("银联支付刷卡支付 >> 发起失败 >> payCompanyId = {}, agencyId = {}, merchantId = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 商户入驻银联平台并绑卡
     */
    public ResultModel<String> unionMerchantStoreCreate(FbsConfigWithBLOBs config, FbsPayCompany payCompany,
                                                        FbsMerchant merchant) {
        // Registers the merchant on the union platform, binds its card there, and only then stores
        // the new pcl store id. If binding fails, nothing is stored locally, so the next payment
        // repeats both remote steps.
        try {
            String merchantId = merchant.getMerchantId();
            FbsMerchantAuth auth = merchantAuthMapperExt.selectInfo(merchantId);
            // With no auth record, a placeholder auth with "reserved" image values is sent
            // instead.
            if (auth == null) {
                auth = new FbsMerchantAuth();
                auth.setImgHandheldIdCard("reserved");
                auth.setImgStore("reserved");
            }
            // Registration needs the merchant's bound card; the same card number is bound after
            // creation.
            FbsMerchantBank merchantBank = merchantBankMapperExt.selectBankInfo(merchantId, 2, 1);
            if (merchantBank == null) {
                return ResultModel.commonError("商户未绑卡");
            }
            // Both remote calls use the pay company's pcl service and company ids, which
            // checkPayCompanyStatus has already required for union platforms.
            ResultModel<String> mchCreateResult = unionPlatformService.pclMchCreateInteractive(config, merchant, merchantBank,
                    auth, payCompany.getPclServiceId(), payCompany.getPclCompanyId());
            if (!mchCreateResult.isSuccess()){
                return mchCreateResult;
            }
            // The id returned by the create step identifies the merchant in the bind-card request.
            ResultModel<String> mchBindCardResult = unionPlatformService.pclMchBindCardInteractive(config, mchCreateResult.getReturnValue(),
                    merchantBank.getBankCardNo(), payCompany.getPclServiceId(), payCompany.getPclCompanyId());
            if (!mchBindCardResult.isSuccess()){
                return mchBindCardResult;
            }
            // Exactly one updated row is required; the same id is then returned so callers can set
            // it on their in-memory merchant.
            if (1 != merchantMapperExt.updatePclStoreId(merchantId, mchCreateResult.getReturnValue())) {
                return ResultModel.commonError("写入商户id失败");
            }
            return ResultModel.success(mchCreateResult.getReturnValue());
        } catch (Exception e) {
            logger.error("判断是否入驻银联平台 发生异常, ex = {}", ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

    /**
     * 判断支付公司是否可用
     */
    public ResultModel checkPayCompanyStatus(FbsPayCompany payCompany, Integer isProhibitedTransaction, String agencyId,
                                             PayPlatform payPlatform) {
        //查询支付公司
        if (payCompany == null || payCompany.getStatus() == 0) {
            // Only null or status 0 is rejected here; any other status passes, unlike payUrl and
            // createQRCode, which require 1.
            return ResultModel.commonError("支付公司不存在");
        }
        // When the global flag is 1, bank-witness companies are halted, except for one fixed
        // agency id that may keep trading. Both Integer values are unboxed, so they must be
        // non-null.
        if ((payCompany.getIsBankWitness() != 0) && isProhibitedTransaction == 1
                && !"20161018224244253009".equals(agencyId)) {
            return ResultModel.commonError("数据统计中，暂停交易功能");
        }
        // Each platform adds its own requirements on top of the common checks above.
        switch (payPlatform) {
            case UNIONPAY:
            case UNIONPAY_LARGE:
            case UNIONPAY_STORE_CODE:
                if (payCompany.getIsBankWitness() == 0) {
                    return ResultModel.commonError("支付公司无权限");
                }
                if (StringUtils.isBlank(payCompany.getPclServiceId()) ||
                        StringUtils.isBlank(payCompany.getPclCompanyId())) {
                    return ResultModel.commonError("支付信息未配置");
                }
                //23点到5点 暂停银联支付（门店码除外）
                if (payPlatform != PayPlatform.UNIONPAY_STORE_CODE) {
                    // Uses the JVM default time zone. 22:59 is allowed, while 23:00 through 04:59
                    // are blocked and 05:00 is allowed again.
                    int hour = DateTime.now().getHourOfDay();
                    if (hour >= 23 || hour < 5) {
                        return ResultModel.commonError("23点到5点 暂停使用银联支付");
                    }
                }
                break;
            // Quick pay needs only the bank-witness flag.
            case UNIONPAY_EASYPAY:
                if (payCompany.getIsBankWitness() == 0) {
                    return ResultModel.commonError("支付公司无权限");
                }
                break;
            // Every other platform (WX, ALIPAY, JD, BESTPAY) needs a liquidator id.
            default:
                //查询支付公司支付信息是否正确
                if (StringUtils.isBlank(payCompany.getLpLiquidatorId())) {
                    return ResultModel.commonError("支付公司支付信息未配置");
                }
        }
        return ResultModel.success("");
    }

    /**
     * 判断合伙人是否可用
     */
    public ResultModel checkAgencyStatus(FbsAgency agency, String payCompanyId) {
        //查询合伙人是否存在
        if (agency == null || agency.getStatus() == 0) {
            // A missing agency and status 0 both read as "not found"; any other non-1 status is
            // reported as not yet approved.
            return ResultModel.commonError("合伙人不存在");
        }
        //判断合伙人是否正常
        if (agency.getStatus() != 1) {
            return ResultModel.commonError("合伙人未审核通过");
        }
        //判断支付公司 id 是否有问题
        if (!payCompanyId.equals(agency.getPayCompanyId())) {
            return ResultModel.commonError("合伙人不匹配");
        }
        return ResultModel.success("");
    }

    /**
     * 查询商户是否正常
     */
    public ResultModel checkMerchantStatus(FbsMerchant merchant, String payCompanyId, String agencyId,
                                           PayPlatform payPlatform, BigDecimal payMoney) {
        // Uses the same status scheme as agencies: null or 0 means missing, and any status other
        // than 1 means registration is incomplete.
        if (merchant == null || merchant.getStatus() == 0) {
            return ResultModel.commonError("商户不存在");
        }
        //判断商户是否正常
        if (merchant.getStatus() != 1) {
            return ResultModel.commonError("商户未完成注册");
        }
        //判断商户的 支付公司，合伙人 id是否对应
        if (!(payCompanyId.equals(merchant.getPayCompanyId()) && agencyId.equals(merchant.getAgencyId()))) {
            return ResultModel.commonError("商户id不匹配");
        }
        //判断商户是否被禁止交易
        if (merchant.getIsProhibitedTransaction() != 0 && merchant.getIsProhibitedTransaction() != 3) {
            return ResultModel.commonError("商户存在异常，已被禁止交易，请联系客服处理");
        }
        //查询是否有支付权限
        switch (payPlatform) {
            // For isAllowUnionpay, 0 blocks union payments entirely, 1 allows only UNIONPAY, 2
            // allows only UNIONPAY_LARGE, and any other non-zero value passes both checks.
            case UNIONPAY:
                //当支付渠道为银联时，判断商户是否支持银联付款
                if (merchant.getIsAllowUnionpay() == 2) {
                    return ResultModel.commonError("该商户权限不足");
                }
                //当支付渠道为银联时，判断商户是否支持银联付款
                if (merchant.getIsAllowUnionpay() == 0) {
                    return ResultModel.commonError("该商户没有银联收款权限");
                }
                break;
            case UNIONPAY_LARGE:
                //当支付渠道为银联时，判断商户是否支持银联付款
                if (merchant.getIsAllowUnionpay() == 1) {
                    return ResultModel.commonError("该商户权限不足");
                }
                //当支付渠道为银联时，判断商户是否支持银联付款
                if (merchant.getIsAllowUnionpay() == 0) {
                    return ResultModel.commonError("该商户没有银联收款权限");
                }
                break;
            // Quick pay has its own merchant switch, independent of isAllowUnionpay.
            case UNIONPAY_EASYPAY:
                //当支付渠道为银联快捷支付时，判断商户是否支持银联快捷支付
                if (merchant.getIsAllowUnionpayEasypay() == 0) {
                    return ResultModel.commonError("商户未开通银联快捷支付");
                }
                break;
            // Store codes use the LARGE permission rule, then require isAllowUnionStoreCode to be
            // something other than 0 (not opened) or 1 (agreement not accepted).
            case UNIONPAY_STORE_CODE:
                //当支付渠道为银联时，判断商户是否支持银联付款
                if (merchant.getIsAllowUnionpay() == 1) {
                    return ResultModel.commonError("该商户权限不足");
                }
                //当支付渠道为银联时，判断商户是否支持银联付款
                if (merchant.getIsAllowUnionpay() == 0) {
                    return ResultModel.commonError("该商户没有银联收款权限");
                }
                //判断商户是否开通银联门店码并同意协议
                if (merchant.getIsAllowUnionStoreCode() == 0) {
                    return ResultModel.commonError("商户未开通银联门店码");
                }
                if (merchant.getIsAllowUnionStoreCode() == 1) {
                    return ResultModel.commonError("商户未同意协议");
                }
                break;
            // Other platforms have no per-merchant permission check here.
            default:
                break;
        }
        return ResultModel.success("");
    }

    /**
     * 判断商户是否审核通过
     */
    public ResultModel mchAuth(FbsConfigWithBLOBs config, String merchantId) {
        // The merchant counts as approved whenever an auth record exists, whatever that record
        // contains.
        FbsMerchantAuth fbsMerchantAuth = merchantAuthMapperExt.selectInfo(merchantId);
        if (fbsMerchantAuth != null) {
            return ResultModel.success("");
        }
        return ResultModel.commonError("商户未审核通过");
    }

    private Boolean checkPayLimitByUnion(BigDecimal payMoney) {
        if (payMoney == null) {
            return Boolean.TRUE;
        }
        if (payMoney.compareTo(hotConfigConstants.unionpayLimitMoney()) > 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }


    /**
     * 微信扫码支付
     *
     * @param payCompanyId 支付公司 ID
     * @param agencyId     合伙人ID
     * @param merchantId   商户 ID
     * @param realMoney    支付金额
     * @param openid       openid
     * @param ip
     * @param remarks      备注
     * @return
     */
    public ResultModel wxQrCodePay(String payCompanyId, String agencyId, String merchantId, BigDecimal realMoney,
                                   String openid, String ip, String remarks) {
        // Pays through a sub-merchant picked from a pool instead of the merchant's own store. The
        // order sn is rewritten before insertion, and the liquidator returns a qr_code.
        try {
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            if (config == null || StringUtils.isBlank(config.getPrivateKey())) {
                return ResultModel.commonError("支付配置未配置");
            }

            //查询支付公司
            FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // PayPlatform.WX takes the default branch and requires a liquidator id.
            ResultModel payCompanyStatusResult = checkPayCompanyStatus(payCompany, config.getIsProhibitedTransaction(),
                    agencyId, PayPlatform.WX);
            if (!payCompanyStatusResult.isSuccess()) {
                return payCompanyStatusResult;
            }

            //查询合伙人是否正常
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
            ResultModel agencyCheckResult = checkAgencyStatus(agency, payCompanyId);
            if (!agencyCheckResult.isSuccess()) {
                return agencyCheckResult;
            }

            //查询商户是否正常
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);

            ResultModel mchCheckResult = checkMerchantStatus(merchant, payCompanyId, agencyId, PayPlatform.WX, realMoney);
            if (!mchCheckResult.isSuccess()) {
                return mchCheckResult;
            }

            //查询商户是否审核通过
            ResultModel resultModel = mchAuth(config, merchantId);
            if (!resultModel.isSuccess()) {
                return resultModel;
            }

            // Picks a pool entry; a null result means no sub-merchant is available.
            FbsMerchantPoolTx pool = openapiPayService.randomTxMerchant(2);
            if (pool == null) {
                return ResultModel.openapiCommonError("无可用商户");
            }
            // Counts today's use before the order exists, so the count is consumed even if later
            // steps fail. A false result means the entry's cap has been reached.
            if (!openapiPayService.updateTxUseCount(pool, DateUtil.getNowDate())) {
                return ResultModel.openapiCommonError("已达上限，请重新再试");
            }

            String subMerchantId = pool.getSubMerchantId();
            // This overload takes the sub-merchant id and one more argument, which is null here.
            ResultModel<FbsDayOrder> orderResult = apiOrderService.createDayOrderNew(payCompany, agency, merchant,
                    realMoney, PayPlatform.WX, remarks, subMerchantId, null);

            if (!orderResult.isSuccess()) {
                logger.info("wxQrCodePay  >> 生成订单失败 >> pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, result = {}", payCompanyId,  merchantId,subMerchantId, JSON.toJSONString(orderResult));
                // The error is wrapped as commonError with only the message, so the original error
                // code is not passed on.
                return ResultModel.commonError(orderResult.getErrorMessage());
            }

            FbsDayOrder dayOrder = orderResult.getReturnValue();
            // The sn is rewritten before insertOrder, so the stored order, the request and the
            // returned order_sn all carry the transformed value.
            dayOrder.setOrderSn(FbShopUtil.generateWechatCommonQrcodeOrderSn(dayOrder.getOrderSn()));
            if (!apiOrderService.insertOrder(dayOrder)) {
                logger.info("wxQrCodePay >> 微信扫码 >> 插入订单表失败 >> payCompanyId = {}, agencyId = {}, merchantId = {},  order = {}",
                        payCompanyId, agencyId, merchantId, JSON.toJSONString(dayOrder));
                return ResultModel.serverError();
            }

            // Sends remarks, ip and the pool sub-merchant id with the order.
            ResultModel<String> qrcodeResult = liquidatorPlatFormService.lpWxQrcodeInteractive(config, payCompany, merchant, dayOrder,
                    remarks, ip, subMerchantId, realMoney);
            if (!qrcodeResult.isSuccess()) {
                return ResultModel.commonError(qrcodeResult.getErrorMessage());
            }


            String result = qrcodeResult.getReturnValue();
            if (StringUtils.isBlank(result)) {
                logger.info("wxQrCodePay >> 微信扫码  >> 远程通信失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId,subMerchantId);
                return ResultModel.openapiCommonError("远程通信失败");
            }

            Map map = JsonUtil.toHashMap(result);
            // Same gateway envelope as the other liquidator flows; the full reply is logged before
            // the gateway error is returned.
            if ("false".equals(map.get("success").toString()) || map.get("return_value") == null) {
                logger.info("wxQrCodePay >> 微信扫码 >> 清算平台返回错误 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId,subMerchantId, result);
                return ResultModel.customError(map.get("error_code").toString(), map.get("error_message").toString());
            }

            Map valueMap = JsonUtil.toHashMap(map.get("return_value").toString());
            // A null qr_code becomes an empty string, so the blank check below covers both cases.
            String qr_code = valueMap.get("qr_code") == null ? "" : valueMap.get("qr_code").toString();
            if (StringUtils.isBlank(qr_code)) {
                logger.info("wxQrCodePay >> 微信扫码 >> 解析失败 >> order_sn = {}, pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, result = {}",
                        dayOrder.getOrderSn(), payCompanyId, merchantId,subMerchantId, result);
                return ResultModel.commonError("解析失败");
            }

            Map<String,String> retMap = Maps.newHashMap();
            retMap.put("order_sn", dayOrder.getOrderSn());
            // The caller receives the rewritten order sn and the qr_code content to render.
            retMap.put("qr_code", qr_code);
            logger.info("wxQrCodePay >> 微信扫码 >> 返回调用方信息 >> order_sn = {}, qr_code = {}, pay_company_id = {}, merchant_id = {}, sub_merchant_id = {}, pay_money = {}",
                    dayOrder.getOrderSn(), qr_code, payCompanyId, merchantId,subMerchantId, realMoney);
            return ResultModel.success(retMap);
        } catch (Exception e) {
            // Any exception is logged with its stack trace and becomes serverError; the use count
            // consumed above stays spent.
            logger.error("wxQrCodePay >> 微信扫码 >> payCompanyId = {}, agencyId = {}, merchantId = {}, ex = {}",
                    payCompanyId, agencyId, merchantId, ExceptionUtils.getStackTrace(e));
        }
        return ResultModel.serverError();
    }

}
