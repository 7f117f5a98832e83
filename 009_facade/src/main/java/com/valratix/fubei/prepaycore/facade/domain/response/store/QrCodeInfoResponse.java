/*
 * Serializable response describing the store, organization, merchant, cashier and terminal behind
 * a verification code; Lombok @Data generates accessors, the primitive hasMallCooPermission
 * defaults to false rather than null and gets an isHasMallCooPermission getter, while the Integer
 * fields may be null.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.store;

import lombok.Data;

import java.io.Serializable;

/**
 *@description: 卡券核销码信息
 */
@Data
public class QrCodeInfoResponse implements Serializable {

    /**
     * An explicit ID keeps the serialized form compatible across recompiles of this class.
     */
    private static final long serialVersionUID = 1701921454731814669L;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 店铺id
     */
    private Integer storeId;

    /**
     * 机构id
     */
    private String orgId;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 初始化码
     */
    private String initSn;

    /**
     * 商户id
     */
    private Integer merchantId;

    /**
     * 收银员id
     */
    private Integer cashierId;

    /**
     * 收银员信息
     */
    private String cashierInfo;

    /**
     * 商家是否开通了支付宝电子券
     */
    private Integer merchantAlipayVoucherSwitch;

    /**
     * 终端号
     */
    private String shopId;

    /**
     * 是否有mall的资源
     */
    private boolean hasMallCooPermission;
}
