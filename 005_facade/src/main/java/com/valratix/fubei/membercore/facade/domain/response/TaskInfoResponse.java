/*
 * Serializable Lombok bean describing one task's progress; boxed counts such as unreceived or
 * userIntegralCount arrive as null rather than zero when unset, while complete is a primitive
 * boolean defaulting to false, so Lombok generates isComplete instead of getComplete.
 */
package com.valratix.fubei.membercore.facade.domain.response;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 任务信息
 */
@Data
public class TaskInfoResponse implements Serializable {
    private static final long serialVersionUID = 5169426911839629009L;
    /**
     * 待领取活动积分
     */
    private Integer unreceived;

    /**
     * 活动类型
     */
    private Integer activityType;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 活动积分上限
     */
    private Integer userCount;

    /**
     * 活动已挖积分
     */
    private Integer userIntegralCount;

    /**
     * 挖积分描述
     */
    private String integralDesc;

    /**
     * 活动详情
     */
    private String desc;

    /**
     * 是否完成 true 已完成
     */
    private boolean complete = false;

}
