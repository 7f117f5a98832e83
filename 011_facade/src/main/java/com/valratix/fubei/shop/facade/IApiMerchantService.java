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
     * @param merchantId
     * @return
     */
    Boolean isExist(String merchantId);

    /**
     * Page number and page size are passed separately from the filter form.
     */
    ResultModel getWithdrawList(WithdrawListFrom from, Integer page, Integer pageSize);

    ResultModel unionWithdrawCashBase(WithdrawCashFrom from);

    ResultModel withdrawCash(WithdrawCashFrom from);

    List<HashMap<String, Object>> getCategory(String parentCategoryId);

    Boolean insertMerchant(FbsMerchant merchant);

    /**
     * Balance changes carry the source type and a log message prefix so each change can be told
     * apart; the merchant object may be null, in which case it is loaded by its id.
     */
    ResultModel updateMchBalance(SourceType sourceType, String merchantId, BigDecimal netMoney, FbsMerchant merchant, String logMsg);

    ResultModel bankInfo(String payCompanyId, String merchantId, String username);

    ResultModel simpleBankInfo(String payCompanyId, String merchantId);

    /**
     * Second step of merchant onboarding, setting the merchant's category and name.
     */
    ResultModel merchantTowStep(String categoryId, String name, String payCompanyId, String merchantId, MerchantSettledInfoFrom from);

    /**
     * Third step of onboarding; the remittance bank card is bound on the liquidation platform and
     * saved on the merchant.
     */
    ResultModel merchantThreeStep(String payCompanyId, String merchantId, String remittanceBank, String remittanceBankCardNo, String remittanceBankCardUsername);

    ResultModel sendCode(MerchantSettledFrom from);

    /**
     * Variant of the third step for the bank witness route, confirming the card with the SMS code.
     */
    ResultModel merchantThreeStepZjjz(String payCompanyId, String merchantId, String code);

    /**
     * Variant of the third step for the UnionPay route, taking a single form.
     */
    ResultModel merchantThreeStepUnionPayDf(MchThreeStepUnionPayFrom from);

    /**
     * Variant of the third step for the MyBank route, sharing the same form type as the UnionPay
     * variant.
     */
    ResultModel merchantThreeStepMybank(MchThreeStepUnionPayFrom from);

    ResultModel getBankList(String payCompanyId, Integer type);

    /**
     * Deletes the merchant row with the given merchant id.
     */
    Boolean deleteMerchant(String merchantId);

    /**
     * @param payCompanyId
     * @param merchantId
     * @return
     */
    ResultModel checkMchStatus(String payCompanyId, String merchantId);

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
     * @param merchantId
     * @param payCompanyId
     * @return
     */
    ResultModel isExistLpStoreId(String merchantId, String payCompanyId);

    /**
     * 获取提现手续费
     *
     * @param payCompanyId
     * @param agencyId
     * @param merchantId
     * @return
     */
    ResultModel withdrawFee(String payCompanyId, String agencyId, String merchantId);

    /**
     * Returns the merchant entity directly, not wrapped in a ResultModel.
     */
    FbsMerchant getMerchant(String merchantId);

    /**
     * 查询商家绑定卡信息
     *
     * @param merchantId
     * @return
     */
    ResultModel getBindCardInfo(String merchantId);

    /**
     * Looks up the merchant's auth image URLs, MyBank phone and review reason.
     */
    ResultModel getImgUrl(String merchantId);

    /**
     * 银行存管提现
     *
     * @param merchantId
     * @param withdrawCash
     * @return
     */
    ResultModel withdrawCashByMyBank(String merchantId, BigDecimal withdrawCash, String code);

    /**
     * 从电子协议切回纸质协议
     *
     * @param merchantId
     * @param isAgree
     * @return
     */
    ResultModel oldMerchantIsAgree(String merchantId, String isAgree);

    /**
     * 保存修改后的卡信息
     *
     * @param merchantId
     * @param bankNo
     * @param bankKey
     * @param phone
     * @return
     */
    ResultModel saveChangeCardInfo(String merchantId, String bankNo, String bankKey, String phone, String code);

    /**
     * @param merchantId
     * @param phone
     * @param code
     * @param oldCode
     */
    ResultModel reBindMerchantPhone(String merchantId, String phone, String code, String oldCode);

    /**
     * 查询商家手机号
     *
     * @param merchantId
     * @return
     */
    ResultModel<String> getPhoneInfo(String merchantId);

    /**
     * Repeats the MyBank third step; the code is passed on to the MyBank onboarding call.
     */
    ResultModel reMerchantThreeStepMybank(MchThreeStepUnionPayFrom from, String code);

    /**
     * Returns the authorisation images stored for the merchant.
     */
    ResultModel getMerchantAuthImg(String merchantId);
}
