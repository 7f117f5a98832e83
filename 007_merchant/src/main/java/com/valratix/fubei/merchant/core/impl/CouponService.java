/*
 * Handles coupons in two ways. It redeems a code through a remote HTTP service using the group
 * account's credentials. It also lists the coupon records a user's role may see, grouped by month.
 * getCouponList chooses the user ids in scope from the role, reads either coupon notes or
 * group-redemption records, and turns each one into a CouponVo with a millisecond time. It then
 * hands them to groupVoList for bucketing and sorting.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiConstant;
import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.commons.HttpUtils;
import com.valratix.fubei.merchant.commons.TimeUtils;
import com.valratix.fubei.merchant.core.ICouponService;
import com.valratix.fubei.merchant.core.IUsersRoleService;
import com.valratix.fubei.merchant.mappers.AlipassNotesMapper;
import com.valratix.fubei.merchant.mappers.GroupCancelMapper;
import com.valratix.fubei.merchant.mappers.UsersMapper;
import com.valratix.fubei.merchant.model.AlipassNotes;
import com.valratix.fubei.merchant.model.GroupAccount;
import com.valratix.fubei.merchant.model.GroupCancel;
import com.valratix.fubei.merchant.vo.CouponCancelVo;
import com.valratix.fubei.merchant.vo.CouponVo;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.springframework.stereotype.Service;

/**
 * 所有卡券信息处理的业务类
 *
 */
@Service
public class CouponService implements ICouponService {

    @Resource
    private GroupCancelMapper groupCancelMapper;

    @Resource
    private AlipassNotesMapper alipassNotesMapper;

    @Resource
    private IUsersRoleService usersRoleService;

    @Resource
    private UsersMapper usersMapper;

