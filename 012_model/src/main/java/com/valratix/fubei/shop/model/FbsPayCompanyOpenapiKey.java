/*
 * Composite key of payCompanyId and a method string. Two keys are equal only when both fields
 * match.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsPayCompanyOpenapiKey implements Serializable {
    private String payCompanyId;
    private String method;

    private static final long serialVersionUID = 1L;
}
