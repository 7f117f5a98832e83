/*
 * Carries a page number and a page size, both null until set. Lombok @Data generates accessors,
 * equals, hashCode and toString over them.
 */
package com.valratix.fubei.prepaycore.facade.domain.request;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页请求基类
 */
@Data
@NoArgsConstructor
public class BasePageRequest implements Serializable {

    private static final long serialVersionUID = -3015296203070667472L;

    /**
     * 页码
     */
    private Integer page;

    /**
     * 每页条数
     */
    private Integer pageSize;
}
