/*
 * Serializable Lombok @Data response without instance fields, so every instance equals every
 * other.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.cardwrap;

import java.io.Serializable;

import lombok.Data;

/**
 * 卡包关联的集团机构
 */
@Data
public class PrepayBlocOrgResponse implements Serializable {

    private static final long serialVersionUID = -4934253766046874359L;
}
