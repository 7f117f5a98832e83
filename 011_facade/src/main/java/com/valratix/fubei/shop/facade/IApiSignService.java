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
     * @param params 需要签名的参数
     * @param priKey      密钥
     * @return 签名
     */
    String createSign(Map<String, String> params, String priKey);

    /**
     * Verifies the signature on the parameters with the public key for the given pay platform and
     * returns the config row.
     */
    FbsConfigWithBLOBs checkSign(Map<String, String> params, PayPlatform payPlatform);
}
