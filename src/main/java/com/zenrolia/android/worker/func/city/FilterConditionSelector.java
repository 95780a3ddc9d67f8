/*
 * Shows one filter category as a pop-up list through CityConditionSelector.showList. The list
 * starts with 不限, and the category is chosen by which, from 1 to 6. The clicked item is reported
 * with its code prefixed by the matching tag, so one listener can tell the categories apart.
 */
package com.zenrolia.android.worker.func.city;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.zenrolia.android.worker.func.data.InnerData;

import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up list for one filter: 不限, then the category list that `which` names. A pick is
 * reported as an item coded "tag:code", the tag being the list's LOV.
 */
public class FilterConditionSelector {
	/**
	 * Indexed by which - 1 and kept in the same order as the source lists chosen in showSelector.
	 */
	private static final String[] TAGS = { "籍贯", "工资", "工作经验", "年龄", "能力", "服务员类型" };

	private Activity activity;
	private QueryCondition queryCondition;
	private OnFilterConditionSelectedListener listener;

	public FilterConditionSelector() {
	}

	public void setActivity(Activity a) {
		activity = a;
	}

	public void setQueryCondition(QueryCondition c) {
		queryCondition = c;
	}

	public void setOnFilterConditionSelectedListener(OnFilterConditionSelectedListener l) {
		listener = l;
	}

	public void showSelector(View anchor, int which) {
		// which must lie between 1 and 6; any other value throws ArrayIndexOutOfBoundsException
		// here.
		final String tag = TAGS[which - 1];
		List<QueryCondition.Item> source = which == 1 ? InnerData.NATIVE_PLACE_LIST
				: which == 2 ? InnerData.SALARY_LEVEL_LIST : which == 3 ? InnerData.PRACTICE_LIST
						: which == 4 ? InnerData.AGE_LIST : which == 5 ? InnerData.CAPABLITY_LIST : InnerData.TYPE_LIST2;
		final List<QueryCondition.Item> items = new ArrayList<QueryCondition.Item>();
		items.add(QueryCondition.NO_LIMIT);
		if (source != null) {
			items.addAll(source);
		}
		final PopupWindow[] popup = new PopupWindow[1];
		popup[0] = CityConditionSelector.showList(activity, anchor, items, null, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popup[0].dismiss();
				QueryCondition.Item item = items.get(position);
				if (listener != null) {
					listener.onFilterConditionSelected(
							new QueryCondition.Item(tag + ":" + item.getCode(), item.getValue()));
				}
			}
		});
	}

	public interface OnFilterConditionSelectedListener {
		void onFilterConditionSelected(QueryCondition.Item item);
	}
}
