/*
 * Holds shared string constants and cannot be instantiated.
 */
package com.valratix.fubei.maven.plugin.common.utils;

public class StrPool {

    private StrPool() {
    }

    public static final String FACADE = "facade";

}
