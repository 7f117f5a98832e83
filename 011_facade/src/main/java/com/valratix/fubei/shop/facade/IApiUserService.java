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
    UserLoginInfo findLoginInfo(String userId, String source, Integer userSource);

    /**
     * 判断是否登录
     *
     * @param source
     * @param userId
     * @param clientIp
     * @return
     */
    Boolean isLogin(Long source, String userId, String clientIp);

    /**
     * 校验登录信息
     *
     * @param para
     * @return
     */
    ResultModel checkLoginInfo(LoginPara para);

    /**
     * 校验登录状态
     *
     */
    ResultModel loginStatus(UserLoginInfo info);

    /**
     * User records are inserted, checked for duplicates and deleted by organisation id and name.
     */
    Boolean insertUser(FbsUser user);

    Boolean isExistUsername(String agencyId, String pyCompanyId);

    Boolean deleteUser(String orgId, String name);

    /**
     * Checks a session key within one pay company.
     */
    Boolean checkLogin(Long pyCompanyId, String sessionKey);
}
