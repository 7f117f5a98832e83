package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.valratix.fubei.shop.common.http.HttpClientUtil;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 支付宝相关业务 bank3接口
 * @ClassName: ApiAliPayService
 */
@Service
public class ApiAliPayService {

	/**
	 * This logger is created under ApiMerchantService, so its output appears under that class
	 * name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ApiMerchantService.class);

	@Resource
	HttpClientUtil httpClientUtil;

	/**
	 * Bank-card check endpoint. PATH_4 is declared here, but only PATH_3 is called.
	 */
	private static final String HOST = "https://ali-bankcard4.showapi.com";
	private static final String PATH_4 = "/bank4";
	private static final String PATH_3 = "/bank3";

	/**
	 * Passes querys and headers to the HTTP client as given and returns the raw response body. The
	 * query parameter names are logged before the call.
	 */
	public String bank3(Map<String, String> querys, Map<String, String> headers) {
		logger.info("开始bank3查询 >> {}", JSON.toJSONString(querys == null ? null : querys.keySet()));
		return httpClientUtil.get(HOST + PATH_3, querys, headers);
	}

}
