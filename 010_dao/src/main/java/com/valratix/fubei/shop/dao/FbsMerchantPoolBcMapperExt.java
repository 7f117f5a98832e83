/*
 * Adds queries over a pool of merchants filtered by an Integer nowDate and a type. findBcMerchants
 * fetches up to size records, and updateUseCount writes a count together with the date of use.
 * totalVaillable returns how many pool entries are available, and currentPageIds returns the ids
 * for one page.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMerchantPoolBc;

import java.util.LinkedList;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * totalVaillable and updateUseCount return primitive int, so MyBatis throws a BindingException if
 * a statement yields null. currentPageIds declares LinkedList, which MyBatis fills as that
 * collection type. It returns an empty list, not null, when no ids match.
 */
public interface FbsMerchantPoolBcMapperExt extends FbsMerchantPoolBcMapper {

    /**
     * 找到可用商户
     */
    List<FbsMerchantPoolBc> findBcMerchants(@Param("nowDate") Integer nowDate
            , @Param("size") Integer size
            , @Param("type") Integer type);

    /**
     * 更新使用次数
     */
    int updateUseCount(@Param("id") Integer id
            , @Param("count") Integer count
            , @Param("useDate") Integer useDate);

    /**
     * 查询可用商户总量
     */
    int totalVaillable(@Param("nowDate") Integer nowDate
            , @Param("type") Integer type);


    /**
     * 获取当前页使用的商户
     */
    LinkedList<String> currentPageIds(@Param("nowDate") Integer nowDate
            , @Param("page") Integer page
            , @Param("size") Integer size
            , @Param("type") Integer type);

}
