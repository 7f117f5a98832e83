/*
 * Sends payout and payout-query requests to the Bohai front over HTTP and mails failure alerts.
 * Both request methods put their fields into a TreeMap and pass it to call. call reads the front
 * URL, appends a sign, posts the form and keeps only rspCode, rspMsg and serialNo from the JSON
 * reply. callFrontDfMethod turns a missing reply into code 9, while callFrontQueryMethod reports
 * it as a server error.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.Md5;
import com.valratix.fubei.shop.common.utils.ResourceUtil;
import com.valratix.fubei.shop.model.FbsLifeCycleWithdrawHistory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * 渤海代付前置: form POSTs to the Bohai front of the setting BOHAI_FRONT_URL ({url}/df/pay and
 * {url}/df/query), signed with md5 of the sorted {@code key=value&...&key=<lifeCycle.secret>}.
 * The front answers JSON {rspCode "0" paid, "9" in progress / unknown, "1" failed, rspMsg, serialNo}.
 */
@Service
public class BohaiDfUtilService {

    private static final Logger logger = LoggerFactory.getLogger(BohaiDfUtilService.class);

    @Resource
    private HttpClientUtil httpClientUtil;

    @Resource(name = "mailThreadPoolExecutor")
    private ThreadPoolTaskExecutor mailThreadPoolExecutor;

    @Resource
    private EmailService emailService;

    /**
     * 单笔代付; always answers a map, "9" when the front gave no readable answer (the payout may
     * have been made, so it is left for the query)
     */
    public ResultModel callFrontDfMethod(FbsLifeCycleWithdrawHistory obj, String bankNo, String remark) {
        // TreeMap keeps the keys sorted, and call relies on that order to build the signed text.
        Map<String, String> form = new TreeMap<>();
        form.put("thirdLogNo", obj.getWithdrawThirdLogNo());
        form.put("outTradeNo", obj.getOutTradeNo());
        form.put("bankCardNo", obj.getBankCardNo());
        form.put("bankUserName", obj.getBankUserName());
        // Two decimals, rounded half up, in plain notation, so 100 becomes 100.00; a null
        // withdrawCash throws here.
        form.put("amount", obj.getWithdrawCash().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // Null values become empty, so the signed text holds bankNo= rather than bankNo=null.
        form.put("bankNo", StringUtils.defaultString(bankNo));
        form.put("remark", StringUtils.defaultString(remark));
        HashMap<String, String> reply = call("/df/pay", form);
        if (reply == null) {
            reply = new HashMap<>();
            reply.put("rspCode", "9");
            reply.put("rspMsg", "渤海前置无应答");
        }
        return ResultModel.success(reply);
    }

    /**
     * 代付结果查询 by our thirdLogNo
     */
    public ResultModel callFrontQueryMethod(String thirdLogNo) {
        Map<String, String> form = new TreeMap<>();
        form.put("thirdLogNo", thirdLogNo);
        HashMap<String, String> reply = call("/df/query", form);
        return reply == null ? ResultModel.serverError() : ResultModel.success(reply);
    }

    /**
     * 代付失败邮件通知
     */
    public void emailNotify(FbsLifeCycleWithdrawHistory obj, String rspCode, String rspMsg) {
        String subject = "渤海代付 - 代付失败";
        String content = "信息 \n" + "outTradeNo:" + obj.getOutTradeNo() + " thirdLogNo:" + obj.getWithdrawThirdLogNo()
                + " withdrawCash:" + obj.getWithdrawCash() + " code:" + rspCode + " msg:" + rspMsg;
        // The mail is sent on the mail pool, so a slow SMTP server does not hold up the calling
        // thread.
        mailThreadPoolExecutor.execute(() -> emailService.send(FbsConstants.MAIL_RECEIVER, subject, content));
    }

    private HashMap<String, String> call(String path, Map<String, String> form) {
        String url = ResourceUtil.getSystem("BOHAI_FRONT_URL");
        if (StringUtils.isBlank(url)) {
            logger.error("渤海代付 >> 未配置 BOHAI_FRONT_URL");
            return null;
        }
        StringBuilder text = new StringBuilder();
        // Builds amount=1.00&bankNo=&...& in key order. The trailing & lets key=<secret> follow
        // directly.
        form.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        // The sign is added to the form after the text is built, so it is not part of its own
        // digest; the caller's map is changed in place.
        form.put("sign", Md5.digest32Lower(text + "key=" + ResourceUtil.getSystem("lifeCycle.secret")));
        String body = httpClientUtil.post(url + path, null, form);
        logger.info("渤海代付 >> {} >> thirdLogNo = {}, reply = {}", path, form.get("thirdLogNo"), body);
        if (StringUtils.isBlank(body)) {
            return null;
        }
        try {
            JSONObject json = JSON.parseObject(body);
            HashMap<String, String> reply = new HashMap<>();
            // Only these three keys are copied, and a key missing from the JSON maps to null.
            for (String key : new String[]{"rspCode", "rspMsg", "serialNo"}) {
                reply.put(key, json.getString(key));
            }
            return reply;
        } catch (RuntimeException e) {
            logger.error("渤海代付 >> {} >> 应答无法解析 >> body = {}", path, body);
            return null;
        }
    }
}
