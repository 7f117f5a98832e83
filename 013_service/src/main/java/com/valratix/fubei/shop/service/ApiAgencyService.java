/*
 * Handles agency-side operations for a payment platform: registration, bank-card binding, QR code
 * images, home-page figures, withdrawal fees and logout. Most methods are thin wrappers over one
 * mapper call, often turning a row count into a Boolean. The two multi-step flows, applyAgencyNew
 * and AgencyBindCard, run their checks in a fixed order and then write several tables. When a
 * later write fails, they delete the rows already written. Registration reads an SMS code from
 * Redis under a mobile-keyed prefix, so another path must have stored the code there first.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.enums.AgencySourceType;
import com.valratix.fubei.shop.common.fbshop.FbShopUtil;
import com.valratix.fubei.shop.common.hotconfig.HotConfigConstants;
import com.valratix.fubei.shop.common.qrcode.MatrixToImageWriter;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.BigDecimalUtil;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.common.utils.EncrypAESUtil;
import com.valratix.fubei.shop.common.utils.JsonUtil;
import com.valratix.fubei.shop.common.utils.Md5;
import com.valratix.fubei.shop.dao.FbsAgencyBankMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyCommissionBalanceCalculationMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyDayBalanceMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyDayDataMapperExt;
import com.valratix.fubei.shop.dao.FbsAgencyMapperExt;
import com.valratix.fubei.shop.dao.FbsBankMapperExt;
import com.valratix.fubei.shop.dao.FbsDayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.dao.FbsUnionEasypayOrderMapperExt;
import com.valratix.fubei.shop.dao.FbsUserLoginMapperExt;
import com.valratix.fubei.shop.dao.FbsUserMapperExt;
import com.valratix.fubei.shop.facade.IApiAgencyService;
import com.valratix.fubei.shop.model.FbsAgency;
import com.valratix.fubei.shop.model.FbsAgencyBank;
import com.valratix.fubei.shop.model.FbsBank;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.FbsUser;
import com.valratix.fubei.shop.model.from.AgencyBankInfoFrom;
import com.valratix.fubei.shop.model.from.AgencyBindCardFrom;
import com.valratix.fubei.shop.model.from.NewApplyAgencyFrom;
import com.valratix.fubei.shop.model.from.OutLoginFrom;
import com.valratix.fubei.shop.model.result.AgencyBaseInfoResult;
import com.valratix.fubei.shop.model.result.AgencyCommissionResult;
import com.valratix.fubei.shop.model.result.UserLoginInfo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.stereotype.Service;

/**
 * Spring service bean implementing IApiAgencyService; its fields are only injected collaborators,
 * so each method works through them and keeps no per-request state of its own.
 */
@Service
public class ApiAgencyService implements IApiAgencyService {

    private static Logger logger = LoggerFactory.getLogger(ApiAgencyService.class);

    /**
     * Injected by the bean name stringRedisTemplate and used only to read registration SMS codes.
     * The value read back is compared with String.equals, so it must be the same string the user
     * submits.
     */
    @Resource(name = "stringRedisTemplate")
    private ValueOperations<String, Object> valueOpsCache;

    @Resource
    private FbsAgencyMapperExt fbsAgencyMapperExt;
    @Resource
    private FbsAgencyDayDataMapperExt fbsAgencyDayDataMapperExt;
    @Resource
    private FbsDayOrderMapperExt dayOrderMapperExt;
    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;
    @Resource
    private FbsUserMapperExt fbsUserMapperExt;
    @Resource
    private FbsBankMapperExt bankMapperExt;
    @Resource
    private FbsAgencyBankMapperExt agencyBankMapperExt;
    @Resource
    private ApiBalanceService balanceService;
    @Resource
    private FbsAgencyCommissionBalanceCalculationMapperExt agencyCommissionBalanceCalculationMapperExt;
    /**
     * Supplies the isAllowCreateMch switch; registration is refused while that switch is null or
     * 0.
     */
    @Resource
    private HotConfigConstants hotConfigConstants;
    @Resource
    private FbsUnionEasypayOrderMapperExt unionEasypayOrderMapperExt;

