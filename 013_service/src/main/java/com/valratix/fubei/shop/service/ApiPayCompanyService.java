/*
 * Answers pay-company lookups by id through the pay-company mapper and turns raw column values
 * into flags and result models. The merchant mapper is used only by bankWitness. That method
 * combines the company's bank-witness flag with the merchant's scan-code white-list flag into one
 * map. NULL flag values are read as 0 or false, so isBankWitness and bankWitness never hand back a
 * null flag.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.dao.FbsPayCompanyMapperExt;
import com.valratix.fubei.shop.facade.IApiPayCompanyService;
import com.valratix.fubei.shop.model.FbsPayCompany;
import com.valratix.fubei.shop.model.result.ApiPayCompanyH5InfoRet;
import com.google.common.collect.Maps;

import java.util.HashMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 支付公司service
 */
@Service
public class ApiPayCompanyService implements IApiPayCompanyService  {

    @Resource
    private FbsPayCompanyMapperExt payCompanyMapperExt;
    @Resource
    private FbsMerchantMapperExt fbsMerchantMapperExt;

    /**
     * 通过支付公司id获取验签密钥
     * @param payCompanyId
     * @return
     */
    @Override
    public String getSecret(String payCompanyId) {
        return payCompanyMapperExt.getSecret(payCompanyId);
    }

    /**
     * 通过支付公司id获取支付公司名
     * @param payCompanyId
     * @return
     */
    @Override
    public String findPayCompanyNameByPayCompanyId(String payCompanyId) {
        return payCompanyMapperExt.findPayCompanyNameByPayCompanyId(payCompanyId);
    }

    /**
     * 通过支付公司id获取支付公司
     * @param payCompanyId
     * @return
     */
    @Override
    public FbsPayCompany getByCompanyId(String payCompanyId) {
        return payCompanyMapperExt.selectByPrimaryKey(payCompanyId);
    }

    /**
     * 是否支持银行见证
     * @param payCompanyId
     * @return
     */
    @Override
    public Boolean isBankWitness(String payCompanyId) {
        Integer isBankWitness = payCompanyMapperExt.isBankWitness(payCompanyId);
        // Only a stored value other than NULL and 0 counts as support. For example, 1 or 2 returns
        // true, while a NULL result gives false.
        if(isBankWitness == null || isBankWitness == 0){
            return false;
        }
        return true;
    }

    /**
     * h5页面需要支付公司信息
     * @param payCompanyId
     * @return
     */
    @Override
    public ResultModel h5Info(String payCompanyId) {
        ApiPayCompanyH5InfoRet h5InfoRet = payCompanyMapperExt.getH5Info(payCompanyId);
        // A null projection produces an error result rather than a success carrying null data.
        if(h5InfoRet == null){
            return ResultModel.commonError("支付公司不存在");
        }

        //logo
        if(StringUtils.isNotBlank(h5InfoRet.getLogoUrl())){
            // Appends an image-processing query that asks for a 300x300 thumbnail, so "a.png"
            // becomes "a.png?imageMogr2/thumbnail/300x300!". Blank URLs are left as they are, so
            // no bare query string is produced.
            h5InfoRet.setLogoUrl(h5InfoRet.getLogoUrl() + "?imageMogr2/thumbnail/300x300!");
        }

        return ResultModel.success(h5InfoRet);
    }

    /**
     * 返回是否支持银行见证
     * @param payCompanyId
     * @param merchantId
     * @return
     */
    @Override
    public ResultModel bankWitness(String payCompanyId, String merchantId) {

        //是否支持银行见证
        Integer isBankWitness = payCompanyMapperExt.isBankWitness(payCompanyId);
        // A NULL column becomes 0 so the map always carries an integer. Nonzero values pass
        // through unchanged, unlike isBankWitness, which collapses them to a Boolean.
        isBankWitness = isBankWitness == null ? 0 : isBankWitness;

        //商户是否是白名单
        Integer isWhiteScanCode = 0;

        HashMap<String, Object> map = Maps.newHashMap();
        map.put("is_bank_witness", isBankWitness);

        // A blank merchant id skips the merchant lookup, and the white-list flag keeps its initial
        // 0.
        if(StringUtils.isBlank(merchantId)){
            map.put("is_white_scan_code", 0);
        }else{

            isWhiteScanCode = fbsMerchantMapperExt.isWhiteScanCode(merchantId);
            // A merchant with no stored white-list value is reported as 0.
            isWhiteScanCode = isWhiteScanCode == null ? 0 : isWhiteScanCode;
        }
        map.put("is_white_scan_code", isWhiteScanCode);

        // The payload is a two-key map. For example, a supporting company with a blank merchant id
        // gives {is_bank_witness=1, is_white_scan_code=0}.
        return ResultModel.success(map);
    }
}
