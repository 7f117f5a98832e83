/*
 * A serializable Lombok bean holding a username, ID card, bank card number and bank phone, with a
 * creation time.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsBank4 implements Serializable {
    private Integer id;
    private String username;
    private String idCard;
    private String bankCardNo;
    private String bankPhone;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}
