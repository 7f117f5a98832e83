package com.valratix.fubei.merchant.commons;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Addresses the merchant app links to or calls. They are read from merchant.properties on the
 * classpath, under keys named after the fields, so a run points them at its own hosts.
 */
public class FubeiConstant {

	/**
	 * Loaded once, by the first call to setting. The method is synchronized because static fields
	 * in JPushUtil and SignUtils also call it while their classes initialize.
	 */
	private static Properties settings;

	/** Base URL of this app, for the order detail links */
	public static final String URL = setting("URL");
	/** Prefix of the advertisement image paths */
	public static final String AD_IMAGE_SERVER = setting("AD_IMAGE_SERVER");
	/** Prefix of the business circle logo paths */
	public static final String LOGO_IMAGE_SERVER = setting("LOGO_IMAGE_SERVER");
	/** Prefix of the group-buy goods pictures */
	public static final String IMG_URL_HEADER = setting("IMG_URL_HEADER");
	/** The remote service that cancels group-buy coupons (form POST, JSON reply) */
	public static final String COUPON_CANCEL_URL = setting("COUPON_CANCEL_URL");

	static synchronized String setting(String key) {
		if (settings == null) {
			settings = new Properties();
			try (InputStream in = FubeiConstant.class.getClassLoader().getResourceAsStream("merchant.properties")) {
				// A missing file is not an error: every key then reads null.
				if (in != null) {
					settings.load(in);
				}
			} catch (IOException e) {
				// An unreadable file fails the initialization of every class whose static fields
				// read a setting.
				throw new IllegalStateException("merchant.properties unreadable", e);
			}
		}
		return settings.getProperty(key);
	}
}
