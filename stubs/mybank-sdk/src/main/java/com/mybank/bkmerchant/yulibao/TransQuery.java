/*
 * Stand-in for the MyBank merchant SDK's TransQuery (vendor jar, served by no registry): a page of a merchant's transfers since a day (TransHisList: Base64 of a JSON array; HasNextPage).
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.yulibao;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

public class TransQuery extends MybankRequest {

    public TransQuery(String merchantId, String startDate, String pageSize, String pageNo, String isvOrgId, String transType, String status) {
        super(Bank.TRANS_QUERY);
        fields.put("MerchantId", merchantId);
        fields.put("StartDate", startDate);
        fields.put("PageSize", pageSize);
        fields.put("PageNo", pageNo);
        fields.put("IsvOrgId", isvOrgId);
        fields.put("TransType", transType);
        fields.put("Status", status);
    }
}
