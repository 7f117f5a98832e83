/*
 * Declares single-row operations on pay company WeChat template records, keyed by a
 * FbsPayCompanyWxTemplateKey for delete and select and by the full record for insert and update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyWxTemplate;
import com.valratix.fubei.shop.model.FbsPayCompanyWxTemplateKey;

public interface FbsPayCompanyWxTemplateMapper {
    int deleteByPrimaryKey(FbsPayCompanyWxTemplateKey key);

    int insert(FbsPayCompanyWxTemplate record);

    int insertSelective(FbsPayCompanyWxTemplate record);

    FbsPayCompanyWxTemplate selectByPrimaryKey(FbsPayCompanyWxTemplateKey key);

    int updateByPrimaryKeySelective(FbsPayCompanyWxTemplate record);

    int updateByPrimaryKey(FbsPayCompanyWxTemplate record);
}
