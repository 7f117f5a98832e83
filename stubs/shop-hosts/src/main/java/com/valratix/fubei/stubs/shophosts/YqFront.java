/*
 * Stand-in for the YQ bank-enterprise front machine (银企直联前置机) the shop's ApiYqService reaches over
 * TCP at fbs_yq_config.server_ip:server_port. Not the real front machine: it keeps the payouts in memory.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A message is the 6-character trade code (space padded), the 8-digit byte length of the body, then
 * {@code key=value&...} in GBK; the reply has the same form. KHKF03 takes a payout when Yqdm,
 * ThirdLogNo not used before, a positive TranAmount and a 12-19 digit InAcctNo are given (BussFlowNo back);
 * the receiving bank settles it at the first KHKF04 (by BussFlowNo or OrigThirdLogNo): Status "20"
 * with TranFlowNo and SettleDate when the card number passes the Luhn check, else "30". KHK05 names
 * the reconciliation file of a FileDate (FileName, RandomPwd); FILE03 gives it for the right password:
 * a totals line "count|::|amount|::|succ|::|succAmount|::|fail|::|failAmount", then one line per
 * payout of that day (date, time, settle date, ThirdLogNo, batch, card, amount, fee, account date,
 * flow no, error code, error message), GB2312, Base64 in FileContent.
 */
public class YqFront implements Closeable {

    private static final String GBK = "GBK";

