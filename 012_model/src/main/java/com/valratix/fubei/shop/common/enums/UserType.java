package com.valratix.fubei.shop.common.enums;

/**
 * 用户类型 (user_type of fbs_user / fbs_user_login).
 */
public enum UserType {
    /** 代理商 */
    AGENCY(1),
    /** 商户 */
    MERCHANT(2);

    /**
     * The stored user_type code. LoginPara.type uses the same 1 and 2.
     */
    private final int value;

    UserType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
