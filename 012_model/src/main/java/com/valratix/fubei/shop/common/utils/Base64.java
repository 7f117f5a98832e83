package com.valratix.fubei.shop.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of texts.
 */
public class Base64 {

    /** Base64 of the UTF-8 bytes of the text */
    public static String getBASE64(String text) {
        // Fully qualified because this class's own name hides java.util.Base64.
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
