/*
 * Serializable pool entry for a subMerchantId, with an Integer type code and Integer useDate and
 * useCount fields. Lombok generates the accessors.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsWxMerchantPool implements Serializable {
    private String id;
    private String subMerchantId;
    private Integer type;
    private Integer useDate;
    private Integer useCount;

    private static final long serialVersionUID = 1L;
}
