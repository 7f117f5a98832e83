package com.valratix.fubei.shop.common.jwt;

import lombok.Data;

/**
 * Login parameters of a shop user.
 */
@Data
public class LoginPara {

    private String username;
    private String password;
    private String payCompanyId;
    /** 1 代理商, 2 商户 */
    private Integer type;
    /** openid of the pay company's WeChat account */
    private String openid;
    /** openid of the custom WeChat account */
    private String customOpenId;
}
