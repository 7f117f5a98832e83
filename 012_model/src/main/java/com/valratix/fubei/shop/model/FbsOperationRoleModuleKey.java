/*
 * Composite key of roleId and moduleId. The generated equals and hashCode use both fields, so two
 * keys match only when both are equal.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsOperationRoleModuleKey implements Serializable {
    private String roleId;
    private Integer moduleId;

    private static final long serialVersionUID = 1L;
}