    @Resource
    private FbsAgencyDayBalanceMapperExt agencyDayBalanceMapperExt;
    @Resource
    private FbsUserLoginMapperExt fbsUserLoginMapperExt;




    /**
     * 创建代理商身份识别码
     * @return
     */
    public String getAgIdenCode() {
        // Asks FbShopUtil for a candidate code and checks whether an agency already uses it. On a
        // collision it calls itself again until it finds an unused code. Any exception during
        // generation or lookup returns null, and applyAgencyNew turns that null into a server
        // error before it inserts anything.
        try {
            String agIdenCode = FbShopUtil.createAgencyIdenCode();
            if (fbsAgencyMapperExt.isExistIdenCode(agIdenCode) > 0) {
                return this.getAgIdenCode();
            }
            return agIdenCode;
        } catch (Exception e) {

            return null;
        }

    }

    /**
     * 获取代理商二维码图片
     */
    public ResultModel createQRCode(HttpServletResponse response, String payCompanyId, String agencyId, String superiorMerchantId) {
        try {
            //判断该公司存不存在
            FbsPayCompany payCompany=payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
            // A missing company and any status other than 1 are treated the same way, so no image
            // is written for them.
            if (payCompany == null || payCompany.getStatus() != 1){
                return ResultModel.commonError("支付公司不存在");
            }
            //判断支付公司是否配置过
            if(StringUtils.isBlank(payCompany.getWxSubAppid())){
                return ResultModel.commonError("支付公司支付信息未配置");
            }
            Integer isBankWitness=payCompany.getIsBankWitness();

            isBankWitness =  isBankWitness == null || isBankWitness == 0 ? 0 : 1;

            // Only payCompanyId is encrypted, through EncrypAESUtil.getCredentials. agencyId and
            // superiorMerchantId are appended as given, and type is always 1, giving a URL of the
            // form
            // REDIRECT_QR_ROUTE_URL?oemId=<encrypted>&type=1&agId=<agencyId>&superiorMchId=<superiorMerchantId>.
            StringBuffer sb=new StringBuffer();
            //拼接支付公司Id  type  agencyId 并进行加密
            sb.append(FbsConstants.REDIRECT_QR_ROUTE_URL)
                    .append("?oemId=")
                    .append(EncrypAESUtil.getCredentials(payCompanyId))
                    .append("&type=")
                    .append("1")
                    .append("&agId=")
                    .append(agencyId)
                    .append("&superiorMchId=")
                    .append(superiorMerchantId);

            //生成二维码
            int width = 600;
            int height = 600;
            String format = "png";
            // Level H is the highest QR error-correction level, so the code still reads when part
            // of it is covered. MARGIN 0 drops the quiet-zone border, so the modules fill the
            // 600x600 image to its edges.
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            //纠错等级
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //编码类型
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            // QRCodeWriter throws WriterException if the content cannot be encoded; that exception
            // is handled by the first catch below.
            BitMatrix bitMatrix = new QRCodeWriter().encode(sb.toString(), BarcodeFormat.QR_CODE, width, height, hints);
            // The PNG bytes become the HTTP response body. The returned ResultModel only reports
            // the outcome to the caller and is not part of the image.
            OutputStream outputStream = response.getOutputStream();
            MatrixToImageWriter.writeToStream(bitMatrix, format, outputStream);
            outputStream.flush();
            outputStream.close();
            return ResultModel.success("true");
        } catch (WriterException e) {
            logger.error("生成拓展商户二维码失败 >> agencyId = {}, message = {}", agencyId, e.getLocalizedMessage());
            return ResultModel.commonError("生成拓展商户二维码失败");
        } catch (IOException e) {
            logger.error("生成OutputStream失败 >> agencyId = {}, message = {}", agencyId, e.getLocalizedMessage());
            return ResultModel.commonError("生成拓展商户二维码失败");
        }
    }

    public FbsAgency findOneByAgencyId(String agencyId) {
        return fbsAgencyMapperExt.selectByPrimaryKey(agencyId);
    }

