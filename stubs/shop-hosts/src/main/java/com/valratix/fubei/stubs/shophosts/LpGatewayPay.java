/*
 * Stand-in for the pay methods of the liquidation platform (LP) gateway (see LpGateway): WeChat
 * official-account pay, JD and Bestpay H5 pay, WeChat and Alipay QR codes, and the trade query. Not the
 * real platform: the trades are kept in memory and are paid through pay().
 */
package com.valratix.fubei.stubs.shophosts;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Methods after "valratix.liquidation.": wxpay.mppay (sub_merchant_id, out_trade_no, total_amount,
 * openid) gives prepay_id and trade_no; jdpay.h5pay and bestpay.h5pay (sub_merchant_id, out_trade_no,
 * total_amount) give trade_no, JD also a prepay_id; submerchant.alipay.trade.precreate (out_trade_no,
 * total_amount, subject, sub_merchant.merchant_id) gives qrCode and outTradeNo; wx.trade.precreate
 * (store_id, sub_mch_id, out_trade_no, total_fee) gives qr_code; alipay.trade.query (out_trade_no)
 * gives trade_no with trade_status/send_pay_date (Alipay trade) or trade_state/time_end (WeChat).
 * An amount must be above 0 and an out_trade_no is taken once per app.
 */
public final class LpGatewayPay {

    /** app_id/out_trade_no -> channel, amount, trade_no, paid time */
    private static final Map<String, Map<String, Object>> TRADES = new ConcurrentHashMap<>();

    private LpGatewayPay() {
    }

    public static void install(LpGateway lp) {
        lp.on("wxpay.mppay", (app, c, f) -> trade(lp, app, c, "WX", "total_amount", "sub_merchant_id", "openid"));
        lp.on("jdpay.h5pay", (app, c, f) -> trade(lp, app, c, "JD", "total_amount", "sub_merchant_id"));
        lp.on("bestpay.h5pay", (app, c, f) -> trade(lp, app, c, "BESTPAY", "total_amount", "sub_merchant_id"));
        lp.on("submerchant.alipay.trade.precreate", (app, c, f) -> {
            JSONObject sub = c.getJSONObject("sub_merchant");
            if (sub == null || sub.getString("merchant_id") == null || sub.getString("merchant_id").isEmpty()) {
                throw new LpGateway.Refusal("MISSING_PARAMETER", "缺少参数 sub_merchant.merchant_id");
            }
            Map<String, Object> out = trade(lp, app, c, "ALIPAY", "total_amount", "subject");
            out.put("qrCode", "https://qr.alipay.com/" + out.get("trade_no"));
            out.put("outTradeNo", c.getString("out_trade_no"));
            return out;
        });
        lp.on("wx.trade.precreate", (app, c, f) -> {
            Map<String, Object> out = trade(lp, app, c, "WX", "total_fee", "store_id", "sub_mch_id");
            out.put("qr_code", "weixin://wxpay/bizpayurl?pr=" + out.get("trade_no"));
            return out;
        });
        lp.on("alipay.trade.query", (app, c, f) -> query(app, c));
    }

    /** the payer pays the trade of that out_trade_no; false when none waits */
    public static boolean pay(String outTradeNo) {
        for (Map.Entry<String, Map<String, Object>> e : TRADES.entrySet()) {
            if (e.getKey().endsWith("/" + outTradeNo) && e.getValue().putIfAbsent("paid", new Date()) == null) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> trade(LpGateway lp, String app, JSONObject c, String channel, String amountName,
                                             String... required) throws LpGateway.Refusal {
        LpGateway.require(c, "out_trade_no", amountName);
        LpGateway.require(c, required);
        BigDecimal amount;
        try {
            amount = c.getBigDecimal(amountName);
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new LpGateway.Refusal("INVALID_AMOUNT", "金额不正确");
        }
        Map<String, Object> trade = new HashMap<>();
        trade.put("channel", channel);
        trade.put("amount", amount);
        trade.put("trade_no", new SimpleDateFormat("yyyyMMdd").format(new Date()) + lp.serial.incrementAndGet());
        if (TRADES.putIfAbsent(app + "/" + c.getString("out_trade_no"), trade) != null) {
            throw new LpGateway.Refusal("DUPLICATE_OUT_TRADE_NO", "订单号重复");
        }
        Map<String, Object> out = new HashMap<>();
        out.put("trade_no", trade.get("trade_no"));
        if (!"BESTPAY".equals(channel)) {
            out.put("prepay_id", channel.toLowerCase() + trade.get("trade_no"));
        }
        return out;
    }

    private static Map<String, Object> query(String app, JSONObject c) throws LpGateway.Refusal {
        LpGateway.require(c, "out_trade_no");
        Map<String, Object> trade = TRADES.get(app + "/" + c.getString("out_trade_no"));
        if (trade == null) {
            throw new LpGateway.Refusal("TRADE_NOT_EXIST", "交易不存在");
        }
        Date paid = (Date) trade.get("paid");
        Map<String, Object> out = new HashMap<>();
        out.put("trade_no", trade.get("trade_no"));
        out.put("total_amount", trade.get("amount"));
        if ("ALIPAY".equals(trade.get("channel"))) {
            out.put("trade_status", paid == null ? "WAIT_BUYER_PAY" : "TRADE_SUCCESS");
            out.put("send_pay_date", paid == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(paid));
        } else {
            out.put("trade_state", paid == null ? "NOTPAY" : "SUCCESS");
            out.put("time_end", paid == null ? null : new SimpleDateFormat("yyyyMMddHHmmss").format(paid));
        }
        return out;
    }
}
