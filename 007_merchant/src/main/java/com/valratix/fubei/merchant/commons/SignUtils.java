package com.valratix.fubei.merchant.commons;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs requests to the PHP refund endpoint. REFUND_URL and SIGN_KEY come from
 * merchant.properties.
 */
public class SignUtils {

	public static final String REFUND_URL = FubeiConstant.setting("REFUND_URL");
	public static final String SIGN_KEY = FubeiConstant.setting("SIGN_KEY");

	/**
	 * The full GET URL of the refund endpoint: the parameters sorted by name, then sign = MD5 of
	 * "k1=v1&k2=v2...&key=SIGN_KEY" over the raw values.
	 */
	public static String getSign(Map<String, String> params) {
		StringBuilder plain = new StringBuilder();
		StringBuilder query = new StringBuilder();
		try {
			// TreeMap sorts the names in natural String order. A null value is signed and sent as
			// an empty string.
			for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
				String value = e.getValue() == null ? "" : e.getValue();
				plain.append(e.getKey()).append('=').append(value).append('&');
				// The signed string uses the raw values and the query uses the UTF-8 encoded ones.
				// The trailing & of each pair leads into key= and sign=.
				query.append(e.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		plain.append("key=").append(SIGN_KEY);
		// The join is & when REFUND_URL already carries a query.
		return REFUND_URL + (REFUND_URL.contains("?") ? "&" : "?") + query + "sign=" + MD5.MD5Encode(plain.toString());
	}
}
