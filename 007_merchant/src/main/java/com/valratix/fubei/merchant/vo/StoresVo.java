/*
 * Pairs a store's numeric id with its name, with no checks or derived values.
 */
package com.valratix.fubei.merchant.vo;

public class StoresVo {
	private Integer id;
	private String storeName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
}
