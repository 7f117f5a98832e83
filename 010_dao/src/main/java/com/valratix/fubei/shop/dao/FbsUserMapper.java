/*
 * Declares single-row operations on user records keyed by a Long id; writes return affected row
 * counts.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsUser;

public interface FbsUserMapper {
    int deleteByPrimaryKey(Long id);

    int insert(FbsUser record);

    int insertSelective(FbsUser record);

    FbsUser selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(FbsUser record);

    int updateByPrimaryKey(FbsUser record);
}
