/*
 * Serializable response bean describing one award: its string id, title and image, and integer
 * codes for type, level, quantity and exchange method. Each field is private behind a plain getter
 * and setter, starts as null and is never validated or converted, so callers fill it through the
 * setters and readers must allow for nulls.
 */
package com.valratix.fubei.lotterycore.facade.domain.response.detail;

import java.io.Serializable;

public class ActivityAwardInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
     * makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -7793649186561837361L;
    /**
     * 奖项ID
     */
    private String awardId;

    /**
     * 奖项名称
     */
    private String awardTitle;

    /**
     * 奖项图片
     */
    private String awardImg;

    /**
     * 奖项类型
     */
    private Integer awardType;

    /**
     * 奖项等级
     */
    private Integer awardLevel;

    /**
     * 奖项数量
     */
    private Integer awardQuantity;

    /**
     * 兑换方式
     */
    private Integer awardExchangeType;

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

    public Integer getAwardLevel() {
        return awardLevel;
    }

    public void setAwardLevel(Integer awardLevel) {
        this.awardLevel = awardLevel;
    }

    /**
     * Returns a boxed Integer, so it is null when never set; unboxing it into an int would then
     * throw a NullPointerException.
     */
    public Integer getAwardQuantity() {
        return awardQuantity;
    }

    public void setAwardQuantity(Integer awardQuantity) {
        this.awardQuantity = awardQuantity;
    }

    public Integer getAwardExchangeType() {
        return awardExchangeType;
    }

    public void setAwardExchangeType(Integer awardExchangeType) {
        this.awardExchangeType = awardExchangeType;
    }

    public String getAwardImg() {
        return awardImg;
    }

    public void setAwardImg(String awardImg) {
        this.awardImg = awardImg;
    }


    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }
}
