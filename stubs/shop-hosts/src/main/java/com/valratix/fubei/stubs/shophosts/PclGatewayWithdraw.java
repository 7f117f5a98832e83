/*
 * Stand-in for the withdraw methods of the UnionPay liquidation platform (PCL) gateway (see PclGateway):
 * a merchant's T1 withdrawal to its bound card and the query of its result. Not the real platform: the
 * withdrawals live in the gateway's memory.
 */
package com.valratix.fubei.stubs.shophosts;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Methods after "valratix.paycompany.liquidation.", each with an acquirer_id: merchant.withdraw
 * (merchant_id of a created merchant with a bound card, out_withdraw_trade_no once per app, withdraw_money
 * above 0) pays the money to the bound card at once, less the platform's fees (withdraw_cost_fee 0.50 a
 * withdrawal, service_withdraw_fee 0.1% of the money), and gives bank_card_no, withdraw_trade_no and
 * both fees; merchant.withdraw.query (withdraw_trade_no) gives withdraw_status "1" (paid) and finish_time
 * (epoch ms), error -1000 for a withdrawal the app never made.
 */
public final class PclGatewayWithdraw {

    private static final BigDecimal COST_FEE = new BigDecimal("0.50");
    private static final BigDecimal SERVICE_RATE = new BigDecimal("0.001");

    private PclGatewayWithdraw() {
    }

    public static void install(LpGateway pcl) {
        Map<String, Map<String, Object>> withdrawals = new ConcurrentHashMap<>();
        pcl.on("merchant.withdraw", (app, c, f) -> {
            acquirer(f);
            LpGateway.require(c, "merchant_id", "out_withdraw_trade_no", "withdraw_money");
            JSONObject m = pcl.subMerchant(app, c.getString("merchant_id"));
            if (m.getString("bank_card_no") == null) {
                throw new LpGateway.Refusal("CARD_NOT_BOUND", "商户未绑卡");
            }
            BigDecimal money;
            try {
                money = c.getBigDecimal("withdraw_money");
            } catch (RuntimeException e) {
                money = BigDecimal.ZERO;
            }
            if (money.signum() <= 0) {
                throw new LpGateway.Refusal("INVALID_AMOUNT", "提现金额不正确");
            }
            for (Map<String, Object> w : withdrawals.values()) {
                if (app.equals(w.get("app_id")) && c.getString("out_withdraw_trade_no").equals(w.get("out_withdraw_trade_no"))) {
                    throw new LpGateway.Refusal("DUPLICATE_OUT_TRADE_NO", "外部提现单号重复");
                }
            }
            String no = "UW" + pcl.serial.incrementAndGet();
            Map<String, Object> w = new HashMap<>();
            w.put("app_id", app);
            w.put("out_withdraw_trade_no", c.getString("out_withdraw_trade_no"));
            w.put("finish_time", String.valueOf(System.currentTimeMillis()));
            withdrawals.put(no, w);
            Map<String, Object> out = new HashMap<>();
            out.put("bank_card_no", m.getString("bank_card_no"));
            out.put("withdraw_trade_no", no);
            out.put("withdraw_cost_fee", COST_FEE.toPlainString());
            out.put("service_withdraw_fee", money.multiply(SERVICE_RATE).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            return out;
        });
        pcl.on("merchant.withdraw.query", (app, c, f) -> {
            acquirer(f);
            LpGateway.require(c, "withdraw_trade_no");
            Map<String, Object> w = withdrawals.get(c.getString("withdraw_trade_no"));
            if (w == null || !app.equals(w.get("app_id"))) {
                throw new LpGateway.Refusal("-1000", "提现记录不存在");
            }
            Map<String, Object> out = new HashMap<>();
            out.put("withdraw_trade_no", c.getString("withdraw_trade_no"));
            out.put("withdraw_status", "1");
            out.put("finish_time", w.get("finish_time"));
            return out;
        });
    }

    private static void acquirer(Map<String, String> form) throws LpGateway.Refusal {
        if (form.get("acquirer_id") == null || form.get("acquirer_id").isEmpty()) {
            throw new LpGateway.Refusal("MISSING_PARAMETER", "缺少参数 acquirer_id");
        }
    }
}
