package com.valratix.fubei.shop.model;

/**
 * 　@description　微信活动消息模版表
 */
public class FbsWxTemplateStyleExt extends FbsWxTemplateStyle {
 
}
