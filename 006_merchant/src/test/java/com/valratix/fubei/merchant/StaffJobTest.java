/*
 * Exercises the staff endpoints as the store manager and as other logins, checking replies by the
 * result codes 200 and -100 and reading the users and login tables back. The tests cover the
 * cashier listing with income, adding and editing a cashier, the limits on which users, stores and
 * roles a manager may touch, the password change with its logout, and the store lookups. After its
 * refusals, the third test asserts that no row changed, so a refused call must leave the database
 * as it was.
 */
package com.valratix.fubei.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Store staff management: /storeManager/* for the store manager, /users/* for anyone logged in */
public class StaffJobTest extends JobTestBase {

	@Test
	public void managerListsHisStoresCashiersWithTheirIncome() throws Exception {
		Map<String, Object> reply = call("/storeManager/getCashierByStore", "AT-MANAGER");
		assertEquals(200, reply.get("result"));
		Map<?, ?> store = (Map<?, ?>) ((List<?>) reply.get("data")).get(0);
		assertEquals("一号店", store.get("storeName"));
		Map<?, ?> cashier = (Map<?, ?>) ((List<?>) store.get("data")).get(0);
		assertEquals("cashier", cashier.get("userName"));
		assertEquals("收银员", cashier.get("role"));
		// The cashier's password comes back masked as six asterisks instead of the stored value.
		assertEquals("******", cashier.get("password"));
		// the scan-pay order of today; the month also holds yesterday's QR-code order unless today is the 1st
		assertEquals(0, new BigDecimal("12.50").compareTo(new BigDecimal(cashier.get("todayIncome").toString())));
		assertTrue(new BigDecimal(cashier.get("monthIncome").toString()).compareTo(new BigDecimal("12.50")) >= 0);
	}

	@Test
	public void managerAddsACashierAndManagesIt() throws Exception {
		Map<String, Object> before = call("/storeManager/getAddCashierBefore", "AT-MANAGER");
		assertEquals(200, before.get("result"));
		assertEquals("收银员", ((Map<?, ?>) ((List<?>) before.get("roles")).get(0)).get("roleName"));
		// The suggested job number is '@', then six digits, then '2'. The add below sends a value
		// of that shape, @1234562.
		assertTrue(before.get("randomNo").toString().matches("@\\d{6}2"));

		// Reusing the existing job number cashier fails with the duplicate-name message.
		assertEquals("工号名重复，请换一个！", call("/storeManager/addCashier", "AT-MANAGER", "userName", "cashier", "realName", "x",
				"password", "p", "rpassword", "p", "storeId", "1", "roleId", "2").get("msg"));
		assertEquals(200, call("/storeManager/addCashier", "AT-MANAGER", "userName", "@1234562", "realName", "新人",
				"password", "p1", "rpassword", "p1", "storeId", "1", "roleId", "2").get("result"));
		// The new row keeps the password as sent, points parent_id at user 1, and starts with
		// status '1', stored as a string.
		Map<String, Object> added = db.queryForMap("select id, password, parent_id, status from users where username = '@1234562'");
		assertEquals("p1", added.get("password"));
		assertEquals(1, added.get("parent_id"));
		assertEquals("1", added.get("status"));

		// After updateStatus, cashier 3 has status '0'.
		assertEquals(200, call("/storeManager/updateStatus", "AT-MANAGER", "id", "3").get("result"));
		assertEquals("0", one("select status from users where id = 3"));
		// The role lookup reports role 2 before the change to role 3 that follows.
		Map<String, Object> roleBefore = call("/storeManager/updateCashierRoleBefore", "AT-MANAGER", "id", "3");
		assertEquals(2, ((Map<?, ?>) roleBefore.get("currentRole")).get("roleId"));
		assertEquals(200, call("/storeManager/updateCashierRole", "AT-MANAGER", "id", "3", "roleId", "3").get("result"));
		assertEquals(200, call("/storeManager/updateCashierRealName", "AT-MANAGER", "id", "3", "realName", "改名").get("result"));
		assertEquals(3, one("select role_id from users where id = 3"));
		assertEquals("改名", one("select real_name from users where id = 3"));
	}

