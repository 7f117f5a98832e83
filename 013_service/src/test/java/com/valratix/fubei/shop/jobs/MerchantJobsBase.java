/*
 * Builds the rows that the merchant job tests need. Once per class, it upserts the type 1 pay
 * settings and the witness-account front machine, then derives RSA public keys from the private
 * keys actually stored. payCompany registers those public keys with the LP and PCL hosts under the
 * company's app ids. JUnit runs JobsTestBase.startShop before merchantSettings, so jdbc and ctx
 * are ready here. The remaining helpers insert agencies, merchants and banks with fresh numeric
 * ids and return those ids.
 */
package com.valratix.fubei.shop.jobs;

import com.valratix.fubei.shop.common.http.HttpClientUtil;
import com.valratix.fubei.stubs.shophosts.ShopHosts;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;

/**
 * Rows of the merchant job tests: the pay settings (fbs_config type 1: bank three-element check on; keys
 * and fees kept when another test put them), the witness-account front machine settings, pay companies of each kind
 * with their LP and PCL app ids known to those stand-ins (public keys of the settings' private keys), agencies,
 * merchants, banks.
 */
public abstract class MerchantJobsBase extends JobsTestBase {

    protected static final String ID_CARD = "11010519491231002X";
    protected static final String CARD = "6225880137000007";

    /**
     * Set only by merchantSettings, so payCompany works only after the class setup has run.
     */
    private static String lpKey;
    private static String pclKey;

    @BeforeClass
    public static void merchantSettings() throws Exception {
        // On an existing row, only is_allow_bank3 is forced to 1; the other columns are filled
        // only where NULL. The keys come from values(), so a freshly generated key is stored only
        // if none was there before.
        jdbc.update("insert into fbs_config (id, type, mch_auth_day, is_prohibited_transaction, union_prohibited_transaction,"
                + " is_allow_bank3, is_allow_unionpay_easypay, union_withdraw_each_fee, union_easypay_cost_rate, union_easypay_df_cost_fee,"
                + " union_easypay_df_each_fee, create_time, private_key, union_private_key) values (1, 1, 2000010100, 0, 0, 1, 1, 2, 0.0035,"
                + " 1, 2, ?, ?, ?) on duplicate key update mch_auth_day = coalesce(mch_auth_day, 2000010100), is_allow_bank3 = 1,"
                + " union_withdraw_each_fee = coalesce(union_withdraw_each_fee, 2), union_easypay_df_cost_fee = coalesce(union_easypay_df_cost_fee, 1),"
                + " union_easypay_df_each_fee = coalesce(union_easypay_df_each_fee, 2), private_key = coalesce(private_key, values(private_key)),"
                + " union_private_key = coalesce(union_private_key, values(union_private_key))", System.currentTimeMillis(), newKey(), newKey());
        // On conflict only the host and port are reset, which leaves the other witness fields as
        // another test stored them.
        jdbc.update("insert into fbs_bank_witness_config (id, qydm, sub_acct_id, tran_web_name, server_ip, server_port)"
                + " values (1, '2000', '11014000000001', '快付小店', '127.0.0.1', '18088') on duplicate key update server_ip = '127.0.0.1',"
                + " server_port = '18088'");
        // Read back after the upsert because the stored keys may be older ones rather than the two
        // just generated.
        Map<String, Object> keys = jdbc.queryForMap("select private_key, union_private_key from fbs_config where type = 1 limit 1");
        lpKey = publicKey((String) keys.get("private_key"));
        pclKey = publicKey((String) keys.get("union_private_key"));
    }

    /**
     * Takes alternating column names and values, so an odd count throws
     * ArrayIndexOutOfBoundsException. The LinkedHashMap keeps the placeholders in column order,
     * and a repeated column keeps its first position with its last value. Table and column names
     * are spliced into the SQL text; only the values are bound.
     */
    protected static void insert(String table, Object... columnsAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        jdbc.update("insert into " + table + " (" + String.join(",", row.keySet()) + ") values ("
                + String.join(",", Collections.nCopies(row.size(), "?")) + ")", row.values().toArray());
    }

