package com.valratix.fubei.shop.dao;

import com.valratix.fubei.shop.model.FbsNotice;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The two address lookups differ only in the period filter: a day as Integer for one, a week as
 * String for the other; both also filter by reqType.
 */
public interface FbsNoticeMapperExt extends FbsNoticeMapper {

    /**
     * 查询所有对应通知类型的通知信息
     *
     * @param noticeType
     * @return
     */
    List<FbsNotice> selectByNoticeType(@Param("noticeType") Integer noticeType);


    /**
     * 根据发送周期查询对应的请求地址
     *
     * @param noticeType
     * @param day 当前日期
     * @param cycleType  发送周期
     * @param time 当前时间
     * @return
     */
    List<String> selectByDayAndCycleType(@Param("noticeType") Integer noticeType,
                                         @Param("day") Integer day,
                                         @Param("cycleType") Integer cycleType,
                                         @Param("time") Integer time,
                                         @Param("reqType")Integer reqType);


    /**
     * 根据发送周期查询对应的请求地址
     *
     * @param noticeType
     * @param week
     * @param cycleType
     * @param time
     * @param reqType
     * @return
     */
    List<String> selectByWeekAndCycleType(@Param("noticeType") Integer noticeType,
                                          @Param("week") String week,
                                          @Param("cycleType") Integer cycleType,
                                          @Param("time") Integer time,
                                          @Param("reqType")Integer reqType);
}
