/*
 * Stand-in for the UnionPay liquidation platform (PCL) gateway that UnionPlatformService posts to
 * (FbsConstants.PCL_GATEWAY_URL). Not the real platform: it keeps the store-code payments in memory.
 */
package com.valratix.fubei.stubs.shophosts;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The LP gateway's form, signing and replies ({@link LpGateway}), for the methods after the prefix
 * "valratix.paycompany.liquidation.", each with an acquirer_id (the pay company's PCL company id).
 * POST /pay (form static_qrcode_id, money) is a payer paying a store code: it answers the voucher
 * number of the payment. order.static.query (voucher_num) answers that payment's pay_status
 * (PAY_SUCCESS), and error -103 for a voucher it does not know (left to a manual check).
 */
public class PclGateway extends LpGateway {

    /** voucher_num -> static_qrcode_id, order_money, pay_status, pay_time */
    protected final Map<String, Map<String, Object>> storeCodePayments = new ConcurrentHashMap<>();

    public PclGateway() throws GeneralSecurityException {
        super("valratix.paycompany.liquidation.");
        on("order.static.query", (app, c, form) -> staticQuery(c, form));
        PclGatewayPay.install(this);
        PclGatewayWithdraw.install(this);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().endsWith("/pay")) {
            super.handle(ex);
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : ShopHosts.body(ex).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        BigDecimal money;
        try {
            money = new BigDecimal(form.getOrDefault("money", ""));
        } catch (NumberFormatException e) {
            money = BigDecimal.ZERO;
        }
        String code = form.get("static_qrcode_id");
        if (code == null || code.isEmpty() || money.signum() <= 0) {
            ShopHosts.reply(ex, 400, "text/plain", "static_qrcode_id and a positive money are needed");
            return;
        }
        Date now = new Date();
        String voucher = new SimpleDateFormat("MMddHHmmss").format(now) + serial.incrementAndGet();
        Map<String, Object> payment = new HashMap<>();
        payment.put("static_qrcode_id", code);
        payment.put("order_money", money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        payment.put("pay_status", "PAY_SUCCESS");
        payment.put("pay_time", now.getTime());
        storeCodePayments.put(voucher, payment);
        ShopHosts.reply(ex, 200, "text/plain", voucher);
    }

    private Map<String, Object> staticQuery(JSONObject c, Map<String, String> form) throws Refusal {
        if (form.get("acquirer_id") == null || form.get("acquirer_id").isEmpty()) {
            throw new Refusal("MISSING_PARAMETER", "缺少参数 acquirer_id");
        }
        require(c, "voucher_num");
        Map<String, Object> payment = storeCodePayments.get(c.getString("voucher_num"));
        if (payment == null) {
            throw new Refusal("-103", "未查到该凭证号的订单, 请人工核实");
        }
        Map<String, Object> out = new HashMap<>(payment);
        out.put("voucher_num", c.getString("voucher_num"));
        return out;
    }
}
