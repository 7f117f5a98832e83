/*
 * Looks up one FbsBank4 record by ID card, name and bank card number passed together.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsBank4;

import org.apache.ibatis.annotations.Param;

public interface FbsBank4MapperExt extends FbsBank4Mapper {
    FbsBank4 selectByIdCard(@Param("idCard")String idCard ,@Param("name") String name ,@Param("bankCardNo")String bankCardNo);
}
