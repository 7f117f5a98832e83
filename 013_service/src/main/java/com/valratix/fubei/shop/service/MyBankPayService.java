/*
 * Calls the MyBank open API for three tasks: creating a prepay order, reading a merchant's
 * available Yulibao balance, and paging its transaction history. prePay builds a flat request map,
 * turns it into XML tagged with the function name, signs it, posts it, and parses the reply only
 * after its signature verifies. The two query methods look up the merchant row to get its MyBank
 * store id and delegate to the library's query objects. They then convert the returned amounts
 * from hundredths to whole units by dividing by 100.
 */
package com.valratix.fubei.shop.service;

import com.alibaba.fastjson.JSONObject;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.dao.FbsMerchantMapperExt;
import com.valratix.fubei.shop.model.FbsMerchant;
import com.valratix.fubei.shop.model.myBank.PayParam;
import com.mybank.bkmerchant.base.HttpsMain;
import com.mybank.bkmerchant.util.XmlSignUtil;
import com.mybank.bkmerchant.util.XmlUtil;
import com.mybank.bkmerchant.yulibao.TransQuery;
import com.mybank.bkmerchant.yulibao.YuliBaoQuery;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joda.time.DateTime;
import org.springframework.stereotype.Service;


@Service
public class MyBankPayService {
    private static final Logger log = LogManager.getLogger(MyBankPayService.class);

    /**
     * Divisor that turns amounts returned in hundredths into whole units, e.g. 12345 becomes
     * 123.45.
     */
    private static final BigDecimal DIVID = new BigDecimal(100);

    @Resource
    private FbsMerchantMapperExt merchantMapperExt;

    /**
     * Returns the PrePayId when the status is "S" and otherwise an error result carrying the
     * bank's ResultMsg. Throws on an empty reply or a failed signature check. Each call gets a
     * fresh ReqMsgId and the current time as ReqTime.
     */
    public ResultModel prePay(PayParam payParam) throws Exception {

        String function = "ant.mybank.bkmerchanttrade.prePay";
        XmlUtil xmlUtil = new XmlUtil();
        Map<String, String> form = new HashMap<>();
        form.put("Function", function);
        form.put("ReqTime", new Timestamp(System.currentTimeMillis()).toString());
        form.put("ReqMsgId", UUID.randomUUID().toString());
        form.put("IsvOrgId", "YOUR_ISV_ORG_ID");
        form.put("MerchantId", payParam.MerchantId);
        form.put("OutTradeNo", payParam.OutTradeNo);
        form.put("Body", payParam.Body);
        form.put("TotalAmount", payParam.TotalAmount);
        form.put("Currency", payParam.Currency);
        form.put("ChannelType", payParam.ChannelType);
        form.put("DeviceCreateIp", payParam.Ip);
        form.put("ExpireExpress", "1440");
        form.put("SettleType", payParam.SettleType);
        form.put("OpenId", payParam.OpenId);
        form.put("NotifyUrl", payParam.NotifyUrl);
        form.put("SubAppId", payParam.SubAppId);
        // The same function name formats the request here and parses the reply later, so the two
        // must match.
        String param = xmlUtil.format(form, function);
        // Signing has to come after formatting because the signature covers the final XML text.
        param = XmlSignUtil.sign(param);

        String response = HttpsMain.httpsReq("https://fcopen.mybank.cn/open/api/common/requestasync.htm", param);

        //判断Response是否是SGW格式
        log.info(response);
        if (StringUtils.isBlank(response))
            throw new Exception("网商银行返回结果为空");
        // A reply starting with "SGW" is not signed business XML, so it becomes an error result
        // before any verification is attempted.
        if (response.startsWith("SGW")) {
            return ResultModel.commonError("订单创建失败");
        }

        //验签后解析报文
        if (XmlSignUtil.verify(response)) {
            Map<String, Object> call = xmlUtil.parse(response, function);
            log.info("网商银行订单 >>  preParam={}  resp= {}", payParam, JSONObject.toJSONString(call));
            // ResultStatus sits inside the nested RespInfo map, while PrePayId is read from the
            // top level of the parsed reply.
            HashMap respInfo = (HashMap) call.get("RespInfo");
            String resultStatus = (String) respInfo.get("ResultStatus");
            if (resultStatus.equals("S")) {
                return ResultModel.success((String) call.get("PrePayId"));
            }else{
                return ResultModel.commonError(String.valueOf(respInfo.getOrDefault("ResultMsg","订单创建失败")));
            }
        } else {
            throw new Exception("验签失败");
        }
    }

