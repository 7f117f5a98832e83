/*
 * Serializable set of display strings for one payCompanyId (logoUrl, followQrcode, agentNickname
 * and payQrcodeBackground) with create and update times. Lombok supplies the accessors.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsPayCompanyH5Info implements Serializable {
    private String payCompanyId;
    private String logoUrl;
    private String followQrcode;
    private String agentNickname;
    private String payQrcodeBackground;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
