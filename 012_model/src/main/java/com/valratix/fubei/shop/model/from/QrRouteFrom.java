/*
 * Request form of oemId, agId and superiorMchId strings plus an Integer type.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class QrRouteFrom {
    private String oemId;
    private String agId;
    private String superiorMchId;
    private Integer type;
}
