/*
 * A serializable Lombok bean of merchantId and statisticsDate, extended by FbsMerchantDayBalance.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsMerchantDayBalanceKey implements Serializable {
    private String merchantId;
    private Integer statisticsDate;

    private static final long serialVersionUID = 1L;
}
