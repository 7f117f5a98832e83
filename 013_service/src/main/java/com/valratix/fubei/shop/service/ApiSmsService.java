/*
 * Sends SMS codes and notices through the Alidayu client, using Redis to limit sends and hold the
 * codes. The two code-sending methods follow the same order: bump a per-phone send counter
 * (refusing once it reaches 100), cache the code for one minute under a register or check key,
 * then call the gateway. The notice method skips both the counter and the cache. Every method maps
 * the gateway reply the same way: a blank message or "成功" is success, anything else returns the
 * sub-code and sub-message, and any exception becomes a common error.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.alidayu.AlidayuConstant;
import com.valratix.fubei.shop.common.alidayu.AlidayuUtil;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.facade.IApiSmsService;
import com.taobao.api.ApiException;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.stereotype.Service;

/**
 * 短信相关
 */
@Service
public class ApiSmsService implements IApiSmsService {

    private static Logger logger = LoggerFactory.getLogger(ApiSmsService.class);

    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;

    /**
     * Injected as value operations of the string Redis template, so values come back as strings;
     * that is why the counter is read back through toString and parsed.
     */
    @Resource(name = "stringRedisTemplate")
    private ValueOperations<String, Object> valueOpsCache;

    /**
     * Lifetime in minutes of a cached code, so a code stays in the cache for one minute after it
     * is sent.
     */
    private static final int SMS_CODE_TIME_OUT = 1;
    /**
     * Lifetime in minutes of the send counter; every increment sets it again, so the window runs
     * from the most recent send, not the first.
     */
    private static final int SMS_COUNT_TIME_OUT = 5;

    /**
     * 发送短信
     */
    public ResultModel sendRegisterSms(Integer type,
                                       String code,
                                       String extend,
                                       String phone,
                                       Map<String, Object> param,
                                       String payCompanyId) {
        try {
            AlibabaAliqinFcSmsNumSendResponse res;

            // 短信con参数
            if (type == 2) {
                // Only merchant messages (type 2) get a product parameter. A null or blank company
                // name becomes "", so the product is then just "商户". The put writes into the
                // caller's map.
                String companyName = payCompanyMapperExt.findPayCompanyNameByPayCompanyId(payCompanyId);
                companyName = StringUtils.isBlank(companyName) ? "" : companyName;

                param.put("product", companyName + "商户");
            }

            // 验证这个手机号发送的次数
            Object count = valueOpsCache.get(RedisConstant.SMS_COUNT_PRIFIX + phone);
            // A missing key means no send inside the current window, so the counter starts at "1".
            if (count == null) {
                valueOpsCache.set(RedisConstant.SMS_COUNT_PRIFIX + phone, "1", SMS_COUNT_TIME_OUT, TimeUnit.MINUTES);
            } else {
                // The limit allows 100 sends per window. For example, a stored "99" passes and
                // becomes "100", and the next call sees 100 and is refused before any code is
                // cached or sent. A non-numeric value throws NumberFormatException, which the
                // generic catch turns into a common error.
                if (Integer.valueOf(count.toString()) >= 100) {
                    return ResultModel.commonError("获得验证码次数达到上限，请稍后再试");
                } else {
                    // The counter key has no register or check part, so this method and
                    // sendCheckSms count against the same per-phone limit.
                    valueOpsCache.set(RedisConstant.SMS_COUNT_PRIFIX + phone, String.valueOf(Integer.valueOf(count.toString()) + 1), SMS_COUNT_TIME_OUT, TimeUnit.MINUTES);
                }
            }

            // 缓存验证码
            valueOpsCache.set(RedisConstant.SMS_CODE_REGISTER_PRIFIX + phone, code, SMS_CODE_TIME_OUT, TimeUnit.MINUTES);
            // The counter and the cached code are written before this switch, so a type other than
            // 1 or 2 has already used a send and stored a code when it returns paramError. A null
            // type fails earlier, when it is unboxed at the type == 2 test, and lands in the
            // generic catch.
            switch (type) {
                case 1:
                    res = AlidayuUtil.sendSms(extend, phone, param, AlidayuConstant.ALIDAYU_SMS_REGISTER_SIGN_NAME, AlidayuConstant.ALIDAYU_SMS_REGISTER_AGENCY_TEMPLATE_CODE);
                    break;
                case 2:
                    res = AlidayuUtil.sendSms(extend, phone, param, AlidayuConstant.ALIDAYU_SMS_REGISTER_SIGN_NAME, AlidayuConstant.ALIDAYU_SMS_REGISTER_MCH_TEMPLATE_CODE);
                    break;
                default:
                    return ResultModel.paramError();
            }

            // The gateway message decides the result; a blank message is treated as success, not
            // as an error.
            String msg = res.getMsg();

            if (StringUtils.isBlank(msg) || "成功".equalsIgnoreCase(msg)) {
                return ResultModel.success("成功");
            } else {
                return ResultModel.customError(res.getSubCode(), res.getSubMsg());
            }
        } catch (ApiException e) {
            // ApiException comes from the gateway call. Redis, database and parsing failures fall
            // through to the generic catch below.
            logger.error("发起阿里大鱼短信失败, phone = {}, message = {}", phone, e.getLocalizedMessage());
            return ResultModel.commonError("获取注册验证码失败");
        } catch (Exception e) {
            logger.error("获取注册验证码失败, phone = {}, message = {}", phone, e.getLocalizedMessage());
            return ResultModel.commonError("获取注册验证码失败");
        }
    }

