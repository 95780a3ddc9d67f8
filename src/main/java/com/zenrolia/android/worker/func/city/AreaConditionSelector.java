/*
 * Shows a two-step area picker in one pop-up. showSelector lists 不限 and the districts that
 * CITY_REGION_MAP holds for the condition's city code. A district click stores the district as
 * Quyu, then either reports 不限 at once or refills the same list with that district's sub-areas.
 * pick closes the pop-up and sends the area to the listener. The activity, the query condition
 * with its city, and the listener must be set first.
 */
package com.zenrolia.android.worker.func.city;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.yuesao.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The area pop-up in two steps: the districts of the condition's city (stored as Quyu), then the
 * sub-areas of the chosen district, reported as "地段:code" (不限 is "地段:0"). A district without
 * sub-areas is reported at once as 不限.
 */
public class AreaConditionSelector {
	private Activity activity;
	private QueryCondition queryCondition;
	private OnAreaConditionSelectorListener listener;

	public AreaConditionSelector() {
	}

	public void setActivity(Activity a) {
		activity = a;
	}

	public void setQueryCondition(QueryCondition c) {
		queryCondition = c;
	}

	public void setOnFilterConditionSelectedListener(OnAreaConditionSelectorListener l) {
		listener = l;
	}

	public void showSelector(View anchor, int which) {
		final List<QueryCondition.Item> districts = withNoLimit(
				InnerData.CITY_REGION_MAP == null ? null : InnerData.CITY_REGION_MAP.get(queryCondition.getCity().getCode()));
		// A one-element array lets the click listener reach the pop-up that the same call creates.
		final PopupWindow[] popup = new PopupWindow[1];
		popup[0] = CityConditionSelector.showList(activity, anchor, districts, null, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				QueryCondition.Item district = districts.get(position);
				// Position 0 is the 不限 entry that withNoLimit put first.
				queryCondition.setQuyu(position == 0 ? QueryCondition.NO_LIMIT
						: new QueryCondition.Item(district.getCode(), district.getValue()));
				// Choosing 不限, or a missing REGION_AREA_MAP, skips the sub-area step.
				List<QueryCondition.Item> found = position == 0 || InnerData.REGION_AREA_MAP == null ? null
						: InnerData.REGION_AREA_MAP.get(district.getCode());
				if (found == null || found.isEmpty()) {
					pick(popup[0], QueryCondition.NO_LIMIT);
					return;
				}
				final List<QueryCondition.Item> areas = withNoLimit(found);
				// The second step reuses the open pop-up's ListView, replacing its adapter and
				// click listener instead of opening a new pop-up.
				ListView list = (ListView) popup[0].getContentView().findViewById(R.id.selector_listview);
				CityConditionSelector.fill(list, areas, null);
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// For example, with areas [不限, A, B], a click on position 1 reports "地段:"
						// plus A's code.
						pick(popup[0], areas.get(position));
					}
				});
			}
		});
	}

	private void pick(PopupWindow popup, QueryCondition.Item area) {
		popup.dismiss();
		if (listener != null) {
			// Only the area reaches the listener; the district is passed on through
			// queryCondition.setQuyu.
			listener.onAreaConditionSelected(new QueryCondition.Item("地段:" + area.getCode(), area.getValue()));
		}
	}

	/**
	 * Always returns a new list starting with NO_LIMIT, so a null source still gives a one-row
	 * list.
	 */
	private static List<QueryCondition.Item> withNoLimit(List<QueryCondition.Item> list) {
		List<QueryCondition.Item> items = new ArrayList<QueryCondition.Item>();
		items.add(QueryCondition.NO_LIMIT);
		if (list != null) {
			items.addAll(list);
		}
		return items;
	}

	public interface OnAreaConditionSelectorListener {
		void onAreaConditionSelected(QueryCondition.Item item);
	}
}
