/*
 * Declares MyBatis statements for takeout order rows keyed by a Long id. It includes WithBLOBs
 * select and update variants and map-driven queries. The three list queries (unfinished, finished,
 * keyword search) each have a matching count query, so a paged view runs both with the same map. A
 * further count takes a String-keyed map.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.TokeoutOrders;
import com.valratix.fubei.merchant.model.TokeoutOrdersExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TokeoutOrdersMapper {
    int countByExample(TokeoutOrdersExample example);

    int deleteByExample(TokeoutOrdersExample example);

    int deleteByPrimaryKey(Long id);

    int insert(TokeoutOrders record);

    int insertSelective(TokeoutOrders record);

    List<TokeoutOrders> selectByExampleWithBLOBs(TokeoutOrdersExample example);

    List<TokeoutOrders> selectByExample(TokeoutOrdersExample example);

    /**
     * 未完成订单列表
     * @param hashMap
     * @return
     */
    List<TokeoutOrders> selectByHasMap(HashMap<Object, Object> hashMap);

    /**
     * 已完成订单列表
     * @param hashMap
     * @return
     */
    List<TokeoutOrders> selectByHasMapFinish(HashMap<Object, Object> hashMap);

    /**
     * 搜索订单列表
     * @param hashMap
     * @return
     */
    List<TokeoutOrders> selectByKeyWords(HashMap<Object, Object> hashMap);

    TokeoutOrders selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") TokeoutOrders record, @Param("example") TokeoutOrdersExample example);

    int updateByExampleWithBLOBs(@Param("record") TokeoutOrders record, @Param("example") TokeoutOrdersExample example);

    int updateByExample(@Param("record") TokeoutOrders record, @Param("example") TokeoutOrdersExample example);

    int updateByPrimaryKeySelective(TokeoutOrders record);

    int updateByPrimaryKeyWithBLOBs(TokeoutOrders record);

    int updateByPrimaryKey(TokeoutOrders record);

    /**
     * 查看堂吃订单详情
     * @param map
     * @return
     */
    TokeoutOrders selectByOrderDetail(HashMap<Object,Object> map);

    /**
     * 获取当前人堂吃订单未完成状态总数
     * @param map
     * @return
     */
    int getOrdersCount(HashMap<Object,Object> map);

    /**
     * 获取当前人堂吃订单已完成状态总数
     * @param map
     * @return
     */
    int getOrdersCountFinish(HashMap<Object,Object> map);

    /**
     * 搜索订单获取订单总数
     * @param map
     * @return
     */
    int getOrdersCountByKeyWords(HashMap<Object,Object> map);

    /**
     * This count takes a String-keyed map, unlike the Object-keyed maps of the other order
     * queries. Callers build a differently typed map for it.
     */
    int getAllOrdersCount(HashMap<String,Object> map);
}
