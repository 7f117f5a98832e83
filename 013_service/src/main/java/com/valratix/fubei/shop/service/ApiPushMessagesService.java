/*
 * Turns a paid order into notifications for the merchant, its superior merchant and its agency,
 * sent as official-account template messages and as app device pushes. sendMessages and
 * sendUnionMessages look up recipients through fbsUserMapperExt.getPushIdById, pack them into an
 * OrderBySendMessageInfo and hand that to sendTheMessages. sendTheMessages picks the templates for
 * the pay company and calls the four message builders. Each builder fills an ordered data map and
 * sends it through sendTemplateMsg, which needs an access token from getAccessToken: Redis first,
 * then a remote fetch that is cached for 119 minutes under the app id. Inside sendTheMessages, app
 * pushes go through allMessages with the aliyuncs push client, and only for pay type 1.
 */
package com.valratix.fubei.shop.service;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.aliyuncs.push.model.v20160801.PushRequest;
import com.aliyuncs.push.model.v20160801.PushResponse;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.enums.TemplateType;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.EncrypAESUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyWxTemplateMapperExt;
import com.valratix.fubei.shop.dao.FbsUserMapperExt;
import com.valratix.fubei.shop.dao.FbsWxTemplateStyleMapperExt;
import com.valratix.fubei.shop.facade.IApiPushMessagesService;
import com.valratix.fubei.shop.model.FbsDayOrder;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsPayCompanyWxTemplate;
import com.valratix.fubei.shop.model.FbsUnionEasypayOrder;
import com.valratix.fubei.shop.model.FbsWxTemplateStyle;
import com.valratix.fubei.shop.model.result.IdInfoResult;
import com.valratix.fubei.shop.model.result.OrderBySendMessageInfo;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.stereotype.Service;

/**
 * 微信消息推送
 */
@Service
public class ApiPushMessagesService implements IApiPushMessagesService{
	private static Logger logger = LoggerFactory.getLogger(ApiPushMessagesService.class);

	/**
	 * Token cache shared by getAccessToken. Keys are RedisConstant.WX_PUSH_ACCESS_TOKEN_PRIFIX
	 * plus the pay company's custom app id, and values read back are cast to String, so anything
	 * stored under such a key must be a string.
	 */
	@Resource(name = "stringRedisTemplate")
	private ValueOperations<String, Object> valueOpsCache;
	
	/** 消息推送获取token 数据缓超时时间;单位:分钟 */
	private static final int WX_PUSH_ACCESS_TOKEN_TIME_OUT = 119;
	
	@Resource
	private HttpClientUtil httpClientUtil;
	
	@Resource
	private FbsMerchantMapperExt fbsMerchantMapperExt;
	
	@Resource
	private FbsUserMapperExt fbsUserMapperExt;
	
	@Resource
	private FbsPayCompanyMapperExt fbsPayCompanyMapperExt;
	
	@Resource
	private FbsPayCompanyWxTemplateMapperExt payCompanyWxTemplateMapperExt;
	
	@Resource
	private FbsWxTemplateStyleMapperExt wxTemplateStyleMapperExt;
	
	/**
	 * 传递佣金推送的方法
	 * @param payCompany 服务商
	 * @param templateId 模板ID
	 * @param openId 要推送的openid
	 * @param money 佣金额（格式 例如5.50）
	 * @param time 佣金结算时间
	 * @param wxTemplate 推送模板信息
	 */
	public void sendCommissionOfSuccessMessage(FbsPayCompany payCompany, String templateId, String openId, BigDecimal money, Long time, FbsWxTemplateStyle wxTemplate) {
		// A null settlement time becomes the current time from DateUtil.getNow(), so the keyword2
		// line always has a date to format.
		if(time == null) {
			time = DateUtil.getNow();
		}
		
		// Each key (first, keyword1, keyword2, remark) maps to a value/color pair, and the linked
		// map keeps that insertion order when the payload is serialised.
		Map<String, Map<String, String>> data = Maps.newLinkedHashMap();
		//第一行标题
		Map<String, String> param = Maps.newHashMap();
		param.put("value", "您获得了一笔新的佣金！");
		param.put("color", "#173177");
		data.put("first", param);
		//第二行金额
		param = Maps.newHashMap();
		// stripTrailingZeros then toPlainString drops padding without scientific notation. For
		// example, 5.50 becomes "5.5" and 10.00 becomes "10" rather than "1E+1", and then the yuan
		// suffix is added. A null money throws here, before anything is sent.
		param.put("value", money.stripTrailingZeros().toPlainString() + "元");
		param.put("color", "#173177");
		data.put("keyword1", param);
		//第三行时间
		param = Maps.newHashMap();
		param.put("value", DateUtil.formatDateString(time));
		param.put("color", "#173177");
		data.put("keyword2", param);
		//第四行跳转
		param = Maps.newHashMap();
		// The remark text and the click-through url come from the style passed in, which
		// sendTheMessages either loads by style id or builds as a fallback.
		param.put("value", wxTemplate.getPushContent());
		param.put("color", "#173177");
		data.put("remark", param);
		// The last argument is only a label for the log lines written inside sendTemplateMsg.
		sendTemplateMsg(payCompany, openId, templateId, wxTemplate.getPushUrl(), data, "佣金消息");
	}
	
