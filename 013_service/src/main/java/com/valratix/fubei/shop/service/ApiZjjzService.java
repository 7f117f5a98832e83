/*
 * Builds, sends and decodes requests to a bank gateway, one public method per transaction code
 * (6000, 6066, 6067, 6033, 6056, 6093, 6094). Each method puts its fixed TranFunc, the region code
 * and the parent account from FbsBankWitnessConfig, and its caller's values into a fresh key/value
 * map. ZJJZ_API_GW.getTranMessage turns that map into a message string, which is then logged.
 * getRetKeyDict sends the string to the configured server and parses the reply. Each call makes
 * its own map and gateway object, and the static logger is the only state shared between calls.
 * Every method returns null when the bank's reply is blank, so callers must check for null before
 * reading fields.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.zjjz.ZJJZ_API_GW;
import com.valratix.fubei.shop.common.zjjz.ZjjzUtil;
import com.valratix.fubei.shop.facade.IApiZjjzService;
import com.valratix.fubei.shop.model.FbsBankWitnessConfig;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.from.MerchantSettledFrom;
import com.google.common.collect.Maps;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ApiZjjzService implements IApiZjjzService {

    /**
     * The logger is the only field, so concurrent calls share nothing else held by this class.
     */
    private static Logger logger = LoggerFactory.getLogger(ApiZjjzService.class);

    /**
     * 会员子账户开立
     * 该类报文使用6000为银行接口请求编码。
     */
    @Override
    public HashMap createSubAccount(String name, FbsMerchant fbsMerchant, FbsBankWitnessConfig fbsBankWitnessConfig) {

        // Used only to tag the log line; the other methods follow the same pattern.
        String methodLoc = "com.valratix.fubei.shop.service.ApiZjjzService.createSubAccount";

        // The same gateway instance builds the request here and is later passed to getRetKeyDict
        // to send it and parse the reply.
        ZJJZ_API_GW msg = new ZJJZ_API_GW();
        HashMap paramKeyDict = Maps.newHashMap();

        // TranFunc selects which bank operation the message performs; every public method fixes
        // its own code here.
        paramKeyDict.put("TranFunc", "6000"); //会员子账户开立（固定值6000）
        paramKeyDict.put("Qydm", fbsBankWitnessConfig.getQydm());  //区域代码
        // A new serial number is generated for each call, so retrying this method sends a
        // different ThirdLogNo, unlike 6033, 6056 and 6093, where the caller supplies it.
        paramKeyDict.put("ThirdLogNo", ZjjzUtil.createThirdLogNo()); //第三方流水号
        paramKeyDict.put("FuncFlag", "1");//功能标志：开户
        paramKeyDict.put("SupAcctId", fbsBankWitnessConfig.getSubAcctId()); //上级账户
        // The merchant id is used as the third-party customer id, the same key that 6066 and 6067
        // fill from their own merchant id.
        paramKeyDict.put("ThirdCustId", fbsMerchant.getMerchantId());  //商户编号
        paramKeyDict.put("CustProperty", "00"); //客户属性
        paramKeyDict.put("NickName", name);  //商户名称
        paramKeyDict.put("MobilePhone", fbsMerchant.getMerchantMobile());  //联系电话
        paramKeyDict.put("Email", ""); //联系邮箱
        paramKeyDict.put("Reserve", ""); //预留区

        // Keys with empty-string values (Email, Reserve) are still in the map handed to the
        // gateway, not left out.
        String tranMessage = msg.getTranMessage(paramKeyDict);
        logger.info("会员子账户开立 >> 生成报文 >> tranMessage = {}, methodLoc = {}", tranMessage, methodLoc);

        //报文发送
        HashMap retKeyDict = getRetKeyDict(fbsBankWitnessConfig, msg, tranMessage, "会员子账户开立 >> ");

        return retKeyDict;
    }


    /**
     * 会员绑定提现账户-银联鉴权
     * 该类报文使用6066为银行接口请求编码。
     */
    @Override
    public HashMap authentication(MerchantSettledFrom info, FbsBankWitnessConfig fbsBankWitnessConfig, String custAcctId) {

        String methodLoc = "com.valratix.fubei.shop.service.ApiZjjzService.authentication";

        ZJJZ_API_GW msg = new ZJJZ_API_GW();
        HashMap paramKeyDict = Maps.newHashMap();

        paramKeyDict.put("TranFunc", "6066"); //会员绑定提现账户-银联鉴权（固定值：6066）
        paramKeyDict.put("Qydm", fbsBankWitnessConfig.getQydm()); //区域代码
        paramKeyDict.put("ThirdLogNo", ZjjzUtil.createThirdLogNo()); //第三方流水号
        paramKeyDict.put("SupAcctId", fbsBankWitnessConfig.getSubAcctId()); //上级账户
        // The customer account comes from the caller; per the comment on the 6067 request, it is
        // the virtual account returned when the account was opened.
        paramKeyDict.put("CustAcctId", custAcctId); //客户账号
        paramKeyDict.put("ThirdCustId", info.getMerchantId()); //商户编号
        paramKeyDict.put("CustName", info.getName()); //客户名称
        paramKeyDict.put("IdType", "1");//证件类型 填1
        paramKeyDict.put("IdCode", info.getIdCard()); //证件号码
        paramKeyDict.put("AcctId", info.getBankCardNo()); //绑定提现账号
        //绑卡类型 1：对私 2：对公
        paramKeyDict.put("BankType", "307584007998".equals(info.getBankNo()) ? "1" : "2");
        paramKeyDict.put("BankName", info.getBankName()); //银行名称
        // The same bank number fills both the BankType test and SBankCode.
        paramKeyDict.put("SBankCode", info.getBankNo()); //支行代码
        paramKeyDict.put("MobilePhone", info.getPhone()); //手机号
        paramKeyDict.put("BankCode", ""); //银行卡代码
        paramKeyDict.put("Reserve", "");  //预留区

        String tranMessage = msg.getTranMessage(paramKeyDict);
        logger.info("会员绑定提现账户-银联鉴权 >> 生成报文 >> tranMessage = {}, methodLoc = {}", tranMessage, methodLoc);

        //报文发送
        HashMap retKeyDict = getRetKeyDict(fbsBankWitnessConfig, msg, tranMessage, "会员绑定提现账户-银联鉴权 >> ");

        return retKeyDict;
    }


    /**
     * 会员绑定提现账户-回填银联鉴权短信码
     * 该类报文使用6067为银行接口请求编码。
     */
    @Override
    public HashMap vailMessageCode(String merchantId, String code, FbsBankWitnessConfig fbsBankWitnessConfig, String custAcctId, String bankCradNo) {

        // Completes the binding begun by authentication: the SMS code is sent together with the
        // same CustAcctId, ThirdCustId and AcctId keys that the 6066 request filled.
        String methodLoc = "com.valratix.fubei.shop.service.ApiZjjzService.vailMessageCode";

        ZJJZ_API_GW msg = new ZJJZ_API_GW();
        HashMap paramKeyDict = Maps.newHashMap();

        paramKeyDict.put("TranFunc", "6067"); //会员绑定提现账户-回填银联鉴权短信码（固定值：6067）
        paramKeyDict.put("Qydm", fbsBankWitnessConfig.getQydm()); //区域代码
        // Like 6000 and 6066, this request generates its own serial number instead of taking one
        // from the caller.
        paramKeyDict.put("ThirdLogNo", ZjjzUtil.createThirdLogNo());  //第三方流水号
        paramKeyDict.put("SupAcctId", fbsBankWitnessConfig.getSubAcctId());  //上级账户
        paramKeyDict.put("CustAcctId", custAcctId); //客户账户（开户返回的会员虚拟账号）
        paramKeyDict.put("ThirdCustId", merchantId); //商户编号
        paramKeyDict.put("AcctId", bankCradNo ); //绑定提现账号
        paramKeyDict.put("MessageCode", code ); //商户填写的短信验证码
        paramKeyDict.put("Reserve", ""); //预留字段

        String tranMessage = msg.getTranMessage(paramKeyDict);
        logger.info("会员绑定提现账户-回填银联鉴权短信码 >> 生成报文 >> tranMessage = {}, methodLoc = {}", tranMessage, methodLoc);

        //报文发送
        HashMap retKeyDict = getRetKeyDict(fbsBankWitnessConfig, msg, tranMessage, "会员绑定提现账户-回填银联鉴权短信码 >> ");

        return retKeyDict;
    }

    /**
     *会员提现（不验证）
     * 该类报文使用6033为银行接口请求编码。
     */
    @Override
    public HashMap memberWithdrawCashNoCheck(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId,  FbsMerchantBank fbsMerchantBank, String tranAmount,String id) {

        // Moves tranAmount out of custAcctId to the merchant's bank card, with identity data taken
        // from fbsMerchantBank.
        String methodLoc = "com.valratix.fubei.shop.service.ApiZjjzService.memberWithdrawCashNoCheck";

        ZJJZ_API_GW msg = new ZJJZ_API_GW();
        HashMap paramKeyDict = Maps.newHashMap();

        paramKeyDict.put("TranFunc", "6033"); //会员提现（不验证）固定值6033
        paramKeyDict.put("Qydm", fbsBankWitnessConfig.getQydm());  //区域代码
        // The caller's orderId is used as the serial number. The caller therefore knows it and can
        // pass it later as origThirdLogNo to searchSingleTradeStatus.
        paramKeyDict.put("ThirdLogNo", orderId); //第三方流水号
        paramKeyDict.put("SupAcctId", fbsBankWitnessConfig.getSubAcctId());  //上级账户
        // TranWebName is read from the config and is sent only in this request.
        paramKeyDict.put("TranWebName", fbsBankWitnessConfig.getTranWebName());
        paramKeyDict.put("CustAcctId", custAcctId);  //客户账号-转出方
        paramKeyDict.put("IdType", "1");//证件类型 填1
        paramKeyDict.put("IdCode", fbsMerchantBank.getIdCard()); //证件号码
        paramKeyDict.put("ThirdCustId", fbsMerchantBank.getMerchantId()); //商户编号
        paramKeyDict.put("CustName", fbsMerchantBank.getUsername()); //客户名称
        // The card number fills OutAcctId, and getUsername() fills both CustName and
        // OutAcctIdName.
        paramKeyDict.put("OutAcctId", fbsMerchantBank.getBankCardNo()); //付款方账号，需传递银行卡号
        paramKeyDict.put("OutAcctIdName", fbsMerchantBank.getUsername()); //付款方账号名称
        paramKeyDict.put("CcyCode", "RMB"); //支付币种：人民币
        // The amount string is passed on unchanged; no parsing, rounding or range check happens
        // here.
        paramKeyDict.put("TranAmount", tranAmount); //付款金额
        // The caller's id travels as the note, separate from the orderId serial number.
        paramKeyDict.put("Note", id); //付款备注
        paramKeyDict.put("Reserve", ""); //预留区
        paramKeyDict.put("WebSign", ""); //签名

        String tranMessage = msg.getTranMessage(paramKeyDict);
        logger.info("会员提现(不验证) >> 生成报文 >> tranMessage = {}, methodLoc = {}", tranMessage, methodLoc);

        //报文发送
        HashMap retKeyDict = getRetKeyDict(fbsBankWitnessConfig, msg, tranMessage, "会员提现(不验证) >> ");

        return retKeyDict;
    }

    /**
     * Builds a 6056 request that credits tranAmount to custAcctId for merchantId. As with 6033,
     * the serial number comes from the caller's orderId and the caller's id goes into Note.
     */
    @Override
    public HashMap memberRechargeOnTheWay(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId, String merchantId, String tranAmount,String id) {
        String methodLoc = "com.valratix.fubei.shop.service.ApiZjjzService.memberRechargeOnTheWay";

        ZJJZ_API_GW msg = new ZJJZ_API_GW();
        HashMap paramKeyDict = Maps.newHashMap();

        paramKeyDict.put("TranFunc", "6056"); //会员充值(在途)固定值6056
        paramKeyDict.put("Qydm", fbsBankWitnessConfig.getQydm());  //区域代码
        paramKeyDict.put("ThirdLogNo", orderId); //第三方流水号
        paramKeyDict.put("SupAcctId", fbsBankWitnessConfig.getSubAcctId());  //上级账户
        paramKeyDict.put("CustAcctId", custAcctId);  //客户账号-转入方
        paramKeyDict.put("ThirdCustId", merchantId);  //商户编号-转入方
        paramKeyDict.put("TranAmount", tranAmount); //充值金额
        paramKeyDict.put("CcyCode", "RMB"); //支付币种：人民币
        paramKeyDict.put("Note", id); //付款备注
        paramKeyDict.put("Reserve", ""); //预留区

        String tranMessage = msg.getTranMessage(paramKeyDict);
        logger.info("会员充值(在途) >> 生成报文 >> tranMessage = {}, methodLoc = {}", tranMessage, methodLoc);

        //报文发送
        HashMap retKeyDict = getRetKeyDict(fbsBankWitnessConfig, msg, tranMessage, "会员充值(在途) >> ");

        return retKeyDict;
    }

    /**
     * Builds a 6093 balance query that needs only the customer account and a caller-supplied
     * serial number besides the config.
     */
    @Override
    public HashMap searchCustAcctBalance(FbsBankWitnessConfig fbsBankWitnessConfig, String orderId, String custAcctId) {
        String methodLoc = "com.valratix.fubei.shop.service.ApiZjjzService.searchCustAcctBalance";

        ZJJZ_API_GW msg = new ZJJZ_API_GW();
        HashMap paramKeyDict = Maps.newHashMap();

        paramKeyDict.put("TranFunc", "6093"); //查询会员子账户余额功能代码
        paramKeyDict.put("Qydm", fbsBankWitnessConfig.getQydm());  //区域代码
        paramKeyDict.put("ThirdLogNo", orderId); //第三方流水号
        paramKeyDict.put("SupAcctId", fbsBankWitnessConfig.getSubAcctId());  //上级账户
        paramKeyDict.put("CustAcctId", custAcctId);  //客户账号
        paramKeyDict.put("Reserve", ""); //预留区
       String tranMessage = msg.getTranMessage(paramKeyDict);
        logger.info("查询会员子账号余额 >> 生成报文 >> tranMessage = {}, methodLoc = {}", tranMessage, methodLoc);

        //报文发送
        HashMap retKeyDict = getRetKeyDict(fbsBankWitnessConfig, msg, tranMessage, "查询会员子账号余额 >> ");

        return retKeyDict;
    }


    /**
     * Builds a 6094 query for an earlier transaction, found by origThirdLogNo and tranDate.
     * thirdLogNo is this query's own serial number, and funcFlag, the query flag, is passed
     * through unchanged.
     */
    public  HashMap searchSingleTradeStatus(FbsBankWitnessConfig fbsBankWitnessConfig, String thirdLogNo, String funcFlag, String custAcctId,String origThirdLogNo, String tranDate) {
        String methodLoc = "com.valratix.fubei.shop.service.ApiZjjzService.searchSingleTradeStatus";

        ZJJZ_API_GW msg = new ZJJZ_API_GW();
        HashMap paramKeyDict = Maps.newHashMap();

        paramKeyDict.put("TranFunc", "6094"); //查询银行单笔交易状态固定值6094
        paramKeyDict.put("Qydm", fbsBankWitnessConfig.getQydm());  //区域代码
        paramKeyDict.put("ThirdLogNo", thirdLogNo); //第三方流水号（查询交易流水号）
        paramKeyDict.put("SupAcctId", fbsBankWitnessConfig.getSubAcctId());  //上级账户
        paramKeyDict.put("FuncFlag", funcFlag);//查询标志
        paramKeyDict.put("OrigThirdLogNo", origThirdLogNo);//原第三方流水号
        paramKeyDict.put("CustAcctId", custAcctId);  //客户账号
        paramKeyDict.put("TranDate", tranDate);  //原第三方流水号交易日期
        // The transfer-side accounts are left empty, so the earlier transaction is identified only
        // by the fields above.
        paramKeyDict.put("InCustAcctId", ""); //客户账号-转入方
        paramKeyDict.put("OutCustAcctId", ""); //客户账号-转出方
        paramKeyDict.put("Reserve", ""); //预留区
        String tranMessage = msg.getTranMessage(paramKeyDict);
        logger.info("查询银行单笔交易状态 >> 生成报文 >> tranMessage = {}, methodLoc = {}", tranMessage, methodLoc);

        //报文发送
        HashMap retKeyDict = getRetKeyDict(fbsBankWitnessConfig, msg, tranMessage, "查询银行单笔交易状态 >> ");

        return retKeyDict;
    }


    /**
     * 发送报文并解析银行返回报文，返回为空时返回null
     */
    private HashMap getRetKeyDict(FbsBankWitnessConfig fbsBankWitnessConfig, ZJJZ_API_GW msg, String tranMessage, String tranTitle) {

        // SendTranMessage writes the bank's raw reply into this map under the key RecvMessage,
        // which the next step reads.
        HashMap retKeyDict = Maps.newHashMap();
        msg.SendTranMessage(tranMessage, fbsBankWitnessConfig.getServerIp(), fbsBankWitnessConfig.getServerPort(), retKeyDict);
        String recvMessage = (String) retKeyDict.get("RecvMessage");
        logger.info(tranTitle + "银行返回报文 >> tranMessage = {}", recvMessage);
        // A blank reply, or the literal text "null" in any case (e.g. "NULL"), makes the method
        // return null before any parsing.
        if (StringUtils.isBlank(recvMessage) || "null".equalsIgnoreCase(recvMessage)) {
            return null;
        }
        // The returned map is the one built by parsingTranMessageString from the reply text, not
        // the map that held RecvMessage.
        retKeyDict = msg.parsingTranMessageString(recvMessage);
        return retKeyDict;
    }

}
