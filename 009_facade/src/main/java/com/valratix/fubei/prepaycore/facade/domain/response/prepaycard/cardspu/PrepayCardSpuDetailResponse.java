/*
 * Full detail of one card SPU: descriptive text, status flags, creation time, store names, uid and
 * its SKU entries as nested PrepayCardSpuSkuResponse objects. Lombok generates accessors and
 * equals and hashCode over every field, and toString is overridden below.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.cardspu;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
@NoArgsConstructor
public class PrepayCardSpuDetailResponse implements Serializable {

    /**
     * A fixed id keeps serialized copies readable across builds; changing it makes previously
     * written streams fail to load.
     */
    private static final long serialVersionUID = 6955953377243418221L;

    /**
     * 会员卡id
     */
    private String cardSpuId;

    /**
     * 卡名称
     */
    private String cardSpuName;

    /**
     * 卡封面
     */
    private String coverUrl;

    /**
     * 是否为小程序
     */
    private Integer isMinaSales;

    /**
     * 使用说明
     */
    private String useDesc;

    /**
     * 卡状态
     */
    private Integer spuStatus;

    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 结算对象名称
     */
    private String operateName;

    /**
     * 门店集合
     */
    private List<String> orgList;

    /**
     * sku列表
     */
    private List<PrepayCardSpuSkuResponse> cardSkuList;

    /**
     * 会员id
     */
    private Integer uid;

    @Override
    public String toString() {
        // The SKU list elements print through their own toString, and null fields show as <null>.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