	/**
	 * 利润分销模板消息
	 * @param payCompany
	 * @param templateId
	 * @param openId
	 * @param money
	 * @param time
	 * @param wxTemplate
	 */
	public void sendShareOfSuccessMessage(FbsPayCompany payCompany, String templateId, String openId, BigDecimal money, Long time, FbsWxTemplateStyle wxTemplate) {
		// Same shape as the commission message: a null time becomes now, and the payload keys are
		// first, keyword1 (amount), keyword2 (time) and remark.
		if(time == null) {
			time = DateUtil.getNow();
		}
		
		Map<String, Map<String, String>> data = Maps.newLinkedHashMap();
		//第一行标题
		Map<String, String> param = Maps.newHashMap();
		param.put("value", "您获得了一笔新的分销奖励！");
		param.put("color", "#173177");
		data.put("first", param);
		//第二行金额
		param = Maps.newHashMap();
		// The amount is formatted the same way, e.g. 0.10 becomes "0.1元".
		param.put("value", money.stripTrailingZeros().toPlainString() + "元");
		param.put("color", "#173177");
		data.put("keyword1", param);
		//第三行时间
		param = Maps.newHashMap();
		param.put("value", DateUtil.formatDateString(time));
		param.put("color", "#173177");
		data.put("keyword2", param);
		//第四行跳转
		param = Maps.newHashMap();
		param.put("value", wxTemplate.getPushContent());
		param.put("color", "#173177");
		data.put("remark", param);
		// sendTheMessages passes the commission template id here, so this payload has to fit that
		// template's keyword1/keyword2 layout.
		sendTemplateMsg(payCompany, openId, templateId, wxTemplate.getPushUrl(), data, "分润消息");
	}
	
	/**
	 * 没有上级商户时 利润分销模板消息 给代理商
	 * @param payCompany
	 * @param templateId
	 * @param openId
	 * @param money
	 * @param time
	 * @param wxTemplate
	 */
	public void sendShareOfSuccessForAgencyMessage(FbsPayCompany payCompany, String templateId, String openId, BigDecimal money, Long time, FbsWxTemplateStyle wxTemplate) {
		// Used when the order has no superior merchant, so the distribution share goes to the
		// agency's openid. The payload layout matches sendShareOfSuccessMessage; only the log
		// label differs.
		if(time == null) {
			time = DateUtil.getNow();
		}
		
		Map<String, Map<String, String>> data = Maps.newLinkedHashMap();
		//第一行标题
		Map<String, String> param = Maps.newHashMap();
		param.put("value", "您获得了一笔新的分销奖励！");
		param.put("color", "#173177");
		data.put("first", param);
		//第二行金额
		param = Maps.newHashMap();
		param.put("value", money.stripTrailingZeros().toPlainString() + "元");
		param.put("color", "#173177");
		data.put("keyword1", param);
		//第三行时间
		param = Maps.newHashMap();
		param.put("value", DateUtil.formatDateString(time));
		param.put("color", "#173177");
		data.put("keyword2", param);
		//第四行跳转
		param = Maps.newHashMap();
		param.put("value", wxTemplate.getPushContent());
		param.put("color", "#173177");
		data.put("remark", param);
		sendTemplateMsg(payCompany, openId, templateId, wxTemplate.getPushUrl(), data, "分润提醒推送消息(没有上级商户时分销奖励给代理商)");
	}
	
	/**
	 * 收款推送消息
	 * @param payCompany 服务商
	 * @param templateId 模板ID
	 * @param openId openid
	 * @param money 金额
	 * @param time 时间
	 * @param wxTemplate 推送模板信息
	 * @param merchantName 商户名
	 */
	public void sendReceivablesOfSuccessMessage(FbsPayCompany payCompany, String templateId, String openId, BigDecimal money, Long time, FbsWxTemplateStyle wxTemplate, String merchantName) {
		// The merchant receipt has five lines instead of four. The merchant name takes keyword1,
		// so amount and time move to keyword2 and keyword3.
		if(time == null) {
			time = DateUtil.getNow();
		}
		
		Map<String, Map<String, String>> data = Maps.newLinkedHashMap();
		//第一行标题
		Map<String, String> param = Maps.newHashMap();
		param.put("value", "恭喜您有一笔收款到账！");
		param.put("color", "#173177");
		data.put("first", param);
		//第二行商户名
		param = Maps.newHashMap();
		// The callers take the name from fbsMerchantMapperExt.getNameByMerchantId and pass it
		// through unchanged, whatever that lookup returned.
		param.put("value", merchantName);
		param.put("color", "#173177");
		data.put("keyword1", param);
		//第三行金额
		param = Maps.newHashMap();
		param.put("value", money.stripTrailingZeros().toPlainString() + "元");
		param.put("color", "#173177");
		data.put("keyword2", param);
		//第四行时间
		param = Maps.newHashMap();
		param.put("value", DateUtil.formatDateString(time));
		param.put("color", "#173177");
		data.put("keyword3", param);
		//第五行跳转
		param = Maps.newHashMap();
		param.put("value", wxTemplate.getPushContent());
		param.put("color", "#173177");
		data.put("remark", param);
		sendTemplateMsg(payCompany, openId, templateId, wxTemplate.getPushUrl(), data, "收款消息");
	}
	
