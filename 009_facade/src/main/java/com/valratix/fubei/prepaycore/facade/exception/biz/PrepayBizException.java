package com.valratix.fubei.prepaycore.facade.exception.biz;

import com.valratix.fsframework.common.exception.BaseException;

/**
 * 预付卡中心异常定义
 */
public abstract class PrepayBizException extends BaseException {

}
