/*
 * Request form with an outTradeNo, the receiving bank card fields, remarks, a String type and a
 * BigDecimal withdrawCash.
 */
package com.valratix.fubei.shop.model.from;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class ApiDfForm {
    private String outTradeNo;
    private String bankCardNo;
    private String bankUserName;
    private String bankAliasName;
    private String bankNo;
    private String remarks;
    private String type;
    private BigDecimal withdrawCash;
}
