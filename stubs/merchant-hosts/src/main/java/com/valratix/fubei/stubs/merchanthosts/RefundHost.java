/*
 * Stand-in for the PHP refund endpoint that RefundService calls through SignUtils (REFUND_URL).
 * Not the real endpoint.
 */
package com.valratix.fubei.stubs.merchanthosts;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * GET with username, password, order_sn and sign = MD5 of the other parameters sorted by name,
 * "k=v&...&key=signKey". Replies {"status":1} when the sign matches, the three are given and the
 * order was not refunded before; otherwise {"status":0,"msg":...}.
 */
public class RefundHost implements HttpHandler {

	private final String signKey;
	private final Set<String> refunded = new HashSet<String>();

	public RefundHost(String signKey) {
		this.signKey = signKey;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		TreeMap<String, String> params = new TreeMap<String, String>(MerchantHosts.form(ex.getRequestURI().getRawQuery()));
		String sign = params.remove("sign");
		StringBuilder plain = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		plain.append("key=").append(signKey);
		String msg = null;
		if (sign == null || !sign.equals(md5(plain.toString()))) {
			msg = "sign error";
		} else if (MerchantHosts.blank(params.get("username")) || MerchantHosts.blank(params.get("password")) || MerchantHosts.blank(params.get("order_sn"))) {
			msg = "missing parameter";
		} else if (!add(params.get("order_sn"))) {
			msg = "order already refunded";
		}
		MerchantHosts.reply(ex, 200, "application/json; charset=utf-8", msg == null ? "{\"status\":1}" : "{\"status\":0,\"msg\":\"" + msg + "\"}");
	}

	private synchronized boolean add(String orderSn) {
		return refunded.add(orderSn);
	}

	private static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
