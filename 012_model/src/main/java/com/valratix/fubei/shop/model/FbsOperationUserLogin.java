/*
 * Serializable login record storing a token and loginTime for a uid and username. Lombok generates
 * the accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsOperationUserLogin implements Serializable {
    private Long id;
    private Long uid;
    private String username;
    private String token;
    private Long loginTime;

    private static final long serialVersionUID = 1L;
}
