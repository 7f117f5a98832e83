/*
 * Authenticates agent-company users and serves their settings. Each method returns a ResultModel
 * that carries either the data or an error message. login and redisLogin share one path: reject
 * empty input, count rows for the username to tell a missing account from a wrong password, then
 * fetch the user matching both username and password. updatePassword checks the old password
 * against the stored row before writing the new one. getSystemConfig joins the user's extended
 * record with its pay company row into a map of display values and links.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.EncrypAESUtil;
import com.valratix.fubei.shop.common.utils.Md5;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyUserMapperExt;
import com.valratix.fubei.shop.facade.IPyUserService;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsPayCompanyUser;
import com.valratix.fubei.shop.model.FbsPayCompanyUserExt;
import com.valratix.fubei.shop.model.pyAgencyManage.UpdatePasswordFrom;
import com.github.pagehelper.util.StringUtil;

import java.util.HashMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 代理商登录
 *
 */
@Service
public class PyUserService implements IPyUserService {

    /**
     * Mapper for the agent user table, used by every method here for login checks, password
     * changes and the user-to-company lookup.
     */
    @Resource
    private FbsPayCompanyUserMapperExt fbsPayCompanyUserMapperExt;
    /**
     * Pay company mapper, used only by getSystemConfig to read the company row and its callback
     * URL.
     */
    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;

