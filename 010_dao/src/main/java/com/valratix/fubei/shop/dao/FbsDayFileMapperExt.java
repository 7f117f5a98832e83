/*
 * Counts fbs_day_file rows for one create_day; COUNT(1) gives 0, not null, when none exist.
 */
package com.valratix.fubei.shop.dao;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface FbsDayFileMapperExt extends FbsDayFileMapper {

    @Select("SELECT COUNT(1) FROM fbs_day_file WHERE create_day = #{createDay}")
    Integer countByCreateDay(@Param("createDay") Integer createDay);
}
