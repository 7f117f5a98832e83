/*
 * Serializable configuration row holding a certNo and an mchId under an Integer id. Lombok
 * generates the accessors.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsUnionEasypayConfig implements Serializable {
    private Integer id;
    private String certNo;
    private String mchId;

    private static final long serialVersionUID = 1L;
}
