/*
 * Adds commissionBalance and createTime to the key fields of FbsAgencyDayBalanceKey; callSuper
 * puts those key fields into equals, hashCode and toString.
 */
package com.valratix.fubei.shop.model;

import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The class declares no serialVersionUID of its own, so the JVM computes one, and adding a field
 * changes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FbsAgencyDayBalance extends FbsAgencyDayBalanceKey {
    private BigDecimal commissionBalance;
    private Long createTime;
}
