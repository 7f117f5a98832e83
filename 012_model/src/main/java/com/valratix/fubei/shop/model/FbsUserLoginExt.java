package com.valratix.fubei.shop.model;

/**
 * 登陆表扩展表
 */
public class FbsUserLoginExt extends FbsUserLogin {

}