	/**
	 * 发送模版消息
	 */
	public void sendTemplateMsg(FbsPayCompany payCompany, String openid, String templateId, String url, Map<String, Map<String, String>> data, String log) {
		// The token is resolved for every send. With a warm cache this is one Redis read;
		// otherwise a remote token request runs before the message call.
		String accessToken = getAccessToken(payCompany);
		// Without a token the message is dropped and only logged; nothing retries it.
		if(StringUtils.isBlank(accessToken)) {
			logger.info("微信公众号推送 >> {} >> accessToken 为空, payCompanyId = {}, openid = {}", log, payCompany.getPayCompanyId(), openid);
			return ;
		}
		// Request body for the template send endpoint: recipient openid, template id,
		// click-through url, a fixed top color and the ordered data map, serialised to JSON by
		// JsonUtil.
		Map<String, Object> param = Maps.newHashMap();
        param.put("touser", openid);  
        param.put("template_id", templateId);
        param.put("url", url);
        param.put("topcolor", "#FF0000");
        param.put("data", data);
        try {
        	// The token travels in the query string. The response text is only logged, not parsed,
        	// so an error code returned in the body shows up only in the log.
        	String result = httpClientUtil.post("https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=" + accessToken, JsonUtil.toJsonString(param));
        	logger.info("微信公众号推送 >> {} >> result = {}", log, result);
        } catch (Exception e) {
        	// Exceptions from the HTTP call are logged with their stack trace and not rethrown, so
        	// one failed message does not stop the caller's later sends.
        	logger.error("微信公众号推送出错 >> {} >> e = {}", log, ExceptionUtils.getStackTrace(e));
		}
	}
	
	/**
	 * 获取accessToken，优先读缓存
	 * @param payCompany
	 * @return
	 */
	public String getAccessToken(FbsPayCompany payCompany) {
		// The cache key is the prefix plus getCustomWxAppid(), so pay companies that share an app
		// id also share one cached token.
		String accessToken = (String) valueOpsCache.get(RedisConstant.WX_PUSH_ACCESS_TOKEN_PRIFIX + payCompany.getCustomWxAppid());
		// A blank value or the literal "null" in any case counts as a cache miss and leads to a
		// fresh remote fetch.
		if (StringUtils.isNotBlank(accessToken) && !"null".equalsIgnoreCase(accessToken)) {
			return accessToken;
		}
		
		accessToken = getAccessTokenByGet(payCompany);
		// A failed fetch returns null without caching anything, so the next call tries the remote
		// request again.
		if (StringUtils.isBlank(accessToken)) {
			return null;
		}
		// The token is stored for 119 minutes, just under two hours; after that the next
		// getAccessToken call fetches a new one.
		valueOpsCache.set(RedisConstant.WX_PUSH_ACCESS_TOKEN_PRIFIX + payCompany.getCustomWxAppid(), accessToken, WX_PUSH_ACCESS_TOKEN_TIME_OUT, TimeUnit.MINUTES);
		return accessToken;
	}
	
	/**
	 * 请求远程获取accessToken
	 * @param payCompany
	 * @return
	 */
	public String getAccessTokenByGet(FbsPayCompany payCompany) {
		// Query parameters for the token endpoint: the client_credential grant plus the pay
		// company's custom app id and secret. This is the same app id that keys the cache.
		Map<String, String> param = Maps.newHashMap();
        param.put("grant_type", "client_credential");  
        param.put("appid", payCompany.getCustomWxAppid());
        param.put("secret", payCompany.getCustomWxAppSecret());
        try {
        	String result = httpClientUtil.get("https://api.weixin.qq.com/cgi-bin/token", param);
        	// A blank body is treated as a transport failure and yields null.
        	if (StringUtils.isBlank(result)) {
        		logger.info("获取新的accessToken 错误 >> 远程通信失败 >> pay_company_id = {}, app_id = {}", payCompany.getPayCompanyId(), payCompany.getCustomWxAppid());
        		return null;
			}
        	// The JSON reply is read as a map. A missing access_token means the endpoint sent an
        	// error instead; its errcode and errmsg are logged and null is returned.
        	Map<?, ?> map = JsonUtil.toHashMap(result);
        	if (map.get("access_token") == null) {
        		logger.info("获取新的accessToken 错误 >> 微信返回错误码 >> pay_company_id = {}, errcode = {}, errmsg = {}", payCompany.getPayCompanyId(), map.get("errcode"), map.get("errmsg"));
        		return null;
        	}
        	// The token is cast to String. Any exception during the request or parsing falls into
        	// the catch below and also yields null.
        	return (String) map.get("access_token");
        } catch (Exception e) {
        	logger.info("获取新的accessToken 出异常 >> pay_company_id = {}, ex = {}", payCompany.getPayCompanyId(), ExceptionUtils.getStackTrace(e));
        	return null;
		}
	}

