/*
 * Opens the platform date picker preset from the target TextView and writes the picked day back
 * into it. Reading and writing share one pattern, so a date written here parses on the next open.
 */
package com.zenrolia.android.worker.func.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择对话框：从今天（或 target 里已有的日期）开始，确定后把 yyyy-MM-dd 写入 target。
 */
public class DateDialog {

	public static void showDateTimePicker(Context context, final TextView target) {
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		try {
			// Empty or unparseable text throws ParseException and leaves the calendar at now.
			calendar.setTime(format.parse(target.getText().toString()));
		} catch (ParseException e) {
			// 没有日期时从今天开始
		}
		new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
				Calendar chosen = Calendar.getInstance();
				// month is zero-based in both DatePickerDialog and Calendar, so it passes through
				// unchanged. The current time of day is kept but dropped by the format.
				chosen.set(year, month, day);
				target.setText(format.format(chosen.getTime()));
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
}
