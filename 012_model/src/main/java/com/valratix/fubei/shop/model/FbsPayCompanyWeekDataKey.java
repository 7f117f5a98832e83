/*
 * Composite key of payCompanyId and an Integer statisticsWeek. The generated equals and hashCode
 * compare both fields.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsPayCompanyWeekDataKey implements Serializable {
    private String payCompanyId;
    private Integer statisticsWeek;

    private static final long serialVersionUID = 1L;
}
