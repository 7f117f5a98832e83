/*
 * Base class whose @ExceptionHandler catches any Exception thrown by a subclass's handler methods
 * and answers with result -100. Missing-parameter and unsupported-method errors only get a
 * specific message. Every other exception is logged with the request URL, the caller's uid when
 * the access token resolves to a session, and all parameters with secrets masked.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.model.Login;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 异常拦截
 */
public class BaseController {

	/**
	 * Subclasses use this logger too, and its name stays BaseController.
	 */
	protected Logger logger = Logger.getLogger(BaseController.class);
	
	/**
	 * A private copy, used here only to find the user for the log.
	 */
	@Resource
    private RedisTemplate<String, Login> redisTemplate;

	
	/**
     * 统一异常处理方法
     */
	@ExceptionHandler(Exception.class)
	@ResponseBody
    public Map<String, Object> exceptionHandler(HttpServletRequest request, HttpServletResponse response, Exception ex) {
		// "服务器异常" is the message left for every exception that is not one of the two types below.
		HashMap<String, Object> returnMap = new HashMap<>();
		returnMap.put("result", -100);
        returnMap.put("msg", "服务器异常");

		// These two cases are reported to the client but not logged.
		if(ex instanceof MissingServletRequestParameterException){
			//缺少参数异常
			returnMap.put("msg", "必填参数不能为空！");
		}else if(ex instanceof HttpRequestMethodNotSupportedException){
			String requestMethod = request.getMethod();
			returnMap.put("msg", "该接口不支持"+requestMethod+"方法");
		}else{
			// The token is optional here, because an exception can occur before or without a valid
			// session.
			String accessToken = request.getParameter("access_token");
			//获得登录用户
			Login login = null;
			if (CommonUtils.isNotEmpty(accessToken)) {
				login = redisTemplate.opsForValue().get(accessToken);
			}

			// 在日志中记录请求的参数
			StringBuffer sb = new StringBuffer("----------------------------------------------------\n");
			sb.append("用户信息：\n");
			if (CommonUtils.isNotEmpty(login)) {
				sb.append("uid---" + login.getUid() + "\n");
			}
			sb.append("访问地址：\n");
			sb.append(request.getRequestURL() + "\n");
			sb.append("参数列表" + "\n");
			Enumeration<String> parameterNames = request.getParameterNames();
			while (parameterNames.hasMoreElements()) {
				String name = parameterNames.nextElement();
				String value = request.getParameter(name);
				// 密码和登录令牌不写入日志
				if (name.toLowerCase().contains("password") || "access_token".equals(name)) {
					value = "******";
				}
				sb.append(name + "---" + value + "\n");
			}
			sb.append("----------------------------------------------------\n");
			// The exception goes in as the throwable, so the log keeps its stack trace.
			logger.error("\n" + sb.toString() + "全局异常拦截", ex);
		}
		return returnMap;
    }
}
