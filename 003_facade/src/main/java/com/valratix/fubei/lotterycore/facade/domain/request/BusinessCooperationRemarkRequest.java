/*
 * Serializable request body holding a single contact WeChat string, with a getter, a setter and a
 * reflective toString that prints it as BusinessCooperationRemarkRequest[contactWechat=...].
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 已申请过商务合作备注请求
 */
public class BusinessCooperationRemarkRequest implements Serializable {
    private static final long serialVersionUID = 4833540304006261958L;

    /**
     * 联系人微信
     */
    private String contactWechat;

    /**
     * Reflection prints the WeChat value in full, so anything that logs this object records it as
     * is.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getContactWechat() {
        return contactWechat;
    }

    public void setContactWechat(String contactWechat) {
        this.contactWechat = contactWechat;
    }
}
