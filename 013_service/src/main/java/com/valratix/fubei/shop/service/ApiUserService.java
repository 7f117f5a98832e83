/*
 * Handles login and account checks for agency and merchant users, with type codes 1 and 2 in the
 * login switch, by reading and writing through injected mappers. checkLoginInfo checks the
 * username, status and password, collects per-type details into a map, writes a fresh login row,
 * then calls logout for any app login held by the same uid. loginStatus builds a similar map for
 * an already resolved UserLoginInfo and adds bank and union-pay flags. The other methods turn
 * mapper counts into Booleans, and no state is kept between calls apart from the injected mappers.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.enums.UserType;
import com.valratix.fubei.shop.common.jwt.LoginPara;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.Base64;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.Md5;
import com.valratix.fubei.shop.dao.FbsAgencyBankMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantAuthMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantBankMapperExt;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsUserAppLoginMapperExt;
import com.valratix.fubei.shop.dao.FbsUserLoginMapperExt;
import com.valratix.fubei.shop.dao.FbsUserMapperExt;
import com.valratix.fubei.shop.facade.IApiUserService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.FbsUser;
import com.valratix.fubei.shop.model.FbsUserLogin;
import com.valratix.fubei.shop.model.result.UserLoginInfo;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ApiUserService implements IApiUserService {

    private static Logger logger = LoggerFactory.getLogger(ApiUserService.class);

    @Resource
    private FbsUserMapperExt userMapperExt;

    @Resource
    private FbsUserLoginMapperExt userLoginMapperExt;

    @Resource
    private FbsMerchantMapperExt merchantMapperExt;

    @Resource
    private FbsAgencyMapperExt agencyMapperExt;


    @Resource
    private FbsAgencyBankMapperExt agencyBankMapperExt;

    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;

    @Resource
    private FbsUserAppLoginMapperExt userAppLoginMapperExt;

    @Resource
    private FbsMerchantBankMapperExt merchantBankMapperExt;

    @Resource
    FbsMerchantAuthMapperExt merchantAuthMapperExt;

    @Resource
    FbsConfigMapperExt configMapperExt;

    @Override
    public UserLoginInfo findLoginInfo(String payCompanyId, String openid, Integer type) {
        return userLoginMapperExt.findLoginInfo(payCompanyId, openid, type);
    }

    /**
     * True only when the mapper counts at least one login row matching uid, token and username
     * together, so a count of zero means not logged in.
     */
    @Override
    public Boolean isLogin(Long uid, String token, String username) {
        return userLoginMapperExt.countByUidAndToken(uid, token, username) > 0;
    }

    /**
     * Every validation failure returns a commonError before the login table is touched, so a bad
     * password or a missing agency or merchant writes nothing to it.
     */
    @Override
    public ResultModel checkLoginInfo(LoginPara loginPara) {
        String username = loginPara.getUsername();
        String password = loginPara.getPassword();
        String payCompanyId = loginPara.getPayCompanyId();
        Integer userType = loginPara.getType();
        String openid = loginPara.getOpenid();//第三方openID
        String customOpenId = loginPara.getCustomOpenId();

        FbsUser loginUser = userMapperExt.getByUsername(username, userType, payCompanyId);

        // Status 0 is reported exactly like a missing user, and status 2 means locked; any other
        // status goes on to the password check.
        if (loginUser == null || loginUser.getStatus() == 0) {
            return ResultModel.commonError("用户不存在");
        }
        if (loginUser.getStatus() == 2) {
            return ResultModel.commonError("用户被锁定");
        }
        // Runs the given password through Md5.digest32Lower and compares the result with the
        // stored string using a case-sensitive equals, so stored passwords must be kept in that
        // same form.
        if (!Md5.digest32Lower(password).equals(loginUser.getPassword())) {
            return ResultModel.commonError("用户名密码错误");
        }

        Map<String, Object> retMap = Maps.newHashMap();//用户存临时数据
        // A null result means the pay company was not found, and this check runs before any
        // per-type work.
        Integer isBankWitness = payCompanyMapperExt.isBankWitness(payCompanyId);//是否是银行见证商户
        if (isBankWitness == null) {
            return ResultModel.commonError("支付公司不存在");
        }
        retMap.put("is_bank_witness", isBankWitness);

        switch (userType) {
            case 1:
                String agencyId = loginUser.getAgencyId();
                FbsAgency agency = agencyMapperExt.selectByPrimaryKey(agencyId);
                if (agency == null || agency.getStatus() == 0) {
                    return ResultModel.commonError("代理商不存在");
                }
                // Ids go back Base64-encoded here, while loginStatus returns the raw merchant id.
                retMap.put("agency_id", Base64.getBASE64(agencyId));
                retMap.put("agency_name", agency.getAgencyName());
                retMap.put("status", agency.getStatus());
                // Gets customOpenId with this branch's type code (1 here, 2 in the merchant
                // branch) before the new login row is written.
                userMapperExt.updateOpenIdForDelete(customOpenId, 1);
                break;
            case 2:
                String merchantId = loginUser.getMerchantId();
                FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(merchantId);
                if (merchant == null) {
                    return ResultModel.commonError("商户不存在");
                }
                retMap.put("merchant_id", Base64.getBASE64(merchantId));
                retMap.put("merchant_name", merchant.getMerchantName());
                retMap.put("status", merchant.getStatus());
                // Defaults to 0 and is overwritten by both branches of the old-user check, so the
                // key is always present.
                retMap.put("isOldUser",0);
                // A merchant counts as an old user only when it has no order number, its agreement
                // flag is 0, and its creation time, formatted as the digits yyyyMMddHH and parsed
                // as an int, is at or before the config's mchAuthDay value. That value must
                // therefore be in the same ten-digit hour form.
                FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
                //处理老用户
                if(null == merchant.getOrderNo() && Integer.parseInt(new DateTime(merchant.getCreateTime()).toString("yyyyMMddHH")) <= config.getMchAuthDay() && merchant.getIsAgree() == 0){
                    retMap.put("isOldUser",1);
                }else {
                    retMap.put("isOldUser",0);
                }
                logger.info("h5 >> checkLoginInfo >> merchantId={}, isOldUser={}", merchantId, retMap.get("isOldUser"));
                userMapperExt.updateOpenIdForDelete(customOpenId, 2);
                break;
            default:
                return ResultModel.paramError();
        }

        // The login record mixes request values (openid, customOpenId, username) with the uid of
        // the user just verified, stamped with the current time.
        FbsUserLogin userLogin = new FbsUserLogin();
        userLogin.setUid(loginUser.getUid());
        userLogin.setPayCompanyId(payCompanyId);
        userLogin.setUsername(username);
        userLogin.setLoginTime(DateUtil.getNow());
        userLogin.setOpenid(openid);
        userLogin.setUserType(userType);
        userLogin.setCustomOpenid(customOpenId);

        //如果之前有数据则删除
        userLoginMapperExt.deleteOpenid(openid, userType, loginUser.getUid(), payCompanyId);

        // Exactly one inserted row is expected, and any other count returns serverError and drops
        // the map built so far.
        int insertResult = userLoginMapperExt.insertSelective(userLogin);
        if (insertResult != 1) {
            logger.info("插入登录表失败, uid = {}, openid = {}", loginUser.getUid(), loginPara.getOpenid());
            return ResultModel.serverError();
        }
        //已有app登录记录则将其登出
        if (userAppLoginMapperExt.countByUid(loginUser.getUid(), null) != 0) {
            // A null token makes countByUid count any app login for the uid. If logout then
            // changes zero rows, deleteByPrimaryKey is called with the uid and serverError is
            // returned.
            int logout = userAppLoginMapperExt.logout(loginUser.getUid());
            if (logout == 0) {
                logger.info("更新app登录表失败, uid = {}, openid = {}", loginUser.getUid(), loginPara.getOpenid());
                userLoginMapperExt.deleteByPrimaryKey(loginUser.getUid());
                return ResultModel.serverError();
            }

        }

        return ResultModel.success(retMap);
    }

    @Override
    public ResultModel loginStatus(UserLoginInfo loginInfo) {
        Integer type = loginInfo.getUserType();
        Map<String, Object> retMap = Maps.newLinkedHashMap();//用户存临时数据
        retMap.put("type", type);
        Integer isBankWitness = payCompanyMapperExt.isBankWitness(loginInfo.getPayCompanyId());//是否是银行见证商户
        if (isBankWitness == null) {
            return ResultModel.commonError("支付公司不存在");
        }
        retMap.put("is_bank_witness", isBankWitness);
        if (type == UserType.AGENCY.value()) {
            FbsAgency agency = agencyMapperExt.selectByPrimaryKey(loginInfo.getAgencyId());
            if (agency == null) {
                return ResultModel.commonError("合伙人不存在");
            }
            retMap.put("agency_name", agency.getAgencyName());
            retMap.put("status", agency.getStatus());
            // The count of agency bank rows with status 1 is collapsed to a flag, so 3 matching
            // rows give 1 and none gives 0.
            Integer isBindBank = agencyBankMapperExt.countByStatusAndAgencyId(loginInfo.getAgencyId(), null, 1);
            isBindBank = isBindBank == 0 ? 0 : 1;
            retMap.put("is_bind_bank", isBindBank);
        } else if (type == UserType.MERCHANT.value()) {
            FbsMerchant merchant = merchantMapperExt.selectByPrimaryKey(loginInfo.getMerchantId());
            if (merchant == null) {
                return ResultModel.commonError("商户不存在");
            }
            retMap.put("merchant_id", merchant.getMerchantId());
            retMap.put("merchant_name", merchant.getMerchantName());
            retMap.put("status", merchant.getStatus());
            merchantAuthMapperExt.selectMybank(loginInfo.getMerchantId());
            retMap.put("isOldUser",0);
            // Same old-user rule as in checkLoginInfo, but here a match also calls
            // upDateAllOldAuthStatus for the merchant.
            FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
            //处理老用户
            if(null == merchant.getOrderNo() && Integer.parseInt(new DateTime(merchant.getCreateTime()).toString("yyyyMMddHH")) <= config.getMchAuthDay() && merchant.getIsAgree() == 0){
                retMap.put("isOldUser",1);
                merchantAuthMapperExt.upDateAllOldAuthStatus(loginInfo.getMerchantId());
            }else {
                retMap.put("isOldUser",0);
            }

            //isAllowUnionpay 为 0、1、2 时不开放银联门店码
            Integer isAllowUnionStoreCode = merchant.getIsAllowUnionStoreCode();
            // The stored store-code flag passes through unchanged unless isAllowUnionpay is 0, 1
            // or 2. For example, isAllowUnionpay 3 keeps the merchant's own value, while 1 forces
            // 0.
            if (merchant.getIsAllowUnionpay() == 0 || merchant.getIsAllowUnionpay() == 1 || merchant.getIsAllowUnionpay() == 2) {
                isAllowUnionStoreCode = 0;
            }
            retMap.put("is_allow_union_store_code", isAllowUnionStoreCode);
            retMap.put("is_allow_union_easypay", merchant.getIsAllowUnionpayEasypay());
            // The flag becomes 1 only when a bank row is found for the arguments 2 and 1 and its
            // settlement bank, branch and branch code are all non-blank. A null, empty or
            // whitespace-only value in any of the three leaves it at 0.
            FbsMerchantBank bank = merchantBankMapperExt.selectBankInfo(loginInfo.getMerchantId(), 2, 1);
            Integer isPerfectSettlementBank = 0;
            if (bank != null && StringUtils.isNotBlank(bank.getSettlementBank()) && StringUtils.isNotBlank(bank.getSettlementBankBranch()) && StringUtils.isNotBlank(bank.getSettlementBankBranchCode()))
                isPerfectSettlementBank = 1;
            retMap.put("is_perfect_settlement_bank", isPerfectSettlementBank);
        } else {
            // Any user type other than agency or merchant is rejected as a parameter error, after
            // the pay-company lookup has already run.
            return ResultModel.paramError();
        }
        return ResultModel.success(retMap);
    }

    @Override
    public Boolean insertUser(FbsUser fbsUser) {
        // True when the selective insert reports at least one row.
        return userMapperExt.insertSelective(fbsUser) > 0;
    }

    @Override
    public Boolean isExistUsername(String username, String payCompanyId) {
        // True when the mapper counts one or more users with this username under the pay company.
        return userMapperExt.isExistUsername(username, payCompanyId) > 0;
    }

    @Override
    public Boolean deleteUser(String username, String payCompanyId) {
        // True when at least one row was deleted, so false covers both no match and nothing
        // removed.
        return userMapperExt.deleteUserByUsername(username, payCompanyId) > 0;
    }

    @Override
    public Boolean checkLogin(Long uid, String token) {
        // Any exception from the count is swallowed and reported as false, so callers cannot tell
        // a database error from a missing app session.
        try{
            return userAppLoginMapperExt.countByUid(uid, token) > 0;
        }catch (Exception e){
         return Boolean.FALSE;
        }

    }
}