	/**
	 * ******************************************************************************************************************************************************************
	 * 模板消息推送主逻辑
	 * ******************************************************************************************************************************************************************
	 */
	
	/**
	 * 小程序支付推送
	 */
	@Override
	public void sendMessages(FbsDayOrder order) {
		// Collects the recipients of a mini-program payment order. The openid and device id fields
		// start as empty strings and the device types as null, so recipients with no matching
		// record stay blank and are skipped later.
		String payCompanyId = order.getPayCompanyId();
		String agencyId = order.getAgencyId();
		String merchantId = order.getMerchantId();
		String superMerchantId = order.getSuperiorMerchantId();
		String merchantOpenId = "";
		String agencyOpenId = "";
		String superMerchantOpenId = "";
		String merchantDeviceId = "";
		Integer merchantDeviceType = null;
		String superMerchantDeviceId = "";
		Integer superMerchantDeviceType = null;
		// Encrypted pay company id, later used as the oemId query value in fallback click-through
		// urls.
		String aesPcId = EncrypAESUtil.getCredentials(new String[] {payCompanyId});
		try {
			FbsPayCompany payCompany = fbsPayCompanyMapperExt.selectByPrimaryKey(payCompanyId);
			// The push ends without a log line when the pay company lacks a sub app id or app
			// secret, or when its push permission is 0.
			if (StringUtils.isBlank(payCompany.getWxSubAppid()) || StringUtils.isBlank(payCompany.getWxAppSecret())) {
				return ;
			}
			if (payCompany.getMsgPushPermission() == 0) {
				return ;
			}
			// One query returns the candidate push records for the agency, the merchant and the
			// superior merchant; an empty result ends the push with a log line.
			List<IdInfoResult> list = fbsUserMapperExt.getPushIdById(agencyId, merchantId, superMerchantId);
			if (list == null || list.isEmpty()) {
				logger.info("推送结束 >> 无推送信息, orderSn = {}, payCompanyId = {}, agencyId = {}, mchId = {}, superMchId = {}", order.getOrderSn(), payCompanyId, agencyId, merchantId, superMerchantId);
				return ;
			}
			// 循环赋值设备id与custom_openId，一条记录只取openId或设备id之一
			for (IdInfoResult result : list) {
				// A record with a blank merchant id and an openid belongs to the agency. Otherwise
				// an openid is matched to the merchant or the superior merchant, and only records
				// not taken for their openid go on to the device id check. Later matching records
				// overwrite earlier ones. Example: (no merchant, openid o1), (merchant M, openid
				// o2), (superior S, no openid, device d, type 2) give agency o1, merchant o2,
				// superior device d with type 2.
				if (StringUtils.isBlank(result.getMerchantId()) && StringUtils.isNotBlank(result.getCustomOpenid())) {
					agencyOpenId = result.getCustomOpenid();
					continue;
				}
				if (StringUtils.isNotBlank(result.getCustomOpenid())) {
					if (result.getMerchantId().equals(merchantId)) {
						merchantOpenId = result.getCustomOpenid();
						continue;
					}
					if (result.getMerchantId().equals(superMerchantId)) {
						superMerchantOpenId = result.getCustomOpenid();
						continue;
					}
				}
				// A device id is kept only for the merchant or the superior merchant, together
				// with its type, which later picks the iOS or Android push settings.
				if (StringUtils.isNotBlank(result.getDeviceId())) {
					if (result.getMerchantId().equals(merchantId)) {
						merchantDeviceId = result.getDeviceId();
						merchantDeviceType = result.getDeviceType();
					} else if (result.getMerchantId().equals(superMerchantId)) {
						superMerchantDeviceId = result.getDeviceId();
						superMerchantDeviceType = result.getDeviceType();
					}
				}
			}
			// The merchant name is looked up once and reused in every message and log line for
			// this order.
			String merchantName = fbsMerchantMapperExt.getNameByMerchantId(merchantId);
			logger.info("获得状态1的推送信息 >> orderSn = {}, payCompanyId = {}, agencyId = {}, mchId = {}, superMchId = {}, agencyOpenId = {}, merchantOpenId = {}, superMerchantOpenId = {}, merchantDeviceId = {}, merchantDeviceType = {}, superMerchantDeviceId = {}, superMerchantDeviceType = {}",
					order.getOrderSn(), payCompanyId, agencyId, merchantId, superMerchantId, agencyOpenId, merchantOpenId, superMerchantOpenId, merchantDeviceId, merchantDeviceType, superMerchantDeviceId, superMerchantDeviceType);
			// Flattens the order and its resolved recipients into the form sendTheMessages reads;
			// the pay time is taken from the order's verify time.
			OrderBySendMessageInfo dayOrder = new OrderBySendMessageInfo();
			dayOrder.setOrderSn(order.getOrderSn());
			dayOrder.setPayCompanyId(payCompanyId);
			dayOrder.setAgencyId(agencyId);
			dayOrder.setMerchantId(merchantId);
			dayOrder.setSuperMerchantId(superMerchantId);
			dayOrder.setMerchantName(merchantName);
			dayOrder.setMerchantOpenId(merchantOpenId);
			dayOrder.setAgencyOpenId(agencyOpenId);
			dayOrder.setSuperMerchantOpenId(superMerchantOpenId);
			dayOrder.setMerchantDeviceId(merchantDeviceId);
			dayOrder.setMerchantDeviceType(merchantDeviceType);
			dayOrder.setSuperMerchantDeviceId(superMerchantDeviceId);
			dayOrder.setSuperMerchantDeviceType(superMerchantDeviceType);
			dayOrder.setRealMoney(order.getRealMoney());
			dayOrder.setSuperiorMerchantProfitsFee(order.getSuperiorMerchantProfitsFee());
			dayOrder.setAgencyCommissionFee(order.getAgencyCommissionFee());
			dayOrder.setPayTime(order.getVerifyTime());
			dayOrder.setAesPcId(aesPcId);
			// Pay type 1 turns on the app device pushes in sendTheMessages.
			dayOrder.setPayType(1);
			sendTheMessages(dayOrder);
		} catch (Exception e) {
			// Any exception from the lookups above or from sendTheMessages that reaches this point
			// is logged and not rethrown.
			logger.error("订单信息推送 >> 程序出错, ex = {}", ExceptionUtils.getStackTrace(e));
		}
	}

