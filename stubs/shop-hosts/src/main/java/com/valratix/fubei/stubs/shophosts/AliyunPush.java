/*
 * Stand-in for the Aliyun mobile push host (http://cloudpush.aliyuncs.com, RPC API 2016-08-01) the shop's
 * ApiPushMessagesService calls through the Aliyun SDK. Not the real service: no devices exist; the
 * pushes it takes are kept in memory.
 */
package com.valratix.fubei.stubs.shophosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Action=Push with AccessKeyId, Signature, a numeric AppKey, Target (DEVICE, ACCOUNT, ALIAS, TAG, ALL),
 * TargetValue, DeviceType (iOS, ANDROID, ALL), PushType (NOTICE, MESSAGE), Title and Body: RequestId and
 * MessageId, and the push shows in {@link #pushes()}; else HTTP 400 with Code and Message.
 */
public class AliyunPush implements HttpHandler {

    private static final List<Map<String, String>> PUSHES = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong messageId = new AtomicLong(System.currentTimeMillis());

    /** the pushes taken so far, each as its request parameters */
    public static List<Map<String, String>> pushes() {
        return new ArrayList<>(PUSHES);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = WeixinApi.form(ex.getRequestURI().getRawQuery());
        p.putAll(WeixinApi.form(ShopHosts.body(ex)));
        String requestId = UUID.randomUUID().toString().toUpperCase();
        String fault = check(p);
        if (fault != null) {
            ShopHosts.reply(ex, 400, "application/json", "{\"RequestId\":\"" + requestId
                    + "\",\"HostId\":\"cloudpush.aliyuncs.com\",\"Code\":\"InvalidParameter\",\"Message\":\"" + fault + "\"}");
            return;
        }
        PUSHES.add(p);
        ShopHosts.reply(ex, 200, "application/json", "{\"RequestId\":\"" + requestId + "\",\"MessageId\":\""
                + messageId.incrementAndGet() + "\"}");
    }

    private static String check(Map<String, String> p) {
        if (!"Push".equals(p.get("Action"))) {
            return "The specified action is not valid: " + p.get("Action");
        }
        // AccessKeyId and Signature need only be non-blank here; the Aliyun service checks the key
        // and verifies the signature.
        for (String name : new String[]{"AccessKeyId", "Signature", "TargetValue", "Title", "Body"}) {
            if (p.get(name) == null || p.get(name).trim().isEmpty()) {
                return name + " is mandatory for this action.";
            }
        }
        if (p.get("AppKey") == null || !p.get("AppKey").matches("\\d+")) {
            return "AppKey is not valid.";
        }
        if (!Arrays.asList("DEVICE", "ACCOUNT", "ALIAS", "TAG", "ALL").contains(p.get("Target"))) {
            return "Target is not valid.";
        }
        if (!Arrays.asList("iOS", "ANDROID", "ALL").contains(p.get("DeviceType"))) {
            return "DeviceType is not valid.";
        }
        if (!Arrays.asList("NOTICE", "MESSAGE").contains(p.get("PushType"))) {
            return "PushType is not valid.";
        }
        return null;
    }
}
