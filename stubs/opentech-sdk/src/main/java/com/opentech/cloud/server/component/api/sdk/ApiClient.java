/*
 * Stand-in for the opentech cloud API SDK's ApiClient (vendor jar, served by no registry). Instead of
 * calling the gateway it keeps the easypay trades in memory (shared by all clients) and answers
 * com.opentech.cloud.easypay.trade.create / .trade.query (version 0.0.1) from them:
 * - create checks the merchant and order numbers, the amount (fen) and settle fee, the pay type, the
 *   payer's card (Luhn), CVN2 (3 digits), expiry (MMYY, not past), phone (11 digits) and ID number
 *   (15 or 18 characters), and the receiver's card (Luhn); a repeated outTradeNo is refused. A new
 *   trade is WAITING_PAY with a tradeNo and a paymentInfo page URL.
 * - query answers status, tradeNo and payedTime (epoch ms, 13 digits) once paid; a trade left unpaid
 *   for 30 minutes is TRADE_CLOSED.
 * - pay() is the payer completing the payment page of a waiting trade.
 */
package com.opentech.cloud.server.component.api.sdk;

import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiClient {

    private static final long CLOSE_AFTER_MILLIS = 30 * 60 * 1000L;
    private static final Map<String, Map<String, Object>> TRADES = new HashMap<>();

    private final String url;
    private final String certNo;

    ApiClient(String url, String certNo) {
        this.url = url;
        this.certNo = certNo;
    }

    public ApiResponse invoke(ApiRequest request) {
        if (!"0.0.1".equals(request.getVersion())) {
            return error("VERSION_NOT_SUPPORTED", "version " + request.getVersion() + " is not supported");
        }
        Map<String, Object> p = request.getParameters();
        synchronized (TRADES) {
            switch (String.valueOf(request.getMethod())) {
                case "com.opentech.cloud.easypay.trade.create":
                    return create(p);
                case "com.opentech.cloud.easypay.trade.query":
                    return query(p);
                default:
                    return error("METHOD_NOT_FOUND", "unknown method " + request.getMethod());
            }
        }
    }

    /** the payer pays a waiting trade; false when there is none */
    public static boolean pay(String tradeNo) {
        synchronized (TRADES) {
            for (Map<String, Object> trade : TRADES.values()) {
                if (trade.get("tradeNo").equals(tradeNo) && "WAITING_PAY".equals(status(trade))) {
                    trade.put("status", "TRADE_SUCCESS");
                    trade.put("payedTime", String.valueOf(System.currentTimeMillis()));
                    return true;
                }
            }
            return false;
        }
    }

    private ApiResponse create(Map<String, Object> p) {
        String fault = checkCreate(p);
        if (fault != null) {
            return error("INVALID_PARAMETER", fault);
        }
        String key = p.get("merchantNo") + "/" + p.get("outTradeNo");
        if (TRADES.containsKey(key)) {
            return error("DUPLICATE_OUT_TRADE_NO", "outTradeNo " + p.get("outTradeNo") + " already used");
        }
        Map<String, Object> trade = new HashMap<>();
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        trade.put("tradeNo", tradeNo);
        trade.put("outTradeNo", p.get("outTradeNo"));
        trade.put("amount", p.get("amount"));
        trade.put("status", "WAITING_PAY");
        trade.put("createdAt", System.currentTimeMillis());
        trade.put("paymentInfo", url + "/cashier?tradeNo=" + tradeNo);
        TRADES.put(key, trade);
        Map<String, Object> data = new HashMap<>();
        data.put("status", "WAITING_PAY");
        data.put("tradeNo", tradeNo);
        data.put("paymentInfo", trade.get("paymentInfo"));
        return new ApiResponse(null, "success", data);
    }

    private ApiResponse query(Map<String, Object> p) {
        Map<String, Object> trade = TRADES.get(p.get("merchantNo") + "/" + p.get("outTradeNo"));
        if (trade == null) {
            return error("TRADE_NOT_EXIST", "no trade " + p.get("outTradeNo"));
        }
        Map<String, Object> data = new HashMap<>();
        data.put("status", status(trade));
        data.put("tradeNo", trade.get("tradeNo"));
        data.put("outTradeNo", trade.get("outTradeNo"));
        data.put("amount", trade.get("amount"));
        data.put("payedTime", trade.get("payedTime"));
        return new ApiResponse(null, "success", data);
    }

    private static String status(Map<String, Object> trade) {
        if ("WAITING_PAY".equals(trade.get("status"))
                && System.currentTimeMillis() - (Long) trade.get("createdAt") > CLOSE_AFTER_MILLIS) {
            trade.put("status", "TRADE_CLOSED");
        }
        return (String) trade.get("status");
    }

    private static String checkCreate(Map<String, Object> p) {
        for (String name : new String[]{"merchantNo", "outTradeNo", "payerBankCardAccountName", "receiverAccountName",
                "callbackURL"}) {
            if (blank(p.get(name))) {
                return name + " is required";
            }
        }
        if (!(p.get("amount") instanceof Long) || (Long) p.get("amount") <= 0) {
            return "amount must be a positive number of fen";
        }
        if (!(p.get("settleFee") instanceof Long) || (Long) p.get("settleFee") < 0
                || (Long) p.get("settleFee") >= (Long) p.get("amount")) {
            return "settleFee must be at least 0 and below amount";
        }
        if (!"H5_CREDIT_BANK_CARD_PAY".equals(p.get("payType"))) {
            return "payType " + p.get("payType") + " is not supported";
        }
        if (!luhn(p.get("payerBankCardNo"))) {
            return "payerBankCardNo is not a valid card number";
        }
        if (!String.valueOf(p.get("payerBankCardCVN2")).matches("\\d{3}")) {
            return "payerBankCardCVN2 must be 3 digits";
        }
        String expiry = String.valueOf(p.get("payerBankCardExpiredDate"));
        if (!expiry.matches("(0[1-9]|1[0-2])\\d{2}")
                || YearMonth.of(2000 + Integer.parseInt(expiry.substring(2)), Integer.parseInt(expiry.substring(0, 2)))
                .isBefore(YearMonth.now())) {
            return "payerBankCardExpiredDate must be a month to come, MMYY";
        }
        if (!String.valueOf(p.get("payerBankCardPhone")).matches("1\\d{10}")) {
            return "payerBankCardPhone must be 11 digits";
        }
        if (!String.valueOf(p.get("payerBankCardIdNo")).matches("\\d{15}|\\d{17}[\\dXx]")) {
            return "payerBankCardIdNo is not an ID number";
        }
        if (!luhn(p.get("receiverCardNo"))) {
            return "receiverCardNo is not a valid card number";
        }
        return null;
    }

    private static boolean luhn(Object value) {
        String card = String.valueOf(value);
        if (!card.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static boolean blank(Object value) {
        return value == null || String.valueOf(value).trim().isEmpty();
    }

    private static ApiResponse error(String code, String msg) {
        return new ApiResponse(code, msg, null);
    }
}
