/*
 * Request form carrying a payCompanyId and a username.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class OutLoginFrom {
    private String payCompanyId;
    private String username;
}
