/*
 * Request form carrying a merchantId with Integer type and action codes.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class CheckAgreementFrom {
    private String merchantId;
    private Integer type;
    private Integer action;
}
