/*
 * Maps the smart-marketing authorization setting to integer codes, AUTH as 1 and NO_AUTH as 0.
 */
package com.valratix.fubei.membercore.facade.enums;

/**
 * 智能营销授权设置
 */
public enum  WAuthStatusEnum {

    AUTH(1),
    NO_AUTH(0);

    private int value;

    WAuthStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
