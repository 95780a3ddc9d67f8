/*
 * Binds search-result rows, each a map keyed by upper-case field names, to the
 * search_employer_item layout. getView formats each field through str, starts the portrait
 * download by aunt ID and shows the looked-at badge. The badge comes from the application-wide
 * LookState list, which lookState searches and extends. update swaps the whole backing list and
 * redraws.
 */
package com.zenrolia.android.worker.func.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.data.LookState;
import com.zenrolia.android.worker.func.util.ImageLoader;
import com.zenrolia.yuesao.android.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of aunts (search_employer_item). Every shown aunt gets a LookState in the application's
 * list; a looked-at one shows "已查看".
 */
public class SearchEmployerListViewAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> list;

	public SearchEmployerListViewAdapter(Context context, List<Map<String, Object>> list) {
		this.context = context;
		this.list = list;
	}

	public void update(List<Map<String, Object>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem and getView still use the list directly.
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
			// Inflating with the parent but attachToRoot false gives the row correct layout params
			// without adding it twice.
			convertView = LayoutInflater.from(context).inflate(R.layout.search_employer_item, parent, false);
		}
		Map<String, Object> row = list.get(position);
		text(convertView, R.id.employer_item_name, str(row.get("XINGMING")));
		text(convertView, R.id.employer_item_age, str(row.get("SUISHU")) + "岁");
		text(convertView, R.id.employer_item_jiguan, str(row.get("JIGUAN")));
		text(convertView, R.id.employer_item_type, str(row.get("LEIXING")));
		text(convertView, R.id.employer_item_jingyan, str(row.get("GONGZUOJINGYAN")));
		text(convertView, R.id.employer_item_gongzi, str(row.get("GONGZI")) + "元/月");
		text(convertView, R.id.employer_item_haopinglv, "好评率" + str(row.get("HAOPINGLV")) + "%");

		// A missing or non-numeric ID becomes 0, and that 0 is used both for the portrait URL and
		// for the LookState lookup.
		int id = row.get("ID") instanceof Number ? ((Number) row.get("ID")).intValue() : 0;
		ImageView portrait = (ImageView) convertView.findViewById(R.id.employer_item_portrait);
		String url = context.getString(R.string.search_employer_smallportaitUrl) + id + ".jpg";
		// Resetting to the placeholder first keeps a recycled row from showing the previous aunt's
		// portrait while the new one loads.
		portrait.setImageResource(R.drawable.nsdk_drawable_tts_bg_progress_downloading);
		portrait.setTag(url);
		ImageLoader.getInstance(context).addTask(url, portrait);

		// The badge follows the stored LookState, which is created unlooked when this ID is first
		// seen.
		convertView.findViewById(R.id.employer_item_look).setVisibility(
				lookState(id).isLook() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Does a linear search of the shared list by ID and appends a new entry when none matches.
	 * Simply displaying a row therefore adds that aunt to the list.
	 */
	private LookState lookState(int id) {
		List<LookState> states = Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist();
		for (LookState state : states) {
			if (state.getId() == id) {
				return state;
			}
		}
		LookState state = new LookState(id);
		// The list is the application's own object, so the new entry persists across adapters
		// until the list is replaced.
		states.add(state);
		return state;
	}

	private static void text(View row, int id, String value) {
		((TextView) row.findViewById(id)).setText(value);
	}

	/** A number is shown without a trailing ".0"; null as "". */
	public static String str(Object value) {
		// Whole numbers lose their fraction: 25.0 becomes "25", so the age reads "25岁", while 95.5
		// stays "95.5". Other objects use toString.
		if (value instanceof Number && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
			return String.valueOf(((Number) value).longValue());
		}
		return value == null ? "" : value.toString();
	}
}
