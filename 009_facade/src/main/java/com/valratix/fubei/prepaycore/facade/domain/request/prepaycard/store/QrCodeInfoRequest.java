/*
 * Request adding a merchant number to the inherited PayPlugBaseRequest fields.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.store;

import com.valratix.fubei.prepaycore.facade.domain.request.payplug.PayPlugBaseRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing also compare the inherited base-request fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QrCodeInfoRequest extends PayPlugBaseRequest {

    private static final long serialVersionUID = -1428655025582364360L;

    /**
     * 商家编号
     */
    private String initSn;
}
