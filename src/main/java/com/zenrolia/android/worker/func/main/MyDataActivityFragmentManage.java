/*
 * Runs the "my" profile screen: it shows the signed-in user's phone, the app-update state and a
 * login or logout action, and routes taps to detail screens. On each resume it re-reads the
 * application session; when a user id exists, it fetches profile data on a background thread. The
 * result is posted back through the main-thread handler, which stores the first row in
 * my_data_info and fills the shared fields. Guarded menu items send users without a session to
 * RegActivity with tab 2. A network-change receiver is registered in onCreate and unregistered in
 * onDestroy, so the two calls must stay paired.
 */
package com.zenrolia.android.worker.func.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.activity.AboutUsActivity;
import com.zenrolia.android.worker.func.activity.ConnUsActivity;
import com.zenrolia.android.worker.func.activity.MyCollectActivity;
import com.zenrolia.android.worker.func.activity.MyDataAppintActivity;
import com.zenrolia.android.worker.func.activity.MyLiuLanLiShi_Activity;
import com.zenrolia.android.worker.func.activity.RegActivity;
import com.zenrolia.android.worker.func.activity.RevampMySelfDate_Activity;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.appupade.AppUpdate;
import com.zenrolia.android.worker.func.appupade.GetConfig;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.broadcast.NetStateReceiver;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.NewVisonDialog;
import com.zenrolia.android.worker.func.util.ClientContext;
import com.zenrolia.android.worker.func.util.NetUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: MyDataActivityFragmentManage
 * @Description: 我的资料
 * */

