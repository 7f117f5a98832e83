package com.valratix.fubei.shop.common.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the shop settings: a JVM system property of the same name wins, else the value of
 * {@code shop.properties} on the classpath. Never throws (it is read from static initializers).
 */
public class ResourceUtil {

    private static final Properties SETTINGS = new Properties();

    static {
        try (InputStream in = ResourceUtil.class.getClassLoader().getResourceAsStream("shop.properties")) {
            if (in != null) {
                // The file is read as UTF-8 because Properties.load on a raw stream would read
                // ISO-8859-1 and garble Chinese values.
                SETTINGS.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
            // no settings file: every key reads as null
        }
    }

    /**
     * This is checked on every call, so a later System.setProperty overrides the file value.
     */
    public static String getSystem(String key) {
        String value = System.getProperty(key);
        return value != null ? value : SETTINGS.getProperty(key);
    }
}
