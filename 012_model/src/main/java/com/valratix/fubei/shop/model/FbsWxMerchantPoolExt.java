package com.valratix.fubei.shop.model;

/**
 * @description 微信子商户id
 */
public class FbsWxMerchantPoolExt extends FbsWxMerchantPool {

}
