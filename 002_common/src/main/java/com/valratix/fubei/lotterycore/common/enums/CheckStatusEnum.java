/*
 * Redemption status with an extra -1 entry labelled all, alongside not redeemed (1) and redeemed
 * (2); getByType resolves a stored type.
 */
package com.valratix.fubei.lotterycore.common.enums;

public enum CheckStatusEnum {

    ALL(-1, "全部"),
    FALSE(1, "未核销"),
    TRUE(2, "已核销"),

    ;

    private Integer type;
    private String description;

    CheckStatusEnum(Integer type, String description) {
        this.type = type;
        this.description = description;
    }

    public static CheckStatusEnum getByType(Integer type) {
        CheckStatusEnum[] valueList = values();
        for (CheckStatusEnum v : valueList) {
            // Returns the first constant whose type equals the argument; null and unlisted values
            // such as 0 both end in a null return, so callers must check it.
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
