/*
 * Books a carer from several inputs. The user picks a city and a district from lists held in
 * InnerData, a start date through DateDialog, a number of days from 1 to 30, an address and other
 * wishes. The city starts as QueryCondition's default city, and each city change resets the
 * district to that city's first region. onResume refreshes the session, which onClick checks
 * before booking; a user without an id is sent to RegActivity. doAppointment posts the order on a
 * worker thread while a busy state shows, and on status 1 opens ZhiFuActivity with the order
 * number, amount and product name, then closes this screen.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenrolia.android.worker.func.adapter.Ares_ListViewAdapter;
import com.zenrolia.android.worker.func.adapter.City_ListViewAdapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.Citys_And_Shops_Dialog;
import com.zenrolia.android.worker.func.dialog.DateDialog;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;
import com.zenrolia.android.worker.func.util.NetWorkUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约护工：城市、区域、开始日期、天数（1-30）、地址和其他要求，成功后去支付。
 */
public class Appointment_YuYue_HuGongActivity extends Activity implements View.OnClickListener, HttpResponseListener {

	private Appointment_YuYue_HuGongActivity hugong_activity;
	/**
	 * Read in onResume rather than onCreate, so a user who logs in through RegActivity and comes
	 * back is seen without recreating this screen.
	 */
	private Session session;
	private Handler handler;
	private TextView hugong_city;
	private TextView hugong_qu;
	private TextView tv_show_hugongtime;
	private TextView hugong_days;
	private ImageView hugong_days_delete;
	private ImageView hugong_days_add;
	private EditText hugong_adress;
	private EditText hugong_other_question;
	private Button hugong_appoint;
	private ProgressBar yy_progressBars;
	private TextView yy_z;
	private TextView toast_error;
	/** 当前城市的区域列表 */
	private List<QueryCondition.Item> list_small_ares;
	/**
	 * Starts at 7; the minus and plus buttons keep it within 1 to 30.
	 */
	private int days = 7;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment_hugong);
		hugong_activity = this;
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.appointment_hugong_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		hugong_city = (TextView) findViewById(R.id.hugong_city);
		hugong_qu = (TextView) findViewById(R.id.hugong_qu);
		tv_show_hugongtime = (TextView) findViewById(R.id.tv_show_hugongtime);
		hugong_days = (TextView) findViewById(R.id.hugong_days);
		hugong_days_delete = (ImageView) findViewById(R.id.hugong_days_delete);
		hugong_days_add = (ImageView) findViewById(R.id.hugong_days_add);
		hugong_adress = (EditText) findViewById(R.id.hugong_adress);
		hugong_other_question = (EditText) findViewById(R.id.hugong_other_question);
		hugong_appoint = (Button) findViewById(R.id.hugong_appoint);
		yy_progressBars = (ProgressBar) findViewById(R.id.yy_progressBars);
		yy_z = (TextView) findViewById(R.id.yy_z);
		toast_error = (TextView) findViewById(R.id.toast_error);
		hugong_city.setOnClickListener(this);
		hugong_qu.setOnClickListener(this);
		findViewById(R.id.hugong_time_chose).setOnClickListener(this);
		hugong_days_delete.setOnClickListener(this);
		hugong_days_add.setOnClickListener(this);
		hugong_appoint.setOnClickListener(this);
		hugong_days.setText(days + "天");
		QueryCondition.Item city = QueryCondition.getDefaultCity();
		setCity(city.getCode(), city.getValue());
	}

	/** 显示城市，并默认选该城市的第一个区域 */
	private void setCity(String code, String name) {
		hugong_city.setText(name);
		// The map may be null when no city data is loaded; then there are no districts, and
		// tapping the district does nothing.
		list_small_ares = InnerData.CITY_REGION_MAP == null ? null : InnerData.CITY_REGION_MAP.get(code);
		if (list_small_ares != null && list_small_ares.size() > 0) {
			hugong_qu.setText(list_small_ares.get(0).getValue());
		} else {
			// With no regions the district shows a single space, and doAppointment sends that text
			// as diqu.
			hugong_qu.setText(" ");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			finish();
			break;
		case R.id.hugong_city:
			// The picker opens only when there are cities to choose from.
			if (InnerData.CITY_LIST != null && InnerData.CITY_LIST.size() > 0) {
				showList(new City_ListViewAdapter(hugong_activity, InnerData.CITY_LIST), true);
			}
			break;
		case R.id.hugong_qu:
			if (list_small_ares != null && list_small_ares.size() > 0) {
				showList(new Ares_ListViewAdapter(hugong_activity, list_small_ares), false);
			}
			break;
		case R.id.hugong_time_chose:
			DateDialog.showDateTimePicker(hugong_activity, tv_show_hugongtime);
			break;
		case R.id.hugong_days_delete:
			// At 1 a tap leaves days at 1, but showDays still runs, so the text and icons are
			// redrawn.
			if (days > 1) {
				days -= 1;
			}
			showDays();
			break;
		case R.id.hugong_days_add:
			if (days < 30) {
				days += 1;
			}
			showDays();
			break;
		case R.id.hugong_appoint:
			String day = tv_show_hugongtime.getText().toString();
			if (Util.isEmpty(day)) {
				toastError("请选择服务日期");
				return;
			}
			// yyyy-MM-dd 按字符串比较即按日期比较，今天可以预约
			if (day.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
				toastError("服务日期不能为过去时间");
				return;
			}
			// Only the address is required here; the other wishes may be left empty.
			if (Util.isEmpty(hugong_adress.getText().toString())) {
				toastError("请输入详细地址");
				return;
			}
			// The form checks run before the login check. No booking is sent without a user id,
			// which doAppointment relies on when it reads the id.
			if (session == null || session.getUserCustomer() == null || session.getUserCustomer().getId() == null) {
				Intent intent = new Intent(hugong_activity, RegActivity.class);
				intent.putExtra("tab", 0);
				startActivity(intent);
				return;
			}
			doAppointment();
			break;
		}
	}

	private void showList(BaseAdapter adapter, final boolean isCity) {
		// A new dialog is made for each tap; the adapter decides the rows, and isCity decides how
		// a tap is applied.
		final Dialog dialog = new Citys_And_Shops_Dialog(hugong_activity, R.style.citys_and_shops_dialog);
		dialog.show();
		ListView listview = (ListView) dialog.findViewById(R.id.citys_and_shops_listview);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (isCity) {
					// position indexes InnerData.CITY_LIST directly, so the adapter must list the
					// cities in that same order.
					QueryCondition.Item city = InnerData.CITY_LIST.get(position);
					setCity(city.getCode(), city.getValue());
				} else {
					// Districts are indexed the same way, into the list_small_ares that was
					// current when the dialog opened.
					hugong_qu.setText(list_small_ares.get(position).getValue());
				}
				dialog.dismiss();
			}
		});
	}

	/** 天数到 1 或 30 时，对应的按钮换成不可再按的图标 */
	private void showDays() {
		hugong_days.setText(days + "天");
		// For example, at 30 days the plus button shows y_add and the minus button shows
		// y_subtract_l; at 1 day the minus button shows y_subtract.
		hugong_days_delete.setImageResource(days <= 1 ? R.drawable.y_subtract : R.drawable.y_subtract_l);
		hugong_days_add.setImageResource(days >= 30 ? R.drawable.y_add : R.drawable.y_add_l);
	}

	private void doAppointment() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// laiyuan, youhuiquan, guanggaozuid and leixing are fixed values sent with every booking
		// from this screen.
		dataMap.put("laiyuan", "雇主app");
		dataMap.put("fuwushijian", tv_show_hugongtime.getText().toString());
		// Sent as an Integer from the counter, not as the "N天" label.
		dataMap.put("yujifuwushichang", days);
		// onClick calls this only after checking that the session has a user id.
		dataMap.put("yonghu_id", session.getUserCustomer().getId());
		dataMap.put("chengshi", hugong_city.getText().toString());
		dataMap.put("diqu", hugong_qu.getText().toString());
		dataMap.put("xiaoqudizhi", hugong_adress.getText().toString());
		dataMap.put("qitayaoqiu", hugong_other_question.getText().toString());
		dataMap.put("youhuiquan", "");
		dataMap.put("guanggaozuid", "0");
		dataMap.put("leixing", "3");
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(this, dataMap);
		new Thread(new Runnable() {
			public void run() {
				try {
					final RespProtocol respProtocol = JsonLoader
							.postJsonLoader(Constants.hugongyuyue_info_url, params, hugong_activity)
							.transform(RespTransformer.getInstance());
					// Turning a null response into an IOException sends it to the catch below, so
					// it shows the generic busy message.
					if (respProtocol == null) {
						throw new IOException("no response from " + Constants.hugongyuyue_info_url);
					}
					handler.post(new Runnable() {
						public void run() {
							if (respProtocol.getStatus() != 1) {
								busy(false);
								toastError(respProtocol.getMessage());
								return;
							}
							// On status 1 only the first row is read.
							Map<String, Object> info = respProtocol.getDataResult().getDataInfo().get(0);
							Intent intent = new Intent(hugong_activity, ZhiFuActivity.class);
							// ID and FEE are printed and cut at the first dot, keeping the whole
							// part: "1234.0" becomes "1234" and "99.5" becomes "99".
							intent.putExtra("dingdanhao", info.get("ID").toString().split("[.]")[0]);
							intent.putExtra("jinr", info.get("FEE").toString().split("[.]")[0]);
							intent.putExtra("type", (String) info.get("SHANGPINMINGCHENG"));
							startActivity(intent);
							finish();
						}
					});
				} catch (Exception e) {
					Log.e("sitterapp", "request hugong appointment error!", e);
					handler.post(new Runnable() {
						public void run() {
							busy(false);
							toastError("系统繁忙，请稍后重试！");
						}
					});
				}
			}
		}).start();
		// Runs on the UI thread right after start(). The worker's runnables are posted to the same
		// queue, so they run after this and busy(false) always comes later.
		busy(true);
	}

	private void busy(boolean busy) {
		// Not clickable while the request runs. The label is blanked so the progress bar and the
		// yy_z text show in its place.
		hugong_appoint.setClickable(!busy);
		yy_progressBars.setVisibility(busy ? View.VISIBLE : View.GONE);
		yy_z.setVisibility(busy ? View.VISIBLE : View.GONE);
		hugong_appoint.setText(busy ? "  " : "立即预约");
	}

	@Override
	protected void onResume() {
		super.onResume();
		session = Baomu51ApplicationCustomer.getInstance().getSession();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Required by HttpResponseListener; ignored here.
	 */
	@Override
	public void onStatus(int statusCode, String body) {
	}

	/**
	 * Shows the message inline in toast_error through NetWorkUtil.
	 */
	public void toastError(String text) {
		NetWorkUtil.showInlineError(toast_error, text);
	}
}
