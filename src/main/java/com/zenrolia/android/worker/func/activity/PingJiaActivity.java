/*
 * Shows order details received from the launching activity and lets the user call or text a phone
 * number, pick a rating and submit a written review. onCreate copies the intent extras into
 * fields, keeps a static reference to itself, creates a main-thread Handler and builds the views.
 * Tapping submit checks the text in onClick, then submityouradvise disables the button and starts
 * a worker thread. The thread builds the request through mkSearchEmployerQueryStringMap, which
 * calls mkQueryStringMap, and posts it with JsonLoader. Every UI change after the request is
 * posted back through the Handler. A success message equal to a fixed text shows a dialog, then
 * finishes the activity after 2000 ms.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PingJiaActivity extends Activity implements View.OnClickListener, HttpResponseListener, TextWatcher {

	private TextView toast_error;

	private TextView title_text;
	private RelativeLayout all_tab_title_back_layout;

	private TextView pj_ddbh;
	private TextView pj_fwlx;
	private TextView pj_z;
	private TextView pj_fwsc;
	private TextView pj_fwsj;
	private TextView pj_fwje;
	private TextView pj_lx;
	private TextView pj_name;
	private TextView pj_time;

	private LinearLayout pj_phone;
	private LinearLayout pj_sms;
	private Button btn_pjtj;

	private RadioGroup pj_radioGroup;

	private EditText edittext_pj;
	private TextView editext_sy;

	private Handler handler;

	private String id;
	private String shouji;
	private String time;
	private String fwsc;
	private String fwje;
	private String type;
	/**
	 * Static handle to the current instance, used as the Context for the loader, the telephony
	 * lookup and the success dialog, and as the target of the delayed finish.
	 */
	private static PingJiaActivity pingjiaactivity;
	/**
	 * Stays 0 until the user checks a radio button; 0 matches none of the rating ids, so the
	 * request then falls back to PINGFEN 1.
	 */
	private int radioButtonId;
	private String xzpj;

	private ProgressBar pj_progressBar;

	private Dialog feedback_Dialog;

	private RadioButton radio_zp;
	private RadioButton radio_cp;
	private RadioButton radio_hp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden when the screen opens, even though the review field is on
		// screen.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_pingjia);
		PushAgent.getInstance(this).onAppStart();// 友盟推送
		// The extra keys differ from the field names ("types" feeds type, "times" feeds time), so
		// callers must use these exact keys.
		id = getIntent().getStringExtra("id");
		type = getIntent().getStringExtra("types");
		Log.e("PingJiaActivity====>type", type);

		fwsc = getIntent().getStringExtra("fwsc");
		Log.e("PingJiaActivity====>fwsc", fwsc);

		time = getIntent().getStringExtra("times");
		Log.e("PingJiaActivity====>time", time);

		fwje = getIntent().getStringExtra("fwje");
		Log.e("PingJiaActivity====>fwje", fwje);

		shouji = getIntent().getStringExtra("shouji");
		Log.e("PingJiaActivity====>shouji", shouji);
		pingjiaactivity = this;
		// Created on the main thread in onCreate, so runnables posted from the worker thread run
		// where views may be touched. It must exist before any submit.
		handler = new Handler();
		initUI();
	}

	private void initUI() {
		toast_error = (TextView) this.findViewById(R.id.toast_error);
		pj_progressBar = (ProgressBar) this.findViewById(R.id.pj_progressBar);

		pj_z = (TextView) this.findViewById(R.id.pj_z);

		title_text = (TextView) this.findViewById(R.id.title_text);
		title_text.setText(getString(R.string.zhifutitlexq));

		all_tab_title_back_layout = (RelativeLayout) this.findViewById(R.id.all_tab_title_back_layout);
		all_tab_title_back_layout.setOnClickListener(this);

		pj_ddbh = (TextView) this.findViewById(R.id.pj_ddbh);
		pj_ddbh.setText(id);

		pj_fwlx = (TextView) this.findViewById(R.id.pj_fwlx);
		pj_fwlx.setText(type);

		pj_fwsc = (TextView) this.findViewById(R.id.pj_fwsc);
		pj_fwsc.setText(fwsc);

		pj_fwsj = (TextView) this.findViewById(R.id.pj_fwsj);
		pj_fwsj.setText(time);

		pj_fwje = (TextView) this.findViewById(R.id.pj_fwje);
		pj_fwje.setText(fwje);

		pj_phone = (LinearLayout) this.findViewById(R.id.pj_phone);
		pj_phone.setOnClickListener(this);

		pj_sms = (LinearLayout) this.findViewById(R.id.pj_sms);
		pj_sms.setOnClickListener(this);

		pj_radioGroup = (RadioGroup) this.findViewById(R.id.pj_radioGroup);

		pj_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				Log.e("onCheckedChanged==========>", "onCheckedChanged");
				// Reads the checked id from the group rather than using checkedId, and keeps it
				// for the PINGFEN mapping at submit time.
				radioButtonId = group.getCheckedRadioButtonId();
				System.out.println("radioButtonId======>" + radioButtonId);

				RadioButton rb = (RadioButton) findViewById(radioButtonId);
				System.out.println("选择了：" + rb.getText());
				xzpj = rb.getText().toString();
				Log.e("选择了：", xzpj);
			}
		});

		btn_pjtj = (Button) this.findViewById(R.id.btn_pjtj);
		btn_pjtj.setOnClickListener(this);

		edittext_pj = (EditText) this.findViewById(R.id.edittext_pj);
		edittext_pj.addTextChangedListener(this);
		editext_sy = (TextView) this.findViewById(R.id.editext_sy);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pj_phone: {
			Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shouji));
			startActivity(telIntent);
		}
			break;
		case R.id.pj_sms: {
			Uri smsToUri = Uri.parse("smsto:" + shouji);
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			startActivity(smsIntent);
		}
			break;
		case R.id.btn_pjtj: {
			// Only text of 10 characters or more is submitted. An empty field gets one message;
			// for example, 9 characters gets the minimum-length message, while 10 passes.
			if (!Util.isEmpty(edittext_pj.getText().toString())) {
				if (edittext_pj.getText().toString().length() >= 10) {
					submityouradvise();
				} else {
					toastError("请输入至少10个字符");
					pj_progressBar.setVisibility(View.GONE);
					pj_z.setVisibility(View.GONE);
				}
			} else {
				toastError("请输入您的意见");
				pj_progressBar.setVisibility(View.GONE);
				pj_z.setVisibility(View.GONE);
			}
		}
			break;
		case R.id.all_tab_title_back_layout: {
			finish();
		}
			break;
		default:
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@SuppressWarnings("deprecation")
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();

		dataMap.put("id", id);
		dataMap.put("NEIRONG", edittext_pj.getText().toString());
		dataMap.put("JINENG", 0);
		dataMap.put("ZHILIANG", 0);
		dataMap.put("TAIDU", 0);
		dataMap.put("ZERENXIN", 0);
		dataMap.put("RENPIN", 0);
		if (radioButtonId == R.id.radio_hp) {

			dataMap.put("PINGFEN", 1);
		} else if (radioButtonId == R.id.radio_zp) {

			dataMap.put("PINGFEN", 2);
		} else if (radioButtonId == R.id.radio_cp) {

			dataMap.put("PINGFEN", 3);
		} else {
			dataMap.put("PINGFEN", 1);
		}

		return mkQueryStringMap(dataMap);
	}

	/**
	 * Wraps the payload in a ReqProtocol envelope with fixed version, sign, dataType, token and
	 * apiKey values. The client id comes from the telephony device id, and each call gets a fresh
	 * random UUID as reqId and the current epoch milliseconds as reqTime. The payload is stored as
	 * a JSON string in data; if serialization throws an IOException, data stays null and the
	 * request is still built.
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");

		TelephonyManager telephonyManager = (TelephonyManager) pingjiaactivity.getSystemService(Context.TELEPHONY_SERVICE);
		String clientId = telephonyManager.getDeviceId();
		reqProtocol.setClientId(clientId);

		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime(new Date().getTime());

		if (dataMap != null) {
			String data = null;
			try {
				data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("homecare", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}

		return reqProtocol.toRequestMap();
	}

	/**
	 * Run in main thread.
	 * 
	 * @param runnable
	 *            the runnable
	 */
	public void runInMainThread(Runnable runnable) {
		// Posts to the Handler created in onCreate, so the runnable runs on the main thread.
		handler.post(runnable);
	}

	/**
	 * Runs on the main thread from the submit click. The button is disabled and the spinner shown
	 * before the worker starts, so those UI changes happen before any posted result can undo them.
	 */
	public void submityouradvise() {

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏键盘

		Thread appointmentThread = new Thread(new Runnable() {
			public void run() {
				try {
					// Runs on the worker thread and blocks there for the network round trip. The
					// request map is built here, so it reads the review text and rating at send
					// time.
					final RespProtocol respProtocol = JsonLoader
							.postJsonLoader("https://www.homecare-service.example/wcfyonghu/appdatacustomer.svc/i_p_xiaoshigongpingjia", mkSearchEmployerQueryStringMap(), pingjiaactivity)
							.transform(RespTransformer.getInstance());

					// Any status other than 1 is a failure: the server message is shown, the
					// spinner is hidden and the button label and clickability are restored so the
					// user can retry.
					if (respProtocol.getStatus() != 1) {
						handler.post(new Runnable() {

							@Override
							public void run() {
								toastError(respProtocol.getMessage());

								pj_progressBar.setVisibility(View.GONE);
								pj_z.setVisibility(View.GONE);
								btn_pjtj.setText("提交");
								btn_pjtj.setClickable(true);

							}
						});
					} else {
						// On success the button is not made clickable again. Only the exact
						// message text below shows the dialog and closes the screen; any other
						// success message just hides the spinner and clears the text.
						handler.post(new Runnable() {

							@Override
							public void run() {
								String message = respProtocol.getMessage();
								Log.e("pingjiaactivity=====message========>", message.toString());

								if (message.equals("评价完成")) {
									// 自定义弹窗
									feedback_Dialog = new AlertDialog.Builder(pingjiaactivity).create();
									feedback_Dialog.show();
									Window window = feedback_Dialog.getWindow();
									feedback_Dialog.setCanceledOnTouchOutside(true);// 点击空白区域取消
									window.setContentView(R.layout.feedback_dialog);
									// The 2000 ms delay keeps the confirmation dialog visible
									// before the activity finishes and MainActivity.reset(2) is
									// called.
									new Handler().postDelayed(new Runnable() {
										public void run() {
											// 执行弹出后的操作
											pingjiaactivity.finish();
											MainActivity.reset(2);
										}
									}, 2000);
								}
								pj_progressBar.setVisibility(View.GONE);
								pj_z.setVisibility(View.GONE);

								edittext_pj.setText("");

							}
						});
					}
				} catch (Exception e) {
					// Any exception from building, sending or parsing the request lands here. The
					// UI is restored as in the failure branch, plus a network error toast.
					Log.e("homecare", "request appointment service error!", e);
					handler.post(new Runnable() {
						@Override
						public void run() {
							toastError("系统繁忙，请稍后重试！");

							pj_progressBar.setVisibility(View.GONE);
							pj_z.setVisibility(View.GONE);
							btn_pjtj.setText("提交");
							btn_pjtj.setClickable(true);
							NetWorkUtil.showNetworkErrorToast(pingjiaactivity);
						}
					});
				}
			}
		});
		btn_pjtj.setClickable(false);

		pj_progressBar.setVisibility(View.VISIBLE);
		pj_z.setVisibility(View.VISIBLE);
		// The label is blanked while the spinner and pj_z show over the button during the request.
		btn_pjtj.setText("  ");

		btn_pjtj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);

		appointmentThread.start();
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows the remaining count out of 200, so 150 typed characters displays 50. Beyond 200
		// the label keeps its last value.
		if (s.length() <= 200) {
			editext_sy.setText("还可以输入" + (200 - s.length()) + "字");
		}
	}

	@Override
	public void onStatus(int statusCode, String body) {
	}

	/**
	 * Shows the message in the in-layout error bar and hides it 2000 ms later with a Handler
	 * created on the calling thread, so it must be called on the main thread.
	 */
	public void toastError(String text) {
		toast_error.setText(text);
		toast_error.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				toast_error.setVisibility(View.GONE);
			}
		}, 2000);
	}

}
