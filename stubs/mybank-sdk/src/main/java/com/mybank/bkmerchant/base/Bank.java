/*
 * Stand-in for MyBank's side of the merchant SDK (the bank's gateway, reached by no registry or
 * host here): keeps in memory the uploaded photos, SMS codes, registrations, merchant accounts with
 * their Yulibao balance (fen), the transfers on them and pay orders, and answers every function with
 * RespInfo {ResultStatus S/F/U, ResultCode, ResultMsg} worked out from them.
 * - An SMS code is kept per (purpose, phone) and used up by the request it authorises; lastSmsCode()
 *   shows the last code a phone received.
 * - A registration is checked at once (code, card, photos, rates) and its ID number when queried:
 *   a bad ID number fails it (RegisterStatus 2), else the account opens (RegisterStatus 1).
 * - A ransom of 5,000,000 fen or more is answered U (in process) and settles at its next detail query.
 * - pay() is the payer paying a pre-paid order: the order succeeds and the amount is credited.
 * Transfer kinds: "01" takings, "14" ransom.
 */
package com.mybank.bkmerchant.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mybank.bkmerchant.constant.BizTypeEnum;
import com.mybank.bkmerchant.constant.MccMap;
import com.mybank.bkmerchant.constant.ReturnCodeEnum;
import com.mybank.bkmerchant.constant.TradeInStatusEnum;
import com.mybank.bkmerchant.constant.TradeStatusEnum;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class Bank {

    public static final String UPLOAD_PHOTO = "ant.mybank.merchantprod.merchant.uploadphoto";
    public static final String REGISTER = "ant.mybank.merchantprod.merchant.register";
    public static final String REGISTER_QUERY = "ant.mybank.merchantprod.merchant.register.query";
    public static final String SEND_SMS = "ant.mybank.merchantprod.sendsmscode";
    public static final String BIND_CARD = "ant.mybank.merchantprod.merchant.bindbankcard";
    public static final String BIND_MOBILE = "ant.mybank.merchantprod.merchant.bindmobile";
    public static final String FUND_OPEN = "ant.mybank.yulibao.account.open";
    public static final String FUND_OPEN_QUERY = "ant.mybank.yulibao.account.open.query";
    public static final String YULIBAO_QUERY = "ant.mybank.yulibao.account.query";
    public static final String RANSOM = "ant.mybank.yulibao.ransom";
    public static final String TRANS_QUERY = "ant.mybank.yulibao.trans.query";
    public static final String TRANSDETAIL_QUERY = "ant.mybank.yulibao.transdetail.query";
    public static final String PREPAY = "ant.mybank.bkmerchanttrade.prePay";
    public static final String PAY_QUERY = "ant.mybank.bkmerchanttrade.payQuery";

    private static final long RANSOM_REVIEW_FEN = 5_000_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final Map<String, Integer> photos = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, String> lastSms = new HashMap<>();
    private static final Map<String, Map<String, Object>> registrations = new HashMap<>();
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Order> orders = new HashMap<>();

    private static class Account {
        String storeId;
        String phone;
        String cardNo;
        boolean fundOpen;
        long balance;
        final List<Transfer> transfers = new ArrayList<>();
    }

    private static class Transfer {
        String outTradeNo;
        String orderNo;
        String transType;
        long amount;
        TradeInStatusEnum status;
        Date time;
    }

    private static class Order {
        long amount;
        String prePayId;
        TradeStatusEnum status = TradeStatusEnum.paying;
        String orderNo;
        String gmtPayment;
    }

    static synchronized Map<String, Object> handle(String function, Map<String, Object> in) {
        Map<String, String> req = new HashMap<>();
        in.forEach((k, v) -> req.put(k, String.valueOf(v)));
        switch (function) {
            case UPLOAD_PHOTO: return uploadPhoto(req);
            case REGISTER: return register(req);
            case REGISTER_QUERY: return registerQuery(req);
            case SEND_SMS: return sendSms(req);
            case BIND_CARD: return bindCard(req);
            case BIND_MOBILE: return bindMobile(req);
            case FUND_OPEN: return fundOpen(req);
            case FUND_OPEN_QUERY: return fundOpenQuery(req);
            case YULIBAO_QUERY: return yulibaoQuery(req);
            case RANSOM: return ransom(req);
            case TRANS_QUERY: return transQuery(req);
            case TRANSDETAIL_QUERY: return transdetailQuery(req);
            case PREPAY: return prePay(req);
            case PAY_QUERY: return payQuery(req);
            default: return fail("未知的接口 " + function);
        }
    }

    /** the payer pays a pre-paid order; false when there is no such unpaid order */
    public static synchronized boolean pay(String storeId, String outTradeNo) {
        Order order = orders.get(storeId + "/" + outTradeNo);
        Account account = accounts.get(storeId);
        if (order == null || account == null || order.status != TradeStatusEnum.paying) {
            return false;
        }
        order.status = TradeStatusEnum.succ;
        order.orderNo = newNo();
        order.gmtPayment = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        account.balance += order.amount;
        addTransfer(account, outTradeNo, order.orderNo, "01", order.amount, TradeInStatusEnum.Success);
        return true;
    }

    /** the last SMS code sent to a phone, or null */
    public static synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    private static Map<String, Object> uploadPhoto(Map<String, String> req) {
        byte[] picture = Base64.getDecoder().decode(req.getOrDefault("Picture", ""));
        if (picture.length == 0 || blank(req.get("PhotoType"))) {
            return fail("图片为空");
        }
        String photoUrl = "photo/" + UUID.randomUUID().toString().replace("-", "");
        photos.put(photoUrl, picture.length);
        Map<String, Object> out = ok();
        out.put("PhotoUrl", photoUrl);
        return out;
    }

    private static Map<String, Object> register(Map<String, String> req) {
        JSONObject detail = JSON.parseObject(req.getOrDefault("MerchantDetail", "{}"));
        String phone = detail.getString("contactMobile");
        if (blank(req.get("MerchantName"))) {
            return fail("商户名称不能为空");
        }
        if (!MccMap.map.containsKey(req.get("Mcc"))) {
            return fail("经营类目不存在");
        }
        if (!luhn(detail.getString("bankCardNo"))) {
            return fail("银行卡号不正确");
        }
        if (!photos.containsKey(detail.getString("certPhotoA")) || !photos.containsKey(detail.getString("certPhotoB"))) {
            return fail("身份证照片未上传");
        }
        for (Object fee : JSON.parseArray(req.getOrDefault("FeeParamList", "[]"))) {
            String rate = ((JSONObject) fee).getString("feeValue");
            if (rate == null || !rate.matches("0(\\.\\d+)?")) {
                return fail("费率不正确: " + rate);
            }
        }
        for (Map<String, Object> r : registrations.values()) {
            if (Objects.equals(r.get("OutMerchantId"), req.get("OutMerchantId")) && !"2".equals(r.get("RegisterStatus"))) {
                return fail("商户已提交入驻");
            }
        }
        if (!useCode(BizTypeEnum.OpenBankAccount, phone, req.get("AuthCode"))) {
            return fail("验证码错误或已失效");
        }
        String orderNo = newNo();
        Map<String, Object> registration = new HashMap<>();
        registration.put("OutMerchantId", req.get("OutMerchantId"));
        registration.put("Detail", detail);
        registration.put("RegisterStatus", "0");
        registrations.put(orderNo, registration);
        Map<String, Object> out = ok();
        out.put("OrderNo", orderNo);
        return out;
    }

    private static Map<String, Object> registerQuery(Map<String, String> req) {
        Map<String, Object> registration = registrations.get(req.get("OrderNo"));
        if (registration == null) {
            return fail("入驻申请不存在");
        }
        JSONObject detail = (JSONObject) registration.get("Detail");
        if ("0".equals(registration.get("RegisterStatus"))) {
            if (!idNumber(detail.getString("principalCertNo"))) {
                registration.put("RegisterStatus", "2");
                registration.put("FailReason", "身份证号非法");
            } else if (blank(detail.getString("principalPerson"))) {
                registration.put("RegisterStatus", "2");
                registration.put("FailReason", "身份姓名不匹配");
            } else {
                Account account = new Account();
                account.storeId = "2268" + newNo();
                account.phone = detail.getString("contactMobile");
                account.cardNo = detail.getString("bankCardNo");
                accounts.put(account.storeId, account);
                registration.put("RegisterStatus", "1");
                registration.put("MerchantId", account.storeId);
            }
        }
        Map<String, Object> out = ok();
        out.put("OrderNo", req.get("OrderNo"));
        for (String key : new String[]{"RegisterStatus", "MerchantId", "FailReason", "OutMerchantId"}) {
            if (registration.get(key) != null) {
                out.put(key, registration.get(key));
            }
        }
        return out;
    }

    private static Map<String, Object> sendSms(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        String phone = !blank(req.get("Mobile")) ? req.get("Mobile") : account != null ? account.phone : null;
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号不正确");
        }
        BizTypeEnum biz;
        try {
            biz = BizTypeEnum.valueOf(req.get("BizType"));
        } catch (IllegalArgumentException | NullPointerException e) {
            return fail("业务类型不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(biz + "/" + phone, code);
        lastSms.put(phone, code);
        return ok();
    }

    private static Map<String, Object> bindCard(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        if (account == null) {
            return fail("商户不存在");
        }
        if (!luhn(req.get("BankCardNo"))) {
            return fail("银行卡号不正确");
        }
        if (!account.phone.equals(req.get("Mobile"))) {
            return fail("手机号与预留手机号不一致");
        }
        if (!useCode(BizTypeEnum.ChangeBindBankCard, account.phone, req.get("AuthCode"))) {
            return fail("验证码错误或已失效");
        }
        account.cardNo = req.get("BankCardNo");
        return ok();
    }

    private static Map<String, Object> bindMobile(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        String mobile = req.get("Mobile");
        if (account == null) {
            return fail("商户不存在");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("手机号不正确");
        }
        if (!smsCodeIs(BizTypeEnum.ChangePhoneNo, account.phone, req.get("OldAuthCode"))
                || !smsCodeIs(BizTypeEnum.ChangePhoneNo, mobile, req.get("NewAuthCode"))) {
            return fail("验证码错误或已失效");
        }
        useCode(BizTypeEnum.ChangePhoneNo, account.phone, req.get("OldAuthCode"));
        useCode(BizTypeEnum.ChangePhoneNo, mobile, req.get("NewAuthCode"));
        account.phone = mobile;
        return ok();
    }

    private static Map<String, Object> fundOpen(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        if (account == null) {
            return fail("商户不存在");
        }
        account.fundOpen = true;
        return ok();
    }

    private static Map<String, Object> fundOpenQuery(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        if (account == null) {
            return fail("商户不存在");
        }
        Map<String, Object> out = ok();
        out.put("OpenState", String.valueOf(account.fundOpen));
        return out;
    }

    private static Map<String, Object> yulibaoQuery(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        if (account == null || !account.fundOpen) {
            return fail("余利宝账户不存在");
        }
        Map<String, Object> out = ok();
        out.put("AvailableAmount", String.valueOf(account.balance));
        return out;
    }

    private static Map<String, Object> ransom(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        if (account == null || !account.fundOpen) {
            return fail("余利宝账户不存在");
        }
        long amount = Long.parseLong(req.get("Amount"));
        if (amount <= 0 || amount > account.balance) {
            return fail("余额不足");
        }
        if (find(account, req.get("OutTradeNo"), null) != null) {
            return fail("外部订单号重复");
        }
        if (!useCode(BizTypeEnum.RansomYuliBao, account.phone, req.get("AuthCode"))) {
            return fail("验证码错误或已失效");
        }
        account.balance -= amount;
        boolean review = amount >= RANSOM_REVIEW_FEN;
        Transfer t = addTransfer(account, req.get("OutTradeNo"), newNo(), "14", amount,
                review ? TradeInStatusEnum.InProcess : TradeInStatusEnum.Success);
        Map<String, Object> out = review ? respInfo("U", ReturnCodeEnum.SUCCESS, "处理中") : ok();
        out.put("OrderNo", t.orderNo);
        return out;
    }

    private static Map<String, Object> transQuery(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        if (account == null) {
            return fail("商户不存在");
        }
        int pageSize = Integer.parseInt(req.getOrDefault("PageSize", "10"));
        int pageNo = Integer.parseInt(req.getOrDefault("PageNo", "1"));
        String startDate = req.getOrDefault("StartDate", "00000000");
        String type = req.get("TransType");
        String status = req.get("Status");
        List<JSONObject> hits = new ArrayList<>();
        for (Transfer t : account.transfers) {
            String day = new SimpleDateFormat("yyyyMMdd").format(t.time);
            if (day.compareTo(startDate) >= 0 && (blank(type) || type.equals(t.transType))
                    && (blank(status) || status.equals(t.status.getStatusCode()))) {
                JSONObject item = new JSONObject(true);
                item.put("outTradeNo", t.outTradeNo);
                item.put("orderNo", t.orderNo);
                item.put("transType", t.transType);
                item.put("amount", String.valueOf(t.amount));
                item.put("status", t.status.getStatusCode());
                item.put("transTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t.time));
                hits.add(item);
            }
        }
        int from = Math.min(hits.size(), Math.max(0, (pageNo - 1) * pageSize));
        int to = Math.min(hits.size(), from + pageSize);
        Map<String, Object> out = ok();
        out.put("TransHisList", Base64.getEncoder().encodeToString(
                new JSONArray(new ArrayList<>(hits.subList(from, to))).toJSONString().getBytes(StandardCharsets.UTF_8)));
        out.put("HasNextPage", String.valueOf(to < hits.size()));
        return out;
    }

    private static Map<String, Object> transdetailQuery(Map<String, String> req) {
        Account account = accounts.get(req.get("MerchantId"));
        Transfer t = account == null ? null : find(account, req.get("OutTradeNo"), req.get("OrderNo"));
        if (t == null || (!blank(req.get("TransType")) && !req.get("TransType").equals(t.transType))) {
            return fail("交易不存在");
        }
        Map<String, Object> out = ok();
        out.put("Status", t.status.getStatusCode());
        out.put("OrderNO", t.orderNo);
        out.put("Amount", String.valueOf(t.amount));
        if (t.status == TradeInStatusEnum.InProcess) {
            t.status = TradeInStatusEnum.Success;
        }
        return out;
    }

    private static Map<String, Object> prePay(Map<String, String> req) {
        String storeId = req.get("MerchantId");
        if (!accounts.containsKey(storeId)) {
            return fail("商户不存在");
        }
        String amount = req.get("TotalAmount");
        if (amount == null || !amount.matches("[1-9]\\d{0,11}")) {
            return fail("订单金额不正确");
        }
        String key = storeId + "/" + req.get("OutTradeNo");
        if (blank(req.get("OutTradeNo")) || orders.containsKey(key)) {
            return fail("外部订单号重复");
        }
        Order order = new Order();
        order.amount = Long.parseLong(amount);
        order.prePayId = newNo();
        orders.put(key, order);
        Map<String, Object> out = ok();
        out.put("PrePayId", order.prePayId);
        return out;
    }

    private static Map<String, Object> payQuery(Map<String, String> req) {
        Order order = orders.get(req.get("MerchantId") + "/" + req.get("OutTradeNo"));
        if (order == null) {
            return fail("订单不存在");
        }
        Map<String, Object> out = ok();
        out.put("OutTradeNo", req.get("OutTradeNo"));
        out.put("TotalAmount", String.valueOf(order.amount));
        out.put("TradeStatus", order.status.getStatusCode());
        out.put("OrderNo", order.orderNo);
        out.put("GmtPayment", order.gmtPayment);
        return out;
    }

    private static Transfer addTransfer(Account account, String outTradeNo, String orderNo, String type, long amount,
                                        TradeInStatusEnum status) {
        Transfer t = new Transfer();
        t.outTradeNo = outTradeNo;
        t.orderNo = orderNo;
        t.transType = type;
        t.amount = amount;
        t.status = status;
        t.time = new Date();
        account.transfers.add(t);
        return t;
    }

    private static Transfer find(Account account, String outTradeNo, String orderNo) {
        for (Transfer t : account.transfers) {
            if (t.outTradeNo.equals(outTradeNo) || t.orderNo.equals(orderNo)) {
                return t;
            }
        }
        return null;
    }

    private static boolean smsCodeIs(BizTypeEnum biz, String phone, String code) {
        return code != null && code.equals(smsCodes.get(biz + "/" + phone));
    }

    private static boolean useCode(BizTypeEnum biz, String phone, String code) {
        return smsCodeIs(biz, phone, code) && smsCodes.remove(biz + "/" + phone) != null;
    }

    private static boolean luhn(String card) {
        if (card == null || !card.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static boolean idNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String newNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static Map<String, Object> ok() {
        return respInfo("S", ReturnCodeEnum.SUCCESS, "成功");
    }

    private static Map<String, Object> fail(String msg) {
        return respInfo("F", ReturnCodeEnum.FAILURE, msg);
    }

    private static Map<String, Object> respInfo(String status, ReturnCodeEnum code, String msg) {
        HashMap<String, String> info = new HashMap<>();
        info.put("ResultStatus", status);
        info.put("ResultCode", code.getReturnCode());
        info.put("ResultMsg", msg);
        Map<String, Object> out = new HashMap<>();
        out.put("RespInfo", info);
        return out;
    }
}
