/*
 * Serializable style entry holding a pushUrl and pushContent under an Integer id. Lombok generates
 * the accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsWxTemplateStyle implements Serializable {
    private Integer id;
    private String pushUrl;
    private String pushContent;

    private static final long serialVersionUID = 1L;
}
