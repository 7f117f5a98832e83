/*
 * Holds the inputs of a wallet customer query as a serializable bean whose accessors, equals,
 * hashCode and toString come from Lombok's @Data.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.wallet;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryCustomerInfoRequest implements Serializable {

    /**
     * Fixed stream version for Java serialization.
     */
    private static final long serialVersionUID = 3254615004676394015L;

    /** 查询类型，1：查询客户户名及账号开户状态 2：查询绑定信息*/
    private String queryType;

    /** 客户钱包账号*/
    private String cstAccNo;

    /** 蚂蚁金融服务ID （即支付宝用户ID ）*/
    private String ahnId;

    /** 业务机构号*/
    private String insNo;

    /** 业务场景ID：P001：数字货币红包；P002：预付卡红包*/
    private String bsnScnId;
}
