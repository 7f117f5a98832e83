/*
 * Stand-in for the merchant and pay methods of the UnionPay liquidation platform (PCL) gateway (see
 * PclGateway): merchant create and card binding, QR pay, store codes and card-code (scan) pay. Not the
 * real platform: merchants live in the gateway's memory, payments are only answered.
 */
package com.valratix.fubei.stubs.shophosts;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Methods after "valratix.paycompany.liquidation.", each with an acquirer_id: merchant.unionpay.create
 * (out_merchant_id, merchant_name, telephone, manager, manager_id_card, manager_id_card_img, store_img;
 * once per out_merchant_id) gives merchant_id; merchant.bindcard binds a Luhn-valid bank_card_no to it.
 * pay.unionpay.qrcode (store_id of a created merchant, out_trade_no, total_amount, province_code,
 * city_code) gives qrcode_url; pay.unionpay.static.qrcode (store_id, province_code, city_code) gives
 * static_qrcode_id, qrcode_url and valid_day 30; pay.unionpay.scan (store_id, out_trade_no, a 19-digit
 * UnionPay payment code "62..." as auth_code, total_amount) answers pay_status PAY_SUCCESS and trade_no.
 */
public final class PclGatewayPay {

    private PclGatewayPay() {
    }

    public static void install(LpGateway pcl) {
        pcl.on("merchant.unionpay.create", (app, c, f) -> {
            acquirer(f);
            LpGateway.require(c, "out_merchant_id", "merchant_name", "telephone", "manager", "manager_id_card",
                    "manager_id_card_img", "store_img");
            for (JSONObject m : pcl.subMerchants.values()) {
                if (app.equals(m.getString("app_id")) && c.getString("out_merchant_id").equals(m.getString("out_merchant_id"))) {
                    throw new LpGateway.Refusal("MERCHANT_EXISTS", "商户已入驻");
                }
            }
            String id = "UP" + pcl.serial.incrementAndGet();
            JSONObject m = new JSONObject(c);
            m.put("app_id", app);
            pcl.subMerchants.put(id, m);
            return answer("merchant_id", id);
        });
        pcl.on("merchant.bindcard", (app, c, f) -> {
            acquirer(f);
            LpGateway.require(c, "merchant_id", "bank_card_no");
            JSONObject m = pcl.subMerchant(app, c.getString("merchant_id"));
            if (!LpGateway.luhn(c.getString("bank_card_no"))) {
                throw new LpGateway.Refusal("INVALID_CARD", "银行卡号不正确");
            }
            m.put("bank_card_no", c.getString("bank_card_no"));
            return new HashMap<>();
        });
        pcl.on("pay.unionpay.qrcode", (app, c, f) -> {
            String no = pay(pcl, app, c, f, "out_trade_no");
            return answer("qrcode_url", "https://qr.95516.com/00010000/" + no);
        });
        pcl.on("pay.unionpay.static.qrcode", (app, c, f) -> {
            acquirer(f);
            LpGateway.require(c, "store_id", "province_code", "city_code");
            pcl.subMerchant(app, c.getString("store_id"));
            String id = "SQ" + pcl.serial.incrementAndGet();
            Map<String, Object> out = answer("static_qrcode_id", id);
            out.put("qrcode_url", "https://qr.95516.com/00010001/" + id);
            out.put("valid_day", "30");
            return out;
        });
        pcl.on("pay.unionpay.scan", (app, c, f) -> {
            String authCode = c.getString("auth_code");
            if (authCode == null || !authCode.matches("62\\d{17}")) {
                throw new LpGateway.Refusal("INVALID_AUTH_CODE", "付款码无效");
            }
            Map<String, Object> out = answer("trade_no", pay(pcl, app, c, f, "out_trade_no", "auth_code"));
            out.put("pay_status", "PAY_SUCCESS");
            return out;
        });
    }

    /** checks a payment request of a created merchant; its platform trade number */
    private static String pay(LpGateway pcl, String app, JSONObject c, Map<String, String> f, String... required)
            throws LpGateway.Refusal {
        acquirer(f);
        LpGateway.require(c, "store_id", "total_amount", "province_code", "city_code");
        LpGateway.require(c, required);
        pcl.subMerchant(app, c.getString("store_id"));
        BigDecimal amount;
        try {
            amount = c.getBigDecimal("total_amount");
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new LpGateway.Refusal("INVALID_AMOUNT", "金额不正确");
        }
        return "UT" + pcl.serial.incrementAndGet();
    }

    private static void acquirer(Map<String, String> form) throws LpGateway.Refusal {
        if (form.get("acquirer_id") == null || form.get("acquirer_id").isEmpty()) {
            throw new LpGateway.Refusal("MISSING_PARAMETER", "缺少参数 acquirer_id");
        }
    }

    private static Map<String, Object> answer(String key, Object value) {
        Map<String, Object> out = new HashMap<>();
        out.put(key, value);
        return out;
    }
}
