package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.enums.SourceType;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.from.CheckAgreementFrom;
import com.valratix.fubei.shop.model.from.EasypayOrderListFrom;
import com.valratix.fubei.shop.model.from.MchPidFrom;
import com.valratix.fubei.shop.model.from.MchThreeStepUnionPayFrom;
import com.valratix.fubei.shop.model.from.MerchantSettledFrom;
import com.valratix.fubei.shop.model.from.MerchantSettledInfoFrom;
import com.valratix.fubei.shop.model.from.OrderListFrom;
import com.valratix.fubei.shop.model.from.ProfitsDetailsFrom;
import com.valratix.fubei.shop.model.from.ProfitsListFrom;
import com.valratix.fubei.shop.model.from.SaveAuthImgFrom;
import com.valratix.fubei.shop.model.from.SubmitSettlementBankFrom;
import com.valratix.fubei.shop.model.from.SubmitUnionStoreCodeOrderQueryFrom;
import com.valratix.fubei.shop.model.from.WithdrawCashFrom;
import com.valratix.fubei.shop.model.from.WithdrawListFrom;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Merchant的Service接口
 *
 */
public interface IApiMerchantService {

    /**
     * Each method here takes a request form and returns a ResultModel rather than throwing for
     * business failures.
     */
    ResultModel easypayOrderList(EasypayOrderListFrom from);

    ResultModel submitSettlementBank(SubmitSettlementBankFrom from);

    ResultModel submitUnionStoreCodeOrderQuery(SubmitUnionStoreCodeOrderQueryFrom from);

    ResultModel checkAgreement(CheckAgreementFrom from);

    /**
     * 标识
     *
     * @return
     */
    String getMchIdenCode();

    /**
     * The send flag lets the caller save the images with or without the follow-up send step.
     */
    ResultModel saveAuthImg(SaveAuthImgFrom from, boolean send);

    /**
     * 判断商家token是否存在
     *
     * @param token
     * @return
     */
    Boolean isExist(String token);

    /**
     * Page number and page size are passed separately from the filter form.
     */
    ResultModel getWithdrawList(WithdrawListFrom from, Integer pageNum, Integer pageSize);

    ResultModel unionWithdrawCashBase(WithdrawCashFrom from);

    ResultModel withdrawCash(WithdrawCashFrom from);

    List<HashMap<String, Object>> getCategory(String categoryId);

    Boolean insertMerchant(FbsMerchant merchant);

    /**
     * Balance changes carry the source type and a type string so each change can be told apart;
     * the merchant object is passed along with its id.
     */
    ResultModel updateMchBalance(SourceType from, String mchId, BigDecimal balance, FbsMerchant merchant, String type);

    ResultModel bankInfo(String mchId, String type, String mybank);

    ResultModel simpleBankInfo(String mchId, String accountNo);

    /**
     * Second step of merchant onboarding, taking the cardholder and bank card details.
     */
    ResultModel merchantTowStep(String loginName, String cardholder, String telephone, String bankCard, MerchantSettledInfoFrom from);

    /**
     * Third step of onboarding; the bank result code and status come back from the platform named
     * by platform.
     */
    ResultModel merchantThreeStep(String bankResultCode, String platform, String mchId, String status, String remark);

    ResultModel sendCode(MerchantSettledFrom from);

    /**
     * Variant of the third step keyed by a system serial number rather than a bank result code.
     */
    ResultModel merchantThreeStepZjjz(String platform, String sysSerialNo, String mchId);

    /**
     * Variant of the third step for the UnionPay route, taking a single form.
     */
    ResultModel merchantThreeStepUnionPayDf(MchThreeStepUnionPayFrom from);

    /**
     * Variant of the third step for the MyBank route, sharing the same form type as the UnionPay
     * variant.
     */
    ResultModel merchantThreeStepMybank(MchThreeStepUnionPayFrom from);

    ResultModel getBankList(String belongCode, Integer pageNumber);

    /**
     * Deletion is keyed by a password parameter and not by a merchant id.
     */
    Boolean deleteMerchant(String password);

    /**
     * @param username
     * @param password
     * @return
     */
    ResultModel checkMchStatus(String username, String password);

    /**
     * 查询旗下付呗子商家列表
     *
     * @param from
     * @return
     */
    ResultModel findSubMerchants(MchPidFrom from);

    /**
     * Profit detail, order list and profit list queries each take their own form type.
     */
    ResultModel getProfitsDetails(ProfitsDetailsFrom from);

    ResultModel orderList(OrderListFrom from);

    ResultModel profitsList(ProfitsListFrom from);

    /**
     * 判断是否存在类目
     *
     * @param lpStoreId
     * @param subMerchantId
     * @return
     */
    ResultModel isExistLpStoreId(String lpStoreId, String subMerchantId);

    /**
     * 获取提现手续费
     *
     * @param mchId
     * @param amount
     * @param type
     * @return
     */
    ResultModel withdrawFee(String mchId, String amount, String type);

    /**
     * Returns the merchant entity directly, not wrapped in a ResultModel.
     */
    FbsMerchant getMerchant(String username);

    /**
     * 查询商家绑定卡信息
     *
     * @param username
     * @return
     */
    ResultModel getBindCardInfo(String username);

    /**
     * Looks up an image URL from a bank card number.
     */
    ResultModel getImgUrl(String bankCard);

    /**
     * 银行存管提现
     *
     * @param username
     * @param amount
     * @return
     */
    ResultModel withdrawCashByMyBank(String username, BigDecimal amount, String remark);

    /**
     * 从电子协议切回纸质协议
     *
     * @param mchId
     * @param type
     * @return
     */
    ResultModel oldMerchantIsAgree(String mchId, String type);

    /**
     * 保存修改后的卡信息
     *
     * @param username
     * @param bankName
     * @param bankId
     * @param bankCard
     * @return
     */
    ResultModel saveChangeCardInfo(String username, String bankName, String bankId, String bankCard, String remark);

    /**
     * @param username
     * @param oldPhone
     * @param newPhone
     * @param code
     */
    ResultModel reBindMerchantPhone(String username, String oldPhone, String newPhone, String code);

    /**
     * 查询商家手机号
     *
     * @param mchId
     * @return
     */
    ResultModel<String> getPhoneInfo(String mchId);

    /**
     * Repeats the MyBank third step; typeFlag selects how the repeat is handled.
     */
    ResultModel reMerchantThreeStepMybank(MchThreeStepUnionPayFrom from, String typeFlag);

    /**
     * Returns the authorisation images stored for the merchant.
     */
    ResultModel getMerchantAuthImg(String mchId);
}
