/*
 * Serializable result for a stock check: a primitive boolean flag together with the list of batch
 * responses it refers to. For a boolean field named isStockEnough, Lombok generates
 * isStockEnough() and setStockEnough(), not getIsStockEnough().
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.salesorder;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class PrepayCardStorageCountResponse  implements Serializable {

    private static final long serialVersionUID = 8680133852999138842L;

    /**
     * 是否满足
     */
    private boolean isStockEnough;

    /**
     * spu List
     */
    private List<PrepayCardSalesOrderSpuResponse> list;

    @Override
    public String toString() {
        // Being primitive, the flag prints false rather than <null> when it has never been set.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
