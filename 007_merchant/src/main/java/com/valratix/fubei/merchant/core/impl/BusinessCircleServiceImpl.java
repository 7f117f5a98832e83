/*
 * Serves the member business-circle screens: the account balance and account-change history,
 * coupon issue and redemption statistics, and the circle's own profile. Each query method builds a
 * HashMap of filters (token, status, usersId, type, agentAlipassId and time-range keys) and hands
 * it to a mapper. Null filters are put into that map as they are. getMyMoney and getMyCoupon are
 * aggregators: they call the single-figure methods several times and gather the results under
 * fixed keys. getMyBusinessCircle first looks up the circle id from the token and returns null
 * when none is found. Range-based counts get their time keys from FubeiUtils helpers before the
 * other filters are added to the same map.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiConstant;
import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.core.IBusinessCircleService;
import com.valratix.fubei.merchant.mappers.AgentAlipassMapper;
import com.valratix.fubei.merchant.mappers.AlipassNotesMapper;
import com.valratix.fubei.merchant.mappers.AmountChangeAlipassMapper;
import com.valratix.fubei.merchant.mappers.UsersAlipassMapper;
import com.valratix.fubei.merchant.mappers.WxUserMapper;
import com.valratix.fubei.merchant.model.AmountChangeAlipass;
import com.valratix.fubei.merchant.vo.AmountChangeAlipassVo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 付呗会员商圈业务
 *
 */
@Service
public class BusinessCircleServiceImpl implements IBusinessCircleService {
    @Resource
    private WxUserMapper wxUserMapper;

    @Resource
    private AmountChangeAlipassMapper amountChangeAlipassMapper;

    @Resource
    private AlipassNotesMapper alipassNotesMapper;

    @Resource
    private UsersAlipassMapper usersAlipassMapper;

    @Resource
    private AgentAlipassMapper agentAlipassMapper;

    @Override
    public Integer getBalance(Integer uid) {
        // 查询余额
        Integer money = wxUserMapper.getAplipassPriceByUid(uid);
        // A balance that CommonUtils.isEmpty judges missing is reported as 0 rather than passed on
        // to the caller.
        return CommonUtils.isEmpty(money) ? 0 : money;
    }

    @Override
    public Integer getMoneyByType(String token, Byte type) {
        // Sums the amounts of one change type for the token. getMyMoney uses type 2 for total
        // spend and type 0 for total top-up, and an empty sum becomes 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        Integer money = amountChangeAlipassMapper.getMoneyByTypeAndToken(params);
        return CommonUtils.isEmpty(money) ? 0 : money;
    }

    @Override
    public List<AmountChangeAlipassVo> getTraceList(String token, int firstResult, int maxResults) {
        // 查询账变记录
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        // firstResult and maxResults are handed to the mapper query, and this method does no
        // paging of its own.
        params.put("firstResult", firstResult);
        params.put("maxResults", maxResults);
        List<AmountChangeAlipass> traces = amountChangeAlipassMapper.getTraceByToken(params);
        // 存放记录列表
        List<AmountChangeAlipassVo> voList = new ArrayList<>();
        for (AmountChangeAlipass amountChangeAlipass : traces) {
            AmountChangeAlipassVo vo = new AmountChangeAlipassVo();
            Byte type = amountChangeAlipass.getType();
            // The amount text is the sign for the type joined to the raw price, so type 1 with
            // price 500 gives "-500", while a type with no sign gives just "500".
            vo.setData(getSignByType(type) + amountChangeAlipass.getPrice());
            vo.setMsg(amountChangeAlipass.getMsg());
            // Top-up rows (type 0) always show the fixed top-up label instead of the stored
            // message.
            if (0 == amountChangeAlipass.getType()) {
                vo.setMsg("充值");
            }
            // The time is copied as the plain string form of getTimes(), with no date formatting.
            vo.setTime(amountChangeAlipass.getTimes() + "");
            voList.add(vo);
        }
        return voList;
    }

    /**
     * Maps a change-type code to its display label, and any code outside 0 to 4 falls back to the
     * generic label.
     */
    public String getTypeNameByType(Byte type) {
        switch (type) {
            case 0:
                return "充值";
            case 1:
                return "退款";
            case 2:
                return "消费";
            case 3:
                return "返还";
            case 4:
                return "结算";
            default:
                return "其它";
        }
    }

    /**
     * Types 0, 2 and 4 get "+", types 1 and 3 get "-", and any other type gets an empty sign.
     */
    public String getSignByType(Byte type) {
        String flag = "";
        switch (type) {
            case 0:
                flag = "+";
                break;
            case 2:
                flag = "+";
                break;
            case 4:
                flag = "+";
                break;
            case 1:
                flag = "-";
                break;
            case 3:
                flag = "-";
                break;
            default:
                break;
        }
        return flag;
    }

