package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.jwt.LoginPara;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsUser;
import com.valratix.fubei.shop.model.result.UserLoginInfo;

/**
 * 第三方登录的Service接口
 *
 */
public interface IApiUserService {
    /**
     * 查询登录信息
     *
     * @return
     */
    UserLoginInfo findLoginInfo(String payCompanyId, String openid, Integer type);

    /**
     * 判断是否登录
     *
     * @param uid
     * @param token
     * @param username
     * @return
     */
    Boolean isLogin(Long uid, String token, String username);

    /**
     * 校验登录信息
     *
     * @param loginPara
     * @return
     */
    ResultModel checkLoginInfo(LoginPara loginPara);

    /**
     * 校验登录状态
     *
     */
    ResultModel loginStatus(UserLoginInfo loginInfo);

    /**
     * User records are inserted, checked for duplicates and deleted by username and pay company id.
     */
    Boolean insertUser(FbsUser fbsUser);

    Boolean isExistUsername(String username, String payCompanyId);

    Boolean deleteUser(String username, String payCompanyId);

    /**
     * Checks the app login token of the given user id.
     */
    Boolean checkLogin(Long uid, String token);
}
