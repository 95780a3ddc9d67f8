/*
 * Screen for booking an hourly worker: the user picks a date and hour in a popup, sets a duration
 * of 2 to 10 hours, chooses a city and an area, and enters an address and extra notes. onCreate
 * binds the views, then initConditions fills the city and area from the shared query condition and
 * the region lists in InnerData. Tapping the book button checks login, a non-empty time and
 * address, and that the chosen hour is at least two hours ahead. doAppointment then posts the form
 * on a background thread. The handler made in onCreate carries every result back to the main
 * thread, and a successful reply opens ZhiFuActivity with the order id, fee and type.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.zenrolia.android.worker.func.adapter.Ares_ListViewAdapter;
import com.zenrolia.android.worker.func.adapter.City_ListViewAdapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.city.AreaConditionSelector;
import com.zenrolia.android.worker.func.city.CityConditionSelector;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.Citys_And_Shops_Dialog;
import com.zenrolia.android.worker.func.main.HomeActivity;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.android.worker.func.widget.DatePicker;
import com.zenrolia.android.worker.func.widget.TimePicker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 预约小时工
 */
public class Appointment_Hour_WorkerActivity extends Activity implements
		View.OnClickListener, HttpResponseListener,
		InnerData.OnCategoryLoadedListener, QueryCondition.ChangedListener,
		CityConditionSelector.OnCitySelected,
		AreaConditionSelector.OnAreaConditionSelectorListener {
	/**
	 * Set to the running instance in onCreate and used as the Context for dialogs, adapters,
	 * intents and resources; it holds whichever instance was created last.
	 */
	public static Appointment_Hour_WorkerActivity appointment_hour_worker_activity;
	private CityConditionSelector cityConditionSelector;
	private AreaConditionSelector areaConditionSelector;
	/**
	 * Refreshed in every onResume; a null session, or one without a customer id, sends the book
	 * button to the registration path.
	 */
	private Session session;

	/** 初始化头部 */
	private RelativeLayout all_tab_title_back_layout;
	private TextView title_text;

	/** 给用户的提示 */
	private TextView toast_error;
	/** 页面顶部layout */
	private RelativeLayout Rl_all;

	/** 预约小时工时间选择 */
	private RelativeLayout apppintment_hour_worker_time_chose;

	/** 时间选择器 */
	private DatePicker datapicker;
	private TimePicker timepicker;
	private Calendar calendar;

	/** 模拟时间 选择器 使用的控件 */
	private TextView tv_ok;
	private TextView tv_cancel;
	private PopupWindow pw;

	/** 显示用户选中的 时间 */
	private TextView yuyue_data_time;

	/** 预约小时工时常选择 */
	private ImageView appointment_hour_worker_time_delete;
	private ImageView appointment_hour_worker_time_add;
	private TextView appointment_hour_worker_timelong;

	/**
	 * Type code passed to Dialog_City_and_Shop to open the city list; ARE (2) opens the area list
	 * instead.
	 */
	private final int CITY = 1;
	/**
	 * Booked duration in hours: starts at 2, and work_time keeps it between 2 and 10; it is sent
	 * as yujifuwushichang.
	 */
	private int WORK_TIME = 2;
	/**
	 * Type codes for work_time; the switch there matches only these two values.
	 */
	private final int ADD = 1;
	private final int DELETE = 2;

	/** 预约小时工 选择城市 */
	private TextView appointment_hour_worker_city;

	/** 预约小时工 选择区域 */
	private TextView appointment_hour_worker_qu;
	/**
	 * Shared city/area condition taken from HomeActivity or MainActivity; its city value seeds the
	 * city label when the screen opens.
	 */
	private QueryCondition queryCondition;

	/** 预约小时工 小区地址 */
	private EditText appointment_hour_work_adress;

	/** 预约小时工 工具 */
	private CheckBox appointment_hour_worker_checkbox;

	/** 预约小时工 其他问题 */
	private EditText appointment_hour_worker_other_question;

	/** 预约小时工 立即预约 */
	private Button appointment_hour_worker_appoint;

	/** 主线程消息处理 */
	private Handler handler;

	/** 当前城市的区域列表 */
	private List<QueryCondition.Item> list_small_ares = new ArrayList<QueryCondition.Item>();
	private final int ARE = 2;

	/** 圆形进度条 */
	private ProgressBar yy_progressBars;
	/** 正在预约中 文字 */
	private TextView yy_z;
	private boolean isLoading = false;
	/** 服务器的返回结果 解析 */
	private Map<String, Object> my_data_info;
	private String mMinute;
	private String mTime;
	private String mDay;
	private String mYear;
	private String mMonth;
	private String mWay;
	/** 用户选择的日期 */
	private String selectDate;
	/** 默认的小时 */
	private String selectTime;
	/** 判断用户填写的 时间是否为过去 */
	private int currentDay;
	/**
	 * Snapshot of the calendar taken when the time popup opens; the OK handler compares the
	 * selectX fields against these to reject past times.
	 */
	private int currentHour;
	private int currentMinute;

	/** 用户选择的时间 */
	private int selectDay;
	/**
	 * Start equal to the snapshot when the popup opens, then the date and time pickers overwrite
	 * them through their change listeners.
	 */
	private int selectHour;
	private int selectMinute;

	/**
	 * The order matters: initui must bind the views, and handler must exist before initConditions,
	 * whose thread posts to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nsdk_layout_newer_guide_dialog);
		PushAgent.getInstance(this).onAppStart();
		appointment_hour_worker_activity = this;
		initui();
		// Created on the main thread, so every Runnable posted to it (runInMainThread, network
		// results) runs on the UI thread.
		handler = new Handler();
		initConditions();
		System.out.println("onCreate======>");

	}

	@Override
	protected void onStart() {
		System.out.println("onStart======>");
		super.onStart();

	}

	/**
	 * 初始化页面元素
	 */
	private void initui() {
		// The calendar is read only here, so the "current" time the popup checks against is the
		// moment the screen was built, not the moment of the click.
		calendar = Calendar.getInstance();
		yuyue_data_time = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.tv_show_hoursworktime);
		Rl_all = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.Rl_all);

		yy_progressBars = (ProgressBar) findViewById(com.zenrolia.yuesao.android.R.id.yy_progressBars);
		yy_z = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.yy_z);
		toast_error = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.toast_error);

		all_tab_title_back_layout = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout);
		title_text = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.title_text);
		title_text.setText(getString(com.zenrolia.yuesao.android.R.string.appointment_hour_worker_text_title));

		apppintment_hour_worker_time_chose = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.apppintment_hour_worker_time_chose);

		appointment_hour_worker_time_delete = (ImageView) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_worker_time_delete);
		appointment_hour_worker_time_add = (ImageView) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_worker_time_add);

		appointment_hour_worker_timelong = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_worker_timelong);

		appointment_hour_worker_city = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_worker_city);

		appointment_hour_worker_qu = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_worker_qu);

		appointment_hour_work_adress = (EditText) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_work_adress);
		appointment_hour_work_adress.requestFocus();

		appointment_hour_worker_checkbox = (CheckBox) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_worker_checkbox);

		appointment_hour_worker_other_question = (EditText) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_worker_other_question);
		appointment_hour_worker_other_question.requestFocus();

		appointment_hour_worker_appoint = (Button) findViewById(com.zenrolia.yuesao.android.R.id.appointment_hour_worker_appoint);

		// All clickable views share this activity's onClick, which switches on the view id.
		all_tab_title_back_layout.setOnClickListener(this);
		apppintment_hour_worker_time_chose.setOnClickListener(this);
		appointment_hour_worker_city.setOnClickListener(this);
		appointment_hour_worker_qu.setOnClickListener(this);
		appointment_hour_worker_time_delete.setOnClickListener(this);
		appointment_hour_worker_time_add.setOnClickListener(this);
		appointment_hour_worker_appoint.setOnClickListener(this);

	}

	/**
	 * 城市 区域 初始化
	 */
	private void initConditions() {
		// Registers this activity as the single InnerData category listener, then reads the city
		// from whichever shared query condition is non-null.
		InnerData.onCategoryLoadedListener = this;

		this.queryCondition = HomeActivity.queryCondition != null ? HomeActivity.queryCondition : MainActivity.queryCondition;

		queryCondition.setChangedListener(this);

		// The worker thread only posts back to the handler, so all the view and InnerData access
		// below runs on the main thread after onCreate returns.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						if (queryCondition.getCity().getValue() != null) {
							System.out
									.println("getCity().getValue()==========>"
											+ queryCondition.getCity()
													.getValue().toString());
							appointment_hour_worker_city
									.setText(queryCondition.getCity()
											.getValue());

							System.out.println("初始化===城市=======》"
									+ queryCondition.getCity().getValue());
						}

						if (queryCondition.getCity().getValue() != null) {
							String city = queryCondition.getCity().getValue();
							System.out.println("初始化=====city===>" + city);
							// Each known city name maps to a fixed position in InnerData.CITY_LIST
							// and a fixed index in that city's region list, which gives the
							// default area label; a city name not listed here leaves the area
							// label and list_small_ares unchanged.
							if (city != null && city.equals("北京")
									&& null != InnerData.CITY_LIST) {
								System.out.println("&& null != InnerData.CITY_LIST=====>"
										+ InnerData.CITY_LIST.toString());

								// The area label is read before the list is reversed, so the fixed
								// index refers to the list's stored order.
								appointment_hour_worker_qu
										.setText(InnerData.CITY_REGION_MAP.get(
												InnerData.CITY_LIST.get(0)
														.getCode()).get(19)
												.getValue());

								String currentCityCode = InnerData.CITY_LIST
										.get(0).getCode();
								System.out.println("初始化====北京=currentCityCode===》"
										+ currentCityCode);
								// list_small_ares is the same list object stored in
								// CITY_REGION_MAP, so the reverse below reorders the shared map
								// entry; onDestroy reverses it again.
								list_small_ares = InnerData.CITY_REGION_MAP
										.get(currentCityCode);
								Collections.reverse(list_small_ares);

							} else if (city != null && city.equals("上海")
									&& null != InnerData.CITY_LIST) {
								appointment_hour_worker_qu
										.setText(InnerData.CITY_REGION_MAP.get(
												InnerData.CITY_LIST.get(1)
														.getCode()).get(19)
												.getValue());

								String currentCityCode = InnerData.CITY_LIST
										.get(1).getCode();
								System.out.println("初始化==上海===currentCityCode===》"
										+ currentCityCode);
								list_small_ares = InnerData.CITY_REGION_MAP
										.get(currentCityCode);
								Collections.reverse(list_small_ares);
							} else if (city != null && city.equals("天津")
									&& null != InnerData.CITY_LIST) {
								appointment_hour_worker_qu
										.setText(InnerData.CITY_REGION_MAP.get(
												InnerData.CITY_LIST.get(2)
														.getCode()).get(18)
												.getValue());

								String currentCityCode = InnerData.CITY_LIST
										.get(2).getCode();
								System.out.println("初始化==天津===currentCityCode===》"
										+ currentCityCode);
								list_small_ares = InnerData.CITY_REGION_MAP
										.get(currentCityCode);

								Collections.reverse(list_small_ares);
							} else if (city != null && city.equals("成都")
									&& null != InnerData.CITY_LIST) {
								appointment_hour_worker_qu
										.setText(InnerData.CITY_REGION_MAP.get(
												InnerData.CITY_LIST.get(3)
														.getCode()).get(21)
												.getValue());

								String currentCityCode = InnerData.CITY_LIST
										.get(3).getCode();

								System.out.println("初始化==成都===currentCityCode===》"
										+ currentCityCode);
								list_small_ares = InnerData.CITY_REGION_MAP
										.get(currentCityCode);
								Collections.reverse(list_small_ares);
							} else if (city != null && city.equals("大连")
									&& null != InnerData.CITY_LIST) {
								appointment_hour_worker_qu
										.setText(InnerData.CITY_REGION_MAP.get(
												InnerData.CITY_LIST.get(4)
														.getCode()).get(12)
												.getValue());
								String currentCityCode = InnerData.CITY_LIST
										.get(4).getCode();

								System.out.println("初始化==大连===currentCityCode===》"
										+ currentCityCode);
								list_small_ares = InnerData.CITY_REGION_MAP
										.get(currentCityCode);

								Collections.reverse(list_small_ares);
							} else if (city != null && city.equals("深圳")) {
								appointment_hour_worker_qu
										.setText(InnerData.CITY_REGION_MAP.get(
												InnerData.CITY_LIST.get(5)
														.getCode()).get(10)
												.getValue());

								String currentCityCode = InnerData.CITY_LIST
										.get(5).getCode();

								System.out.println("初始化==深圳===currentCityCode===》"
										+ currentCityCode);
								list_small_ares = InnerData.CITY_REGION_MAP
										.get(currentCityCode);
								Collections.reverse(list_small_ares);

							} else if (city != null && city.equals("长沙")) {
								appointment_hour_worker_qu
										.setText(InnerData.CITY_REGION_MAP.get(
												InnerData.CITY_LIST.get(6)
														.getCode()).get(7)
												.getValue());

								String currentCityCode = InnerData.CITY_LIST
										.get(6).getCode();
								System.out.println("初始化==长沙===currentCityCode===》"
										+ currentCityCode);

								list_small_ares = InnerData.CITY_REGION_MAP
										.get(currentCityCode);
								Collections.reverse(list_small_ares);
							} else if (city != null && city.equals("重庆")) {
								appointment_hour_worker_qu
										.setText(InnerData.CITY_REGION_MAP.get(
												InnerData.CITY_LIST.get(7)
														.getCode()).get(17)
												.getValue());

								String currentCityCode = InnerData.CITY_LIST
										.get(7).getCode();

								System.out.println("初始化==重庆===currentCityCode===》"
										+ currentCityCode);
								list_small_ares = InnerData.CITY_REGION_MAP
										.get(currentCityCode);

								Collections.reverse(list_small_ares);
							} else if (city != null && city.equals("广州")) {
								// Here and for the next city, a NullPointerException while looking
								// up the list or region sets a blank area instead of crashing.
								try {
									appointment_hour_worker_qu
											.setText(InnerData.CITY_REGION_MAP
													.get(InnerData.CITY_LIST
															.get(8).getCode())
													.get(4).getValue());

									String currentCityCode = InnerData.CITY_LIST
											.get(8).getCode();
									System.out
											.println("初始化===广州==currentCityCode===》"
													+ currentCityCode);

									list_small_ares = InnerData.CITY_REGION_MAP
											.get(currentCityCode);
									Collections.reverse(list_small_ares);
								} catch (NullPointerException e) {
									System.out.println("广州=====临时小时工====》");
									appointment_hour_worker_qu.setText(" ");
								}
							} else if (city != null && city.equals("青岛")) {
								try {
									appointment_hour_worker_qu
											.setText(InnerData.CITY_REGION_MAP
													.get(InnerData.CITY_LIST
															.get(9).getCode())
													.get(1).getValue());

									String currentCityCode = InnerData.CITY_LIST
											.get(9).getCode();
									System.out
											.println("初始化==青岛===currentCityCode===》"
													+ currentCityCode);

									list_small_ares = InnerData.CITY_REGION_MAP
											.get(currentCityCode);
									Collections.reverse(list_small_ares);

								} catch (NullPointerException e) {
									System.out.println("catch========>");
									appointment_hour_worker_qu.setText(" ");
								}
							}
						}

						// Notifies InnerData's registered category listener once the labels are
						// set; this activity registered itself above and its own onCategoryLoaded
						// does nothing.
						InnerData.fireCategoryLoaded();
					}
				});
			}

		});
		thread.start();
	}

	/**
	 * Dispatches on the clicked view id: back, time popup, duration minus/plus, city list, area
	 * list, and book.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout:
			finish();
			break;

		// 时间日期选择
		case com.zenrolia.yuesao.android.R.id.apppintment_hour_worker_time_chose:
			// Dims the window to 70% opacity while the popup is shown; colorresume sets it back to
			// 1 on OK or cancel.
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.7f;
			getWindow().setAttributes(lp);

			View view = View.inflate(this,
					com.zenrolia.yuesao.android.R.layout.dialog_select_hour_work_time, null);

			// These locals hide the String fields of the same name; Calendar.MONTH is zero-based,
			// hence the +1, and both values are zero-padded to build selectDate as yyyy-MM-dd.
			int mMonth = ((calendar.get(Calendar.MONTH)) + 1);
			int mDay = calendar.get(Calendar.DAY_OF_MONTH);

			String strmonth = null;
			if (mMonth < 10) {
				strmonth = "0" + String.valueOf(mMonth);
				System.out.println("<10====+0===>" + strmonth);
			} else {
				strmonth = String.valueOf(mMonth);
				System.out.println(">10====不用+0===>" + strmonth);
			}
			String strday = null;
			if (mDay < 10) {
				strday = "0" + String.valueOf(mDay);
			} else {
				strday = String.valueOf(mDay);
			}

			selectDate = calendar.get(Calendar.YEAR) + "-" + strmonth + "-"
					+ strday;
			System.out.println("时间===年月日==???===》" + selectDate);

			// Chained assignment records the snapshot and resets the selection to it, so the
			// picker starts from the current day, hour and minute.
			currentDay = selectDay = calendar.get(Calendar.DAY_OF_MONTH);

			currentMinute = selectMinute = calendar.get(Calendar.MINUTE);
			currentHour = selectHour = calendar.get(Calendar.HOUR_OF_DAY);
			System.out.println("currentHour========>" + currentHour);

			// 0 点到 7 点、19 点到 23 点之间默认选 08:00
			if (currentHour == 7) {
				selectTime = "0" + (currentHour + 1) + ":00";
			} else if (currentHour == 6) {
				selectTime = "0" + (currentHour + 2) + ":00";
			} else if (currentHour == 5) {
				selectTime = "0" + (currentHour + 3) + ":00";
			} else if (currentHour == 4) {
				selectTime = "0" + (currentHour + 4) + ":00";
			} else if (currentHour == 3) {
				selectTime = "0" + (currentHour + 5) + ":00";
			} else if (currentHour == 2) {
				selectTime = "0" + (currentHour + 6) + ":00";
			} else if (currentHour == 1) {
				selectTime = "0" + (currentHour + 7) + ":00";
			} else if (currentHour == 0) {
				selectTime = "0" + (currentHour + 8) + ":00";
			} else if (currentHour == 19) {
				selectTime = "0" + (currentHour - 11) + ":00";
			} else if (currentHour == 20) {
				selectTime = "0" + (currentHour - 12) + ":00";
			} else if (currentHour == 21) {
				selectTime = "0" + (currentHour - 13) + ":00";
			} else if (currentHour == 22) {
				selectTime = "0" + (currentHour - 14) + ":00";
			} else if (currentHour == 23) {
				selectTime = "0" + (currentHour - 15) + ":00";
			} else {
				// From 8 to 18 the default is the current hour, zero-padded: 9 gives "09:00", 14
				// gives "14:00".
				if (currentHour < 10) {
					selectTime = "0" + currentHour + ":00";
				} else {
					selectTime = currentHour + ":00";
				}
			}

			System.out.println("时间2==默认小时===》" + selectTime);

			datapicker = (DatePicker) view.findViewById(com.zenrolia.yuesao.android.R.id.datapicker);
			timepicker = (TimePicker) view.findViewById(com.zenrolia.yuesao.android.R.id.timepicker);
			tv_ok = (TextView) view.findViewById(com.zenrolia.yuesao.android.R.id.tv_ok);
			tv_cancel = (TextView) view.findViewById(com.zenrolia.yuesao.android.R.id.tv_cancel);
			datapicker.setOnChangeListener(dp_onchanghelistener);
			timepicker.setOnChangeListener(tp_onchanghelistener);

			// The last argument makes the popup focusable, so it takes touches until it is
			// dismissed.
			pw = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);

			pw.setAnimationStyle(com.zenrolia.yuesao.android.R.style.mianshipickerstyle);

			pw.showAtLocation(Rl_all, 0, 0, Gravity.END);
			if (selectTime.equals("19:00") || selectTime.equals("20:00")
					|| selectTime.equals("21:00") || selectTime.equals("22:00")
					|| selectTime.equals("23:00") || selectTime.equals("24:00")
					|| selectTime.equals("25:00")) {
				Toast.makeText(Appointment_Hour_WorkerActivity.this,
						"请预约明天的小时工！！！", Toast.LENGTH_LONG).show();
			}

			// OK accepts the choice only if it is not in the past; a rejected choice shows a toast
			// and leaves the popup open.
			tv_ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {

					// Only the day of month is compared; selectMinute is set only when the popup
					// opens, so when the hours are equal the minute check compares the snapshot
					// with itself.
					if (selectDay == currentDay) {// 日期 一样
						if (selectHour < currentHour) {
							Toast.makeText(getApplicationContext(),
									"不能选择过去的时间\n        请重新选择", Toast.LENGTH_SHORT)
									.show();
							System.out.println("else======小时为过去====>");
						} else if (selectHour == currentHour) {// 小时一样
							if (selectMinute < currentMinute) {
								Toast.makeText(getApplicationContext(),
										"不能选择过去的时间\n        请重新选择",
										Toast.LENGTH_SHORT).show();
								System.out.println("else======分钟为过去====>");
							} else {
								System.out.println("else=====日期+时间1=====>");
								// On the same day, if the popup was opened after 18:00 the time
								// field is cleared instead of filled, though the popup still
								// closes.
								if (currentHour <= 18) {
									yuyue_data_time.setText(selectDate + " "
											+ selectTime);

								} else { // 7点之后的时间 不让选择
									yuyue_data_time.setText("");
								}
								pw.dismiss();
								colorresume();
							}

						} else { // 小时不一样
							System.out.println("else=====日期+时间1=====>");
							if (currentHour <= 18) {
								yuyue_data_time.setText(selectDate + " "
										+ selectTime);

							} else { // 7点之后的时间 不让选择
								yuyue_data_time.setText("");
							}
							pw.dismiss();
							colorresume();
						}

					} else {
						// For any other day the date and hour are written with no further check,
						// for example "yyyy-MM-dd 08:00".
						System.out.println("else======日期+时间2====>");
						yuyue_data_time.setText(selectDate + " " + selectTime);
						pw.dismiss();
						colorresume();
					}
				}
			});

			// Cancel keeps the earlier value in the time field and only closes the popup and
			// restores the window opacity.
			tv_cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					pw.dismiss();
					colorresume();
				}
			});
			break;

		// 时常  减
		case com.zenrolia.yuesao.android.R.id.appointment_hour_worker_time_delete:
			work_time(DELETE);
			break;

		// 时常 加
		case com.zenrolia.yuesao.android.R.id.appointment_hour_worker_time_add:
			work_time(ADD);
			break;

		// 城市  
		case com.zenrolia.yuesao.android.R.id.appointment_hour_worker_city:
			Dialog_City_and_Shop(CITY);

			break;
			
			
		case com.zenrolia.yuesao.android.R.id.appointment_hour_worker_qu:
			Dialog_City_and_Shop(ARE);
			break;

		// 立即预约 0.如果用户未注册 跳转到注册页面 否则继续
		case com.zenrolia.yuesao.android.R.id.appointment_hour_worker_appoint:
			// A logged-in user must have a time and an address, and the time must pass the
			// two-hour check; a user who is not logged in is sent to registration once an address
			// is entered.
			if (session != null && session.getUserCustomer() != null
					&& session.getUserCustomer().getId() != null) { // 1.保存系统
																	// 当前时间
				// * 2.预约的时间 系统的-用户选的
				if (false == Util.isEmpty(yuyue_data_time.getText().toString())) {
					// 当前系统时间
					Calendar calendar = Calendar.getInstance();
					// A fresh Calendar is taken here, so this check uses the time of the tap, not
					// the popup snapshot.
					int year = calendar.get(Calendar.YEAR); // 取得当前年份
					System.out.println("获取当前年=======>" + year);
					int month = calendar.get(Calendar.MONTH) + 1; // 取得当前月份,月份是从0开始
					System.out.println("获取当前月份=======>" + month);
					int day = calendar.get(Calendar.DATE); // 取得当前日
					System.out.println("获取当前日=======>" + day);
					// The hour is raised by one before formatting, so the comparison below asks
					// for a chosen hour at least two hours ahead.
					int hours = calendar.get(Calendar.HOUR_OF_DAY) + 1; // 当前小时加一
					System.out.println("获取当前小时=======>" + hours);

					String str_month;
					str_month = null;
					if (month < 10) {
						str_month = "0" + String.valueOf(month);
					} else {
						str_month = String.valueOf(month);
					}

					String str_day;
					str_day = null;
					if (day < 10) {
						str_day = "0" + String.valueOf(day);
					} else {
						str_day = String.valueOf(day);
					}
					String str_hour;
					str_hour = null;
					if (hours < 10) {
						str_hour = "0" + String.valueOf(hours);
					} else {
						str_hour = String.valueOf(hours);
					}

					// 获取当前年月日时
					String datas = calendar.get(Calendar.YEAR) + str_month
							+ str_day + str_hour;
					System.out.println("String datas===========>" + datas);

					// 系统日期
					int int_datas = Integer.parseInt(datas);
					System.out.println("int int_datas====系统的===>"
							+ int_datas);

					// Dropping everything from the first ':' turns "yyyy-MM-dd 16:00" into
					// "yyyy-MM-dd 16".
					String data = yuyue_data_time.getText().toString();
					if (data != null) {
						data = data.split("[:]")[0];
					} else {
						data = "";
					}

					System.out.println("用户选择的日期====截取到了小时=====》" + data);

					data = data.trim();
					String str_yhxz_data = "";
					if ((data != null) && (!"".equals(data))) {
						// Keeping only digits turns "yyyy-MM-dd 16" into the same yyyyMMddHH
						// layout as int_datas, so the two compare as plain integers.
						for (int i = 0; i < data.length(); i++) {
							if (data.charAt(i) >= '0' && data.charAt(i) <= '9') {
								str_yhxz_data += data.charAt(i);
							}
						}
					}
					System.out.println("str2==========>" + str_yhxz_data);

					// 用户选择当 日期
					int intyhxz_data = Integer.parseInt(str_yhxz_data);
					System.out.println("intyhxz_data====用户选的int====>"
							+ intyhxz_data);

					String hour;
					if (data != null) {
						// The text after the space is the hour alone, such as "16".
						hour = data.split("[ ]")[1];
					} else {
						hour = "";
					}

					System.out
							.println("用户选择的日期====截取了小时==空格==之后=》"
									+ hour);

					int yhxz_hours = Integer.parseInt(hour);
					System.out.println("int====??====yhxz_hours=====>"
							+ yhxz_hours);

					// Strictly greater: at 14:xx the system value ends in 15, so a chosen hour of
					// 16 the same day passes and 15 does not; any later day passes.
					if (intyhxz_data > int_datas) {
						System.out.println("相当于+2=========》");
						if (false == Util.isEmpty(appointment_hour_work_adress
								.getText().toString())) {
							doAppointment();
						} else { // 请输入详细地址
							toastError("请输入详细地址");
							yy_progressBars.setVisibility(View.GONE);
							yy_z.setVisibility(View.GONE);
							appointment_hour_worker_appoint.setText("立即预约");
						}
					} else { // 预约时间必须是当前时间2小时后
						toastError("预约时间必须是当前时间2小时后");
					}

				} else { // 预约时间为空
					toastError("预约时间为空");
				}
			} else {
				// Without a logged-in customer, the address is still required before RegActivity
				// is opened.
				if (false == Util.isEmpty(appointment_hour_work_adress
						.getText().toString())) {
					startActivity(new Intent(
							appointment_hour_worker_activity, RegActivity.class));
				} else { // 请输入详细地址
					toastError("请输入详细地址");
					yy_progressBars.setVisibility(View.GONE);
					yy_z.setVisibility(View.GONE);
					appointment_hour_worker_appoint.setText("立即预约");
				}
			}

			break;

		default:
			break;
		}
	}

	// 将日期转化为时间戳
	public long parseDate(String date) {
		// Parses with the pattern "yyyy-MM-dd hh" and returns epoch milliseconds; a ParseException
		// is only printed.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh");
		Date d = null;
		try {
			d = sdf.parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d.getTime();
	}

	/**
	 * 恢复界面 颜色
	 */
	public void colorresume() {
		// Undoes the 0.7 alpha set when the time popup opened.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
	}

	/**
	 * 城市 区域 dialog
	 */
	public void Dialog_City_and_Shop(int type) {
		// Opens a list dialog for cities or for the areas of the current city; a tap on an item
		// fills the matching label and closes the dialog.
		switch (type) {
		case CITY: // 城市
			// The city dialog opens only when InnerData.CITY_LIST has entries; otherwise the tap
			// does nothing.
			if (null != InnerData.CITY_LIST && InnerData.CITY_LIST.size() > 0) {
				final City_ListViewAdapter adapter = new City_ListViewAdapter(
						appointment_hour_worker_activity, InnerData.CITY_LIST);
				final Dialog citys_dialog = new Citys_And_Shops_Dialog(
						appointment_hour_worker_activity,
						com.zenrolia.yuesao.android.R.style.citys_and_shops_dialog);
				citys_dialog.show();

				ListView citys_and_shops_listview = (ListView) citys_dialog
						.findViewById(com.zenrolia.yuesao.android.R.id.citys_and_shops_listview);
				citys_and_shops_listview.setAdapter(adapter);
				citys_and_shops_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						appointment_hour_worker_city
								.setText(InnerData.CITY_LIST.get(position)
										.getValue());
						String currentCityCode = InnerData.CITY_LIST.get(
								position).getCode();
						// Choosing a city replaces list_small_ares with that city's region list
						// from the map, in its stored order, and resets the area label to its
						// first item or a blank.
						list_small_ares = InnerData.CITY_REGION_MAP
								.get(currentCityCode);
						if (list_small_ares != null
								&& list_small_ares.size() > 0) {
							appointment_hour_worker_qu
									.setText(list_small_ares.get(0).getValue());
						} else {
							appointment_hour_worker_qu.setText(" ");
						}
						Log.e("aaaaaa", "position" + position);
						citys_dialog.dismiss();
					}
				});

			}
			break;
			
		case ARE: // 区域
		
			// With no area list for the current city, no dialog opens and the area label is set to
			// a blank.
			if (null != list_small_ares && list_small_ares.size() > 0) {
				final Ares_ListViewAdapter adapter = new Ares_ListViewAdapter(
						appointment_hour_worker_activity, list_small_ares);
				final Dialog shops_dialog = new Citys_And_Shops_Dialog(
						appointment_hour_worker_activity,
						com.zenrolia.yuesao.android.R.style.citys_and_shops_dialog);
				shops_dialog.show();
				
				ListView citys_and_shops_listview = (ListView) shops_dialog
						.findViewById(com.zenrolia.yuesao.android.R.id.citys_and_shops_listview);
				citys_and_shops_listview.setAdapter(adapter);
				citys_and_shops_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						// Position indexes the same list the adapter shows, so the label matches
						// the tapped row.
						appointment_hour_worker_qu.setText(list_small_ares
								.get(position).getValue());
						shops_dialog.dismiss();
					}
				});
			} else {
				appointment_hour_worker_qu.setText(" ");
				System.out.println("else============>");
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 工作时常 减 加
	 */
	public void work_time(int type) {
		// Changes WORK_TIME by one within 2 to 10, swaps the plus and minus icons, and shows the
		// new value followed by "小时".
		switch (type) {
		case ADD: // 加
			// Increments only up to 10: at 9 or below it adds one, and at 10 the else branch keeps
			// it and changes the plus icon to y_add.
			if (WORK_TIME <= 9) {
				WORK_TIME += 1;
				appointment_hour_worker_time_delete
						.setImageDrawable(appointment_hour_worker_activity
								.getResources().getDrawable(
										com.zenrolia.yuesao.android.R.drawable.y_subtract_l));
				appointment_hour_worker_time_add
						.setImageDrawable(appointment_hour_worker_activity
								.getResources().getDrawable(
										com.zenrolia.yuesao.android.R.drawable.y_add_l));
				appointment_hour_worker_timelong.setText(String
						.valueOf(WORK_TIME) + "小时");
			} else {
				appointment_hour_worker_time_add
						.setImageDrawable(appointment_hour_worker_activity
								.getResources()
								.getDrawable(com.zenrolia.yuesao.android.R.drawable.y_add));
				appointment_hour_worker_timelong.setText(String
						.valueOf(WORK_TIME) + "小时");

				appointment_hour_worker_time_delete
						.setImageDrawable(appointment_hour_worker_activity
								.getResources().getDrawable(
										com.zenrolia.yuesao.android.R.drawable.y_subtract_l));
			}
			break;

		case DELETE: // 减
			// Decrements only down to 2: at 3 or above it subtracts one, and at 2 the else branch
			// keeps it and changes the minus icon to y_subtract.
			if (WORK_TIME >= 3) {
				WORK_TIME -= 1;
				appointment_hour_worker_time_add
						.setImageDrawable(appointment_hour_worker_activity
								.getResources().getDrawable(
										com.zenrolia.yuesao.android.R.drawable.y_add_l));
				appointment_hour_worker_time_delete
						.setImageDrawable(appointment_hour_worker_activity
								.getResources().getDrawable(
										com.zenrolia.yuesao.android.R.drawable.y_subtract_l));
				appointment_hour_worker_timelong.setText(String
						.valueOf(WORK_TIME) + "小时");
			} else {
				appointment_hour_worker_time_delete
						.setImageDrawable(appointment_hour_worker_activity
								.getResources().getDrawable(
										com.zenrolia.yuesao.android.R.drawable.y_subtract));

				appointment_hour_worker_timelong.setText(String
						.valueOf(WORK_TIME) + "小时");

				appointment_hour_worker_time_add
						.setImageDrawable(appointment_hour_worker_activity
								.getResources().getDrawable(
										com.zenrolia.yuesao.android.R.drawable.y_add_l));
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 点击 立即预约 上面的所有验证，通过了之后进行网路请求
	 */
	public void doAppointment() {
		// Runs the POST on a new thread because network work must stay off the UI thread; every
		// view change from that thread goes through the handler.
		Thread appointmentThread = new Thread(new Runnable() {
			public void run() {
				try {
					final RespProtocol respProtocol = JsonLoader
							.postJsonLoader(
									"https://service.example/wcfyonghu/appdatacustomer.svc/i_p_xiaoshigongyuyue",
									mkSearchEmployerQueryStringMap(),
									appointment_hour_worker_activity)
							.transform(RespTransformer.getInstance());
					// Any status other than 1 restores the button and progress views and shows the
					// server's message.
					if (!(respProtocol.getStatus() == 1)) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								yy_progressBars.setVisibility(View.GONE);
								yy_z.setVisibility(View.GONE);
								appointment_hour_worker_appoint.setText("立即预约");
								appointment_hour_worker_appoint.setClickable(true);
								toastError(respProtocol.getMessage());
							}
						});
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								// Reads the first row of the reply; FEE and ID may arrive as
								// decimals and are cut at the first '.', for example "120.0"
								// becomes "120".
								my_data_info = respProtocol.getDataResult()
										.getDataInfo().get(0);
								String jinr = "";
								if (my_data_info != null
										&& my_data_info.get("FEE") != null) {
									jinr = my_data_info.get("FEE").toString();
								}
								if (jinr != null) {
									jinr = jinr.split("[.]")[0];
								} else {
									jinr = "";
								}
								Log.e("jinr===========>", jinr);

								String ddhid = "";
								if (my_data_info != null
										&& my_data_info.get("ID") != null) {
									ddhid = my_data_info.get("ID").toString();
								}
								if (ddhid != null) {
									ddhid = ddhid.split("[.]")[0];
								} else {
									ddhid = "";
								}
								Log.e("ddhid===========>", ddhid);

								String type = (String) my_data_info
										.get("SHANGPINMINGCHENG");
								Log.e("leixing===========>", type);
								// Passes the order id, fee and type to ZhiFuActivity and finishes
								// this screen, so back does not return to the filled form.
								Intent intent = new Intent(
										appointment_hour_worker_activity,
										ZhiFuActivity.class);
								intent.putExtra("dingdanhao", ddhid);
								intent.putExtra("jinr", jinr);
								intent.putExtra("type", type);
								startActivity(intent);
								finish();

							}
						});
					}
				} catch (Exception e) {
					// Any failure in the request or reply parsing shows a generic busy message and
					// re-enables the button.
					Log.e("sitterapp", "request appointment service error!", e);
					handler.post(new Runnable() {
						public void run() {
							toastError("系统繁忙，请稍后重试！");
							yy_progressBars.setVisibility(View.GONE);
							yy_z.setVisibility(View.GONE);
							appointment_hour_worker_appoint.setText("立即预约");
							appointment_hour_worker_appoint.setClickable(true);

						}
					});
				}
			}
		});
		appointmentThread.start();
		// Runs right after the thread starts: disables the button, shows the progress views and
		// blanks the button text so the request cannot be sent twice.
		appointment_hour_worker_appoint.setClickable(false);
		yy_progressBars.setVisibility(View.VISIBLE);
		yy_z.setVisibility(View.VISIBLE);
		appointment_hour_worker_appoint.setText("  ");

		appointment_hour_worker_appoint
				.setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);

	}

	/**
	 * 组装预约请求的参数
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		// Builds the booking fields from the form: time, duration, user id, city, area, address,
		// tools flag, notes and fixed defaults, then wraps them in the request envelope.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("laiyuan", "雇主app");
		// 服务时间
		if (Util.isEmpty(yuyue_data_time.getText().toString()) == false) {
			String fuwushijian = yuyue_data_time.getText().toString();
			System.out.println("传参======时间===》" + fuwushijian);
			dataMap.put("fuwushijian", fuwushijian);
		}

		dataMap.put("yujifuwushichang", WORK_TIME);

		// Uses session without a null check, relying on the caller having checked the session in
		// onClick; an empty customer id is sent as "0".
		if (Util.isEmpty(session.getUserCustomer().getId()) == false) {
			dataMap.put("yonghu_id", session.getUserCustomer().getId());
		} else {
			dataMap.put("yonghu_id", "0"); // 如果用户 id 为空 则传入 0
		}

		dataMap.put("chengshi",
				appointment_hour_worker_city.getText().toString());

		dataMap.put("diqu", appointment_hour_worker_qu.getText().toString());

		dataMap.put("xiaoqudizhi", appointment_hour_work_adress.getText()
				.toString()); // 小区地址

		String xuyaocaboli;
		// The checkbox is sent as the string "是" when checked and "否" otherwise, not as a boolean.
		if (appointment_hour_worker_checkbox.isChecked()) {
			xuyaocaboli = "是";
		} else {
			xuyaocaboli = "否";
		}
		dataMap.put("xuyaocaboli", xuyaocaboli);
		dataMap.put("qitayaoqiu", appointment_hour_worker_other_question
				.getText().toString()); // 其他问题
		// Coupon is always empty, ad slot id "0" and type "1" on this screen.
		dataMap.put("youhuiquan", "");
		dataMap.put("guanggaozuid", "0"); // 如果有广告位 再填写 没有默认为0
		dataMap.put("leixing", "1"); // 类型
		return mkQueryStringMap(dataMap);
	}

	/**
	 * 封装需要传参的string 和jsonstr
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		// Fills the request envelope with fixed version, sign, token and API key, the device id
		// from TelephonyManager as client id, a random UUID request id, and the current time in
		// milliseconds.
		ReqProtocol reqProtocol = new ReqProtocol();
		// 版本号
		reqProtocol.setVersion("1.0");
		// 签名
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		// 令牌
		reqProtocol.setToken("2");
		TelephonyManager telephonyManager = (TelephonyManager) appointment_hour_worker_activity.getSystemService(TELEPHONY_SERVICE);
		String clientId = telephonyManager.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime(new java.util.Date().getTime());

		// The form map is serialised to JSON with the shared ObjectMapper; if encoding throws
		// IOException, the error is logged and data is set to null.
		if (dataMap != null) {
			String data = null;
			try {
				data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("sitterapp", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}
		return reqProtocol.toRequestMap();
	}

	public void showNetworkErrorToast() {
		// Builds a centred long toast whose view is a plain TextView holding the network-error
		// text; posting through the handler lets it be called from any thread.
		runInMainThread(new Runnable() {
			public void run() {
				Toast networkErrorToast = Toast.makeText(
						appointment_hour_worker_activity,
						getString(com.zenrolia.yuesao.android.R.string.app_net_error), Toast.LENGTH_LONG);
				networkErrorToast.setGravity(Gravity.CENTER, 0, 0);

				TextView toastTextView = new TextView(getApplicationContext());
				toastTextView.setText(getString(com.zenrolia.yuesao.android.R.string.app_net_error));
				toastTextView.setTextColor(appointment_hour_worker_activity
						.getResources().getColor(R.id.title_bar));
				networkErrorToast.setView(toastTextView);
				networkErrorToast.show();
			}
		});
	}

	public void runInMainThread(Runnable runnable) {
		// Relies on handler having been created in onCreate; before that it is null.
		handler.post(runnable);
	}

	/**
	 * Saves the picked day in selectDay and rebuilds selectDate as yyyy-MM-dd with zero padding,
	 * for example month 3 and day 7 give "-03-07".
	 */
	DatePicker.OnChangeListener dp_onchanghelistener = new DatePicker.OnChangeListener() {
		public void onChange(int year, int month, int day, int day_of_week) {
			selectDay = day;
			String strmonth = null;
			if (month < 10) {
				strmonth = "0" + String.valueOf(month);
				System.out.println("<10====strmonth===>" + strmonth);
			} else {
				strmonth = String.valueOf(month);
				System.out.println(">10====strmonth===>" + strmonth);
			}
			String strday = null;
			if (day < 10) {
				strday = "0" + String.valueOf(day);
				System.out.println("<10====strday===>" + strday);
			} else {
				strday = String.valueOf(day);
				System.out.println(">10====strday===>" + strday);
			}
			selectDate = year + "-" + strmonth + "-" + strday;
			System.out.println("selectDate====>" + selectDate);
		}
	};

	/**
	 * Stores the picked hour as "HH:00" (9 gives "09:00", 14 gives "14:00") and in selectHour for
	 * the past-time check.
	 */
	TimePicker.OnChangeListener tp_onchanghelistener = new TimePicker.OnChangeListener() {
		@Override
		public void onChange(int hour) {
			System.out.println("tp_onchanghelistener==onChange===hour==>" + hour);
			if (hour < 10) {
				selectTime = "0" + String.valueOf(hour) + ":00";

				System.out.println("<10====+0===>" + selectTime);
			} else {
				selectTime = String.valueOf(hour) + ":" + "00";
				System.out.println(">10====不用+0===>" + selectTime);
			}
			selectHour = hour;
		}

	};

	/**
	 * Required by HttpResponseListener; this screen takes its reply straight from JsonLoader in
	 * doAppointment, so this does nothing.
	 */
	@Override
	public void onStatus(final int statusCode, final String body) {

	}

	@Override
	public void onCategoryLoaded() {

	}

	@Override
	public void onResume() {
		// 获取用户的登录信息
		super.onResume();
		// Re-reading the session each time lets a login made in RegActivity take effect when the
		// user comes back here.
		session = Baomu51ApplicationCustomer.getInstance().getSession();
		System.out.println("onResume======>");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		System.out.println("onPause======>");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onConditionChanged(QueryCondition condition) {

	}

	/**
	 * Shows the message in the inline error view for 2000 ms; the new Handler binds to the calling
	 * thread, and every call in this class comes from the main thread.
	 */
	public void toastError(String str) {
		toast_error.setText(str);
		toast_error.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				toast_error.setVisibility(View.GONE);
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() {
		System.out.println("onDestroy==========>");
		// Reverses list_small_ares in place; when it still holds the shared list that
		// initConditions reversed, this puts the map entry back in its stored order.
		if (list_small_ares != null) {
			Collections.reverse(list_small_ares);
		}

		super.onDestroy();
	}

	/**
	 * The area and city selector callbacks are required by the interfaces but do nothing here; the
	 * dialogs in Dialog_City_and_Shop set the labels directly.
	 */
	@Override
	public void onAreaConditionSelected(QueryCondition.Item area) {
		
	}

	@Override
	public void onCitySelected(QueryCondition.Item city) {
		
	}

}
