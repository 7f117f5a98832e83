/*
 * Field-less serializable root of the pay-plug requests; its Lombok-generated equals treats any
 * two instances as equal.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.payplug;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 支付插件请求基类
 */
@Data
@NoArgsConstructor
public class PayPlugBaseRequest implements Serializable {

    private static final long serialVersionUID = 1875585923150779377L;
}
