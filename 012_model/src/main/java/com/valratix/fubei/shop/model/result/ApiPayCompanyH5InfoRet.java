/*
 * Carries a pay company's H5 page settings: logo, follow QR code, agent nickname and pay QR code
 * background.
 */
package com.valratix.fubei.shop.model.result;

import lombok.Data;

@Data
public class ApiPayCompanyH5InfoRet {
    private String payCompanyId;
    private String logoUrl;
    private String followQrcode;
    private String agentNickname;
    private String payQrcodeBackground;
}
