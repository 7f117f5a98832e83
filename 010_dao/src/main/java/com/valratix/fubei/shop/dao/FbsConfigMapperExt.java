/*
 * Reads and writes fbs_config rows chosen by their type column, chiefly the two
 * transaction-prohibition flags and the is_allow_bank3 switch. Every prohibition setter writes
 * only the type = 1 row and stamps update_time from the caller's Timestamp, while the readers take
 * the type as an argument. The bank3 switch can only be read or closed to 0 through this
 * interface.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;

import java.sql.Timestamp;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FbsConfigMapperExt extends FbsConfigMapper {

    /**
     * Maps through ResultMapWithBLOBs in the FbsConfigMapperExt namespace; MyBatis returns null
     * when no row has the type and throws if several do.
     */
    @Select("SELECT * from fbs_config where type = #{type}")
    @ResultMap("com.valratix.fubei.shop.dao.FbsConfigMapperExt.ResultMapWithBLOBs")
    FbsConfigWithBLOBs selectOne(@Param("type") Integer type);
    
    /**
     * 更新交易禁止配置
     * @param isProhibitedTransaction
     * @param updateTime
     * @return
     */
    @Update("UPDATE fbs_config SET is_prohibited_transaction = #{isProhibitedTransaction}, " +
            "update_time = #{updateTime} where type = 1")
    Integer setIsProhibitedTransaction(@Param("isProhibitedTransaction") Integer
                                               isProhibitedTransaction, @Param("updateTime") Timestamp updateTime);

    /**
     * Changes only union_prohibited_transaction on the type = 1 row, leaving
     * is_prohibited_transaction untouched.
     */
    @Update("UPDATE fbs_config SET union_prohibited_transaction = #{unionProhibitedTransaction}, " +
            "update_time = #{updateTime} where type = 1")
    Integer setUnionProhibitedTransaction(@Param("unionProhibitedTransaction") Integer
                                                  unionProhibitedTransaction, @Param("updateTime") Timestamp updateTime);

    /**
     * Writes both flags and update_time in one UPDATE instead of two separate setter calls.
     */
    @Update("UPDATE fbs_config SET is_prohibited_transaction = #{isProhibitedTransaction}, " +
    		"union_prohibited_transaction = #{unionProhibitedTransaction}, update_time = #{updateTime} where type = 1")
	Integer setAllProhibitedTransaction(@Param("isProhibitedTransaction")Integer
    		isProhibitedTransaction, @Param("unionProhibitedTransaction")
	Integer unionProhibitedTransaction, @Param("updateTime") Timestamp updateTime);

    /**
     * Returns null when no row has the type, so unboxing the result to int would throw.
     */
    @Select("SELECT is_prohibited_transaction from fbs_config where type = #{type}")
    Integer selectIsProhibitedTransaction(@Param("type") Integer type);

    @Select("SELECT union_prohibited_transaction from fbs_config where type = #{type}")
    Integer selectUnionProhibitedTransaction(@Param("type") Integer type);


    @Select("SELECT  is_allow_bank3 from fbs_config where type=#{type}")
    Integer isAllowBank3(@Param("type") Integer type);
    @Update("UPDATE fbs_config SET is_allow_bank3 = 0 where type = #{type}")
    Integer updateCloseIsAllowBank3(@Param("type") Integer type);
}
