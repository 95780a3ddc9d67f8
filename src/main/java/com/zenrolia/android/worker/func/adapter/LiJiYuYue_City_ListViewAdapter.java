/*
 * Reuses City_ListViewAdapter unchanged, passing the context and item list straight to its
 * constructor and adding no behaviour.
 */
package com.zenrolia.android.worker.func.adapter;

import android.content.Context;

import com.zenrolia.android.worker.func.city.QueryCondition;

import java.util.List;

/**
 * 立即预约的预期价位列表，行的样式与城市列表相同。
 */
public class LiJiYuYue_City_ListViewAdapter extends City_ListViewAdapter {

	public LiJiYuYue_City_ListViewAdapter(Context context, List<QueryCondition.Item> list) {
		super(context, list);
	}
}