    /**
     * PageHelper.startPage applies to the next query run on the current thread, so the mapper call
     * must come right after it. If page or pageSize is null, no paging is set and the mapper
     * returns every matching row.
     */
    public Page<AgencyCommissionResult> findAllByAgencyId(String payCompanyId, String agencyId, Integer page, Integer pageSize) {

        if (page != null && pageSize != null) {
            PageHelper.startPage(page, pageSize);
        }

        return fbsAgencyDayDataMapperExt.findAllByAgencyId(payCompanyId, agencyId);
    }

    /**
     * This wrapper and the ones below turn a mapper count into true when at least one row matched
     * or changed, and false when the count is zero.
     */
    public Boolean isExistPhone(String agencyMobile, String payCompanyId) {
        return fbsAgencyMapperExt.isExistPhone(agencyMobile, payCompanyId) > 0;
    }
    public String findMobileByAgencyId(String agencyId) {
        return fbsAgencyMapperExt.findMobileByAgencyId(agencyId);
    }

    public Boolean updateOneAgencyForBank(String agencyId, Integer remittanceChannel, String remittanceBank, String remittanceBankCardNo, String remittanceBankCardUsername) {
        return fbsAgencyMapperExt.updateOneAgencyForBank(agencyId, remittanceChannel, remittanceBank, remittanceBankCardNo, remittanceBankCardUsername) > 0;
    }

    public Boolean updateOneAgencyForAliPay(String agencyId, Integer remittanceChannel, String alipayAccount) {
        return fbsAgencyMapperExt.updateOneAgencyForAliPay(agencyId, remittanceChannel, alipayAccount) > 0;
    }

    public Boolean isExistAgencyName(String agencyName, String payCompanyId) {
        return fbsAgencyMapperExt.isExistAgencyName(agencyName, payCompanyId) > 0;
    }

    public Boolean deleteAgency(String agencyId) {
        return fbsAgencyMapperExt.deleteByPrimaryKey(agencyId) > 0;
    }

    public Boolean insertAgency(FbsAgency fbsAgency) {
        return fbsAgencyMapperExt.insertSelective(fbsAgency) > 0;
    }

    /**
     * The update is stamped with DateUtil.getNow(), the same clock registration uses for apply and
     * update times.
     */
    public Boolean updateActiveCodeNum(String agencyId) {
        return fbsAgencyMapperExt.updateActiveCodeNum(agencyId, DateUtil.getNow()) > 0;
    }

