/*
 * Loads the signed-in customer's profile, shows it in editable fields, lets the user pick one of
 * two title buttons, and posts the edited values back to the server. load_my_info fetches on a
 * background thread, hands the first record to the main thread through handler, stores it in
 * my_data_info and sends message 1 to handler_aunt_info, which fills the fields and keeps the
 * loaded title in sex. submitjbzl posts the map from mkSearchEmployerQueryStringMap on another
 * thread, then returns to the UI through handler: it shows an error and restores the button on
 * failure, or shows a dialog and finishes after 1500 ms on success. Both requests wrap their data
 * in a ReqProtocol envelope with a fresh request id and timestamp, and xingbie (from clicks) and
 * sex (from the load) together decide which title is sent.
 */
package com.zenrolia.android.worker.func.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Passed as the listener argument to both JsonLoader calls; onStatus is empty, so outcomes are
 * read only from the returned bodies.
 */
public class RevampJiBenZiLiao_Activity extends Activity implements
		View.OnClickListener, HttpResponseListener {
	private EditText revamap_dl_name, revamap_phone, revamap_name, revamap_jtdz;
	private Button revamap_men, revamap_woman, btn_revamap_jbzl;
	/**
	 * Assigned in onCreate and used everywhere as the Context and resource source, including
	 * inside runnables started from background threads.
	 */
	public static RevampJiBenZiLiao_Activity revampjibenziliao_activity;
	private RelativeLayout all_tab_title_back_layout;
	private TextView title_text;
	/**
	 * First record of the loaded profile; it is assigned on the main thread just before message 1
	 * is sent, so handler_aunt_info reads it only after it is set.
	 */
	private Map<String, Object> my_data_info;
	/**
	 * sex keeps the CHENGHU value from the loaded profile and is the fallback for the submitted
	 * title when neither title button was clicked.
	 */
	private String sPhone, name, sex;
	private Session session;
	/**
	 * Stays 0 until a title button is clicked; 1 after the woman button, 2 after the men button,
	 * and it takes precedence over sex when building the request.
	 */
	private int xingbie;
	private String jiatingdizhi;
	/**
	 * Created in onCreate on the main thread, so everything posted to it, including through
	 * runInMainThread, runs on the UI thread.
	 */
	private Handler handler;
	private ProgressBar dl_progressBar;
	private TextView dl_dl;
	private TextView toast_error;
	private Dialog back_Dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard closed when the screen first opens, even though the layout
		// starts with editable fields.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(com.zenrolia.yuesao.android.R.layout.activity_revamapjibenziliao);
		// Must be assigned before inintUI and load_my_info, because both reach resources and the
		// Context through this static field.
		revampjibenziliao_activity = this;
		session = Baomu51ApplicationCustomer.getInstance().getSession();
		// Must exist before load_my_info starts, since the background thread posts its results
		// through it.
		handler = new Handler();
		System.out.println("oncreate==========>");
		inintUI();
		// Fields are filled asynchronously when the response arrives, so text typed before then is
		// overwritten by message 1.
		load_my_info();
	}

	/**
	 * Every clickable view is looked up here and registered with this activity; a new button needs
	 * both a lookup here and a case in onClick.
	 */
	private void inintUI() {
		toast_error = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.toast_error);
		dl_progressBar = (ProgressBar) findViewById(com.zenrolia.yuesao.android.R.id.dl_progressBar);
		dl_dl = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.dl_dl);
		title_text = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.title_text);
		title_text.setText(getString(com.zenrolia.yuesao.android.R.string.xiugaijibenziliaotitle));
		all_tab_title_back_layout = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout);
		all_tab_title_back_layout.setOnClickListener(this);
		revamap_dl_name = (EditText) findViewById(com.zenrolia.yuesao.android.R.id.revamap_dl_name);
		revamap_phone = (EditText) findViewById(com.zenrolia.yuesao.android.R.id.revamap_phone);
		revamap_name = (EditText) findViewById(com.zenrolia.yuesao.android.R.id.revamap_name);
		revamap_jtdz = (EditText) findViewById(com.zenrolia.yuesao.android.R.id.revamap_jtdz);
		revamap_woman = (Button) findViewById(com.zenrolia.yuesao.android.R.id.revamap_woman);
		revamap_woman.setOnClickListener(this);
		revamap_men = (Button) findViewById(com.zenrolia.yuesao.android.R.id.revamap_men);
		revamap_men.setOnClickListener(this);
		btn_revamap_jbzl = (Button) findViewById(com.zenrolia.yuesao.android.R.id.btn_revamap_jbzl);
		btn_revamap_jbzl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.zenrolia.yuesao.android.R.id.revamap_woman:
			// Resetting both buttons first and then restyling the clicked one is what keeps
			// exactly one button looking selected; reversing the order would leave both
			// unselected.
			xingbie = 1;
			ChangeBg_and_Co_Sex();
			revamap_woman.setBackgroundDrawable(revampjibenziliao_activity
					.getResources().getDrawable(
							R.drawable.nsdk_drawable_rg_assist_railway));
			revamap_woman.setTextColor(revampjibenziliao_activity
					.getResources().getColor(R.id.content));
			break;
		case com.zenrolia.yuesao.android.R.id.revamap_men:
			xingbie = 2;
			ChangeBg_and_Co_Sex();
			revamap_men.setBackgroundDrawable(revampjibenziliao_activity
					.getResources().getDrawable(
							R.drawable.nsdk_drawable_rg_assist_railway));
			revamap_men.setTextColor(revampjibenziliao_activity.getResources()
					.getColor(R.id.content));
			break;
		// The submit button starts the background post; the back layout simply closes the screen
		// without saving.
		case com.zenrolia.yuesao.android.R.id.btn_revamap_jbzl:
			submitjbzl();
			break;
		case com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout:
			revampjibenziliao_activity.finish();
			break;
		}
	}

	// 选择控制
	@SuppressLint("NewApi")
	private void ChangeBg_and_Co_Sex() {
		// Puts both title buttons into the unselected look; callers restyle the chosen button
		// afterwards.
		revamap_woman.setBackgroundDrawable(revampjibenziliao_activity
				.getResources().getDrawable(
						R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night));
		revamap_woman.setTextColor(revampjibenziliao_activity.getResources()
				.getColor(R.id.progress_tip_text));
		revamap_men.setBackgroundDrawable(revampjibenziliao_activity
				.getResources().getDrawable(
						R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night));
		revamap_men.setTextColor(revampjibenziliao_activity.getResources()
				.getColor(R.id.progress_tip_text));
	}

	// 提交基本资料
	public void submitjbzl() {
		((Button) findViewById(com.zenrolia.yuesao.android.R.id.btn_revamap_jbzl))
				.setBackgroundColor(revampjibenziliao_activity.getResources()
						.getColor(R.id.bnav_rg_btn_ar));
		((Button) findViewById(com.zenrolia.yuesao.android.R.id.btn_revamap_jbzl)).setText("  ");
		// Progress bar and label are shown while the request runs and are hidden again in the
		// failure, success and exception paths.
		dl_progressBar.setVisibility(View.VISIBLE);
		dl_dl.setVisibility(View.VISIBLE);
		// The request runs off the UI thread; every view change that follows is posted back
		// through handler.
		Thread submitThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Posts the envelope map and converts the reply into a RespProtocol; status 1
					// means success and any other value is treated as a server-side failure whose
					// message is shown.
					final RespProtocol respProtocol = JsonLoader
							.postJsonLoader(
									"https://api.service.example/wcfyonghu/appdatacustomer.svc/i_p_xiugaiziliao",
									mkSearchEmployerQueryStringMap(),
									revampjibenziliao_activity).transform(
									RespTransformer.getInstance());
					// Failure path: shows the server message inline for 2 seconds and puts the
					// button back to its submit text and colours so the user can retry.
					if (respProtocol.getStatus() != 1) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								toastError(respProtocol.getMessage());
								dl_progressBar.setVisibility(View.GONE);
								dl_dl.setVisibility(View.GONE);
								btn_revamap_jbzl.setEnabled(true);
								btn_revamap_jbzl
										.setBackgroundResource(R.drawable.nsdk_drawable_common_btn_white_pressed);
								btn_revamap_jbzl.setTextColor(revampjibenziliao_activity
										.getResources().getColor(
												R.id.content));
								btn_revamap_jbzl.setText("提交");

							}
						});
					} else {
						// Always true here because it sits in the else of the status check.
						if (respProtocol.getStatus() == 1) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									Log.e("message========>", respProtocol
											.getMessage().toString());
									dl_progressBar.setVisibility(View.GONE);
									dl_dl.setVisibility(View.GONE);
									((Button) findViewById(com.zenrolia.yuesao.android.R.id.btn_revamap_jbzl))
											.setBackgroundColor(revampjibenziliao_activity
													.getResources()
													.getColor(
															R.id.nav_hud_turn_icon));
									((Button) findViewById(com.zenrolia.yuesao.android.R.id.btn_revamap_jbzl))
											.setText("保存");
									// The custom layout is set on the dialog's window after
									// show(), when that window holds the dialog's content; tapping
									// outside dismisses the dialog.
									back_Dialog = new AlertDialog.Builder(
											revampjibenziliao_activity)
											.create();
									back_Dialog.show();
									Window win = back_Dialog.getWindow();
									back_Dialog.setCanceledOnTouchOutside(true);
									win.setContentView(com.zenrolia.yuesao.android.R.layout.revamp_jbzl_back_dialog);
									// Runs on the main thread, so this new Handler posts there;
									// the 1500 ms delay leaves the confirmation dialog visible
									// before the screen closes.
									new Handler().postDelayed(new Runnable() {
										public void run() {
											revampjibenziliao_activity.finish();
										}
									}, 1500);
								}
							});
						}
					}
				} catch (Exception e) {
					// Any exception from the request or the transform ends up here; the user gets
					// a generic busy message plus the network error toast.
					Log.e("51baomu", "request appointment service error!", e);
					handler.post(new Runnable() {
						@Override
						public void run() {
							toastError("系统繁忙，请稍后重试！");
							dl_progressBar.setVisibility(View.GONE);
							dl_dl.setVisibility(View.GONE);
							NetWorkUtil
									.showNetworkErrorToast(revampjibenziliao_activity);
						}
					});
				}
			}
		});
		submitThread.start();
	}

	/**
	 * Builds the edit payload: id, xingming, chenghu and jiatingdizhi, taken from the session and
	 * the current field text. For example, if the loaded title was the men value and no button was
	 * clicked, the men button's label is sent as chenghu.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		if (session != null && session.getUserCustomer() != null
				&& session.getUserCustomer().getId() != null) {
			// When the id is non-null but Util.isEmpty reports it empty, no id entry is added at
			// all, neither the real id nor 0.
			if (session != null
					&& !Util.isEmpty(session.getUserCustomer().getId())) {
				dataMap.put("id", session.getUserCustomer().getId());
				System.out.println("传参===用户id===>"
						+ session.getUserCustomer().getId());
			}
		} else {
			// No session, user or id leads to an id of 0 being sent instead.
			dataMap.put("id", 0);
			System.out.println("没有得到用户id");
		}
		dataMap.put("xingming", revamap_name.getText().toString());
		System.out.println("传参==姓名===》" + revamap_name.getText().toString());
		// Precedence is a clicked button first (1 woman, 2 men), then the loaded sex; if neither
		// decides, the chenghu key is left out of the map.
		if (xingbie == 1) {
			dataMap.put("chenghu", revamap_woman.getText().toString());
			System.out.println("传参==称呼===1===》"
					+ revamap_woman.getText().toString());
		} else if (xingbie == 2) {
			dataMap.put("chenghu", revamap_men.getText().toString());
			System.out.println("传参==称呼===2===》"
					+ revamap_men.getText().toString());
		} else if (sex != null && (sex.equals("女士") || sex.equals("小姐"))) {
			dataMap.put("chenghu", revamap_woman.getText().toString());
			System.out.println("传参=========女士=======》");
		} else if (sex != null && sex.equals("先生")) {
			dataMap.put("chenghu", revamap_men.getText().toString());
			System.out.println("传参=========先生=======》");
		}
		dataMap.put("jiatingdizhi", revamap_jtdz.getText().toString());
		System.out.println("传参==家庭地址==》"
				+ revamap_jtdz.getText().toString());
		return mkQueryStringMap(dataMap);

	}

	/**
	 * Wraps the payload in the shared request envelope: fixed version, sign, data type, token and
	 * api key, the device id from TelephonyManager as client id, a random UUID as request id and
	 * the current time in milliseconds. If JSON encoding fails, data stays null and the envelope
	 * is still returned.
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		TelephonyManager tm = (TelephonyManager) revampjibenziliao_activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 取得设备编号
		String clientId = tm.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime(new Date().getTime());
		if (dataMap != null) {
			String data = null;
			try {
				data = SingletonHolder.OBJECT_MAPPER
						.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("zenrolia", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}
		return reqProtocol.toRequestMap();
	}

	/**
	 * Left empty; neither request reacts to status callbacks.
	 */
	@Override
	public void onStatus(int statusCode, String body) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume calls are paired so the page's session time is tracked.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		System.out.println("onresume=========>");
	}

	/**
	 * Built as a field during construction on the main thread, so it is tied to the main looper;
	 * only message 1, sent after my_data_info is set, is handled.
	 */
	private Handler handler_aunt_info = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// The phone number arrives as a Double from JSON parsing; DecimalFormat("0")
				// prints it without a decimal point or exponent, so 12345678901.0 becomes
				// "12345678901". A missing value becomes a single space, so sPhone is never null
				// and both checks below always pass.
				Double phones = (Double) my_data_info.get("SHOUJIHAO");
				sPhone = phones == null ? " ": new DecimalFormat("0") .format(phones);
				if (sPhone != null) {
					revamap_phone.setText(sPhone);
				}
				if (sPhone != null) {
					// The same phone value also fills revamap_dl_name.
					revamap_dl_name.setText(sPhone);
				}
				name = (String) my_data_info.get("XINGMING");
				if (name != null) {
					revamap_name.setText(name);
				}
				sex = (String) my_data_info.get("CHENGHU");
				System.out.println("性别：" + sex);
				// The two woman title values highlight the woman button, the men value highlights
				// the men button, and any other or missing value also highlights the woman button.
				// xingbie is not changed here, so a later submit falls back to sex.
				if (sex != null && sex.equals("女士")) {
					revamap_woman
							.setBackgroundDrawable(revampjibenziliao_activity
									.getResources()
									.getDrawable(
											R.drawable.nsdk_drawable_rg_assist_railway));
					revamap_woman.setTextColor(revampjibenziliao_activity
							.getResources().getColor(R.id.content));
					revamap_men
							.setBackgroundDrawable(revampjibenziliao_activity
									.getResources()
									.getDrawable(
											R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night));
					revamap_men.setTextColor(revampjibenziliao_activity
							.getResources().getColor(R.id.progress_tip_text));
				} else if (sex != null && sex.equals("小姐")) {
					revamap_woman
							.setBackgroundDrawable(revampjibenziliao_activity
									.getResources()
									.getDrawable(
											R.drawable.nsdk_drawable_rg_assist_railway));
					revamap_woman.setTextColor(revampjibenziliao_activity
							.getResources().getColor(R.id.content));
					revamap_men
							.setBackgroundDrawable(revampjibenziliao_activity
									.getResources()
									.getDrawable(
											R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night));
					revamap_men.setTextColor(revampjibenziliao_activity
							.getResources().getColor(R.id.progress_tip_text));
				} else if (sex != null && sex.equals("先生")) {
					revamap_men
							.setBackgroundDrawable(revampjibenziliao_activity
									.getResources()
									.getDrawable(
											R.drawable.nsdk_drawable_rg_assist_railway));
					revamap_men.setTextColor(revampjibenziliao_activity
							.getResources().getColor(R.id.content));
					revamap_woman
							.setBackgroundDrawable(revampjibenziliao_activity
									.getResources()
									.getDrawable(
											R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night));
					revamap_woman.setTextColor(revampjibenziliao_activity
							.getResources().getColor(R.id.progress_tip_text));
				} else {
					revamap_woman
							.setBackgroundDrawable(revampjibenziliao_activity
									.getResources()
									.getDrawable(
											R.drawable.nsdk_drawable_rg_assist_railway));
					revamap_woman.setTextColor(revampjibenziliao_activity
							.getResources().getColor(R.id.content));
					revamap_men
							.setBackgroundDrawable(revampjibenziliao_activity
									.getResources()
									.getDrawable(
											R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night));
					revamap_men.setTextColor(revampjibenziliao_activity
							.getResources().getColor(R.id.progress_tip_text));
				}
				// A missing address leaves the field unchanged.
				jiatingdizhi = (String) my_data_info.get("JIATINGDIZHI");
				System.out.println("家庭地址：" + jiatingdizhi);
				if (jiatingdizhi != null) {
					revamap_jtdz.setText(jiatingdizhi);
				}
				Log.e("case1", "case1");
				break;
			}
		}
	};

	/**
	 * synchronized only covers starting the thread; the fetch itself runs outside the lock. An
	 * empty or missing dataInfo posts an empty runnable, so the fields stay blank. Only
	 * IOException is caught, so other exceptions end the background thread without any message.
	 */
	private synchronized void load_my_info() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final QueryResult<Map<String, Object>> result = JsonLoader
							.getLoader(
									"https://api.service.example/wcfyonghu/appdatacustomer.svc/mycenter",
									mkSearchEmployerQueryStringMapdata(),
									revampjibenziliao_activity)
							.transform(QueryResultTransformer.getInstance());
					if (result.getDataInfo() != null
							&& !result.getDataInfo().isEmpty()) {
						runInMainThread(new Runnable() {
							@Override
							public void run() {
								// Assigned on the main thread before the message is sent, so the
								// handler always reads the new record.
								my_data_info = result.getDataInfo().get(0);
								handler_aunt_info.sendEmptyMessage(1);
							}
						});
					} else {
						runInMainThread(new Runnable() {
							@Override
							public void run() {
							}
						});
					}
				} catch (IOException e) {
					showNetworkErrorToast();
				}
			}
		});
		thread.start();
	}

	/**
	 * Sends yonghuid only when the session has a user with a non-null id; otherwise the data
	 * object is empty.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMapdata() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		if (session != null && session.getUserCustomer() != null
				&& session.getUserCustomer().getId() != null) {
			dataMap.put("yonghuid", session.getUserCustomer().getId());
		}
		return mkQueryStringMapdata(dataMap);

	}

	/**
	 * Same envelope as mkQueryStringMap, but this method gets the telephony service from this
	 * rather than the static field.
	 */
	private Map<String, String> mkQueryStringMapdata(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// 取得设备编号
		String clientId = tm.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime(new Date().getTime());
		if (dataMap != null) {
			String data = null;
			try {
				data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("zenrolia", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}
		return reqProtocol.toRequestMap();
	}

	/**
	 * Safe to call from background threads because the toast is built and shown inside a runnable
	 * posted to the main thread; it uses a centered custom TextView and long duration.
	 */
	public void showNetworkErrorToast() {
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(revampjibenziliao_activity,
						getString(com.zenrolia.yuesao.android.R.string.app_net_error), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView textView = new TextView(getApplicationContext());
				textView.setText(getString(com.zenrolia.yuesao.android.R.string.app_net_error));
				textView.setTextColor(revampjibenziliao_activity
						.getResources().getColor(R.id.title_bar));
				toast.setView(textView);
				toast.show();
			}
		});
	}

	/**
	 * Posts to handler, whose runnables run on the main thread because handler was created in
	 * onCreate.
	 */
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}
	//服务端返回提示
	public void toastError(String message) {
        // Touches views and creates a Handler, so it must be called on the main thread; the inline
        // message hides itself after 2000 ms.
        toast_error.setText(message);
        toast_error.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                toast_error.setVisibility(View.GONE);
            }
        }, 2000);
    }
}
