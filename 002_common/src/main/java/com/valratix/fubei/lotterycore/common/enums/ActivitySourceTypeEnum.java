/*
 * Encodes who published an activity: the operations backstage as 1 or a merchant as 2, each with a
 * Chinese label. getByType turns a stored code back into a constant by scanning values().
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum ActivitySourceTypeEnum {

    /**
     * 运营后台
     */
    BACKSTAGE(1,"运营发布"),
    /**
     * 商家
     */
    MERCHANT(2,"商家发布")
    ;

    private Integer type;
    private String description;

    ActivitySourceTypeEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * Null and unmatched codes both return null instead of throwing.
     */
    public static ActivitySourceTypeEnum getByType(Integer type) {
        ActivitySourceTypeEnum[] valueList = values();
        for (ActivitySourceTypeEnum v : valueList) {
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
