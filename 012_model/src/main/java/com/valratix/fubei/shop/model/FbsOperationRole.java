/*
 * Serializable role with a String id, roleName and createTime. Lombok supplies the accessors,
 * equals, hashCode and toString.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsOperationRole implements Serializable {
    private String id;
    private String roleName;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}
