/*
 * Drives IApiSmsService and checks three results: the code cached in Redis under a purpose prefix,
 * a per-phone send counter, and the message recorded by DefaultTaobaoClient.sent(). Each test uses
 * a fresh phone built from id(), so recorded messages and Redis keys of other tests do not
 * interfere.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.taobao.api.DefaultTaobaoClient;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.facade.IApiSmsService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.data.redis.core.StringRedisTemplate;

/** J1 SMS verification codes (ApiSmsService through IApiSmsService; the Taobao SMS stand-in records what it sends) */
public class SmsJobsTest extends JobsTestBase {

    private static IApiSmsService sms() {
        return ctx.getBean(IApiSmsService.class);
    }

    private static StringRedisTemplate redis() {
        return ctx.getBean(StringRedisTemplate.class);
    }

    private static String phone() {
        String id = id();
        // A "1" followed by the last ten characters of id(), giving an 11-character number per
        // test.
        return "1" + id.substring(id.length() - 10);
    }

    private static List<Map<String, String>> sentTo(String phone) {
        // Recorded messages are matched on rec_num, the recipient phone.
        return DefaultTaobaoClient.sent().stream().filter(m -> phone.equals(m.get("rec_num"))).collect(Collectors.toList());
    }

    @Test
    public void registerCodeIsCachedCountedAndSentWithTheCompanyName() {
        String pc = id();
        jdbc.update("insert into fbs_pay_company (pay_company_id, pay_company_name, status) values (?, '快付', 1)", pc);
        String phone = phone();
        Map<String, Object> param = new HashMap<>();
        param.put("code", "123456");

        // User type 2 selects template SMS_0002, and the company name with 商户 appended fills the
        // product parameter.
        ResultModel result = sms().sendRegisterSms(2, "123456", "ext", phone, param, pc);
        assertTrue(result.isSuccess());
        assertEquals("成功", result.getReturnValue());
        assertEquals("123456", redis().opsForValue().get(RedisConstant.SMS_CODE_REGISTER_PRIFIX + phone));
        // Each send raises the per-phone counter; the check code below brings it to 2.
        assertEquals("1", redis().opsForValue().get(RedisConstant.SMS_COUNT_PRIFIX + phone));
        Map<String, String> sent = sentTo(phone).get(0);
        assertEquals("SMS_0002", sent.get("sms_template_code"));
        assertEquals("快付商户", JSON.parseObject(sent.get("sms_param")).getString("product"));

        // Check codes have their own Redis prefix and template SMS_0003 but share the same send
        // counter.
        assertTrue(sms().sendCheckSms("654321", "ext", phone, new HashMap<>()).isSuccess());
        assertEquals("654321", redis().opsForValue().get(RedisConstant.SMS_CODE_CHECK_PRIFIX + phone));
        assertEquals("2", redis().opsForValue().get(RedisConstant.SMS_COUNT_PRIFIX + phone));
        assertEquals("SMS_0003", sentTo(phone).get(1).get("sms_template_code"));
    }

    @Test
    public void hundredSendsPerPhoneStopFurtherCodes() {
        String phone = phone();
        // At 100 the limit is reached, so the call fails before caching a code or sending
        // anything.
        redis().opsForValue().set(RedisConstant.SMS_COUNT_PRIFIX + phone, "100");
        ResultModel result = sms().sendRegisterSms(1, "111111", "ext", phone, new HashMap<>(), null);
        assertFalse(result.isSuccess());
        assertEquals("获得验证码次数达到上限，请稍后再试", result.getErrorMessage());
        assertNull(redis().opsForValue().get(RedisConstant.SMS_CODE_REGISTER_PRIFIX + phone));
        assertTrue(sentTo(phone).isEmpty());
        // Removes the counter so this phone's key does not stay in Redis.
        redis().delete(RedisConstant.SMS_COUNT_PRIFIX + phone);
    }

    @Test
    public void agencyNoticeIsSentAndAProviderRefusalIsPassedOn() {
        String phone = phone();
        Map<String, Object> param = new HashMap<>();
        param.put("name", "快付");
        assertTrue(sms().sendAgencyCheckSms("快付小店", phone, param).isSuccess());
        assertEquals("SMS_0004", sentTo(phone).get(0).get("sms_template_code"));

        // A malformed number makes the provider refuse, and its error code comes back unchanged in
        // the ResultModel.
        ResultModel refused = sms().sendAgencyCheckSms("快付小店", "12345", param);
        assertEquals("isv.MOBILE_NUMBER_ILLEGAL", refused.getErrorCode());
    }
}
