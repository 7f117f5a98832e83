/*
 * Stand-in for the MyBank merchant SDK's HttpsMain (vendor jar, served by no registry): instead of
 * posting to the bank's gateway it hands the signed request to the in-process Bank and returns the
 * bank's signed reply. A request whose signature fails gets the gateway's plain "SGW..." error text.
 */
package com.mybank.bkmerchant.base;

import com.mybank.bkmerchant.util.XmlSignUtil;
import com.mybank.bkmerchant.util.XmlUtil;

import java.sql.Timestamp;
import java.util.Map;

public class HttpsMain {

    public static String httpsReq(String url, String body) throws Exception {
        if (!XmlSignUtil.verify(body)) {
            return "SGW0001 signature check failed";
        }
        XmlUtil xml = new XmlUtil();
        Map<String, Object> request = xml.parse(body, null);
        String function = String.valueOf(request.get("Function"));
        Map<String, Object> reply = Bank.handle(function, request);
        reply.put("RespTime", new Timestamp(System.currentTimeMillis()).toString());
        reply.put("ReqMsgId", request.get("ReqMsgId"));
        return XmlSignUtil.sign(xml.formatResponse(reply, function));
    }
}
