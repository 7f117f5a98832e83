/*
 * Starts the merchant web app from spring-merchant.xml behind MockMvc once per JVM, and empties
 * and reloads the database before each test. It gives subclasses helpers to post a request as a
 * logged-in user, read the JSON reply, or read one SQL value. The fields are static and shared by
 * every test class. start must run before load, send and one use them.
 */
package com.valratix.fubei.merchant;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.support.XmlWebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;
import org.springframework.web.filter.DelegatingFilterProxy;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valratix.fubei.merchant.commons.FubeiConstant;
import com.valratix.fubei.merchant.commons.SignUtils;
import com.valratix.fubei.stubs.merchanthosts.MerchantHosts;

/**
 * The web app as web.xml starts it (spring-merchant.xml, the UTF-8 filter, the login filter bean,
 * the dispatcher on "/") on MariaDB and Redis, with the host stand-ins on the port of
 * merchant.properties; before each test the tables are emptied and merchant-seed.sql loaded.
 */
public abstract class JobTestBase {

	protected static XmlWebApplicationContext ctx;
	protected static MockMvc mvc;
	protected static JdbcTemplate db;
	protected static MerchantHosts hosts;

	@BeforeClass
	public static void start() throws Exception {
		// ctx stays set for the whole JVM, so later test classes reuse the running context instead
		// of building another.
		if (ctx != null) {
			return;
		}
		ctx = new XmlWebApplicationContext();
		ctx.setConfigLocation("classpath:spring-merchant.xml");
		// An XML web context needs a servlet context before refresh.
		ctx.setServletContext(new MockServletContext());
		ctx.refresh();
		// Filters run in the order added, so the UTF-8 filter sets the encoding before the
		// loginStatusFilter bean from ctx reads parameters.
		mvc = MockMvcBuilders.webAppContextSetup(ctx)
				.addFilters(new CharacterEncodingFilter("UTF-8", true), new DelegatingFilterProxy("loginStatusFilter", ctx))
				// with the dispatcher on "/" the servlet path is the whole path
				.defaultRequest(post("/").with(request -> {
					// defaultRequest merges this into every request made with post(path).
					request.setServletPath(request.getRequestURI());
					return request;
				})).build();
		// The app's own DataSource, so truncation, seeding and checks see the same database as the
		// services.
		db = new JdbcTemplate(ctx.getBean(DataSource.class));
		// The hosts listen on the port of COUPON_CANCEL_URL and sign with SignUtils.SIGN_KEY, so
		// the app's outgoing calls reach them and verify.
		hosts = new MerchantHosts(new URL(FubeiConstant.COUPON_CANCEL_URL).getPort(), SignUtils.SIGN_KEY);
	}

	@Before
	public void load() {
		// Every table of the current schema is truncated, so no test sees rows from an earlier
		// one.
		for (String table : db.queryForList("select table_name from information_schema.tables where table_schema = database()", String.class)) {
			db.execute("truncate table `" + table + "`");
		}
		// merchant-schema.sql runs before merchant-seed.sql.
		ResourceDatabasePopulator data = new ResourceDatabasePopulator(new ClassPathResource("merchant-schema.sql"), new ClassPathResource("merchant-seed.sql"));
		// UTF-8 keeps the Chinese seed values intact.
		data.setSqlScriptEncoding("UTF-8");
		data.execute(db.getDataSource());
	}

	/** POSTs path with name, value pairs, as the user of accessToken (none if null); the JSON reply */
	protected static Map<String, Object> call(String path, String accessToken, String... params) throws Exception {
		return json(send(post(path), accessToken, params));
	}

	@SuppressWarnings("unchecked")
	protected static Map<String, Object> json(MvcResult result) throws Exception {
		// Jackson reads JSON numbers into a Map as Integer or Double, which is why tests compare
		// with int literals.
		return new ObjectMapper().readValue(result.getResponse().getContentAsString(), Map.class);
	}

	protected static MvcResult send(MockHttpServletRequestBuilder request, String accessToken, String... params) throws Exception {
		if (accessToken != null) {
			// The client header follows the login row: platform_type 1 sends ios, and any other
			// value or no row sends android. This means a token is used from the client it logged
			// in with.
			List<Integer> platform = db.queryForList("select platform_type from login where access_token = ?", Integer.class, accessToken);
			request.param("access_token", accessToken).header("clientSort", !platform.isEmpty() && platform.get(0) == 1 ? "ios" : "android");
		}
		// params are name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request).andReturn();
	}

	protected static Object one(String sql, Object... args) {
		// queryForObject needs exactly one row and throws on none or several.
		return db.queryForObject(sql, Object.class, args);
	}
}
