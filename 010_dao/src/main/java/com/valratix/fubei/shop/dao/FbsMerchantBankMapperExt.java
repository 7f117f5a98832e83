/*
 * Extends the bank mapper with lookups by merchant id. It adds a single-record fetch filtered by
 * type and status, a count with the same three filters, a status change that also stamps
 * update_time, a list filtered by status, a time-window query that yields PyMerchantBankInfoResult
 * rows for one pay company, and a fetch by merchant and type only. Methods carrying @Select or
 * @Update hold their SQL inline. The others resolve to statements of the same name in the XML
 * mapping for this interface's namespace.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantBank;
import com.valratix.fubei.shop.model.result.PyMerchantBankInfoResult;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * countByStatusAndMerchantId uses COUNT(1), so it returns 0, not null, when nothing matches.
 * updateStatusById returns 0 when the id is unknown and stores updateTime exactly as passed, so
 * the caller supplies the timestamp. The single-record selects return null on no match, and
 * MyBatis throws TooManyResultsException if the filters match more than one row.
 */
public interface FbsMerchantBankMapperExt extends FbsMerchantBankMapper {

    /**
     * 根据商户ID查询银行单子
     */
    FbsMerchantBank selectBankInfo(@Param("merchantId") String merchantId,@Param("type") Integer type,@Param("status") Integer status);

    /**
     * 根据商户ID,type,status 查询个数
     */
    @Select("select count(1) from fbs_merchant_bank where merchant_id = #{merchantId} and type = #{type} and status = #{status}")
    Integer countByStatusAndMerchantId(@Param("merchantId") String merchantId,@Param("type") Integer type, @Param("status") Integer status);

    /**
     * 根据ID 更新银行状态
     */
    @Update("UPDATE fbs_merchant_bank SET status = #{status}, update_time = #{updateTime}  where id = #{id}")
    Integer updateStatusById(@Param("id") String id, @Param("status") Integer status, @Param("updateTime") Long updateTime);

    /**
     * 根据商户ID 查询银行列表
     */
    List<FbsMerchantBank> selectBankInfoList(@Param("merchantId") String merchantId,@Param("status") Integer status);
    /**
     * 根据时间查询商户银行信息
     */
    List<PyMerchantBankInfoResult> selectBankInfoByTime(@Param("startTime") Long startTime,@Param("endTime") Long endTime,@Param("payCompanyId") String payCompanyId);


    /**
     * 我的银行卡
     */
    FbsMerchantBank selectBankInfoMyBank(@Param("merchantId") String merchantId, @Param("type") Integer type);
}
