/*
 * Holds a serializable value object: an integer createDay, eleven URL strings and createTime and
 * updateTime longs. Each String setter trims its input and keeps null as null. equals and hashCode
 * both cover the same thirteen instance fields, so equal objects hash alike and can act as keys in
 * hash-based collections. Changing any field after such an insert changes the hash, and the entry
 * can no longer be found. toString prints every field together with that value-based hash.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;

public class FbsDayFile implements Serializable {
    /**
     * Nullable Integer with no checks; equals and hashCode treat null as a value that matches only
     * another null.
     */
    private Integer createDay;

    private String orderFileUrl;

    private String balanceFileUrl;

    private String withdrawFileUrl;

    private String unionWithdrawFileUrl;
    
    private String agencyCommissionBalanceFileUrl;

    private String agencyCommissionWithdrawFileUrl;

    private String valratixUnionIncomeFileUrl;

    private String unionEasypayOrderUrl;
    
    private String secondDayVerfiyOrderFileUrl;
    // 代付订单文件
    private String dfWithdrawFileUrl;

    /**
     * createTime and updateTime are stored exactly as given, with no trimming or range check, and
     * both take part in equals and hashCode.
     */
    private Long createTime;

    private Long updateTime;

    /**
     * A fixed serialVersionUID keeps Java serialization from computing one from the class shape,
     * so adding members does not change the stream identifier.
     */
    private static final long serialVersionUID = 1L;

    public Integer getCreateDay() {
        return createDay;
    }

    public void setCreateDay(Integer createDay) {
        this.createDay = createDay;
    }

    public String getOrderFileUrl() {
        return orderFileUrl;
    }

    public void setOrderFileUrl(String orderFileUrl) {
        // A null argument stays null instead of throwing; "  a.csv " is stored as "a.csv", so
        // equals then matches an object set with "a.csv".
        this.orderFileUrl = orderFileUrl == null ? null : orderFileUrl.trim();
    }

    public String getBalanceFileUrl() {
        return balanceFileUrl;
    }

    public void setBalanceFileUrl(String balanceFileUrl) {
        this.balanceFileUrl = balanceFileUrl == null ? null : balanceFileUrl.trim();
    }

    public String getWithdrawFileUrl() {
        return withdrawFileUrl;
    }

    public void setWithdrawFileUrl(String withdrawFileUrl) {
        this.withdrawFileUrl = withdrawFileUrl == null ? null : withdrawFileUrl.trim();
    }

      public String getUnionWithdrawFileUrl() {
        return unionWithdrawFileUrl;
    }

    public void setUnionWithdrawFileUrl(String unionWithdrawFileUrl) {
        this.unionWithdrawFileUrl = unionWithdrawFileUrl == null ? null : unionWithdrawFileUrl.trim();
    }
    
    public String getAgencyCommissionBalanceFileUrl() {
		return agencyCommissionBalanceFileUrl;
	}
	public void setAgencyCommissionBalanceFileUrl(String agencyCommissionBalanceFileUrl) {
		// This and the later String setters follow the same null-then-trim rule as the setters
		// above.
		this.agencyCommissionBalanceFileUrl = agencyCommissionBalanceFileUrl == null ? null:agencyCommissionBalanceFileUrl.trim();
	}
	public String getAgencyCommissionWithdrawFileUrl() {
		return agencyCommissionWithdrawFileUrl;
	}
	public void setAgencyCommissionWithdrawFileUrl(String agencyCommissionWithdrawFileUrl) {
		this.agencyCommissionWithdrawFileUrl = agencyCommissionWithdrawFileUrl == null ? null:agencyCommissionWithdrawFileUrl.trim();
	}
	public String getValratixUnionIncomeFileUrl() {
		return valratixUnionIncomeFileUrl;
	}
	public void setValratixUnionIncomeFileUrl(String valratixUnionIncomeFileUrl) {
		this.valratixUnionIncomeFileUrl = valratixUnionIncomeFileUrl == null ? null:valratixUnionIncomeFileUrl.trim();
	}
	public String getUnionEasypayOrderUrl() {
		return unionEasypayOrderUrl;
	}
	public void setUnionEasypayOrderUrl(String unionEasypayOrderUrl) {
		this.unionEasypayOrderUrl = unionEasypayOrderUrl == null ? null:unionEasypayOrderUrl.trim();
	}
	public String getSecondDayVerfiyOrderFileUrl() {
		return secondDayVerfiyOrderFileUrl;
	}
	public void setSecondDayVerfiyOrderFileUrl(String secondDayVerfiyOrderFileUrl) {
		this.secondDayVerfiyOrderFileUrl = secondDayVerfiyOrderFileUrl == null ? null:secondDayVerfiyOrderFileUrl.trim();
	}
	public String getDfWithdrawFileUrl() {
		return dfWithdrawFileUrl;
	}
	public void setDfWithdrawFileUrl(String dfWithdrawFileUrl) {
		this.dfWithdrawFileUrl = dfWithdrawFileUrl == null ? null:dfWithdrawFileUrl.trim();
	}
	public Long getCreateTime() {
        return createTime;
    }

    /**
     * Long values are not normalised, so 0L and null are different and make objects unequal.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // The order of appends fixes the output layout; the trailing serialVersionUID is the
        // static constant and is the same for every instance.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Prints the value-based hashCode, not an identity hash, so two equal objects show the
        // same number and the number changes when a field changes.
        sb.append("Hash = ").append(hashCode());
        sb.append(", createDay=").append(createDay);
        sb.append(", orderFileUrl=").append(orderFileUrl);
        sb.append(", balanceFileUrl=").append(balanceFileUrl);
        sb.append(", withdrawFileUrl=").append(withdrawFileUrl);
        sb.append(", unionWithdrawFileUrl=").append(unionWithdrawFileUrl);
        sb.append(", agencyCommissionBalanceFileUrl=").append(agencyCommissionBalanceFileUrl);
        sb.append(", agencyCommissionWithdrawFileUrl=").append(agencyCommissionWithdrawFileUrl);
        sb.append(", valratixUnionIncomeFileUrl=").append(valratixUnionIncomeFileUrl);
        sb.append(", unionEasypayOrderUrl=").append(unionEasypayOrderUrl);
        sb.append(", secondDayVerfiyOrderFileUrl=").append(secondDayVerfiyOrderFileUrl);
        sb.append(", dfWithdrawFileUrl=").append(dfWithdrawFileUrl);
        sb.append(", createTime=").append(createTime);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object that) {
        // The same reference short-cuts to true before any field is read.
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Exact class comparison means a subclass instance is never equal to a plain FbsDayFile,
        // even with identical fields, and equality stays symmetric.
        if (getClass() != that.getClass()) {
            return false;
        }
        FbsDayFile other = (FbsDayFile) that;
        // Each field is compared null-safely: two nulls match, null against a value fails,
        // otherwise the field's own equals decides; && stops at the first mismatch.
        return (this.getCreateDay() == null ? other.getCreateDay() == null : this.getCreateDay().equals(other.getCreateDay()))
            && (this.getOrderFileUrl() == null ? other.getOrderFileUrl() == null : this.getOrderFileUrl().equals(other.getOrderFileUrl()))
            && (this.getBalanceFileUrl() == null ? other.getBalanceFileUrl() == null : this.getBalanceFileUrl().equals(other.getBalanceFileUrl()))
            && (this.getWithdrawFileUrl() == null ? other.getWithdrawFileUrl() == null : this.getWithdrawFileUrl().equals(other.getWithdrawFileUrl()))
            && (this.getUnionWithdrawFileUrl() == null ? other.getUnionWithdrawFileUrl() == null : this.getUnionWithdrawFileUrl().equals(other.getUnionWithdrawFileUrl()))
            && (this.getAgencyCommissionBalanceFileUrl() == null ? other.getAgencyCommissionBalanceFileUrl() == null : this.getAgencyCommissionBalanceFileUrl().equals(other.getAgencyCommissionBalanceFileUrl()))
            && (this.getAgencyCommissionWithdrawFileUrl() == null ? other.getAgencyCommissionWithdrawFileUrl() == null : this.getAgencyCommissionWithdrawFileUrl().equals(other.getAgencyCommissionWithdrawFileUrl()))
            && (this.getValratixUnionIncomeFileUrl() == null ? other.getValratixUnionIncomeFileUrl() == null : this.getValratixUnionIncomeFileUrl().equals(other.getValratixUnionIncomeFileUrl()))
            && (this.getUnionEasypayOrderUrl() == null ? other.getUnionEasypayOrderUrl() == null : this.getUnionEasypayOrderUrl().equals(other.getUnionEasypayOrderUrl()))
            && (this.getSecondDayVerfiyOrderFileUrl() == null ? other.getSecondDayVerfiyOrderFileUrl() == null : this.getSecondDayVerfiyOrderFileUrl().equals(other.getSecondDayVerfiyOrderFileUrl()))
            && (this.getDfWithdrawFileUrl() == null ? other.getDfWithdrawFileUrl() == null : this.getDfWithdrawFileUrl().equals(other.getDfWithdrawFileUrl()))
            && (this.getCreateTime() == null ? other.getCreateTime() == null : this.getCreateTime().equals(other.getCreateTime()))
            && (this.getUpdateTime() == null ? other.getUpdateTime() == null : this.getUpdateTime().equals(other.getUpdateTime()));
    }

    @Override
    public int hashCode() {
        // Folds each field in the same order as equals, multiplying the running total by 31 each
        // time; int overflow simply wraps.
        final int prime = 31;
        int result = 1;
        // A null field adds 0; with every field null, result is 1 multiplied by 31 thirteen times,
        // wrapped to int.
        result = prime * result + ((getCreateDay() == null) ? 0 : getCreateDay().hashCode());
        result = prime * result + ((getOrderFileUrl() == null) ? 0 : getOrderFileUrl().hashCode());
        result = prime * result + ((getBalanceFileUrl() == null) ? 0 : getBalanceFileUrl().hashCode());
        result = prime * result + ((getWithdrawFileUrl() == null) ? 0 : getWithdrawFileUrl().hashCode());
        result = prime * result + ((getUnionWithdrawFileUrl() == null) ? 0 : getUnionWithdrawFileUrl().hashCode());
        result = prime * result + ((getAgencyCommissionBalanceFileUrl() == null) ? 0 : getAgencyCommissionBalanceFileUrl().hashCode());
        result = prime * result + ((getAgencyCommissionWithdrawFileUrl() == null) ? 0 : getAgencyCommissionWithdrawFileUrl().hashCode());
        result = prime * result + ((getValratixUnionIncomeFileUrl() == null) ? 0 : getValratixUnionIncomeFileUrl().hashCode());
        result = prime * result + ((getUnionEasypayOrderUrl() == null) ? 0 : getUnionEasypayOrderUrl().hashCode());
        // The parentheses sit around the getter call rather than the comparison, but the
        // expression still adds 0 for null and the string hash otherwise.
        result = prime * result + ((getSecondDayVerfiyOrderFileUrl()) == null ? 0 : getSecondDayVerfiyOrderFileUrl().hashCode());
        result = prime * result + ((getDfWithdrawFileUrl() == null) ? 0 : getDfWithdrawFileUrl().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        result = prime * result + ((getUpdateTime() == null) ? 0 : getUpdateTime().hashCode());
        // Because equals and hashCode read the same thirteen fields, equal objects always get
        // equal hashes.
        return result;
    }
}
