/*
 * A serializable Lombok bean of a bank: its number, name and alias, with an Integer isBank flag.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsBank implements Serializable {
    private Integer id;
    private String bankNo;
    private String bankName;
    private String bankAliasName;
    private Integer isBank;

    private static final long serialVersionUID = 1L;
}