    @Override
    public Map<String, Object> couponCancel(GroupAccount account, String code) {
        Map<String, Object> returnMap = new HashMap<>();
        // The map starts as a failure with a generic message and changes only when a parsed
        // response arrives. A missing account field, a null HTTP reply or an encoding error all
        // return this default.
        returnMap.put("result", false);
        returnMap.put("msg", "卡券核销失败！");
        if (CommonUtils.isNotEmpty(account)) {
            String accountName = account.getAccountName();
            String groupPassword = account.getGroupPassword();
            Byte groupType = account.getGroupType();
            // All three account fields must be present before any request is sent.
            if (accountName != null && groupPassword != null && groupType != null) {
                List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                nvps.add(new BasicNameValuePair("type", groupType + ""));
                nvps.add(new BasicNameValuePair("userName", accountName));
                nvps.add(new BasicNameValuePair("password", groupPassword));
                nvps.add(new BasicNameValuePair("code", code));
                // The posted form carries the group type, account name, password and code to
                // COUPON_CANCEL_URL.
                String entity = HttpUtils.sendPost(FubeiConstant.COUPON_CANCEL_URL, nvps);
                if (entity != null) {
                    try {
                        // The body is re-encoded from ISO-8859-1 to UTF-8 before Gson parses it
                        // into a CouponCancelVo.
                        CouponCancelVo couponCancelVo = new Gson().fromJson(FubeiUtils.encodeSwitch(entity, "iso-8859-1", "utf-8"), CouponCancelVo.class);
                        if (CommonUtils.isNotEmpty(couponCancelVo)) {
                            // A true result returns the whole parsed response under "coupon". A
                            // false one keeps result false and passes on the service's own
                            // message.
                            if (couponCancelVo.getResult()) {
                                returnMap.put("result", true);
                                returnMap.put("coupon", couponCancelVo);
                            } else {
                                returnMap.put("msg", couponCancelVo.getMsg());
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return returnMap;
    }


    @Override
    public List<HashMap<String, Object>> getCouponList(String token, int type, Integer uid, String storeId, Integer roleId, Integer firstResult, Integer maxResults) {
        List<CouponVo> vos = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        List<Integer> stores = new ArrayList<>();
        // Scope depends on the role: an administrator gets ids null, a store manager gets the
        // users of the listed stores, and anyone else gets only their own uid.
        if (usersRoleService.isAdministor(roleId)) {
            ids = null;//表示所有
        } else if (usersRoleService.isStoreManager(roleId)) {
            // 得到门店id
            if (CommonUtils.isEmpty(storeId)) {
                // 若门店id为空
                return new ArrayList<HashMap<String, Object>>();
            }
            // storeId is a comma-separated list of integers, so "3,7" gives stores [3, 7]. A
            // non-numeric entry throws NumberFormatException.
            String[] storeArr = storeId.split(",");
            for (String string : storeArr) {
                stores.add(new Integer(string));
            }
            HashMap<String, Object> token$stores = new HashMap<>();
            token$stores.put("stores", stores);
            ids = usersMapper.getUsersByStoreId(token$stores );
            // When the stores have no users, the method returns an empty list without querying any
            // coupons.
            if (CommonUtils.isEmpty(ids)) {
                return new ArrayList<HashMap<String, Object>>();
            }
        } else {
            ids.add(uid);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("uids", ids);
        hashMap.put("firstResult", firstResult);
        hashMap.put("maxResults", maxResults);
        Long total = 0l;
        // Type 1 lists coupon notes. Any other type lists group-redemption records, which are all
        // shown with status 1 and carry their group type.
        if (1 == type) {
            List<AlipassNotes> alipassNotesListByTokenUidsPage = alipassNotesMapper.getAlipassNotesListByTokenUidsPage(hashMap);
            total = alipassNotesMapper.getAlipassNotesCountByTokenUids(hashMap);

            for (AlipassNotes alipassNotes : alipassNotesListByTokenUidsPage) {
                // ctime is multiplied by 1000, turning a seconds value into milliseconds for
                // CouponVo. cancelTime below gets the same treatment.
                CouponVo vo = new CouponVo(alipassNotes.getCtime().longValue() * 1000L);
                vo.setOrderNo(alipassNotes.getSerialnumber());
                vo.setStatus(alipassNotes.getStatus());
                vos.add(vo);
            }
        } else {
            List<GroupCancel> groupCancelListByTokenUidsPage = groupCancelMapper.getGroupCancelListByTokenUidsPage(hashMap);
            total = groupCancelMapper.getGroupCancelCountByTokenUidsPage(hashMap);
            for (GroupCancel groupCancel : groupCancelListByTokenUidsPage) {
                CouponVo vo = new CouponVo(groupCancel.getCancelTime().longValue() * 1000L);
                vo.setOrderNo(groupCancel.getCoupSn());
                vo.setStatus(1);
                vo.setType(groupCancel.getGroupType());
                vos.add(vo);
            }
        }

        return groupVoList(vos);
    }

    /**
     * 根据时间划分集合
     */
    public List<HashMap<String, Object>> groupVoList(List<CouponVo> vosList) {
        // Collects the distinct year-month keys first, then builds one bucket per key by scanning
        // the whole list again, so items keep their input order within a month.
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        Set<String> type = new HashSet<String>();
        for (CouponVo orderVo : vosList) {
            type.add(orderVo.getYearMonth());
        }
        for (String string : type) {
            HashMap<String, Object> hashMap = new HashMap<>();
            List<CouponVo> voList = new ArrayList<>();
            hashMap.put("month", string);
            for (CouponVo orderVo : vosList) {
                if (orderVo.getYearMonth().equals(string)) {
                    voList.add(orderVo);
                }
            }
            hashMap.put("data", voList);
            list.add(hashMap);
        }
        // HashSet order is arbitrary, so the buckets are sorted on their month key using
        // TimeUtils.timesCompareToYM.
        Collections.sort(list, new Comparator<HashMap<String, Object>>() {
            @Override
            public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
                return TimeUtils.timesCompareToYM(o1.get("month").toString(), o2.get("month").toString());
            }
        });
        return list;
    }

}
