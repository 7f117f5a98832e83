/*
 * Stand-in for Qiniu storage (QINIU_UPLOAD_HOST / QINIU_DOWNLOAD_DOMAIN of the shop settings): the form
 * upload the Qiniu Java SDK sends and plain downloads. Not the real service: files are kept in memory.
 */
package com.valratix.fubei.stubs.shophosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * POST (multipart: token, key, file): the token must be {@code accessKey:sign:policy} with sign the
 * URL-safe Base64 HMAC-SHA1 of the policy under the secret key, and its policy's deadline not past;
 * a scope "bucket:key" may replace a stored file, a scope "bucket" may not (614). Answers
 * {"hash","key"} with an X-Reqid header. GET /key answers the stored bytes (404 when none).
 */
public class QiniuHost implements HttpHandler {

    private static final Pattern SCOPE = Pattern.compile("\"scope\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern DEADLINE = Pattern.compile("\"deadline\"\\s*:\\s*(\\d+)");

    private final String accessKey;
    private final String secretKey;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public QiniuHost(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] file = files.get(ex.getRequestURI().getPath().substring(1));
            if (file == null) {
                ShopHosts.reply(ex, 404, "application/json", "{\"error\":\"no such file or directory\"}");
                return;
            }
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Map<String, byte[]> parts = multipart(ex);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(accessKey) || !t[1].equals(sign(t[2]))) {
            ShopHosts.reply(ex, 401, "application/json", "{\"error\":\"bad token\"}");
            return;
        }
        String policy = new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8);
        Matcher scope = SCOPE.matcher(policy);
        Matcher deadline = DEADLINE.matcher(policy);
        if (!scope.find() || !deadline.find() || Long.parseLong(deadline.group(1)) * 1000 < System.currentTimeMillis()) {
            ShopHosts.reply(ex, 401, "application/json", "{\"error\":\"token out of date\"}");
            return;
        }
        String[] bucketKey = scope.group(1).split(":", 2);
        // An upload with no key part gets 400 here, unlike Qiniu, which then stores the file under
        // its hash as the key.
        if (key == null || !parts.containsKey("file") || (bucketKey.length == 2 && !bucketKey[1].equals(key))) {
            ShopHosts.reply(ex, 400, "application/json", "{\"error\":\"key doesn't match with scope\"}");
            return;
        }
        if (bucketKey.length == 1 && files.containsKey(key)) {
            ShopHosts.reply(ex, 614, "application/json", "{\"error\":\"file exists\"}");
            return;
        }
        files.put(key, parts.get("file"));
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        // The hash here is the lowercase hex SHA-1 of the file bytes, unlike Qiniu, whose hash is
        // its URL-safe Base64 etag.
        ShopHosts.reply(ex, 200, "application/json", "{\"hash\":\"" + sha1(parts.get("file")) + "\",\"key\":\"" + key + "\"}");
    }

    /** the named parts of a multipart/form-data body */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = new HashMap<>();
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0;) {
            buf.write(chunk, 0, n);
        }
        String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headEnd < 0 || !name.find() || name.start() > headEnd) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
