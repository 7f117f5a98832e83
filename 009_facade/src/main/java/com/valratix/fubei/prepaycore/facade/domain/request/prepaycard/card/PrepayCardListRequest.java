/*
 * Extends the paged account request with search and filter criteria for a prepaid card list:
 * search type and text, issuing and tree organisation, stock and card status, and outbound and
 * activation time ranges.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.card;

import com.valratix.fubei.prepaycore.facade.domain.request.PrepayCardAccountPageRequest;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description: 预付卡列表页 request
 */
@Data
public class PrepayCardListRequest extends PrepayCardAccountPageRequest {

    private static final long serialVersionUID = 5340925128296439798L;

    /**
     * 搜索类型
     */
    private Integer searchType;

    /**
     * 搜索内容
     */
    private String searchContent;

    /**
     * 发行机构id（0代表所有）
     */
    private String publishOrgId;

    /**
     * 组织树id
     */
    private String orgId;

    /**
     * 卡库存状态 0：全部、1：已入库、2：已出库
     */
    private Integer stockStatus;

    /**
     * 卡状态 1：未激活、2：已激活、 3：已注销
     */
    private Integer cardStatus;

    /**
     * 出库开始时间
     */
    private String outStorageStartTime;

    /**
     * 出库结束时间
     */
    private String outStorageEndTime;

    /**
     * 激活开始时间
     */
    private String activationStartTime;

    /**
     * 激活结束时间
     */
    private String activationEndTime;

    @Override
    public String toString() {
        // Reflection walks up the class chain, so the output also includes the paging fields
        // inherited from PrepayCardAccountPageRequest; static fields are skipped.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
