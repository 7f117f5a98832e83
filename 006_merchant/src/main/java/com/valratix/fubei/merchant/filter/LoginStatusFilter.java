/*
 * Rejects any request that carries a blank parameter. Outside a fixed set of exempt paths, it then
 * checks the access_token parameter and the clientSort header through the login service. A
 * successful login is cached in Redis under its token before the per-path permission checks run.
 * Paths under /storeManager need a store manager, paths under /businessCircle need a parent id of
 * "0", and other paths pass once the user is logged in. Each refusal writes a JSON body with
 * result and msg instead of continuing the chain.
 */
package com.valratix.fubei.merchant.filter;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.ILoginService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.model.Login;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * 拦截器-登录状态
 */
public class LoginStatusFilter implements Filter {
	@Autowired
	private RedisTemplate<String, Login> redisTemplate;

	@Resource
	private ILoginService loginService;

	@Resource
	private IUsersService usersService;

	static Logger logger = Logger.getLogger(LoginStatusFilter.class);

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {

		// Starts as the not-logged-in reply; later branches overwrite result and msg only when a
		// permission check fails.
		Map<String, Object> returnMap = new HashMap<String, Object>();
		returnMap.put("result", -1);
		returnMap.put("msg", "请先登录再执行操作！");

		HttpServletRequest httpServletRequest = (HttpServletRequest) request;
		HttpServletResponse httpServletResponse = (HttpServletResponse) response;

		// 使用redis登录，对用户浏览的全部token进行校验
		String accessToken = httpServletRequest.getParameter("access_token");
		String clientSort = httpServletRequest.getHeader("clientSort");
		// The path is the servlet path plus any path info, so servlet path /storeManager with path
		// info /list gives /storeManager/list for the prefix tests below.
		String requestUrl = httpServletRequest.getServletPath();
		if (httpServletRequest.getPathInfo() != null) {
			requestUrl += httpServletRequest.getPathInfo();
		}

		// 参数为空判断
		Enumeration<String> enumeration = request.getParameterNames();
		String key = "";
		String value = "";
		// This runs before the exempt-path test, so exempt URLs are refused too; the first empty
		// or whitespace-only parameter ends the request.
		while (enumeration.hasMoreElements()) {
			key = enumeration.nextElement();
			value = request.getParameter(key);
			if (value == null || value.trim().length() < 1) {
				returnMap.put("result", -100);
				returnMap.put("msg", "参数" + key + "不能为空或者空格！");
				httpServletResponse.getWriter().write(new Gson().toJson(returnMap));
				return;
			}
		}
		// 不进行登录验证的请求
		if (!requestUrl.endsWith("/getLastAd") && !requestUrl.endsWith("/updateDealWithStauts")
				&& !requestUrl.endsWith("/updateOrderStauts")
				&& !requestUrl.endsWith("/updateOrderPayStauts") && !requestUrl.endsWith("/orderdetail")
				&& !requestUrl.startsWith("/static/")) {
			if (accessToken != null && clientSort != null) {
				// Only the exact header value "ios" maps to 1; any other value, such as "android",
				// maps to 2, which checkLogin receives as a Byte.
				int type = clientSort.equals("ios") ? 1 : 2;
				Map<String, Object> resultMap = loginService.checkLogin(accessToken,
						Byte.valueOf(type + ""));
				if (CommonUtils.isNotEmpty(resultMap)) {
					int flag = (Integer) resultMap.get("result");
					if (flag == 200) {
						// 检测是否登陆成功
						Login login = (Login) resultMap.get("login");
						// The login is cached under the token before the permission checks, so it
						// stays stored even when the request is then refused.
						redisTemplate.opsForValue().set(accessToken, login);

						// 店冠拦截
						if (requestUrl.startsWith("/storeManager")) {
							// 检测用户有没有这个权限
							boolean ret = usersService.isStoreManager(login.getUid());
							if (ret) {
								chain.doFilter(request, response);
								return;
							} else {
								returnMap.put("result", -100);
								returnMap.put("msg", "权限不足，无法进行接下来的操作！");
							}
						} else if (requestUrl.startsWith("/businessCircle")) {
							// 检测用户有没有这个权限
							String parentId = usersService.getParentIdById(login.getUid() + "");
							// 父级ID为0才有权限
							if (parentId.equals("0")) {
								chain.doFilter(request, response);
								return;
							} else {
								returnMap.put("result", -100);
								returnMap.put("msg", "权限不足，无法进行接下来的操作！");
							}
						} else {
							chain.doFilter(request, response);
							return;
						}
					}
				}
			}
			// Reached on every refusal for a checked path: a missing token or header, a failed
			// login check, or a failed permission check.
			httpServletResponse.getWriter().write(new Gson().toJson(returnMap));
			return;
		}
		chain.doFilter(request, response);
	}

	public void destroy() {

	}

}
