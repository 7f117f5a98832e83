/*
 * Sends one push notification to a single registration id through the JPush client library. The
 * host, app key and master secret are read once when the class loads and are reused by every call.
 * Each sendJpush call builds a new client, chooses iOS or Android from the platform code, and
 * closes the client in a finally block even when sendPush throws.
 */
package com.valratix.fubei.merchant.commons;

import java.util.Map;

import cn.jiguang.common.ClientConfig;
import cn.jiguang.common.resp.APIConnectionException;
import cn.jiguang.common.resp.APIRequestException;
import cn.jpush.api.JPushClient;
import cn.jpush.api.push.model.Platform;
import cn.jpush.api.push.model.PushPayload;
import cn.jpush.api.push.model.audience.Audience;
import cn.jpush.api.push.model.notification.Notification;

/**
 * Pushes a notification to one device through JPush. The push host, app key and master secret
 * come from merchant.properties (JPUSH_HOST, JPUSH_APP_KEY, JPUSH_MASTER_SECRET).
 */
public class JPushUtil {

	public static final String JPUSH_HOST = FubeiConstant.setting("JPUSH_HOST");
	public static final String JPUSH_APP_KEY = FubeiConstant.setting("JPUSH_APP_KEY");
	public static final String JPUSH_MASTER_SECRET = FubeiConstant.setting("JPUSH_MASTER_SECRET");

	/**
	 * @param platform 2 for an iOS device, otherwise Android
	 */
	public void sendJpush(String registrationId, String alert, Map<String, String> extras, int platform)
			throws APIConnectionException, APIRequestException {
		ClientConfig config = ClientConfig.getInstance();
		config.setPushHostName(JPUSH_HOST);
		JPushClient client = new JPushClient(JPUSH_MASTER_SECRET, JPUSH_APP_KEY, null, config);
		// The same platform check picks both the target platform and the notification shape: 2
		// gets the iOS notification with extras, and any other value, such as 1, gets Android with
		// a null title.
		PushPayload payload = PushPayload.newBuilder()
				.setPlatform(platform == 2 ? Platform.ios() : Platform.android())
				.setAudience(Audience.registrationId(registrationId))
				.setNotification(platform == 2 ? Notification.ios(alert, extras) : Notification.android(alert, null, extras))
				.build();
		try {
			client.sendPush(payload);
		} finally {
			client.close();
		}
	}
}
