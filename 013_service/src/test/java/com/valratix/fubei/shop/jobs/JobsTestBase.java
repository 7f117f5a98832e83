package com.valratix.fubei.shop.jobs;

import com.valratix.fubei.shop.ShopTestContext;
import com.valratix.fubei.shop.common.utils.DateUtil;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicLong;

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

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000);

    protected static ApplicationContext ctx;
    protected static JdbcTemplate jdbc;
    protected static int today;
    protected static int yesterday;

    @BeforeClass
    public static void startShop() throws Exception {
        ctx = ShopTestContext.context();
        jdbc = new JdbcTemplate(ctx.getBean(DataSource.class));
        today = DateUtil.getNowDate();
        yesterday = DateUtil.getYesterdayDate();
    }

    /** a fresh 17-digit numeric id */
    protected static String id() {
        return String.valueOf(SEQ.incrementAndGet());
    }

    protected static BigDecimal money(String sql, Object... args) {
        BigDecimal value = jdbc.queryForObject(sql, BigDecimal.class, args);
        return value == null ? null : value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    protected static BigDecimal yuan(String value) {
        return new BigDecimal(value);
    }
}
