/*
 * Stand-in for the opentech cloud API SDK's ApiRequest (vendor jar, served by no registry).
 */
package com.opentech.cloud.server.component.api.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {

    private final String method;
    private final String version;
    private final Map<String, Object> parameters;

    ApiRequest(String method, String version, Map<String, Object> parameters) {
        this.method = method;
        this.version = version;
        this.parameters = Collections.unmodifiableMap(new LinkedHashMap<>(parameters));
    }

    public String getMethod() {
        return method;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
