/*
 * Composite key of payCompanyId and an Integer type. The generated equals and hashCode compare
 * both fields.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsPayCompanyWxTemplateKey implements Serializable {
    private String payCompanyId;
    private Integer type;

    private static final long serialVersionUID = 1L;
}
