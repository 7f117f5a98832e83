package com.valratix.fubei.shop.common.zjjz;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Messages of the Ping An 见证宝 (ZJJZ) front machine, over TCP.
 * <p>
 * A message is a 12-character header, the 4-character function code (TranFunc; "0000" in a
 * reply) and the 8-digit byte length of the body, then the body: {@code key=value} fields joined by
 * {@code &}, in GBK.
 */
public class ZJJZ_API_GW {

    private static final Logger logger = LoggerFactory.getLogger(ZJJZ_API_GW.class);

    private static final Charset GBK = Charset.forName("GBK");
    private static final int HEADER_LENGTH = 12;
    private static final int TIMEOUT_MILLIS = 30000;

    /** the request text of the fields; TranFunc goes into the header */
    public String getTranMessage(HashMap fields) {
        // The TreeMap orders the fields by key, so equal maps always give the same body. A null
        // key throws here.
        Map<String, Object> sorted = new TreeMap<>(fields);
        // TranFunc is removed so it appears only in the header and never as a body field.
        Object tranFunc = sorted.remove("TranFunc");
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> field : sorted.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // A null value is sent as an empty field ("Key=").
            body.append(field.getKey()).append('=').append(field.getValue() == null ? "" : field.getValue());
        }
        // For example, TranFunc "6010" and a 25-byte body give the header "601000000025".
        return header(String.valueOf(tranFunc), body.toString()) + body;
    }

    /**
     * Sends a request to the front machine and puts its reply under "RecvMessage" of the given
     * map; nothing is put when the front machine cannot be reached.
     */
    public void SendTranMessage(String tranMessage, String serverIp, String serverPort, HashMap retKeyDict) {
        try (Socket socket = new Socket()) {
            // The port text may carry spaces. The connect gives up after 30 s.
            socket.connect(new InetSocketAddress(serverIp, Integer.parseInt(serverPort.trim())), TIMEOUT_MILLIS);
            // Each later read also times out after 30 s, which ends up in the catch below.
            socket.setSoTimeout(TIMEOUT_MILLIS);
            OutputStream out = socket.getOutputStream();
            out.write(tranMessage.getBytes(GBK));
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] head = new byte[HEADER_LENGTH];
            // readFully waits for all 12 header bytes; an early close throws EOFException.
            in.readFully(head);
            // Bytes 4 to 11 of the header hold the body length in bytes. A non-numeric length is
            // caught below as a RuntimeException.
            byte[] body = new byte[Integer.parseInt(new String(head, 4, 8, GBK))];
            in.readFully(body);
            retKeyDict.put("RecvMessage", new String(head, GBK) + new String(body, GBK));
        } catch (IOException | RuntimeException e) {
            logger.error("见证宝 >> 报文发送失败, server = {}:{}, ex = {}", serverIp, serverPort, e.toString());
        }
    }

    /** the fields of a reply (header left out) */
    public HashMap parsingTranMessageString(String message) {
        HashMap<String, String> fields = new HashMap<>();
        // The header is dropped only when the first 12 characters look like 4 word characters and
        // 8 digits; otherwise the whole text is parsed.
        String body = message.length() >= HEADER_LENGTH && message.substring(0, HEADER_LENGTH).matches("\\w{4}\\d{8}")
                ? message.substring(HEADER_LENGTH) : message;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without "=" or with an empty key are skipped. The value keeps any later "=",
            // and a repeated key keeps its last value.
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return fields;
    }

    private static String header(String tranFunc, String body) {
        // The function code is padded or cut to 4 characters. The length counts GBK bytes, two per
        // Chinese character, not chars.
        return String.format("%-4.4s%08d", tranFunc, body.getBytes(GBK).length);
    }
}
