/*
 * Three NumberPickers share this view as their listener, and any change rebuilds the date in
 * calendar and reports it to the optional OnChangeListener. The year wheel offers only the current
 * and the next year. The day wheel's upper bound follows the chosen month.
 */
package com.zenrolia.android.worker.func.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 日期滚轮：年、月、日三个 NumberPicker，初始为今天。
 */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

	public interface OnChangeListener {
		/** month 从 1 开始 */
		void onChange(int year, int month, int day, int day_of_week);
	}

	private final NumberPicker yearPicker, monthPicker, dayPicker;
	/**
	 * Starts as now, sets the initial wheel values and then holds the last reported date.
	 */
	private final Calendar calendar = Calendar.getInstance();
	private OnChangeListener onChangeListener;

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		int year = calendar.get(Calendar.YEAR);
		yearPicker = addPicker(context, year, year + 1, year);
		monthPicker = addPicker(context, 1, 12, calendar.get(Calendar.MONTH) + 1);
		// The upper bound is the current month's length, for example 29 for February of a leap
		// year.
		dayPicker = addPicker(context, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	private NumberPicker addPicker(Context context, int min, int max, int value) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		picker.setOnValueChangedListener(this);
		// Width 0 with weight 1 makes the three wheels share the row equally.
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	public void setOnChangeListener(OnChangeListener l) {
		onChangeListener = l;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Setting day 1 first stops overflow while the year and month change. From January 31,
		// setting February would otherwise roll the date into March.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.YEAR, yearPicker.getValue());
		calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
		int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Example: day 31 in March, then the month changed to April, gives maxDay 30, so the day
		// wheel shrinks and the date becomes April 30.
		dayPicker.setMaxValue(maxDay);
		calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), maxDay));
		if (onChangeListener != null) {
			// Month is reported from 1. day_of_week uses Calendar's values, 1 for Sunday through 7
			// for Saturday.
			onChangeListener.onChange(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_WEEK));
		}
	}
}
