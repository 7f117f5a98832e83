/*
 * Adds merchant binding and a scoped lookup to the QR-code mapper, each keyed by agency and QR id.
 */
package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsAgencyQrcode;

import org.apache.ibatis.annotations.Param;

public interface FbsAgencyQrcodeMapperExt extends FbsAgencyQrcodeMapper {

    /**
     * 绑定商户号
     */
    Integer updateMchId(@Param("agencyId")String agencyId,@Param("qrId") String qrId,  @Param("merchantId") String merchantId,  @Param("updateTime") Long updateTime);

    /**
     * Needs agency, QR id and pay company together, and returns null when the triple matches no
     * row.
     */
    FbsAgencyQrcode getQrInfo(@Param("agencyId") String agencyId,@Param("qrId") String qrId,@Param("payCompanyId") String payCompanyId);
}
