/*
 * Serializable data holder for one prepaid card's pre-check result: card number, product and SKU
 * ids, issuing organization, usable store ids, balance and sale price. Lombok @Data generates the
 * getters, setters, equals and hashCode, and the class writes its own toString.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.storage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Descroption 储值卡核销前校验接口_返回实体
 */
@Data
public class PrepayCardEntityCardPreCheckResponse implements Serializable{
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after a rebuild,
     * provided the fields stay compatible.
     */
    private static final long serialVersionUID = -1236210538060286851L;


    /**
     * 储值卡编号
     */
    private String cardNo;

    /**
     * 储值卡spuId
     */
    private String cardSpuId;

    /**
     * 储值卡spu名称(冗余字段)
     */
    private String cardSpuName;

    /**
     * 储值卡skuId
     */
    private String cardSkuId;

    /**
     * 发卡机构id
     */
    private String publishOrgId;

    /**
     * 发卡机构名称(冗余字段)
     */
    private String publishOrgName;

    /**
     * 可用门店列表
     */
    private List<String> orgList;

    /**
     * 储值卡内余额
     */
    private BigDecimal cardAmount;

    /**
     * 储值卡的售卖价格
     */
    private BigDecimal cardPrice;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
