/*
 * A serializable Lombok bean of a category: its String id and name, with a parentId and a
 * rootCategoryId linking it to its parent and root.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsKoubeiCategory implements Serializable {
    private Integer id;
    private String categoryId;
    private String categoryName;
    private String parentId;
    private String rootCategoryId;

    private static final long serialVersionUID = 1L;
}
