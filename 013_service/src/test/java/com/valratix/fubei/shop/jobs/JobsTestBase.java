package com.valratix.fubei.shop.jobs;

import com.valratix.fubei.shop.ShopTestContext;
import com.valratix.fubei.shop.common.utils.DateUtil;

import java.math.BigDecimal;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The shop context of ShopTestContext (stand-in hosts running), plain JDBC on its data source, and
 * numeric ids unique across runs (the shop's ids are numeric strings; the day-balance jobs shard
 * them with mod).
 */
public abstract class JobsTestBase {

    /**
     * Seeding at millis × 1000 allows 1000 ids per millisecond. Ids stay above those of an earlier
     * run as long as no run takes more than that rate.
     */
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000);

    protected static ApplicationContext ctx;
    protected static JdbcTemplate jdbc;
    protected static int today;
    protected static int yesterday;

    @BeforeClass
    public static void startShop() throws Exception {
        ctx = ShopTestContext.context();
        jdbc = new JdbcTemplate(ctx.getBean(DataSource.class));
        // Fixed at class start. A run that crosses midnight keeps the start day.
        today = DateUtil.getNowDate();
        yesterday = DateUtil.getYesterdayDate();
    }

    /** a fresh 17-digit numeric id */
    protected static String id() {
        return String.valueOf(SEQ.incrementAndGet());
    }

    /** the global rows: config type 1 open for trading and withdrawals, the YQ front machine of the stand-in */
    protected static void settings() throws Exception {
        // A new key every call, but coalesce keeps a stored one, so it only lands in empty
        // columns. On insert, both columns get the same key.
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(2048);
        String key = Base64.getEncoder().encodeToString(rsa.generateKeyPair().getPrivate().getEncoded());
        jdbc.update("insert into fbs_config (id, type, is_prohibited_transaction, union_prohibited_transaction, union_withdraw_each_fee,"
                + " private_key, union_private_key) values (1, 1, 0, 0, 2, ?, ?) on duplicate key update type = 1, is_prohibited_transaction = 0,"
                + " union_prohibited_transaction = 0, union_withdraw_each_fee = coalesce(union_withdraw_each_fee, 2),"
                + " private_key = coalesce(private_key, ?), union_private_key = coalesce(union_private_key, ?)", key, key, key, key);
        jdbc.update("insert into fbs_yq_config (id, yqdm, acct_no, server_ip, server_port) values (1, 'KFSHOP', '6222020200001110', '127.0.0.1', '18087')"
                + " on duplicate key update yqdm = 'KFSHOP', acct_no = '6222020200001110', server_ip = '127.0.0.1', server_port = '18087'");
    }

    /** a working pay company (withdraw channel isBankWitness, fee 1), its agency (fee 0.5) and merchant: {pc, agency, merchant} */
    protected static String[] shop(int isBankWitness) {
        String pc = id();
        String agency = id();
        String merchant = id();
        // Three days back: 3 × 86,400,000 ms.
        long created = DateUtil.getNow() - 3 * 86400000L;
        jdbc.update("insert into fbs_pay_company (pay_company_id, status, is_bank_witness, platform_withdraw_fee, lp_liquidator_id, pcl_company_id,"
                + " pcl_service_id) values (?, 1, ?, 1, ?, ?, ?)", pc, isBankWitness, "LP" + pc, "PC" + pc, "PS" + pc);
        jdbc.update("insert into fbs_agency (agency_id, pay_company_id, status, is_prohibited_transaction, agency_withdraw_fee, commission_balance,"
                + " apply_time) values (?, ?, 1, 0, 0.5, 0, ?)", agency, pc, created);
        jdbc.update("insert into fbs_merchant (merchant_id, pay_company_id, agency_id, status, is_prohibited_transaction, is_allow_openapi,"
                + " api_secret, pcl_store_id, create_time) values (?, ?, ?, 1, 0, 1, 'secret', ?, ?)", merchant, pc, agency, "P" + merchant, created);
        jdbc.update("insert into fbs_merchant_auth (id, merchant_id, status, update_time) values (?, ?, 1, ?)", id(), merchant, DateUtil.getNow());
        return new String[]{pc, agency, merchant};
    }

    /** the alert mails GreenMail (of the stand-in hosts) received whose subject or text contains the text, waiting up to 10 s for one */
    protected static List<MimeMessage> mails(String text) throws Exception {
        List<MimeMessage> found = new ArrayList<>();
        // 50 rounds × 200 ms = 10 s. Every round rescans all messages. The sleep sits in the
        // update clause, so a match still costs one more 200 ms pause.
        for (int i = 0; i < 50 && found.isEmpty(); i++, Thread.sleep(200)) {
            for (MimeMessage m : ShopTestContext.hosts().mail.getReceivedMessages()) {
                if (m.getSubject().contains(text) || String.valueOf(m.getContent()).contains(text)) {
                    found.add(m);
                }
            }
        }
        return found;
    }

    protected static BigDecimal money(String sql, Object... args) {
        BigDecimal value = jdbc.queryForObject(sql, BigDecimal.class, args);
        // SQL NULL stays null. The scale is forced to 2 because BigDecimal.equals also compares
        // scale.
        return value == null ? null : value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Built from the string, so the value is exact, unlike a double.
     */
    protected static BigDecimal yuan(String value) {
        return new BigDecimal(value);
    }
}
