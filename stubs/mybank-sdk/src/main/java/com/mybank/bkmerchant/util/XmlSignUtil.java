/*
 * Stand-in for the MyBank merchant SDK's XmlSignUtil (vendor jar, served by no registry): signs the
 * <request>/<response> element of a document with RSA-SHA256 and appends the signature as
 * <signature>; verify() checks it. Bank and merchant share one key pair made when the class loads,
 * as both sides live in this process.
 */
package com.mybank.bkmerchant.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

public class XmlSignUtil {

    private static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KEYS = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String xml) throws Exception {
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(KEYS.getPrivate());
        signer.update(signed(xml).getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());
        int end = xml.lastIndexOf("</document>");
        return xml.substring(0, end) + "<signature>" + signature + "</signature></document>";
    }

    public static boolean verify(String xml) throws Exception {
        int start = xml.indexOf("<signature>");
        int end = xml.indexOf("</signature>");
        if (start < 0 || end < start) {
            return false;
        }
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(KEYS.getPublic());
        verifier.update(signed(xml).getBytes(StandardCharsets.UTF_8));
        try {
            return verifier.verify(Base64.getDecoder().decode(xml.substring(start + "<signature>".length(), end)));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** the <request> or <response> element, as written */
    private static String signed(String xml) {
        String kind = xml.contains("<request") ? "request" : "response";
        int start = xml.indexOf("<" + kind);
        int end = xml.indexOf("</" + kind + ">");
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("no " + kind + " element");
        }
        return xml.substring(start, end + kind.length() + 3);
    }
}
