/*
 * Stand-in for the liquidation platform (LP) gateway that LiquidatorPlatFormService and ApiPayService
 * post to (FbsConstants.LP_GATEWAY_URL). Not the real platform: it keeps its sub-merchants in memory.
 */
package com.valratix.fubei.stubs.shophosts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * POST /gateway, a form: app_id, method, version, content (JSON), sign = Base64 SHA1withRSA, by the
 * caller's private key, of the other non-empty fields sorted by name as {@code k=v&...}. The caller's
 * public key is the one given for its app_id by POST /keys (form app_id, public_key: Base64 X.509), as
 * a platform's console takes it. The reply is JSON: success "true" and return_value (a JSON text), or
 * success "false", error_code and error_message; it is signed the same way by the platform's own key,
 * whose public key GET /keys answers (for fbs_config.lp_public_key). Methods (after the prefix
 * "valratix.liquidation."): submerchant.create and submerchant.create.with.auth (name, external_id,
 * category_id; with auth also province, city, district, store_address; one sub-merchant per
 * external_id) give sub_merchant_id; submerchant.bank.bind binds a Luhn-valid bank_card_no with a
 * card_holder to a sub_merchant_id of the same app_id. More are added with {@link #on}.
 */
public class LpGateway implements HttpHandler {

    /** the answer of a method to the request's content: return_value, or a Refusal */
    public interface Method {
        Map<String, Object> answer(String appId, JSONObject content, Map<String, String> form) throws Refusal;
    }

    public static class Refusal extends Exception {
        public final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final String prefix;
    private final KeyPair own;
    private final Map<String, PublicKey> callers = new ConcurrentHashMap<>();
    private final Map<String, Method> methods = new ConcurrentHashMap<>();
    /** sub_merchant_id -> app_id, external_id, the content it was created with, bound card */
    protected final Map<String, JSONObject> subMerchants = new ConcurrentHashMap<>();
    protected final AtomicLong serial = new AtomicLong(System.currentTimeMillis() % 100000000L);

    public LpGateway() throws GeneralSecurityException {
        this("valratix.liquidation.");
        on("submerchant.create", (app, c, f) -> createSubMerchant(app, c, false));
        on("submerchant.create.with.auth", (app, c, f) -> createSubMerchant(app, c, true));
        on("submerchant.bank.bind", this::bindCard);
        LpGatewayPay.install(this);
    }

    protected LpGateway(String prefix) throws GeneralSecurityException {
        this.prefix = prefix;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        own = generator.generateKeyPair();
    }

    /** answers the method named prefix + name */
    public void on(String name, Method method) {
        methods.put(prefix + name, method);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = form(ShopHosts.body(ex));
        if (path.endsWith("/keys")) {
            if ("GET".equals(ex.getRequestMethod())) {
                ShopHosts.reply(ex, 200, "text/plain", Base64.getEncoder().encodeToString(own.getPublic().getEncoded()));
                return;
            }
            try {
                callers.put(form.get("app_id"), KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(form.get("public_key")))));
                ShopHosts.reply(ex, 200, "text/plain", "ok");
            } catch (GeneralSecurityException | RuntimeException e) {
                ShopHosts.reply(ex, 400, "text/plain", "bad key: " + e);
            }
            return;
        }
        Map<String, String> reply = new TreeMap<>();
        try {
            reply.put("return_value", JSON.toJSONString(call(form)));
            reply.put("success", "true");
        } catch (Refusal r) {
            reply.put("success", "false");
            reply.put("error_code", r.code);
            reply.put("error_message", r.getMessage());
        }
        try {
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(own.getPrivate());
            signer.update(content(reply).getBytes(StandardCharsets.UTF_8));
            reply.put("sign", Base64.getEncoder().encodeToString(signer.sign()));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        ShopHosts.reply(ex, 200, "application/json", JSON.toJSONString(reply));
    }

    private synchronized Map<String, Object> call(Map<String, String> form) throws Refusal {
        String appId = form.get("app_id");
        PublicKey key = appId == null ? null : callers.get(appId);
        if (key == null) {
            throw new Refusal("INVALID_APP_ID", "应用不存在或未上传公钥");
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(content(form).getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(Base64.getDecoder().decode(form.getOrDefault("sign", "")))) {
                throw new Refusal("INVALID_SIGN", "签名错误");
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refusal("INVALID_SIGN", "签名错误");
        }
        Method method = methods.get(form.get("method"));
        if (method == null) {
            throw new Refusal("INVALID_METHOD", "不支持的接口 " + form.get("method"));
        }
        JSONObject content;
        try {
            content = JSON.parseObject(form.getOrDefault("content", "{}"));
        } catch (RuntimeException e) {
            throw new Refusal("INVALID_CONTENT", "content不是JSON");
        }
        return method.answer(appId, content == null ? new JSONObject() : content, form);
    }

    private Map<String, Object> createSubMerchant(String appId, JSONObject c, boolean withAuth) throws Refusal {
        require(c, "name", "external_id", "category_id");
        if (withAuth) {
            require(c, "province", "city", "district", "store_address");
        }
        for (JSONObject m : subMerchants.values()) {
            if (appId.equals(m.getString("app_id")) && c.getString("external_id").equals(m.getString("external_id"))) {
                throw new Refusal("SUB_MERCHANT_EXISTS", "商户已入驻");
            }
        }
        String id = "2088" + serial.incrementAndGet();
        JSONObject m = new JSONObject(c);
        m.put("app_id", appId);
        subMerchants.put(id, m);
        Map<String, Object> out = new HashMap<>();
        out.put("sub_merchant_id", id);
        return out;
    }

    private Map<String, Object> bindCard(String appId, JSONObject c, Map<String, String> form) throws Refusal {
        require(c, "sub_merchant_id", "bank_card_no", "card_holder");
        JSONObject m = subMerchant(appId, c.getString("sub_merchant_id"));
        if (!luhn(c.getString("bank_card_no"))) {
            throw new Refusal("INVALID_CARD", "银行卡号不正确");
        }
        m.put("bank_card_no", c.getString("bank_card_no"));
        m.put("card_holder", c.getString("card_holder"));
        return new HashMap<>();
    }

    /** the sub-merchant of the app, or a Refusal */
    protected JSONObject subMerchant(String appId, String subMerchantId) throws Refusal {
        JSONObject m = subMerchantId == null ? null : subMerchants.get(subMerchantId);
        if (m == null || !appId.equals(m.getString("app_id"))) {
            throw new Refusal("SUB_MERCHANT_NOT_EXIST", "商户不存在");
        }
        return m;
    }

    protected static void require(JSONObject c, String... names) throws Refusal {
        for (String name : names) {
            String v = c.getString(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Refusal("MISSING_PARAMETER", "缺少参数 " + name);
            }
        }
    }

    protected static boolean luhn(String card) {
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

    /** the signed text: the non-empty fields but sign and sign_type, sorted by name, k=v joined by & */
    private static String content(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(fields).forEach((k, v) -> {
            if (!"sign".equals(k) && !"sign_type".equals(k) && v != null && !v.isEmpty()) {
                sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(v);
            }
        });
        return sb.toString();
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }
}
