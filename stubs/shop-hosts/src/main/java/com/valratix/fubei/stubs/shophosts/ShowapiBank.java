/*
 * Stand-in for the showapi bank-card three-element check (https://ali-bankcard4.showapi.com/bank3) that
 * ApiAliPayService.bank3 calls. Not the real service: no bank is asked, the three elements are checked
 * for form only.
 */
package com.valratix.fubei.stubs.shophosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /bank3 with acct_name, acct_pan (card), cert_id (ID number), cert_type "01" and the header
 * {@code Authorization: APPCODE <code>}. Answers {@code {"showapi_res_code":0,"showapi_res_body":{"code":..,"msg":..}}}:
 * code 0 when the name is given, the card passes the Luhn check and the ID number its check digit,
 * else code 1 with what failed. No APPCODE gives HTTP 401.
 */
public class ShowapiBank implements HttpHandler {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.matches("APPCODE \\S+")) {
            ShopHosts.reply(ex, 401, "text/plain", "Invalid AppCode");
            return;
        }
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String msg;
        if (q.getOrDefault("acct_name", "").trim().isEmpty()) {
            msg = "姓名不能为空";
        } else if (!"01".equals(q.get("cert_type")) || !idNumber(q.get("cert_id"))) {
            msg = "身份证号码不正确";
        } else if (!LpGateway.luhn(q.get("acct_pan"))) {
            msg = "银行卡号不正确";
        } else {
            msg = null;
        }
        ShopHosts.reply(ex, 200, "application/json", "{\"showapi_res_code\":0,\"showapi_res_error\":\"\",\"showapi_res_body\":{\"code\":"
                + (msg == null ? 0 : 1) + ",\"msg\":\"" + (msg == null ? "认证通过" : msg) + "\",\"ret_code\":0}}");
    }

    static boolean idNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
