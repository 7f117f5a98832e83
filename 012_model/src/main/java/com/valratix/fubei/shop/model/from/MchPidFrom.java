/*
 * Request form carrying only a merchantId, with Lombok-generated accessors.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class MchPidFrom {
    private String merchantId;
}
