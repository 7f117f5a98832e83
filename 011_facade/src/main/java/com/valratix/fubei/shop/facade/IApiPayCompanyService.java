package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.model.FbsPayCompany;

/**
 * 付呗支付供应商IService
 *
 */
public interface IApiPayCompanyService {

    /**
     * 获取密钥
     *
     * @param payCompanyId
     * @return
     */
    String getSecret(String payCompanyId);

    /**
     * 根据供应商Id获取供应商名
     *
     * @param payCompanyId
     * @return
     */
    String findPayCompanyNameByPayCompanyId(String payCompanyId);

    /**
     * 查询供应商信息
     * @param payCompanyId
     * @return
     */
    FbsPayCompany getByCompanyId(String payCompanyId);

    /**
     * Tells whether the pay company uses the bank witness (custody) mode.
     */
    Boolean isBankWitness(String payCompanyId);

    /**
     * Returns the H5 display settings for one pay company.
     */
    ResultModel h5Info(String payCompanyId);

    /**
     * Fetches the pay company's bank witness flag and the merchant's scan-code whitelist flag.
     */
    ResultModel bankWitness(String payCompanyId, String merchantId);
}
