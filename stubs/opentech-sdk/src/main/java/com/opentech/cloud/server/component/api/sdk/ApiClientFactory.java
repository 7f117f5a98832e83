/*
 * Stand-in for the opentech cloud API SDK's ApiClientFactory (vendor jar, served by no registry):
 * makes a client for a gateway URL and a merchant certificate number.
 */
package com.opentech.cloud.server.component.api.sdk;

public class ApiClientFactory {

    public static ApiClient newClient(String url, String certNo) {
        if (url == null || url.trim().isEmpty() || certNo == null || certNo.trim().isEmpty()) {
            throw new IllegalArgumentException("gateway URL and certificate number are required");
        }
        return new ApiClient(url, certNo);
    }
}
