/*
 * A serializable Lombok bean holding an agreement's numeric id and type, with its title and
 * content text.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsAgreement implements Serializable {
    private Integer id;
    private Integer type;
    private String title;
    private String content;

    private static final long serialVersionUID = 1L;
}
