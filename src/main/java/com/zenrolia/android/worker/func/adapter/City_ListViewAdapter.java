/*
 * Shows each QueryCondition.Item as one row with its value in the citys_and_shops_item layout;
 * Ares_ListViewAdapter reuses it for areas.
 */
package com.zenrolia.android.worker.func.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.yuesao.android.R;

import java.util.List;

/**
 * 城市列表（citys_and_shops_item），每行显示 item.getValue()。
 */
public class City_ListViewAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Held by reference, not copied; changes the caller makes appear after notifyDataSetChanged.
	 */
	private final List<QueryCondition.Item> list;

	public City_ListViewAdapter(Context context, List<QueryCondition.Item> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view never calls getItem or getView on it.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated only when none is reused, and the text is reset on every call.
			convertView = LayoutInflater.from(context).inflate(R.layout.citys_and_shops_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.citys_and_shops_item_text)).setText(list.get(position).getValue());
		return convertView;
	}
}
