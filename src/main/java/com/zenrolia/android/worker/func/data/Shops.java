/*
 * Plain data holder with no logic, filled field by field through its setters. id and chengshiid
 * are primitives that default to 0. The two Double fields stay null when unset, so unboxing them
 * without a check throws NullPointerException. The String fields likewise start null.
 */
package com.zenrolia.android.worker.func.data;

/**
 * 门店
 */
public class Shops {
	private int id;
	private String dizhi;
	private String dianhua;
	private String dz;
	private String kfone;
	private String kftwo;
	private String kfthree;
	/**
	 * Boxed, so an absent value can be told apart from 0; the same holds for jingdu below.
	 */
	private Double weidu;
	private Double jingdu;
	/**
	 * A primitive, so an unset value reads as 0 and cannot be told apart from a real 0.
	 */
	private int chengshiid;
	private String shijinglianjie;
	private String city;
	private String shop;

	public Shops() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDizhi() {
		return dizhi;
	}

	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}

	public String getDianhua() {
		return dianhua;
	}

	public void setDianhua(String dianhua) {
		this.dianhua = dianhua;
	}

	public String getDz() {
		return dz;
	}

	public void setDz(String dz) {
		this.dz = dz;
	}

	public String getKfone() {
		return kfone;
	}

	public void setKfone(String kfone) {
		this.kfone = kfone;
	}

	public String getKftwo() {
		return kftwo;
	}

	public void setKftwo(String kftwo) {
		this.kftwo = kftwo;
	}

	public String getKfthree() {
		return kfthree;
	}

	public void setKfthree(String kfthree) {
		this.kfthree = kfthree;
	}

	public Double getWeidu() {
		return weidu;
	}

	public void setWeidu(Double weidu) {
		this.weidu = weidu;
	}

	public Double getJingdu() {
		return jingdu;
	}

	public void setJingdu(Double jingdu) {
		this.jingdu = jingdu;
	}

	public int getChengshiid() {
		return chengshiid;
	}

	public void setChengshiid(int chengshiid) {
		this.chengshiid = chengshiid;
	}

	public String getShijinglianjie() {
		return shijinglianjie;
	}

	public void setShijinglianjie(String shijinglianjie) {
		this.shijinglianjie = shijinglianjie;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}
}
