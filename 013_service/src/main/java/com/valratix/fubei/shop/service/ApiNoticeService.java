/*
 * Returns the notice list for a notice type and request type under the key "data". It queries by
 * today's date with cycle type 1 and by today's weekday with cycle type 2, both filtered by the
 * current milliseconds into the day, and prefers the date matches.
 */
package com.valratix.fubei.shop.service;

import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.DateUtil;
import com.valratix.fubei.shop.dao.FbsNoticeMapperExt;

import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ApiNoticeService {

    @Autowired
    private FbsNoticeMapperExt noticeMapper;

    public ResultModel getNoticeByNoticeType(int noticeType,int reqType){
        Integer nowDate = DateUtil.getNowDate();
        Integer millisOfDay = new DateTime().getMillisOfDay();
        // Joda's getDayOfWeek gives 1 for Monday through 7 for Sunday, passed here as a string.
        String dayOfWeek = String.valueOf(new DateTime().getDayOfWeek());

        List<String> dayCollect = noticeMapper.selectByDayAndCycleType(noticeType, nowDate, 1, millisOfDay,reqType);
        List<String> weekCollect = noticeMapper.selectByWeekAndCycleType(noticeType, dayOfWeek, 2, millisOfDay,reqType);
        List<String> noticeCollect=weekCollect;

        HashMap<String,List> retMap = new HashMap<>();
        // The date list replaces the weekday list whenever it is non-empty; otherwise the weekday
        // list is returned, even when it is empty.
        if(dayCollect.size()>0) {
            noticeCollect=dayCollect;
        }
        retMap.put("data",noticeCollect);
        return ResultModel.success(retMap);
    }
}
