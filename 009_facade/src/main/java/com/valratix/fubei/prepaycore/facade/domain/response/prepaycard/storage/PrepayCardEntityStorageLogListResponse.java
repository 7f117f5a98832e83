/*
 * Serializable response for one physical-card stock-in record, carrying order number, time as a
 * string, operator and issuer id and name, and a nested card list; Lombok @Data generates
 * accessors, equals and hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.storage;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 实体卡入库记录
 */
@Data
public class PrepayCardEntityStorageLogListResponse implements Serializable{

    /**
     * Fixed so serialized instances stay readable after recompiles; changing it breaks
     * deserialization of earlier data.
     */
    private static final long serialVersionUID = 745943358474733350L;

    /**
     * 入库单号
     */
    private String putStorageOrderNo;

    /**
     * 入库时间
     */
    private String putStorageTime;

    /**
     * 操作人id
     */
    private String operateId;

    /**
     * 操作人姓名
     */
    private String operateName;

    /**
     * 发行方id
     */
    private String publishOrgId;

    /**
     * 发行方名称
     */
    private String publishOrgName;

    /**
     * 卡消息
     */
    private List<PrepayCardEntityStorageCardSpuLogListResponse> cardSpuList;

}
