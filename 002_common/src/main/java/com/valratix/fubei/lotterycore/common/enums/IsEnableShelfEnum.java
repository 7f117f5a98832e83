/*
 * Says whether an item may be put on the shelf, with FALSE as 1 and TRUE as 2. Unlike the
 * type-first enums here, the constructor takes the label first and the code second.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum IsEnableShelfEnum {
    /**
     * 不能上架
     */
    FALSE("不能上架", 1),
    /**
     * 可以上架
     */
    TRUE("可以上架", 2);
    private String name;
    private Integer value;

    IsEnableShelfEnum(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * A null or unmatched value returns null instead of throwing.
     */
    public static IsEnableShelfEnum getByValue(Integer value) {
        IsEnableShelfEnum[] valueList = values();
        for (IsEnableShelfEnum v : valueList) {
            if (v.getValue().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
