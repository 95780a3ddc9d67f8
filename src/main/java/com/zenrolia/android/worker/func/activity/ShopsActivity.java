/*
 * Shows the stores copied from ConnUsActivity.list_small_shops when the screen opens, titled with
 * the first store's city. A tap opens the dialer with that store's number. onResume and onPause
 * report the screen to MobclickAgent.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolia.android.worker.func.data.Shops;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores of the city tapped in ConnUsActivity (its static list_small_shops). A tap on a store
 * dials its phone.
 */
public class ShopsActivity extends Activity {
	private List<Shops> shops;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shops);
		// The list is copied once here, so later changes to the static list do not reach this
		// screen; an empty list keeps the layout's default title.
		shops = new ArrayList<Shops>(ConnUsActivity.list_small_shops);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		if (!shops.isEmpty()) {
			title_text.setText(shops.get(0).getCity() + "门店");
		}
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView shops_listview = (ListView) findViewById(R.id.shops_listview);
		shops_listview.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return shops.size();
			}

			@Override
			public Object getItem(int position) {
				return shops.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					// Rows are reused, so every field below is set each time to replace text from
					// an earlier store.
					convertView = getLayoutInflater().inflate(R.layout.shops_item, parent, false);
				}
				Shops shop = shops.get(position);
				((TextView) convertView.findViewById(R.id.shop_name)).setText(shop.getShop());
				((TextView) convertView.findViewById(R.id.shop_dizhi)).setText("地址：" + shop.getDizhi());
				((TextView) convertView.findViewById(R.id.shop_dianhua)).setText("电话：" + shop.getDianhua());
				((TextView) convertView.findViewById(R.id.shop_dianzhang)).setText("店长：" + shop.getDz());
				StringBuilder kefu = new StringBuilder();
				// Up to three service numbers; null or empty ones are skipped and the rest joined
				// by single spaces. For example, "A", null, "B" gives "A B", and none at all gives
				// "客服：" alone.
				for (String k : new String[] { shop.getKfone(), shop.getKftwo(), shop.getKfthree() }) {
					if (k != null && k.length() > 0) {
						kefu.append(kefu.length() > 0 ? " " : "").append(k);
					}
				}
				((TextView) convertView.findViewById(R.id.shop_kefu)).setText("客服：" + kefu);
				return convertView;
			}
		});
		shops_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ACTION_DIAL only fills in the number in the dialer; the user still places the
				// call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shops.get(position).getDianhua())));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
