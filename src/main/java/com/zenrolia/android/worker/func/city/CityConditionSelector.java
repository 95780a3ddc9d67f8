/*
 * Shows the city list in a pop-up and returns the clicked item to the listener. Its static
 * showList and fill build and refill the single-choice pop-up list, and the area and filter
 * selectors reuse them.
 */
package com.zenrolia.android.worker.func.city;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.yuesao.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The city picker: InnerData.CITY_LIST in a pop-up under the anchor, the current city checked.
 */
public class CityConditionSelector {
	private Activity activity;
	private OnCitySelected listener;

	public CityConditionSelector() {
	}

	public void setMainActivity(Activity a) {
		activity = a;
	}

	public void setOnCitySelectedListener(OnCitySelected l) {
		listener = l;
	}

	public void showSelector(View anchor, TextView cityText) {
		// CITY_LIST itself is used, not a copy; when it is null an empty pop-up is shown.
		final List<QueryCondition.Item> items = InnerData.CITY_LIST == null ? new ArrayList<QueryCondition.Item>()
				: InnerData.CITY_LIST;
		// The city is matched by its displayed text, so the check mark appears only when the text
		// equals an item's value.
		String current = cityText == null ? null : cityText.getText().toString();
		final PopupWindow[] popup = new PopupWindow[1];
		popup[0] = showList(activity, anchor, items, current, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popup[0].dismiss();
				if (listener != null) {
					listener.onCitySelected(items.get(position));
				}
			}
		});
	}

	/**
	 * Shows the items' values in selector_popup_list under the anchor; the one whose value equals
	 * checked is checked.
	 */
	static PopupWindow showList(Activity activity, View anchor, List<QueryCondition.Item> items, String checked,
			AdapterView.OnItemClickListener click) {
		// Inflated without a parent because the PopupWindow becomes the view's container.
		View content = activity.getLayoutInflater().inflate(R.layout.selector_popup_list, null);
		ListView list = (ListView) content.findViewById(R.id.selector_listview);
		fill(list, items, checked);
		list.setOnItemClickListener(click);
		// Focusable, so the pop-up takes touches and the back key while open.
		PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The transparent background together with setOutsideTouchable lets a tap outside close
		// the pop-up.
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor);
		return popup;
	}

	static void fill(ListView list, List<QueryCondition.Item> items, String checked) {
		List<String> labels = new ArrayList<String>();
		for (QueryCondition.Item item : items) {
			labels.add(item.getValue());
		}
		list.setAdapter(new ArrayAdapter<String>(list.getContext(),
				android.R.layout.simple_list_item_single_choice, labels));
		// Clearing matters when a list is refilled, as in the area selector's second step, so an
		// earlier check does not carry over.
		list.clearChoices();
		if (checked != null && labels.indexOf(checked) >= 0) {
			// With duplicate labels, only the first match is checked.
			list.setItemChecked(labels.indexOf(checked), true);
		}
	}

	public interface OnCitySelected {
		void onCitySelected(QueryCondition.Item item);
	}
}
