/*
 * Exposes five open-API operations that share one pipeline: parse the raw JSON `content` into a
 * request form, validate it, stamp the caller's `payCompanyId` into the form's appid, then hand it
 * to a downstream service. Scan-code payment and order query go to `openapiPayService`; payout
 * creation, payout query and merchant balance query go to `openapiWithdrawService`. Failures never
 * propagate. JSON parsing errors and failed validation both return
 * `ResultModel.openapiParamError()`, and any other exception returns
 * `ResultModel.openpaiServerError()`.
 */
package com.valratix.fubei.shop.service.openapi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.valratix.fubei.shop.common.openapi.OpenApiUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.result.ValidateResult;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.common.utils.ValidateUtils;
import com.valratix.fubei.shop.model.openapi.DfCreateForm;
import com.valratix.fubei.shop.model.openapi.DfQueryForm;
import com.valratix.fubei.shop.model.openapi.MerchantBalanceQueryForm;
import com.valratix.fubei.shop.model.openapi.OrderQueryForm;
import com.valratix.fubei.shop.model.openapi.WxQrcodeForm;
import com.valratix.fubei.shop.service.ApiAmapService;

import javax.annotation.Resource;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OpenapiService {

    /**
     * Shared by every method; each catch block logs the caller id, the raw request body and the
     * full stack trace as a string.
     */
    private static final Logger logger = LoggerFactory.getLogger(ApiAmapService.class);

    /**
     * Receives the forms for scan-code payment and payment order query.
     */
    @Resource
    private OpenapiPayService openapiPayService;
    /**
     * Receives the forms for payout creation, payout query and merchant balance query.
     */
    @Resource
    private OpenapiWithdrawService openapiWithdrawService;

    /**
     * 返回扫码支付
     */
    public ResultModel wxQrcode(String payCompanyId, String content){
        // The try also covers the downstream call, so an exception thrown inside
        // `openapiPayService` is turned into a server-error result instead of reaching the caller.
        try {
            // A malformed body throws `JsonProcessingException` here, which the first catch maps
            // to a parameter error rather than a server error.
            WxQrcodeForm wxQrcodeForm =  JsonUtil.jsonHumpToObj(content, WxQrcodeForm.class);
            //校验参数
            ValidateResult validateResult = ValidateUtils.validate(wxQrcodeForm);
            // Only a pass/fail outcome is used; the details held in `validateResult` are not
            // returned to the caller.
            if (!validateResult.isSuccess()) {
                return ResultModel.openapiParamError();
            }
            //校验支付平台类型
            if (!OpenApiUtil.checkPlatFormType(wxQrcodeForm.getPlatformType())) {
                return ResultModel.openapiParamError();
            }
            // Set after parsing and validation, so any appid supplied in the JSON body is
            // overwritten with the `payCompanyId` passed to this method.
            wxQrcodeForm.setAppid(payCompanyId);
            // The downstream result is returned unchanged.
            return openapiPayService.wxQrcode(wxQrcodeForm);
        } catch (JsonProcessingException e){
            logger.error("openapi >> 微信or支付宝扫码支付 转换出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openapiParamError();
        } catch (Exception e) {
            logger.error("openapi >> 微信or支付宝扫码支付 出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            // Any failure other than JSON conversion, including runtime errors from the downstream
            // service, maps to the server-error result.
            return ResultModel.openpaiServerError();
        }
    }

    /**
     * 代付下单接口
     */
    public ResultModel dfCreate(String payCompanyId, String content){
        try {
            // Same flow as `wxQrcode`, but without the platform-type check.
            DfCreateForm dfCreateForm =  JsonUtil.jsonHumpToObj(content, DfCreateForm.class);
            //校验参数
            ValidateResult validateResult = ValidateUtils.validate(dfCreateForm);
            if (!validateResult.isSuccess()) {
                return ResultModel.openapiParamError();
            }
            // Overwrites any appid from the body with the caller's id before the payout is
            // created.
            dfCreateForm.setAppid(payCompanyId);
            return openapiWithdrawService.dfCreate(dfCreateForm);
        } catch (JsonProcessingException e){
            logger.error("openapi >> 代付接口 转换出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openapiParamError();
        } catch (Exception e) {
            logger.error("openapi >> 代付接口 出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openpaiServerError();
        }
    }

    /**
     * 代付查询
     */
    public ResultModel dfQuery(String payCompanyId, String content){
        // Payout query follows the same parse, validate, stamp and delegate sequence.
        try {
            DfQueryForm dfQueryForm =  JsonUtil.jsonHumpToObj(content, DfQueryForm.class);
            //校验参数
            ValidateResult validateResult = ValidateUtils.validate(dfQueryForm);
            if (!validateResult.isSuccess()) {
                return ResultModel.openapiParamError();
            }
            // Stamping the appid after validation means validation runs before the appid is filled
            // from `payCompanyId`.
            dfQueryForm.setAppid(payCompanyId);
            return openapiWithdrawService.dfQuery(dfQueryForm);
        } catch (JsonProcessingException e){
            logger.error("openapi >> 代付查询 转换出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openapiParamError();
        } catch (Exception e) {
            logger.error("openapi >> 代付查询 出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openpaiServerError();
        }
    }

    /**
     * 商户余额查询
     */
    public ResultModel merchantBalanceQuery(String payCompanyId, String content){
        // Balance query uses the same pipeline and the same error mapping as the other methods.
        try {
            MerchantBalanceQueryForm merchantBalanceQueryForm =  JsonUtil.jsonHumpToObj(content, MerchantBalanceQueryForm.class);
            //校验参数
            ValidateResult validateResult = ValidateUtils.validate(merchantBalanceQueryForm);
            if (!validateResult.isSuccess()) {
                return ResultModel.openapiParamError();
            }
            merchantBalanceQueryForm.setAppid(payCompanyId);
            // Delegates to the withdraw service, not the pay service.
            return openapiWithdrawService.merchantBalanceQuery(merchantBalanceQueryForm);
        } catch (JsonProcessingException e){
            logger.error("openapi >> 商户余额查询 转换出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openapiParamError();
        } catch (Exception e) {
            logger.error("openapi >> 商户余额查询 出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openpaiServerError();
        }
    }

    /**
     * 支付单查询 支付宝or微信返回
     */
    public ResultModel orderQuery(String payCompanyId, String content){
        // Order query uses the same pipeline and is delegated to the pay service.
        try {
            OrderQueryForm orderQueryForm =  JsonUtil.jsonHumpToObj(content, OrderQueryForm.class);
            //校验参数
            ValidateResult validateResult = ValidateUtils.validate(orderQueryForm);
            if (!validateResult.isSuccess()) {
                return ResultModel.openapiParamError();
            }
            orderQueryForm.setAppid(payCompanyId);
            // Returns whatever `openapiPayService.orderQuery` produces for the stamped form.
            return openapiPayService.orderQuery(orderQueryForm);
        } catch (JsonProcessingException e){
            logger.error("openapi >> 微信or支付宝扫码支付 转换出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openapiParamError();
        } catch (Exception e) {
            logger.error("openapi >> 微信or支付宝扫码支付 出错, payCompanyId = {}, content = {}, ex = {}", payCompanyId, content, ExceptionUtils.getStackTrace(e));
            return ResultModel.openpaiServerError();
        }
    }
}
