/*
 * Extends the base bank withdrawal mapper with three statements bound by method name: an insert
 * that returns no row count, a lookup of records in an unknown status from a creation time, and
 * one merchant's paged withdrawal list for a day.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsMybankWithdrawHistory;
import com.valratix.fubei.shop.model.result.WithdrawListResult;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * createTime is a primitive long and must always be supplied, while merchantId and the boxed
 * createDay can be passed as null.
 */
public interface FbsMybankWithdrawHistoryMapperExt extends FbsMybankWithdrawHistoryMapper {

    /**
     * 新增一条信息
     *
     * @param record
     */
    void insertSelectiveNew(FbsMybankWithdrawHistory record);


    /**
     * 获取状态未知的订单
     *
     * @param createTime
     * @return List<FbsMybankWithdrawHistory>
     */
    List<FbsMybankWithdrawHistory> selectAllUnKnownStaTus(@Param("createTime") long createTime);

    /**
     * 根据商户号查询数据
     *
     * @param merchantId
     * @return Page<WithdrawListResult>
     */
    Page<WithdrawListResult> getWithdrawList(@Param("merchantId") String merchantId,@Param("createDay") Integer createDay);
}
