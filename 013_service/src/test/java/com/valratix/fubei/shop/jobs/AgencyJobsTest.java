/*
 * Exercises the agency services end to end through the shop's Spring context and database. Each
 * test (all but the logout one) seeds its own pay company, agency and merchant with
 * JobsData.shop(), adds the rows the case needs with plain JDBC, and calls IApiAgencyService or
 * IPyGencyManageService. It then checks both the returned ResultModel and the rows left behind.
 * Because every row a test relies on is keyed by ids it makes itself, the tests do not depend on
 * one another's order.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taobao.api.DefaultTaobaoClient;
import com.valratix.fubei.shop.common.constants.FbsConstants;
import com.valratix.fubei.shop.common.constants.RedisConstant;
import com.valratix.fubei.shop.common.result.ResultModel;
import com.valratix.fubei.shop.common.utils.EncrypAESUtil;
import com.valratix.fubei.shop.common.utils.Md5;
import com.valratix.fubei.shop.facade.IApiAgencyService;
import com.valratix.fubei.shop.facade.IPyGencyManageService;
import com.valratix.fubei.shop.model.FbsAgencyExt;
import com.valratix.fubei.shop.model.from.AgencyBankInfoFrom;
import com.valratix.fubei.shop.model.from.AgencyBindCardFrom;
import com.valratix.fubei.shop.model.from.NewApplyAgencyFrom;
import com.valratix.fubei.shop.model.from.OutLoginFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyReviewedFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencySearchFrom;
import com.valratix.fubei.shop.model.pyAgencyManage.FbsAgencyUpdateFrom;
import com.valratix.fubei.shop.model.result.AgencyBaseInfoResult;
import com.valratix.fubei.shop.model.result.UserLoginInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.mock.web.MockHttpServletResponse;

/** J4 agency management by the pay company (PyGencyManageService), A1-A5 agency jobs (ApiAgencyService) */
public class AgencyJobsTest extends JobsTestBase {

    /**
     * Looked up from the shared context on every call rather than held in a field, so each test
     * uses the same singleton bean.
     */
    private static IApiAgencyService agencies() {
        return ctx.getBean(IApiAgencyService.class);
    }

    private static IPyGencyManageService manage() {
        return ctx.getBean(IPyGencyManageService.class);
    }

    /**
     * Prefix followed by the last eight characters of id(); with a three-digit prefix such as
     * "139" the result is eleven characters long.
     */
    private static String mobile(String prefix) {
        String id = id();
        return prefix + id.substring(id.length() - 8);
    }

    /**
     * Update form for the seeded agency with the pay-company wx share fixed at 0.001, so the wx
     * split sums to 0.001 plus the two given rates. The bestpay split is fixed at 0.001 + 0.002 +
     * 0 = 0.003. Callers choose the agency and merchant rates so the wx sum hits or misses 0.003.
     */
    private static FbsAgencyUpdateFrom rates(JobsData d, String agencyRate, String merchantRate) {
        FbsAgencyUpdateFrom from = new FbsAgencyUpdateFrom();
        from.setAgencyId(d.agencyId);
        from.setPayCompanyId(d.payCompanyId);
        from.setPayCompanyCommissionRate(new BigDecimal("0.001"));
        from.setAgencyCommissionRate(new BigDecimal(agencyRate));
        from.setMerchantProfitsRate(new BigDecimal(merchantRate));
        from.setBestpayPayCompanyCommissionRate(new BigDecimal("0.001"));
        from.setBestpayAgencyCommissionRate(new BigDecimal("0.002"));
        from.setBestpayMerchantProfitsRate(BigDecimal.ZERO);
        return from;
    }

