/*
 * Serializable entry pairing moduleName with moduleUrl under an Integer id. Lombok generates the
 * accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsOperationModule implements Serializable {
    private Integer id;
    private String moduleName;
    private String moduleUrl;

    private static final long serialVersionUID = 1L;
}
