/*
 * Extends the paged account request with sales order list filters. These are a search type paired
 * with its search content, order source and status codes, an issuer id, and creation and delivery
 * windows, each held as a start string and an end string.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.salesorder;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountPageRequest;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * With callSuper = true, equals and hashCode also compare the inherited fields. Two requests with
 * identical filters but different inherited values are therefore unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PrepayCardSalesOrderListRequest extends PrepayCardAccountPageRequest implements Serializable {

    private static final long serialVersionUID = 4527302686983739781L;
    
    /**
     * 查询条件类型
     */
    private Integer searchType;

    /**
     * 查询内容
     */
    private String searchContent;
    /**
     * 销售单来源
     */
    private Integer orderSource;

    /**
     * 销售状态
     */
    private Integer orderStatus;

    /**
     * 发卡机构ID
     */
    private String publishOrgId;
    /**
     * 创建开始时间
     */
    private String createStartTime;
    /**
     * 创建结束时间
     */
    private String createEndTime;
    /**
     * 发货开始时间
     */
    private String deliveryStartTime;
    /**
     * 发货结束时间
     */
    private String deliveryEndTime;

    
    /**
     * The printed output lists the inherited fields along with all nine filters, while the static
     * serialVersionUID is left out.
     */
    @Override
    public String toString(){
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
