/*
 * Declares single-row operations on WeChat template style records keyed by an Integer id; writes
 * return affected row counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsWxTemplateStyle;

public interface FbsWxTemplateStyleMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsWxTemplateStyle record);

    int insertSelective(FbsWxTemplateStyle record);

    FbsWxTemplateStyle selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsWxTemplateStyle record);

    int updateByPrimaryKey(FbsWxTemplateStyle record);
}
