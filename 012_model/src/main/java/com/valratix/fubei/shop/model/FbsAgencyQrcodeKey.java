/*
 * A serializable Lombok bean of agencyId and qrId, the fields that FbsAgencyQrcode inherits and
 * compares.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsAgencyQrcodeKey implements Serializable {
    private String agencyId;
    private String qrId;

    private static final long serialVersionUID = 1L;
}