    /**
     * 代理商申请
     * @param from
     * @return
     */
    public ResultModel applyAgencyNew(NewApplyAgencyFrom from) {

        // The checks run in this order: SMS code, username, mobile, agency name, pay company,
        // isBankWitness, then the registration switch. The first failure returns an error before
        // any row is written.
        String payCompanyId = from.getPayCompanyId();
        String username = from.getUsername();
        String password = from.getPassword();
        String agencyMobile = from.getAgencyMobile();
        String agencyName = from.getAgencyName();
        String code = from.getCode();
        Map<String, Object> map=new HashMap<>();
        try {
            // 验证验证码
            if(StringUtils.isBlank(code)) return ResultModel.commonError("验证码错误，请重新输入");
            // The key is RedisConstant.SMS_CODE_REGISTER_PRIFIX followed by the mobile number. A
            // missing value (never sent or expired) and a mismatched one both return the same
            // error.
            Object count = valueOpsCache.get(RedisConstant.SMS_CODE_REGISTER_PRIFIX+agencyMobile);
            if (count == null||!code.equals(count)) {
                return ResultModel.commonError("验证码错误，请重新输入");
            }

            //验证用户名是否存在
            //检测出用户名
          int isUserName =fbsUserMapperExt.isExistUsername(username,payCompanyId);
            if(isUserName>0){
                return ResultModel.commonError("用户名已存在");
            }
            //检测出手机号是否存在
          int isMobile=fbsAgencyMapperExt.isExistPhone(agencyMobile,payCompanyId);
            if(isMobile>0){
                return ResultModel.commonError("手机号已注册");
            }
            //检测出合伙人名称
           int isAgencyName =fbsAgencyMapperExt.isExistAgencyName(agencyName,payCompanyId);
            if(isAgencyName>0){
                return ResultModel.commonError("合伙人名称已存在");
            }

            FbsPayCompany payCompany =payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
          if(payCompany==null){
              return ResultModel.commonError("支付公司不存在");
          }
            Integer isBankWitness = payCompany.getIsBankWitness();

          // Registration is refused when isBankWitness is null or 0; any other value lets it
          // continue.
          if(isBankWitness==null||isBankWitness==0){
              return ResultModel.commonError("支付公司类型错误");
          }

          if(hotConfigConstants.isAllowCreateMch()==null ||hotConfigConstants.isAllowCreateMch()==0){
              return ResultModel.commonError("暂停注册功能, 稍后再试");
          }

          // A later step parses the first eight characters of this ID as an Integer, so the
          // generated ID must begin with eight digits. Otherwise a NumberFormatException reaches
          // the catch block and returns a server error.
          String agencyId=FbShopUtil.createAgencyId();
          // This single timestamp is shared by the apply time, the update time and the balance
          // initialisation.
          Long nowTime=DateUtil.getNow();
            //进行表插入
            FbsAgency fbsAgency=new FbsAgency();
            fbsAgency.setIsProhibitedTransaction(0);
            fbsAgency.setPayCompanyId(payCompanyId);
            fbsAgency.setAgencyId(agencyId);
            fbsAgency.setAgencyName(agencyName);
            fbsAgency.setAgencyMobile(agencyMobile);
            fbsAgency.setBalance(BigDecimal.ZERO);
            fbsAgency.setCommissionBalance(BigDecimal.ZERO);
            //默认初始值
            fbsAgency.setAgencyCommissionRate(BigDecimal.ZERO);
            fbsAgency.setMerchantProfitsRate(BigDecimal.ZERO);
            // Each pay-company commission rate is the company's total rate minus its cost rate,
            // with both rounded to five decimals HALF_UP first. For example, 0.0038 and 0.0023
            // give 0.00380 - 0.00230 = 0.00150. A null rate on the company throws an NPE here,
            // which is before any insert.
            fbsAgency.setPayCompanyCommissionRate(BigDecimalUtil.subtract(payCompany.getWxTotalRate().setScale(5,BigDecimal.ROUND_HALF_UP),payCompany.getLpCostRate().setScale(5,BigDecimal.ROUND_HALF_UP)));
            fbsAgency.setBestpayAgencyCommissionRate(BigDecimal.ZERO);
            fbsAgency.setBestpayMerchantProfitsRate(BigDecimal.ZERO);
            fbsAgency.setBestpayPayCompanyCommissionRate(BigDecimalUtil.subtract(payCompany.getBestpayTotalRate().setScale(5,BigDecimal.ROUND_HALF_UP), payCompany.getBestpayLpCostRate().setScale(5,BigDecimal.ROUND_HALF_UP)));
            fbsAgency.setUnionpayAgencyCommissionRate(BigDecimal.ZERO);
            fbsAgency.setUnionpayMerchantProfitsRate(BigDecimal.ZERO);
            fbsAgency.setUnionpayPayCompanyCommissionRate(BigDecimalUtil.subtract(payCompany.getUnionpayTotalRate().setScale(5,BigDecimal.ROUND_HALF_UP), payCompany.getUnionpayPclCostRate().setScale(5,BigDecimal.ROUND_HALF_UP)));
            fbsAgency.setUnionpayLargeAgencyCommissionRate(BigDecimal.ZERO);
            fbsAgency.setUnionpayLargeMerchantProfitsRate(BigDecimal.ZERO);
            fbsAgency.setUnionpayLargePayCompanyCommissionRate(BigDecimalUtil.subtract(payCompany.getUnionpayLargeTotalRate().setScale(5,BigDecimal.ROUND_HALF_UP), payCompany.getUnionpayLargePclCostRate().setScale(5,BigDecimal.ROUND_HALF_UP)));
            fbsAgency.setUnionpayEasyAgencyCommissionRate(BigDecimal.ZERO);
            fbsAgency.setUnionpayEasyMerchantProfitsRate(BigDecimal.ZERO);
            fbsAgency.setUnionpayEasyPayCompanyCommissionRate(BigDecimalUtil.subtract(payCompany.getUnionpayEasyTotalRate().setScale(5,BigDecimal.ROUND_HALF_UP), payCompany.getUnionpayEasyCostRate().setScale(5,BigDecimal.ROUND_HALF_UP)));
            // For the wxQrcode rates, the difference goes into the agency commission field and the
            // company commission stays zero. That is the opposite of the other rate families
            // above.
            fbsAgency.setWxQrcodeAgencyCommissionRate(BigDecimalUtil.subtract(payCompany.getWxQrcodeTotalRate().setScale(5,BigDecimal.ROUND_HALF_UP),payCompany.getWxQrcodeCostRate().setScale(5,BigDecimal.ROUND_HALF_UP)));
            fbsAgency.setWxQrcodeMerchantProfitsRate(BigDecimal.ZERO);
            fbsAgency.setWxQrcodeCompanyCommissionRate(BigDecimal.ZERO);
            //默认为银行卡
            fbsAgency.setRemittanceChannel(2);
            //待审核状态
            fbsAgency.setStatus(2);
            fbsAgency.setApplyTime(nowTime);
            fbsAgency.setUpdateTime(nowTime);
            fbsAgency.setPayCompanyWithdrawFee(BigDecimal.ZERO);
            fbsAgency.setAgencyWithdrawFee(BigDecimal.ZERO);
            // The identity code is fetched before the insert; a null or blank code stops
            // registration with nothing written.
            String agIdenCode=getAgIdenCode();
            if(StringUtils.isBlank(agIdenCode)){
                return ResultModel.serverError();
            }
            fbsAgency.setAgencyIdenCode(agIdenCode);
            //执行插入
            if(fbsAgencyMapperExt.insertSelective(fbsAgency)!=1){
                return ResultModel.commonError("增加合伙人失败");
            }

            //用户表插入
            FbsUser fbsUser=new FbsUser();
            fbsUser.setUserType(1);
            fbsUser.setPayCompanyId(payCompanyId);
            fbsUser.setAgencyId(agencyId);
            fbsUser.setUsername(username);
            // The password is stored as a lowercase 32-character MD5 hex digest, so any check
            // against it must hash the input the same way.
            fbsUser.setPassword(Md5.digest32Lower(password));
            fbsUser.setPhone(agencyMobile);
            fbsUser.setCreateTime(DateUtil.getNow());
            fbsUser.setUpdateTime(DateUtil.getNow());
            fbsUser.setStatus(1);

            // If the user insert fails, the agency row inserted just before is deleted, so no
            // agency is left without its login user.
            if(fbsUserMapperExt.insertSelective(fbsUser)!=1){
                fbsAgencyMapperExt.deleteByPrimaryKey(agencyId);
                return ResultModel.commonError("创建用户失败");
            }

            // Initialises the commission balance at zero with source PAY, using the first eight
            // characters of agencyId as an integer argument. If this fails, the user row (found by
            // username and pay company) and then the agency row are deleted, reversing the earlier
            // inserts.
            ResultModel<String> result = balanceService.initializeAgencyCommissionBalance(AgencySourceType.PAY, agencyId, BigDecimal.ZERO, nowTime,
                    Integer.valueOf(agencyId.substring(0, 8)), "代理商注册 >> ");
            if (!result.isSuccess()) {
                fbsUserMapperExt.deleteUserByUsername(username, payCompanyId);
                fbsAgencyMapperExt.deleteByPrimaryKey(agencyId);
                return ResultModel.commonError("注册失败");
            }

            // On success the result data holds only the new ID, under the key agency_id.
            map.put("agency_id",agencyId);

            return ResultModel.success(map);

        } catch (Exception e) {

            // The log records the stack trace and the submitted fields except the password.
            logger.error("代理商注册 >> 异常, ex = {}, payCompanyId = {}, username = {}, agencyMobile = {}, agencyName = {},", ExceptionUtils.getStackTrace(e), payCompanyId, username, agencyMobile, agencyName);
        return ResultModel.serverError();
        }
    }

