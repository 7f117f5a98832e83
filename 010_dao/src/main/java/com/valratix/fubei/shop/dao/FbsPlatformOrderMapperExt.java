/*
 * Extends the platform order mapper with a delete by order number and an update of pay status,
 * upstream order number and pay time.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface FbsPlatformOrderMapperExt extends FbsPlatformOrderMapper {

    /**
     * Returns the number of rows removed, which is 0 when no order has that number.
     */
    @Delete("DELETE FROM fbs_platform_order WHERE order_sn = #{orderSn}")
    Integer deleteOne(@Param("orderSn") String orderSn);

    Integer updateOrderPayStatus(@Param("orderSn")String orderSn,
                                 @Param("lpOrderSn")String lpOrderSn,
                                 @Param("payStatus")Integer payStatus,
                                 @Param("payTime")Long payTime);

}
