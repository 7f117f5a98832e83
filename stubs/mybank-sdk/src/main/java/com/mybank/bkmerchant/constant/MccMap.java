/*
 * Stand-in for the MyBank merchant SDK's MccMap (vendor jar, served by no registry):
 * every MccEnum id with its name.
 */
package com.mybank.bkmerchant.constant;

import java.util.HashMap;

public class MccMap {

    public static final HashMap<String, String> map = new HashMap<>();

    static {
        for (MccEnum mcc : MccEnum.values()) {
            map.put(mcc.getMccId(), mcc.getMccName());
        }
    }
}
