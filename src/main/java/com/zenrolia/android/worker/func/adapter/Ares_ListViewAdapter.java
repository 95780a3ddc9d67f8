package com.zenrolia.android.worker.func.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrolia.android.worker.func.city.QueryCondition;

import java.util.List;

/**
 * 区域选择列表（预约小时工、预约护工），每行显示区域名称。
 */
public class Ares_ListViewAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<QueryCondition.Item> list;

	public Ares_ListViewAdapter(Context context, List<QueryCondition.Item> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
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
			convertView = inflater.inflate(com.zenrolia.yuesao.android.R.layout.citys_and_shops_item, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(com.zenrolia.yuesao.android.R.id.citys_and_shops_item_text);
		text.setText(list.get(position).getValue());
		return convertView;
	}
}
