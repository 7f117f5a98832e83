package com.valratix.fubei.shop.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The oemId tokens of the H5 links: ids joined by commas, AES-encrypted with the AES_KEY setting,
 * URL-safe Base64 (the token is put into a query string as it is).
 */
public class EncrypAESUtil {

    private static final String SEPARATOR = ",";

    private static SecretKeySpec key() {
        // The setting's UTF-8 bytes must be 16, 24 or 32 long, or init fails.
        return new SecretKeySpec(ResourceUtil.getSystem("AES_KEY").getBytes(StandardCharsets.UTF_8), "AES");
    }

    /** the token of the ids */
    public static String getCredentials(String... ids) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key());
            // Ids that contain a comma come back split into more parts.
            byte[] data = cipher.doFinal(String.join(SEPARATOR, ids).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
        } catch (Exception e) {
            // Any failure, including a missing or ill-sized key, becomes an unchecked exception.
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /** the ids of a token, null when the token does not decrypt */
    public static String[] Credentials(String token) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key());
            byte[] data = cipher.doFinal(Base64.getUrlDecoder().decode(token));
            // Limit -1 keeps trailing empty ids: "a,," gives ["a", "", ""].
            return new String(data, StandardCharsets.UTF_8).split(SEPARATOR, -1);
        } catch (Exception e) {
            // A null token, bad Base64, a wrong key or bad padding all give null.
            return null;
        }
    }
}
