/*
 * Groups the SKU sales rows of one card SPU together with the ids and names of the publishing
 * organisation and a list of organisation ids, as a plain mutable bean. equals and hashCode
 * delegate list comparison to List.equals and List.hashCode, which walk elements in order and use
 * the SKU row's own equals and hashCode, so the same rows in another order make two SPU responses
 * unequal. Lists are stored by reference, so later changes to a caller's list show through here.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.finance;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Every field is a String or a List; serialization succeeds only if the list implementations
 * passed in are themselves Serializable.
 */
public class PrepayCardSalesCardSpuResponse implements Serializable {
    /**
     * Pinned so that serialized forms stay compatible across field changes; altering it breaks
     * deserialization of already serialized instances.
     */
    private static final long serialVersionUID = 1676357241407405833L;

    private String publishOrgId;
    private String publishOrgName;
    private String cardSpuId;
    private String cardSpuName;
    /**
     * May be null or empty, and the two are treated differently: equals sees them as unequal, and
     * hashCode adds 43 for null but 1 for an empty list.
     */
    private List<String> orgList;
    /**
     * Each element is compared through PrepayCardSalesCardSkuResponse.equals, so a scale
     * difference such as 10.0 against 10.00 in any row makes the whole SPU response unequal.
     */
    private List<PrepayCardSalesCardSkuResponse> salesCardSkuList;

    @Override
    public String toString() {
        // Prints nested SKU rows through their own toString, so one call shows the full SPU with
        // every row.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getPublishOrgId() {
        return publishOrgId;
    }

    public String getPublishOrgName() {
        return publishOrgName;
    }

    public String getCardSpuId() {
        return cardSpuId;
    }

    public String getCardSpuName() {
        return cardSpuName;
    }

    public List<String> getOrgList() {
        return orgList;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this object's
     * equals and hashCode results.
     */
    public List<PrepayCardSalesCardSkuResponse> getSalesCardSkuList() {
        return salesCardSkuList;
    }

    public void setPublishOrgId(String publishOrgId) {
        this.publishOrgId = publishOrgId;
    }

    public void setPublishOrgName(String publishOrgName) {
        this.publishOrgName = publishOrgName;
    }

    public void setCardSpuId(String cardSpuId) {
        this.cardSpuId = cardSpuId;
    }

    public void setCardSpuName(String cardSpuName) {
        this.cardSpuName = cardSpuName;
    }

    public void setOrgList(List<String> orgList) {
        this.orgList = orgList;
    }

    /**
     * Stores the given list without copying; mutating that list afterwards alters the contents
     * seen here.
     */
    public void setSalesCardSkuList(List<PrepayCardSalesCardSkuResponse> salesCardSkuList) {
        this.salesCardSkuList = salesCardSkuList;
    }

    /**
     * Compares the four strings first and the two lists last, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PrepayCardSalesCardSpuResponse)) {
            return false;
        }
        final PrepayCardSalesCardSpuResponse other = (PrepayCardSalesCardSpuResponse) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$publishOrgId = getPublishOrgId();
        Object other$publishOrgId = other.getPublishOrgId();
        if (this$publishOrgId == null ? other$publishOrgId != null : !this$publishOrgId.equals(other$publishOrgId)) {
            return false;
        }
        Object this$publishOrgName = getPublishOrgName();
        Object other$publishOrgName = other.getPublishOrgName();
        if (this$publishOrgName == null ? other$publishOrgName != null
                : !this$publishOrgName.equals(other$publishOrgName)) {
            return false;
        }
        Object this$cardSpuId = getCardSpuId();
        Object other$cardSpuId = other.getCardSpuId();
        if (this$cardSpuId == null ? other$cardSpuId != null : !this$cardSpuId.equals(other$cardSpuId)) {
            return false;
        }
        Object this$cardSpuName = getCardSpuName();
        Object other$cardSpuName = other.getCardSpuName();
        if (this$cardSpuName == null ? other$cardSpuName != null : !this$cardSpuName.equals(other$cardSpuName)) {
            return false;
        }
        Object this$orgList = getOrgList();
        Object other$orgList = other.getOrgList();
        // List.equals requires equal size and pairwise-equal elements in the same order, so the
        // same org ids in another order are unequal.
        if (this$orgList == null ? other$orgList != null : !this$orgList.equals(other$orgList)) {
            return false;
        }
        Object this$salesCardSkuList = getSalesCardSkuList();
        Object other$salesCardSkuList = other.getSalesCardSkuList();
        if (this$salesCardSkuList == null ? other$salesCardSkuList != null
                : !this$salesCardSkuList.equals(other$salesCardSkuList)) {
            return false;
        }
        return true;
    }

    /**
     * Lets a subclass refuse equality with plain instances of this class, keeping equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrepayCardSalesCardSpuResponse;
    }

    @Override
    public int hashCode() {
        // Same fold as the SKU row: result*59 plus each field's hash, with 43 for a null field,
        // over the six fields equals compares.
        final int PRIME = 59;
        int result = 1;
        Object $publishOrgId = getPublishOrgId();
        result = result * PRIME + ($publishOrgId == null ? 43 : $publishOrgId.hashCode());
        Object $publishOrgName = getPublishOrgName();
        result = result * PRIME + ($publishOrgName == null ? 43 : $publishOrgName.hashCode());
        Object $cardSpuId = getCardSpuId();
        result = result * PRIME + ($cardSpuId == null ? 43 : $cardSpuId.hashCode());
        Object $cardSpuName = getCardSpuName();
        result = result * PRIME + ($cardSpuName == null ? 43 : $cardSpuName.hashCode());
        Object $orgList = getOrgList();
        result = result * PRIME + ($orgList == null ? 43 : $orgList.hashCode());
        Object $salesCardSkuList = getSalesCardSkuList();
        // A list's hash is recomputed from its elements on every call, so hashCode changes if a
        // stored list is mutated while this object sits in a hash-based collection.
        result = result * PRIME + ($salesCardSkuList == null ? 43 : $salesCardSkuList.hashCode());
        return result;
    }
}