    /**
     * Searches by pay company and expects only the one agency shop() seeded. A rate update whose
     * parts miss the total is refused. A matching update then writes the rates, clears the
     * merchant's own rate, rehashes the password and ends the user's sessions.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void payCompanyFindsAndUpdatesAnAgencyWhoseRatesMustAddUp() throws Exception {
        JobsData d = new JobsData().shop();
        String username = "a" + id();
        // An agency user (user_type 1) with a login row and a web token, so the password change
        // can be seen removing both.
        jdbc.update("insert into fbs_user (pay_company_id, agency_id, username, password, user_type, status) values (?, ?, ?, 'x', 1, 1)",
                d.payCompanyId, d.agencyId, username);
        jdbc.update("insert into fbs_user_login (pay_company_id, username, user_type) values (?, ?, 1)", d.payCompanyId, username);
        jdbc.update("insert into fbs_user_agweb_login (pay_company_id, agency_id, username, token) values (?, ?, ?, 't')",
                d.payCompanyId, d.agencyId, username);

        FbsAgencySearchFrom search = new FbsAgencySearchFrom();
        search.setPayCompanyId(d.payCompanyId);
        // The filter is followed by page number and page size; count comes back as a Long, hence
        // the 1L.
        Map<String, Object> found = manage().searchAgency(search, 1, 10).getReturnValue();
        assertEquals(1L, found.get("count"));
        FbsAgencyExt agency = manage().getFbsAgency(d.agencyId).getReturnValue();
        // 0.00300 equals the seeded agency's wx shares 0.001 + 0.0018 + 0.0002. BigDecimal.equals
        // also compares scale, so the expected value is written with five decimals.
        assertEquals(new BigDecimal("0.00300"), agency.getTotalRate());

        // 0.001 + 0.002 + 0.0002 = 0.0032, not the 0.003 total, so the update is refused with the
        // rate mismatch message.
        assertEquals("费率不一致", manage().updateAgency(rates(d, "0.002", "0.0002")).getErrorMessage());
        // 0.001 + 0.0015 + 0.0005 = 0.003, so this update passes; username and password ride on
        // the same form.
        FbsAgencyUpdateFrom from = rates(d, "0.0015", "0.0005");
        from.setUsername(username);
        from.setPassword("new-pass");
        assertTrue(manage().updateAgency(from).isSuccess());
        // compareTo rather than equals, since the scale the column returns need not match the
        // literal's.
        assertEquals(0, jdbc.queryForObject("select agency_commission_rate from fbs_agency where agency_id = ?", BigDecimal.class,
                d.agencyId).compareTo(new BigDecimal("0.0015")));
        // The merchant was seeded at 0.0005 and must read zero after the agency update.
        assertEquals(0, money("select merchant_commission_rate from fbs_merchant where merchant_id = ?", d.merchantId).signum());
        // The stored password is the lower-case 32-character MD5 of the new one. The login row
        // count must be zero and the web token null, so existing sessions end with the change.
        assertEquals(Md5.digest32Lower("new-pass"), jdbc.queryForObject("select password from fbs_user where username = ?", String.class, username));
        assertEquals(0, jdbc.queryForObject("select count(1) from fbs_user_login where username = ?", Integer.class, username).intValue());
        assertNull(jdbc.queryForObject("select token from fbs_user_agweb_login where username = ?", String.class, username));
    }

    /**
     * The agency is put back to pending (status 2) with a fresh mobile. A passing review (status
     * 1) must make it active and send an SMS to that mobile carrying the pay company's name.
     */
    @Test
    public void reviewPassesTheAgencyAndTellsItBySms() throws Exception {
        JobsData d = new JobsData().shop();
        String mobile = mobile("139");
        jdbc.update("update fbs_agency set status = 2, agency_mobile = ? where agency_id = ?", mobile, d.agencyId);
        FbsAgencyUpdateFrom rates = rates(d, "0.0018", "0.0002");
        // The fastjson round trip copies every like-named property of the rate form into the
        // review form, so the review carries rates that add up to 0.003.
        FbsAgencyReviewedFrom from = JSON.parseObject(JSON.toJSONString(rates), FbsAgencyReviewedFrom.class);
        from.setStatus(1);

        assertTrue(manage().reviewedAgency(from).getReturnValue());
        assertEquals(1, jdbc.queryForObject("select status from fbs_agency where agency_id = ?", Integer.class, d.agencyId).intValue());
        // sent() lists the messages sent through the client. Filtering by rec_num keeps other
        // tests' messages out, and get() fails the test if none went to this mobile.
        Map<String, String> sms = DefaultTaobaoClient.sent().stream().filter(m -> mobile.equals(m.get("rec_num"))).findFirst().get();
        // sms_param is itself a JSON string; its name field must be the pay company name shop()
        // inserted.
        assertEquals("测试支付公司", JSON.parseObject(sms.get("sms_param")).getString("name"));
    }

