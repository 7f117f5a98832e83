/*
 * Holds the filters and paging values for a query over lottery records: nickname, award title,
 * award type, check status and send status. Each field starts as null, and each setter stores its
 * value without range checks. A null filter is left for the query side to interpret.
 */
package com.valratix.fubei.lotterycore.facade.domain.request;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class LotteryRecordPageRequest implements Serializable {

    /**
     * Keeps the serialized form stable; changing it stops older serialized requests from being
     * read.
     */
    private static final long serialVersionUID = -2186441436496662654L;

    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 奖品名称
     */
    private String awardTitle;

    /**
     * 奖品类型
     */
    private Integer awardType;

    /**
     * 审核状态 0 未审核 1 通过
     */
    private Integer checkStatus;
    /**
     * 发送状态 -1 失败 0 未发送 1 发送成功 2 重新发送 3 人工领取
     */
    private Integer sendStatus;
    /**
     * 当前页码
     */
    private Integer page;
    /**
     * 分页大小
     */
    private Integer pageSize;
    /**
     * 分页起始位置
     */
    private Integer pageNo;

    @Override
    public String toString() {
        // Built by reflection, so every instance field appears in the output, including fields
        // that have no accessor.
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

    /**
     * Codes -1 to 3 follow the field comment; nothing here rejects other numbers.
     */
    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public Integer getPage() {
        return page;
    }

    /**
     * Stores the current page number exactly as given; no lower bound is applied.
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Stores the page size as given, so zero, negative or null values reach the caller unchanged.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
