/*
 * Extends the account record with payCompanyName and the same four display strings that
 * FbsPayCompanyH5Info holds. callSuper=true keeps the inherited fields in equality.
 */
package com.valratix.fubei.shop.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FbsPayCompanyUserExt extends FbsPayCompanyUser {
    private String payCompanyName;
    private String logoUrl;
    private String followQrcode;
    private String payQrcodeBackground;
    private String agentNickname;
}
