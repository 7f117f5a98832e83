/*
 * A serializable Lombok bean of a useCount for a subMerchantId on an Integer useDate;
 * FbsMerchantPoolTx has the same fields.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantPoolBc implements Serializable {
    private Integer id;
    private String subMerchantId;
    private Integer useDate;
    private Integer useCount;

    private static final long serialVersionUID = 1L;
}
