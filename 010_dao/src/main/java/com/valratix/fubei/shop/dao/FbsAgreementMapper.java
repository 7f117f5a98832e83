/*
 * Declares basic MyBatis row operations for FbsAgreement keyed by an Integer id, with a separate
 * updateByPrimaryKeyWithBLOBs alongside the plain update.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgreement;

public interface FbsAgreementMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsAgreement record);

    int insertSelective(FbsAgreement record);

    FbsAgreement selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsAgreement record);

    int updateByPrimaryKeyWithBLOBs(FbsAgreement record);

    int updateByPrimaryKey(FbsAgreement record);
}
