/*
 * Stand-in for the Alipay open platform that AlipayService sends users to and calls (the authorize page and
 * the gateway that the fbs_alipay_config row names). Not the real platform: apps, codes and tokens live in memory.
 */
package com.valratix.fubei.stubs.shophosts;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * POST .../keys (form app_id, public_key: Base64 X.509) takes an app's public key, as the platform's console
 * does; GET .../keys answers the platform's own public key. GET .../oauth2/publicAppAuthorize.htm (app_id,
 * scope auth_base or auth_user, redirect_uri, state): the user agrees at once, 302 to redirect_uri with
 * app_id, source, scope, a single-use auth_code and state. POST .../gateway.do: the parameters of the query
 * and the form body, signed by the app's key (sign_type RSA2 = SHA256withRSA, RSA = SHA1withRSA) over the
 * other non-empty ones sorted as k=v&amp;...; method alipay.system.oauth.token with grant_type
 * authorization_code and an unused code of that app answers the user's token, anything else an
 * error_response (code, msg, sub_code, sub_msg). Every answer is signed by the platform's key (SHA256withRSA).
 */
public class AlipayGateway implements HttpHandler {

    private final KeyPair own;
    private final Map<String, PublicKey> apps = new ConcurrentHashMap<>();
    /** auth_code -> app_id:user_id */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicLong users = new AtomicLong(2088000000000000L);

    /**
     * The platform key pair is made anew for each instance, so its public key changes on every
     * start and callers must fetch it again from GET .../keys. The real Alipay public key is read
     * once from the open platform's console.
     */
    public AlipayGateway() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        own = generator.generateKeyPair();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = form(ex.getRequestURI().getRawQuery());
        params.putAll(form(ShopHosts.body(ex)));
        if (path.endsWith("/keys")) {
            if ("GET".equals(ex.getRequestMethod())) {
                ShopHosts.reply(ex, 200, "text/plain", Base64.getEncoder().encodeToString(own.getPublic().getEncoded()));
                return;
            }
            try {
                apps.put(params.get("app_id"), KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(params.get("public_key")))));
                ShopHosts.reply(ex, 200, "text/plain", "ok");
            } catch (GeneralSecurityException | RuntimeException e) {
                ShopHosts.reply(ex, 400, "text/plain", "bad key: " + e);
            }
        } else if (path.endsWith("/oauth2/publicAppAuthorize.htm")) {
            String redirect = params.get("redirect_uri");
            String scope = params.get("scope");
            if (!apps.containsKey(params.get("app_id")) || redirect == null || !("auth_base".equals(scope) || "auth_user".equals(scope))) {
                ShopHosts.reply(ex, 400, "text/html", "<html><body>应用或参数错误</body></html>");
                return;
            }
            // The code is issued at once, with no login or consent page. On the real platform the
            // user must sign in and agree before being redirected.
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, params.get("app_id") + ":" + users.incrementAndGet());
            ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "app_id=" + params.get("app_id")
                    + "&source=alipay_wallet&scope=" + scope + "&auth_code=" + code
                    + "&state=" + URLEncoder.encode(params.getOrDefault("state", ""), "UTF-8"));
            ex.sendResponseHeaders(302, -1);
            ex.close();
        } else if (path.endsWith("/gateway.do")) {
            String method = params.getOrDefault("method", "");
            String node = method.replace('.', '_') + "_response";
            Map<String, Object> answer;
            try {
                answer = token(params);
            } catch (IllegalArgumentException refusal) {
                String[] e = refusal.getMessage().split("\\|");
                node = "error_response";
                answer = new LinkedHashMap<>();
                answer.put("code", "40002");
                answer.put("msg", "Invalid Arguments");
                answer.put("sub_code", e[0]);
                answer.put("sub_msg", e[1]);
            }
            String content = JSON.toJSONString(answer);
            ShopHosts.reply(ex, 200, "application/json", "{\"" + node + "\":" + content + ",\"sign\":\"" + sign(content) + "\"}");
        } else {
            ShopHosts.reply(ex, 404, "text/plain", "no such page " + path);
        }
    }

    private Map<String, Object> token(Map<String, String> params) {
        PublicKey key = apps.get(params.get("app_id"));
        if (key == null) {
            throw new IllegalArgumentException("isv.invalid-app-id|无效的AppID参数");
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        try {
            Signature verifier = Signature.getInstance("RSA".equals(params.get("sign_type")) ? "SHA1withRSA" : "SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(content.toString().getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(Base64.getDecoder().decode(params.getOrDefault("sign", "")))) {
                throw new IllegalArgumentException("isv.invalid-signature|验签出错");
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("isv.invalid-signature|验签出错");
        }
        // Only alipay.system.oauth.token is answered, and every other method gets
        // isv.invalid-method. The real gateway serves many more methods.
        if (!"alipay.system.oauth.token".equals(params.get("method"))) {
            throw new IllegalArgumentException("isv.invalid-method|不存在的方法名");
        }
        // A grant_type of refresh_token is refused here. The real alipay.system.oauth.token also
        // accepts it to renew a token.
        if (!"authorization_code".equals(params.get("grant_type"))) {
            throw new IllegalArgumentException("isv.grant-type-invalid|grant_type参数不正确");
        }
        String owner = params.get("code") == null ? null : codes.remove(params.get("code"));
        if (owner == null || !owner.startsWith(params.get("app_id") + ":")) {
            throw new IllegalArgumentException("isv.code-invalid|授权码code无效");
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("user_id", owner.substring(owner.indexOf(':') + 1));
        // The access and refresh tokens are never stored, so no later call can use or check them,
        // unlike tokens from the real platform.
        token.put("access_token", "authbseB" + UUID.randomUUID().toString().replace("-", ""));
        token.put("expires_in", 1296000);
        token.put("refresh_token", "authbseB" + UUID.randomUUID().toString().replace("-", ""));
        token.put("re_expires_in", 2592000);
        return token;
    }

    private String sign(String content) throws IOException {
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(own.getPrivate());
            signer.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }
}
