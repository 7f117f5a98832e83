/*
 * Holds a token alongside WeChat user profile fields as one serializable object: nickname, avatar
 * URL, a numeric gender code, country, province, city and language.
 */
package com.valratix.fubei.logdata.facade.domain.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class WechatDetailRequest implements Serializable {

    private static final long serialVersionUID = 7925264219521172315L;
    private String token;
    private String nickName;
    private String avatarUrl;
    private Integer userGender;
    private String userCountry;
    private String userProvince;
    private String userCity;
    private String userLanguage;
}
