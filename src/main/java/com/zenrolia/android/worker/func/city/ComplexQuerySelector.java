/*
 * Holds a query condition and an activity set through its setters and does nothing else with them.
 */
package com.zenrolia.android.worker.func.city;

import android.app.Activity;

/**
 * Built by the search screen but never shown; the filter drawer does this job.
 */
public class ComplexQuerySelector {
	private QueryCondition queryCondition;
	private Activity activity;

	public ComplexQuerySelector() {
	}

	public void setQueryCondition(QueryCondition c) {
		queryCondition = c;
	}

	public void setActivity(Activity a) {
		activity = a;
	}
}
