/*
 * Serializable holder for one card SPU in a current-stock query. It carries the SPU name, an
 * Integer shape type, the usable store ids and the nested SKU entries. Lombok @Data generates
 * accessors, equals and hashCode, and toString is written by hand.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.storage;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Descroption 当前在库查询_返回spuList实体
 */
@Data
public class PrepayCardEntityStorageListSpuResponse implements Serializable{

    private static final long serialVersionUID = 7086875915017600L;

    /**
     * 储值卡spuId
     */
    private String cardSpuId;

    /**
     * 储值卡spu名称
     */
    private String cardSpuName;

    /**
     * 储值卡类型
     */
    private Integer cardShapeType;

    /**
     * 可用门店列表
     */
    private List<String> orgList;

    /**
     * 储值卡skuList
     */
    private List<PrepayCardEntityStorageListSkuResponse> cardSkuList;

    @Override
    public String toString() {
        // The reflection output includes cardSkuList. The list prints each of its elements through
        // that element's own short-prefix toString override.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