    /**
     * 代理商绑卡 适用于代付
     * @param from
     * @return
     */
    public ResultModel AgencyBindCard(AgencyBindCardFrom from) {
        // The ID is created before the try block so that a failed agency update can delete exactly
        // the bank row inserted under it.
        String id = FbShopUtil.createDataId();

        Map<String, Object> map = new HashMap<>();
        try {
            //判断该支付公司是否存在
            FbsPayCompany payCompany=payCompanyMapperExt.selectByPrimaryKey(from.getPayCompanyId());
            if(payCompany ==null){
                return ResultModel.commonError("支付公司不存在");

            }
            //判断支付公司是否开启代付
            Integer isBankWitness=payCompany.getIsBankWitness();
            // Binding is allowed only when isBankWitness is 2 or 3; null and every other value are
            // rejected.
            if(isBankWitness==null||(isBankWitness!=2&&isBankWitness!=3)){
              return ResultModel.commonError("未对接代付");
            }
            //判断支付公司和代理商是否是一致的
            FbsAgency agency=fbsAgencyMapperExt.selectByPrimaryKey(from.getAgencyId());
        if(agency ==null){
            return ResultModel.commonError("代理商不存在");
        }
        // A null payCompanyId in the request throws an NPE here, which the catch block turns into
        // a server error.
        if(!from.getPayCompanyId().equals(agency.getPayCompanyId())){
            return ResultModel.commonError("支付公司与代理商信息不匹配");
        }
        //为了避免重复提交，先查询该代理商是否已有卡绑定
        int isBindCard =agencyBankMapperExt.countByStatusAndAgencyId(from.getAgencyId(),2,1);
        if(isBindCard>0){
            return ResultModel.commonError("您已绑定银行卡");
        }
        //进行银行插入
            FbsBank bankInfo = bankMapperExt.getBankInfoByBankNo(from.getBankNo());
            if(bankInfo==null){
                return ResultModel.commonError("银行id错误");
            }
            FbsAgencyBank agencyBank=new FbsAgencyBank();
            agencyBank.setId(id);
            agencyBank.setAgencyId(from.getAgencyId());
            agencyBank.setBank(bankInfo.getBankName());
            agencyBank.setBankAliasName(bankInfo.getBankAliasName());
            agencyBank.setBankCardNo(from.getBankCardNo());
            agencyBank.setUsername(from.getName());
            agencyBank.setIdCard(from.getIdCard());
            agencyBank.setPhone(from.getPhone());
            agencyBank.setStatus(1);
            agencyBank.setType(2);
            agencyBank.setCreateTime(DateUtil.getNow());
            agencyBank.setUpdateTime(DateUtil.getNow());
            if (agencyBankMapperExt.insertSelective(agencyBank) != 1) {
                logger.info("代理商绑卡(适用 代付) >> 插入代理商银行子卡失败, from = {}", JsonUtil.toJsonString(from));

                return ResultModel.commonError("绑卡失败");
            }

            // 修改代理商表绑定状态
            FbsAgency fbsAgency = new FbsAgency();
            fbsAgency.setAgencyId(from.getAgencyId());
            fbsAgency.setUpdateTime(DateUtil.getNow());
            fbsAgency.setRemittanceChannel(2); // 1 支付宝 2 银行卡
            fbsAgency.setAlipayAccount("");
            fbsAgency.setRemittanceBank(bankInfo.getBankAliasName());
            fbsAgency.setRemittanceBankCardNo(from.getBankCardNo());
            fbsAgency.setRemittanceBankCardUsername(from.getName());
            // If the agency update does not change exactly one row, the bank row inserted above is
            // deleted by its ID, so the two tables stay consistent.
            if (fbsAgencyMapperExt.updateByPrimaryKeySelective(fbsAgency) != 1) {
                agencyBankMapperExt.deleteByPrimaryKey(id);

                logger.info("代理商绑卡(适用 代付) >> 绑卡 >> 更新代理商状态失败, from = {}", JsonUtil.toJsonString(from));
                return ResultModel.commonError("绑卡失败");
            }

            return ResultModel.success("绑卡成功");
        } catch (Exception e) {
            logger.error("代理商绑卡(适用 代付) 异常, ex = {}, from = {},", ExceptionUtils.getStackTrace(e), JsonUtil.toJsonString(from));
            return ResultModel.serverError();
        }
    }
    /**
     * 代理商银行卡信息(类型 1提现)代付
     * @param from
     * @return
     */
    public ResultModel bankInfo(AgencyBankInfoFrom from) {
        Map<String, Object> mapRet = Maps.newHashMap();

        //获取代理商的银行子卡（类型  1 提现）
        List<FbsAgencyBank> list = agencyBankMapperExt.selectBankInfoList(from.getAgencyId(), 1);
        if(list==null||list.isEmpty()){
          return   ResultModel.customError("10003", "银行卡存在风险 请重新绑卡");
        }else{
            FbsAgencyBank agencyBank = list.get(0);
            mapRet.put("bank", agencyBank.getBankAliasName());
            mapRet.put("username", agencyBank.getUsername());
            mapRet.put("bank_card_no", agencyBank.getBankCardNo());
            return ResultModel.success(mapRet);
        }
    }

