package com.valratix.fubei.membercore.facade.utils;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页结果
 * (named by BenefitsActivityAdminServiceFacade.getList; no caller in the project reads a field of it, so it declares none)
 */
@Data
public class PageResult<T> implements Serializable {

    /**
     * Kept fixed, so later fields stay compatible with serialized instances.
     */
    private static final long serialVersionUID = 922152073222277262L;
}
