/*
 * Stand-in for the request plumbing of the MyBank merchant SDK (vendor jar, served by no registry):
 * every call() writes its fields as signed XML, sends it through HttpsMain and reads the verified
 * reply back into a map.
 */
package com.mybank.bkmerchant.base;

import com.mybank.bkmerchant.util.XmlSignUtil;
import com.mybank.bkmerchant.util.XmlUtil;

import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class MybankRequest {

    public static final String GATEWAY = "https://fcopen.mybank.cn/open/api/common/request.htm";

    private final String function;
    protected final Map<String, String> fields = new LinkedHashMap<>();

    protected MybankRequest(String function) {
        this.function = function;
    }

    public Map<String, Object> call() throws Exception {
        return send(function, fields);
    }

    public static Map<String, Object> send(String function, Map<String, String> fields) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("Function", function);
        form.put("ReqTime", new Timestamp(System.currentTimeMillis()).toString());
        form.put("ReqMsgId", UUID.randomUUID().toString());
        fields.forEach((k, v) -> {
            if (v != null) {
                form.put(k, v);
            }
        });
        XmlUtil xml = new XmlUtil();
        String reply = HttpsMain.httpsReq(GATEWAY, XmlSignUtil.sign(xml.format(form, function)));
        if (reply.startsWith("SGW") || !XmlSignUtil.verify(reply)) {
            throw new Exception("MyBank gateway refused the request: " + reply);
        }
        return xml.parse(reply, function);
    }
}