    private final ServerSocket server;
    private final List<Map<String, String>> payouts = new ArrayList<>();
    private final Map<String, String> filePasswords = new LinkedHashMap<>();
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis() % 100000000L);

    public YqFront(int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress("127.0.0.1", port));
        Thread accept = new Thread(this::serve, "yq-front");
        accept.setDaemon(true);
        accept.start();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[14];
                in.readFully(head);
                byte[] body = new byte[Integer.parseInt(new String(head, 6, 8, GBK))];
                in.readFully(body);
                Map<String, String> req = new LinkedHashMap<>();
                for (String pair : new String(body, GBK).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        req.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                String code = new String(head, 0, 6, GBK).trim();
                StringBuilder reply = new StringBuilder();
                answer(code, req).forEach((k, v) -> reply.append(reply.length() > 0 ? "&" : "").append(k).append('=').append(v));
                byte[] replyBody = reply.toString().getBytes(GBK);
                OutputStream out = socket.getOutputStream();
                out.write(String.format("%-6.6s%08d", code, replyBody.length).getBytes(GBK));
                out.write(replyBody);
                out.flush();
            } catch (IOException | RuntimeException e) {
                if (!server.isClosed()) {
                    System.err.println("yq-front: " + e);
                }
            }
        }
    }

    private synchronized Map<String, String> answer(String code, Map<String, String> req) {
        if (blank(req.get("Yqdm"))) {
            return error("E00001", "企业代码不能为空");
        }
        switch (code) {
            case "KHKF03": return pay(req);
            case "KHKF04": return query(req);
            case "KHK05": return fileName(req);
            case "FILE03": return file(req);
            default: return error("E00002", "不支持的交易码" + code);
        }
    }

    private Map<String, String> pay(Map<String, String> req) {
        String card = req.getOrDefault("InAcctNo", "");
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.getOrDefault("TranAmount", ""));
        } catch (NumberFormatException e) {
            return error("E10001", "金额格式错误");
        }
        if (amount.signum() <= 0) {
            return error("E10001", "金额必须大于0");
        }
        if (!card.matches("\\d{12,19}")) {
            return error("E10002", "收款账号格式错误");
        }
        if (blank(req.get("ThirdLogNo")) || find(req.get("ThirdLogNo"), null) != null) {
            return error("E10003", "流水号为空或重复");
        }
        Map<String, String> p = new LinkedHashMap<>(req);
        Date now = new Date();
        p.put("BussFlowNo", "YQ" + new SimpleDateFormat("yyyyMMdd").format(now) + serial.incrementAndGet());
        p.put("Day", new SimpleDateFormat("yyyyMMdd").format(now));
        p.put("Time", new SimpleDateFormat("HHmmss").format(now));
        payouts.add(p);
        Map<String, String> out = ok("交易受理成功");
        out.put("BussFlowNo", p.get("BussFlowNo"));
        return out;
    }

    private Map<String, String> query(Map<String, String> req) {
        Map<String, String> p = find(req.get("OrigThirdLogNo"), req.get("BussFlowNo"));
        if (p == null) {
            return error("E20001", "原交易不存在");
        }
        if (p.get("Status") == null) {
            boolean paid = luhn(p.get("InAcctNo"));
            p.put("Status", paid ? "20" : "30");
            p.put("TranFlowNo", paid ? "T" + p.get("BussFlowNo") : "");
            p.put("SettleDate", paid ? new SimpleDateFormat("yyyyMMdd").format(new Date()) : "");
            p.put("RetMsg", paid ? "交易成功" : "收款账号不存在");
        }
        Map<String, String> out = ok("查询成功");
        for (String key : new String[]{"Status", "TranFlowNo", "SettleDate", "RetMsg"}) {
            out.put(key, p.get(key));
        }
        return out;
    }

    private Map<String, String> fileName(Map<String, String> req) {
        String date = req.getOrDefault("FileDate", "");
        if (!date.matches("\\d{8}")) {
            return error("E30001", "对账日期格式错误");
        }
        String name = req.getOrDefault("TranCode", "KHKF01") + "_" + req.get("Yqdm") + "_" + date + ".txt";
        filePasswords.put(name, String.format("%08d", serial.incrementAndGet() % 100000000L));
        Map<String, String> out = ok("查询成功");
        out.put("FileName", name);
        out.put("RandomPwd", filePasswords.get(name));
        return out;
    }

    private Map<String, String> file(Map<String, String> req) {
        String name = req.getOrDefault("FileName", "");
        if (!filePasswords.containsKey(name) || !filePasswords.get(name).equals(req.get("RandomPwd"))) {
            return error("E30002", "文件不存在或密码错误");
        }
        String date = name.substring(name.length() - 12, name.length() - 4);
        List<String> lines = new ArrayList<>();
        int succ = 0;
        int fail = 0;
        BigDecimal succAmount = BigDecimal.ZERO;
        BigDecimal failAmount = BigDecimal.ZERO;
        for (Map<String, String> p : payouts) {
            if (!date.equals(p.get("Day"))) {
                continue;
            }
            boolean paid = luhn(p.get("InAcctNo"));
            BigDecimal amount = new BigDecimal(p.get("TranAmount"));
            succ += paid ? 1 : 0;
            fail += paid ? 0 : 1;
            succAmount = paid ? succAmount.add(amount) : succAmount;
            failAmount = paid ? failAmount : failAmount.add(amount);
            lines.add(String.join("|::|", p.get("Day"), p.get("Time"), p.get("Day"), p.get("ThirdLogNo"), "1",
                    p.get("InAcctNo"), amount.toPlainString(), "0.00", p.get("Day"), "T" + p.get("BussFlowNo"),
                    paid ? "000000" : "E40001", paid ? "成功" : "收款账号不存在"));
        }
        lines.add(0, String.join("|::|", String.valueOf(succ + fail), succAmount.add(failAmount).toPlainString(),
                String.valueOf(succ), succAmount.toPlainString(), String.valueOf(fail), failAmount.toPlainString()));
        Map<String, String> out = ok("下载成功");
        try {
            out.put("FileContent", Base64.getEncoder().encodeToString(String.join("\n", lines).getBytes("GB2312")));
        } catch (IOException e) {
            return error("E30003", "文件生成失败");
        }
        return out;
    }

    private Map<String, String> find(String thirdLogNo, String bussFlowNo) {
        for (Map<String, String> p : payouts) {
            if ((!blank(thirdLogNo) && thirdLogNo.equals(p.get("ThirdLogNo")))
                    || (!blank(bussFlowNo) && bussFlowNo.equals(p.get("BussFlowNo")))) {
                return p;
            }
        }
        return null;
    }

    static boolean luhn(String card) {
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

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> ok(String msg) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put("RspCode", "000000");
        out.put("RspMsg", msg);
        return out;
    }

    private static Map<String, String> error(String code, String msg) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put("RspCode", code);
        out.put("RspMsg", msg);
        return out;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
