/*
 * Serializable bank branch entry holding bank, province, city, bankBranch and bankBranchCode under
 * an Integer id. Lombok generates the accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsUnionEasypayBank implements Serializable {
    private Integer id;
    private String bank;
    private String province;
    private String city;
    private String bankBranch;
    private String bankBranchCode;

    private static final long serialVersionUID = 1L;
}
