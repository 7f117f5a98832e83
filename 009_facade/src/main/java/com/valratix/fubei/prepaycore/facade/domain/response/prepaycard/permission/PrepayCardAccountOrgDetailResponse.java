/*
 * Serializable Lombok @Data response that declares no instance fields, so any two instances
 * compare equal.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.permission;

import java.io.Serializable;

import lombok.Data;

/**
 * 账号有权限的机构
 */
@Data
public class PrepayCardAccountOrgDetailResponse implements Serializable {

    private static final long serialVersionUID = -7011323485686200496L;
}