    @Override
    public HashMap<String, Object> getMyMoney(String token, Integer uid, int firstResult, int maxResults) {
        // The balance is looked up by uid from the user record, while the two totals and the trace
        // page are looked up by token.
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("balance", getBalance(uid));
        resultMap.put("totalPay", getMoneyByType(token, (byte) 2));
        resultMap.put("totalMoney", getMoneyByType(token, (byte) 0));
        resultMap.put("data", getTraceList(token, firstResult, maxResults));
        return resultMap;
    }

    @Override
    public Integer getTotalByStatusType(String token, Byte status, Byte type, Integer usersId, Integer agentAlipassId) {
        // Every filter is put in the map even when it is null. getMyCoupon passes the token with a
        // null status for issue counts, and the user id with status 1 for redemption counts.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("status", status);
        params.put("usersId", usersId);
        params.put("type", type);
        params.put("agentAlipassId", agentAlipassId);
        return alipassNotesMapper.getGeneralCouponsTotalByToken(params);
    }

    @Override
    public List<HashMap<String, Object>> getCouponChart(String token, Byte status, Integer usersId, Integer day, Integer agentAlipassId) {
        // The map from getTimeByFirstLastWithToday already holds the time range derived from day.
        // The remaining filters are added to that same map, and the mapper returns the matching
        // notes grouped per day.
        HashMap<String, Object> params = FubeiUtils.getTimeByFirstLastWithToday(day);
        params.put("token", token);
        params.put("status", status);
        params.put("usersId", usersId);
        params.put("agentAlipassId", agentAlipassId);
        return alipassNotesMapper.getGeneralCouponsGroupByDay(params);

    }

    @Override
    public Integer getTotalByStatusAndTimestamp(String token, Byte status, int type, Integer usersId, Integer agentAlipassId) {
        HashMap<String, Object> params = null;
        // Type 1 takes its range from getWeekTimestamp and type 2 from getMonthTimestamp, and
        // getMyCoupon passes only these two values.
        if (1 == type) {
            params = FubeiUtils.getWeekTimestamp();
        } else if (2 == type) {
            params = FubeiUtils.getMonthTimestamp();
        }
        params.put("token", token);
        params.put("status", status);
        params.put("usersId", usersId);
        params.put("agentAlipassId", agentAlipassId);
        return alipassNotesMapper.getGeneralCouponsByTimestamp(params);
    }

    @Override
    public Integer getCouponTotalByDay(String token, Byte status, Integer usersId, int day, Integer agentAlipassId) {
        HashMap<String, Object> params = null;

        // Uses the same range builder as getCouponChart, but returns a single count through the
        // timestamp query instead of per-day groups.
        params = FubeiUtils.getTimeByFirstLastWithToday(day);

        params.put("token", token);
        params.put("status", status);
        params.put("usersId", usersId);
        params.put("agentAlipassId", agentAlipassId);
        return alipassNotesMapper.getGeneralCouponsByTimestamp(params);
    }

    @Override
    public HashMap<String, Object> getMyCoupon(String token, Integer userId, Integer day) {
        // 返回数据结果集合
        Integer agentAlipassId = usersAlipassMapper.getAgentAlipassIdByToken(token);
        HashMap<String, Object> resultMap = new HashMap<>();
        //统计 卡券核销总额
        Integer totalByCancel = getTotalByStatusType(null, new Byte("1"), null, userId, agentAlipassId);
        //本周发券数量
        Integer totalBySendWeek = getTotalByStatusAndTimestamp(token, null, 1, null, agentAlipassId);
        //本周核销数量
        Integer totalByCancelWeek = getTotalByStatusAndTimestamp(null, new Byte("1"), 1, userId, agentAlipassId);
        //本月发券数量
        Integer totalBySendMonth = getTotalByStatusAndTimestamp(token, null, 2, null, agentAlipassId);
        //本月核销数量
        Integer totalByCancelMonth = getTotalByStatusAndTimestamp(null, new Byte("1"), 2, userId, agentAlipassId);

        //统计 总卡券数量
        Integer totalByCoupon = getTotalByStatusType(token, null, null, null, agentAlipassId);
        //统计 付款送卡券的总数量
        Integer totalByPay = getTotalByStatusType(token, null, new Byte("30"), null, agentAlipassId);
        //统计 主动领取的总数量
        Integer totalByInitiative = getTotalByStatusType(token, null, new Byte("31"), null, agentAlipassId);

        //今日发券数量
        Integer couponSendTotalByDay = getCouponTotalByDay(token, null, null, day, agentAlipassId);
        //今日核销数量
        Integer couponCancelTotalByDay = getCouponTotalByDay(null, new Byte("1"), userId, day, agentAlipassId);
        // Each chart list goes through the same steps in order: missing days are filled with zero
        // totals, the list is sorted by the full time string, and then the label is shortened.
        List<HashMap<String, Object>> couponChartBySend = getCouponChart(token, null, null, day, agentAlipassId);

        //填满日期
        couponChartBySend = FubeiUtils.mapListFullZero(couponChartBySend, FubeiUtils.getCalenderWithToday(day), "time", "total");
        // Sorting happens while the full time string is still there, so the string comparison also
        // orders by the leading part that is cut off afterwards.
        Collections.sort(couponChartBySend, new Comparator<HashMap<String, Object>>() {
            @Override
            public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                return o1.get("time").toString().compareTo(o2.get("time").toString());
            }

        });

