/*
 * Loads the user's current nanny-requirement fields from my_data_info_center_info_url. The user
 * changes the type and price level by picking from InnerData lists in a dialog, and changes the
 * note by typing; all three are then posted to revamp_jbzl_info_url. onCreate reads the user id
 * once into userId, which both load and save use. Both requests run on new threads and touch views
 * only through the Handler.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.adapter.City_ListViewAdapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.Citys_And_Shops_Dialog;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改保姆需求: the wanted nanny type, price level and a note, kept in the profile (mycenter /
 * i_p_xiugaiziliao, keys xuqiu*).
 */
public class Revampbaomuxuqu_Activity extends Activity implements View.OnClickListener, HttpResponseListener {
	private TextView xuqiu_type, xuqiu_jiawei, toast_error;
	private EditText xuqiu_beizhu;
	private Button btn_xuqiu_save;
	private Handler handler;
	/**
	 * Stays "0" when there is no logged-in user id. That value is then sent by both load and save,
	 * and the screen stays open.
	 */
	private String userId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revamp_baomuxuqu);
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.revamp_xuqiu_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		findViewById(R.id.xuqiu_type_layout).setOnClickListener(this);
		findViewById(R.id.xuqiu_jiawei_layout).setOnClickListener(this);
		xuqiu_type = (TextView) findViewById(R.id.xuqiu_type);
		xuqiu_jiawei = (TextView) findViewById(R.id.xuqiu_jiawei);
		xuqiu_beizhu = (EditText) findViewById(R.id.xuqiu_beizhu);
		toast_error = (TextView) findViewById(R.id.toast_error);
		btn_xuqiu_save = (Button) findViewById(R.id.btn_xuqiu_save);
		btn_xuqiu_save.setOnClickListener(this);
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		if (session != null && session.getUserCustomer() != null && session.getUserCustomer().getId() != null) {
			userId = session.getUserCustomer().getId();
		}
		// load runs only here; after a failed save, the fields keep whatever the user typed.
		load();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			finish();
			break;
		case R.id.xuqiu_type_layout:
			// The TextView is both the display and the stored choice, because save reads the value
			// back from it.
			choose(InnerData.TYPE_LIST2, xuqiu_type);
			break;
		case R.id.xuqiu_jiawei_layout:
			choose(InnerData.SALARY_LEVEL_LIST, xuqiu_jiawei);
			break;
		case R.id.btn_xuqiu_save:
			save();
			break;
		default:
			break;
		}
	}

	/** A list dialog of items; a tap writes the item's name into target. */
	private void choose(final List<QueryCondition.Item> items, final TextView target) {
		// A null or empty list opens no dialog, so the field keeps its current text.
		if (items == null || items.isEmpty()) {
			return;
		}
		// The dialog is shown first; its ListView is then looked up inside it and filled with the
		// items.
		final Dialog dialog = new Citys_And_Shops_Dialog(this, R.style.citys_and_shops_dialog);
		dialog.show();
		ListView listView = (ListView) dialog.findViewById(R.id.citys_and_shops_listview);
		listView.setAdapter(new City_ListViewAdapter(this, items));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Writes the item's getValue into target, and the first tap closes the dialog;
				// save later sends exactly that text.
				target.setText(items.get(position).getValue());
				dialog.dismiss();
			}
		});
	}

	private void load() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("yonghuid", userId);
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(this, dataMap);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final QueryResult<Map<String, Object>> result = JsonLoader.getLoader(
							Constants.my_data_info_center_info_url, params, Revampbaomuxuqu_Activity.this)
							.transform(QueryResultTransformer.getInstance());
					// Only the first map of the result fills the form. A null or empty result
					// posts nothing, so the fields stay blank and no message is shown.
					if (result != null && result.getDataInfo() != null && !result.getDataInfo().isEmpty()) {
						final Map<String, Object> info = result.getDataInfo().get(0);
						handler.post(new Runnable() {
							@Override
							public void run() {
								// text turns a missing key into "", so a field never shows "null".
								xuqiu_type.setText(text(info.get("XUQIULEIXING")));
								xuqiu_jiawei.setText(text(info.get("XUQIUJIAWEI")));
								xuqiu_beizhu.setText(text(info.get("XUQIUBEIZHU")));
							}
						});
					}
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							NetWorkUtil.showNetworkErrorToast(Revampbaomuxuqu_Activity.this);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * For example, null gives "" and 12 gives "12".
	 */
	private static String text(Object value) {
		return value == null ? "" : value.toString();
	}

	private void save() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("id", userId);
		// Values are read from the views as shown, so an untouched field sends what load filled
		// in, or "" if load found nothing.
		dataMap.put("xuqiuleixing", xuqiu_type.getText().toString());
		dataMap.put("xuqiujiawei", xuqiu_jiawei.getText().toString());
		dataMap.put("xuqiubeizhu", xuqiu_beizhu.getText().toString());
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(this, dataMap);
		// Disabled until the reply has been handled, which keeps a second tap from sending another
		// save.
		btn_xuqiu_save.setEnabled(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				RespProtocol resp = null;
				boolean ioError = false;
				try {
					resp = JsonLoader.postJsonLoader(Constants.revamp_jbzl_info_url, params, Revampbaomuxuqu_Activity.this)
							.transform(RespTransformer.getInstance());
				} catch (IOException e) {
					ioError = true;
				}
				final RespProtocol result = resp;
				final boolean network = ioError;
				handler.post(new Runnable() {
					@Override
					public void run() {
						btn_xuqiu_save.setEnabled(true);
						// Network failure is checked before result, since result is also null in
						// that case.
						if (network) {
							NetWorkUtil.showNetworkErrorToast(Revampbaomuxuqu_Activity.this);
						} else if (result == null) {
							toastError("系统繁忙，请稍后重试！");
						} else if (result.getStatus() == 1) {
							Toast.makeText(Revampbaomuxuqu_Activity.this, "保存成功", Toast.LENGTH_SHORT).show();
							// The screen closes only on status 1; any other status keeps it open
							// and shows the server's message.
							finish();
						} else {
							toastError(result.getMessage());
						}
					}
				});
			}
		}).start();
	}


	/**
	 * Busy and server messages appear in the inline toast_error view; network failures use the
	 * toast instead.
	 */
	public void toastError(String message) {
		NetWorkUtil.showInlineError(toast_error, message);
	}

	@Override
	public void onStatus(int statusCode, String body) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
