/*
 * A booking form screen. The user picks a date through DateDialog and picks a city and a price
 * level from list dialogs built from the InnerData lists, then types a contact name and optional
 * extra requirements. On submit the fields are checked in order. A user who is not logged in is
 * sent to LiJiYuyueTwo_Activity with the values as intent extras. A logged-in user's booking is
 * posted on a background thread, and the views are updated back on the main thread through the
 * shared handler. The dialogs set citycode and jiagecode, which the submit path reads, and
 * onResume refreshes session before any click can read it.
 */
package com.zenrolia.android.worker.func.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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

import com.zenrolia.android.worker.func.adapter.City_ListViewAdapter;
import com.zenrolia.android.worker.func.adapter.LiJiYuYue_City_ListViewAdapter;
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
import com.zenrolia.android.worker.func.dialog.DateDialog;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.android.worker.func.widget.DatePicker;
import com.zenrolia.android.worker.func.widget.TimePicker;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/***************************************************************
 * 立即预约界面，主要对选择时间，城市，价位进行监听
 ***************************************************************/
public class LiJiYuyue_Activity extends Activity implements
		View.OnClickListener, HttpResponseListener,
		InnerData.OnCategoryLoadedListener, QueryCondition.ChangedListener,
		CityConditionSelector.OnCitySelected,AreaConditionSelector.OnAreaConditionSelectorListener{

	// 当前界面对象
	public static LiJiYuyue_Activity lijiyuyue_activity;
	// 联系客服对话框
	private Dialog callphone_Dialog;
	/* 立即预约按钮 */
	private Button appointment_yuyue_yuesao_appoint;
	/**
	 * These views show only the chosen display names; the matching codes are kept separately in
	 * citycode and jiagecode.
	 */
	private TextView tv_lijiyuyuecity, tv_lijiyuyuejiawei;
	private RelativeLayout relat_yuyuetime, relat_yuyuecity, relat_yuyuejiawei, all_tab_title_back_layout;
	private TextView title_text;
	private RelativeLayout Rl_all;
	private TextView toast_error;
	private Handler handler;
	private PopupWindow pw;
	private TextView tv_ok,tv_cancel;
	private DatePicker datapicker;
	private TimePicker timepicker;
	private Calendar calendar;
	private int currentMinute;
	private TextView yuyue_data_time;
	private int currentHour;
	private int currentDay;
	private int selectHour;
	private int selectDay;
	private int selectMinute;
	/**
	 * Set only when a city row is tapped, and sent as "chengshi" or as the "city" extra; it stays
	 * null until then. The submit check looks at the city text view, not at this field.
	 */
	private String citycode;
	private String selectTime;
	private String mTime;
	private String mWay;
	private String mYear;
	private String mDay;
	private String mMonth;
	private String mMinute;
	private String selectDate;
	private ImageView img_title_dituliebiao;
	private TextView lxkf_qx,lxkf_bd;
	/**
	 * Set only when a price row is tapped, and sent as "jiaqian" or as the "jiage" extra; it stays
	 * null until then.
	 */
	private String jiagecode;
	private EditText appointment_hour_work_adress;
	private Button appointment_hour_worker_appoint;
	private CheckBox appointment_hour_worker_checkbox;
	private TextView appointment_hour_worker_city;
	private EditText appointment_hour_worker_other_question;
	private TextView appointment_hour_worker_qu;
	private ImageView appointment_hour_worker_time_add;
	private ImageView appointment_hour_worker_time_delete;
	private TextView appointment_hour_worker_timelong;
	private RelativeLayout apppintment_hour_worker_time_chose;
	/**
	 * CITY and JIAWEI share the value 1, but each is matched only inside its own method's switch,
	 * so the two never meet in one switch.
	 */
	private final int CITY = 1;
	private final int JIAWEI = 1;
	private int WORK_TIME = 2;
	private final int ADD = 1;
	private final int DELETE = 2;
	private final int ARE = 2;
	private List<QueryCondition.Item> list_small_ares = new ArrayList<QueryCondition.Item>();
	private ProgressBar yy_progressBars;
	private boolean isLoading = false;
	private TextView yy_z;
	/**
	 * Refreshed in onResume and null before the first resume; the submit branch treats a null
	 * session as not logged in.
	 */
	private Session session;
	private AreaConditionSelector areaConditionSelector;
	private CityConditionSelector cityConditionSelector;
	private EditText edt_lijiname,edt_lijiqitayaoqiu;
	private Map<String, Object> my_data_info;
	private QueryCondition queryCondition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lijiyuyue);
		PushAgent.getInstance(LiJiYuyue_Activity.this).onAppStart(); 
		// The static reference holds the latest instance and serves as the Context for the
		// dialogs, the intents and JsonLoader.
		lijiyuyue_activity = this;
		initui();
		// Created on the main thread, so runnables posted from the request thread run where views
		// may be touched; runInMainThread and doAppointment rely on it.
		handler = new Handler();
		System.out.println("onCreate===LiJiYuyue_Activity===>");
	}

	/***********************************
	 * 
	 * @category 调试用
	 ***********************************/
	@Override
	protected void onStart() {
		System.out.println("onStart====LiJiYuyue_Activity==>");
		super.onStart();
	}
	/** 初始化UI **/
	private void initui() {
		//--Calendar，默认时间
		calendar = Calendar.getInstance();
		/* LoadingDialog */
		yy_progressBars = (ProgressBar) findViewById(R.id.yy_progressBars);
		yy_z = (TextView) findViewById(R.id.yy_z);
		/** Error显示 **/
		toast_error = (TextView) findViewById(R.id.toast_error);
		/* 返回按钮 */
		all_tab_title_back_layout = (RelativeLayout) findViewById(R.id.all_tab_title_back_layout);
		// The back arrow is hidden on this screen; the hardware back key is handled in onKeyDown
		// instead.
		all_tab_title_back_layout.setVisibility(View.GONE);
		/* title标题 */
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("立即预约");
		/*-------------------- 预约顺带view ------------------------*/
		Rl_all = (RelativeLayout) findViewById(R.id.Rl_all);
		relat_yuyuetime = (RelativeLayout) findViewById(R.id.relat_yuyuetime);
		relat_yuyuecity = (RelativeLayout) findViewById(R.id.relat_yuyuecity);
		relat_yuyuejiawei = (RelativeLayout) findViewById(R.id.relat_yuyuejiawei);
		yuyue_data_time = (TextView) findViewById(R.id.tv_lijiyuyuetime);
		tv_lijiyuyuecity = (TextView) findViewById(R.id.tv_lijiyuyuecity);
		tv_lijiyuyuejiawei = (TextView) findViewById(R.id.tv_lijiyuyuejiawei);
		edt_lijiname = (EditText) findViewById(R.id.edt_lijiname);
		edt_lijiqitayaoqiu = (EditText) findViewById(R.id.edt_lijiqitayaoqiu);
		img_title_dituliebiao = (ImageView) findViewById(R.id.img_title_dituliebiao);
		// The map icon in the title bar opens the customer-service dialog.
		img_title_dituliebiao.setVisibility(View.VISIBLE);
		img_title_dituliebiao.setOnClickListener(this);
		relat_yuyuetime.setOnClickListener(this);
		relat_yuyuecity.setOnClickListener(this);
		relat_yuyuejiawei.setOnClickListener(this);
		/* 立即预约按钮 */
		appointment_yuyue_yuesao_appoint = (Button) findViewById(R.id.appointment_yuyue_yuesao_appoint);
		appointment_yuyue_yuesao_appoint.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relat_yuyuetime://预产期点击
			// The date TextView itself is handed over; the submit branch later reads its text and
			// parses it as yyyy-MM-dd.
			DateDialog.showDateTimePicker(lijiyuyue_activity, yuyue_data_time);
			break;
		case R.id.relat_yuyuecity:
			System.out.println("点击选择城市==========>");
			Dialog_City_and_Shop(CITY);
			break;
		case R.id.relat_yuyuejiawei:
			System.out.println("点击预期价位==========>");
			Dialog_yuqijiawei_and_Shop(JIAWEI);
			break;
		case R.id.appointment_yuyue_yuesao_appoint:
			/*******************************
			 * 
			 * 判断预产期时间是否为过去的时间
			 *******************************/
			if (Util.isEmpty(yuyue_data_time.getText().toString())) {
				toastError("请选择预产期");
				return;
			} else {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				String strtime = formatter.format(curDate);
				System.out.println("系统当前时间为：=========》" + strtime);
				String yhxztime = yuyue_data_time.getText().toString();
				System.out.println("用户选择的时间为：=========》" + yhxztime);
				// compare_date returns 1 when the chosen day is today or later, so picking today
				// passes. Unparseable text gives 0 and is rejected with the same past-date
				// message.
				int i = compare_date(yhxztime, strtime);
				System.out.println("i==" + i);
				if (i == 1) {
				} else {
					toastError("预产期不能为过去时间");
					return;
				}
			}
			if (Util.isEmpty(tv_lijiyuyuecity.getText().toString())) {
				toastError("请选择所在城市");
				return;
			}
			if (Util.isEmpty(tv_lijiyuyuejiawei.getText().toString())) {
				toastError("请选择预期价位");
				return;
			}
			if (Util.isEmpty(edt_lijiname.getText().toString())) {
				toastError("请输入联系人姓名");
				return;
			}
			/*******************************
			 * 进行判断用户是否已经登录
			 * 如果没有登录，直接把预约信息传递到立即预约2界面，进行登录操作
			 * 如果已登录，则直接提交预约，请求服务器
			 *******************************/
			if(session == null || session.getUserCustomer() == null || session.getUserCustomer().getId() == null){//进行登录操作
				Intent intent = new Intent(lijiyuyue_activity, LiJiYuyueTwo_Activity.class);
				// The extras carry the date text, the two codes and the name. "qitayaoqiu" is
				// added only when non-empty, so the receiver finds it absent rather than blank.
				intent.putExtra("time", yuyue_data_time.getText().toString());
				intent.putExtra("city", citycode);
				intent.putExtra("jiage", jiagecode);
				intent.putExtra("name", edt_lijiname.getText().toString());
				if(!Util.isEmpty(edt_lijiqitayaoqiu.getText().toString())){
					intent.putExtra("qitayaoqiu",edt_lijiqitayaoqiu.getText().toString());
				}
				startActivity(intent);
			}else{//进行立即预约
				doAppointment();
			}
			break;
		case R.id.img_title_dituliebiao:
			showAlertDialogNodismiss_AlertDialog();
			break;
		}
	}

	// 执行预约程序
	public void doAppointment() {
		// 在清空输入框之前先取出提交参数
		final Map<String, String> params = mkSearchEmployerQueryStringMap();
		// The POST blocks, so it runs off the main thread; each outcome goes back to the views
		// through handler.post.
		Thread appointmentThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					RespProtocol respProtocol = JsonLoader
							.postJsonLoader(
									"https://www.service.example/wcfyonghu/appdatacustomer.svc/i_p_yuesaoyuyue",
									params,
									lijiyuyue_activity)
							.transform(RespTransformer.getInstance());
					// Any status other than 1 counts as a rejection; the server's message is shown
					// and the button text, background and clickability are restored.
					if (respProtocol.getStatus() != 1) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								yy_progressBars.setVisibility(View.GONE);
								yy_z.setVisibility(View.GONE);
								appointment_yuyue_yuesao_appoint.setText("下一步");
								toastError(respProtocol.getMessage());
								appointment_yuyue_yuesao_appoint
										.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
								appointment_yuyue_yuesao_appoint.setClickable(true);
							}
						});
					} else {
						// On success the form is emptied and the success screen opens; the button
						// is re-enabled for a new booking.
						handler.post(new Runnable() {
							@Override
							public void run() {
								// 预约成功后清空输入并恢复按钮可点击
								appointment_yuyue_yuesao_appoint.setClickable(true);
								edt_lijiname.setText("");
								edt_lijiqitayaoqiu.setText("");
								yuyue_data_time.setText("");
								tv_lijiyuyuecity.setText("");
								tv_lijiyuyuejiawei.setText("");
								Intent intent = new Intent(
										lijiyuyue_activity,
										LiYuYue_Sussess_Activity.class);
								startActivity(intent);
							}
						});
					}
				} catch (Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							toastError("系统繁忙，请稍后重试！");
							yy_progressBars.setVisibility(View.GONE);
							yy_z.setVisibility(View.GONE);
							appointment_yuyue_yuesao_appoint
									.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
							appointment_yuyue_yuesao_appoint.setText("下一步");
							appointment_yuyue_yuesao_appoint.setClickable(true);
						}
					});
				}
			}
		});
		appointmentThread.start();
		// The button stays off while the request is out; the fields keep their values until the
		// server accepts the booking, so a failure can be sent again as it is.
		appointment_yuyue_yuesao_appoint.setClickable(false);
	}

	/**
	 * Builds the booking fields under the server's keys and wraps them in the request envelope. It
	 * reads the session from the application object, not from the field, and needs a logged-in
	 * customer, which the calling branch has already confirmed.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		dataMap.put("yonghu_id", session.getUserCustomer().getId());
		System.out.println("传参====yonghu_id=====》"+session.getUserCustomer().getId());
		dataMap.put("yuchanqi", yuyue_data_time.getText().toString());
		System.out.println("传参====yuchanqi=====》"+yuyue_data_time.getText().toString());
		dataMap.put("chengshi", citycode);
		System.out.println("传参====chengshi=====》"+citycode);
		dataMap.put("jiaqian", jiagecode);
		System.out.println("传参====jiagecode=====》"+jiagecode);
		dataMap.put("xingming", edt_lijiname.getText().toString());
		System.out.println("传参====xingming=====》"+edt_lijiname.getText().toString());
		if(edt_lijiqitayaoqiu.getText().toString() != null){
			dataMap.put("qitayaoqiu", edt_lijiqitayaoqiu.getText().toString());
			System.out.println("传参====其他要求=====》"+edt_lijiqitayaoqiu.getText().toString());
		}else{
			dataMap.put("qitayaoqiu", "");
			System.out.println("传参====其他要求===else==》");
		}
		// The business fields travel as one JSON string inside the envelope's data slot.
		return mkQueryStringMap(dataMap);
	}

	/**
	 * Fills the request envelope with fixed version, sign, data type, token and api key values. It
	 * adds the device id as clientId, a fresh random UUID as reqId on each call, and the current
	 * epoch milliseconds as reqTime.
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {

		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		// The device id comes from the telephony service and identifies the handset to the server.
		TelephonyManager telephonyManager = ((TelephonyManager) lijiyuyue_activity.getSystemService(Context.TELEPHONY_SERVICE));
		String clientId = telephonyManager.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());

		reqProtocol.setReqTime(new Date().getTime());

		if (dataMap != null) {
			String data = null;
			// If Jackson cannot serialize the map, the error is logged and data is set to null.
			try {
				data = SingletonHolder.OBJECT_MAPPER
						.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("zenrolia", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}

		// toRequestMap turns the envelope into the flat parameter map that JsonLoader posts.
		return reqProtocol.toRequestMap();
	}

	/**
	 * Parses both strings as yyyy-MM-dd and compares their millisecond values. It returns 1 when
	 * the first is the same day or later, -1 when it is earlier, and 0 when either string fails to
	 * parse. Equal dates give equal times and return 1.
	 */
	public static int compare_date(String DATE1, String DATE2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() >= dt2.getTime()) {
				System.out.println("dt1 在dt2前");
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1在dt2后");
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	/**
	 * 点击按钮后弹出的选择窗口
	 */
	private void showAlertDialogNodismiss_AlertDialog() {
		// The dialog is shown before its window's content is replaced, and the two buttons are
		// then looked up in that replaced layout.
		callphone_Dialog = new AlertDialog.Builder(lijiyuyue_activity).create();
		callphone_Dialog.show();

		Window window = callphone_Dialog.getWindow();
		// A tap outside the dialog closes it, just like the cancel button.
		callphone_Dialog.setCanceledOnTouchOutside(true);
		window.setContentView(R.layout.more_lxkf_dialog);

		lxkf_qx = (TextView) callphone_Dialog.findViewById(R.id.morelxkf_quxiao);
		lxkf_bd = (TextView) callphone_Dialog.findViewById(R.id.morelxkf_boda);

		lxkf_qx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismissDialogMethod();
			}
		});
		lxkf_bd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 使用意向系统意图
				dismissDialogMethod();
				// ACTION_DIAL opens the dialer with the number filled in; the user still has to
				// place the call.
				Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
				startActivity(telIntent);
			}
		});
	}

	/**
	 * Guards against a dialog that was never created or is already closed, so either button may
	 * call this safely.
	 */
	private void dismissDialogMethod() {
		if (callphone_Dialog != null) {
			if (callphone_Dialog.isShowing()) {
				callphone_Dialog.dismiss();
			}
		}
	}

	// 将字符串转为时间戳
	@SuppressLint("SimpleDateFormat")
	public long parseDate(String date) {

		// Expects the date followed by a space and an hour, and returns its epoch milliseconds; hh
		// is the 12-hour field of SimpleDateFormat.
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
	 * 颜色恢复
	 */
	public void colorresume() {
		// Sets the window alpha back to fully opaque.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
	}

	//选择城市
	public void Dialog_City_and_Shop(int i) {
		switch (i) {
		case CITY:
			// The dialog opens only once the city list has loaded; before that the tap does
			// nothing.
			if (InnerData.CITY_LIST != null && InnerData.CITY_LIST.size() > 0) {
				City_ListViewAdapter adapter = new City_ListViewAdapter(lijiyuyue_activity, InnerData.CITY_LIST);
				final Dialog citys_dialog = new Citys_And_Shops_Dialog(lijiyuyue_activity, R.style.citys_and_shops_dialog);
				citys_dialog.show();
				ListView citys_and_shops_listview = (ListView) citys_dialog.findViewById(R.id.citys_and_shops_listview);
				citys_and_shops_listview.setAdapter(adapter);
				citys_and_shops_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
						// position indexes CITY_LIST directly because the adapter was built from
						// that same list.
						tv_lijiyuyuecity.setText(InnerData.CITY_LIST.get(position).getValue());
						citycode = InnerData.CITY_LIST.get(position).getCode();
						System.out.println("citycode===========>"+ citycode.toString());
						citys_dialog.dismiss();
					}
				});
			}
			break;
		}
	}
	//选择价位
	public void Dialog_yuqijiawei_and_Shop(int i) {
		switch (i) {
		case JIAWEI:
			// As with cities, the dialog opens only when the price list is loaded and non-empty.
			if (InnerData.SALARY_LEVEL_LIST != null && InnerData.SALARY_LEVEL_LIST.size() > 0) {
				// 只取第5项以后的价位
				List<QueryCondition.Item> newList = new ArrayList<QueryCondition.Item>();
				// Entries before index 5 are skipped. A list of 8 yields 3 choices (indexes 5 to
				// 7), while a list of 5 or fewer yields an empty dialog.
				for (int j = 5; j < InnerData.SALARY_LEVEL_LIST.size(); j++) {
					QueryCondition.Item item = InnerData.SALARY_LEVEL_LIST.get(j);
					newList.add(item);
				}
				System.out.println("newList====工资====??===>"+ newList.toString());
				final LiJiYuYue_City_ListViewAdapter adapter = new LiJiYuYue_City_ListViewAdapter(lijiyuyue_activity, newList);
				final Dialog citys_dialog = new Citys_And_Shops_Dialog(lijiyuyue_activity, R.style.citys_and_shops_dialog);
				citys_dialog.show();
				ListView citys_and_shops_listview = (ListView) citys_dialog.findViewById(R.id.citys_and_shops_listview);
				citys_and_shops_listview.setAdapter(adapter);
				citys_and_shops_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
						// position indexes newList, not SALARY_LEVEL_LIST, so row 0 is the
						// original entry 5.
						tv_lijiyuyuejiawei.setText(newList.get(position).getValue());// 点击返回的值
						jiagecode = newList.get(position).getCode();
						System.out.println("jiagecode======>"+ jiagecode);
						citys_dialog.dismiss();
					}
				});
			}
			break;
		}
	}

	// 在主线程显示网络错误提示
	public void showNetworkErrorToast() {
		// Posts through the handler so it can be called from any thread. The toast is centered and
		// uses a plain TextView showing the app's network-error string.
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(lijiyuyue_activity, LiJiYuyue_Activity.this.getString(R.string.app_net_error), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView textView = new TextView(LiJiYuyue_Activity.this.getApplicationContext());
				textView.setText(LiJiYuyue_Activity.this.getString(R.string.app_net_error));
				textView.setTextColor(lijiyuyue_activity.getResources().getColor(com.baidu.navisdk.R.id.title_bar));
				toast.setView(textView);
				toast.show();
			}
		});
	}

	@Override
	public void onStatus(int statusCode, String body) {
	}

	/**
	 * Requires onCreate to have run, since the handler is created there.
	 */
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reread on every resume, so coming back after logging in on another screen lets the next
		// submit post directly.
		session = Baomu51ApplicationCustomer.getInstance().getSession();
		System.out.println("onResume=====LiJiYuyue_Activity=>");
		// umeng友盟统计
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		System.out.println("onPause=====LiJiYuyue_Activity=>");
		// umeng
		MobclickAgent.onPause(this);
	}

	/**
	 * Shows the inline error text for 2000 ms. A new Handler is made on the calling thread, so
	 * this must run on the main thread, as every call here does.
	 */
	public void toastError(String str) {
		toast_error.setText(str);
		toast_error.setVisibility(View.VISIBLE);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toast_error.setVisibility(View.GONE);
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() {
		System.out.println("onDestroy=======LiJiYuyue_Activity===>");
		super.onDestroy();
	}

	/**
	 * These condition, city, area and category callbacks are accepted but do nothing on this
	 * screen.
	 */
	@Override
	public void onConditionChanged(QueryCondition condition) {
	}

	@Override
	public void onCitySelected(QueryCondition.Item item) {
		
	}

	@Override
	public void onAreaConditionSelected(QueryCondition.Item item) {
		
	}

	@Override
	public void onCategoryLoaded() {
	}
	//捕捉物理手机键盘返回事件的监听
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The first back press shows a hint and stores its time; a second press within 2000 ms
			// finishes MainActivity and ends the process. For example, a press at 0 ms and one at
			// 1500 ms exits, while a second press at 2500 ms only shows the hint again.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
					exitTime = System.currentTimeMillis();
				} else {
					MainActivity.instance.finish();
					System.exit(0);
				}
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		/**
		 * Starts at 0, so the first back press is always far more than 2000 ms after it and only
		 * shows the hint.
		 */
		long exitTime = 0;
	//设定预约日期的监听
	DatePicker.OnChangeListener dp_onchanghelistener = new DatePicker.OnChangeListener() {
		//选定某一天的监听
		@Override
		public void onChange(int year, int month, int day, int day_of_week) {
			// Month and day are zero-padded to build selectDate as yyyy-MM-dd; month 3 and day 7
			// give "<year>-03-07".
			selectDay = day;
			String strmonth;
			if (month < 10) {
				strmonth = "0" + String.valueOf(month);
				System.out.println("<10====strmonth===>"+ strmonth);
			} else {
				strmonth = String.valueOf(month);
				System.out.println(">10====strmonth===>"+ strmonth);
			}
			String strday;
			if (day < 10) {
				strday = "0" + String.valueOf(day);
				System.out.println("<10====strday===>"+ strday);
			} else {
				strday = String.valueOf(day);
				System.out.println(">10====strday===>"+ strday);
			}
			selectDate = year + "-" + strmonth + "-" + strday;
			System.out.println("selectDate====>" + selectDate);
		}
	};
	
	//设定预约时间监听
	TimePicker.OnChangeListener tp_onchanghelistener = new TimePicker.OnChangeListener() {
		@Override
		public void onChange(int hour) {
			System.out.println("tp_onchanghelistener==onChange===hour==>"+ hour);
			// Hours below 10 get a leading zero, so 9 gives "09:00" while 14 gives "14:00"; the
			// raw hour is kept in selectHour.
			if (hour < 10) {
				selectTime = "0" + String.valueOf(hour) + ":00";
				System.out.println("<10====+0===>" + selectTime);
			} else {
				selectTime = String.valueOf(hour + ":00");
				System.out.println(">10====不用+0===>" + selectTime);
			}
			selectHour = hour;
		}
	};
}
