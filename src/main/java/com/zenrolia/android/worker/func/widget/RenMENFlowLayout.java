/*
 * Behaves exactly as FlowLayout and adds no behaviour of its own.
 */
package com.zenrolia.android.worker.func.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hot-tag chips of the tag search (the first 10 tags).
 */
public class RenMENFlowLayout extends FlowLayout {

	public RenMENFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
