/*
 * Wraps a single count of joined activities as a serializable response; the Integer stays null
 * until set, which callers must tell apart from zero.
 */
package com.valratix.fubei.lotterycore.facade.domain.helpversion.response;

import java.io.Serializable;

public class MyJoinActivityCountResponse implements Serializable {

	private static final long serialVersionUID = 8554971116523381087L;

	/**
     * 我参与的活动数量
     */
    private Integer myJoinActivityCount;

    public Integer getMyJoinActivityCount() {
        return myJoinActivityCount;
    }

    public void setMyJoinActivityCount(Integer myJoinActivityCount) {
        this.myJoinActivityCount = myJoinActivityCount;
    }
}
