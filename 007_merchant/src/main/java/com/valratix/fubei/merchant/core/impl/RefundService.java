/*
 * Records refund requests on card-swipe and QR-code orders, notifies managers and requesters
 * through JPush, and lets managers list, view and settle those requests. refundManger marks the
 * order, pushes to every manager of the store, then stores a JpusRefund row. refundCore later
 * writes the final status to both the order and the JpusRefund row and pushes the outcome to the
 * requester; for status 3 it first calls an outside refund interface. In both methods, type 1
 * selects ScanpayOrderMapper and any other value selects QrcodeGatheringMapper. Every query is
 * scoped by token.
 */
package com.valratix.fubei.merchant.core.impl;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.commons.HttpUtils;
import com.valratix.fubei.merchant.commons.JPushUtil;
import com.valratix.fubei.merchant.commons.SignUtils;
import com.valratix.fubei.merchant.core.IRefundService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.mappers.JpusRefundMapper;
import com.valratix.fubei.merchant.mappers.LoginMapper;
import com.valratix.fubei.merchant.mappers.QrcodeGatheringMapper;
import com.valratix.fubei.merchant.mappers.ScanpayOrderMapper;
import com.valratix.fubei.merchant.mappers.UsersMapper;
import com.valratix.fubei.merchant.model.JpusRefund;
import com.valratix.fubei.merchant.model.Login;
import com.valratix.fubei.merchant.model.QrcodeGathering;
import com.valratix.fubei.merchant.model.ScanpayOrder;
import com.valratix.fubei.merchant.model.Users;
import com.valratix.fubei.merchant.vo.JsonVo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RefundService implements IRefundService {
    @Resource
    private UsersMapper usersMapper;
    @Resource
    private QrcodeGatheringMapper qrcodeGatheringMapper;
    @Resource
    private ScanpayOrderMapper scanpayOrderMapper;
    @Resource
    private JpusRefundMapper jpusRefundMapper;
    @Resource
    private IUsersService usersService;
    @Resource
    private LoginMapper loginMapper;
    @Override
    public int refundManger(Integer uid,String content, String orderNo, String storeId, String token,int type,String userName) {
        List<Integer> manager = getManager(token, storeId);
        if(CommonUtils.isEmpty(manager)){
            return 0;
        }
        // Manager ids are joined into one string for the managerId column. For ids 5 and 9 the
        // loop gives "5,9," and the substring drops the last comma to give "5,9". The substring
        // needs at least one id; with none, the end index would be -1.
        String managers="";
        for (Integer integer : manager) {
            managers+=integer.toString()+",";
        }
        managers=managers.substring(0,managers.length()-1);
        HashMap<String,Object> token$refundStatus$orderSn=new HashMap<String,Object>();
        token$refundStatus$orderSn.put("token",token);
        // The same map is passed to both the order lookup and updateRefundStatus; the value 1
        // matches the refundStatus stored in the JpusRefund record below.
        token$refundStatus$orderSn.put("refundStatus",1);
        token$refundStatus$orderSn.put("orderSn",orderNo);
        Integer resultCount=0;
        JpusRefund jpusRefund=new JpusRefund();
        if (1==type){
            ScanpayOrder orderByTokenAndOrderSn = scanpayOrderMapper.getOrderByTokenAndOrderSn(token$refundStatus$orderSn);
            if (CommonUtils.isEmpty(orderByTokenAndOrderSn)) {
                return  3;
            }
            // The order row is updated before the refund record is written, so a later return of 4
            // or 2 leaves that update in place.
            resultCount = scanpayOrderMapper.updateRefundStatus(token$refundStatus$orderSn);
            jpusRefund.setBuyerEmail(orderByTokenAndOrderSn.getBuyerEmail());
            jpusRefund.setContent(content);
            jpusRefund.setIsDel(0);
            jpusRefund.setManagerId(managers);
            jpusRefund.setOrderNo(orderNo);
            jpusRefund.setOrderPrice(orderByTokenAndOrderSn.getOrderPrice());
            jpusRefund.setOrderTime(orderByTokenAndOrderSn.getCreateTime());
            // Pay price and refund price are both copied from the order price, so the request
            // always covers the full order amount.
            jpusRefund.setPayPrice(jpusRefund.getOrderPrice());
            jpusRefund.setRefundId(uid);
            jpusRefund.setRefundName(userName);
            jpusRefund.setRefundPrice(jpusRefund.getOrderPrice());
            jpusRefund.setRefundStatus(1);
            jpusRefund.setSeeStatus(0);
            // Current time in whole seconds since the epoch, converted through a string into an
            // Integer.
            jpusRefund.setTime(new Integer(System.currentTimeMillis()/1000+""));
            jpusRefund.setTitle("您有一笔退款信息！");
            jpusRefund.setToken(token);
            jpusRefund.setType(type);
            jpusRefund.setStoreId(storeId);
        }else{
            // The QR-code branch fills the same fields; the order time comes from getCreatetime on
            // QrcodeGathering.
            QrcodeGathering twoDimensionalOrderByOrderSn = qrcodeGatheringMapper.getTwoDimensionalOrderByOrderSn(token$refundStatus$orderSn);
            if (CommonUtils.isEmpty(twoDimensionalOrderByOrderSn)) {
                return  3;
            }
            resultCount = qrcodeGatheringMapper.updateRefundStatus(token$refundStatus$orderSn);
            jpusRefund.setBuyerEmail(twoDimensionalOrderByOrderSn.getBuyerEmail());
            jpusRefund.setContent(content);
            jpusRefund.setIsDel(0);
            jpusRefund.setManagerId(managers);
            jpusRefund.setOrderNo(orderNo);
            jpusRefund.setOrderPrice(twoDimensionalOrderByOrderSn.getOrderPrice());
            jpusRefund.setOrderTime(twoDimensionalOrderByOrderSn.getCreatetime());
            jpusRefund.setPayPrice(jpusRefund.getOrderPrice());
            jpusRefund.setRefundId(uid);
            jpusRefund.setRefundName(userName);
            jpusRefund.setRefundPrice(jpusRefund.getOrderPrice());
            jpusRefund.setRefundStatus(1);
            jpusRefund.setSeeStatus(0);
            jpusRefund.setTime(new Integer(System.currentTimeMillis()/1000+""));
            jpusRefund.setTitle("您有一笔退款信息！");
            jpusRefund.setToken(token);
            jpusRefund.setType(type);
            jpusRefund.setStoreId(storeId);
        }
        // A count of 0 here means the status update matched no order row, whichever branch ran.
        if (0==resultCount){
            return 2;
        }

        // Each manager is notified separately. A manager with no login record or no registration
        // id is skipped, and a failing push is caught and printed, so the remaining managers still
        // get theirs.
        for (Integer m : manager) {
            HashMap<String,Object> token$uid=new HashMap<String,Object>();
            token$uid.put("token",token);
            token$uid.put("uid",m);
            Login registrationidByUid = loginMapper.getRegistrationidByUid(token$uid);
            try {
                if (CommonUtils.isNotEmpty(registrationidByUid)){
                    String id=registrationidByUid.getRegistrationid();
                    Integer types=registrationidByUid.getPlatformType();
                    if (CommonUtils.isNotEmpty(id)){
                        HashMap<String,String> jpushMap=new HashMap<String,String>();
                        jpushMap.put("type","6");
                        jpushMap.put("targetId",orderNo);
                        // Platform type "1" selects 2 as the last JPush argument, and every other
                        // value selects 1. The extra map carries type "6" and the order number as
                        // targetId.
                        new JPushUtil().sendJpush(id.toString(), "您有一条新的退款信息！",jpushMap,types.toString().equals("1")?2:1);
                    }
                }
            } catch (Exception e) {
                System.out.println("推送失败！");
            }
        }

        HashMap<String,Object> token$orderNo=new HashMap<String,Object>();
        token$orderNo.put("token",token);
        token$orderNo.put("orderNo",orderNo);
        // The duplicate check runs after the pushes, so managers are notified even when 4 is
        // returned and no new row is inserted.
        JpusRefund refundByOrderNo = jpusRefundMapper.getRefundByOrderNo(token$orderNo);
        if (CommonUtils.isNotEmpty(refundByOrderNo)){
            return 4;
        }
        int insert = jpusRefundMapper.insert(jpusRefund);
        if (insert==0){
            return 2;
        }

        return 1;
    }

    @Override
    public List<Integer> getManager(String token, String storeId) {
        HashMap<String,Object> token$storeId=new HashMap<String,Object>();
        token$storeId.put("token",token);
        token$storeId.put("storeId",storeId);
        return usersMapper.getManagerByStoreId(token$storeId);
    }

    @Override
    public List<JpusRefund> getJpusRefunds(Integer uid, String token, Integer firstResult, Integer maxResults) {
        HashMap<String,Object> page$token$managerId = new HashMap<String, Object>();
        page$token$managerId.put("firstResult",firstResult);
        page$token$managerId.put("maxResults",maxResults);
        page$token$managerId.put("token",token);
        page$token$managerId.put("managerId", uid);
        return jpusRefundMapper.getJpusRefundByManagerId(page$token$managerId);
    }

    @Override
    public Integer refundCore(Integer uid,String orderNo,int type,int status,String token,String content) {
        // Two maps hold the same values under different key names: the JpusRefund mapper reads
        // orderNo, while the order mappers read orderSn.
        HashMap<String,Object> token$orderNo$refundStatus=new HashMap<String,Object>();
        token$orderNo$refundStatus.put("token",token);
        token$orderNo$refundStatus.put("orderNo",orderNo);

        token$orderNo$refundStatus.put("refundStatus",status);

        HashMap<String,Object> orderSn$token$refundStatus=new HashMap<String,Object>();
        orderSn$token$refundStatus.put("orderSn",orderNo);
        orderSn$token$refundStatus.put("token",token);
        orderSn$token$refundStatus.put("refundStatus",status);
        Integer resultCount=0;
        // Status 3 is the only status that needs the outside refund call to succeed before any row
        // changes.
        if (3==status){
            //退款成功
            boolean refundInterfacePhp = refundInterfacePhp(uid, orderNo);
            if (!refundInterfacePhp){
                return 0;
            }
            if (1==type){
                //刷卡
                resultCount = scanpayOrderMapper.updateRefundStatus(orderSn$token$refundStatus);
            }else{
                //二维码
                resultCount = qrcodeGatheringMapper.updateRefundStatus(orderSn$token$refundStatus);
            }
        }else{
            if (1==type){
                //刷卡
                resultCount = scanpayOrderMapper.updateRefundStatus(orderSn$token$refundStatus);
            }else{
                //二维码
                resultCount = qrcodeGatheringMapper.updateRefundStatus(orderSn$token$refundStatus);
            }
        }
        // The refund record's status is set whatever resultCount is, so it changes even when no
        // order row matched.
        jpusRefundMapper.updateRefundStatus(token$orderNo$refundStatus);
        token$orderNo$refundStatus.put("refundContent",content);
        // The reply text is saved only for statuses other than 3.
        if (3!=status) {
            jpusRefundMapper.updateRefundContent(token$orderNo$refundStatus);
        }
        HashMap<String,Object> token$orderNo=new HashMap<String,Object>();
        token$orderNo.put("token",token);
        token$orderNo.put("orderNo",orderNo);
        JpusRefund refundByOrderNo = jpusRefundMapper.getRefundByOrderNo(token$orderNo);
        // The push goes to the user who raised the request, found through the refundId that
        // refundManger stored. The extra map here uses type "8".
        token$orderNo.put("uid",refundByOrderNo.getRefundId());
        Login registrationidByUid = loginMapper.getRegistrationidByUid(token$orderNo);
        try {
            if (CommonUtils.isNotEmpty(registrationidByUid)){
                String id=registrationidByUid.getRegistrationid();
                Integer types=registrationidByUid.getPlatformType();
                if (CommonUtils.isNotEmpty(id)){
                    HashMap<String,String> jpushMap=new HashMap<String,String>();
                    jpushMap.put("type","8");
                    jpushMap.put("targetId",orderNo);
                    new JPushUtil().sendJpush(id.toString(), "您有一条新的退款信息！",jpushMap,types.toString().equals("1")?2:1);
                }
            }
        } catch (Exception e) {
            System.out.println("推送失败！");
        }
        return resultCount;
    }

    /**
     * Calls the outside refund endpoint for orderNo with the username and password of user uid,
     * and reports whether the endpoint accepted the refund.
     */
    public boolean refundInterfacePhp(Integer uid,String orderNo){
        Users users = usersService.getUsersById(uid);
        String pwd = usersService.getPasswordById(uid);
        String username = users.getUsername();
        HashMap<String,String> params=new HashMap<String,String>();
        params.put("username",username);
        params.put("password",pwd);
        params.put("order_sn",orderNo);
        // The value returned by SignUtils.getSign is sent as the GET URL, so the signed parameters
        // travel in it.
        String url = SignUtils.getSign(params);
        String sendGet = HttpUtils.sendGet(url);
        JsonVo fromJson = new Gson().fromJson(sendGet, JsonVo.class);
        // True only when the parsed JSON reply has status 1.
        return fromJson.getStatus() == 1?true:false;
    }

    @Override
    public JpusRefund seeRefund(String token, String orderNo) {
        HashMap<String,Object> token$orderNo=new HashMap<String,Object>();
        token$orderNo.put("token",token);
        token$orderNo.put("orderNo",orderNo);
        JpusRefund refundByOrderNo = jpusRefundMapper.getRefundByOrderNo(token$orderNo);
        jpusRefundMapper.updateSeeStatus(token$orderNo);
        return refundByOrderNo;
    }

    @Override
    public Long getNoSeeRefund(String token, String managerId) {
        HashMap<String,Object> token$managerId=new HashMap<String, Object>();
        token$managerId.put("token",token);
        token$managerId.put("managerId",managerId);
        Long countByOrderNo = jpusRefundMapper.getCountByOrderNo(token$managerId);
        return CommonUtils.isNotEmpty(countByOrderNo)?countByOrderNo.longValue():0;
    }
}
