package com.valratix.fubei.prepaycore.facade.exception.sys;

import com.valratix.fsframework.common.exception.BaseException;

/**
 * 预付卡中心系统异常定义
 */
public abstract class PrepaySysException extends BaseException {

}