	// APP推送消息 给商户使用
	public void aliPushForMerchant(Integer deviceType, String targetValue, String messagesString, String messagesStringForAndroid) throws ClientException {
		// Thin public entry to allMessages; a ClientException from the push client goes on to the
		// caller.
		allMessages(deviceType, targetValue, messagesString, messagesStringForAndroid);
	}
	
	// appPush通用给商户使用的方法
	private void allMessages(Integer deviceType, String targetValue, String messagesString, String messagesStringForAndroid) throws ClientException {
		// A new profile and client are built from the FbsConstants credentials on every push, and
		// the request targets a single device id as a notice.
		IClientProfile profile = DefaultProfile.getProfile(FbsConstants.ALIPUSH_REGION_ID, FbsConstants.ALIPUSH_ACCESS_KEY_ID, FbsConstants.ALIPUSH_ACCESS_KEY_SECRET);
		DefaultAcsClient client = new DefaultAcsClient(profile);
		PushRequest pushRequest = new PushRequest();
		pushRequest.setAppKey(FbsConstants.ALIPUSH_APP_KEY);
		pushRequest.setTarget("DEVICE");
		pushRequest.setTargetValue(targetValue);
		pushRequest.setPushType("NOTICE");
		// Device type 1 gets the iOS settings and 2 the Android settings. Any other value adds
		// neither, and the request is still sent.
		if (deviceType == 1) {
			pushIosDevice(pushRequest, messagesString);
		} else if (deviceType == 2) {
			pushAndroid(pushRequest, messagesStringForAndroid);
		}
		// Offline storage is requested on the push request, and the response's request id and
		// message id are logged.
		pushRequest.setStoreOffline(true);
		PushResponse pushResponse = client.getAcsResponse(pushRequest);
		logger.info("APP推送信息返回 >> requestId = {}, messageID = {}", pushResponse.getRequestId(), pushResponse.getMessageId());
	}

	/**
	 * iOS设备消息推送，给商户发送发的消息
	 * @param pushRequest
	 * @param messagesString
	 */
	public void pushIosDevice(PushRequest pushRequest, String messagesString) {
		// The title, body and subtitle are fixed, with badge 1, the default sound, mutable content
		// and the APNs environment from FbsConstants. The actual message text travels only in the
		// extension parameters below.
		pushRequest.setTitle("快付小店");
		pushRequest.setBody("快付小店收益提醒");
		pushRequest.setDeviceType("iOS");
		pushRequest.setiOSBadge(1);
		pushRequest.setiOSMusic("default");
		pushRequest.setiOSSubtitle("快付小店收益提醒");
		pushRequest.setiOSMutableContent(true);
		pushRequest.setiOSApnsEnv(FbsConstants.ALIPUSH_APNS_ENV);
		pushRequest.setiOSRemind(true);
		// The extension JSON is {"aps":{"alert":message,"sound":"default","badge":1}}, so the
		// alert carries the multi-line text built in sendTheMessages.
		Map<String, Object> param = Maps.newHashMap();
		Map<String, Object> map = Maps.newHashMap();
		map.put("alert", messagesString);
		map.put("sound", "default");
		map.put("badge", 1);
		param.put("aps", map);
		pushRequest.setiOSExtParameters(JsonUtil.toJsonString(param));
	}
	
	/**
	 * Android设备消息推送 给商户发送的消息
	 * @param pushRequest
	 * @param messagesStringForAndroid
	 */
	public void pushAndroid(PushRequest pushRequest, String messagesStringForAndroid) {
		// Android uses a fixed title and the shorter Android text as the body, shows it in the
		// notification bar with notify type BOTH, and opens the application on tap.
		pushRequest.setTitle("快付小店通知");
		pushRequest.setBody(messagesStringForAndroid);
		pushRequest.setDeviceType("ANDROID");
		pushRequest.setAndroidNotifyType("BOTH");
		pushRequest.setAndroidNotificationBarType(1);
		pushRequest.setAndroidNotificationBarPriority(1);
		pushRequest.setAndroidOpenType("APPLICATION");
		pushRequest.setAndroidMusic("default");
		pushRequest.setAndroidXiaoMiNotifyTitle("快付小店");
	}
	
