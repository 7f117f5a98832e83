/*
 * Serializable Lombok @Data response with no instance fields, so any two instances compare equal.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import java.io.Serializable;

import lombok.Data;

/**
 * 客户信息返回
 */
@Data
public class PayPlugCustomerInfoResponse implements Serializable {

    private static final long serialVersionUID = 807339044090635301L;
}
