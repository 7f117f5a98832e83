/*
 * Asks for stock log records by batch number, a single Serializable field. equals, hashCode and
 * toString all work on that one field alone.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.storage;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Stands alone as Serializable rather than extending PrepayCardAccountRequest, so it carries no
 * account fields.
 */
public class PrepayCardEntityStorageLogListRequest  implements Serializable {

	/**
	 * A fixed id keeps earlier serialized forms readable after recompiling.
	 */
	private static final long serialVersionUID = 5734601196501963639L;
	/**
	 * 批次号
	 */
	private String batchNo;

	@Override
	public String toString() {
		return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * Two requests are equal exactly when their batch numbers are equal, two nulls included.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PrepayCardEntityStorageLogListRequest)) return false;
		final PrepayCardEntityStorageLogListRequest other = (PrepayCardEntityStorageLogListRequest) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$batchNo = this.getBatchNo();
		final Object other$batchNo = other.getBatchNo();
		if (this$batchNo == null ? other$batchNo != null : !this$batchNo.equals(other$batchNo)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof PrepayCardEntityStorageLogListRequest;
	}

	/**
	 * With one field the hash is 59 + the batch number's hash, or 1 * 59 + 43 = 102 when it is
	 * null.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $batchNo = this.getBatchNo();
		result = result * PRIME + ($batchNo == null ? 43 : $batchNo.hashCode());
		return result;
	}
}
