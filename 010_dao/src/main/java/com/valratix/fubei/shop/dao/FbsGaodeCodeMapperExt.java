/*
 * Looks up a code by name in fbs_gaode_code and reads a province, city and district tree from
 * fbs_area, aliasing area columns onto FbsGaodeCode's code, name and province.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsGaodeCode;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface FbsGaodeCodeMapperExt extends FbsGaodeCodeMapper {
    /**
     * limit 1 returns the first match when names repeat, and null when none match.
     */
    @Select("select code from fbs_gaode_code where name = #{name} limit 1")
    String getCodeByName(@Param("name") String name);

    /**
     * Provinces are rows whose parent is '1'; pass a returned code to the next methods to descend
     * a level.
     */
    @Select("select area_code as code ,area_name as name , area_parent_id as province from fbs_area where area_parent_id = '1'")
    List<FbsGaodeCode> getProvinceByLevel();

    @Select("select area_code as code ,area_name as name , area_parent_id as province from fbs_area where area_parent_id = #{code}")
    List<FbsGaodeCode>  getCityByCodeAndLevel(@Param("code") String code);

    @Select("select area_code as code ,area_name as name , area_parent_id as province from fbs_area where area_parent_id  = #{code}")
    List<FbsGaodeCode>  getDiscrtByCodeAndLevel(@Param("code") String code);
}
