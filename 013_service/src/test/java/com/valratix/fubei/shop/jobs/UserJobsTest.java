/*
 * Checks H5 login and session handling in IApiUserService and console login in IPyUserService
 * against rows inserted with jdbc. The agency test shows that a login replaces the user's WeChat
 * login rows with the new openid and clears the app token. The merchant test shows that a merchant
 * created within the fbs_config cut-off hour is flagged as an old user and reset for
 * authentication. The third covers password checks and the console settings built from the pay
 * company rows. Passwords are stored as lowercase MD5 hex, and ids come back Base64-encoded.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.jwt.LoginPara;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.Base64;
import com.valratix.fubei.shop.common.utils.EncrypAESUtil;
import com.valratix.fubei.shop.common.utils.Md5;
import com.valratix.fubei.shop.facade.IApiMerchantService;
import com.valratix.fubei.shop.facade.IApiUserService;
import com.valratix.fubei.shop.facade.IPyUserService;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsPayCompanyUser;
import com.valratix.fubei.shop.model.FbsUser;
import com.valratix.fubei.shop.model.pyAgencyManage.UpdatePasswordFrom;
import com.valratix.fubei.shop.model.result.UserLoginInfo;

import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.junit.Test;

/** J2 H5 user login and session (ApiUserService), J3 pay-company console login (PyUserService) */
public class UserJobsTest extends JobsTestBase {

    private static IApiUserService users() {
        return ctx.getBean(IApiUserService.class);
    }

