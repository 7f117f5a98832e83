/*
 * Serializable holder that groups past stock-in SKU rows under one card SPU, together with its
 * issuing organization and usable store ids. Lombok @Data generates accessors, equals, hashCode
 * and toString. Its setters store the given lists as they are, without copying them.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.storage;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Descroption 储值卡查询(过往入库记录)_储值卡spuList返回数据
 */
@Data
public class PrepayCardEntityStorageCardSpuLogListResponse implements Serializable{

    private static final long serialVersionUID = -670567123176045032L;

    /**
     * 储值卡spuId
     */
    private String cardSpuId;

    /**
     * 储值卡spu名称
     */
    private String cardSpuName;

    /**
     * 发卡机构id
     */
    private String publishOrgId;

    /**
     * 发卡机构名称
     */
    private String publishOrgName;

    /**
     * 可用门店列表
     */
    private List<String> orgList;

    /**
     * skuList列表
     */
    private List<PrepayCardEntityStorageCardSkuLogListResponse> cardSkuList;
}
