/*
 * Stand-in for the Taobao TOP SDK's AlibabaAliqinFcSmsNumSendRequest (vendor jar, served by no
 * registry): one SMS from a template. check() looks at the phone numbers (11 digits, comma-separated),
 * the sign name, the template code and the template parameters (a JSON object of text values).
 */
package com.taobao.api.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.AlibabaAliqinFcSmsNumSendResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlibabaAliqinFcSmsNumSendRequest implements TaobaoRequest<AlibabaAliqinFcSmsNumSendResponse> {

    private String extend;
    private String smsType;
    private String smsFreeSignName;
    private String smsParamString;
    private String recNum;
    private String smsTemplateCode;

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setSmsFreeSignName(String smsFreeSignName) {
        this.smsFreeSignName = smsFreeSignName;
    }

    public void setSmsParamString(String smsParamString) {
        this.smsParamString = smsParamString;
    }

    public void setRecNum(String recNum) {
        this.recNum = recNum;
    }

    public void setSmsTemplateCode(String smsTemplateCode) {
        this.smsTemplateCode = smsTemplateCode;
    }

    @Override
    public String getApiMethodName() {
        return "alibaba.aliqin.fc.sms.num.send";
    }

    @Override
    public Map<String, String> getTextParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("extend", extend);
        params.put("sms_type", smsType);
        params.put("sms_free_sign_name", smsFreeSignName);
        params.put("sms_param", smsParamString);
        params.put("rec_num", recNum);
        params.put("sms_template_code", smsTemplateCode);
        return params;
    }

    @Override
    public String[] check() {
        if (recNum == null || !recNum.matches("1\\d{10}(,1\\d{10})*")) {
            return new String[]{"isv.MOBILE_NUMBER_ILLEGAL", "phone number " + recNum + " is not valid"};
        }
        if (!"normal".equals(smsType)) {
            return new String[]{"isv.INVALID_PARAMETERS", "sms_type must be normal"};
        }
        if (smsFreeSignName == null || smsFreeSignName.trim().isEmpty()) {
            return new String[]{"isv.SMS_SIGNATURE_ILLEGAL", "sign name missing"};
        }
        if (smsTemplateCode == null || !smsTemplateCode.matches("SMS_\\d+")) {
            return new String[]{"isv.SMS_TEMPLATE_ILLEGAL", "template code " + smsTemplateCode + " is not valid"};
        }
        if (smsParamString != null && !smsParamString.isEmpty()) {
            JSONObject param;
            try {
                param = JSON.parseObject(smsParamString);
            } catch (RuntimeException e) {
                return new String[]{"isv.INVALID_PARAMETERS", "sms_param is not a JSON object"};
            }
            if (param == null) {
                return new String[]{"isv.INVALID_PARAMETERS", "sms_param is not a JSON object"};
            }
            for (Map.Entry<String, Object> e : param.entrySet()) {
                if (e.getValue() == null || e.getValue() instanceof Map || e.getValue() instanceof Iterable) {
                    return new String[]{"isv.INVALID_PARAMETERS", "sms_param " + e.getKey() + " must be a text value"};
                }
            }
        }
        return null;
    }

    @Override
    public AlibabaAliqinFcSmsNumSendResponse newResponse() {
        return new AlibabaAliqinFcSmsNumSendResponse();
    }
}