    /**
     * Builds login parameters; the custom openid is the openid prefixed with "c".
     */
    private static LoginPara login(String username, String password, String pc, int type, String openid) {
        LoginPara para = new LoginPara();
        para.setUsername(username);
        para.setPassword(password);
        para.setPayCompanyId(pc);
        para.setType(type);
        para.setOpenid(openid);
        para.setCustomOpenId("c" + openid);
        return para;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void agencyLogsInReplacingItsSessionsAndSeesItsStatus() {
        String pc = id(), agency = id(), username = "u" + id(), openid = "o" + id();
        // is_bank_witness 2 is expected back unchanged in the login result.
        jdbc.update("insert into fbs_pay_company (pay_company_id, status, is_bank_witness) values (?, 1, 2)", pc);
        jdbc.update("insert into fbs_agency (agency_id, pay_company_id, agency_name, status) values (?, ?, '合伙人', 1)", agency, pc);
        // The stored password is the 32-character lowercase MD5 of the plain text, which is what
        // checkLoginInfo compares against.
        jdbc.update("insert into fbs_user (pay_company_id, agency_id, username, password, user_type, status) values (?, ?, ?, ?, 1, 1)",
                pc, agency, username, Md5.digest32Lower("secret"));
        long uid = jdbc.queryForObject("select uid from fbs_user where username = ?", Long.class, username);
        // An earlier WeChat login (openid "old") and an app login with a token, which a successful
        // login must replace and clear.
        jdbc.update("insert into fbs_user_login (uid, pay_company_id, username, openid, user_type) values (?, ?, ?, 'old', 1)", uid, pc, username);
        jdbc.update("insert into fbs_user_app_login (uid, pay_company_id, username, device_id, token) values (?, ?, ?, 'dev', 'app-token')", uid, pc, username);

        assertEquals("用户名密码错误", users().checkLoginInfo(login(username, "wrong", pc, 1, openid)).getErrorMessage());
        ResultModel<Map<String, Object>> result = users().checkLoginInfo(login(username, "secret", pc, 1, openid));
        assertTrue(result.isSuccess());
        assertEquals(Base64.getBASE64(agency), result.getReturnValue().get("agency_id"));
        assertEquals("合伙人", result.getReturnValue().get("agency_name"));
        assertEquals(2, result.getReturnValue().get("is_bank_witness"));
        // group_concat returning only the new openid shows the old row was removed, not kept
        // beside the new one.
        assertEquals(openid, jdbc.queryForObject("select group_concat(openid) from fbs_user_login where uid = ?", String.class, uid));
        // The app token is cleared, so checkLogin with the former token fails.
        assertNull(jdbc.queryForObject("select token from fbs_user_app_login where uid = ?", String.class, uid));
        assertFalse(users().checkLogin(uid, "app-token"));

        UserLoginInfo info = users().findLoginInfo(pc, openid, 1);
        assertEquals(agency, info.getAgencyId());
        ResultModel<Map<String, Object>> status = users().loginStatus(info);
        assertEquals(1, status.getReturnValue().get("status"));
        // No agency bank row exists, so is_bind_bank is 0.
        assertEquals(0, status.getReturnValue().get("is_bind_bank"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void oldMerchantWithoutOrderNoIsSentBackToAuthAndSettlementBankIsChecked() {
        String pc = id(), merchant = id(), username = "u" + id();
        // Keeps an existing cut-off when one is set, otherwise 2000010100, read as yyyyMMddHH.
        jdbc.update("insert into fbs_config (id, type, mch_auth_day) values (1, 1, 2000010100)"
                + " on duplicate key update mch_auth_day = coalesce(mch_auth_day, 2000010100)");
        int cutOff = jdbc.queryForObject("select mch_auth_day from fbs_config where type = 1", Integer.class);
        // created within the cut-off hour: an old merchant (the hour on the 24-hour clock)
        long created = DateTimeFormat.forPattern("yyyyMMddHH").parseMillis(String.valueOf(cutOff)) + 30 * 60 * 1000L;
        jdbc.update("insert into fbs_pay_company (pay_company_id, status, is_bank_witness) values (?, 1, 0)", pc);
        // is_agree 0, is_allow_unionpay 3, with store code and easypay allowed.
        jdbc.update("insert into fbs_merchant (merchant_id, pay_company_id, merchant_name, status, is_agree, is_allow_unionpay,"
                + " is_allow_union_store_code, is_allow_unionpay_easypay, create_time) values (?, ?, '小店', 1, 0, 3, 1, 1, ?)",
                merchant, pc, created);
        // An approved auth row (status 1), which loginStatus is expected to reset for an old
        // merchant.
        jdbc.update("insert into fbs_merchant_auth (id, merchant_id, status) values (?, ?, 1)", id(), merchant);
        // A complete settlement bank (bank, branch, branch code), so is_perfect_settlement_bank
        // reads 1.
        jdbc.update("insert into fbs_merchant_bank (id, merchant_id, settlement_bank, settlement_bank_branch, settlement_bank_branch_code,"
                + " type, status, update_time) values (?, ?, '工商银行', '西湖支行', '102331000001', 2, 1, 1)", id(), merchant);
        FbsUser user = new FbsUser();
        user.setPayCompanyId(pc);
        user.setMerchantId(merchant);
        user.setUsername(username);
        user.setPassword(Md5.digest32Lower("secret"));
        user.setUserType(2);
        user.setStatus(1);
        assertTrue(users().insertUser(user));
        assertTrue(users().isExistUsername(username, pc));

        ResultModel<Map<String, Object>> login = users().checkLoginInfo(login(username, "secret", pc, 2, "o" + id()));
        assertEquals(Base64.getBASE64(merchant), login.getReturnValue().get("merchant_id"));
        // isOldUser is 1 because the merchant's create_time lies in the cut-off hour.
        assertEquals(1, login.getReturnValue().get("isOldUser"));

        UserLoginInfo info = new UserLoginInfo();
        info.setUserType(2);
        info.setPayCompanyId(pc);
        info.setMerchantId(merchant);
        Map<String, Object> status = ((ResultModel<Map<String, Object>>) users().loginStatus(info)).getReturnValue();
        assertEquals(1, status.get("isOldUser"));
        // For an old user, loginStatus puts the merchant auth back to status 0, sending it through
        // authentication again.
        assertEquals(0, jdbc.queryForObject("select status from fbs_merchant_auth where merchant_id = ?", Integer.class, merchant).intValue());
        assertEquals(1, status.get("is_allow_union_store_code"));
        assertEquals(1, status.get("is_perfect_settlement_bank"));

        // a merchant made without its flags
        FbsMerchant bare = new FbsMerchant();
        bare.setMerchantId(id());
        bare.setPayCompanyId(pc);
        bare.setMerchantName("新店");
        bare.setStatus(1);
        // With none of its flags set, loginStatus for this merchant must still succeed and report
        // is_allow_union_store_code as 0.
        assertTrue(ctx.getBean(IApiMerchantService.class).insertMerchant(bare));
        info.setMerchantId(bare.getMerchantId());
        ResultModel<Map<String, Object>> bareStatus = users().loginStatus(info);
        assertTrue(bareStatus.isSuccess());
        assertEquals(0, bareStatus.getReturnValue().get("is_allow_union_store_code"));

        long uid = jdbc.queryForObject("select uid from fbs_user where username = ?", Long.class, username);
        // isLogin is expected to accept the token stored on fbs_user_login for this uid and
        // username.
        jdbc.update("update fbs_user_login set token = 'h5-token' where uid = ?", uid);
        assertTrue(users().isLogin(uid, "h5-token", username));
        // After deletion the username no longer exists for this company.
        assertTrue(users().deleteUser(username, pc));
        assertFalse(users().isExistUsername(username, pc));
    }

    @Test
    public void payCompanyUserLogsInChangesPasswordAndGetsItsConsoleSettings() {
        IPyUserService py = ctx.getBean(IPyUserService.class);
        // substring(8) shortens the id for the console username.
        String pc = id(), username = "p" + id().substring(8);
        jdbc.update("insert into fbs_pay_company (pay_company_id, pay_company_name, status, pay_call_back_url) values (?, '快付', 1, 'http://cb')", pc);
        jdbc.update("insert into fbs_pay_company_h5_info (pay_company_id, logo_url, agent_nickname) values (?, 'http://logo', '小快')", pc);
        jdbc.update("insert into fbs_pay_company_user (pay_company_id, username, password, status) values (?, ?, ?, 1)",
                pc, username, Md5.digest32Lower("old-pass"));

        // login takes only username and password, and a wrong password fails with 密码错误.
        assertEquals("密码错误", py.login(username, "bad-pass").getErrorMessage());
        FbsPayCompanyUser user = py.login(username, "old-pass").getReturnValue();
        assertEquals(pc, user.getPayCompanyId());
        // redisLogin takes the already hashed password, not the plain one.
        assertTrue(py.redisLogin(username, Md5.digest32Lower("old-pass")).isSuccess());

        UpdatePasswordFrom from = new UpdatePasswordFrom();
        from.setUserId(user.getUserId());
        from.setPassword("wrong");
        from.setNewPassword("new-pass");
        from.setConfirmPassword("new-pass");
        // New and confirm values match here, so only the old-password check can fail.
        assertEquals("原密码验证失败", py.updatePassword(from).getErrorMessage());
        from.setPassword("old-pass");
        from.setNewPassword("new-pass");
        assertTrue(py.updatePassword(from).getReturnValue());
        // The stored password becomes the MD5 of the new password.
        assertEquals(Md5.digest32Lower("new-pass"),
                jdbc.queryForObject("select password from fbs_pay_company_user where user_id = ?", String.class, user.getUserId()));

        Map<String, Object> config = py.getSystemConfig(user.getUserId()).getReturnValue();
        String oem = EncrypAESUtil.getCredentials(pc);
        assertEquals("http://logo", config.get("logoUrl"));
        assertEquals("小快", config.get("agentNickname"));
        // withdrawalsUrl sends type 2 through the redirect route with the encrypted oem id, and
        // agwebUrl carries the same oem id as a pcId matrix parameter.
        assertEquals(FbsConstants.REDIRECT_ROUTE_URL + "?oemId=" + oem + "&type=2", config.get("withdrawalsUrl"));
        assertEquals("http://cb", config.get("payCallBackUrl"));
        assertEquals(FbsConstants.AGWEB_APP_URL + "/home;pcId=" + oem, config.get("agwebUrl"));
    }
}
