/*
 * Fills one grid cell for each map in the list. It shows the DISPLAY value as text and loads
 * TUPIAN into the image through Universal Image Loader's shared instance.
 */
package com.zenrolia.android.worker.func.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenrolia.yuesao.android.R;

import java.util.List;
import java.util.Map;

/**
 * The city cells of ConnUsActivity's grid: the city name (DISPLAY) and its picture (TUPIAN).
 */
public class ChengShiMenDian_GridView_Adapter extends BaseAdapter {
	private final Context context;
	/**
	 * Held by reference, so changes the caller makes appear after notifyDataSetChanged; a null
	 * list counts as no cells.
	 */
	private final List<Map<String, Object>> list;

	public ChengShiMenDian_GridView_Adapter(Context context, List<Map<String, Object>> list) {
		this.context = context;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.chengshimendian_item, parent, false);
		}
		Map<String, Object> item = list.get(position);
		((TextView) convertView.findViewById(R.id.chengshimendian_item_name)).setText(String.valueOf(item.get("DISPLAY")));
		Object tupian = item.get("TUPIAN");
		// Only a non-empty string is loaded; any other value skips the image call.
		if (tupian instanceof String && ((String) tupian).length() > 0) {
			ImageView img = (ImageView) convertView.findViewById(R.id.chengshimendian_item_img);
			ImageLoader.getInstance().displayImage((String) tupian, img);
		}
		return convertView;
	}
}
