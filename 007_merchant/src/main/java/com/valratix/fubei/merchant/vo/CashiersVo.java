/*
 * Holds one cashier account for a store manager's view, with identity and account fields plus
 * three income totals. It has only getters and setters, with no checks or derived values, so every
 * field, the incomes included, stays null until a caller sets it.
 */
package com.valratix.fubei.merchant.vo;

import java.math.BigDecimal;

/** A cashier as the store manager sees it, with its income today, this week and this month */
public class CashiersVo {
	private Integer id;
	private String storeId;
	private String userName;
	private String realName;
	/**
	 * Holds whatever the caller stores; nothing in this class hashes or hides it.
	 */
	private String password;
	private Integer status;
	private String role;
	private String createIp;
	/**
	 * createTime and lastTime are strings in whatever format the caller produced; nothing here
	 * parses or compares them.
	 */
	private String createTime;
	private String lastTime;
	/**
	 * The three income totals are independent values set by the caller. Nothing here checks that
	 * today's amount fits within the week's or the week's within the month's.
	 */
	private BigDecimal todayIncome;
	private BigDecimal weekIncome;
	private BigDecimal monthIncome;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getCreateIp() {
		return createIp;
	}

	public void setCreateIp(String createIp) {
		this.createIp = createIp;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public BigDecimal getTodayIncome() {
		return todayIncome;
	}

	public void setTodayIncome(BigDecimal todayIncome) {
		this.todayIncome = todayIncome;
	}

	public BigDecimal getWeekIncome() {
		return weekIncome;
	}

	public void setWeekIncome(BigDecimal weekIncome) {
		this.weekIncome = weekIncome;
	}

	public BigDecimal getMonthIncome() {
		return monthIncome;
	}

	public void setMonthIncome(BigDecimal monthIncome) {
		this.monthIncome = monthIncome;
	}
}
