/*
 * Declares MyBatis operations for JiuDian order rows. It has the standard CRUD set by key and by
 * JiuDianOrderExample criteria, with WithBLOBs variants that share the JiuDianOrder type. It also
 * has list, detail and count queries driven by HashMap filters. It follows the same layout as
 * GoodsOrderInfoMapper, except that getAllOrdersCount here takes a String-keyed map rather than a
 * bare token.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.JiuDianOrder;
import com.valratix.fubei.merchant.model.JiuDianOrderExample;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface JiuDianOrderMapper {
    int countByExample(JiuDianOrderExample example);

    int deleteByExample(JiuDianOrderExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(JiuDianOrder record);

    int insertSelective(JiuDianOrder record);

    List<JiuDianOrder> selectByExampleWithBLOBs(JiuDianOrderExample example);

    List<JiuDianOrder> selectByExample(JiuDianOrderExample example);

    /**
     * The map has Object keys, but MyBatis looks parameters up by name, so keys must be Strings
     * equal to the names the statement reads.
     */
    List<JiuDianOrder> selectByHasMap(HashMap<Object, Object> map);

    List<JiuDianOrder> selectByHasMapFinish(HashMap<Object, Object> map);

    List<JiuDianOrder> selectByKeyWords(HashMap<Object, Object> map);

    JiuDianOrder selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") JiuDianOrder record, @Param("example") JiuDianOrderExample example);

    int updateByExampleWithBLOBs(@Param("record") JiuDianOrder record, @Param("example") JiuDianOrderExample example);

    int updateByExample(@Param("record") JiuDianOrder record, @Param("example") JiuDianOrderExample example);

    int updateByPrimaryKeySelective(JiuDianOrder record);

    int updateByPrimaryKeyWithBLOBs(JiuDianOrder record);

    int updateByPrimaryKey(JiuDianOrder record);

	/**
	 * Single-object result: it returns null when nothing matches, and MyBatis throws if the
	 * filters match several rows.
	 */
	JiuDianOrder selectByOrderDetail(HashMap<Object, Object> map);
	
	/**
	 * Primitive int means a null statement result makes MyBatis throw.
	 */
	int getOrdersCount(HashMap<Object, Object> map);

	int getOrdersCountFinish(HashMap<Object, Object> map);

	int getOrdersCountByKeyWords(HashMap<Object, Object> map);

	/**
	 * Takes a String-keyed map, unlike the Object-keyed maps of the other count queries in this
	 * interface.
	 */
	int getAllOrdersCount(HashMap<String,Object> map);
}
