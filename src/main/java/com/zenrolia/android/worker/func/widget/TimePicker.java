/*
 * Wraps one NumberPicker over the hours 0 to 23 and forwards each new value to the optional
 * OnChangeListener.
 */
package com.zenrolia.android.worker.func.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 小时滚轮：0-23 点，初始为当前小时。
 */
public class TimePicker extends LinearLayout {

	public interface OnChangeListener {
		void onChange(int hour);
	}

	private OnChangeListener onChangeListener;

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		NumberPicker hourPicker = new NumberPicker(context);
		hourPicker.setMinValue(0);
		hourPicker.setMaxValue(23);
		// The starting hour is not reported; the listener hears only later changes.
		hourPicker.setValue(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Checked on each change because the listener may be set, or cleared with null,
				// after construction.
				if (onChangeListener != null) {
					onChangeListener.onChange(newVal);
				}
			}
		});
		addView(hourPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnChangeListener(OnChangeListener l) {
		onChangeListener = l;
	}
}
