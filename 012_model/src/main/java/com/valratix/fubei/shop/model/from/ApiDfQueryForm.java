/*
 * Query form carrying an outTradeNo, a classificationFrontLogNo and an Integer createDay.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class ApiDfQueryForm {
    private String outTradeNo;
    private String classificationFrontLogNo;
    private Integer createDay;
}