	/**
	 * Handles union easy-pay orders with the same pay company checks and recipient query as
	 * sendMessages. It collects only openids, takes the pay time from the payed time and sets pay
	 * type 2, so sendTheMessages sends template messages only.
	 */
	public void sendUnionMessages(FbsUnionEasypayOrder order) {
		String payCompanyId = order.getPayCompanyId();
		String agencyId = order.getAgencyId();
		String merchantId = order.getMerchantId();
		String superMerchantId = order.getSuperiorMerchantId();
		String merchantOpenId = "";
		String agencyOpenId = "";
		String superMerchantOpenId = "";
		// Same encrypted pay company id as in sendMessages, used for the oemId in fallback urls.
		String aesPcId = EncrypAESUtil.getCredentials(new String[] {payCompanyId});
		try {
			FbsPayCompany payCompany = fbsPayCompanyMapperExt.selectByPrimaryKey(payCompanyId);
			if (StringUtils.isBlank(payCompany.getWxSubAppid()) || StringUtils.isBlank(payCompany.getWxAppSecret())) {
				return ;
			}
			if (payCompany.getMsgPushPermission() == 0) {
				return ;
			}
			List<IdInfoResult> list = fbsUserMapperExt.getPushIdById(agencyId, merchantId, superMerchantId);
			if (list == null || list.isEmpty()) {
				logger.info("推送结束 >> 无推送信息, orderSn = {}, payCompanyId = {}, agencyId = {}, mchId = {}, superMchId = {}", order.getOrderSn(), payCompanyId, agencyId, merchantId, superMerchantId);
				return ;
			}
			// 循环赋值custom_openId
			for (IdInfoResult result : list) {
				// Unlike sendMessages, records are read only for their openid and device ids are
				// ignored; later matching records still overwrite earlier ones.
				if (StringUtils.isBlank(result.getMerchantId()) && StringUtils.isNotBlank(result.getCustomOpenid())) {
					agencyOpenId = result.getCustomOpenid();
				} else if (StringUtils.isNotBlank(result.getCustomOpenid())) {
					if (result.getMerchantId().equals(merchantId)) {
						merchantOpenId = result.getCustomOpenid();
					} else if (result.getMerchantId().equals(superMerchantId)) {
						superMerchantOpenId = result.getCustomOpenid();
					}
				}
			}
			String merchantName = fbsMerchantMapperExt.getNameByMerchantId(merchantId);
			logger.info("获得银联快捷支付的推送信息 >> orderSn = {}, payCompanyId = {}, agencyId = {}, mchId = {}, superMchId = {}, agencyOpenId = {}, merchantOpenId = {}, superMerchantOpenId = {}, paytime = {}",
					order.getOrderSn(), payCompanyId, agencyId, merchantId, superMerchantId, agencyOpenId, merchantOpenId, superMerchantOpenId, order.getPayedTime());
			OrderBySendMessageInfo dayOrder = new OrderBySendMessageInfo();
			dayOrder.setOrderSn(order.getOrderSn());
			dayOrder.setPayCompanyId(payCompanyId);
			dayOrder.setAgencyId(agencyId);
			dayOrder.setMerchantId(merchantId);
			dayOrder.setSuperMerchantId(superMerchantId);
			dayOrder.setMerchantName(merchantName);
			dayOrder.setMerchantOpenId(merchantOpenId);
			dayOrder.setAgencyOpenId(agencyOpenId);
			dayOrder.setSuperMerchantOpenId(superMerchantOpenId);
			dayOrder.setRealMoney(order.getRealMoney());
			dayOrder.setSuperiorMerchantProfitsFee(order.getSuperiorMerchantProfitsFee());
			dayOrder.setAgencyCommissionFee(order.getAgencyCommissionFee());
			dayOrder.setPayTime(order.getPayedTime());
			dayOrder.setAesPcId(aesPcId);
			// Pay type 2 skips the app push block in sendTheMessages.
			dayOrder.setPayType(2);
			sendTheMessages(dayOrder);
		} catch (Exception e) {
			logger.error("订单信息推送 >> 程序出错, ex = {}", ExceptionUtils.getStackTrace(e));
		}
	}
	
