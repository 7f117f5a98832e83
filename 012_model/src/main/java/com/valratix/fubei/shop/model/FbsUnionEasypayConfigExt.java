package com.valratix.fubei.shop.model;

/**
 * 快钱配置表扩展类
 */
public class FbsUnionEasypayConfigExt extends FbsUnionEasypayConfig {

}
