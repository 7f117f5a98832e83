package com.valratix.fubei.shop.model;

/**
 * 平台交易表扩展表
 */
public class FbsPlatformOrderExt extends FbsPlatformOrder {
	
}
