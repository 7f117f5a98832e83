package com.valratix.fubei.shop.model;

/**
 * 快钱银行号表扩展类
 */
public class FbsUnionEasypayBankExt extends FbsUnionEasypayBank{

}
