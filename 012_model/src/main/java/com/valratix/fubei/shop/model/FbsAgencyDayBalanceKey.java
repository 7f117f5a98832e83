/*
 * A serializable Lombok bean pairing agencyId with an Integer statisticsDate; FbsAgencyDayBalance
 * extends it with the per-day values.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsAgencyDayBalanceKey implements Serializable {
    private String agencyId;
    private Integer statisticsDate;

    private static final long serialVersionUID = 1L;
}
