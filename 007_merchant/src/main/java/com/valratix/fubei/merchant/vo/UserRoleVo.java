/*
 * Plain bean pairing a menu_id with a mid, with no conversion in its setters.
 */
package com.valratix.fubei.merchant.vo;

public class UserRoleVo {
	
	private String menu_id;
	private String mid;
	
	public String getMenu_id() {
		return menu_id;
	}
	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}

	
}
