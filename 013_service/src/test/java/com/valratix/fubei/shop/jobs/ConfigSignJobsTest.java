/*
 * Checks the global settings row fbs_config type 1 in two ways. The trade-ban setters are run, and
 * the status codes the check methods derive from them are read back. A request is signed with the
 * configured private key and accepted by the local LP gateway, and the signed reply is checked
 * with the stored LP and PCL public keys. Both tests change that shared row, so each saves the
 * four columns first and writes them back in a finally block.
 */
package com.valratix.fubei.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.valratix.fubei.shop.common.enums.PayPlatform;
import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.shop.facade.IApiConfigService;
import com.valratix.fubei.shop.facade.IApiSignService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** J8 global trade-ban flags (ApiConfigService), J9 RSA signing and checking (ApiSignService) */
public class ConfigSignJobsTest extends JobsTestBase {

    /**
     * The column order here is the order restore() binds the values in.
     */
    private static final String FLAGS = "select is_prohibited_transaction, union_prohibited_transaction, lp_public_key, pcl_public_key"
            + " from fbs_config where type = 1";

    /**
     * queryForMap keeps the selected column order, so values() lines up with the four
     * placeholders.
     */
    private static void restore(Map<String, Object> row) {
        jdbc.update("update fbs_config set is_prohibited_transaction = ?, union_prohibited_transaction = ?, lp_public_key = ?,"
                + " pcl_public_key = ? where type = 1", row.values().toArray());
    }

    @Test
    public void banFlagsAreSetAndReadAsStatusCodes() throws Exception {
        // Built only for its side effect of making sure the type 1 config row exists.
        new JobsData();
        IApiConfigService config = ctx.getBean(IApiConfigService.class);
        Timestamp now = new Timestamp(System.currentTimeMillis());
        Map<String, Object> before = jdbc.queryForMap(FLAGS);
        try {
            // Codes seen: general ban 1 with union ban 0 gives 0 and 3; with the union ban also 1,
            // the union check gives 0. General ban 0 with union ban 1 gives 1 and 2; general ban 2
            // gives 2.
            assertTrue(config.setAllProhibitedTransaction(1, 0, now));
            assertEquals(0, config.checkTransaction().getReturnValue().intValue());
            assertEquals(3, config.checkUnionTransaction().getReturnValue().intValue());
            assertTrue(config.setUnionProhibitedTransaction(1, now));
            assertEquals(0, config.checkUnionTransaction().getReturnValue().intValue());
            assertTrue(config.setIsProhibitedTransaction(0, now));
            assertEquals(1, config.checkTransaction().getReturnValue().intValue());
            assertEquals(2, config.checkUnionTransaction().getReturnValue().intValue());
            assertEquals(1, config.getConfig(1).getUnionProhibitedTransaction().intValue());
            assertTrue(config.setIsProhibitedTransaction(2, now));
            assertEquals(2, config.checkTransaction().getReturnValue().intValue());
        } finally {
            restore(before);
        }
    }

    /**
     * keys() must follow shop(), since it registers the public keys under the LP and PS app ids
     * built from the new pay company id.
     */
    @Test
    public void requestSignedHereIsTakenByTheLpAndItsSignedReplyChecksWithTheLpKeyOnly() throws Exception {
        JobsData d = new JobsData().shop().keys();
        IApiSignService sign = ctx.getBean(IApiSignService.class);
        HttpClientUtil http = new HttpClientUtil();
        Map<String, String> form = new HashMap<>();
        form.put("app_id", "LP" + d.payCompanyId);
        form.put("method", "valratix.liquidation.submerchant.create");
        form.put("version", "1.0");
        form.put("content", "{\"name\":\"测试小店\",\"external_id\":\"" + d.merchantId + "\",\"category_id\":\"2015050700000000\"}");
        form.put("sign_type", "RSA");
        // The signature is computed over the map as filled so far and added last.
        form.put("sign", sign.createSign(form, (String) jdbc.queryForObject("select private_key from fbs_config where type = 1", String.class)));
        Map<String, String> reply = JSON.parseObject(http.post("http://127.0.0.1:18081/gateway", null, form),
                new com.alibaba.fastjson.TypeReference<Map<String, String>>() { });
        assertEquals("true", reply.get("success"));

        Map<String, Object> before = jdbc.queryForMap(FLAGS);
        try {
            // The public keys the two local servers report become the LP and PCL keys. The
            // LP-signed reply must then check under WX and fail under UNIONPAY, and each check
            // gets its own copy of the reply.
            jdbc.update("update fbs_config set lp_public_key = ?, pcl_public_key = ? where type = 1",
                    http.get("http://127.0.0.1:18081/keys", null), http.get("http://127.0.0.1:18082/keys", null));
            assertNotNull(sign.checkSign(new HashMap<>(reply), PayPlatform.WX));
            assertNull(sign.checkSign(new HashMap<>(reply), PayPlatform.UNIONPAY));
            // Changing one signed field after the fact must make the check fail.
            reply.put("success", "false");
            assertNull(sign.checkSign(reply, PayPlatform.WX));
        } finally {
            restore(before);
        }
    }
}
