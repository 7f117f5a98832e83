/*
 * Adds a lookup of one WeChat template record by pay company id and an Integer type.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyWxTemplate;

import org.apache.ibatis.annotations.Param;

public interface FbsPayCompanyWxTemplateMapperExt extends FbsPayCompanyWxTemplateMapper {
    FbsPayCompanyWxTemplate getWxTemplate(@Param("payCompanyId") String payCompanyId, @Param("type") Integer type);
}
