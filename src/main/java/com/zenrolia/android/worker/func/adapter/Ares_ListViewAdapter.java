/*
 * Reuses City_ListViewAdapter unchanged, so each area row shows its item's value in the city row
 * layout.
 */
package com.zenrolia.android.worker.func.adapter;

import android.content.Context;

import com.zenrolia.android.worker.func.city.QueryCondition;

import java.util.List;

/**
 * 区域选择列表（预约小时工、预约护工），行的样式与城市列表相同。
 */
public class Ares_ListViewAdapter extends City_ListViewAdapter {

	public Ares_ListViewAdapter(Context context, List<QueryCondition.Item> list) {
		super(context, list);
	}
}