    /**
     * Registration checks the SMS code held in Redis. With nothing stored the code is rejected.
     * Once the same code is stored, the agency is created pending with a hashed password, one
     * commission ledger row and its mobile known to the pay company. A second try with the same
     * username is refused.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void agencyRegistersWithItsSmsCodeAndGetsItsLedger() throws Exception {
        JobsData d = new JobsData().shop();
        // The bestpay cost is lowered to 0.002 so the two channels differ. The expected bestpay
        // share 0.004 equals 0.006 − 0.002, and the wx share 0.003 equals 0.006 − 0.003: in each
        // case the pay company's total rate minus its cost rate.
        jdbc.update("update fbs_pay_company set bestpay_lp_cost_rate = 0.002 where pay_company_id = ?", d.payCompanyId);
        String mobile = mobile("137");
        NewApplyAgencyFrom from = new NewApplyAgencyFrom();
        from.setPayCompanyId(d.payCompanyId);
        from.setUsername("r" + id());
        from.setPassword("pass");
        from.setAgencyMobile(mobile);
        from.setAgencyName("新合伙人" + id());
        from.setCode("246810");
        // No code is stored for this mobile yet, so the supplied code cannot match.
        assertEquals("验证码错误，请重新输入", agencies().applyAgencyNew(from).getErrorMessage());

        // Stored under the register prefix plus the mobile, with exactly the value the form
        // carries.
        ctx.getBean(StringRedisTemplate.class).opsForValue().set(RedisConstant.SMS_CODE_REGISTER_PRIFIX + mobile, "246810");
        ResultModel<Map<String, Object>> result = agencies().applyAgencyNew(from);
        // The result map holds the new agency's id under agency_id.
        String agencyId = (String) result.getReturnValue().get("agency_id");
        Map<String, Object> agency = jdbc.queryForMap("select * from fbs_agency where agency_id = ?", agencyId);
        assertEquals(2, agency.get("status"));
        assertEquals(0, new BigDecimal("0.003").compareTo((BigDecimal) agency.get("pay_company_commission_rate")));
        assertEquals(0, new BigDecimal("0.004").compareTo((BigDecimal) agency.get("bestpay_pay_company_commission_rate")));
        assertEquals(Md5.digest32Lower("pass"), jdbc.queryForObject("select password from fbs_user where agency_id = ? and user_type = 1",
                String.class, agencyId));
        assertEquals(1, jdbc.queryForObject("select count(1) from fbs_agency_commission_balance_calculation where agency_id = ?",
                Integer.class, agencyId).intValue());
        // After registration the mobile counts as taken for this pay company.
        assertTrue(agencies().isExistPhone(mobile, d.payCompanyId));
        // The same form again: the first call created that username, so the username check now
        // fails first.
        assertEquals("用户名已存在", agencies().applyAgencyNew(from).getErrorMessage());
    }

    /**
     * Binding a payout card for a pay company in bank witness mode 2. The first bind stores the
     * card number on the agency and a second is refused. The bank view gives the bank's alias name
     * and the holder. The withdraw fee is the platform fee plus the agency's fee, 1 + 0.5 = 1.50.
     * The Alipay account is then set.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void agencyBindsOnePayoutCardAndSeesItAndItsFee() throws Exception {
        JobsData d = new JobsData().shop();
        String bankNo = "B" + id();
        jdbc.update("update fbs_pay_company set is_bank_witness = 2, platform_withdraw_fee = 1 where pay_company_id = ?", d.payCompanyId);
        jdbc.update("update fbs_agency set pay_company_withdraw_fee = 0.5 where agency_id = ?", d.agencyId);
        // A bank row of its own under a fresh bank_no, so the bind finds exactly this bank.
        jdbc.update("insert into fbs_bank (bank_no, bank_name, bank_alias_name, is_bank) values (?, '中国工商银行', '工商银行', 1)", bankNo);
        AgencyBindCardFrom card = new AgencyBindCardFrom();
        card.setPayCompanyId(d.payCompanyId);
        card.setAgencyId(d.agencyId);
        card.setBankNo(bankNo);
        card.setBankCardNo("6222020200001234");
        card.setName("李四");

        assertTrue(agencies().AgencyBindCard(card).isSuccess());
        // The agency already has a card from the line above, so the same form is refused.
        assertEquals("您已绑定银行卡", agencies().AgencyBindCard(card).getErrorMessage());
        assertEquals("6222020200001234", jdbc.queryForObject("select remittance_bank_card_no from fbs_agency where agency_id = ?",
                String.class, d.agencyId));
        AgencyBankInfoFrom info = new AgencyBankInfoFrom();
        info.setAgencyId(d.agencyId);
        Map<String, Object> bank = (Map<String, Object>) agencies().bankInfo(info).getReturnValue();
        // The value is bank_alias_name, not bank_name.
        assertEquals("工商银行", bank.get("bank"));
        assertEquals("李四", bank.get("username"));
        Map<String, Object> fee = (Map<String, Object>) agencies().withdrawFee(d.payCompanyId, d.agencyId).getReturnValue();
        // Scale is part of the check: 1.5 without the trailing zero would fail BigDecimal.equals.
        assertEquals(new BigDecimal("1.50"), fee.get("withdraw_fee"));

        assertTrue(agencies().updateOneAgencyForAliPay(d.agencyId, 1, "li@alipay"));
        assertEquals("li@alipay", jdbc.queryForObject("select alipay_account from fbs_agency where agency_id = ?", String.class, d.agencyId));
    }

    /**
     * The balance is yesterday's closing day balance plus today's ledger rows: 100 + 20.5 =
     * 120.50. Today's paid order supplies the commission total 0.18, and yesterday's day data row
     * feeds the history list.
     */
    @Test
    public void dashboardAddsTodaysLedgerToYesterdaysBalanceAndCountsTodaysOrders() throws Exception {
        JobsData d = new JobsData().shop();
        jdbc.update("insert into fbs_agency_day_balance (agency_id, statistics_date, commission_balance) values (?, ?, 100)", d.agencyId, yesterday);
        jdbc.update("insert into fbs_agency_commission_balance_calculation (id, agency_id, source_day, calculation_money, status)"
                + " values (?, ?, ?, 20.5, 1)", id(), d.agencyId, today);
        jdbc.update("insert into fbs_day_order (order_sn, agency_id, create_day, pay_status, real_money, agency_commission_fee)"
                + " values (?, ?, ?, 1, 100, 0.18)", id(), d.agencyId, today);
        jdbc.update("insert into fbs_agency_day_data (data_id, pay_company_id, agency_id, statistics_date, real_total_money)"
                + " values (?, ?, ?, ?, 100)", id(), d.payCompanyId, d.agencyId, yesterday);

        // Both days are passed as day numbers, and the result must carry scale 2.
        assertEquals(new BigDecimal("120.50"), agencies().getAgencyBlance(d.agencyId, today, yesterday));
        UserLoginInfo login = new UserLoginInfo();
        login.setAgencyId(d.agencyId);
        AgencyBaseInfoResult detail = (AgencyBaseInfoResult) agencies().agencyDetail(d.payCompanyId, login).getReturnValue();
        assertEquals(new BigDecimal("100.00"), detail.getRealTotalMoney());
        assertEquals(new BigDecimal("0.18"), detail.getAgencyCommissionTotalMoney());
        // The detail shows the commission balance only from 05:00 on and null before that hour, so
        // the expected value follows the clock.
        assertEquals(new DateTime().getHourOfDay() >= 5 ? new BigDecimal("120.50") : null, detail.getCommissionBalance());
        // The first row of page 1 (page size 10) of the agency's day data is the one inserted
        // above for yesterday.
        assertEquals(yesterday, agencies().findAllByAgencyId(d.payCompanyId, d.agencyId, 1, 10).get(0).getStatisticsDate().intValue());
        // active_code_num reads 1 after one increment.
        assertTrue(agencies().updateActiveCodeNum(d.agencyId));
        assertEquals(1, jdbc.queryForObject("select active_code_num from fbs_agency where agency_id = ?", Integer.class, d.agencyId).intValue());
    }

