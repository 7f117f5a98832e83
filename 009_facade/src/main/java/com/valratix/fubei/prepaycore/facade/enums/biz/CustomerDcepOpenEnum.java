/*
 * Pairs a display name with an integer code, 1 or 2, and resolves a code back to its constant,
 * returning null for any other code.
 */
package com.valratix.fubei.prepaycore.facade.enums.biz;

/**
 * 是否开通数币
 */
public enum CustomerDcepOpenEnum {

    OPEN("开通", 1),
    NOT_OPEN("未开通", 2);

    private String name;

    private Integer value;
    CustomerDcepOpenEnum(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 根据value 获取数币开通状态
     * @param value
     * @return
     */
    public static CustomerDcepOpenEnum getByValue(Integer value) {
        CustomerDcepOpenEnum[] valueList = CustomerDcepOpenEnum.values();
        for (CustomerDcepOpenEnum v : valueList) {
            // equals is called on the constant's non-null Integer, so a null argument gives no
            // match rather than an exception; getByValue(2) returns NOT_OPEN.
            if (v.getValue().equals(value)) {
                return v;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Integer getValue() {
        return value;
    }
}
