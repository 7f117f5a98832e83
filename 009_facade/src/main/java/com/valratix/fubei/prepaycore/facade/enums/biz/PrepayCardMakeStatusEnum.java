/*
 * Card-making statuses, each with an internal name and code plus a separate client-facing code and
 * label. getByValue maps an internal code to its constant and, unlike most lookups here, falls
 * back to UN_KNOW instead of null. The client pair can merge internal states: MAKED (3) reports
 * client code 7 with the same label as ALL_IN_STORAGE, and WAIT_UPLOAD (4) keeps code 4 but shares
 * the MAKING label.
 */
package com.valratix.fubei.prepaycore.facade.enums.biz;

/**
 * 预付卡制卡状态
 */
public enum PrepayCardMakeStatusEnum {

    /**
     * 平台查询：未知
     */
    UN_KNOW("未知", -1, -1,"未知"),

    /**
     * 平台查询：展示为待制卡
     */
    WAIT_MAKE("待制卡", 1, 1,"待制卡"),

    /**
     * 平台查询：展示为制卡中
     */
    MAKING("制卡中", 2, 2,"制卡中"),

    /**
     * 平台查询：展示为已入库
     */
    MAKED("已制卡", 3, 7,"已入库"),

    /**
     * 平台查询：展示为制卡中
     */
    WAIT_UPLOAD("待上传卡面", 4, 4,"制卡中"),


    /**
     * 平台查询：展示为待入库
     */
    WAIT_IN_STORAGE("待入库", 5, 5,"待入库"),

    /**
     * 平台查询：展示为部分入库
     */
    PART_IN_STORAGE("部分入库", 6, 6,"部分入库"),

    /**
     * 平台查询：展示为已入库
     */
    ALL_IN_STORAGE("已入库", 7, 7,"已入库"),

    ;


    private String name;

    private Integer value;

    /**
     * The code reported to clients; it equals value for every constant except MAKED, where 3
     * becomes 7.
     */
    private Integer clientValue;

    /**
     * 客户端展示的状态描述
     * */
    private String clientName;

    PrepayCardMakeStatusEnum(String name, Integer value, Integer clientValue, String clientName) {
        this.name = name;
        this.value = value;
        this.clientValue = clientValue;
        this.clientName = clientName;
    }

    public String getName() {
        return name;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * 根据value 获取 制卡状态，找不到时返回 UN_KNOW
     *
     * @param value
     * @return
     */
    public static PrepayCardMakeStatusEnum getByValue(Integer value) {
        PrepayCardMakeStatusEnum[] valueList = PrepayCardMakeStatusEnum.values();
        for (PrepayCardMakeStatusEnum v : valueList) {
            // A null argument matches nothing and ends in UN_KNOW, and getByValue(-1) also returns
            // UN_KNOW, this time by a direct match.
            if (v.getValue().equals(value)) {
                return v;
            }
        }
        // Callers never get null from this lookup, so an unknown code such as 9 cannot be told
        // apart from an explicit -1.
        return PrepayCardMakeStatusEnum.UN_KNOW;
    }

    public Integer getClientValue() {
        return clientValue;
    }

    public String getClientName() {
        return clientName;
    }
}
