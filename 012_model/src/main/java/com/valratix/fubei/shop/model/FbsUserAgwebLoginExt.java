package com.valratix.fubei.shop.model;

/**
 * agweb登陆表扩展表
 */
public class FbsUserAgwebLoginExt extends FbsUserAgwebLogin {

}
