/*
 * Extends FbsLifeCycleWithdrawHistory with no fields of its own, so equals and hashCode defer to
 * the parent's generated versions.
 */
package com.valratix.fubei.shop.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FbsLifeCycleWithdrawHistoryExt extends FbsLifeCycleWithdrawHistory {
}
