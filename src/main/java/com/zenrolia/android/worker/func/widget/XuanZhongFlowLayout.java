package com.zenrolia.android.worker.func.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picked-tag chips of the tag search.
 */
public class XuanZhongFlowLayout extends FlowLayout {

	public XuanZhongFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
