/*
 * Stand-in for the opentech cloud API SDK's ApiRequestBuilder (vendor jar, served by no registry):
 * collects the method, version and parameters of one request.
 */
package com.opentech.cloud.server.component.api.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequestBuilder {

    private final String method;
    private final String version;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    private ApiRequestBuilder(String method, String version) {
        this.method = method;
        this.version = version;
    }

    public static ApiRequestBuilder newInstance(String method, String version) {
        return new ApiRequestBuilder(method, version);
    }

    public ApiRequestBuilder addParameter(String name, Object value) {
        parameters.put(name, value);
        return this;
    }

    public ApiRequest build() {
        return new ApiRequest(method, version, parameters);
    }
}
