/*
 * A serializable Lombok bean of a code with its name and province, under an Integer id.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsGaodeCode implements Serializable {
    private Integer id;
    private String code;
    private String name;
    private String province;

    private static final long serialVersionUID = 1L;
}
