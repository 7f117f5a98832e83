/*
 * Serializable entry mapping an apiName to its apiRoute under an Integer id. Lombok generates the
 * accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsOpenapiList implements Serializable {
    private Integer id;
    private String apiName;
    private String apiRoute;

    private static final long serialVersionUID = 1L;
}
