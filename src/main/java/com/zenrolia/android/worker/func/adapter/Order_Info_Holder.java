/*
 * Holds the widgets of one order row so a list adapter finds them once. The fields are
 * package-private, so adapters in this package set and read them directly.
 */
package com.zenrolia.android.worker.func.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单列表行（order_item）的控件。
 */
public class Order_Info_Holder {
	TextView order_code;
	TextView order_state;
	TextView order_time_long;
	TextView order_type;
	TextView order_time;
	TextView order_price;
	TextView order_app_time;
	TextView qx_order;
	TextView order_item_xs;
	TextView order_item_fwsc;
	TextView order_item_fwsj;
	LinearLayout order_item_xdsj_layout;
}
