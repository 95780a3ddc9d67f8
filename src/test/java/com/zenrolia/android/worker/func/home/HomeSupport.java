/*
 * Static helpers for the 首页 tests that act on Robolectric's newest dialog or popup, so each one
 * assumes the widget opened by the preceding click is the latest. Dates are always computed from
 * Calendar.getInstance(), so they follow whatever default zone the caller set.
 */
package com.zenrolia.android.worker.func.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrolia.yuesao.android.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** What a user does on the 首页 screens: read a text, pick a day, pick a list row, turn a wheel. */
final class HomeSupport {
	private HomeSupport() {
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The day `plusDays` from today, as yyyy-MM-dd. */
	static String day(int plusDays) {
		// Calendar months start at 0, hence the + 1: month index 0, day 5 formats its month and
		// day as 01-05.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, plusDays);
		return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}

	/** Taps the row that opens DateDialog and confirms the day `plusDays` from today. */
	static void pickDay(Activity a, int rowId, int plusDays) {
		a.findViewById(rowId).performClick();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, plusDays);
		// Robolectric's latest dialog must be the DatePickerDialog that the row click opened.
		// updateDate takes the zero-based Calendar month directly, so no + 1 is needed here.
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the positive button's listener posted, before the
		// caller reads the form.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a row of the open Citys_And_Shops_Dialog. */
	static void pickRow(int position) {
		Dialog d = ShadowDialog.getLatestDialog();
		ListView list = (ListView) d.findViewById(R.id.citys_and_shops_listview);
		// The row position also serves as its id, and no row view is passed.
		list.performItemClick(null, position, position);
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** In the hourly worker's open time popup: turns the day wheels to today + plusDays and the hour wheel to hour. */
	static void turnWheels(int plusDays, int hour) {
		PopupWindow pw = latestPopup();
		// For today the date wheels are left as they are. For any other day the month wheel (child
		// 1) is turned first, then the day wheel (child 2), then the year wheel (child 0).
		if (plusDays != 0) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, plusDays);
			android.view.ViewGroup date = (android.view.ViewGroup) pw.getContentView().findViewById(R.id.datapicker);
			turn((NumberPicker) date.getChildAt(1), c.get(Calendar.MONTH) + 1);
			turn((NumberPicker) date.getChildAt(2), c.get(Calendar.DAY_OF_MONTH));
			turn((NumberPicker) date.getChildAt(0), c.get(Calendar.YEAR));
		}
		android.view.ViewGroup time = (android.view.ViewGroup) pw.getContentView().findViewById(R.id.timepicker);
		turn((NumberPicker) time.getChildAt(0), hour);
	}

	private static void turn(NumberPicker p, int value) {
		int old = p.getValue();
		// NumberPicker.setValue does not notify the change listener, so the listener is called by
		// hand with the old and new values. Before that, the assert fails if the wheel's range
		// refused or altered the value.
		p.setValue(value);
		assertEquals(value, p.getValue());
		shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
	}
}
