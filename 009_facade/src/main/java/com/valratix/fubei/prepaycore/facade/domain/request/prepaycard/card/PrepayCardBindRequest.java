/*
 * Carries the user identity, card number, card secret and bind source needed to bind a prepaid
 * card to a user, with Lombok supplying accessors, equals and hashCode.
 */
package com.valratix.fubei.prepaycore.facade.domain.request.prepaycard.card;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @Description: 预付卡-卡绑定 request
 */
@Data
public class PrepayCardBindRequest implements Serializable {

    /**
     * This value is fixed so that serialized instances stay readable after field changes; altering
     * it makes payloads written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -2217749928686818553L;

    /**
     * 富贝联合id
     */
    private String fubeiUnionId;

    /**
     * openid
     */
    private String openId;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 卡密
     */
    private String cardSecret;

    /**
     * 绑定来源 1:服务商渠道 2:服务商小程序 3:聚合码 4:收银机 5:多人互动
     */
    private Integer bindSource;



    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
