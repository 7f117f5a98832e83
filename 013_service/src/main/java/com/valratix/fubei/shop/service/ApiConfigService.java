/*
 * Reads and updates the transaction-prohibition flags held in the config table and turns them into
 * integer status codes. The setters return true only when the update touched at least one row, and
 * false on zero rows or any exception. getConfig returns null on any exception. The two check
 * methods read the flags with selector 1 and return serverError if the query fails.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.facade.IApiConfigService;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;

import java.sql.Timestamp;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ApiConfigService implements IApiConfigService {

    @Resource
    private FbsConfigMapperExt configMapperExt;

    /**
     * A null result can mean either that no row matched the type or that the query threw.
     */
    public FbsConfigWithBLOBs getConfig(Integer type) {

        try {
            return configMapperExt.selectOne(type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Also returns false on a null count, because unboxing num inside the try throws and the catch
     * handles it.
     */
    public Boolean setIsProhibitedTransaction(Integer isProhibitedTransaction, Timestamp updateTime) {

        try {
            Integer num = configMapperExt.setIsProhibitedTransaction(isProhibitedTransaction, updateTime);

            return num > 0 ? true : false;

        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    public Boolean setUnionProhibitedTransaction(Integer unionProhibitedTransaction, Timestamp updateTime) {

        try {
            Integer num = configMapperExt.setUnionProhibitedTransaction(unionProhibitedTransaction, updateTime);

            return num > 0 ? true : false;

        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    public Boolean setAllProhibitedTransaction(Integer isProhibitedTransaction, Integer unionProhibitedTransaction, Timestamp updateTime) {

        try {
            Integer num = configMapperExt.setAllProhibitedTransaction(isProhibitedTransaction, unionProhibitedTransaction, updateTime);
            return num > 0 ? true : false;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Maps the general flag to a code: null or 0 gives 1, 1 gives 0, and any other value gives 2.
     */
    public ResultModel<Integer> checkTransaction() {
        try {
            Integer isProhibitedTransaction = configMapperExt.selectIsProhibitedTransaction(1);
            if (isProhibitedTransaction == null || isProhibitedTransaction == 0) {
                return ResultModel.success(1);
            } else if (isProhibitedTransaction == 1) {
                return ResultModel.success(0);
            }
            return ResultModel.success(2);
        } catch (Exception e) {
            return ResultModel.serverError();
        }
    }

    /**
     * Both flags are read before branching. If the union flag is null or 0, a general flag of 1
     * gives 3 and every other general value gives 1. If the union flag has any other value, a
     * general flag of null or 0 gives 2; otherwise the result is 0.
     */
    public ResultModel<Integer> checkUnionTransaction() {
        try {
            Integer unionProhibitedTransaction = configMapperExt.selectUnionProhibitedTransaction(1);
            Integer isProhibitedTransaction = configMapperExt.selectIsProhibitedTransaction(1);
            if (unionProhibitedTransaction == null || unionProhibitedTransaction == 0) {
                if (isProhibitedTransaction == null || isProhibitedTransaction == 0) {
                    return ResultModel.success(1);
                } else if (isProhibitedTransaction == 1) {
                    return ResultModel.success(3);
                }
                return ResultModel.success(1);
            }
            if (isProhibitedTransaction == null || isProhibitedTransaction == 0) {
                return ResultModel.success(2);
            }
            return ResultModel.success(0);
        } catch (Exception e) {
            return ResultModel.serverError();
        }
    }
}
