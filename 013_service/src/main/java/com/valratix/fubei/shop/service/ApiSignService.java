/*
 * Signs and verifies parameter maps with RSA through AlipaySignature, using UTF-8. createSign uses
 * a private key passed in by the caller. checkSign reads its verification key from the config
 * record returned by selectOne(1) and picks the column by pay platform. Both remove signature
 * fields from the caller's map before working, and both report an AlipayApiException as null.
 */
package com.valratix.fubei.shop.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;
import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.dao.FbsConfigMapperExt;
import com.valratix.fubei.shop.facade.IApiSignService;
import com.valratix.fubei.shop.model.FbsConfigWithBLOBs;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ApiSignService implements IApiSignService {

    @Resource
    private FbsConfigMapperExt configMapperExt;

    /**
     * 创建签名
     * @param params 参数
     * @param priKey RSA私钥
     * @return 签名
     */
    @Override
    public String createSign(Map<String, String> params, String priKey) {

        // Drops sign and sign_type so they are not part of the signed content. The caller's map is
        // changed as well.
        params.remove("sign");
        params.remove("sign_type");

        try {
            return  AlipaySignature.rsaSign(params, priKey, "utf-8");
        } catch (AlipayApiException e) {
            return null;
        }
    }

    /**
     * 检测签名
     * @param params 参数
     * @param payPlatform 支付平台
     * @return 验签成功返回配置，失败返回null
     */
    public FbsConfigWithBLOBs checkSign(Map<String, String> params, PayPlatform payPlatform) {
        FbsConfigWithBLOBs config = configMapperExt.selectOne(1);
        if(config == null){
            return null;
        }
        // Defaults to the value of getLpPublicKey. Despite its name, the variable holds the
        // verification key.
        String priKey = config.getLpPublicKey();

        //根据支付平台获取
        switch (payPlatform){
            // The three UNIONPAY platforms verify with getPclPublicKey instead, and every other
            // platform keeps the default.
            case UNIONPAY:
            case UNIONPAY_LARGE:
            case UNIONPAY_STORE_CODE:
                priKey = config.getPclPublicKey();
                break;

            default:
                break;
        }

        // A blank key for the chosen platform fails verification without calling the SDK.
        if(StringUtils.isBlank(priKey)){
            return null;
        }

        params.remove("sign_type");
        try {
            // The sign entry is checked against the remaining parameters. On success the whole
            // config record is returned instead of a plain boolean.
            boolean checkResult = AlipaySignature.rsaCheckV1(params, priKey, "utf-8");
            if(!checkResult){
                return null;
            }
            return config;

        } catch (AlipayApiException e) {
            return null;
        }
    }

}
