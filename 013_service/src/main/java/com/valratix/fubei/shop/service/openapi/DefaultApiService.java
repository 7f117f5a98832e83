/*
 * Serves as the open-API gateway. It checks a request's signature against the pay company's stored
 * secret, checks whether that company may call the requested method, and then calls the target
 * handler by reflection. The target is a Spring bean and method whose names are stored in the
 * database for that method name. The three public methods share only the injected mappers.
 * apiRoute does no signature or permission check of its own, so checkSign and checkAuth must run
 * first.
 */
package com.valratix.fubei.shop.service.openapi;

import com.valratix.fubei.shop.common.openapi.SignUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.spring.SpringUtils;
import com.valratix.fubei.shop.common.utils.PingYinUtil;
import com.valratix.fubei.shop.dao.FbsOpenapiListMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyOpenapiMapperExt;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class DefaultApiService {

    private static final Logger logger = LoggerFactory.getLogger(DefaultApiService.class);

    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;

    @Resource
    private FbsPayCompanyOpenapiMapperExt payCompanyOpenapiMapperExt;

    @Resource
    private FbsOpenapiListMapperExt openapiListMapperExt;

    /**
     * @Title: checkSign
     * @Description: 验签
     */
    public Boolean checkSign(Map<String, Object> params, String payCompanyId, String sign) {
        // Missing params or a blank sign fail at once, before any database lookup.
        if (params == null || StringUtils.isBlank(sign)) {
            return false;
        }

        // A pay company with no stored secret, or a blank one, cannot be verified, so the request
        // is rejected.
        String apiSecret = payCompanyMapperExt.getSecret(payCompanyId);
        if (StringUtils.isBlank(apiSecret)) {
            return false;
        }

        // The TreeMap keeps keys in sorted order, so the signature input does not depend on the
        // incoming map's order. Each value is turned into a string with toString.
        SortedMap<String, String> signMap = new TreeMap<String, String>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signMap.put(entry.getKey(), entry.getValue().toString());
        }
        String checkSign = SignUtil.sign(signMap, apiSecret);
        // The match is an exact, case-sensitive string comparison.
        if (StringUtils.isNotBlank(checkSign) && checkSign.equals(sign)) {
            return true;
        }

        return false;
    }

    /**
     * 判断app_id 是否与 method相匹配
     */
    public Boolean checkAuth(String payCompanyId, String method) {
        // 检查支付公司是否开通openapi权限
        Integer isAllowOpenapi = payCompanyMapperExt.checkOpenapiAuth(payCompanyId);
        // A value of 0 means openapi is not enabled for this pay company, so the per-method lookup
        // is skipped.
        if (isAllowOpenapi == 0) {
            return false;
        }
        // 检查支付公司是否有权限调用此接口
        Integer count = payCompanyOpenapiMapperExt.checkAuth(payCompanyId, method);
        // Any positive count of permission rows for the company and method grants access.
        return count > 0;
    }

    /**
     * @Title: apiRoute
     * @Description: 路由到指定的接口
     */
    public ResultModel apiRoute(String payCompanyId, String method, String content) {
        // 根据method从数据库查找api对应的服务名与方法名,并以","隔开。
        String apiRoute = openapiListMapperExt.getApiRoute(method);
        // The stored route has the form "beanPart,methodPart". Index 0 goes through
        // PingYinUtil.toLowerCaseFirstOne to give the bean name, and index 1 is the method name.
        String[] nameArray = apiRoute.split(",");
        // 获取对应的bean对象
        Object apiBean = SpringUtils.getBean(PingYinUtil.toLowerCaseFirstOne(nameArray[0]));
        try {
            // 获取方法并反射调用该方法
            Method methodRef = apiBean.getClass().getMethod(nameArray[1], String.class, String.class);
            Object[] params = new Object[2];
            params[0] = payCompanyId;
            params[1] = content;
            return (ResultModel) methodRef.invoke(apiBean, params);
        } catch (Exception e) {
            // Reflection failures, exceptions thrown by the target (wrapped by invoke), and bad
            // casts all end up here.
            logger.error("接口路由出错, ex = {}", ExceptionUtils.getStackTrace(e));
        }
        // Reached only after a caught exception, so the caller always receives a ResultModel and
        // never an exception.
        return ResultModel.openpaiServerError();
    }

}