    /**
     * The promo QR image written into a mock response is read back as a PNG and its pixels are
     * decoded with ZXing. The text must be the redirect URL carrying the encrypted pay-company
     * credentials, type 1, the agency and the superior merchant id m1, and the image must be 600
     * pixels wide.
     */
    @Test
    public void promoQrCodeCarriesThePayCompanyTokenAndAgency() throws Exception {
        JobsData d = new JobsData().shop();
        MockHttpServletResponse response = new MockHttpServletResponse();
        // The image bytes go into the response; the result only reports success.
        assertTrue(agencies().createQRCode(response, d.payCompanyId, d.agencyId, "m1").isSuccess());
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray()));
        // ARGB pixels in rows of the image width, the layout RGBLuminanceSource takes.
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        // PURE_BARCODE tells the reader the image holds nothing but the unrotated code, so it
        // reads the modules directly instead of searching for the symbol.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(FbsConstants.REDIRECT_QR_ROUTE_URL + "?oemId=" + EncrypAESUtil.getCredentials(d.payCompanyId) + "&type=1&agId="
                + d.agencyId + "&superiorMchId=m1", text);
        assertEquals(600, png.getWidth());
    }

    /**
     * Two sessions share one username, with user types 1 and 2. outLogin drops type 1 and reports
     * true; a second call finds nothing and reports false. The type 2 row survives, and
     * merchantOutLogin then reports true for it.
     */
    @Test
    public void logoutDropsOnlyTheSessionsOfItsUserType() throws Exception {
        // No shop() is needed here: the pay company id only has to match between the rows and the
        // form.
        String pc = id(), username = "o" + id();
        jdbc.update("insert into fbs_user_login (pay_company_id, username, user_type) values (?, ?, 1), (?, ?, 2)", pc, username, pc, username);
        OutLoginFrom from = new OutLoginFrom();
        from.setPayCompanyId(pc);
        from.setUsername(username);
        assertTrue(agencies().outLogin(from));
        assertFalse(agencies().outLogin(from));
        assertEquals(2, jdbc.queryForObject("select user_type from fbs_user_login where username = ?", Integer.class, username).intValue());
        assertTrue(agencies().merchantOutLogin(from));
    }
}
