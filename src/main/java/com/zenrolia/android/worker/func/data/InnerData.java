/*
 * Holds process-wide lookup lists that the search filters choose from. setCategoryList rebuilds
 * them all in one pass from rows carrying ID, LOV, RETURNED, DISPLAY and PARENT_RETURNED. Each row
 * becomes an Item, and the rows are sorted by ID and routed by their LOV label to a list or to a
 * parent-keyed map. The static fields are replaced, not edited. After setCategoryList, a non-null
 * CITY_LIST means every other list is already in place, and CITY_LIST also gates
 * fireCategoryLoaded.
 */
package com.zenrolia.android.worker.func.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.QueryCondition.Item;

/**
 * 基础数据（城市、区域、地段及各筛选条件）
 */
public class InnerData {
	/**
	 * A single static slot, so setting a new listener replaces the old one; it is called only when
	 * CITY_LIST is non-null.
	 */
	public static OnCategoryLoadedListener onCategoryLoadedListener;

	public static List<Item> CITY_LIST;
	/** 城市编码 → 区域 */
	public static Map<String, List<Item>> CITY_REGION_MAP;
	/** 区域编码 → 地段 */
	public static Map<String, List<Item>> REGION_AREA_MAP;
	public static List<Item> TYPE_LIST2;
	public static List<Item> TYPE_LIST;
	public static List<Item> AGE_LIST;
	public static List<Item> NATIVE_PLACE_LIST;
	public static List<Item> PRACTICE_LIST;
	public static List<Item> CAPABLITY_LIST;
	public static List<Item> SALARY_LEVEL_LIST;

	public interface OnCategoryLoadedListener {
		void onCategoryLoaded();
	}

	/** 按ID排序后按LOV拆分，null时不做任何事 */
	public static void setCategoryList(List<Map<String, Object>> rows) {
		if (rows == null) {
			return;
		}
		// A copy is sorted so the caller's list keeps its order. Collections.sort is stable, so
		// rows with equal IDs keep their input order, and ID order becomes the order of every
		// list.
		List<Map<String, Object>> sorted = new ArrayList<Map<String, Object>>(rows);
		Collections.sort(sorted, new Comparator<Map<String, Object>>() {
			@Override
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				// IDs may arrive as numbers or as strings. number treats null or unparseable
				// values as 0, so those rows sort before any positive ID.
				return Double.compare(number(a.get("ID")), number(b.get("ID")));
			}
		});
		List<Item> cities = new ArrayList<Item>();
		Map<String, List<Item>> regions = new HashMap<String, List<Item>>();
		Map<String, List<Item>> areas = new HashMap<String, List<Item>>();
		List<Item> types = new ArrayList<Item>();
		List<Item> ages = new ArrayList<Item>();
		List<Item> natives = new ArrayList<Item>();
		List<Item> practices = new ArrayList<Item>();
		List<Item> capabilities = new ArrayList<Item>();
		List<Item> salaries = new ArrayList<Item>();
		for (Map<String, Object> row : sorted) {
			Object lov = row.get("LOV");
			if (lov == null) {
				continue;
			}
			// RETURNED becomes the code through text, so a numeric 12.0 turns into "12". DISPLAY
			// goes through String.valueOf directly, so a numeric display keeps its decimal form.
			Item item = new Item(text(row.get("RETURNED")), String.valueOf(row.get("DISPLAY")));
			// Region and area rows are keyed by this parent code; a missing parent becomes the key
			// "null".
			String parent = text(row.get("PARENT_RETURNED"));
			switch (lov.toString()) {
			case "城市":
				cities.add(item);
				break;
			case "区域":
				add(regions, parent, item);
				break;
			case "地段":
				add(areas, parent, item);
				break;
			case "服务员类型":
				types.add(item);
				break;
			case "年龄":
				ages.add(item);
				break;
			case "籍贯":
				natives.add(item);
				break;
			case "工作经验":
				practices.add(item);
				break;
			case "能力":
				capabilities.add(item);
				break;
			case "工资":
				salaries.add(item);
				break;
			default:
				break;
			}
		}
		CITY_REGION_MAP = regions;
		REGION_AREA_MAP = areas;
		TYPE_LIST2 = types;
		// TYPE_LIST is TYPE_LIST2 with QueryCondition.NO_LIMIT in front, so two types give three
		// entries.
		TYPE_LIST = new ArrayList<Item>();
		TYPE_LIST.add(QueryCondition.NO_LIMIT);
		TYPE_LIST.addAll(types);
		AGE_LIST = ages;
		NATIVE_PLACE_LIST = natives;
		PRACTICE_LIST = practices;
		CAPABLITY_LIST = capabilities;
		SALARY_LEVEL_LIST = salaries;
		// Assigned last, so fireCategoryLoaded and any reader that checks CITY_LIST see it only
		// once the other lists are set.
		CITY_LIST = cities;
		fireCategoryLoaded();
	}

	public static void fireCategoryLoaded() {
		if (CITY_LIST != null && onCategoryLoadedListener != null) {
			onCategoryLoadedListener.onCategoryLoaded();
		}
	}

	private static void add(Map<String, List<Item>> map, String key, Item item) {
		List<Item> list = map.get(key);
		if (list == null) {
			list = new ArrayList<Item>();
			map.put(key, list);
		}
		list.add(item);
	}

	/** 整数不带".0" */
	private static String text(Object value) {
		if (value instanceof Number) {
			double d = ((Number) value).doubleValue();
			// Only whole, finite values lose the fraction: 3.0 gives "3" and 3.5 stays "3.5". NaN
			// fails the equality test and prints as "NaN", and strings pass through unchanged.
			if (d == Math.rint(d) && !Double.isInfinite(d)) {
				return String.valueOf((long) d);
			}
		}
		return String.valueOf(value);
	}

	private static double number(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return value == null ? 0 : Double.parseDouble(value.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
