/*
 * Declares the standard MyBatis CRUD operations for group order rows, by Integer primary key or by
 * GroupOrderExample criteria. Update and delete return affected row counts, and selectByPrimaryKey
 * returns null when no row matches.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.GroupOrder;
import com.valratix.fubei.merchant.model.GroupOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GroupOrderMapper {
    int countByExample(GroupOrderExample example);

    int deleteByExample(GroupOrderExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(GroupOrder record);

    int insertSelective(GroupOrder record);

    List<GroupOrder> selectByExample(GroupOrderExample example);

    GroupOrder selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") GroupOrder record, @Param("example") GroupOrderExample example);

    int updateByExample(@Param("record") GroupOrder record, @Param("example") GroupOrderExample example);

    int updateByPrimaryKeySelective(GroupOrder record);

    int updateByPrimaryKey(GroupOrder record);
}
