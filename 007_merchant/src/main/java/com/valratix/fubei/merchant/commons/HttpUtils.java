package com.valratix.fubei.merchant.commons;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

	/** Form POST (UTF-8); the reply body in the charset the reply names (ISO-8859-1 if none), or null on failure */
	public static String sendPost(String url, List<NameValuePair> form) {
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(form, java.nio.charset.StandardCharsets.UTF_8));
		return send(post);
	}

	/** GET; the reply body, or null on failure */
	public static String sendGet(String url) {
		return send(new HttpGet(url));
	}

	private static String send(HttpUriRequest request) {
		// A new client is made per call and closed when the call returns.
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			// The body is read inside execute, before the client closes. A non-2xx reply still
			// returns its body.
			return client.execute(request, response -> response.getEntity() == null ? null : EntityUtils.toString(response.getEntity()));
		} catch (IOException e) {
			// On an I/O failure the stack trace is printed and null is returned, so callers must
			// check for null.
			e.printStackTrace();
			return null;
		}
	}
}
