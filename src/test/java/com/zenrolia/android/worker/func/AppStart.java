/*
 * Prints each tab's tag with its activity class, then every visible non-empty text of the first
 * tab's window. The test fails only when no such text is found.
 */
package com.zenrolia.android.worker.func;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.zenrolia.android.worker.func.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Starts the app as its users do, under Robolectric as the Android host, against the backend
 * replacement: launcher, splash, MainActivity on its first tab, that tab's activity; then prints
 * the tabs and the texts on the screen. Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends JobTestBase {

	@Test
	public void start() {
		MainActivity main = launchMain();
		TabHost host = main.getTabHost();
		int first = host.getCurrentTab();
		Activity tab = openTab(main, first);
		// Polls until the tab's activity is not finishing.
		waitUntil(() -> !tab.isFinishing());
		System.out.println("== 无忧月嫂 started against " + server.url());
		TabHost.TabSpec spec;
		// Tags are tried as "0", "1" and so on, and the loop stops at the first tag with no spec.
		for (int i = 0; (spec = shadowOf(host).getSpecByTag(String.valueOf(i))) != null; i++) {
			// The regex strips everything up to the last dot, leaving the simple class name.
			System.out.println((i == first ? "* tab " : "  tab ") + spec.getTag() + ": "
					+ shadowOf(spec).getContentAsIntent().getComponent().getClassName().replaceAll(".*\\.", ""));
		}
		List<String> texts = new ArrayList<String>();
		collect(tab.getWindow().getDecorView(), texts);
		System.out.println("== " + tab.getClass().getSimpleName() + " shows:");
		for (String t : texts) {
			System.out.println("  " + t);
		}
		assertTrue("the first tab shows text", !texts.isEmpty());
	}

	private static void collect(View v, List<String> out) {
		// isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
		// whole.
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		// Texts are gathered depth-first in child order.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
