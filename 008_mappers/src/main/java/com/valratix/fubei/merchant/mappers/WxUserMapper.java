/*
 * Declares MyBatis statements for WxUser rows. Writes and most reads use WxUserWithBLOBs, while
 * selectByExample, updateByExample and updateByPrimaryKey use the narrower WxUser type. A last
 * lookup returns an Integer by uid.
 */
package com.valratix.fubei.merchant.mappers;

import com.valratix.fubei.merchant.model.WxUser;
import com.valratix.fubei.merchant.model.WxUserExample;
import com.valratix.fubei.merchant.model.WxUserWithBLOBs;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WxUserMapper {
    int countByExample(WxUserExample example);

    int deleteByExample(WxUserExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(WxUserWithBLOBs record);

    int insertSelective(WxUserWithBLOBs record);

    List<WxUserWithBLOBs> selectByExampleWithBLOBs(WxUserExample example);

    /**
     * Unlike selectByExampleWithBLOBs and selectByPrimaryKey, this returns plain WxUser objects.
     * Fields found only on WxUserWithBLOBs are not available from it.
     */
    List<WxUser> selectByExample(WxUserExample example);

    WxUserWithBLOBs selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") WxUserWithBLOBs record, @Param("example") WxUserExample example);

    int updateByExampleWithBLOBs(@Param("record") WxUserWithBLOBs record, @Param("example") WxUserExample example);

    /**
     * This takes a WxUser, not WxUserWithBLOBs, so only the fields of the narrower type can be
     * supplied through this update.
     */
    int updateByExample(@Param("record") WxUser record, @Param("example") WxUserExample example);

    int updateByPrimaryKeySelective(WxUserWithBLOBs record);

    int updateByPrimaryKeyWithBLOBs(WxUserWithBLOBs record);

    int updateByPrimaryKey(WxUser record);

    /**
     * Returns an Integer wrapper, so a missing uid or a null value gives null rather than 0.
     */
    Integer getAplipassPriceByUid(Integer uid);

}
