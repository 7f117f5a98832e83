/*
 * Declares a single no-argument lookup that returns one Publicity record.
 */
package com.valratix.fubei.merchant.core;

import com.valratix.fubei.merchant.model.Publicity;

public interface IPublicityService {

	/**
	 * 获取最后一条
	 * @return
	 */
	public Publicity getLastPublicity();
}
