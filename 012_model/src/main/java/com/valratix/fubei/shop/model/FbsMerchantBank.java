/*
 * A serializable Lombok bean of a merchant's bank card: holder, ID card, phone, bank, card number,
 * and settlement bank, branch and branch code.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantBank implements Serializable {
    private String id;
    private String merchantId;
    private String username;
    private String idCard;
    private String phone;
    private String bank;
    private String bankAliasName;
    private String bankCardNo;
    private String settlementBank;
    private String settlementBankBranch;
    private String settlementBankBranchCode;
    /**
     * type and status are nullable Integer codes, and this class does not check them.
     */
    private Integer type;
    private Integer status;
    private Long createTime;
    private Long updateTime;

    private static final long serialVersionUID = 1L;
}
