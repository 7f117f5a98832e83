package com.valratix.fubei.shop.common.utils;

import org.springframework.beans.BeanUtils;

/**
 * Copies the properties of the same name and type from one bean to another.
 */
public class BeanUtil {

    /** source first, target second */
    public static void copyProperties(Object source, Object target) {
        // A shallow copy: nested objects are shared, and null source values overwrite the target.
        BeanUtils.copyProperties(source, target);
    }
}
