/*
 * Exchanges payout messages with the bank front machine. Each public method fills an ordered field
 * map and hands it, with a trade code, to exchange. exchange frames the message, sends it over a
 * new TCP socket and parses the reply into a map. The three interface methods return that map
 * unchanged. downLoadFILE03 also decodes the Base64 file content and writes it to disk. No state
 * is kept between calls, and a null result means the exchange failed.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.facade.IApiYqService;
import com.valratix.fubei.shop.model.FbsYqConfig;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 银企直联代付: the bank's front machine at FbsYqConfig.serverIp:serverPort, over TCP.
 * <p>
 * A message is the 6-character trade code (space padded), the 8-digit byte length of the body, then
 * the body: {@code key=value} fields joined by {@code &}, in GBK; the reply comes in the same form.
 * Trade codes: KHKF03 single payout (reply RspCode "000000" = accepted, RspMsg, BussFlowNo), KHKF04
 * payout result (Status "20" paid, "30"/"99" failed, else in progress; TranFlowNo, SettleDate,
 * RetMsg), KHK05 reconciliation file of a day (FileName, RandomPwd), FILE03 file download
 * (FileContent: Base64 of the file). A front machine that cannot be reached gives null.
 */
@Service
public class ApiYqService implements IApiYqService {

    private static final Logger logger = LoggerFactory.getLogger(ApiYqService.class);

    /**
     * Used both for the body bytes and for the header, so the length in the header counts GBK
     * bytes, not characters.
     */
    private static final String GBK = "GBK";
    /**
     * Serves as both the connect timeout and the read timeout, so a call can wait up to 30 s to
     * connect and 30 s on each blocked read.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    /**
     * 单笔付款申请
     */
    @Override
    public HashMap<String, String> YqDfKHKF03(FbsYqConfig config, String thirdLogNo, BigDecimal amount, String cardNo,
                                              String accountName, String bankAliasName, String remark)
            throws UnsupportedEncodingException {
        // LinkedHashMap keeps insertion order, so the body lists the fields in exactly this order.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("Yqdm", config.getYqdm());
        fields.put("ThirdLogNo", thirdLogNo);
        fields.put("CcyCode", "RMB");
        fields.put("OutAcctNo", config.getAcctNo());
        fields.put("InAcctNo", cardNo);
        fields.put("InAcctName", accountName);
        fields.put("InAcctBankName", bankAliasName);
        // Rounds half up to two decimals and avoids exponent notation: 12.345 becomes 12.35 and
        // 1E+3 becomes 1000.00. A null amount throws here, before exchange and outside its catch.
        fields.put("TranAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        fields.put("UseEx", remark);
        return exchange(config, "KHKF03", fields);
    }

    /**
     * 单笔付款结果查询
     */
    @Override
    public HashMap<String, String> YqDfKHKF04(FbsYqConfig config, String thirdLogNo, String remark, String bussFlowNo)
            throws UnsupportedEncodingException {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("Yqdm", config.getYqdm());
        fields.put("OrigThirdLogNo", thirdLogNo);
        fields.put("BussFlowNo", bussFlowNo);
        fields.put("Remark", remark);
        return exchange(config, "KHKF04", fields);
    }

    /**
     * 查询对账文件名及密码
     */
    @Override
    public HashMap<String, String> YqDfKHK05(FbsYqConfig config, String thirdLogNo, String fileDate, String tranCode)
            throws UnsupportedEncodingException {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("Yqdm", config.getYqdm());
        fields.put("ThirdLogNo", thirdLogNo);
        fields.put("FileDate", fileDate);
        fields.put("TranCode", tranCode);
        return exchange(config, "KHK05", fields);
    }

    /**
     * 下载对账文件 to filePath + fileName
     */
    public HashMap<String, String> downLoadFILE03(FbsYqConfig config, String fileName, String randomPwd, String filePath)
            throws UnsupportedEncodingException {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("Yqdm", config.getYqdm());
        fields.put("FileName", fileName);
        fields.put("RandomPwd", randomPwd);
        HashMap<String, String> reply = exchange(config, "FILE03", fields);
        // A bank reply without file content is still returned, so the caller can read its codes;
        // only null means there was no reply.
        if (reply == null || StringUtils.isBlank(reply.get("FileContent"))) {
            logger.error("银企直联 >> 对账文件下载失败 >> fileName = {}, reply = {}", fileName, reply);
            return reply;
        }
        try {
            // filePath is joined to fileName without a separator, so it must end with one. An
            // existing file is overwritten. remove keeps the large Base64 text out of the returned
            // map.
            Files.write(new File(filePath + fileName).toPath(), Base64.getDecoder().decode(reply.remove("FileContent")));
        } catch (IOException | IllegalArgumentException e) {
            logger.error("银企直联 >> 对账文件保存失败 >> fileName = {}, ex = {}", fileName, e.toString());
            // A decode or write failure gives null, even though the bank did send the file.
            return null;
        }
        return reply;
    }

    /**
     * Performs one request and one reply on a fresh socket. Failures after framing become null,
     * while an unsupported charset is thrown to the caller.
     */
    private HashMap<String, String> exchange(FbsYqConfig config, String tranCode, Map<String, String> fields)
            throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // A null value is sent empty, so Remark=null goes out as Remark=. Values are written
            // as they are, with no escaping.
            body.append(field.getKey()).append('=').append(StringUtils.defaultString(field.getValue()));
        }
        byte[] bodyBytes = body.toString().getBytes(GBK);
        // The header is the trade code, left-justified and cut to six characters, then the body
        // byte length padded with zeros to eight digits. KHK05 with a 120-byte body gives "KHK05
        // 00000120", 14 bytes.
        byte[] head = String.format("%-6.6s%08d", tranCode, bodyBytes.length).getBytes(GBK);
        // Logs only the field names, so card numbers, names and amounts stay out of the log.
        logger.info("银企直联 >> {} >> 请求 >> fields = {}", tranCode, fields.keySet());
        try (Socket socket = new Socket()) {
            // The port setting may have surrounding spaces. A non-numeric or missing port throws a
            // RuntimeException, which the catch below turns into null.
            socket.connect(new InetSocketAddress(config.getServerIp(), Integer.parseInt(config.getServerPort().trim())),
                    TIMEOUT_MILLIS);
            socket.setSoTimeout(TIMEOUT_MILLIS);
            OutputStream out = socket.getOutputStream();
            out.write(head);
            out.write(bodyBytes);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The reply header has the same 14-byte layout; readFully throws EOFException if the
            // connection closes early.
            byte[] replyHead = new byte[14];
            in.readFully(replyHead);
            // Bytes 6 to 13 give the body length. A non-numeric length throws
            // NumberFormatException and a negative one NegativeArraySizeException; both end as
            // null.
            byte[] replyBody = new byte[Integer.parseInt(new String(replyHead, 6, 8, GBK))];
            in.readFully(replyBody);
            HashMap<String, String> reply = new HashMap<>();
            for (String pair : new String(replyBody, GBK).split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or starting with '=' are dropped. Only the first '=' splits a
                // pair, so values may contain '='. A repeated key keeps its last value.
                if (eq > 0) {
                    reply.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            logger.info("银企直联 >> {} >> 返回 >> RspCode = {}, RspMsg = {}", tranCode, reply.get("RspCode"), reply.get("RspMsg"));
            return reply;
        } catch (IOException | RuntimeException e) {
            logger.error("银企直联 >> {} >> 前置机通信失败 >> server = {}:{}, ex = {}", tranCode, config.getServerIp(),
                    config.getServerPort(), e.toString());
            return null;
        }
    }
}