public class MyDataActivityFragmentManage extends Activity implements
		HttpResponseListener, View.OnClickListener {

	/**
	 * Holds this activity so anonymous listeners and runnables can pass it as a Context; it is set
	 * in initui, so it is null until onCreate has run.
	 */
	private MyDataActivityFragmentManage mydataactivityfragmentmanage;// 当前类
	private TextView my_data_name, /* 我的资料---名称 */
	my_data_phone,/* 手机号 */
	my_wdyhq_number;/*
					 * 我的优惠券（数量）
					 */

	private NetStateReceiver networkBroadcast;

	private LinearLayout layout_xgzl,
	/* 修改资料 */
	grzx_gengxin,
	/* 更新 */grzx_wdyy,
	/* 我的预约 */grzx_wdsc,
	/* 我的收藏 */grzx_wllday,
	/* 我的浏览历史 */grzx_gywm,
	/* 关于我们 */grzx_xxmd,
			/* 联系我们 */grzx_lxkf, grzx_pjkf;
	private RelativeLayout all_tab_title_back_layout;

	/**
	 * Selector passed to mkSearchEmployerQueryStringMap; only this value adds the user id to the
	 * request.
	 */
	private final int info = 3;
	private int beforetab = 0;

	private String jiatingdizhi;// 家庭地址
	private String sex;// 性别
	private String czkjine;// 充值卡金额
	private String name;// 姓名

	private TextView back_qd, back_qx;
	static TabHost tabHost;
	private Session session;

	private Session currentSession;
	private String sPhone;
	String strkfid = "";

	private String kfshouji;
	private TextView title_back, title_text, title_left;
	private ImageView title_img;

	private TextView tv_dlts, more_update_old, more_update_tv, ewm_zf;
	private Dialog back_Dialog;
	long exitTime = 0;
	private AppUpdate appUpdate = null;

	private GetConfig getConfig;
	private String zskf;
	private String szmd;

	/**
	 * 营销客服头像图片地址
	 */
	private String kf_handurl;

	/**
	 * First row of the last successful profile response; it is written on the main thread just
	 * before message 1 is sent.
	 */
	private Map<String, Object> my_data_info;

	/**
	 * Created as a field, so it binds to the main looper; the network receiver is given this
	 * handler, so the messages it sends arrive here.
	 */
	private Handler handler_aunt_info = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// The phone number arrives as a Double; the "0" pattern prints it without decimals
				// or exponent, so 1.5E10 becomes "15000000000".
				Double phones = (Double) my_data_info.get("SHOUJIHAO");
				sPhone = (phones == null ? " " : new DecimalFormat("0")
						.format(phones));
				tv_dlts.setText(sPhone);
				if (my_data_info != null
						&& my_data_info.get("KHDB") != null) {
					// Keeps the last id seen when the response has no KHDB entry.
					strkfid = my_data_info.get("KHDB").toString();
				}
				// Drops any fractional part of a numeric id, so "12.0" becomes "12".
				strkfid = strkfid != null ? strkfid.split("[.]")[0] : "";
				System.out.println("客服id======>" + strkfid);

				// Reset first so a response without a usable contact number leaves null instead of
				// the previous value; both String and Double forms are accepted.
				kfshouji = null;
				if (my_data_info.get("LIANXIRENSHOUJIHAO") instanceof String) {
					kfshouji = (String) my_data_info.get("LIANXIRENSHOUJIHAO");
				} else if (my_data_info.get("LIANXIRENSHOUJIHAO") instanceof Double) {
					kfshouji = new DecimalFormat("0")
							.format(my_data_info.get("LIANXIRENSHOUJIHAO"));
				}
				System.out.println("客服手机号========》" + kfshouji);
				kf_handurl = (String) my_data_info.get("LIANXIRENTOUXIANG_URL");

				break;
			// 下载进度对话框
			case 4:

				// Only an unfinished download is interrupted, followed by the retry prompt; a
				// finished or absent update is left alone.
				if (appUpdate != null && !appUpdate.downloadOver) {
					appUpdate.interruptDownload();
					appUpdate.retryDialogShow();

				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_mydatamanage_layout);
		PushAgent.getInstance(this).onAppStart();
		// Must exist before anything calls runInMainThread; it is created on the main thread, so
		// posted runnables run there.
		handler = new Handler();

		session = Baomu51ApplicationCustomer.getInstance().getSession();

		title_back = (TextView) findViewById(R.id.title_back);
		title_back.setText("扫码发工资");
		title_back.setVisibility(View.GONE);
		title_img = (ImageView) findViewById(R.id.title_img);
		title_img.setVisibility(View.GONE);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("我的");

		//注册广播
		networkBroadcast = new NetStateReceiver(handler_aunt_info);

		// The receiver must be constructed before registerNetworkReceiver, which registers it for
		// connectivity changes.
		initui();
		// 注册广播
		registerNetworkReceiver();
	}

	/**
	 * 注册广播
	 */
	private void registerNetworkReceiver() {
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkBroadcast, filter);
	}

	/**
	 * 初始化
	 */
	private void initui() {
		mydataactivityfragmentmanage = this;// 当前类
		// 名称
		my_data_name = (TextView) findViewById(R.id.my_data_name);
		// 手机号码
		my_data_phone = (TextView) findViewById(R.id.my_data_phone);
		// 我的优惠券（数量）
		my_wdyhq_number = (TextView) findViewById(R.id.my_wdyhq_number);

		// 修改资料
		layout_xgzl = (LinearLayout) findViewById(R.id.layout_xgzl);
		// Only this row gets its listener here; the other menu rows are bound in onResume.
		layout_xgzl.setOnClickListener(this);

		tv_dlts = (TextView) findViewById(R.id.tv_dlts);

		more_update_old = (TextView) findViewById(R.id.more_update_old);
		more_update_tv = (TextView) findViewById(R.id.more_update_tv);

	}

	/**
	 * Main-thread handler used by runInMainThread and handed to AppUpdate.
	 */
	private Handler handler;

	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in onCreate, so each create has exactly one matching
		// unregister.
		super.onDestroy();
		appUpdate = null;
		// 销毁广播接收
		unRegisterNetworkReceiver();

	}

	/**
	 * 注销广播
	 */
	private void unRegisterNetworkReceiver() {
		unregisterReceiver(networkBroadcast);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 修改资料
		case R.id.layout_xgzl:
			// title_left is assigned in onResume, so these click handlers assume onResume has
			// already run. With no user id, the tap opens registration with tab 2 and returns
			// without opening the target screen.
			if (currentSession == null
					|| currentSession.getUserCustomer() == null
					|| currentSession.getUserCustomer().getId() == null) {
				title_left.setText("登录");
				title_left.setVisibility(View.VISIBLE);
				Intent intent = new Intent(mydataactivityfragmentmanage,
						RegActivity.class);// 注册
				intent.putExtra("tab", 2);
				startActivity(intent);
				return;
			} else {
				title_left.setText("退出");
				title_left.setVisibility(View.VISIBLE);
				System.out.println("点击了登录======>");
				startActivity(new Intent(mydataactivityfragmentmanage, RevampMySelfDate_Activity.class));
			}
			break;
		// Same session gate as above; only a signed-in user reaches the appointments screen.
		case R.id.grzx_wdyy:
			// 我的预约
			if (currentSession == null
					|| currentSession.getUserCustomer() == null
					|| currentSession.getUserCustomer().getId() == null) {
				title_left.setText("登录");
				title_left.setVisibility(View.VISIBLE);
				Intent intent = new Intent(mydataactivityfragmentmanage,
						RegActivity.class);// 注册
				intent.putExtra("tab", 2);
				startActivity(intent);
				return;
			} else {
				title_left.setText("退出");
				title_left.setVisibility(View.VISIBLE);
				System.out.println("点击了我的预约");
				Intent intent = new Intent(mydataactivityfragmentmanage,
						MyDataAppintActivity.class);
				startActivity(intent);
			}
			break;
		// Same session gate; favourites open only with a user id.
		case R.id.grzx_wdsc:
			// 我的收藏
			if (currentSession == null
					|| currentSession.getUserCustomer() == null
					|| currentSession.getUserCustomer().getId() == null) {
				title_left.setText("登录");
				title_left.setVisibility(View.VISIBLE);
				Intent intent = new Intent(mydataactivityfragmentmanage,
						RegActivity.class);// 注册
				intent.putExtra("tab", 2);
				startActivity(intent);
				return;
			} else {
				title_left.setText("退出");
				title_left.setVisibility(View.VISIBLE);
				System.out.println("点击了我的收藏");
				Intent intent = new Intent(mydataactivityfragmentmanage,
						MyCollectActivity.class);
				startActivity(intent);
			}

			break;
		// Same session gate; browsing history opens only with a user id.
		case R.id.grzx_wllday:
			// 我的浏览历史
			if (currentSession == null
					|| currentSession.getUserCustomer() == null
					|| currentSession.getUserCustomer().getId() == null) {
				title_left.setText("登录");
				title_left.setVisibility(View.VISIBLE);
				Intent intent = new Intent(mydataactivityfragmentmanage,
						RegActivity.class);// 注册
				intent.putExtra("tab", 2);
				startActivity(intent);
				return;
			} else {
				title_left.setText("退出");
				title_left.setVisibility(View.VISIBLE);
				System.out.println("点击了我的浏览记录");
				Intent intent = new Intent(mydataactivityfragmentmanage,
						MyLiuLanLiShi_Activity.class);
				startActivity(intent);
			}

			break;
		// 更新
		case R.id.grzx_gengxin:
			System.out.println("点击更新了、、、、、、、、、");
			// Sets global update flags before the check so later update code can tell it was
			// started from this screen.
			Constants.UPDATE = 0;
			Constants.gengxin = "gengduo";

			// A cached "versionUpdate" entry or a cached "cancelUpdate" entry both lead to the
			// already-latest dialog; only when neither is present does a real check run.
			String updateTag = (String) new ClientContext().getOverallcache()
					.get("versionUpdate");
			if (updateTag == null) {
				if (new ClientContext().getOverallcache("cancelUpdate") == null) {
					checkUpdate();
					System.out.println("checkUpdate()========>");
				} else {
					System.out.println("已经是最新版本========>");
					NewVisonDialog newVisonDialog = new NewVisonDialog(
							mydataactivityfragmentmanage,
							R.style.ImageloadingDialogStyle);
					newVisonDialog.show();
				}
			} else {
				System.out.println("已经是最新版本========>");
				NewVisonDialog newVisonDialog = new NewVisonDialog(
						mydataactivityfragmentmanage,
						R.style.ImageloadingDialogStyle);
				newVisonDialog.show();
			}
			break;
		// 关于我们
		case R.id.grzx_gywm:
			Intent intentwm = new Intent(mydataactivityfragmentmanage,
					AboutUsActivity.class);
			startActivity(intentwm);
			break;
		// 信息免待
		case R.id.grzx_xxmd:
			Intent intentmd = new Intent(mydataactivityfragmentmanage,
					ConnUsActivity.class);
			startActivity(intentmd);
			break;
		default:
			break;
		}
	}

	/**
	 * @Description 检查版本更新
	 */
	private void checkUpdate() {
		// Does nothing without a network connection; a "cancelUpdate" cache entry still creates
		// the AppUpdate object but skips starting the check.
		if (NetUtil.checkNet(this)) {
			appUpdate = new AppUpdate(mydataactivityfragmentmanage,
					mydataactivityfragmentmanage, handler);
			if (new ClientContext().getOverallcache("cancelUpdate") != null) {
				return; // 屏蔽更新信息提示框
			}
			appUpdate.startUpdateAsy("MainActivity");
		}

	}

	/**
	 * 版本更新
	 */
	String newVersion, oldVersion;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The installed version name is read before isShowXd, which compares against it.
		oldVersion = GetConfig.getVerName(mydataactivityfragmentmanage);
		System.out.println("oldVersion------initui-----" + oldVersion);
		// isShowXd also starts an update check whenever the network is up and no cancel flag is
		// cached.
		isShowXd();
		// Session is re-read on every resume so a login or logout made in another screen is
		// reflected here.
		currentSession = Baomu51ApplicationCustomer.getInstance().getSession();
		if(currentSession!=null&&currentSession.getUserCustomer()!=null&&currentSession.getUserCustomer().getId()!=null){
			load_my_info();
		}
		System.out.println("onResume===>");
		currentSession = Baomu51ApplicationCustomer.getInstance().getSession();

		// Listeners are re-bound on every resume; rebinding replaces the earlier listener, so taps
		// are not handled twice.
		grzx_gengxin = (LinearLayout) findViewById(R.id.grzx_gengxin);// 更新
		grzx_gengxin.setOnClickListener(this);
		grzx_wdyy = (LinearLayout) findViewById(R.id.grzx_wdyy);// 我的预约
		grzx_wdyy.setOnClickListener(this);
		grzx_wdsc = (LinearLayout) findViewById(R.id.grzx_wdsc);// 我的收藏
		grzx_wdsc.setOnClickListener(this);
		grzx_wllday = (LinearLayout) findViewById(R.id.grzx_wllday);// 我的浏览历史
		grzx_wllday.setOnClickListener(this);
		grzx_gywm = (LinearLayout) findViewById(R.id.grzx_gywm);// 关于我们
		grzx_gywm.setOnClickListener(this);
		grzx_xxmd = (LinearLayout) findViewById(R.id.grzx_xxmd);// 信息免待
		grzx_xxmd.setOnClickListener(this);

		title_left = (TextView) findViewById(R.id.title_left);
		// The title button becomes login or logout to match the session, and its listener is
		// replaced to match.
		if (currentSession == null
				|| currentSession.getUserCustomer() == null
				|| currentSession.getUserCustomer().getId() == null) {
			System.out.println("为空=======登录==》");
			tv_dlts.setText("您还没有登录哦");
			title_left.setText("登录");
			title_left.setVisibility(View.VISIBLE);
			title_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// login
					Intent intent = new Intent(
							mydataactivityfragmentmanage,
							RegActivity.class);
					intent.putExtra("tab", 2);
					startActivity(intent);
				}
			});
		} else {
			// sPhone is only set by an earlier profile response, so the label keeps its layout
			// text until one arrives.
			if (null != sPhone) {
				tv_dlts.setText(sPhone);
			}
			System.out.println("不为空=======退出==》");
			title_left.setText("退出");
			title_left.setVisibility(View.VISIBLE);
			title_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					back_Dialog = new AlertDialog.Builder(
							mydataactivityfragmentmanage).create();

					// The dialog is shown before its window content is set, because the window's
					// content view is replaced only after show.
					back_Dialog.show();
					// 在已经显示的情况下，进行属性的设置，则需要重新设置一下（必须要在show下面设置）
					Window window = back_Dialog.getWindow();
					back_Dialog.setCanceledOnTouchOutside(true);
					window.setContentView(R.layout.back_dialog);
					back_qx = (TextView) back_Dialog
							.findViewById(R.id.back_quxiao);
					back_qd = (TextView) back_Dialog
							.findViewById(R.id.back_quding);
					back_qx.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dismissDialogMethod();
						}
					});
					back_qd.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Confirming logout deletes the session, resets the main screen to tab
							// 0 and restores the logged-out label; title_left keeps its logout
							// listener until the next onResume.
							Baomu51ApplicationCustomer
									.getInstance().deleteSession();
							dismissDialogMethod();
							MainActivity.reset(0);
							tv_dlts.setText("您还没有登录哦");
						}
					});

				}
			});

		}
	}

	private void isShowXd() {
		// Without a network connection the red dot and hint keep whatever visibility they last
		// had.
		if (NetUtil.checkNet(this)) {
			appUpdate = new AppUpdate(mydataactivityfragmentmanage,
					mydataactivityfragmentmanage, handler);
			if (new ClientContext().getOverallcache("cancelUpdate") != null) {
				return; // 屏蔽更新信息提示框
			}
			appUpdate.startUpdateAsy("MainActivity");
			// Reads the static AppUpdate.newVerCode as it stands right after starting the
			// asynchronous check.
			newVersion = AppUpdate.newVerCode;
			System.out.println("服务器版本号======newVersion====》" + newVersion);
			System.out.println("======oldVersion====》" + oldVersion);
			// Equal versions hide the red dot and show the hint. A null newVersion fails equals
			// and falls to the next branch, where null or empty counts as up to date. Only a
			// non-empty, different version shows the dot, for example "1.2" against "1.3".
			if (oldVersion.equals(newVersion)) {
				more_update_old.setVisibility(View.INVISIBLE);
				more_update_tv.setVisibility(View.VISIBLE);
				System.out.println("======相等,红点隐藏，提示文字可见====》" + oldVersion);
			} else if (newVersion == null || newVersion.equals("")) {
				// 为空也是相等，文字应该可见
				System.out.println("===相当于版本相等===为空,红点不可见，提示文字可见====》" + newVersion);
				more_update_old.setVisibility(View.INVISIBLE);
				more_update_tv.setVisibility(View.VISIBLE);
			} else {
				if (!oldVersion.equals(newVersion)) {
					more_update_old.setVisibility(View.VISIBLE);
					more_update_tv.setVisibility(View.INVISIBLE);
					System.out.println("======不相等，红点可见，提示文字不可见====》" + newVersion);
				}
			}
		}
	}

	private void showHd() {
	}

	/**
	 * Safe to call when no dialog was ever built or it is already closed.
	 */
	private void dismissDialogMethod() {
		if (back_Dialog != null && back_Dialog.isShowing()) {
			back_Dialog.dismiss();
		}
	}

	@Override
	public void onStatus(int statusCode, String body) {

	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		System.out.println("onPause======>");
	}

	/**
	 * synchronized only serialises starting the thread; two quick resumes can still run two
	 * requests, and the later response overwrites my_data_info.
	 */
	private synchronized void load_my_info() {
		Thread thread = new Thread(new Runnable() {
			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				try {
					// Blocking network call with the request envelope built by
					// mkSearchEmployerQueryStringMap(info); it must stay off the main thread.
					final QueryResult<Map<String, Object>> result = (QueryResult<Map<String, Object>>) JsonLoader.getLoader(
							"https://www.service.example/wcfyonghu/appdatacustomer.svc/mycenter",
							mkSearchEmployerQueryStringMap(info),
							mydataactivityfragmentmanage)
							.transform(
									QueryResultTransformer.getInstance());

					// Only a non-empty list updates the screen; an empty or null result posts a
					// runnable that does nothing, so the old values stay.
					if (result != null && result.getDataInfo() != null
							&& !result.getDataInfo().isEmpty()) {

						mydataactivityfragmentmanage
								.runInMainThread(new Runnable() {
									public void run() {
										my_data_info = result.getDataInfo()
												.get(0);
										handler_aunt_info.sendEmptyMessage(1);

									}
								});
					} else {
						mydataactivityfragmentmanage
								.runInMainThread(new Runnable() {

									@Override
									public void run() {// 数据为空

									}
								});
					}
				} catch (IOException e) {
					// Only IOException is caught here; the toast is posted to the main thread by
					// showNetworkErrorToast.
					showNetworkErrorToast();
				}
			}
		});
		thread.start();
	}

	/**
	 * For info the user id is added only when a session with an id exists; any other number, or no
	 * session, still sends an envelope built from an empty map.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap(int number) {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		switch (number) {
		case info:
			Session session = Baomu51ApplicationCustomer.getInstance()
					.getSession();
			if (session != null && session.getUserCustomer() != null
					&& session.getUserCustomer().getId() != null) {
				dataMap.put("yonghuid", session.getUserCustomer().getId());
			}

			break;

		default:
			break;
		}

		return mkQueryStringMap(dataMap);
	}

	/**
	 * 封装用户登录，注册查询接口，实现是将queryString(or dataMap)与ReqProtocol关联
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		// Fixed envelope values: version 1.0, sign 1, json data type, token 2 and api key 1; only
		// client id, request id, time and data vary per call.
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		TelephonyManager telephonyManager = (TelephonyManager) mydataactivityfragmentmanage
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Client id comes from the telephony device id of the handset.
		String clientId = telephonyManager.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("1");
		// A random UUID gives each request its own id; reqTime is epoch milliseconds.
		reqProtocol.setReqId(java.util.UUID.randomUUID().toString());
		reqProtocol.setReqTime(new Date().getTime());
		if (dataMap != null) {
			String data = null;
			try {
				// If encoding fails the error is logged and data stays null, which is still set on
				// the envelope.
				data = SingletonHolder.OBJECT_MAPPER
						.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("worker_app", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}
		// The envelope is flattened into the string map that JsonLoader sends.
		return reqProtocol.toRequestMap();
	}

	/**
	 * 网络出错提示
	 */
	public void showNetworkErrorToast() {
		// Callers may be on a background thread, so the toast is built and shown through the
		// main-thread handler.
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(
						mydataactivityfragmentmanage,
						getString(R.string.app_net_error), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView textView = new TextView(getApplicationContext());
				textView.setText(getString(R.string.app_net_error));
				textView.setTextColor(mydataactivityfragmentmanage
						.getResources().getColor(com.baidu.navisdk.R.id.title_bar));
				toast.setView(textView);
				toast.show();
			}
		});
	}

	/**
	 * 放入主线程中
	 */
	public void runInMainThread(Runnable runnable) {
		// Requires onCreate to have created handler; posting before then would throw on a null
		// handler.
		handler.post(runnable);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here. The first press, or any press more than 2000 ms after the last
		// one, records the time and shows a hint. A press within 2000 ms exits, so a press at
		// 11500 after one at 10000 (1500 ms) exits.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - exitTime > 2000) {
				// 大于2000ms
				Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				// Exiting finishes the main activity through its static instance and then ends the
				// process.
				MainActivity.instance.finish();
				System.exit(0);
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
