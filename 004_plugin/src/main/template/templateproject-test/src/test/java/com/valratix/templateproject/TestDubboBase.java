package com.valratix.templateproject;

import java.util.Map;

import org.testng.SkipException;

/**
 * Base of the templateproject tests that request2Map generates: wire the Dubbo consumer (facade) in here.
 */
public abstract class TestDubboBase {

    /**
     * Generated tests are reported as skipped, not failed, until a subclass overrides this with a
     * real Dubbo call.
     */
    protected Object invoke(String service, String method, String requestClass, String api, Map<String, Object> params) {
        throw new SkipException("templateproject: no Dubbo consumer (facade) for " + service + "#" + method + " " + params);
    }
}
