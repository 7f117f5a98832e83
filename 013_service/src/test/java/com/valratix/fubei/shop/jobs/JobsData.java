/*
 * Builds test data for the job tests straight through JDBC on the shop's DataSource. Each instance
 * first makes sure the global config row exists. shop() then inserts a pay company, an agency and
 * a merchant whose rate splits agree, under fresh ids. keys() hands the public halves of the
 * configured signing keys to the two local key endpoints, so shop() must run before keys(). The
 * private keys made here live in static fields, so all instances in one JVM offer the same
 * defaults.
 */
package com.valratix.fubei.shop.jobs;

import com.valratix.fubei.shop.ShopTestContext;
import com.valratix.fubei.shop.common.http.HttpClientUtil;

import java.math.BigDecimal;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rows for the pay, order and open API job tests: a pay company, its agency and a merchant
 * with rates that add up, under fresh ids, plus the global pay settings (fbs_config type 1) when absent.
 */
public final class JobsData {

    /**
     * Base64 PKCS#8 RSA private keys made once by config(); they are written only where the config
     * row has no key yet.
     */
    private static String lp;
    private static String pcl;
    public final ApplicationContext context;
    public final JdbcTemplate jdbc;
    public String payCompanyId;
    public String agencyId;
    public String merchantId;

    /**
     * Every instance runs config(), so the row is in place even for tests that call nothing else.
     */
    public JobsData() throws Exception {
        context = ShopTestContext.context();
        jdbc = new JdbcTemplate(context.getBean(DataSource.class));
        config(jdbc);
    }

    public <T> T bean(Class<T> type) {
        return context.getBean(type);
    }

    /** a number-only id of the given length, starting with the prefix */
    public static String id(String prefix, int length) {
        // Prefix, then the current milliseconds, then random digits up to the length; the prefix
        // is kept along with the last length − prefix.length() characters. With a 13-digit time,
        // id("9", 20) builds 1 + 13 + 6 = 20 characters and keeps them all, while id("9", 10)
        // keeps "9" and the last 9 digits of the time. length below the prefix length puts the
        // substring index out of range.
        StringBuilder sb = new StringBuilder(prefix).append(System.currentTimeMillis());
        while (sb.length() < length) {
            sb.append(ThreadLocalRandom.current().nextInt(10));
        }
        return sb.substring(0, prefix.length()) + sb.substring(sb.length() - (length - prefix.length()));
    }

    /**
     * Arguments alternate column name and value, and an odd count fails on the missing value. A
     * repeated column keeps its first position but takes the last value. Names go into the SQL
     * text and values are bound as parameters.
     */
    public void insert(String table, Object... columnsAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        jdbc.update("insert into " + table + " (" + String.join(",", row.keySet()) + ") values ("
                + String.join(",", java.util.Collections.nCopies(row.size(), "?")) + ")", row.values().toArray());
    }

    /** pay company (bank witness, LP and PCL set up), agency and merchant (status 1, audited, card bound) */
    public JobsData shop() {
        // The leading digits 9, 8 and 7 keep the three ids distinct even when they are made in the
        // same millisecond.
        payCompanyId = id("9", 20);
        agencyId = id("8", 20);
        merchantId = id("7", 20);
        long now = System.currentTimeMillis();
        // The agency's splits below match total minus cost for each channel. For wx, 0.006 − 0.003
        // = 0.003 = 0.001 + 0.0018 + 0.0002. For unionpay, 0.006 − 0.004 = 0.002 = 0.001 + 0.001 +
        // 0. For the large tier, 0.0065 − 0.0045 = 0.002, and bestpay and wx_qrcode each give
        // 0.003.
        insert("fbs_pay_company", "pay_company_id", payCompanyId, "pay_company_name", "测试支付公司", "status", 1,
                "is_bank_witness", 1, "lp_liquidator_id", "LP" + payCompanyId, "lp_stroe_id", "S" + payCompanyId,
                "pcl_service_id", "PS" + payCompanyId, "pcl_company_id", "PC" + payCompanyId,
                "wx_total_rate", "0.006", "lp_cost_rate", "0.003", "bestpay_total_rate", "0.006", "bestpay_lp_cost_rate", "0.003",
                "wx_qrcode_total_rate", "0.006", "wx_qrcode_cost_rate", "0.003", "unionpay_total_rate", "0.006",
                "unionpay_pcl_cost_rate", "0.004", "unionpay_large_total_rate", "0.0065", "unionpay_large_pcl_cost_rate", "0.0045",
                "unionpay_easy_total_rate", "0.006", "unionpay_easy_cost_rate", "0.004", "unionpay_easy_least_money", "10",
                "limit_money", "5000", "wx_sub_appid", "wxsub" + payCompanyId, "wx_app_secret", "secret" + payCompanyId,
                "custom_wx_appid", "wxcus" + payCompanyId, "custom_wx_app_secret", "cussecret" + payCompanyId,
                "api_secret", "apisecret" + payCompanyId, "api_notify_url", "http://127.0.0.1:18080/notify/pc",
                "msg_push_permission", 1, "is_custom_wxpay", 1, "is_allow_openapi", 1, "create_time", now);
        insert("fbs_agency", "agency_id", agencyId, "agency_name", "测试合伙人", "pay_company_id", payCompanyId, "status", 1,
                "pay_company_commission_rate", "0.001", "agency_commission_rate", "0.0018", "merchant_profits_rate", "0.0002",
                "bestpay_pay_company_commission_rate", "0.001", "bestpay_agency_commission_rate", "0.002", "bestpay_merchant_profits_rate", "0",
                "wx_qrcode_company_commission_rate", "0.001", "wx_qrcode_agency_commission_rate", "0.002", "wx_qrcode_merchant_profits_rate", "0",
                "unionpay_pay_company_commission_rate", "0.001", "unionpay_agency_commission_rate", "0.001", "unionpay_merchant_profits_rate", "0",
                "unionpay_large_pay_company_commission_rate", "0.001", "unionpay_large_agency_commission_rate", "0.001",
                "unionpay_large_merchant_profits_rate", "0", "unionpay_easy_pay_company_commission_rate", "0.001",
                "unionpay_easy_agency_commission_rate", "0.001", "unionpay_easy_merchant_profits_rate", "0", "apply_time", now);
        // An open merchant with its own 0.0005 wx rate; the audit row and the bank card row below
        // complete it.
        insert("fbs_merchant", "merchant_id", merchantId, "pay_company_id", payCompanyId, "agency_id", agencyId,
                "merchant_name", "测试小店", "merchant_mobile", "13800138000", "lp_store_id", "L" + merchantId,
                "api_secret", "mchsecret" + merchantId, "status", 1, "is_agree", 1, "is_prohibited_transaction", 0,
                "is_allow_openapi", 1, "is_allow_unionpay", 3, "is_allow_union_store_code", 2, "is_allow_unionpay_easypay", 1,
                "merchant_commission_rate", "0.0005", "bestpay_merchant_commission_rate", "0", "wx_qrcode_merchant_commission_rate", "0",
                "unionpay_merchant_commission_rate", "0", "unionpay_large_merchant_commission_rate", "0",
                "unionpay_easy_merchant_commission_rate", "0", "create_time", now);
        insert("fbs_merchant_auth", "id", id("6", 20), "merchant_id", merchantId, "img_handheld_id_card", "auth/hand.jpg",
                "img_store", "auth/store.jpg", "status", 1, "create_time", now, "update_time", now);
        insert("fbs_merchant_bank", "id", id("5", 20), "merchant_id", merchantId, "username", "张三",
                "id_card", "11010519491231002X", "phone", "13800138000", "bank", "招商银行", "bank_card_no", "6225880137000007",
                "settlement_bank", "招商银行", "settlement_bank_branch", "招商银行杭州分行", "settlement_bank_branch_code", "308331012003",
                "type", 2, "status", 1, "create_time", now, "update_time", now);
        return this;
    }

