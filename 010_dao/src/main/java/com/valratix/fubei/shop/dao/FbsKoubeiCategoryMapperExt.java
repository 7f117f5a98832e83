/*
 * Lists a parent category's children as column-keyed maps and fetches a root-category record for a
 * category id.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsKoubeiCategory;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsKoubeiCategoryMapperExt extends FbsKoubeiCategoryMapper {

    List<HashMap<String,Object>> getCategory(@Param("parentCategoryId") String parentCategoryId);

    FbsKoubeiCategory selectRootCategoryId(String categoryId);

}
