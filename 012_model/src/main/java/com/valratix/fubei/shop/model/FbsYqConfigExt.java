package com.valratix.fubei.shop.model;

/**
 * @Description 业务员配置信息
 */
public class FbsYqConfigExt extends FbsYqConfig {
    

}
