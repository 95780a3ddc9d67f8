/*
 * Carries the search's QueryCondition, the host Activity and an OnSortSelectedListener, each set
 * through its own setter. The listener interface hands back one QueryCondition.Item as the chosen
 * sort.
 */
package com.zenrolia.android.worker.func.city;

import android.app.Activity;

/**
 * Built by the search screen but never shown there; PaiXu_Dialog_Activity does the sorting.
 */
public class SortSelector {
	private QueryCondition queryCondition;
	private Activity activity;
	private OnSortSelectedListener listener;

	public SortSelector() {
	}

	public void setQueryCondition(QueryCondition c) {
		queryCondition = c;
	}

	public void setActivity(Activity a) {
		activity = a;
	}

	public void setOnSortSelectedListener(OnSortSelectedListener l) {
		listener = l;
	}

	public interface OnSortSelectedListener {
		void onSortSelected(QueryCondition.Item item);
	}
}
