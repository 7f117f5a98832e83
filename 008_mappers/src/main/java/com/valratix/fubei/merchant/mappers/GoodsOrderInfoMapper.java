/*
 * Declares MyBatis operations for goods order info rows. It has the standard CRUD set by key and
 * by GoodsOrderInfoExample criteria, plus list, detail and count queries driven by a HashMap with
 * Object keys. The three list queries (selectByHasMap, selectByHasMapFinish, selectByKeyWords)
 * each sit beside a count method taking the same map type, while getAllOrdersCount takes a bare
 * token String.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.GoodsOrderInfo;
import com.valratix.fubei.merchant.model.GoodsOrderInfoExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GoodsOrderInfoMapper {
    int countByExample(GoodsOrderInfoExample example);

    int deleteByExample(GoodsOrderInfoExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(GoodsOrderInfo record);

    int insertSelective(GoodsOrderInfo record);

    List<GoodsOrderInfo> selectByExample(GoodsOrderInfoExample example);

    /**
     * The map's keys must be Strings equal to the names the statement reads, because MyBatis looks
     * parameters up by name, and a name missing from the map binds as null.
     */
    List<GoodsOrderInfo> selectByHasMap(HashMap<Object, Object> map);

    List<GoodsOrderInfo> selectByHasMapFinish(HashMap<Object, Object> map);

    List<GoodsOrderInfo> selectByKeyWords(HashMap<Object, Object> map);

    GoodsOrderInfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") GoodsOrderInfo record, @Param("example") GoodsOrderInfoExample example);

    int updateByExample(@Param("record") GoodsOrderInfo record, @Param("example") GoodsOrderInfoExample example);

    int updateByPrimaryKeySelective(GoodsOrderInfo record);

    int updateByPrimaryKey(GoodsOrderInfo record);

	/**
	 * Single-object result: it returns null if no row matches, and MyBatis throws if the filters
	 * match more than one row.
	 */
	GoodsOrderInfo selectByOrderDetail(HashMap<Object, Object> map);
	
	/**
	 * Primitive int means the statement must produce a value, since a null result makes MyBatis
	 * throw.
	 */
	int getOrdersCount(HashMap<Object, Object> map);

	int getOrdersCountFinish(HashMap<Object, Object> map);

	int getOrdersCountByKeyWords(HashMap<Object, Object> map);

	int getAllOrdersCount(String token);
}
