/*
 * Pull-to-refresh opens the header by changing headerContent's layout height. onTouchEvent follows
 * the finger's vertical movement and either resizes the header, consuming the move, or adds to
 * footerPull. On release it chooses between onRefresh, onLoadMore and collapsing the header.
 * refreshing and loading block repeat callbacks until stopRefresh, stopLoadMore or
 * setPullLoadEnable clear them.
 */
package com.zenrolia.android.worker.func.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolia.yuesao.android.R;

/**
 * A list with pull-down refresh and load-more. The header (xlistview_header) is header view 0, so
 * adapter positions are one ahead of the data. The footer (xlistview_footer) is added by the first
 * setPullLoadEnable(true); tapping it, or pulling up at the end, asks for more. setPullLoadEnable
 * also ends a load in progress (the owner calls it when a page has arrived).
 */
public class XListView extends ListView {
	/**
	 * Finger movement is divided by this, so a 90px drag moves the header or the footer pull by
	 * 50px.
	 */
	private static final float PULL_RATIO = 1.8f;
	/**
	 * footerPull must exceed this many pixels, just over a 90px upward drag, before a release asks
	 * for more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means no start point. It is set on release and replaced by the first move when no down
	 * was seen.
	 */
	private float lastY = -1;
	private IXListViewListener listener;
	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	/**
	 * The header's full height from the layout; pulling past it arms a refresh.
	 */
	private int headerHeight;
	private View footerView;
	private View footerContent;
	private TextView footerHint;
	private boolean refreshEnable = true;
	private boolean loadEnable = false;
	private boolean footerAdded = false;
	private boolean refreshing = false;
	private boolean loading = false;
	private float footerPull = 0;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, this, false);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerHeight = headerContent.getLayoutParams().height;
		// The header starts collapsed, after its full height has been read.
		setVisibleHeight(0);
		addHeaderView(header);
		footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnable = enable;
		if (!enable) {
			setVisibleHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		// Resets loading, so a finished page lets the next load start.
		loading = false;
		if (enable && !footerAdded) {
			addFooterView(footerView);
			footerAdded = true;
		}
		// Once added, the footer stays in the list; disabling only hides its content and removes
		// the click listener.
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
		footerView.setOnClickListener(enable ? new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		} : null);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void stopRefresh() {
		refreshing = false;
		headerHint.setText(R.string.xlistview_header_hint_normal);
		setVisibleHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	private int visibleHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		// Clamped at zero, so an upward drag cannot give a negative height.
		lp.height = Math.max(0, height);
		headerContent.setLayoutParams(lp);
	}

	private void startLoadMore() {
		// Prevents a second onLoadMore while one is running or while loading is off.
		if (loading || !loadEnable) {
			return;
		}
		loading = true;
		footerHint.setText(R.string.xlistview_header_hint_loading);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			footerPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) {
				lastY = ev.getRawY();
			}
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header follows the finger only while the list is at its top and the header is
			// already open or the move is downward. Returning true keeps ListView from scrolling
			// meanwhile.
			if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (visibleHeight() > 0 || dy > 0)) {
				setVisibleHeight((int) (visibleHeight() + dy / PULL_RATIO));
				headerHint.setText(visibleHeight() > headerHeight ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
				return true;
			}
			// With the last row showing, upward moves (dy < 0) increase footerPull and downward
			// moves reduce it, never below zero. The list still scrolls.
			if (loadEnable && getLastVisiblePosition() == getCount() - 1 && (footerPull > 0 || dy < 0)) {
				footerPull = Math.max(0, footerPull - dy / PULL_RATIO);
				footerHint.setText(footerPull > PULL_LOAD_MORE_DELTA ? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			lastY = -1;
			// Any other action, such as up or cancel, ends the gesture.
			boolean pulled = visibleHeight() > 0 && !refreshing;
			if (pulled) {
				// Example: with headerHeight 60, a pull to 80 refreshes and settles at 60, while a
				// pull to 40 just collapses.
				if (refreshEnable && visibleHeight() > headerHeight) {
					refreshing = true;
					setVisibleHeight(headerHeight);
					headerHint.setText(R.string.xlistview_header_hint_loading);
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					setVisibleHeight(0);
				}
			}
			if (footerPull > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			footerPull = 0;
			if (pulled) {
				// ListView saw none of the pull's moves and would take it for a tap on the row
				ev = MotionEvent.obtain(ev);
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * What the list's owner does on a pull down (refresh) and on a pull up or footer tap (more).
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
