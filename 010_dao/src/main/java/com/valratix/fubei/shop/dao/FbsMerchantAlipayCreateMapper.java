/*
 * Primary-key CRUD for FbsMerchantAlipayCreate records keyed by Integer id; a write returning 0
 * means no row matched.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantAlipayCreate;

public interface FbsMerchantAlipayCreateMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsMerchantAlipayCreate record);

    int insertSelective(FbsMerchantAlipayCreate record);

    FbsMerchantAlipayCreate selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsMerchantAlipayCreate record);

    int updateByPrimaryKey(FbsMerchantAlipayCreate record);
}
