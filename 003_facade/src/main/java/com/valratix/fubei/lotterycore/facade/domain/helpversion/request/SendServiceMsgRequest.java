/*
 * Carries an activity id and a publisher id as one serializable request object; both fields start
 * null and are only written and read through their plain setters and getters.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.request;

import java.io.Serializable;

public class SendServiceMsgRequest implements Serializable{

	private static final long serialVersionUID = -4417698718332752337L;

	private String activityId;
    private String publisherId;

    public String getActivityId() {
        return this.activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPublisherId() {
        return this.publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }
}
