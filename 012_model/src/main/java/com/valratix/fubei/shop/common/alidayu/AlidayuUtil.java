package com.valratix.fubei.shop.common.alidayu;

import com.alibaba.fastjson.JSON;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.AlibabaAliqinFcSmsNumSendRequest;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

import java.util.Map;

/**
 * Sends a template SMS through Alidayu (Taobao TOP API alibaba.aliqin.fc.sms.num.send).
 */
public class AlidayuUtil {

    /**
     * @param extend       passed back in the delivery report
     * @param phone        receiver
     * @param param        template variables, sent as JSON
     * @param signName     SMS sign name
     * @param templateCode template code
     */
    public static AlibabaAliqinFcSmsNumSendResponse sendSms(String extend, String phone, Map<String, Object> param,
                                                            String signName, String templateCode) throws ApiException {
        // A new client is built for every send from the AlidayuConstant settings.
        TaobaoClient client = new DefaultTaobaoClient(AlidayuConstant.ALIDAYU_URL, AlidayuConstant.ALIDAYU_APP_KEY,
                AlidayuConstant.ALIDAYU_APP_SECRET);
        AlibabaAliqinFcSmsNumSendRequest request = new AlibabaAliqinFcSmsNumSendRequest();
        request.setExtend(extend);
        // The aliqin SMS API takes "normal" as its SMS type.
        request.setSmsType("normal");
        request.setSmsFreeSignName(signName);
        // Template variables go as one JSON object, e.g. {"code":"1234"}; fastjson writes a null
        // map as "null".
        request.setSmsParamString(JSON.toJSONString(param));
        request.setRecNum(phone);
        request.setSmsTemplateCode(templateCode);
        // A failed call to the gateway throws ApiException. A send the gateway refuses comes back
        // in the response, so callers have to check it.
        return client.execute(request);
    }
}
