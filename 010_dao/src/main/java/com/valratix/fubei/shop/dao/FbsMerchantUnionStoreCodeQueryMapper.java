/*
 * MyBatis mapper for single-row writes, reads and updates of union store code query records keyed
 * by a String id; each method binds to the mapped statement of the same name.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantUnionStoreCodeQuery;

public interface FbsMerchantUnionStoreCodeQueryMapper {
    int deleteByPrimaryKey(String id);

    int insert(FbsMerchantUnionStoreCodeQuery record);

    int insertSelective(FbsMerchantUnionStoreCodeQuery record);

    FbsMerchantUnionStoreCodeQuery selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(FbsMerchantUnionStoreCodeQuery record);

    int updateByPrimaryKey(FbsMerchantUnionStoreCodeQuery record);
}
