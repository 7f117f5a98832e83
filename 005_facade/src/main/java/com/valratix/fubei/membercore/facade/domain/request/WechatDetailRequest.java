/*
 * Carries a member token plus WeChat profile fields (nickname, avatar URL, gender, country,
 * province, city, language) as a serializable bean. Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.valratix.fubei.membercore.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 功能描述：微信用户信息
 *
 */
@Data
public class WechatDetailRequest implements Serializable {

    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 7925264219521172315L;

    /**
     * 会员token
     */
    private String token;

    /**
     * 微信用户昵称
     */
    private String nickName;

    /**
     * 微信用户头像URL
     */
    private String avatarUrl;

    /**
     * 微信用户性别
     */
    private Integer userGender;

    /**
     * 微信用户所在国家
     */
    private String userCountry;

    /**
     * 微信用户所在省份
     */
    private String userProvince;

    /**
     * 微信用户所在城市
     */
    private String userCity;

    /**
     * 微信用户语言
     */
    private String userLanguage;
}
