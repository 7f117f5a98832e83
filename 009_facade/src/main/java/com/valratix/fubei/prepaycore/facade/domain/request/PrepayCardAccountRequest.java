/*
 * Carries one nullable group id, blocId, with Lombok-generated accessors, equals, hashCode and
 * toString. PrepayCardAccountPageRequest extends it.
 */
package com.valratix.fubei.prepaycore.facade.domain.request;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 预付卡后台请求基类，带当前账号所属集团
 */
@Data
@NoArgsConstructor
public class PrepayCardAccountRequest implements Serializable {

    private static final long serialVersionUID = 4846197654888257488L;

    /**
     * 集团id
     */
    private String blocId;
}
