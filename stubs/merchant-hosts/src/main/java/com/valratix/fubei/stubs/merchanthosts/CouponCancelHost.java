/*
 * Stand-in for the remote group-buy coupon-cancel service that CouponService posts to
 * (FubeiConstant.COUPON_CANCEL_URL). Not the real service.
 */
package com.valratix.fubei.stubs.merchanthosts;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Form POST of type, userName, password and code; replies {result, msg, time}: UTF-8 JSON sent as
 * text/html without a charset, which the caller reads as ISO-8859-1 and decodes again. A code of
 * digits is cancelled once; the time is now, without seconds for type 2.
 */
public class CouponCancelHost implements HttpHandler {

	private final Set<String> cancelled = new HashSet<String>();

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> form = MerchantHosts.form(MerchantHosts.body(ex));
		String code = form.get("code");
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("result", false);
		if (MerchantHosts.blank(form.get("userName")) || MerchantHosts.blank(form.get("password"))) {
			reply.put("msg", "团购账号或密码错误");
		} else if (code == null || !code.matches("\\d{6,}")) {
			reply.put("msg", "券码不存在");
		} else if (!add(code)) {
			reply.put("msg", "券码已被使用");
		} else {
			reply.put("result", true);
			reply.put("msg", "核销成功");
			String pattern = "2".equals(form.get("type")) ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss";
			reply.put("time", new SimpleDateFormat(pattern).format(new Date()));
		}
		MerchantHosts.reply(ex, 200, "text/html", new Gson().toJson(reply));
	}

	private synchronized boolean add(String code) {
		return cancelled.add(code);
	}
}
