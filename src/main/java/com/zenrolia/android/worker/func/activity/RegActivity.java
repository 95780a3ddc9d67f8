/*
 * Handles login with a phone number and an SMS code. The code button validates the number, starts
 * a 60-second countdown and calls sendCode; the login button validates both fields and calls
 * login. Both network calls run on new threads and report back through the Handler, and their
 * errors go to toast_error via toastError. On success a new Session is saved through
 * SessionService, keeping the existing city, then the screen closes and, for tab 1 or 2,
 * MainActivity.reset runs.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.service.SessionService;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 快捷登录: log in (or register) with a phone number and an SMS code. "密码登录" opens
 * Reg_User_Activity, which closes this screen through regactivity after its own login.
 */
public class RegActivity extends Activity implements View.OnClickListener, HttpResponseListener {
	/**
	 * Assigned as the first step of onCreate, so it refers to the most recently created
	 * RegActivity.
	 */
	public static RegActivity regactivity;
	private EditText reg_phone_edittext, reg_yzm_edittext;
	private Button reg_getpass_button, reg_login_button;
	private ProgressBar zc_progressBars;
	private TextView dl_dlzs, toast_error;
	private Handler handler;
	/**
	 * Read from the starting intent, with 0 when absent. It is passed on to Reg_User_Activity, and
	 * after login it decides whether MainActivity.reset is called.
	 */
	private int tab = 0;
	/**
	 * Seconds left before another code may be requested; 0 means idle, and the click handler sends
	 * only while it is 0.
	 */
	private int countdown = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		regactivity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg);
		handler = new Handler();
		tab = getIntent().getIntExtra("tab", 0);
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.reg_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		reg_phone_edittext = (EditText) findViewById(R.id.reg_phone_edittext);
		reg_yzm_edittext = (EditText) findViewById(R.id.reg_yzm_edittext);
		reg_getpass_button = (Button) findViewById(R.id.reg_getpass_button);
		reg_login_button = (Button) findViewById(R.id.reg_login_button);
		zc_progressBars = (ProgressBar) findViewById(R.id.zc_progressBars);
		dl_dlzs = (TextView) findViewById(R.id.dl_dlzs);
		toast_error = (TextView) findViewById(R.id.toast_error);
		reg_getpass_button.setOnClickListener(this);
		reg_login_button.setOnClickListener(this);
		findViewById(R.id.reg_user_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			finish();
			break;
		case R.id.reg_user_login:
			Intent intent = new Intent(this, Reg_User_Activity.class);
			intent.putExtra("tab", tab);
			startActivity(intent);
			break;
		case R.id.reg_getpass_button:
			if (!Util.isPhoneNumber(reg_phone_edittext.getText().toString())) {
				toastError("您输入的手机号格式不正确");
			} else if (countdown == 0) {
				// The countdown starts before the request, so the button stays locked even when
				// sending then fails.
				startCountdown();
				sendCode(reg_phone_edittext.getText().toString());
			}
			break;
		case R.id.reg_login_button:
			if (!Util.isPhoneNumber(reg_phone_edittext.getText().toString())) {
				toastError("您输入的手机号格式不正确");
			} else if (Util.isEmpty(reg_yzm_edittext.getText().toString())) {
				toastError("您输入的验证码为空");
			} else {
				login();
			}
			break;
		default:
			break;
		}
	}

	/** 60 s "(N秒)发送" on the code button, one tick a second; then it is usable again. */
	private void startCountdown() {
		// The runnable runs once at once on the main thread and then reposts itself every second.
		// Starting from 60 it shows "(60秒)发送" down to "(1秒)发送"; on the 61st run, when countdown is
		// 0, it restores the label and re-enables the button.
		countdown = 60;
		reg_getpass_button.setEnabled(false);
		new Runnable() {
			@Override
			public void run() {
				if (countdown > 0) {
					reg_getpass_button.setText("(" + countdown + "秒)发送");
					countdown--;
					handler.postDelayed(this, 1000);
				} else {
					reg_getpass_button.setText("获取验证码");
					reg_getpass_button.setEnabled(true);
				}
			}
		}.run();
	}

	/** Asks the server for the code sender's URL, then asks that URL to text a code to phone. */
	private void sendCode(final String phone) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					RespProtocol resp = JsonLoader.postJsonLoader(Constants.huoquyanzhengmahouzui_info_url,
							ReqProtocol.mkQueryStringMap(RegActivity.this, new HashMap<String, Object>()), RegActivity.this)
							.transform(RespTransformer.getInstance());
					// The first response's data is used as the URL of the second request. If the
					// first call fails or has no data, that first response, or null, becomes the
					// result shown below.
					if (resp != null && resp.getStatus() == 1 && resp.getData() != null) {
						Map<String, Object> data = new HashMap<String, Object>();
						data.put("shoujihao", phone);
						data.put("shenfenleixing", "-1");
						resp = JsonLoader.postJsonLoader(resp.getData(), ReqProtocol.mkQueryStringMap(RegActivity.this, data), RegActivity.this)
								.transform(RespTransformer.getInstance());
					}
					final RespProtocol result = resp;
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (result == null) {
								toastError("系统繁忙，请稍后重试！");
							} else if (result.getStatus() == 1 && "操作成功".equals(result.getMessage())) {
								toastError("发送成功");
							} else {
								toastError(result.getMessage());
							}
						}
					});
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							NetWorkUtil.showNetworkErrorToast(RegActivity.this);
						}
					});
				}
			}
		}).start();
	}

	private void login() {
		// The progress bar, the label and the disabled button keep a second login from starting
		// while one is running. The posted runnable restores all three whatever the outcome.
		zc_progressBars.setVisibility(View.VISIBLE);
		dl_dlzs.setVisibility(View.VISIBLE);
		reg_login_button.setEnabled(false);
		// The map is built here on the main thread because mkLoginMap reads the EditTexts.
		final Map<String, String> params = mkLoginMap();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String error = null;
				try {
					LoginTransformer.LoginResult result = JsonLoader.postJsonLoader(
							Constants.reg_login_quilk_login_info_url, params, RegActivity.this)
							.transform(LoginTransformer.getInstance());
					if (result != null && result.getStatus() == 1) {
						Session session = Baomu51ApplicationCustomer.getInstance().getSession();
						// Falls back to "北京" when there is no current session or city, so the
						// saved login session always carries a city.
						String baiduCity = session != null && session.getBaiduCity() != null
								? session.getBaiduCity() : "北京";
						Session loginSession = result.getSession();
						loginSession.setBaiduCity(baiduCity);
						SessionService.saveSession(loginSession);
					} else {
						error = result == null ? "系统繁忙，请稍后重试！" : result.getMessage();
					}
				} catch (Exception e) {
					Log.e("zenrolia", "quick login error", e);
					error = "系统繁忙，请稍后重试！";
				}
				final String message = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						zc_progressBars.setVisibility(View.GONE);
						dl_dlzs.setVisibility(View.GONE);
						reg_login_button.setEnabled(true);
						if (message != null) {
							toastError(message);
							return;
						}
						// On success the screen closes first. reset is then called only for tab 1
						// or 2, so with tab 0 the user just returns to the previous screen.
						finish();
						if (tab == 1 || tab == 2) {
							MainActivity.reset(tab);
						}
					}
				});
			}
		}).start();
	}

	private Map<String, String> mkLoginMap() {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("shoujihao", reg_phone_edittext.getText().toString());
		data.put("yanzhengma", reg_yzm_edittext.getText().toString());
		data.put("ip", getIp());
		data.put("guanggaozuid", "0");
		data.put("laiyuan", "无忧月嫂安卓");
		data.put("leixing", "1");
		data.put("banbenhao", Baomu51ApplicationCustomer.getInstance().getVersionName());
		data.put("youmenhao", UmengRegistrar.getRegistrationId(this));
		data.put("shebeihao", ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		return ReqProtocol.mkQueryStringMap(RegActivity.this, data);
	}


	/** The first non-loopback address, as Reg_User_Activity sends it; null when there is none. */
	private String getIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				for (Enumeration<InetAddress> ads = en.nextElement().getInetAddresses(); ads.hasMoreElements();) {
					InetAddress address = ads.nextElement();
					// Returns on the first match, in the order the platform lists interfaces and
					// addresses, so the result may be an IPv4 or an IPv6 address. Any exception is
					// logged and also ends in null.
					if (!address.isLoopbackAddress()) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			Log.e("zenrolia", e.toString());
		}
		return null;
	}

	/**
	 * Both validation messages and server messages are shown through this one inline view rather
	 * than a system toast.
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
