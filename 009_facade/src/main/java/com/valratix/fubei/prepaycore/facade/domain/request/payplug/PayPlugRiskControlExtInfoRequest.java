/*
 * Serializable Lombok @Data type without instance fields, so equals and hashCode read no state.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * 风控扩展信息
 */
@Data
public class PayPlugRiskControlExtInfoRequest implements Serializable {

    private static final long serialVersionUID = 1909887458026584297L;
}