    /**
     * 发送短信验证码
     */
    public ResultModel sendCheckSms(String code,
                                    String extend,
                                    String phone,
                                    Map<String, Object> param) {
        // Same flow as sendRegisterSms, but with one template, no product parameter and no type
        // check.
        try {
            AlibabaAliqinFcSmsNumSendResponse res;

            // 验证这个手机号发送的次数
            Object count = valueOpsCache.get(RedisConstant.SMS_COUNT_PRIFIX + phone);
            if (count == null) {
                valueOpsCache.set(RedisConstant.SMS_COUNT_PRIFIX + phone, "1", SMS_COUNT_TIME_OUT, TimeUnit.MINUTES);
            } else {
                if (Integer.valueOf(count.toString()) >= 100) {
                    return ResultModel.commonError("获得验证码次数达到上限，请稍后再试");
                } else {
                    valueOpsCache.set(RedisConstant.SMS_COUNT_PRIFIX + phone, String.valueOf(Integer.valueOf(count.toString()) + 1), SMS_COUNT_TIME_OUT, TimeUnit.MINUTES);
                }
            }

            // The check code is stored under its own prefix, so it neither overwrites nor is
            // overwritten by a register code for the same phone.
            valueOpsCache.set(RedisConstant.SMS_CODE_CHECK_PRIFIX + phone, code, SMS_CODE_TIME_OUT, TimeUnit.MINUTES);
            //发送短信
            res = AlidayuUtil.sendSms(extend, phone, param, AlidayuConstant.ALIDAYU_SMS_CHECk_SIGN_NAME, AlidayuConstant.ALIDAYU_SMS_CHECK_TEMPLATE_CODE);

            String msg = res.getMsg();

            if (StringUtils.isBlank(msg) || "成功".equalsIgnoreCase(msg)) {
                return ResultModel.success("成功");
            } else {
                return ResultModel.customError(res.getSubCode(), res.getSubMsg());
            }
        } catch (ApiException e) {
            logger.error("发起阿里大鱼短信失败, phone = {}, message = {}", phone, e.getLocalizedMessage());
            return ResultModel.commonError("获取验证验证码失败");
        } catch (Exception e) {
            logger.error("获取验证验证码失败, phone = {}, message = {}", phone, e.getLocalizedMessage());
            return ResultModel.commonError("获取验证验证码失败");
        }
    }

    /**
     * 发送短信特殊验证码
     */
    @Override
    public ResultModel sendAgencyCheckSms(String extend,
                                          String phone,
                                          Map<String, Object> param) {
        // Sends the agency notice without touching the send counter or caching any code, so this
        // method is not rate-limited here.
        try {
            AlibabaAliqinFcSmsNumSendResponse res;
            res = AlidayuUtil.sendSms(extend, phone, param, AlidayuConstant.ALIDAYU_SMS_NOTICE_SIGN_NAME, AlidayuConstant.ALIDAYU_SMS_NOTICE_AGENCY_TEMPLATE_CODE);
            String msg = res.getMsg();
            if (StringUtils.isBlank(msg) || "成功".equalsIgnoreCase(msg)) {
                return ResultModel.success("成功");
            } else {
                return ResultModel.customError(res.getSubCode(), res.getSubMsg());
            }
        } catch (ApiException e) {
            logger.error("发起阿里大鱼短信失败, phone = {}, code = {}, message = {}", phone, e.getLocalizedMessage());
            return ResultModel.commonError("获取验证验证码失败");
        } catch (Exception e) {
            logger.error("获取验证验证码失败, phone = {}, code = {}, message = {}", phone, e.getLocalizedMessage());
            return ResultModel.commonError("获取验证验证码失败");
        }
    }
}
