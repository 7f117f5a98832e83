/*
 * MyBatis mapper for bank withdrawal history rows; unlike the String-keyed withdrawal mappers, its
 * delete and lookup take an Integer key.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMybankWithdrawHistory;

public interface FbsMybankWithdrawHistoryMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(FbsMybankWithdrawHistory record);

    int insertSelective(FbsMybankWithdrawHistory record);

    FbsMybankWithdrawHistory selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(FbsMybankWithdrawHistory record);

    int updateByPrimaryKey(FbsMybankWithdrawHistory record);
}
