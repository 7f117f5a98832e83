/*
 * Request form carrying a bank, bankBranch and bankBranchCode for one merchantId.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class SubmitSettlementBankFrom {
    private String bank;
    private String bankBranch;
    private String bankBranchCode;
    private String merchantId;
}