	@Test
	public void managerActsOnlyOnCashiersOfHisStoresAndGivesOnlyHisCashierRoles() throws Exception {
		// User 4 is a cashier under the same parent 1 but in store 2, so only the store sets it
		// apart from cashier 3.
		db.update("insert into users (id, token, username, password, real_name, store_id, role_id, parent_id, status, createtime) "
				+ "values (4, 'T1', 'cashier2', 'c2', '收银丙', '2', 2, 1, '1', '1458043200')");
		// the owner, the manager himself and a cashier of store 2 are none of his cashiers
		for (String id : new String[] {"1", "2", "4"}) {
			// Each of the five calls must answer -100 for the owner, for the manager himself and
			// for the store-2 cashier.
			assertEquals(-100, call("/storeManager/updateStatus", "AT-MANAGER", "id", id).get("result"));
			assertEquals(-100, call("/storeManager/updateCashierRoleBefore", "AT-MANAGER", "id", id).get("result"));
			assertEquals(-100, call("/storeManager/updateCashierRole", "AT-MANAGER", "id", id, "roleId", "2").get("result"));
			assertEquals(-100, call("/storeManager/updateCashierRealName", "AT-MANAGER", "id", id, "realName", "x").get("result"));
			assertEquals(-100, call("/storeManager/updateCashierPassword", "AT-MANAGER", "id", id, "password", "x", "rpassword", "x").get("result"));
		}
		// One joined string per user shows that the refusals above left status, real name,
		// password and role untouched for users 1, 2 and 4.
		assertEquals("1 老板 boss123 0|1 店长甲 m123 1|1 收银丙 c2 2",
				one("select group_concat(concat_ws(' ', status, real_name, password, role_id) order by id separator '|') from users where id in (1, 2, 4)"));
		// a manager's role and another merchant's cashier role are not his to give
		assertEquals(-100, call("/storeManager/updateCashierRole", "AT-MANAGER", "id", "3", "roleId", "1").get("result"));
		// Role 3 was accepted in the previous test, while role 1 and role 4 are refused here.
		assertEquals(-100, call("/storeManager/updateCashierRole", "AT-MANAGER", "id", "3", "roleId", "4").get("result"));
		assertEquals(-100, call("/storeManager/addCashier", "AT-MANAGER", "userName", "@1", "realName", "x",
				"password", "p", "rpassword", "p", "storeId", "1", "roleId", "1").get("result"));
		// A store list of 1,2 is refused as a whole because it names store 2. The app endpoint
		// below refuses store 2 on its own.
		assertEquals(-100, call("/storeManager/addCashier", "AT-MANAGER", "userName", "@2", "realName", "x",
				"password", "p", "rpassword", "p", "storeId", "1,2", "roleId", "2").get("result"));
		assertEquals(-100, call("/users/addCashier", "AT-MANAGER", "userName", "x", "realName", "x",
				"password", "p", "rpassword", "p", "storeId", "2", "roleId", "2").get("result"));
		// Cashier 3 still has role 2, and no user was added: the count stays at four rows.
		assertEquals(2, one("select role_id from users where id = 3"));
		assertEquals(4L, one("select count(*) from users"));
	}

	@Test
	public void cashierPasswordChangeNeedsTheManagersPasswordAndLogsTheCashierOut() throws Exception {
		// The manager's own password m123 passes the check, and a wrong one is refused with -100.
		assertEquals(-100, call("/storeManager/checkManagerPassword", "AT-MANAGER", "password", "bad").get("result"));
		assertEquals(200, call("/storeManager/checkManagerPassword", "AT-MANAGER", "password", "m123").get("result"));
		assertEquals(200, call("/storeManager/updateCashierPassword", "AT-MANAGER", "id", "3", "password", "c9", "rpassword", "c9").get("result"));
		assertEquals("c9", one("select password from users where id = 3"));
		// Changing a cashier's password also removes the login rows of that cashier, here uid 3.
		assertEquals(0L, one("select count(*) from login where uid = 3"));
	}

	@Test
	public void usersSeeTheirStores() throws Exception {
		// the owner's login holds store "0": all stores of the merchant
		Map<String, Object> all = call("/users/getStores", "AT-BOSS");
		assertEquals(2, ((List<?>) all.get("data")).size());
		// A cashier's token gets result 200, with his store first in the stores list.
		Map<String, Object> mine = call("/users/getStoresAndRoles", "AT-CASHIER");
		assertEquals(200, mine.get("result"));
		assertEquals("一号店", ((Map<?, ?>) ((List<?>) mine.get("stores")).get(0)).get("storeName"));
	}

	@Test
	public void managerAddsACashierRoleOnlyInTheApp() throws Exception {
		// The app endpoint rejects roleId 1 with a message saying that only the cashier role can
		// be added there.
		assertEquals("App端目前只支持添加收银员角色！", call("/users/addCashier", "AT-MANAGER", "userName", "x", "realName", "店长丙",
				"password", "p", "rpassword", "p", "storeId", "1", "roleId", "1").get("msg"));
		assertEquals(200, call("/users/addCashier", "AT-MANAGER", "userName", "x", "realName", "收银丁",
				"password", "p", "rpassword", "p", "storeId", "1", "roleId", "2").get("result"));
		Map<?, ?> store = (Map<?, ?>) ((List<?>) call("/storeManager/getCashierByStore", "AT-MANAGER").get("data")).get(0);
		// The new cashier is the second entry of store 1, after the seeded cashier, and is listed
		// with the cashier role name.
		Map<?, ?> added = (Map<?, ?>) ((List<?>) store.get("data")).get(1);
		assertEquals("收银丁", added.get("realName"));
		assertEquals("收银员", added.get("role"));
	}
}
