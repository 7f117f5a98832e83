package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;

import java.sql.Timestamp;

/**
 * Read and write access to per-user config rows, including the flags that block ordinary and
 * UnionPay trades.
 */
public interface IApiConfigService {

    /**
     * 查询config表信息
     *
     * @param userId
     * @return
     */
    FbsConfigWithBLOBs getConfig(Integer userId);

    /**
     * 设置禁止交易单
     *
     * @param userId
     * @param timestamp
     * @return
     */
    Boolean setIsProhibitedTransaction(Integer userId, Timestamp timestamp);

    /**
     * 设置银联禁止交易单
     *
     * @param userId
     * @param timestamp
     * @return
     */
    Boolean setUnionProhibitedTransaction(Integer userId, Timestamp timestamp);

    /**
     * 设置禁止交易单
     *
     * @param userId
     * @param configId
     * @param timestamp
     * @return
     */
    Boolean setAllProhibitedTransaction(Integer userId, Integer configId, Timestamp timestamp);

    /**
     * 检查是否禁止进行交易
     *
     * @return
     */
    ResultModel<Integer> checkTransaction();

    /**
     * 检查是否禁止进行银联交易
     *
     * @return
     */
    ResultModel<Integer> checkUnionTransaction();
}
