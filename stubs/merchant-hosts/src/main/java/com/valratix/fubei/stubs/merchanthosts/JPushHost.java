/*
 * Stand-in for the JPush push API (POST /v3/push) that JPushUtil reaches through jpush-client
 * (its host set by JPUSH_HOST). Not the real service.
 */
package com.valratix.fubei.stubs.merchanthosts;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Takes a push whose Basic authorization is "appKey:masterSecret" and whose audience names
 * registration ids; replies {sendno, msg_id} and keeps the payload, which received() lists.
 * Wrong authorization gives 401, no registration id 400.
 */
public class JPushHost implements HttpHandler {

	private final AtomicLong msgIds = new AtomicLong();
	private final List<JsonObject> received = new ArrayList<JsonObject>();

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		String user = auth != null && auth.startsWith("Basic ") ? new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8) : "";
		if (!user.matches("[a-zA-Z0-9]{24}:[a-zA-Z0-9]{24}")) {
			MerchantHosts.reply(ex, 401, "application/json", "{\"error\":{\"code\":1004,\"message\":\"Authen failed\"}}");
			return;
		}
		JsonObject payload = JsonParser.parseString(MerchantHosts.body(ex)).getAsJsonObject();
		JsonObject audience = payload.get("audience").isJsonObject() ? payload.getAsJsonObject("audience") : new JsonObject();
		JsonArray ids = audience.getAsJsonArray("registration_id");
		if (ids == null || ids.size() == 0) {
			MerchantHosts.reply(ex, 400, "application/json", "{\"error\":{\"code\":1011,\"message\":\"cannot find user by this audience\"}}");
			return;
		}
		synchronized (received) {
			received.add(payload);
		}
		JsonObject options = payload.getAsJsonObject("options");
		long sendno = options != null && options.has("sendno") ? options.get("sendno").getAsLong() : 0;
		MerchantHosts.reply(ex, 200, "application/json", "{\"sendno\":\"" + sendno + "\",\"msg_id\":\"" + msgIds.incrementAndGet() + "\"}");
	}

	/** The payloads taken so far */
	public List<JsonObject> received() {
		synchronized (received) {
			return new ArrayList<JsonObject>(received);
		}
	}
}
