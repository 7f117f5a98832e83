package com.valratix.fubei.shop.model;

/**
 * 用户拓展表
 */
public class FbsUserExt extends FbsUser {

}
