/*
 * A serializable Lombok bean linking an agency and a pay company to one fileUrl, with its creation
 * time.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsAgencyQrcodeFile implements Serializable {
    private String id;
    private String payCompanyId;
    private String agencyId;
    private String fileUrl;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}
