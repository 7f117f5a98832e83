/*
 * Runs the refund workflow: a cashier applies, an administrator or store manager lists and
 * decides, and any session can view one refund by order number. Each handler loads the caller's
 * Login from Redis by access_token and scopes its queries by the Login's token. Every response
 * starts as result -100 with a failure message and is overwritten only on success. refundApply
 * checks for an existing refund through the mapper before calling the service. Both listing and
 * deciding require the administrator or store-manager role, and deciding also requires the
 * caller's stored password.
 */
package com.valratix.fubei.merchant.controller;

import com.valratix.fubei.merchant.commons.CommonUtils;
import com.valratix.fubei.merchant.core.IRefundService;
import com.valratix.fubei.merchant.core.IUsersRoleService;
import com.valratix.fubei.merchant.core.IUsersService;
import com.valratix.fubei.merchant.mappers.JpusRefundMapper;
import com.valratix.fubei.merchant.model.JpusRefund;
import com.valratix.fubei.merchant.model.Login;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/refund")
@Controller
public class RefundController extends BaseController{
    @Resource
    private RedisTemplate<String,Login> redisTemplate;

    @Resource
    private IRefundService refundService;
    @Resource
    private IUsersRoleService usersRoleService;
    @Resource
    private IUsersService usersService;
    /**
     * Used directly only for the duplicate check in refundApply.
     */
    @Resource
    private JpusRefundMapper jpusRefundMapper;

    /**
     * 退款申请
     * @param accessToken
     * @param orderNo
     * @return
     */
    @RequestMapping(value = "/refundApply")
    @ResponseBody
    public Map<String,Object> refundApply(@RequestParam(value = "access_token") String accessToken,@RequestParam String orderNo,@RequestParam String content,@RequestParam Integer type) {

        HashMap<String,Object> result = new HashMap<>();
        result.put("result",-100);
        result.put("msg","请求失败！");
        Login login = redisTemplate.opsForValue().get(accessToken);
        // storeId is a comma-separated list. "12" splits to length 1 and passes, while "12,15"
        // splits to 2 and is rejected. An empty value is rejected before the split.
        if(!CommonUtils.isEmpty(login.getStoreId()) && login.getStoreId().split(",").length<=1){
            if(usersRoleService.isCashier(login.getRoleId())){

                    // The keys "token" and "orderNo" form the parameter map the mapper lookup
                    // receives.
                    HashMap<String, Object> token$orderNo = new HashMap<>();
                    token$orderNo.put("token",login.getToken());
                    token$orderNo.put("orderNo",orderNo);
                    JpusRefund refundByOrderNo = jpusRefundMapper.getRefundByOrderNo(token$orderNo);
                    // Any refund already stored for this order under the same token blocks a
                    // second application.
                    if(CommonUtils.isNotEmpty(refundByOrderNo)){
                        result.put("msg","不能重复提交！");
                        return result;
                    }

                    // The service reports an outcome code from 0 to 4, and each code is mapped to
                    // a message below. Only code 1 sets result 200. Any other value keeps the
                    // default "请求失败！" message.
                    int refundManger = refundService.refundManger(login.getUid(), content, orderNo,login.getStoreId(),login.getToken(),type,login.getUsername());
                    if(0 == refundManger){
                        result.put("msg","该店铺没有店长！");
                    }else if(1 == refundManger){
                        result.put("result",200);
                        result.put("msg","提交成功");
                    }else if(2 == refundManger){
                        result.put("msg","提交失败，请重新提交！");
                    }else if(3 == refundManger){
                        result.put("msg","无效的订单号！");
                    }else if(4 == refundManger){
                        result.put("msg","不能重复提交！");
                    }
                    return result;
            }
            // Reached when the caller's single store is valid but the role is not cashier.
            result.put("msg", "只有收银员才能发起退款申请！");
            return result;
        }
        // Reached when storeId is empty or lists more than one store.
        result.put("msg","该收银员没有绑定店铺，或者绑定多家店铺，无法申请退款！");
        return result;
    }

