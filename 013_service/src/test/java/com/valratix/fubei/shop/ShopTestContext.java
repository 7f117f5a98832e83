package com.valratix.fubei.shop;

import com.valratix.fubei.stubs.shophosts.ShopHosts;

import java.io.File;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * One shop context and one stand-in host program (stubs/shop-hosts) for every test of the JVM. The
 * hosts start first: they write the trust store that -Djavax.net.ssl.trustStore (surefire argLine) names.
 */
public final class ShopTestContext {

    private static ShopHosts hosts;
    private static ClassPathXmlApplicationContext context;

    private ShopTestContext() {
    }

    public static synchronized ShopHosts hosts() throws Exception {
        if (hosts == null) {
            // If surefire does not set javax.net.ssl.trustStore, getProperty returns null and new
            // File throws NullPointerException.
            hosts = new ShopHosts(new File(System.getProperty("javax.net.ssl.trustStore")));
            // Nothing else stops the hosts, so they are stopped when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(hosts::stop));
        }
        return hosts;
    }

    public static synchronized ClassPathXmlApplicationContext context() throws Exception {
        hosts();
        if (context == null) {
            context = new ClassPathXmlApplicationContext("shop-context.xml");
            // Closes the context at JVM exit. This hook and the hosts' hook run in no fixed order.
            context.registerShutdownHook();
        }
        return context;
    }
}