    /**
     * 金额查询
     */
    public BigDecimal blanceQuery(String merchantId) {
        // When the merchant has no store id, ret stays empty, AvailableAmount defaults to "0", and
        // the method returns 0.00. A failed query also returns zero, so zero can mean no account,
        // an error, or a real empty balance.
        FbsMerchant fbsMerchant = merchantMapperExt.selectByPrimaryKey(merchantId);
        String mybankStoreId = fbsMerchant.getMybankStoreId();
        Double availableAmount=null;
        Map<String, Object> ret = new HashMap<>();
        if (null != mybankStoreId) {
            YuliBaoQuery fundAccountOpenQuery = new YuliBaoQuery(mybankStoreId);
            try {
                ret = fundAccountOpenQuery.call();
            } catch (Exception e) {
                log.error("merchant >> {} ", ExceptionUtils.getStackTrace(e));
                return BigDecimal.ZERO;
            }
        }
        //金额转换成元 => 保留两位小数
        availableAmount = Double.valueOf(((String) ret.getOrDefault("AvailableAmount", "0")));
        // Example: "12345" parses to 12345.0, divides by 100 to give 123.45, and is scaled to two
        // places with half-up rounding.
        return new BigDecimal(availableAmount).divide(DIVID).setScale(2, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * Pages through successful transactions of the given type from startTime onward. Returns a map
     * with "hasNextPage" set to "1" or "0" and "data" holding the list of records. Query, decode
     * and charset errors are logged and returned as a server error result.
     */
    public ResultModel transQuery(String merchantId, String startTime, String page, String pageSize, String transType) {
        log.info("myBankPayService >> StransQuery >> merchantId={}", merchantId);

        FbsMerchant fbsMerchant = merchantMapperExt.selectByPrimaryKey(merchantId);
        fbsMerchant.getCreateTime();
        //如果查询时间为空，则取开户时间
        if (StringUtils.isBlank(startTime)) {
            // A blank start date falls back to the merchant's creation day in yyyyMMdd form, so
            // the history starts from account opening.
            startTime = new DateTime(fbsMerchant.getCreateTime()).toString("yyyyMMdd");
        }
        String mybankStoreId = fbsMerchant.getMybankStoreId();
        TransQuery success = new TransQuery(mybankStoreId, startTime, pageSize, page,
                "YOUR_ISV_ORG_ID", transType, "success");

        Map<String, Object> call = null;
        try {
            call = success.call();
        } catch (Exception e) {
            log.error("余利宝交易历史查询接口 >> merchant={},e={}", merchantId, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
        Objects.requireNonNull(call, "余利宝交易历史查询接口返回为空");
        String transHisList = String.valueOf(call.get("TransHisList"));
        byte[] bt = null;
        ArrayList<HashMap> list;
        try {
            // TransHisList is Base64 text. The MIME decoder accepts line breaks inside it, which
            // the basic decoder would reject.
            bt = java.util.Base64.getMimeDecoder().decode(transHisList);
        } catch (IllegalArgumentException e) {
            log.error("余利宝交易历史查询接口 >> merchant={},e={}", merchantId, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }

        try {
            String jsonList = new String(bt, "utf-8");
            // The decoded UTF-8 JSON array is parsed once. Each element is then turned back into a
            // string and parsed again into a HashMap, so every record can be edited as a map.
            ArrayList hashMaps = JSONObject.parseObject(jsonList, ArrayList.class);
            list = (ArrayList<HashMap>) hashMaps.stream().map(x -> JSONObject.parseObject(String.valueOf(x), HashMap.class)).collect(Collectors.toList());
            //金额转换成元
            list.forEach(x -> {
                // The amount comes back as a string in hundredths: "250" becomes 2.5, and a
                // missing amount becomes 0.0.
                x.put("amount", Double.valueOf((String) x.getOrDefault("amount", "0")) / 100);
            });
        } catch (UnsupportedEncodingException e) {
            log.error("余利宝交易历史查询接口 >> merchant={},e={}", merchantId, ExceptionUtils.getStackTrace(e));
            return ResultModel.serverError();
        }
        HashMap<String, Object> ret = new HashMap<>();
        // Only the exact string "true" maps to "1"; any other value maps to "0".
        String hasNextPage = call.get("HasNextPage").equals("true") ? "1" : "0";
        ret.put("hasNextPage", hasNextPage);
        ret.put("data", list);
        return ResultModel.success(ret);
    }
}
