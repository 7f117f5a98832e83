package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;

import java.sql.Timestamp;

/**
 * Read and write access to per-type config rows, including the flags that block ordinary and
 * UnionPay trades.
 */
public interface IApiConfigService {

    /**
     * 查询config表信息
     *
     * @param type
     * @return
     */
    FbsConfigWithBLOBs getConfig(Integer type);

    /**
     * 设置禁止交易单
     *
     * @param isProhibitedTransaction
     * @param updateTime
     * @return
     */
    Boolean setIsProhibitedTransaction(Integer isProhibitedTransaction, Timestamp updateTime);

    /**
     * 设置银联禁止交易单
     *
     * @param unionProhibitedTransaction
     * @param updateTime
     * @return
     */
    Boolean setUnionProhibitedTransaction(Integer unionProhibitedTransaction, Timestamp updateTime);

    /**
     * 设置禁止交易单
     *
     * @param isProhibitedTransaction
     * @param unionProhibitedTransaction
     * @param updateTime
     * @return
     */
    Boolean setAllProhibitedTransaction(Integer isProhibitedTransaction, Integer unionProhibitedTransaction, Timestamp updateTime);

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
