/*
 * Stand-in for the MyBank merchant SDK's MccEnum (vendor jar, served by no registry): the business
 * categories a merchant registers under. The callers match getMccId() against the merchant's root
 * Koubei category id (fbs_koubei_category), so the ids here are the root categories the shop uses.
 */
package com.mybank.bkmerchant.constant;

public enum MccEnum {
    Food("1001", "餐饮美食"),
    Retail("1002", "超市零售"),
    Life("1003", "生活服务"),
    Leisure("1004", "休闲娱乐"),
    Beauty("1005", "丽人美发");

    private final String mccId;
    private final String mccName;

    MccEnum(String mccId, String mccName) {
        this.mccId = mccId;
        this.mccName = mccName;
    }

    public String getMccId() {
        return mccId;
    }

    public String getMccName() {
        return mccName;
    }
}
