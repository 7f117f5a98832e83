package com.valratix.fubei.shop.facade;

import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;

import java.util.Map;

/**
 * 签名IService
 *
 */
public interface IApiSignService {

    /**
     * 生成签名
     *
     * @param needSignMap 需要签名的参数
     * @param secret      密钥
     * @return 签名
     */
    String createSign(Map<String, String> needSignMap, String secret);

    /**
     * Verifies the signature on the parameters and returns the matching config row for the calling
     * platform.
     */
    FbsConfigWithBLOBs checkSign(Map<String, String> needSignMap, PayPlatform from);
}