    /** the public keys of the signing keys (fbs_config) given to the LP and PCL stand-ins for the pay company */
    public JobsData keys() throws Exception {
        // Reads both keys from the shared config row, which may hold the keys config() made or
        // keys stored earlier.
        Map<String, Object> keys = row("select private_key, union_private_key from fbs_config where type = 1");
        give("http://127.0.0.1:18081/keys", "LP" + payCompanyId, (String) keys.get("private_key"));
        give("http://127.0.0.1:18082/keys", "PS" + payCompanyId, (String) keys.get("union_private_key"));
        return this;
    }

    /**
     * Rebuilds the public key from the CRT private key's modulus and public exponent and posts it
     * X.509-encoded in Base64 under the app id. The endpoint must answer with the literal ok; any
     * other reply throws.
     */
    private static void give(String url, String appId, String privateKey) throws Exception {
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
        PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("app_id", appId);
        form.put("public_key", Base64.getEncoder().encodeToString(pub.getEncoded()));
        if (!"ok".equals(new HttpClientUtil().post(url, null, form))) {
            throw new IllegalStateException("key not taken by " + url);
        }
    }

    /** the open API route of a method (fbs_openapi_list), when not there yet */
    public void route(String method, String route) {
        // An insert-select guarded by not exists, so there is one row per api_name and an existing
        // route is left as it is.
        jdbc.update("insert into fbs_openapi_list (api_name, api_route) select ?, ? from dual"
                + " where not exists (select 1 from fbs_openapi_list where api_name = ?)", method, route, method);
    }

    public Map<String, Object> row(String sql, Object... args) {
        return jdbc.queryForMap(sql, args);
    }

    public static BigDecimal money(Object value) {
        // Goes through toString so Double, Long and BigDecimal inputs all parse, then rounds half
        // up to cents: 20.505 becomes 20.51 and 1 becomes 1.00. A null value throws.
        return new BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** the global pay settings (fbs_config type 1): open for trading and easypay, signing keys made here when none */
    private static synchronized void config(JdbcTemplate jdbc) throws Exception {
        // Synchronized so concurrent constructors make the keys only once; the two keys come from
        // two separate 2048-bit pairs of the same generator.
        if (lp == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            lp = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
            pcl = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        }
        // Inserts row id 1, or, when the key already exists, reopens trading and easypay while
        // coalesce keeps any stored costs and keys. The union ban is written only by the first
        // insert, so a value already in the row stays. The keys are bound twice, once for the
        // values and once as the coalesce defaults.
        jdbc.update("insert into fbs_config (id, type, is_prohibited_transaction, union_prohibited_transaction, is_allow_unionpay_easypay,"
                + " union_easypay_cost_rate, union_easypay_df_cost_fee, union_easypay_df_each_fee, private_key, union_private_key)"
                + " values (1, 1, 0, 0, 1, 0.0035, 1, 2, ?, ?) on duplicate key update type = 1, is_prohibited_transaction = 0,"
                + " is_allow_unionpay_easypay = 1, union_easypay_cost_rate = coalesce(union_easypay_cost_rate, 0.0035),"
                + " union_easypay_df_cost_fee = coalesce(union_easypay_df_cost_fee, 1), union_easypay_df_each_fee = coalesce(union_easypay_df_each_fee, 2),"
                + " private_key = coalesce(private_key, ?), union_private_key = coalesce(union_private_key, ?)", lp, pcl, lp, pcl);
    }
}
