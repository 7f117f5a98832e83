/*
 * Stand-in for the Bohai bank payout front (渤海代付前置) the shop's BohaiDfUtilService posts to
 * (BOHAI_FRONT_URL + /df/pay, /df/query). Not the real front: it keeps the payouts in memory.
 */
package com.valratix.fubei.stubs.shophosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Form POSTs signed with md5 of the sorted {@code key=value&...&key=<secret>} (sign left out). A pay
 * with a bad sign, no thirdLogNo, an amount not above 0 or a repeated thirdLogNo is answered rspCode
 * "1"; otherwise the payout is made: "0" with a serialNo when the card number passes the Luhn check,
 * "1" (收款账号不存在) when not. A query by thirdLogNo answers the stored outcome, "1" for an unknown one.
 * Answers are JSON {rspCode, rspMsg, serialNo}.
 */
public class BohaiFront implements HttpHandler {

    private final String secret;
    private final Map<String, Map<String, String>> payouts = new HashMap<>();
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis() % 100000000L);

    public BohaiFront(String secret) {
        this.secret = secret;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new TreeMap<>();
        for (String pair : ShopHosts.body(ex).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Map<String, String> out = answer(ex.getRequestURI().getPath(), form);
        ShopHosts.reply(ex, 200, "application/json", "{\"rspCode\":\"" + out.get("rspCode") + "\",\"rspMsg\":\""
                + out.get("rspMsg") + "\",\"serialNo\":\"" + out.getOrDefault("serialNo", "") + "\"}");
    }

    private synchronized Map<String, String> answer(String path, Map<String, String> form) {
        String sign = form.remove("sign");
        StringBuilder text = new StringBuilder();
        form.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        if (sign == null || !sign.equals(md5(text + "key=" + secret))) {
            return outcome("1", "签名错误", null);
        }
        String thirdLogNo = form.get("thirdLogNo");
        if (path.endsWith("/df/query")) {
            Map<String, String> payout = payouts.get(thirdLogNo);
            return payout != null ? payout : outcome("1", "交易不存在", null);
        }
        if (thirdLogNo == null || thirdLogNo.isEmpty() || payouts.containsKey(thirdLogNo)) {
            return outcome("1", "流水号为空或重复", null);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return outcome("1", "金额格式错误", null);
        }
        if (amount.signum() <= 0) {
            return outcome("1", "金额必须大于0", null);
        }
        Map<String, String> payout = YqFront.luhn(form.get("bankCardNo"))
                ? outcome("0", "代付成功", "BH" + serial.incrementAndGet())
                : outcome("1", "收款账号不存在", "BH" + serial.incrementAndGet());
        payouts.put(thirdLogNo, payout);
        return payout;
    }

    private static Map<String, String> outcome(String code, String msg, String serialNo) {
        Map<String, String> out = new HashMap<>();
        out.put("rspCode", code);
        out.put("rspMsg", msg);
        if (serialNo != null) {
            out.put("serialNo", serialNo);
        }
        return out;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
