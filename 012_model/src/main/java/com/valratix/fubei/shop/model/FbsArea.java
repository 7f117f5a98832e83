/*
 * A serializable Lombok bean of an area: an Integer areaId, a code, a name and a String
 * areaParentId.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsArea implements Serializable {
    private Integer areaId;
    private String areaCode;
    private String areaName;
    private String areaParentId;

    private static final long serialVersionUID = 1L;
}
