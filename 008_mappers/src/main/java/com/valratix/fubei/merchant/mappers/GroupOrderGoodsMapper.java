/*
 * Declares the standard MyBatis CRUD operations for group order goods rows, either by Integer
 * primary key or by a GroupOrderGoodsExample criteria object, each bound to the statement of the
 * same name.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.GroupOrderGoods;
import com.valratix.fubei.merchant.model.GroupOrderGoodsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GroupOrderGoodsMapper {
    int countByExample(GroupOrderGoodsExample example);

    int deleteByExample(GroupOrderGoodsExample example);

    /**
     * Returns the number of rows deleted, so 0 means no row had that id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(GroupOrderGoods record);

    int insertSelective(GroupOrderGoods record);

    List<GroupOrderGoods> selectByExample(GroupOrderGoodsExample example);

    /**
     * Returns null when no row has this id.
     */
    GroupOrderGoods selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") GroupOrderGoods record, @Param("example") GroupOrderGoodsExample example);

    int updateByExample(@Param("record") GroupOrderGoods record, @Param("example") GroupOrderGoodsExample example);

    int updateByPrimaryKeySelective(GroupOrderGoods record);

    int updateByPrimaryKey(GroupOrderGoods record);
}
