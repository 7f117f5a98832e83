/*
 * Serializable Lombok @Data type with no instance fields, so any two instances compare equal.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.voucher;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付宝券信息
 */
@Data
public class AlipayVoucherRequest implements Serializable {

    private static final long serialVersionUID = 125144563988831802L;
}