    //查询代理商提现手续费
    public ResultModel withdrawFee(String payCompanyId,String agencyId) {

      FbsPayCompany payCompany = payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
        if(payCompany==null){
            return ResultModel.commonError("支付公司不存在");
        }
        FbsAgency agency=fbsAgencyMapperExt.selectByPrimaryKey(agencyId);
        if(agency==null){
            return ResultModel.commonError("代理商不存在");
        }

        // Adds the agency's pay-company fee to the platform fee with BigDecimalUtil.add, then
        // rounds to two decimals HALF_UP. For example, 1.005 + 0.5 = 1.505, which becomes 1.51.
        // The map key is withdraw_fee.
        BigDecimal withdrawFee=BigDecimalUtil.add(agency.getPayCompanyWithdrawFee(),payCompany.getPlatformWithdrawFee()).setScale(2,BigDecimal.ROUND_HALF_UP);
        Map<String, Object> map=Maps.newHashMap();
        if(withdrawFee.compareTo(BigDecimal.ZERO)==0){
            map.put("withdraw_fee",withdrawFee);
            return  ResultModel.success(map);
        }else{
            map.put("withdraw_fee",withdrawFee);
            return  ResultModel.success(map);
        }

    };

    /**
     * 代理商首页数据接口
     * @param payCompanyId
     * @param loginInfo
     * @return
     */
    public ResultModel agencyDetail(String payCompanyId, UserLoginInfo loginInfo) {
        // The agency comes from the login info; payCompanyId is used only to look up the company
        // name shown on the page.
        String agencyId=loginInfo.getAgencyId();
        String payCompanyName=payCompanyMapperExt.findPayCompanyNameByPayCompanyId(payCompanyId);
        FbsAgency agency=fbsAgencyMapperExt.selectByPrimaryKey(agencyId);
        if( agency ==null || agency.getStatus() ==0){
            return ResultModel.commonError("合伙人不存在");
        }else if(agency.getStatus()!=1){
            return ResultModel.commonError("合伙人还在审核中");
        }
        AgencyBaseInfoResult result =new  AgencyBaseInfoResult();
        // The commission balance is filled in only from hour 5 of the server's default time zone
        // onward. Before that, the result gets status 0 and no balance.
        if(new DateTime().getHourOfDay() >=5){
            BigDecimal agencyBlance=getAgencyBlance(agencyId, DateUtil.getNowDate(), DateUtil.getYesterdayDate());

            result.setCommissionBalance(agencyBlance);
        }else{
            result.setStatus(0);
        }
        BigDecimal realTotalMoney =  BigDecimal.ZERO;
        BigDecimal agencyCommissionTotalMoney = BigDecimal.ZERO;

        int nowDate=DateUtil.getNowDate();
        // Daily turnover and commission add the regular order totals and the union easy-pay
        // totals. Each non-empty map must hold both keys with non-null values, or toString throws
        // an NPE.
        HashMap<String, Object> map =dayOrderMapperExt.findDayMoneyAndDayCommission(nowDate,agencyId);
        if(map!=null&&!map.isEmpty()){
            realTotalMoney=realTotalMoney.add(new BigDecimal( map.get("realTotalMoney").toString()));
            agencyCommissionTotalMoney=agencyCommissionTotalMoney.add(new BigDecimal( map.get("agencyCommissionTotalMoney").toString()));
        }
        //在查一下云闪付的交易额
        HashMap<String, Object> map1=unionEasypayOrderMapperExt.getAgencyDayMoneyAndDayCommission(agencyId,nowDate);
        if(map1!=null&&!map1.isEmpty()){
            realTotalMoney=realTotalMoney.add(new BigDecimal( map1.get("realTotalMoney").toString()));
            agencyCommissionTotalMoney=agencyCommissionTotalMoney.add(new BigDecimal( map1.get("agencyCommissionTotalMoney").toString()));
        }

        // Money totals are rounded to two decimals and the commission rate to five; a null agency
        // commission rate throws an NPE at that step.
        result.setRealTotalMoney(realTotalMoney.setScale(2,BigDecimal.ROUND_HALF_UP));
        result.setAgencyCommissionTotalMoney(agencyCommissionTotalMoney.setScale(2,BigDecimal.ROUND_HALF_UP));
        result.setAgencyIdenCode(agency.getAgencyIdenCode());
        result.setPayCompanyName(payCompanyName);
        result.setAgencyName(agency.getAgencyName());
        result.setAgencyCommissionRate(agency.getAgencyCommissionRate().setScale(5,BigDecimal.ROUND_HALF_UP));

        logger.info("agencyDetail >> agencyId={}, result={}", agencyId, JsonUtil.toJsonString(result));

        return ResultModel.success(result);

    }

