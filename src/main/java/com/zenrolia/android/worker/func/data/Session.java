/*
 * Mutable login-time state that starts with every field null. QueryCondition.getDefaultCity reads
 * lastCity before baiduCity and matches each against city display names. Both must therefore hold
 * the exact DISPLAY text, not a city code.
 */
package com.zenrolia.android.worker.func.data;

/**
 * 会话：登录用户、选择的城市和定位城市
 */
public class Session {
	private UserCustomer userCustomer;
	private String lastCity;
	private String baiduCity;

	public Session() {
	}

	public UserCustomer getUserCustomer() {
		return userCustomer;
	}

	public void setUserCustomer(UserCustomer userCustomer) {
		this.userCustomer = userCustomer;
	}

	public String getLastCity() {
		return lastCity;
	}

	public void setLastCity(String lastCity) {
		this.lastCity = lastCity;
	}

	public String getBaiduCity() {
		return baiduCity;
	}

	public void setBaiduCity(String baiduCity) {
		this.baiduCity = baiduCity;
	}

	@Override
	public String toString() {
		return "Session [userCustomer=" + userCustomer + ", lastCity=" + lastCity + ", baiduCity=" + baiduCity + "]";
	}
}
