/*
 * Declares the standard MyBatis CRUD operations for goods evaluation rows, either by Integer
 * primary key or by a GoodsEvaluationExample criteria object, each bound to the mapped statement
 * of the same name.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.GoodsEvaluation;
import com.valratix.fubei.merchant.model.GoodsEvaluationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GoodsEvaluationMapper {
    int countByExample(GoodsEvaluationExample example);

    int deleteByExample(GoodsEvaluationExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(GoodsEvaluation record);

    int insertSelective(GoodsEvaluation record);

    List<GoodsEvaluation> selectByExample(GoodsEvaluationExample example);

    /**
     * Returns null when no row has this id.
     */
    GoodsEvaluation selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") GoodsEvaluation record, @Param("example") GoodsEvaluationExample example);

    int updateByExample(@Param("record") GoodsEvaluation record, @Param("example") GoodsEvaluationExample example);

    int updateByPrimaryKeySelective(GoodsEvaluation record);

    int updateByPrimaryKey(GoodsEvaluation record);
}
