/*
 * Adds to the base mapper one annotated query that counts rows by voucher number.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface FbsMerchantUnionStoreCodeQueryMapperExt extends FbsMerchantUnionStoreCodeQueryMapper {

    /**
     * count(1) always returns one row, so an unmatched number yields zero rather than null.
     */
    @Select("select count(1) from fbs_merchant_union_store_code_query where voucher_num = #{voucherNum}")
    Integer selectCountByVoucherNum(@Param("voucherNum") String voucherNum);
}
