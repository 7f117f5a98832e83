package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsPayCompanyUser;
import com.valratix.fubei.shop.model.pyAgencyManage.UpdatePasswordFrom;

import java.util.HashMap;

/**
 * 供应商登录Service
 *
 */
public interface IPyUserService {

    /**
     * Password login; redisLogin instead takes the password already hashed, as it is stored.
     */
    ResultModel<FbsPayCompanyUser> login(String username, String password);

    ResultModel<FbsPayCompanyUser> redisLogin(String username, String password);

    /**
     * Changes a pay company user's password using the form.
     */
    ResultModel<Boolean> updatePassword(UpdatePasswordFrom from);

    /**
     * 获取供应商信息
     * @param userId
     * @return
     */
    ResultModel<HashMap<String, Object>> getSystemConfig(Long userId);
}