    /** a pay company of the kind (is_bank_witness 0 LP, 1 witness account, 2 union DF, 3 MyBank), known to LP and PCL */
    protected static String payCompany(int isBankWitness) {
        String id = id();
        // Derives the ids LP+id, PS+id and PC+id that the hosts and tests rely on. A bank list is
        // chosen by the is_bank_witness kind.
        insert("fbs_pay_company", "pay_company_id", id, "pay_company_name", "支付公司" + id, "status", 1, "is_bank_witness", isBankWitness,
                "lp_liquidator_id", "LP" + id, "pcl_service_id", "PS" + id, "pcl_company_id", "PC" + id, "wx_total_rate", "0.0038",
                "lp_cost_rate", "0.0023", "platform_withdraw_fee", "1", "unionpay_easy_least_money", "10", "create_time", System.currentTimeMillis());
        HttpClientUtil http = ctx.getBean(HttpClientUtil.class);
        Map<String, String> form = new HashMap<>();
        form.put("app_id", "LP" + id);
        form.put("public_key", lpKey);
        // Registers the LP app id with the public key that matches fbs_config.private_key.
        http.post("http://" + ShopHosts.LP + "/keys", null, form);
        // The same form map is reused; both put calls replace the LP entries before the PCL post.
        form.put("app_id", "PS" + id);
        form.put("public_key", pclKey);
        http.post("http://" + ShopHosts.PCL + "/keys", null, form);
        return id;
    }

    /** an agency of the pay company whose rates add up to its total rate */
    protected static String agency(String payCompanyId) {
        String id = id();
        // Rates add up with the pay company's: lp_cost_rate 0.0023 + 0.0005 + 0.001 + 0 = 0.0038,
        // its wx_total_rate.
        insert("fbs_agency", "agency_id", id, "agency_name", "合伙人" + id, "pay_company_id", payCompanyId, "status", 1,
                "pay_company_commission_rate", "0.0005", "agency_commission_rate", "0.001", "merchant_profits_rate", "0",
                "agency_withdraw_fee", "0.5");
        return id;
    }

    protected static String merchant(String payCompanyId, String agencyId, int status) {
        String id = id();
        // Created now with balance 0 and is_agree 0; the caller chooses the status.
        insert("fbs_merchant", "merchant_id", id, "pay_company_id", payCompanyId, "agency_id", agencyId, "merchant_name", "小店" + id,
                "merchant_mobile", "13800138000", "category_id", "1001", "status", status, "is_agree", 0, "balance", 0,
                "merchant_commission_rate", "0", "create_time", System.currentTimeMillis());
        return id;
    }

    /** a bank of the list is_bank (the pay company kind); its bank_no */
    protected static String bank(int isBank) {
        String no = id();
        // The alias is "简称" plus bank_no, which is the value the bank-list assertions look for.
        insert("fbs_bank", "bank_no", no, "bank_name", "银行" + no, "bank_alias_name", "简称" + no, "is_bank", isBank);
        return no;
    }

    protected static Map<String, Object> row(String sql, Object... args) {
        return jdbc.queryForMap(sql, args);
    }

    /**
     * A new 2048-bit RSA private key in PKCS#8 form, Base64 encoded, as the config columns hold.
     */
    private static String newKey() throws Exception {
        java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
    }

    private static String publicKey(String privateKey) throws Exception {
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        // The cast holds because the JDK RSA KeyFactory returns a CRT key for a PKCS#8 key that
        // carries CRT fields.
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) rsa.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
        BigInteger modulus = key.getModulus();
        // The public key is rebuilt from the modulus and public exponent and returned in X.509
        // encoding, Base64 encoded.
        return Base64.getEncoder().encodeToString(rsa.generatePublic(new RSAPublicKeySpec(modulus, key.getPublicExponent())).getEncoded());
    }
}
