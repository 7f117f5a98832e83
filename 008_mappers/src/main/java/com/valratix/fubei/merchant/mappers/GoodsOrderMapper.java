/*
 * Declares the standard MyBatis CRUD operations for goods order rows keyed by a Short id, with
 * criteria-based variants through GoodsOrderExample. WithBLOBs variants exist for select and
 * update, but all of them take and return the same GoodsOrder type.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.GoodsOrder;
import com.valratix.fubei.merchant.model.GoodsOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GoodsOrderMapper {
    int countByExample(GoodsOrderExample example);

    int deleteByExample(GoodsOrderExample example);

    /**
     * Short key means ids above Short.MAX_VALUE (32767) cannot be passed to this method or to
     * selectByPrimaryKey.
     */
    int deleteByPrimaryKey(Short id);

    int insert(GoodsOrder record);

    int insertSelective(GoodsOrder record);

    /**
     * Returns the same GoodsOrder type as selectByExample, so which columns are filled depends on
     * the statement chosen, not on the type.
     */
    List<GoodsOrder> selectByExampleWithBLOBs(GoodsOrderExample example);

    List<GoodsOrder> selectByExample(GoodsOrderExample example);

    GoodsOrder selectByPrimaryKey(Short id);

    int updateByExampleSelective(@Param("record") GoodsOrder record, @Param("example") GoodsOrderExample example);

    int updateByExampleWithBLOBs(@Param("record") GoodsOrder record, @Param("example") GoodsOrderExample example);

    int updateByExample(@Param("record") GoodsOrder record, @Param("example") GoodsOrderExample example);

    int updateByPrimaryKeySelective(GoodsOrder record);

    int updateByPrimaryKeyWithBLOBs(GoodsOrder record);

    int updateByPrimaryKey(GoodsOrder record);
}