        for (HashMap<String, Object> hashMap : couponChartBySend) {
            String string = (String) hashMap.get("time");
            // Keeps only the text after the first '-', so a year-first value such as
            // year-month-day becomes month-day. A value with no '-' stays whole because indexOf
            // returns -1. The cast needs "time" to hold a String.
            hashMap.put("time", string.substring(string.indexOf("-") + 1));
        }


        List<HashMap<String, Object>> couponChartByCancel = getCouponChart(null, new Byte("1"), userId, day, agentAlipassId);

        // Applies the same fill, sort and trim as the issue chart, here to the redemptions made by
        // this user.
        couponChartByCancel = FubeiUtils.mapListFullZero(couponChartByCancel, FubeiUtils.getCalenderWithToday(day), "time", "total");
        Collections.sort(couponChartByCancel, new Comparator<HashMap<String, Object>>() {
            @Override
            public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                return o1.get("time").toString().compareTo(o2.get("time").toString());
            }

        });
        for (HashMap<String, Object> hashMap : couponChartByCancel) {
            String string = (String) hashMap.get("time");
            hashMap.put("time", string.substring(string.indexOf("-") + 1));
        }

        resultMap.put("totalByCoupon", totalByCoupon);
        resultMap.put("totalByCancel", totalByCancel);
        resultMap.put("totalByPay", totalByPay);
        resultMap.put("totalByInitiative", totalByInitiative);
        resultMap.put("totalBySendWeek", totalBySendWeek);
        resultMap.put("totalByCancelWeek", totalByCancelWeek);
        resultMap.put("totalBySendMonth", totalBySendMonth);
        resultMap.put("totalByCancelMonth", totalByCancelMonth);
        resultMap.put("couponSendTotalByDay", couponSendTotalByDay);
        resultMap.put("couponCancelTotalByDay", couponCancelTotalByDay);
        resultMap.put("couponChartBySend", couponChartBySend);
        resultMap.put("couponChartByCancel", couponChartByCancel);
        return resultMap;
    }

    @Override
    public HashMap<String, Object> getMyBusinessCircle(String token, Integer uid) {
        //通过 token 查询商圈 id
        Integer agentAlipassId = usersAlipassMapper.getAgentAlipassIdByToken(token);
        // When the token maps to no circle id, the method returns null rather than an empty map.
        if (CommonUtils.isNotEmpty(agentAlipassId)) {
            HashMap<String, Object> businessCircleINfoById = agentAlipassMapper.getBusinessCircleINfoById(agentAlipassId);
            // 距离有效期结束的剩余时间
            long date = ((Timestamp) businessCircleINfoById.get("enddate")).getTime() - new Date().getTime();
            // Rounds up to whole days, so 36 hours left gives 1.5 and then 2.0. An expired circle
            // stores the Integer 0, so the value is either 0 or a Double.
            businessCircleINfoById.put("hasdate", date < 0 ? 0 : Math.ceil((date / 1000.0 / 60 / 60 / 24)));

            // Timestamps are turned into a seconds string for getDateStrByLong, and only the part
            // of its result before the first space is kept.
            businessCircleINfoById.put("startdate", FubeiUtils.getDateStrByLong(((Timestamp) businessCircleINfoById.get("startdate")).getTime() / 1000 + "").split(" ")[0]);
            businessCircleINfoById.put("enddate", FubeiUtils.getDateStrByLong(((Timestamp) businessCircleINfoById.get("enddate")).getTime() / 1000 + "").split(" ")[0]);

            // The stored logo value is prefixed with LOGO_IMAGE_SERVER.
            businessCircleINfoById.put("logo", FubeiConstant.LOGO_IMAGE_SERVER + businessCircleINfoById.get("logo"));
            //查询下线相关
            Long userTotal = usersAlipassMapper.getUserIdCountByAgentAlipassId(agentAlipassId);
            Long couponTotal = alipassNotesMapper.getCouponTotalByAgentAlipassId(agentAlipassId);
            businessCircleINfoById.put("userTotal", userTotal);
            businessCircleINfoById.put("couponTotal", couponTotal);
            // fubeiMoney is the caller's balance by uid, and fubeiCoupon counts the status-1
            // coupons of this uid in the circle.
            businessCircleINfoById.put("fubeiMoney", getBalance(uid));
            businessCircleINfoById.put("fubeiCoupon", getTotalByStatusType(null, new Byte("1"), null, uid, agentAlipassId));
            return businessCircleINfoById;
        } else {
            return null;
        }
    }

}
