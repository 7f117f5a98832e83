/*
 * Drives the merchant app through JobTestBase to check three things: the public advertisement
 * reply, the refusals of the login gate, and the admin password change, which is then read back
 * from the users table.
 */
package com.valratix.fubei.merchant;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import com.valratix.fubei.merchant.commons.FubeiConstant;

/** The advertisement, the login gate and the admin's password change */
public class GateJobTest extends JobTestBase {

	@Test
	public void lastAdIsPublicWithTheImageServerPrefix() throws Exception {
		// A null token sends no access_token, so the advertisement needs no login.
		Map<String, Object> reply = call("/ad/getLastAd", null);
		assertEquals(200, reply.get("result"));
		// The seeded image name gets the AD_IMAGE_SERVER prefix read from merchant.properties.
		assertEquals(FubeiConstant.AD_IMAGE_SERVER + "new.png", ((Map<?, ?>) reply.get("data")).get("publicity"));
	}

	@Test
	public void gateRefusesNoLoginBlankParametersWrongClientAndMissingRoles() throws Exception {
		// A result of -1 means the caller is not logged in.
		assertEquals(-1, call("/users/getStores", null).get("result"));
		// A value that is only a space counts as blank and gets -100, with the parameter name in
		// the message.
		Map<String, Object> blank = call("/ad/getLastAd", null, "x", " ");
		assertEquals(-100, blank.get("result"));
		assertEquals("参数x不能为空或者空格！", blank.get("msg"));
		// AT-CASHIER logged in from iOS: the same token from another client is not logged in
		assertEquals(-1, call("/users/getStores", null, "access_token", "AT-CASHIER").get("result"));
		// Sent with its own client header, AT-CASHIER passes the login check, so this refusal is
		// about its role.
		assertEquals("权限不足，无法进行接下来的操作！", call("/storeManager/getAddCashierBefore", "AT-CASHIER").get("msg"));
		assertEquals("权限不足，无法进行接下来的操作！", call("/businessCircle/fubeiMoney", "AT-MANAGER").get("msg"));
	}

	@Test
	public void adminChangesHisPasswordAfterCheckingTheOldOne() throws Exception {
		// Even with the manager's own correct password, only the owner may make this change.
		assertEquals("权限不足！", call("/admin/updatePassword", "AT-MANAGER", "password", "n", "rpassword", "n", "oldPassword", "m123").get("msg"));
		assertEquals("原密码错误！", call("/admin/updatePassword", "AT-BOSS", "password", "n", "rpassword", "n", "oldPassword", "bad").get("msg"));
		assertEquals(200, call("/admin/updatePassword", "AT-BOSS", "password", "new1", "rpassword", "new1", "oldPassword", "boss123").get("result"));
		// The stored column holds the new password exactly as typed.
		assertEquals("new1", one("select password from users where id = 1"));
	}
}
