/*
 * Generic page result holding a total count and the current page's items. Serializing it works
 * only when the list and its elements are serializable.
 */
package com.valratix.fubei.prepaycore.facade.domain.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 通用分页返回
 */
@Data
public class CommonPageResponse<T> implements Serializable {

    private static final long serialVersionUID = -1304458958479493998L;

    /**
     * 总条数
     */
    private Integer totalCount;

    /**
     * 当前页数据
     */
    private List<T> list;
}
