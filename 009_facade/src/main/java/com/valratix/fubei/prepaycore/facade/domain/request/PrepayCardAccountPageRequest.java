/*
 * Adds page and page size to the group-scoped account request. callSuper = true makes the
 * inherited blocId count in equals and hashCode as well.
 */
package com.valratix.fubei.prepaycore.facade.domain.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 预付卡后台分页请求基类
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PrepayCardAccountPageRequest extends PrepayCardAccountRequest {

    private static final long serialVersionUID = -8323098643826680985L;

    /**
     * 页码
     */
    private Integer page;

    /**
     * 每页条数
     */
    private Integer pageSize;
}
