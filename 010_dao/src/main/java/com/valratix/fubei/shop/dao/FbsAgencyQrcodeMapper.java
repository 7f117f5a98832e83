/*
 * Declares basic MyBatis row operations for FbsAgencyQrcode. Delete and select take a
 * FbsAgencyQrcodeKey composite key, and inserts and updates take the full record.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyQrcode;
import com.valratix.fubei.shop.model.FbsAgencyQrcodeKey;

public interface FbsAgencyQrcodeMapper {
    int deleteByPrimaryKey(FbsAgencyQrcodeKey key);

    int insert(FbsAgencyQrcode record);

    int insertSelective(FbsAgencyQrcode record);

    FbsAgencyQrcode selectByPrimaryKey(FbsAgencyQrcodeKey key);

    int updateByPrimaryKeySelective(FbsAgencyQrcode record);

    int updateByPrimaryKey(FbsAgencyQrcode record);
}
