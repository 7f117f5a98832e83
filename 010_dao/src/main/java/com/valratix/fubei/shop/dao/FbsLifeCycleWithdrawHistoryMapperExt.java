/*
 * Finds withdraw history rows by trade number, front log number and day, or by third log number,
 * and updates their withdraw status together with settle and update times given as Long. It also
 * inserts from an extended record type and lists rows through a query that takes no parameters.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsLifeCycleWithdrawHistory;
import com.valratix.fubei.shop.model.FbsLifeCycleWithdrawHistoryExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FbsLifeCycleWithdrawHistoryMapperExt extends FbsLifeCycleWithdrawHistoryMapper {

    FbsLifeCycleWithdrawHistory selectByNoAndDay(@Param("outTradeNo") String outTradeNo, @Param("classificationFrontLogNo") String classificationFrontLogNo, @Param("createDay") Integer day);

    /**
     * updateDfStatus and updateDfStatusSuccess take identical parameters, so the choice of method,
     * not its arguments, decides which statement runs.
     */
    Integer updateDfStatus(@Param("id") Integer id, @Param("withdrawFrontLogNo") String withdrawFrontLogNo, @Param("withdrawStatus") Integer withdrawStatus, @Param("settleTime") Long settleTime, @Param("updateTime") Long updateTime);

    Integer updateDfStatusSuccess(@Param("id") Integer id,@Param("withdrawFrontLogNo") String withdrawFrontLogNo, @Param("withdrawStatus") Integer withdrawStatus, @Param("settleTime") Long settleTime, @Param("updateTime") Long updateTime);

    /**
     * Inserts from the FbsLifeCycleWithdrawHistoryExt subtype rather than the base record.
     */
    int insertNew(FbsLifeCycleWithdrawHistoryExt record);

    FbsLifeCycleWithdrawHistory getOrderByThirdLogNo(@Param("thirdLogNo") String thirdLogNo);

    List<FbsLifeCycleWithdrawHistory> getTodayWithdrawToDfList();
  
}
