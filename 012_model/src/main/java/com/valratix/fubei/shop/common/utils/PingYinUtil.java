package com.valratix.fubei.shop.common.utils;

/**
 * Name helpers.
 */
public class PingYinUtil {

    /** the text with its first character in lower case ("OpenapiService" gives "openapiService") */
    public static String toLowerCaseFirstOne(String text) {
        // Null, empty and already-lower-case text come back unchanged; only the first character is
        // ever changed.
        if (text == null || text.isEmpty() || Character.isLowerCase(text.charAt(0))) {
            return text;
        }
        return Character.toLowerCase(text.charAt(0)) + text.substring(1);
    }
}
