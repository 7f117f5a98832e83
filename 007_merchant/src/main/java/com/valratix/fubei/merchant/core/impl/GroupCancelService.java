/*
 * Records coupon cancellations and reads them back for a uid. addGroupCancelRecond builds a
 * GroupCancel from the login, group account and request vo and inserts it. The paged query,
 * ordered newest first, feeds getCouponRecordVolListByUidPage, which maps each row to a
 * CouponRecordVo. The total comes from loading the unpaged list and taking its size.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.FubeiUtils;
import com.valratix.fubei.merchant.core.IGroupCancelService;
import com.valratix.fubei.merchant.mappers.GroupCancelMapper;
import com.valratix.fubei.merchant.model.GroupAccount;
import com.valratix.fubei.merchant.model.GroupCancel;
import com.valratix.fubei.merchant.model.GroupCancelExample;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.vo.CouponCancelVo;
import com.valratix.fubei.merchant.vo.CouponRecordVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class GroupCancelService implements IGroupCancelService{
    
    @Resource
    private GroupCancelMapper groupCancelMapper;

    @Override
    public boolean addGroupCancelRecond(Login login, GroupAccount account,CouponCancelVo vo, String code) throws ParseException {
        boolean flag =false; 
        // If the login, account or vo is empty, nothing is inserted and false is returned.
        if(CommonUtils.isNotEmpty(login)&&CommonUtils.isNotEmpty(account)&&CommonUtils.isNotEmpty(vo)){
            GroupCancel cancel = new GroupCancel();
            String timeFormat ="yyyy-MM-dd HH:mm:ss";
            // Group type 2 sends its time without seconds, so it is parsed with the
            // minute-precision pattern; every other type needs seconds as well.
            if(account.getGroupType().intValue()==2){
                timeFormat= "yyyy-MM-dd HH:mm";
            }           
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
            // parse throws ParseException when vo.getTime() does not match the chosen pattern. The
            // result is turned into a string and back into an Integer, so a value outside the int
            // range throws NumberFormatException.
            Integer time = new Integer(FubeiUtils.getTimeByDate(simpleDateFormat.parse(vo.getTime()))+"");
            cancel.setUid(login.getUid());
            cancel.setCancelTime(time);
            cancel.setCoupSn(code);
            // The same parsed time is stored as both the cancel time and the coupon-creation time.
            cancel.setGroupSnCreateTime(time);
            cancel.setToken(login.getToken());
            cancel.setGroupAccountId(account.getId());
            // Platform type 1 maps to cancel type 1, and any other platform type maps to 3.
            cancel.setGroupCancleType(login.getPlatformType().intValue()==1?Short.valueOf("1"):Short.valueOf("3"));
            cancel.setShopId(account.getShopId().toString());
            cancel.setGroupType(account.getGroupType());
            int insertSelective = groupCancelMapper.insertSelective(cancel);
            // True only when the insert reports at least one affected row.
            flag=insertSelective>0;
            
        }    
        return flag;
    }

    @Override
    public List<GroupCancel> getGroupCancelListByUidPage(Integer uid,String firstResult,String maxResults) {
        GroupCancelExample example= new GroupCancelExample();
        example.setFirstResult(firstResult);
        example.setMaxResults(maxResults);
        // Sorts newest cancellations first, so page 0 holds the most recent records.
        example.setOrderByClause(" cancel_time DESC");
        GroupCancelExample.Criteria criteria = example.createCriteria();
        criteria.andUidEqualTo(uid);
        return groupCancelMapper.selectByExample(example);
    }

    @Override
    public List<CouponRecordVo> getCouponRecordVolListByUidPage(Integer uid,String firstResult,String maxResults) {
        List<GroupCancel> list =getGroupCancelListByUidPage(uid, firstResult, maxResults);
        List<CouponRecordVo> voList = new ArrayList<CouponRecordVo>();
        for(GroupCancel groupCancel:list){
            CouponRecordVo vo = new CouponRecordVo();
            // The stored time is copied as its plain integer text, for example 1500000000 becomes
            // "1500000000". No date formatting is applied.
            vo.setUseTime(groupCancel.getCancelTime().toString());
            vo.setSnCode(groupCancel.getCoupSn());
            vo.setCouponType(groupCancel.getGroupType().toString());
            voList.add(vo);
        }
        return voList;
    }

    @Override
    public int getGroupCancelTotalByUid(Integer uid) {
        // Counts by fetching every row for the uid and taking the list size, not by using a count
        // query.
        return getGroupCancelListByUid(uid).size();
    }

    @Override
    public List<GroupCancel> getGroupCancelListByUid(Integer uid) {
        GroupCancelExample example= new GroupCancelExample();
        GroupCancelExample.Criteria criteria = example.createCriteria();
        criteria.andUidEqualTo(uid);
        return groupCancelMapper.selectByExample(example);
    }
}