    /**
     * Adds today's calculated commission for date1 to the stored day balance for date2. A null
     * from either query counts as zero. Each part is rounded to two decimals before adding, so
     * 12.345 and 100.004 become 12.35 + 100.00 = 112.35.
     */
    public BigDecimal getAgencyBlance(String agencyId,int date1,int date2) {
        BigDecimal commissionBalanceToday=agencyCommissionBalanceCalculationMapperExt.sumCommissionBalanceToday(agencyId,date1);
        if(commissionBalanceToday ==null){
            commissionBalanceToday=BigDecimal.ZERO;
        }else{
            commissionBalanceToday =commissionBalanceToday.setScale(2,BigDecimal.ROUND_HALF_UP);
        }
        BigDecimal historyBlance=agencyDayBalanceMapperExt.selectByidAndDay(agencyId,date2);
        if(historyBlance ==null){
            historyBlance=BigDecimal.ZERO;
        }else{
            historyBlance =historyBlance.setScale(2,BigDecimal.ROUND_HALF_UP);
        }
        BigDecimal commissionBalance =commissionBalanceToday.add(historyBlance).setScale(2,BigDecimal.ROUND_HALF_UP);
        return commissionBalance;
    }

    public Boolean outLogin(OutLoginFrom from) {
      // Deletes the stored login rows for this username and pay company with the value 1. It
      // returns true only if at least one row was removed.
      int isout =fbsUserLoginMapperExt.deleteByUsernameAndCompanyId(from.getUsername(),from.getPayCompanyId(),1);
        if(isout>0){
            return true;
        }
        return false;
    }

    @Override
    public Boolean merchantOutLogin(OutLoginFrom from) {
        // Works like outLogin but passes 2 instead of 1, so it removes the merchant's login rows
        // rather than the agency's.
        int isOut = fbsUserLoginMapperExt.deleteByUsernameAndCompanyId(from.getUsername(),from.getPayCompanyId(),2);
        if(isOut>0){
            return true;
        }
        return false;

    }


}
