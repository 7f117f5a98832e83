/*
 * Produces per-day and whole-period income and transaction-count figures for card-swipe orders of
 * the given stores through ScanpayOrderMapper, following the same steps as QrcodeGatheringService.
 * Each per-day method queries one row per date and maps each date to its value. Dates missing from
 * the result get zero, and a period total from the matching total method is added. The
 * comma-separated storeId is split into an array before every query, and uid and token go to the
 * mapper as given.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.core.IScanpayOrderService;
import com.valratix.fubei.merchant.mappers.ScanpayOrderMapper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ScanpayOrderService implements IScanpayOrderService{
    @Resource
    private ScanpayOrderMapper scanpayOrderMapper;

    @Override
    public HashMap<String, Object> getIncomeByDay(int day, String storeId,String uid,String token) {
        // Split on commas, so a single id gives a one-element array and "3,8" gives two elements.
        String[] stores = storeId.split(",");
        // getCalender(day) supplies the list of dates. It is sent under "array" and reused below
        // to spot dates without rows.
        String[] calenders = FubeiUtils.getCalender(day);
        HashMap<String,Object> params=new HashMap<String,Object>();
        params.put("stores",stores);
        params.put("array",calenders);
        params.put("uid",uid);
        params.put("token",token);
        HashMap<String,Object> returnMap=new HashMap<String,Object>();
        List<HashMap<String, Object>> totalIncomeByDay = scanpayOrderMapper.getIncomeByDay(params);
        for(int i=0;i<totalIncomeByDay.size();i++){
            HashMap<String, Object> hashMap = totalIncomeByDay.get(i);
            // Row keys "time" and "total" become the date and the amount; a later row with the
            // same date replaces an earlier one.
            returnMap.put((String) hashMap.get("time"), (BigDecimal) hashMap.get("total"));

        }
        // With day 30 and rows for 28 dates, the size check fails and the two dates absent from
        // returnMap get zero. When the sizes already match, nothing is padded.
        if(returnMap.size()!=day){
            for (String calender : calenders) {
                if (returnMap.get(calender)==null){
                    returnMap.put(calender,new BigDecimal(0));
                }
            }
        }
        // The period total comes from its own query over the getTimeByFirstLast range, not from
        // summing the daily values.
        BigDecimal incomeTotal = getIncome(day, storeId,uid,token);
        HashMap<String,Object> resultMap=new HashMap<String,Object>();
        resultMap.put("total",incomeTotal);
        resultMap.put("data" ,returnMap);
        return resultMap;
    }

    @Override
    public BigDecimal getIncome(int day, String storeId,String uid,String token) {
        String[] stores = storeId.split(",");
        // getTimeByFirstLast returns the map that is then extended with stores, uid and token and
        // handed to the mapper.
        HashMap<String,Object> timeByFirstLast = FubeiUtils.getTimeByFirstLast(day);
        timeByFirstLast.put("stores",stores);
        timeByFirstLast.put("uid",uid);
        timeByFirstLast.put("token",token);
        return scanpayOrderMapper.getIncome(timeByFirstLast);
    }

    @Override
    public HashMap<String, Object> getTransactionByDay(int day, String storeId,String uid,String token) {
        String[] stores = storeId.split(",");
        String[] calenders = FubeiUtils.getCalender(day);
        HashMap<String,Object> params=new HashMap<String,Object>();
        params.put("stores",stores);
        params.put("array",calenders);
        params.put("uid",uid);
        params.put("token",token);
        HashMap<String,Object> returnMap=new HashMap<String,Object>();
        List<HashMap<String, Object>> totalIncomeByDay = scanpayOrderMapper.getTransactionByDay(params);
        for(int i=0;i<totalIncomeByDay.size();i++){
            HashMap<String, Object> hashMap = totalIncomeByDay.get(i);
            // Counts are cast to Long and missing dates are padded with a Long zero; otherwise the
            // steps match getIncomeByDay.
            returnMap.put((String) hashMap.get("time"), (Long) hashMap.get("total"));
        }
        if(returnMap.size()!=day){
            for (String calender : calenders) {
                if (returnMap.get(calender)==null){
                    returnMap.put(calender,new Long(0));
                }
            }
        }
        // The count total is fetched by getTransaction over the same day range, separately from
        // the per-day rows.
        Long incomeTotal = getTransaction(day, storeId,uid,token);
        HashMap<String,Object> resultMap=new HashMap<String,Object>();
        resultMap.put("total",incomeTotal);
        resultMap.put("data" ,returnMap);
        return resultMap;
    }

    @Override
    public Long getTransaction(int day, String storeId,String uid,String token) {
        String[] stores = storeId.split(",");
        HashMap<String,Object> timeByFirstLast = FubeiUtils.getTimeByFirstLast(day);
        timeByFirstLast.put("stores",stores);
        timeByFirstLast.put("uid",uid);
        timeByFirstLast.put("token",token);
        return scanpayOrderMapper.getTransaction(timeByFirstLast);
    }
}
