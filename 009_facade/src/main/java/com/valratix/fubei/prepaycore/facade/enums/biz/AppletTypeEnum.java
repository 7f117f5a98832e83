/*
 * Maps an applet type code to one of two constants, each holding its code and a display name.
 * getByType scans the constants in declaration order, ignores case, and returns null when nothing
 * matches.
 */
package com.valratix.fubei.prepaycore.facade.enums.biz;

/**
 * 小程序方式
 */
public enum AppletTypeEnum {
    WECHAT("WECHAT","微信"),
    ALIPAY("ALIPAY","支付宝")
    ;

    /**
     * 小程序类型
     */
    private String type;

    /**
     * 小程序名称
     */
    private String name;

    AppletTypeEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * 根据type获取小程序方式（忽略大小写）
     * @param type
     * @return
     */
    public static AppletTypeEnum getByType(String type) {
        AppletTypeEnum[] valueList = AppletTypeEnum.values();
        for (AppletTypeEnum v : valueList) {
            // equalsIgnoreCase is called on the constant's own code, so a null argument just fails
            // to match instead of throwing; "wechat" resolves to WECHAT.
            if (v.getType().equalsIgnoreCase(type)) {
                return v;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
