/*
 * Records whether someone has assisted: TRUE is code 1 (has assisted) and FALSE is code 2 (has
 * not). getByType resolves a stored code by scanning values().
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum HelpTypeEnum {

    /**
     * 助力过
     */
    TRUE(1,"助力过"),
    /**
     *  没有助力过
     */
    FALSE(2,"没有助力过")
    ;

    private Integer type;
    private String description;

    HelpTypeEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * Null or unknown codes return null, so check the result before calling getType or
     * getDescription on it.
     */
    public static HelpTypeEnum getByType(Integer type) {
        HelpTypeEnum[] valueList = values();
        for (HelpTypeEnum v : valueList) {
            if (v.getType().equals(type)) {
                return v;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