	/**
	 * 消息推送
	 * @param dayOrder 需要推送的订单信息
	 */
	@SuppressWarnings("null")
	public void sendTheMessages(OrderBySendMessageInfo dayOrder) {
		// A null info returns at once. The pay company is loaded again by id so the builders can
		// reach its app credentials through getAccessToken.
		if (dayOrder == null) {
			return ;
		}
		FbsPayCompany payCompany = fbsPayCompanyMapperExt.selectByPrimaryKey(dayOrder.getPayCompanyId());
		// 公众号需要的模板信息
		FbsWxTemplateStyle wxTemplateStyleForReceipt = null;//商户收款
		FbsWxTemplateStyle wxTemplateStyleForCommission = null;//代理商佣金
		FbsWxTemplateStyle wxTemplateStyleForShare = null;//上级分润
		try {
			// 判断openId有值
			if (StringUtils.isNotBlank(dayOrder.getAgencyOpenId()) || StringUtils.isNotBlank(dayOrder.getMerchantOpenId()) || StringUtils.isNotBlank(dayOrder.getSuperMerchantOpenId())) {
				// 获取模板信息与跳转模板的链接
				FbsPayCompanyWxTemplate receiptTemplate = payCompanyWxTemplateMapperExt.getWxTemplate(dayOrder.getPayCompanyId(), TemplateType.RECEIPT_PUSH.value());
				// Templates are fetched only when at least one openid is set. The receipt template
				// is for the merchant, and the commission template serves the agency commission
				// and both distribution share messages.
				FbsPayCompanyWxTemplate commissionTemplate = payCompanyWxTemplateMapperExt.getWxTemplate(dayOrder.getPayCompanyId(), TemplateType.COMMISSION_PUSH.value());
				// 商户OpenId不为空，并且开启推送收款功能
				if (StringUtils.isNotBlank(dayOrder.getMerchantOpenId()) && receiptTemplate != null && receiptTemplate.getStatus() == 1 && StringUtils.isNotBlank(receiptTemplate.getTemplateId())) {
					// Each message needs its template present, with status 1 and a non-blank
					// template id. A style id selects a stored style. If there is no style id or
					// no matching style, a fallback links to the redirect route with the encrypted
					// oemId and type=2 and uses the default receipt text.
					if (receiptTemplate.getStyleId() != null) {
						wxTemplateStyleForReceipt = wxTemplateStyleMapperExt.selectByPrimaryKey(receiptTemplate.getStyleId());
					}
					if (wxTemplateStyleForReceipt == null) {
						wxTemplateStyleForReceipt = new FbsWxTemplateStyle();
						wxTemplateStyleForReceipt.setPushUrl(FbsConstants.REDIRECT_ROUTE_URL + "?oemId=" + dayOrder.getAesPcId() + "&type=2");
						wxTemplateStyleForReceipt.setPushContent(FbsConstants.RECEIVABLES_MESSAGE);
					}
					logger.info("sendReceivablesOfSuccessMessage >> start 商户收款 >> openId={}, name={}", dayOrder.getMerchantOpenId(), dayOrder.getMerchantName());
					// 给商户推送收款提醒
					sendReceivablesOfSuccessMessage(payCompany, receiptTemplate.getTemplateId(), dayOrder.getMerchantOpenId(),
							dayOrder.getRealMoney(), dayOrder.getPayTime(), wxTemplateStyleForReceipt, dayOrder.getMerchantName());
				}
				// 代理商openId不为空，并且佣金大于0并且商户有佣金，代理商推送佣金到账
				if (StringUtils.isNotBlank(dayOrder.getAgencyOpenId()) && dayOrder.getAgencyCommissionFee().compareTo(BigDecimal.ZERO) > 0 && commissionTemplate != null && commissionTemplate.getStatus() == 1 && StringUtils.isNotBlank(commissionTemplate.getTemplateId())) {
					// The commission goes to the agency only when the fee is above zero; its
					// fallback style uses type=3 in the redirect url.
					if (commissionTemplate.getStyleId() != null) {
						wxTemplateStyleForCommission = wxTemplateStyleMapperExt.selectByPrimaryKey(commissionTemplate.getStyleId());
					}
					if (wxTemplateStyleForCommission == null) {
						wxTemplateStyleForCommission = new FbsWxTemplateStyle();
						wxTemplateStyleForCommission.setPushUrl(FbsConstants.REDIRECT_ROUTE_URL + "?oemId=" + dayOrder.getAesPcId() + "&type=3");
						wxTemplateStyleForCommission.setPushContent(FbsConstants.COMMISSION_MESSAGE);
					}
					logger.info("sendCommissionOfSuccessMessage >> start 代理商佣金 >> openId={}, name={}", dayOrder.getAgencyOpenId(), dayOrder.getMerchantName());
					sendCommissionOfSuccessMessage(payCompany, commissionTemplate.getTemplateId(),
							dayOrder.getAgencyOpenId(), dayOrder.getAgencyCommissionFee(), dayOrder.getPayTime(), wxTemplateStyleForCommission);
				}
				// 上级商户openId不为空，并且分润大于0，上级商户推送分润信息
				if (StringUtils.isNotBlank(dayOrder.getSuperMerchantOpenId()) && dayOrder.getSuperiorMerchantProfitsFee().compareTo(BigDecimal.ZERO) > 0 && commissionTemplate != null && commissionTemplate.getStatus() == 1 && StringUtils.isNotBlank(commissionTemplate.getTemplateId())) {
					// The superior merchant's share never reads a stored style. It always builds a
					// type=2 url with the share text and reuses the commission template id.
					wxTemplateStyleForShare = new FbsWxTemplateStyle();
					wxTemplateStyleForShare.setPushUrl(FbsConstants.REDIRECT_ROUTE_URL + "?oemId=" + dayOrder.getAesPcId() + "&type=2");
					wxTemplateStyleForShare.setPushContent(FbsConstants.SHAREMONEY_MESSAGE);
					logger.info("sendShareOfSuccessMessage >> start 上级商户分润 >> openId={}, name={}", dayOrder.getSuperMerchantOpenId(), dayOrder.getMerchantName());
					sendShareOfSuccessMessage(payCompany, commissionTemplate.getTemplateId(),
							dayOrder.getSuperMerchantOpenId(), dayOrder.getSuperiorMerchantProfitsFee(), dayOrder.getPayTime(), wxTemplateStyleForShare);
				}
				//  代理商openId不为空，分润大于0 商户没有上级商户的分润应该给代理商 提醒
				if (StringUtils.isBlank(dayOrder.getSuperMerchantId()) && StringUtils.isNotBlank(dayOrder.getAgencyOpenId()) && dayOrder.getSuperiorMerchantProfitsFee().compareTo(BigDecimal.ZERO) > 0 && commissionTemplate != null && commissionTemplate.getStatus() == 1 && StringUtils.isNotBlank(commissionTemplate.getTemplateId())) {
					// When the order has no superior merchant id, a positive share goes to the
					// agency instead, with a type=3 url.
					wxTemplateStyleForShare = new FbsWxTemplateStyle();
					wxTemplateStyleForShare.setPushUrl(FbsConstants.REDIRECT_ROUTE_URL + "?oemId=" + dayOrder.getAesPcId() + "&type=3");
					wxTemplateStyleForShare.setPushContent(FbsConstants.SHAREMONEY_MESSAGE);
					logger.info("sendShareOfSuccessForAgencyMessage >> start 没有上级商户，但是有分润 要给代理商 >> openId={}, name={}", dayOrder.getAgencyOpenId(), dayOrder.getMerchantName());
					sendShareOfSuccessForAgencyMessage(payCompany, commissionTemplate.getTemplateId(),
							dayOrder.getAgencyOpenId(), dayOrder.getSuperiorMerchantProfitsFee(), dayOrder.getPayTime(), wxTemplateStyleForShare);
				}
			}
			// APP推送的内容
			if (dayOrder.getPayType() == 1) {
				// 给商户发送推送信息
				if (StringUtils.isNotBlank(dayOrder.getMerchantDeviceId()) && dayOrder.getMerchantDeviceType() != null) {
					// Needs both a device id and a device type. The iOS text has a heading,
					// merchant name, amount and time on separate lines, while the Android text
					// holds only amount and time. The time shown is the current time, not the
					// order's pay time.
					StringBuffer sb = new StringBuffer();
					sb.append("您有一笔新的收款信息\n").append("商户名: " + dayOrder.getMerchantName() + "\n").append("金额: " + dayOrder.getRealMoney().stripTrailingZeros().toPlainString() + "元\n").append("时间: " + DateUtil.getNowDateTimeFormat());
					StringBuffer sbForAndroid = new StringBuffer();
					sbForAndroid.append("金额: " + dayOrder.getRealMoney().stripTrailingZeros().toPlainString() + "元").append("时间: " + DateUtil.getNowDateTimeFormat());
					logger.info("aliPushForMerchant >> start PP商户推送信息 >> deviceId={}, name={}", dayOrder.getMerchantDeviceId(), dayOrder.getMerchantName());
					aliPushForMerchant(dayOrder.getMerchantDeviceType(), dayOrder.getMerchantDeviceId(), sb.toString(), sbForAndroid.toString());
				}
				// 给上级商户推送分润信息
				if (StringUtils.isNotBlank(dayOrder.getSuperMerchantDeviceId()) && dayOrder.getSuperMerchantDeviceType() != null) {
					// A ClientException from the merchant's push jumps to the catch below, so the
					// superior merchant's push is then skipped.
					StringBuffer sb = new StringBuffer();
					sb.append("您有一笔新的分销奖励信息\n").append("金额: " + dayOrder.getSuperiorMerchantProfitsFee().stripTrailingZeros().toPlainString() + "元\n").append("时间: " + DateUtil.getNowDateTimeFormat());
					StringBuffer sbForAndroid = new StringBuffer();
					sbForAndroid.append("金额: " + dayOrder.getSuperiorMerchantProfitsFee().stripTrailingZeros().toPlainString() + "元").append("时间: " + DateUtil.getNowDateTimeFormat());
					logger.info("aliPushForMerchant >> start APP上级商户分润推送信息 >> deviceId={}, name={}", dayOrder.getSuperMerchantDeviceId(), dayOrder.getMerchantName());
					aliPushForMerchant(dayOrder.getSuperMerchantDeviceType(), dayOrder.getSuperMerchantDeviceId(), sb.toString(), sbForAndroid.toString());
				}
			}
		} catch (Exception e) {
			// The template sends catch their own errors; this catch covers app push failures and
			// other runtime errors in this method, logging them without rethrowing.
			logger.error("订单信息推送 >> 程序出错, ex = {}", ExceptionUtils.getStackTrace(e));
		}
	}

}
