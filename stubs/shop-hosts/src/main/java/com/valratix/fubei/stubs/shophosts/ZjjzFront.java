/*
 * Stand-in for the Ping An witness-account (见证宝) front machine the shop's ApiZjjzService reaches over
 * TCP at fbs_bank_witness_config.server_ip:server_port (ZJJZ_API_GW). Not the real front machine: it
 * keeps the member sub-accounts, their bound cards, balances and transfers in memory.
 */
package com.valratix.fubei.stubs.shophosts;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A message is the 4-character TranFunc ("0000" in a reply), the 8-digit byte length of the body, then
 * {@code key=value&...} in GBK. Every request needs Qydm, SupAcctId and a ThirdLogNo not used before.
 * 6000 opens a sub-account for a ThirdCustId (CustAcctId back); 6066 checks name, ID number (check
 * digit), card (Luhn) and phone of a card to bind and sends an SMS code to that phone
 * ({@link #lastSmsCode}); 6067 binds the card when MessageCode is that code; 6056 credits TranAmount
 * (in transit); 6033 pays TranAmount out to the bound card, up to the balance; 6093 answers
 * TotalBalance; 6094 the TranStatus ("0" done) of an earlier transfer by OrigThirdLogNo. A fault
 * answers a RspCode other than 000000 and RspMsg.
 */
public class ZjjzFront implements Closeable {

    private static final String GBK = "GBK";
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();

    private final ServerSocket server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis() % 100000000L);
    /** CustAcctId -> ThirdCustId, Balance, Card (bound), PendingCard, PendingCode */
    private final Map<String, Map<String, String>> accounts = new HashMap<>();
    /** ThirdLogNo -> the request, FrontLogNo, TranDate */
    private final Map<String, Map<String, String>> logs = new HashMap<>();

    public ZjjzFront(int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress("127.0.0.1", port));
        Thread accept = new Thread(this::serve, "zjjz-front");
        accept.setDaemon(true);
        accept.start();
    }

    /** the last SMS code the front machine sent to a phone, or null */
    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[12];
                in.readFully(head);
                byte[] body = new byte[Integer.parseInt(new String(head, 4, 8, GBK))];
                in.readFully(body);
                Map<String, String> req = new LinkedHashMap<>();
                for (String pair : new String(body, GBK).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        req.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                StringBuilder reply = new StringBuilder();
                answer(new String(head, 0, 4, GBK), req)
                        .forEach((k, v) -> reply.append(reply.length() > 0 ? "&" : "").append(k).append('=').append(v));
                byte[] replyBody = reply.toString().getBytes(GBK);
                OutputStream out = socket.getOutputStream();
                out.write(String.format("0000%08d", replyBody.length).getBytes(GBK));
                out.write(replyBody);
                out.flush();
            } catch (IOException | RuntimeException e) {
                if (!server.isClosed()) {
                    System.err.println("zjjz-front: " + e);
                }
            }
        }
    }

    private synchronized Map<String, String> answer(String tranFunc, Map<String, String> req) {
        if (blank(req.get("Qydm")) || blank(req.get("SupAcctId"))) {
            return error("ERR001", "区域代码或上级账户为空");
        }
        String thirdLogNo = req.get("ThirdLogNo");
        if (blank(thirdLogNo) || logs.containsKey(thirdLogNo)) {
            return error("ERR002", "第三方流水号为空或重复");
        }
        Map<String, String> account = accounts.get(req.get("CustAcctId"));
        if (!"6000".equals(tranFunc) && account == null) {
            return error("ERR010", "会员子账户不存在");
        }
        Map<String, String> out;
        switch (tranFunc) {
            case "6000": out = open(req); break;
            case "6066": out = authenticate(req, account); break;
            case "6067": out = bind(req, account); break;
            case "6056": out = move(req, account, true); break;
            case "6033": out = move(req, account, false); break;
            case "6093": out = ok(); out.put("TotalBalance", account.get("Balance")); out.put("TotalTranOutAmount", account.get("Balance")); break;
            case "6094": out = status(req); break;
            default: return error("ERR003", "不支持的交易 " + tranFunc);
        }
        if ("000000".equals(out.get("RspCode"))) {
            Map<String, String> log = new HashMap<>(req);
            log.put("FrontLogNo", "F" + serial.incrementAndGet());
            log.put("TranDate", new SimpleDateFormat("yyyyMMdd").format(new Date()));
            logs.put(thirdLogNo, log);
            out.put("FrontLogNo", log.get("FrontLogNo"));
        }
        out.put("ThirdLogNo", thirdLogNo);
        return out;
    }

    private Map<String, String> open(Map<String, String> req) {
        if (!"1".equals(req.get("FuncFlag")) || blank(req.get("ThirdCustId"))) {
            return error("ERR011", "功能标志或会员代码错误");
        }
        for (Map<String, String> a : accounts.values()) {
            if (a.get("ThirdCustId").equals(req.get("ThirdCustId"))) {
                return error("ERR012", "会员已开立子账户");
            }
        }
        String custAcctId = "8880" + String.format("%012d", serial.incrementAndGet());
        Map<String, String> account = new HashMap<>();
        account.put("ThirdCustId", req.get("ThirdCustId"));
        account.put("Balance", "0.00");
        accounts.put(custAcctId, account);
        Map<String, String> out = ok();
        out.put("CustAcctId", custAcctId);
        return out;
    }

    private Map<String, String> authenticate(Map<String, String> req, Map<String, String> account) {
        if (!account.get("ThirdCustId").equals(req.get("ThirdCustId"))) {
            return error("ERR013", "会员代码与子账户不符");
        }
        if (blank(req.get("CustName")) || !"1".equals(req.get("IdType")) || !ShowapiBank.idNumber(req.get("IdCode"))) {
            return error("ERR020", "户名或证件号码不正确");
        }
        if (!LpGateway.luhn(req.get("AcctId"))) {
            return error("ERR021", "提现账号不正确");
        }
        String phone = req.getOrDefault("MobilePhone", "");
        if (!phone.matches("1\\d{10}")) {
            return error("ERR022", "手机号码不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        account.put("PendingCard", req.get("AcctId"));
        account.put("PendingCode", code);
        SMS.put(phone, code);
        return ok();
    }

    private Map<String, String> bind(Map<String, String> req, Map<String, String> account) {
        String code = account.get("PendingCode");
        if (code == null || !code.equals(req.get("MessageCode")) || !req.get("AcctId").equals(account.get("PendingCard"))) {
            return error("ERR023", "短信验证码错误");
        }
        account.remove("PendingCode");
        account.put("Card", account.remove("PendingCard"));
        return ok();
    }

    private Map<String, String> move(Map<String, String> req, Map<String, String> account, boolean in) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.getOrDefault("TranAmount", ""));
        } catch (NumberFormatException e) {
            return error("ERR030", "金额格式错误");
        }
        BigDecimal balance = new BigDecimal(account.get("Balance"));
        if (amount.signum() <= 0) {
            return error("ERR030", "金额必须大于0");
        }
        if (!in && (!req.getOrDefault("OutAcctId", "").equals(account.get("Card")) || amount.compareTo(balance) > 0)) {
            return error("ERR031", account.get("Card") == null ? "未绑定提现账户" : "余额不足或账户不符");
        }
        account.put("Balance", (in ? balance.add(amount) : balance.subtract(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return ok();
    }

    private Map<String, String> status(Map<String, String> req) {
        Map<String, String> log = logs.get(req.get("OrigThirdLogNo"));
        if (log == null) {
            return error("ERR040", "原交易不存在");
        }
        Map<String, String> out = ok();
        out.put("TranStatus", "0");
        out.put("TranAmount", log.getOrDefault("TranAmount", ""));
        out.put("TranDate", log.get("TranDate"));
        return out;
    }

    private static Map<String, String> ok() {
        Map<String, String> out = new LinkedHashMap<>();
        out.put("RspCode", "000000");
        out.put("RspMsg", "交易成功");
        return out;
    }

    private static Map<String, String> error(String code, String msg) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put("RspCode", code);
        out.put("RspMsg", msg);
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
