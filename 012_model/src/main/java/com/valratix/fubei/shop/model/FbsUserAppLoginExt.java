package com.valratix.fubei.shop.model;

/**
 * app登陆表拓展表
 */
public class FbsUserAppLoginExt extends FbsUserAppLogin {

}
