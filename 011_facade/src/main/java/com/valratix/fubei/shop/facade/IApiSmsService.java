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
     * @param phone
     * @param payCompanyId
     * @return
     */
    ResultModel sendRegisterSms(Integer phone, String payCompanyId, String companyName, String balance, Map<String, Object> signData, String username);

    /**
     * 验证短信信息
     *
     * @param phone
     * @param payCompanyId
     * @param code
     * @param signData
     * @return
     */
    ResultModel sendCheckSms(String phone, String payCompanyId, String code, Map<String, Object> signData);

    /**
     * 代理商登录接口
     *
     * @param mobile
     * @param agencyId
     * @param signData
     * @return
     */
    ResultModel sendAgencyCheckSms(String mobile, String agencyId, Map<String, Object> signData);

}
