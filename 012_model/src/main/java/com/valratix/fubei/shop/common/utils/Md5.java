package com.valratix.fubei.shop.common.utils;

import cn.hutool.crypto.SecureUtil;

/**
 * MD5 digests (password hashes).
 */
public class Md5 {

    /** 32 lower-case hex characters of the MD5 of the UTF-8 text */
    public static String digest32Lower(String text) {
        // The digest is unsalted, so equal texts always give equal digests.
        return SecureUtil.md5(text);
    }
}
