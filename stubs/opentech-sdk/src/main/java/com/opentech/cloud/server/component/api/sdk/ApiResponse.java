/*
 * Stand-in for the opentech cloud API SDK's ApiResponse (vendor jar, served by no registry):
 * success, or an error code and message; the data read as the type asked for.
 */
package com.opentech.cloud.server.component.api.sdk;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class ApiResponse {

    private final String errorCode;
    private final String msg;
    private final Map<String, Object> data;

    ApiResponse(String errorCode, String msg, Map<String, Object> data) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.data = data;
    }

    public boolean isSucceed() {
        return errorCode == null;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public <T> T getData(Class<T> type) {
        return data == null ? null : JSON.parseObject(JSON.toJSONString(data), type);
    }
}