    /**
     * 获取退款列表
     * @param page 当前页数，默认从1开始
     * @param pageSize 每页条数，默认为15
     */
    @RequestMapping(value = "/refundList")
    @ResponseBody
    public Map<String,Object> getRefundList(@RequestParam(value = "access_token") String accessToken,
                                       @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                       @RequestParam(value = "pageSize", required = false, defaultValue = "15") Integer pageSize) {

        HashMap<String,Object> result = new HashMap<>();
        result.put("result",-100);
        result.put("msg","请求失败！");
        Login login = redisTemplate.opsForValue().get(accessToken);
        // Only administrators and store managers may list refunds.
        if(!usersRoleService.isAdministor(login.getRoleId()) && !usersRoleService.isStoreManager(login.getRoleId())){
            result.put("msg","权限不足！");
            return result;
        }
        //查询列表
        Integer firstResult = (page-1)*pageSize;
        // Role 0 passes a null uid, so the list is not limited to one user; other roles see only
        // refunds tied to their own uid.
        Integer uid  = 0 == login.getRoleId() ? null : login.getUid();
        // The offset is (page-1)*pageSize, so page 1 gives offset 0 and page 3 with pageSize 15
        // gives offset 30.
        List<JpusRefund> list = refundService.getJpusRefunds(uid,login.getToken(), firstResult, pageSize);
        //查询未查看的退款数
        Long count = refundService.getNoSeeRefund(login.getToken(),CommonUtils.isEmpty(uid)?null:uid.toString());
        result.put("result",200);
        result.put("msg","请求成功！");
        // A null or empty list is sent as an empty array.
        result.put("data",CommonUtils.isEmpty(list) ? new ArrayList<>() : list);
        // "total" is the count of refunds not yet seen, not the size of the list or of all
        // refunds.
        result.put("total",count);
        return result;
    }

    /**
     * 处理退款申请
     * @param accessToken 登录凭证
     * @param orderNo 订单号
     * @param status 订单状态
     * @param type 退款方式
     * @param content 内容
     * @param password 密码
     * @return
     */
    @RequestMapping(value = "/updateRefund")
    @ResponseBody
    public Map<String, Object> updateRefund(@RequestParam(value = "access_token") String accessToken, @RequestParam int status,
                                            @RequestParam String orderNo, @RequestParam(required = false) String content, @RequestParam int type,
                                            @RequestParam String password) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("result",-100);
        result.put("msg","处理失败！");
        Login login = redisTemplate.opsForValue().get(accessToken);
        // Deciding a refund needs the same roles as listing.
        if(!usersRoleService.isAdministor(login.getRoleId()) && !usersRoleService.isStoreManager(login.getRoleId())){
            result.put("msg","权限不足！");
            return result;
        }
        //查看密码是否正确
        String passwordById = usersService.getPasswordById(login.getUid());
        // The submitted password must exactly equal the string stored for this uid.
        if(!password.equals(passwordById)){
           result.put("msg","密码错误！");
            return result;
        }
        // status and type are passed through to the service unchanged. A result above 0 counts as
        // handled, while 0 or less keeps the failure response.
        Integer core = refundService.refundCore(login.getUid(), orderNo,type,status, login.getToken(), content);
        //返回处理成功结果
        if(core > 0){
            result.put("result",200);
            result.put("msg","处理成功！");
        }
        return result;

    }

    /**
     * 查看退款申请
     * @param accessToken 登录凭证
     * @param orderNo 订单号
     * @return
     */
    @RequestMapping(value = "/seeRefund")
    @ResponseBody
    public Map<String, Object> seeRefund(@RequestParam(value = "access_token") String accessToken,
                                            @RequestParam String orderNo) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("result",-100);
        result.put("msg","处理失败！");
        Login login = redisTemplate.opsForValue().get(accessToken);
        // No role check is made here, and result 200 is set even when no refund matches, with
        // "data" then null.
        JpusRefund refund = refundService.seeRefund(login.getToken(), orderNo);
        result.put("result",200);
        result.put("msg","成功！");
        result.put("data",refund);
        return result;

    }

}
