/*
 * Describes one entry in a page of activities a user has joined: the activity id, the join time,
 * the title, a status code and an image string, with toString printing all fields by reflection.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class JoinedActivityPageRespnse implements Serializable {
    private static final long serialVersionUID = 4619364476105462870L;

    private String activityId;

    //点赞时间
    private Date joinTime;
    
    //活动标题
    private String activityTitle;

    //活动状态
    private Integer activity_status;

    private String activityImg;

    

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Date getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(Date joinTime) {
        this.joinTime = joinTime;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    /**
     * This getter and setter name the bean property activity_status, so JavaBeans-based tools see
     * that name, not activityStatus as used in the other responses.
     */
    public Integer getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(Integer activity_status) {
        this.activity_status = activity_status;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * A plain string with no format check.
     */
    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }
}
