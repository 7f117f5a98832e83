/*
 * Carries filter fields for exporting lottery records (member nickname, award title and type,
 * verification status and distribution status) as a serializable bean with plain getters and
 * setters and a reflection-based toString.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Marked deprecated, so code that references this class gets a compiler warning; the class itself
 * still behaves normally.
 */
@Deprecated
public class LotteryRecordExportRequest implements Serializable {
    private static final long serialVersionUID = 8159177354453511697L;
    //会员昵称
    private String nickName;

    //奖项名称
    private String awardTitle;

    //奖项类型
    private Integer awardType;

    //核销状态
    private Integer checkStatus;

    //发放状态
    private Integer sendStatus;

    @Override
    public String toString() {
        // Reads the fields by reflection rather than through getters, printing the simple class
        // name and field=value pairs, with <null> for unset fields.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAwardTitle() {
        return awardTitle;
    }

    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
    }

    public Integer getAwardType() {
        return awardType;
    }

    public void setAwardType(Integer awardType) {
        this.awardType = awardType;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }
}
