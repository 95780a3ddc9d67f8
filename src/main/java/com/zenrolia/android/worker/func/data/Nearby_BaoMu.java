/*
 * Plain data holder with no behavior: six String fields and two Double fields. The Doubles are
 * boxed, so they are null rather than 0 when unset, and callers must check them before unboxing.
 * Nothing is validated, and the default constructor leaves every field null.
 */
package com.zenrolia.android.worker.func.data;

/**
 * 附近的阿姨
 */
public class Nearby_BaoMu {
	private String bmid;
	private String name;
	private String jg;
	private String age;
	private String type;
	private String phone;
	private Double weidu;
	private Double jingdu;

	public Nearby_BaoMu() {
	}

	public String getBmid() {
		return bmid;
	}

	public void setBmid(String bmid) {
		this.bmid = bmid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJg() {
		return jg;
	}

	public void setJg(String jg) {
		this.jg = jg;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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
}