    @Override
    public ResultModel<FbsPayCompanyUser> login(String username, String password) {
        // 0.参数校验
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            return ResultModel.commonError("请输入账号或者密码");
        }
        // Both fields are capped at 18 characters, so a 19-character password is rejected as a
        // parameter error before any database call.
        if (username.length() > 18 || password.length() > 18) {
            return ResultModel.paramError();
        }
        try {
            // 1.根据用户名查询用户是否存在
            int countByUsername = fbsPayCompanyUserMapperExt.countByUsername(username);
            // A zero count means no such account, so the message differs from the wrong-password
            // case below.
            if (countByUsername < 1) {
                return ResultModel.commonError("账号不存在");
            }
            // 2.根据用户名和密码再次确认用户是否存在
            FbsPayCompanyUser fbsPayCompanyUser = fbsPayCompanyUserMapperExt.login(username, Md5.digest32Lower(password));
            // The password was compared as its lowercase 32-character MD5 digest, so a null row
            // here means the account exists but the digest did not match.
            if (fbsPayCompanyUser == null) {
                return ResultModel.commonError("密码错误");
            }
            return ResultModel.success(fbsPayCompanyUser);
        } catch (Exception e) {
            // Any mapper or digest failure becomes a server error result rather than an exception
            // for the caller.
            return ResultModel.serverError();
        }
    }

    /**
     * Same checks as login, but the password reaches the mapper unchanged, without the MD5 step,
     * and only the username has the 18-character cap.
     */
    @Override
    public ResultModel<FbsPayCompanyUser> redisLogin(String username, String password) {
        // 0.参数校验
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            return ResultModel.commonError("请输入账号或者密码");
        }
        if (username.length() > 18) {
            return ResultModel.paramError();
        }
        try {
            // 1.根据用户名查询用户是否存在
            int countByUsername = fbsPayCompanyUserMapperExt.countByUsername(username);
            if (countByUsername < 1) {
                return ResultModel.commonError("账号不存在");
            }
            // 2.根据用户名和密码再次确认用户是否存在
            FbsPayCompanyUser fbsPayCompanyUser = fbsPayCompanyUserMapperExt.login(username, password);
            if (fbsPayCompanyUser == null) {
                return ResultModel.commonError("密码错误");
            }
            return ResultModel.success(fbsPayCompanyUser);
        } catch (Exception e) {
            return ResultModel.serverError();
        }
    }

    /**
     * Mutates the passed form: after the call its password and new password fields hold MD5
     * digests and its update time is set to now.
     */
    @Override
    public ResultModel<Boolean> updatePassword(UpdatePasswordFrom from) {
        // Runs before the try block, so a null confirm password throws instead of returning an
        // error result.
        if (!from.getConfirmPassword().equals(from.getNewPassword())) {
            return ResultModel.commonError("确认密码与原密码不同");
        }
        try {
            from.setUpdateTime(DateUtil.getNow());
            // Digest the old password in place so the count query can compare it with the digest
            // stored for the user.
            from.setPassword(Md5.digest32Lower(from.getPassword()));
            // 查询密码是否正确
            int count = fbsPayCompanyUserMapperExt.selectPasswordByUserId(from);
            if (count < 1) {
                return ResultModel.commonError("原密码验证失败");
            }
            // The new password is digested only after the old one has been verified, and the
            // update must touch at least one row; zero rows yields a database error.
            from.setNewPassword(Md5.digest32Lower(from.getNewPassword()));
            int flag = fbsPayCompanyUserMapperExt.updatePasswordByUserId(from);
            if (flag < 1) {
                return ResultModel.dataBaseError();
            }
            return ResultModel.success(true);
        } catch (Exception e) {
            return ResultModel.serverError();
        }
    }

    /**
     * 获取代理商配置信息
     */
    @Override
    public ResultModel<HashMap<String, Object>> getSystemConfig(Long userId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        FbsPayCompanyUserExt userExt;
        // Only this lookup is guarded; the pay company query below runs outside any try, so its
        // exceptions reach the caller.
        try {
            userExt = fbsPayCompanyUserMapperExt.selectPayCompanyIdAndNameByUserId(userId);
        } catch (Exception e) {
            return ResultModel.serverError();
        }
        if (userExt == null) {
            return ResultModel.commonError("用户不存在");
        }
        // A record with a blank company name is rejected before the company row is read.
        if (StringUtils.isBlank(userExt.getPayCompanyName())) {
            return ResultModel.commonError("不存在此用户的支付公司ID");
        }
        FbsPayCompany fbsPayCompany = payCompanyMapperExt.selectByPrimaryKey(userExt.getPayCompanyId());
        // Optional images default to an empty string rather than null, so every key is present in
        // the map; agentNickname is copied as is.
        if (!StringUtils.isBlank(userExt.getLogoUrl())) {
            hashMap.put("logoUrl", userExt.getLogoUrl());
        } else {
            hashMap.put("logoUrl", "");
        }
        hashMap.put("followQrcode", "");
        if (StringUtils.isNotBlank(userExt.getFollowQrcode())) {
            hashMap.put("followQrcode", userExt.getFollowQrcode());
        }
        hashMap.put("payQrcodeBackground", "");
        if (StringUtils.isNotBlank(userExt.getPayQrcodeBackground())) {
            hashMap.put("payQrcodeBackground", userExt.getPayQrcodeBackground());
        }
        hashMap.put("agentNickname", userExt.getAgentNickname());
        // The pay company id is encrypted once and reused in all four links below; the three
        // redirect links differ only in the type value 1, 2 or 3.
        String aesPcId = EncrypAESUtil.getCredentials(new String[]{userExt.getPayCompanyId()});
        String urlParams = "?oemId=" + aesPcId + "&type=";
        hashMap.put("receivablesUrl", FbsConstants.REDIRECT_ROUTE_URL + urlParams + 1);
        hashMap.put("withdrawalsUrl", FbsConstants.REDIRECT_ROUTE_URL + urlParams + 2);
        hashMap.put("partnerUrl", FbsConstants.REDIRECT_ROUTE_URL + urlParams + 3);
        String url = "";
        if (StringUtils.isNotBlank(fbsPayCompany.getPayCallBackUrl())) {
            url = fbsPayCompany.getPayCallBackUrl();
        }
        hashMap.put("payCallBackUrl", url);
        // The agweb link carries the encrypted id as a ;pcId= path parameter instead of a query
        // string.
        hashMap.put("agwebUrl", FbsConstants.AGWEB_APP_URL + "/home;pcId=" + aesPcId);
        return ResultModel.success(hashMap);
    }
}
