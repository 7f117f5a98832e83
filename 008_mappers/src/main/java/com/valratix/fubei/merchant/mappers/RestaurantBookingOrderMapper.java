/*
 * Declares MyBatis statements for restaurant booking orders: count, delete, insert, select and
 * update, either by Integer id or by RestaurantBookingOrderExample criteria. Unlike most mappers
 * here it has no map-driven custom queries.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.RestaurantBookingOrder;
import com.valratix.fubei.merchant.model.RestaurantBookingOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RestaurantBookingOrderMapper {
    int countByExample(RestaurantBookingOrderExample example);

    int deleteByExample(RestaurantBookingOrderExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(RestaurantBookingOrder record);

    int insertSelective(RestaurantBookingOrder record);

    List<RestaurantBookingOrder> selectByExample(RestaurantBookingOrderExample example);

    RestaurantBookingOrder selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") RestaurantBookingOrder record, @Param("example") RestaurantBookingOrderExample example);

    int updateByExample(@Param("record") RestaurantBookingOrder record, @Param("example") RestaurantBookingOrderExample example);

    int updateByPrimaryKeySelective(RestaurantBookingOrder record);

    int updateByPrimaryKey(RestaurantBookingOrder record);
}
