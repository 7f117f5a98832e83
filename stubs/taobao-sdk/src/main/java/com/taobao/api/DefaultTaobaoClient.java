/*
 * Stand-in for the Taobao TOP SDK's DefaultTaobaoClient (vendor jar, served by no registry).
 * Instead of calling the TOP gateway it checks the app key and each request's fields, and records
 * every request it accepts (method, gateway URL and fields) in memory, where sent() shows them.
 */
package com.taobao.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultTaobaoClient implements TaobaoClient {

    private static final List<Map<String, String>> SENT = Collections.synchronizedList(new ArrayList<>());

    private final String serverUrl;
    private final String appKey;
    private final String appSecret;

    public DefaultTaobaoClient(String serverUrl, String appKey, String appSecret) {
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException {
        if (serverUrl == null || serverUrl.trim().isEmpty()) {
            throw new ApiException("no gateway URL");
        }
        T response = request.newResponse();
        if (appKey == null || appKey.trim().isEmpty() || appSecret == null || appSecret.trim().isEmpty()) {
            response.setErrorCode("25");
            response.setMsg("Invalid signature");
            response.setSubCode("isv.appkey-not-exists");
            response.setSubMsg("app key or secret missing");
            return response;
        }
        String[] fault = request.check();
        if (fault != null) {
            response.setErrorCode("15");
            response.setMsg("Remote service error");
            response.setSubCode(fault[0]);
            response.setSubMsg(fault[1]);
            return response;
        }
        Map<String, String> record = new LinkedHashMap<>(request.getTextParams());
        record.put("method", request.getApiMethodName());
        record.put("server_url", serverUrl);
        record.put("app_key", appKey);
        SENT.add(record);
        return response;
    }

    /** the requests accepted so far, oldest first */
    public static List<Map<String, String>> sent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
