/*
 * A serializable Lombok bean of a merchant's verification submission: seven image strings, a
 * reason text, an Integer status, and create and update times.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantAuth implements Serializable {
    private String id;
    private String merchantId;
    private String imgHandheldIdCard;
    private String imgStore;
    private String imgBusinessLicense;
    private String imgHandheldBankCard;
    private String imgBankIdCard;
    private String imgMybankIdcardA;
    private String imgMybankIdcardB;
    /**
     * The reason is free text kept beside status, and nothing here requires it for any status.
     */
    private String reason;
    private Integer status;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
