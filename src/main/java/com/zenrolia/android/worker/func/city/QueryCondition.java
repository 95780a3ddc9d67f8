/*
 * Holds one search's filter choices as code/value Items plus a PageInfo, and notifies a single
 * listener when the caller asks. makeDefaultQueryCondition sets only the city. getDefaultCity
 * picks it from the shared InnerData.CITY_LIST by matching display names: the session's cities
 * first, then Constants.CITY, then the first city. Every other filter starts null. Setters only
 * store values, so callers change fields and then call fireChagned, and the listener receives this
 * same object.
 */
package com.zenrolia.android.worker.func.city;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.conn.PageInfo;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Session;

/**
 * 搜索条件
 */
public class QueryCondition {
	/**
	 * One shared immutable Item with code "0"; InnerData puts this same instance at the head of
	 * TYPE_LIST.
	 */
	public static final Item NO_LIMIT = new Item("0", "不限");

	private Item city;
	private Item quyu;
	private Item di;
	private Item leixing;
	private Item nengli;
	private Item gongzi;
	private Item gongzuojingyan;
	private Item jiguan;
	private Item nianling;
	private Item xueli;
	private Item sort;
	private PageInfo pageInfo;
	private ChangedListener listener;

	/**
	 * Immutable pair. find matches cities by value, not by code, and toString joins the two as
	 * code:value, so Item("0","不限") prints as 0:不限.
	 */
	public static class Item {
		private final String code;
		private final String value;

		public Item(String code, String value) {
			this.code = code;
			this.value = value;
		}

		public String getCode() {
			return code;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return code + ":" + value;
		}
	}

	public interface ChangedListener {
		void onConditionChanged(QueryCondition condition);
	}

	/** 每次返回新的条件：默认城市、第0页 */
	public static QueryCondition makeDefaultQueryCondition() {
		// Only this factory sets pageInfo; a QueryCondition made with new directly has a null
		// PageInfo until resetPageInfo is called.
		QueryCondition condition = new QueryCondition();
		condition.city = getDefaultCity();
		condition.pageInfo = new PageInfo();
		return condition;
	}

	/** 会话中的lastCity，否则baiduCity，否则北京，否则第一个城市 */
	public static Item getDefaultCity() {
		// Before InnerData.setCategoryList has run there is no list to search, so a placeholder
		// with code "0" and an empty value comes back. It is a new object on each call, never
		// NO_LIMIT.
		if (InnerData.CITY_LIST == null) {
			return new Item("0", "");
		}
		// The app and its session may both be absent; the session lookups are then skipped and the
		// search goes on with Constants.CITY.
		Baomu51ApplicationCustomer app = Baomu51ApplicationCustomer.getInstance();
		Session session = app == null ? null : app.getSession();
		Item found = null;
		if (session != null) {
			found = find(session.getLastCity());
			if (found == null) {
				found = find(session.getBaiduCity());
			}
		}
		if (found == null) {
			found = find(Constants.CITY);
		}
		// Last resort is the first city, which has the lowest ID because setCategoryList sorts
		// rows by ID before filling the list. An empty list falls through to the placeholder.
		if (found == null && !InnerData.CITY_LIST.isEmpty()) {
			found = InnerData.CITY_LIST.get(0);
		}
		return found == null ? new Item("0", "") : found;
	}

	/**
	 * Linear search using equals on the display value, so the first exact match wins. A null name
	 * or no match returns null, and the caller tries its next source.
	 */
	private static Item find(String name) {
		if (name == null) {
			return null;
		}
		for (Item item : InnerData.CITY_LIST) {
			if (name.equals(item.getValue())) {
				return item;
			}
		}
		return null;
	}

	public void setChangedListener(ChangedListener l) {
		this.listener = l;
	}

	/**
	 * Callers call this themselves after changing fields; nothing in this class calls it, and
	 * without a listener it does nothing.
	 */
	public void fireChagned() {
		if (listener != null) {
			listener.onConditionChanged(this);
		}
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	/**
	 * Replaces the object rather than resetting it, so a PageInfo fetched earlier through
	 * getPageInfo keeps its old index. Call it before a fresh search to start again at page 0.
	 */
	public void resetPageInfo() {
		pageInfo = new PageInfo();
	}

	public Item getCity() {
		return city;
	}

	public void setCity(Item city) {
		this.city = city;
	}

	public Item getQuyu() {
		return quyu;
	}

	public void setQuyu(Item quyu) {
		this.quyu = quyu;
	}

	public Item getDi() {
		return di;
	}

	public void setDi(Item di) {
		this.di = di;
	}

	public Item getLeixing() {
		return leixing;
	}

	public void setLeixing(Item leixing) {
		this.leixing = leixing;
	}

	public Item getNengli() {
		return nengli;
	}

	public void setNengli(Item nengli) {
		this.nengli = nengli;
	}

	public Item getGongzi() {
		return gongzi;
	}

	public void setGongzi(Item gongzi) {
		this.gongzi = gongzi;
	}

	public Item getGongzuojingyan() {
		return gongzuojingyan;
	}

	public void setGongzuojingyan(Item gongzuojingyan) {
		this.gongzuojingyan = gongzuojingyan;
	}

	public Item getJiguan() {
		return jiguan;
	}

	public void setJiguan(Item jiguan) {
		this.jiguan = jiguan;
	}

	public Item getNianling() {
		return nianling;
	}

	public void setNianling(Item nianling) {
		this.nianling = nianling;
	}

	public Item getXueli() {
		return xueli;
	}

	public void setXueli(Item xueli) {
		this.xueli = xueli;
	}

	public Item getSort() {
		return sort;
	}

	public void setSort(Item sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		return "QueryCondition [city=" + city + ", quyu=" + quyu + ", di=" + di + ", leixing=" + leixing
				+ ", nengli=" + nengli + ", gongzi=" + gongzi + ", gongzuojingyan=" + gongzuojingyan
				+ ", jiguan=" + jiguan + ", nianling=" + nianling + ", xueli=" + xueli + ", sort=" + sort
				+ ", pageInfo=" + pageInfo + "]";
	}
}
