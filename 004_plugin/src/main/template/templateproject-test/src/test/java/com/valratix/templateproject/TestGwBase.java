package com.valratix.templateproject;

import java.util.Map;

import org.testng.SkipException;

/**
 * Base of the templateproject tests that request2Map generates: wire the gateway client (api) in here.
 */
public abstract class TestGwBase {

    /**
     * Generated tests are reported as skipped, not failed, until a subclass overrides this with a
     * gateway call.
     */
    protected Object invoke(String service, String method, String requestClass, String api, Map<String, Object> params) {
        throw new SkipException("templateproject: no gateway client (api) for " + service + "#" + method + " " + params);
    }
}
