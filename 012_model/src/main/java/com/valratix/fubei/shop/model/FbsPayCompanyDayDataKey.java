/*
 * Composite key of payCompanyId and an Integer statisticsDate. The generated equals and hashCode
 * compare both fields.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsPayCompanyDayDataKey implements Serializable {
    private String payCompanyId;
    private Integer statisticsDate;

    private static final long serialVersionUID = 1L;
}
