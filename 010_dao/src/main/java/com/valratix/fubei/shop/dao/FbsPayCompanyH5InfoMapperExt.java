/*
 * Extends the H5 info mapper with a lookup by pay company id that returns a string-keyed map, and
 * an update that takes a whole H5 info record.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsPayCompanyH5Info;

import java.util.HashMap;

import org.apache.ibatis.annotations.Param;

public interface FbsPayCompanyH5InfoMapperExt extends FbsPayCompanyH5InfoMapper {
    
    public HashMap<String,String> isExistByPayCompanyId(@Param("payCompanyId") String payCompanyId);
    
    /**
     * 更新H5信息记录
     */
    Integer updateInfo(FbsPayCompanyH5Info fbsPayCompanyH5Info);
}
