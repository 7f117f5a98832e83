/*
 * Extends the merchant mapper with statements keyed mostly by the merchant_id column rather than
 * the id primary key used by the base methods. It covers name, mobile and flag lookups; absolute
 * and incremental writes to balance and total_balance; flag setters; profile, bank and store-id
 * updates; and existence checks built on COUNT(1). It also includes agency-wide commission rate
 * updates, sub-merchant lookups, and a paired count and page query (countGroup and selectList)
 * that split merchants into groups by mod and remainder for a creation day. Statements without
 * annotations resolve to XML statements of the same name in this namespace.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.FbsMerchantDayBalance;
import com.valratix.fubei.shop.model.from.MchPidFrom;
import com.valratix.fubei.shop.model.from.MerchantOrderDownload;
import com.valratix.fubei.shop.model.result.MchPidResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FbsMerchantMapperExt extends FbsMerchantMapper {

    /**
     * Returns one row as a map from column name or alias to value, limited to the given pay
     * company and merchant. The keys depend on the aliases in the mapped SQL, and the result is
     * null when no row matches.
     */
    HashMap<String, Object> getStatusAndIsBank(@Param("payCompanyId") String payCompanyId,
                                               @Param("merchantId") String merchantId);

    /**
     * Returns null when no merchant has this merchant_id. MyBatis throws TooManyResultsException
     * if several rows share the id.
     */
    @Select("SELECT merchant_name FROM fbs_merchant WHERE merchant_id = #{merchantId}")
    String getNameByMerchantId(@Param("merchantId") String merchantId);

    /**
     * Overwrites balance with the value given, with no reference to the stored amount; for
     * example, a stored 100.00 and finalBalance 80.00 leave 80.00. Any adjustment must therefore
     * be computed by the caller beforehand.
     */
    @Update("UPDATE fbs_merchant SET balance = #{finalBalance} WHERE merchant_id = #{merchantId}")
    Integer updateBalance(@Param("merchantId") String merchantId, @Param("finalBalance") BigDecimal finalBalance);

    /**
     * Adds to total_balance inside the SQL, so the new value is derived from whatever is stored at
     * execution time: 50.00 plus 20.50 gives 70.50, and a negative argument subtracts. Under SQL
     * NULL arithmetic, a NULL stored value or a null argument makes the result NULL.
     */
    @Update("UPDATE fbs_merchant SET total_balance = total_balance + #{totalBalance} WHERE merchant_id = #{merchantId}")
    Integer addTotalBalance(@Param("merchantId") String merchantId, @Param("totalBalance") BigDecimal totalBalance);

    /**
     * Replaces total_balance outright, unlike addTotalBalance, which adds to the stored value.
     */
    @Update("UPDATE fbs_merchant SET total_balance = #{totalBalance} WHERE merchant_id = #{merchantId}")
    Integer setTotalBalance(@Param("merchantId") String merchantId, @Param("totalBalance") BigDecimal totalBalance);

    /**
     * Writes the flag exactly as given and, unlike updateCustAcctId and updateLpStoreId, leaves
     * update_time untouched.
     */
    @Update("UPDATE fbs_merchant SET is_prohibited_transaction = #{isProhibitedTransaction} WHERE merchant_id = #{merchantId}")
    Integer setIsProhibitedTransaction(@Param("merchantId") String merchantId, @Param("isProhibitedTransaction") Integer isProhibitedTransaction);

    /**
     * 更新商户基本信息
     */
    Integer updateMerchantInfo(@Param("lpStoreId") String lpStoreId,
                               @Param("merchantName") String merchantName,
                               @Param("categoryId") String categoryId,
                               @Param("merchantId") String merchantId,
                               @Param("status") Integer status,
                               @Param("updateTime") Long updateTime,
                               @Param("custAcctId") String custAcctId);

    /**
     * 查询商户id是否存在
     *
     * @param merchantId
     * @return
     */
    @Select("SELECT COUNT(1) FROM fbs_merchant WHERE merchant_id = #{merchantId}")
    Integer isExistMerchantId(@Param("merchantId") String merchantId);

    /**
     * 查询商户注册手机号
     *
     * @param merchantId
     * @return
     */
    @Select("SELECT merchant_mobile FROM fbs_merchant WHERE merchant_id = #{merchantId}")
    String findMerchantMobile(@Param("merchantId") String merchantId);

    /**
     * 更新商户信息
     *
     * @param merchantId
     * @param updateTime
     * @param remittanceBank
     * @param remittanceBankCardNo
     * @param remittanceBankCardUsername
     * @param status
     * @return
     */
    Integer updateMerchantInf(@Param("merchantId") String merchantId,
                              @Param("updateTime") Long updateTime,
                              @Param("remittanceBank") String remittanceBank,
                              @Param("remittanceBankCardNo") String remittanceBankCardNo,
                              @Param("remittanceBankCardUsername") String remittanceBankCardUsername,
                              @Param("status") Integer status);

    /**
     * 更新表fbpay用户id
     *
     * @param merchantId
     * @param custAcctId
     * @param updateTime
     * @return
     */
    @Update("UPDATE fbs_merchant SET cust_acct_id = #{custAcctId}, update_time = #{updateTime} WHERE merchant_id = #{merchantId}")
    Integer updateCustAcctId(@Param("merchantId") String merchantId,
                             @Param("custAcctId") String custAcctId,
                             @Param("updateTime") Long updateTime);

    /**
     * 按组来建立数量统计
     */
    Integer countGroup( @Param("mod") Integer mod, @Param("remainder") Integer remainder,
                        @Param("createDay") Integer createDay
    );

    /**
     * 查询当天商户列表
     */
    List<FbsMerchantDayBalance> selectList(
                                           @Param("mod") Integer mod, @Param("remainder") Integer remainder,
                                           @Param("firstResult") Integer firstResult,
                                           @Param("pageSize") Integer pageSize, @Param("createDay") Integer createDay);

    /**
     * 设置机构商户费率
     * @param agencyId
     * @param merchantCommissionRate
     * @return
     */
    Integer setMchCommissionRateByAgencyId(@Param("agencyId") String agencyId, @Param("merchantCommissionRate") BigDecimal merchantCommissionRate);

    /**
     * 设置机构商户bestpay费率
     * @param agencyId
     * @param bestpayMerchantCommissionRate
     * @return
     */
    Integer setBestMchCommissionRateByAgencyId(@Param("agencyId") String agencyId, @Param("bestpayMerchantCommissionRate") BigDecimal bestpayMerchantCommissionRate);

    /**
     * 获取子级商户
     * @param mchPidFrom
     */
    List<MchPidResult> findSubMerchants(MchPidFrom mchPidFrom);

    /**
     * 更新门店id
     * @param merchantId
     * @param lpStoreId
     * @param updateTime
     * @return
     */
    @Update("UPDATE fbs_merchant SET lp_store_id = #{lpStoreId}, update_time = #{updateTime} WHERE merchant_id = #{merchantId}")
    Integer updateLpStoreId(@Param("merchantId") String merchantId, @Param("lpStoreId") String lpStoreId, @Param("updateTime") Long updateTime);

    /**
     * Matches on merchant_iden_code instead of merchant_id; a result above 0 means the code is
     * already in use, and nothing here keeps the count at 1.
     */
    @Select("select count(1) from fbs_merchant where merchant_iden_code = #{idenCode}")
    Integer isExistIdenCode(@Param("idenCode") String idenCode);

    /**
     * 更新pcl门店id
     * @param merchantId
     * @param pclStoreId
     * @return
     */
    @Update("UPDATE fbs_merchant SET pcl_store_id = #{pclStoreId} WHERE merchant_id = #{merchantId}")
    Integer updatePclStoreId(@Param("merchantId") String merchantId,
                             @Param("pclStoreId") String pclStoreId);

    /**
     * 修改商户是否允许联盟码
     * @param merchantId
     * @param isAllowUnionStoreCode
     * @return
     */
    Integer updateIsAllowUnionStoreCode(@Param("merchantId") String merchantId, @Param("isAllowUnionStoreCode") Integer isAllowUnionStoreCode);

    /**
     * 查询商户是否允许openapi
     * @param merchantId
     * @return
     */
    @Select("select count(1) from fbs_merchant where merchant_id = #{merchantId} and is_allow_openapi = 1")
    Integer checkIsAllowOpenapi(@Param("merchantId") String merchantId);

    /**
     * Returns null both when no merchant matches and when the column is NULL, so unboxing the
     * result to int throws NullPointerException in either case.
     */
    @Select("SELECT is_white_scan_code FROM fbs_merchant WHERE merchant_id = #{merchantId}")
    Integer isWhiteScanCode(@Param("merchantId") String merchantId);

    /**
     * Takes the whole MerchantOrderDownload object as the parameter, so the XML statement reads
     * its properties by name.
     */
    Integer selectMerchantWithForm(MerchantOrderDownload reqData);

    /**
     * The parameter is bound under the literal name create_time, so the XML must refer to
     * #{create_time}. Being a primitive long, it can never be null.
     */
    List<FbsMerchant> selectAllMerchantIning(@Param("create_time") long create_time);
    /**
     * Uses the same create_time binding and primitive-long rule as selectAllMerchantIning.
     */
    List<FbsMerchant> selectAllYulibaoIning(@Param("create_time") long create_time);

    /**
     * Reads the whole table without paging and returns an empty list, not null, when no merchant
     * has status 1.
     */
    @Select("select merchant_id from fbs_merchant where status=1")
    List<String> selectAllMerchantId();
}
