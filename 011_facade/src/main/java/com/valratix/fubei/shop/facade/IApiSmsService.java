package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;

import java.util.Map;

/**
 * Sms的Service接口
 *
 */
public interface IApiSmsService {



    /**
     * 应用注册商家验证码信息
     *
     * @param type
     * @param code
     * @return
     */
    ResultModel sendRegisterSms(Integer type, String code, String extend, String phone, Map<String, Object> param, String payCompanyId);

    /**
     * 验证短信信息
     *
     * @param code
     * @param extend
     * @param phone
     * @param param
     * @return
     */
    ResultModel sendCheckSms(String code, String extend, String phone, Map<String, Object> param);

    /**
     * 代理商登录接口
     *
     * @param extend
     * @param phone
     * @param param
     * @return
     */
    ResultModel sendAgencyCheckSms(String extend, String phone, Map<String, Object> param);

}
