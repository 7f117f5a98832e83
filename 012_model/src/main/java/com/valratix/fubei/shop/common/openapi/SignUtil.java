package com.valratix.fubei.shop.common.openapi;

import cn.hutool.crypto.SecureUtil;

import java.util.Map;
import java.util.SortedMap;

/**
 * Signature of an open API request: the parameters in key order as {@code k1=v1&k2=v2}, then
 * {@code &key=<secret>}, MD5 in upper-case hex. A "sign" parameter itself is not signed.
 */
public class SignUtil {

    /**
     * Example: {b=2, a=1} signs "a=1&b=2&key=<secret>". The map's own order decides the text. A
     * null value is written as "null".
     */
    public static String sign(SortedMap<String, String> params, String secret) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(secret);
        // Hutool's md5 returns lower-case hex, so the result is upper-cased to match.
        return SecureUtil.md5(sb.toString()).toUpperCase();
    }
}
