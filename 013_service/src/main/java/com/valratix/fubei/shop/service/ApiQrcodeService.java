/*
 * Wraps the agency QR-code mapper. updateMchId writes a merchant id onto the code found by agency
 * id and QR id and stamps the current time. getQrInfo reads one code back by agency id, QR id and
 * pay company id.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsAgencyQrcodeMapperExt;
import com.valratix.fubei.shop.model.FbsAgencyQrcode;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 码牌service
 */
@Service
public class ApiQrcodeService {

    @Resource
    private FbsAgencyQrcodeMapperExt agencyQrcodeMapperExt;
    /**
     * 补全商户id
     * @param agencyId
     * @param qrId
     * @param merchantId
     * @return
     */
    public Boolean updateMchId(String agencyId, String qrId, String merchantId){

        // The current time from DateUtil goes into the update. Any positive affected-row count is
        // success, and zero gives false.
        Integer effect = agencyQrcodeMapperExt.updateMchId(agencyId, qrId, merchantId, DateUtil.getNow());

        //成功
        if(effect > 0){
            return true;
        }

        return false;
    }

    /**
     * 获取某条码牌信息
     * @param agencyId
     * @param qrId
     * @param payCompanyId
     * @return
     */
    public FbsAgencyQrcode getQrInfo(String agencyId, String qrId, String payCompanyId){
        return agencyQrcodeMapperExt.getQrInfo(agencyId, qrId, payCompanyId);
    }
}
