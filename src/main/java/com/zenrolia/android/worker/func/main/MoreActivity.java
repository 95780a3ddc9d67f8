/*
 * Settings tab screen that opens the feedback, about, contact, share, FAQ and cache-clearing
 * screens, checks for app updates, and keeps three notification toggles in step with a server.
 * onCreate builds the views, starts an update check and registers a connectivity receiver that
 * reports to autoGalleryHandler. onResume recomputes the cache size and, only when a session with
 * a user id exists, enables the toggles and fetches their states. Toggle requests run on plain
 * background threads, build their bodies through mkSearchEmployerQueryStringMap and then
 * mkQueryStringMap, and return results to the main thread through handler, where resutlmap is
 * stored before message 2 applies it.
 */
package com.zenrolia.android.worker.func.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.zenrolia.android.worker.func.activity.AboutUsActivity;
import com.zenrolia.android.worker.func.activity.Advise_Retroaction_Activity;
import com.zenrolia.android.worker.func.activity.AttentionWXActivity;
import com.zenrolia.android.worker.func.activity.CommonProblem_Activity;
import com.zenrolia.android.worker.func.activity.ConnUsActivity;
import com.zenrolia.android.worker.func.activity.OpenShare;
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
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.ClearHuanCun_Dialog;
import com.zenrolia.android.worker.func.dialog.NewVisonDialog;
import com.zenrolia.android.worker.func.util.ClientContext;
import com.zenrolia.android.worker.func.util.ImageLoader;
import com.zenrolia.android.worker.func.util.NetUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.afinal.simplecache.ACache;

public class MoreActivity extends Activity implements OnClickListener, HttpResponseListener{
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
	 * the first press always show the toast, because the current time minus 0 is far above 2000.
	 */
	long exitTime = 0;
	private LinearLayout more_advise_retroaction_layout;//意见反馈
	private LinearLayout more_version_updating_layout;//版本更新
	private LinearLayout more_about_us_layout;//关于我们
	private LinearLayout more_attention_wx_layout;//关注我们微信
	private LinearLayout more_share_layout;//好友分享
	private LinearLayout more_conn_us_layout;//联系我们
	private LinearLayout more_lxkf_layout;//联系客服
	private LinearLayout more_cjwt_layout ;//常见问题
	private LinearLayout more_qchc_layout ;//清除缓存
	private Button more_out_login;//退出登录
	private TextView tv_hcsize;//缓存大小
	/**
	 * Work notification toggle, matched to the server key KAIGUAN1 on read and to leixing
	 * "kaiguan1" on write; the system and activity toggles below use 2 and 3 the same way.
	 */
	private ToggleButton more_work_hour_notification_set;
	private Dialog back_Dialog;//返回的Dialog
	private Dialog huancun_Dialog;//缓存Dialog
	private TextView back_qd;//确定
	private TextView back_qx;//取消
	private TextView lxkf_qx;//联系客服取消
	private TextView lxkf_bd;//联系客服拨打
	private TextView title_text;
	/**
	 * Replaced by a new AppUpdate on each update check made while the network is up, cleared in
	 * onDestroy, and null-checked before message 4 uses it.
	 */
	private AppUpdate appUpdate = null;
	private ToggleButton more_sysytem_notification_set;
	private ToggleButton more_activity_notification_set;
	private ImageLoader asyncImageLoader;
	private RelativeLayout all_tab_title_back_layout;
	private TextView more_update_tv;
	private TextView more_update_old;
	/**
	 * oldVersion comes from GetConfig.getVerName; newVersion is read from the static
	 * AppUpdate.newVerCode right after the update check starts, and stays null when there is no
	 * network or cancelUpdate is cached.
	 */
	String oldVersion;
	String newVersion;
	 private GetConfig getConfig;
	 /**
	  * Created on the main thread in onCreate; runInMainThread posts to it and AppUpdate receives
	  * it.
	  */
	 private Handler handler;
	 /**
	  * Built with autoGalleryHandler so its messages are handled there; registered once in
	  * onCreate and unregistered once in onDestroy.
	  */
	 private NetStateReceiver networkBroadcast;
	 private ClearHuanCun_Dialog clearhuancun_dialog;
	 /**
	  * Set in onResume from ACache.getTotalCacheSize; if that throws it keeps its earlier value,
	  * which is null before the first success, and the cache click compares it with "0KB".
	  */
	 private String str_hcsize;//缓存大小
	 private MoreActivity moreactivity;
	 private ACache mCache; //缓存
	 /**
	  * Written in onClick just before load_set_button, and read later on the request thread by
	  * mkSearchEmployerQueryStringMap to choose which switch to send.
	  */
	 private int button_seting; ////1代表工作通知，2代表系统提示音，3代表活动通知
	 /**
	  * Request modes for mkSearchEmployerQueryStringMap; the value 2 is also the message code that
	  * makes autoGalleryHandler apply resutlmap to the toggles.
	  */
	 private final int huoqu_button = 1; // 获取更新气泡开关
	 private final int shezhi_button = 2; // 设置打开更新气泡开关
	 /**
	  * First row of the toggle-state reply; assigned on the main thread just before message 2 is
	  * sent, so handleMessage reads the row that was just loaded.
	  */
	 private Map<String ,Object> resutlmap ; // 返回信息返回Map
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		
		//推送服务有关代码
		PushAgent.getInstance(this).onAppStart();
		
		// Kept as a field so anonymous listeners and threads can pass this activity as the Context
		// and the AppUpdate listener.
		moreactivity = MoreActivity.this;
		asyncImageLoader = ImageLoader.getInstance(MoreActivity.this);
		 // handler and networkBroadcast must exist before initui and registerNetworkReceiver,
		 // because the update check inside initui passes handler on and the receiver is registered
		 // right after.
		 handler = new Handler();
		 networkBroadcast = new NetStateReceiver(autoGalleryHandler);
		initui();
		registerNetworkReceiver();
	}
	private void initui(){
		more_update_tv = (TextView) findViewById(R.id.more_update_tv);
		all_tab_title_back_layout = (RelativeLayout) findViewById(R.id.all_tab_title_back_layout);
		// The shared title bar's back area is hidden and the title text is set for this screen.
		all_tab_title_back_layout.setVisibility(View.GONE);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(getString(R.string.more_set_title));
		more_work_hour_notification_set = (ToggleButton) findViewById(R.id.more_work_hour_notification_set);
		more_sysytem_notification_set = (ToggleButton) findViewById(R.id.more_sysytem_notification_set);
		more_activity_notification_set = (ToggleButton) findViewById(R.id.more_activity_notification_set);
		more_advise_retroaction_layout = (LinearLayout) findViewById(R.id.more_advise_retroaction_layout);
		more_version_updating_layout = (LinearLayout) findViewById(R.id.more_version_updating_layout);
		more_about_us_layout = (LinearLayout) findViewById(R.id.more_about_us_layout);
		more_attention_wx_layout = (LinearLayout) findViewById(R.id.more_attention_wx_layout);
		more_conn_us_layout = (LinearLayout) findViewById(R.id.more_conn_us_layout);
		more_out_login = (Button) findViewById(R.id.more_out_login);
		more_update_old = (TextView) findViewById(R.id.more_update_old);
		more_advise_retroaction_layout.setOnClickListener(this);
		more_version_updating_layout.setOnClickListener(this);
		more_about_us_layout.setOnClickListener(this);
		more_attention_wx_layout.setOnClickListener(this);
		more_conn_us_layout.setOnClickListener(this);
		more_out_login.setOnClickListener(this);
		more_work_hour_notification_set.setOnClickListener(this);
		more_sysytem_notification_set.setOnClickListener(this);
		more_activity_notification_set.setOnClickListener(this);
		
		more_lxkf_layout = (LinearLayout) findViewById(R.id.more_lxkf_layout);
		more_lxkf_layout.setOnClickListener(this);
		
		more_share_layout = (LinearLayout) findViewById(R.id.more_share_layout);
		more_share_layout.setOnClickListener(this);
		more_cjwt_layout = (LinearLayout) findViewById(R.id.more_cjwt_layout);
		more_cjwt_layout.setOnClickListener(this);
		more_qchc_layout = (LinearLayout) findViewById(R.id.more_qchc_layout);
		more_qchc_layout.setOnClickListener(this);
		//获得当前版本
		oldVersion = GetConfig.getVerName(moreactivity);
		Log.e("oldVersion-----------", "oldVersion" + oldVersion);
		isShowXd();
		showHd();
		 
		
	}
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		 case R.id.more_work_hour_notification_set:
			 
			 // A ToggleButton flips its checked state before calling the click listener, so the
			 // request built below sends the new state.
			 button_seting = 1;//代表工作通知
			 load_set_button();
			
			
			break;
		 case R.id.more_sysytem_notification_set:
			 button_seting = 2;//代表系统提示
			 load_set_button();
			break;
		 case R.id.more_activity_notification_set:
			 button_seting = 3;//代表活动通知
			 load_set_button();
			break;
		case R.id.more_advise_retroaction_layout://意见反馈
			
			Intent adviseIntent = new Intent(moreactivity,Advise_Retroaction_Activity.class);
			startActivity(adviseIntent);
			
			
			break;
		case R.id.more_version_updating_layout://版本更新
			//当"更多"页面中点击"版本更新"时，赋值0
			Constants.UPDATE = 0;
			Constants.gengxin = "gengduo"; // 等于更多界面
			
			// A new check starts only when neither "versionUpdate" nor "cancelUpdate" is in the
			// global cache; if either is there, the up-to-date dialog is shown instead.
			String updateTag = (String)new ClientContext().getOverallcache().get("versionUpdate");
			if(updateTag == null && new ClientContext().getOverallcache("cancelUpdate") == null){

				checkUpdate();
				Log.e("moreactivity===checkUpdate()==>", "moreactivity===checkUpdate()==>");
			}else {
				Log.e("已经是最新版本！", "已经是最新版本！");
				NewVisonDialog newVisonDialog = new NewVisonDialog(moreactivity,R.style.ImageloadingDialogStyle);
				newVisonDialog.show();
			}
			
				
			break;
		
			
		case R.id.more_about_us_layout://关于我们
			Intent aboutUsIntent = new Intent(moreactivity,AboutUsActivity.class);
			startActivity(aboutUsIntent);
			break;
			
		case R.id.more_attention_wx_layout://关注我方微信
			Intent wxIntent = new Intent(moreactivity,AttentionWXActivity.class);
			startActivity(wxIntent);
			break;
		case R.id.more_conn_us_layout://联系我们
			Intent connUsIntent = new Intent(moreactivity,ConnUsActivity.class);
			startActivity(connUsIntent);
			break;
		case R.id.more_lxkf_layout://联系客服
			ShowAlertDialog();
			
			break;
		case R.id.more_share_layout://分享 
			Intent shareintent = new Intent();
			shareintent.setClass(MoreActivity.this, OpenShare.class);
			startActivity(shareintent);
			break;
		case R.id.more_cjwt_layout://常见问题
			Intent cjwt_intent = new Intent(moreactivity,CommonProblem_Activity.class);
			startActivity(cjwt_intent);
			break;
		case R.id.more_qchc_layout://清除缓存
			// "0KB" means nothing is cached, so a short notice dialog is shown and closes after
			// 2000 ms; any other value, null included, opens ClearHuanCun_Dialog with the size
			// text in the "hcsize" extra.
			if(!"0KB".equals(str_hcsize)){ //字符串
				System.out.println("str_hcsize==???"+str_hcsize);
				Intent clearIntent = new Intent();
				clearIntent.setClass(moreactivity,ClearHuanCun_Dialog.class);
				clearIntent.putExtra("hcsize", str_hcsize);
				System.out.println("intnet====hcsize===>"+str_hcsize);
				startActivity(clearIntent);
			}else{
				
				huancun_Dialog = new AlertDialog.Builder(moreactivity).create();
				huancun_Dialog.show();
				Window window = huancun_Dialog.getWindow();  
				huancun_Dialog.setCanceledOnTouchOutside(true);  
				// The content view is set after show() so the custom layout replaces the default
				// AlertDialog content in the created window.
				window.setContentView(R.layout.clear_hc_dialog); 
				//对话框延迟2秒之后消失
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						huancun_Dialog.dismiss();
					}
				}, 2000);
			}
			
			break;
		case R.id.more_out_login://退出登录
			// The logout confirmation reuses the back_Dialog field, so dismissDialogMethod closes
			// whichever of the logout or contact dialogs was created last.
			back_Dialog = new AlertDialog.Builder(moreactivity).create();
			back_Dialog.show();
			Window window = back_Dialog.getWindow();  
			back_Dialog.setCanceledOnTouchOutside(true);  
			window.setContentView(R.layout.back_dialog); 
			back_qx = (TextView) back_Dialog.findViewById(R.id.back_quxiao); //点击取消
			back_qd = (TextView) back_Dialog.findViewById(R.id.back_quding); //点击确定
			back_qx.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDialogMethod();
				}

			});
			back_qd.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//清除session缓存
					Baomu51ApplicationCustomer.getInstance().deleteSession();
					dismissDialogMethod();
					more_work_hour_notification_set.setEnabled(false);
					more_sysytem_notification_set.setEnabled(false);
					more_activity_notification_set.setEnabled(false);
					MainActivity.reset(0);
				}
			});
			break;
		default:
			break;
		}
		
	}
	/**
	 * 移除Dialog
	 */
	private void dismissDialogMethod(){
		// The null and isShowing checks let any dialog button call this, even after the dialog is
		// gone.
		if(back_Dialog!=null&&back_Dialog.isShowing()){
			back_Dialog.dismiss();
		}
	}
	/**
	 * 联系客服dialog取消和拨打
	 */
	private void ShowAlertDialog(){
		// Builds the contact dialog in back_Dialog; the dial button closes it and opens the phone
		// dialer through ACTION_DIAL, which fills in the number without placing the call.
		back_Dialog = new AlertDialog.Builder(moreactivity).create();
		back_Dialog.show();
		Window window = back_Dialog.getWindow();  
		back_Dialog.setCanceledOnTouchOutside(true);  
		window.setContentView(R.layout.more_lxkf_dialog);
		lxkf_qx = (TextView) back_Dialog.findViewById(R.id.morelxkf_quxiao); //点击取消
		lxkf_bd = (TextView) back_Dialog.findViewById(R.id.morelxkf_boda); //点击确定
		lxkf_qx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialogMethod();
			}

		});
		lxkf_bd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialogMethod();
				//打电话拨打
				Intent telIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:4000000000"));	
				startActivity(telIntent);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		//获取缓存数据到Acache中
		mCache = ACache.get(this);
		try {
			// Any exception from measuring the cache is only printed, so the screen still loads
			// and the label falls back to the earlier value or empty text.
			str_hcsize = ACache.getTotalCacheSize(moreactivity);
			System.out.println("moreactivity====>缓存大小===》"+str_hcsize.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_hcsize = (TextView) findViewById(R.id.hc_size);
		if (str_hcsize!=null) {
			tv_hcsize.setText(str_hcsize);
		}else{
			tv_hcsize.setText("");
		}
		//判断是否登录
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		// Each level is null-checked because any of them can be missing when logged out; running
		// this on every resume means the toggles and logout button update after a login or logout
		// elsewhere.
		if(session == null || session.getUserCustomer()==null ||session.getUserCustomer().getId() == null){
			//如果用户没有登录就不让他设置推送
			more_work_hour_notification_set.setEnabled(false);
			more_sysytem_notification_set.setEnabled(false);
			more_activity_notification_set.setEnabled(false);
			more_out_login.setVisibility(View.GONE);
		}else {
			more_out_login.setVisibility(View.VISIBLE);
			more_work_hour_notification_set.setEnabled(true);
			more_sysytem_notification_set.setEnabled(true);
			more_activity_notification_set.setEnabled(true);
			//请求服务器展示开关
			load_open_button();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * 检测软件更新
	 */
	private void checkUpdate() {
		
		// A new AppUpdate is created on every call with network; the async check is skipped when
		// "cancelUpdate" is cached.
		if(NetUtil.checkNet(this)){
			
			appUpdate = new AppUpdate(moreactivity,moreactivity,handler);
			if(new ClientContext().getOverallcache("cancelUpdate") == null){
				
				appUpdate.startUpdateAsy("MainActivity");
			}
		}
	}
	//判断是否更新
		private void isShowXd(){
			// Same guarded update check as checkUpdate, and it also copies AppUpdate.newVerCode
			// into newVersion once the check has started.
			if(NetUtil.checkNet(this)){
				appUpdate = new AppUpdate(moreactivity, moreactivity, handler);
				if(new ClientContext().getOverallcache("cancelUpdate") == null){
					appUpdate.startUpdateAsy("MainActivity");
					newVersion = AppUpdate.newVerCode;  //新版本值
					System.out.println("服务器版本号==========》"+newVersion);
				}
			}
		}
		//判断是否显示小点
		private void showHd(){
			// Requires a non-null oldVersion. Equal versions hide the update dot; a null
			// newVersion hides the dot and shows more_update_tv; any other mismatch leaves the
			// layout's own visibility.
			if (oldVersion.equals(newVersion)) { 
				more_update_old.setVisibility(View.INVISIBLE);
			}else if(newVersion==null){
				more_update_old.setVisibility(View.INVISIBLE);
				more_update_tv.setVisibility(View.VISIBLE);
			}
		}
		/**
		 * 广播
		 */
		 private void registerNetworkReceiver(){
		        // The receiver listens only for connectivity changes.
		        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		        registerReceiver(networkBroadcast, filter);
		        
		        
		    }
		    private void unRegisterNetworkReceiver()
		    {
		            unregisterReceiver(networkBroadcast);
		    }
		    @Override
		    protected void onDestroy()
		    { 
		        // Unregistering here pairs with the single register in onCreate; appUpdate is
		        // cleared so a late message 4 finds it null and does nothing.
		        super.onDestroy();
		        appUpdate = null;
		        unRegisterNetworkReceiver();
		        
		    }
		    /*接收开关状态和网络变化*/
		    private Handler autoGalleryHandler = new Handler(){
		        public void handleMessage(Message msg)
		        { 
		            super.handleMessage(msg);

		            Double kaiguan;
		            int iKaiguan;
		            switch(msg.what)
		            { 
		                case shezhi_button: //设置打开气泡开关参数
		                	// Numeric JSON values arrive as Double and are cut to int, for example
		                	// 1.0 becomes 1 and checks the toggle; any value other than 0 or 1
		                	// leaves the toggle as it was.
		                	kaiguan = (Double) resutlmap.get("KAIGUAN1");
		                	iKaiguan = (int) kaiguan.doubleValue(); //int 0、1
		                	if (iKaiguan == 1) {
		                		more_work_hour_notification_set.setChecked(true);
							}else if (iKaiguan == 0) {
								more_work_hour_notification_set.setChecked(false);
							}
		                	kaiguan = (Double) resutlmap.get("KAIGUAN2");
		                	iKaiguan = (int) kaiguan.doubleValue(); //int 0、1
		                	if (iKaiguan == 1) {
		                		more_sysytem_notification_set.setChecked(true);
							}else if (iKaiguan == 0) {
								more_sysytem_notification_set.setChecked(false);
							}
		                	kaiguan = (Double) resutlmap.get("KAIGUAN3");
		                	iKaiguan = (int) kaiguan.doubleValue(); //int 0、1
		                	if (iKaiguan == 1) {
		                		more_activity_notification_set.setChecked(true);
							}else if (iKaiguan == 0) {
								more_activity_notification_set.setChecked(false);
							}
		                	break;
		                // When an AppUpdate exists and its download has not finished, the download
		                // is stopped and the retry dialog is shown.
		                case 4:
		                    if(appUpdate != null && (!appUpdate.downloadOver)){
		                        appUpdate.interruptDownload();
		                        appUpdate.retryDialogShow();
		                    }
		                    break;
		            }
		        }
		    };
		    /**
		     * Lets background request threads run UI work on the main thread through handler.
		     */
		    public void runInMainThread(Runnable runnable){
		        handler.post(runnable);
		    }
		    /**
			 * 获取查询字符串编码的map
			 */
			private Map<String, String> mkSearchEmployerQueryStringMap(int set) {
				Map<String, Object> dataMap = new HashMap<String, Object>();
				switch (set) {
				case huoqu_button:
				dataMap.put("id", Baomu51ApplicationCustomer.getInstance().getSession().getUserCustomer().getId());
				break;
				case shezhi_button:
					int kuaiguan;
					Log.e("aaaaaaaa", "11111");
					 dataMap.put("id", Baomu51ApplicationCustomer.getInstance().getSession().getUserCustomer().getId());
					// A button_seting outside 1 to 3 sends only the id.
					if (button_seting == 1) {//代表工作通知
						Log.e("aaaaaaaa", "222222");
						dataMap.put("leixing", "kaiguan1");
						if(more_work_hour_notification_set.isChecked()){//true
							 kuaiguan=1;
						}else{//false
							 kuaiguan=0;
						}
						Log.e("aaaaaaaa", "kuaiguan1"+kuaiguan);
						 dataMap.put("kaiguan", kuaiguan);//传给后台
					}else if (button_seting == 2) {//系统提示音
						Log.e("aaaaaaaa", "3333333");
						dataMap.put("leixing", "kaiguan2");
						if(more_sysytem_notification_set.isChecked()){//true
							 kuaiguan=1;
						}else{//false
							 kuaiguan=0;
						}
						Log.e("aaaaaaaa", "kuaiguan2"+kuaiguan);
						 dataMap.put("kaiguan", kuaiguan);//传给后台
					}else if (button_seting == 3) {//活动通知
						Log.e("aaaaaaaa", "444444");
						dataMap.put("leixing", "kaiguan3");
						if(more_activity_notification_set.isChecked()){//true
							 kuaiguan=1;
						}else{//false
							 kuaiguan=0;
						}
						Log.e("aaaaaaaa", "kuaiguan3"+kuaiguan);
						 dataMap.put("kaiguan", kuaiguan);//传给后台
					}
				
				break;

				}
				return mkQueryStringMap(dataMap);
			}

			/**
			 * 获取查询字符串编码的map
			 */
			private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
				// Wraps the JSON-encoded dataMap in a ReqProtocol envelope with fixed version,
				// sign, type, token and apiKey values, the phone's device id as clientId, and the
				// current time, then flattens it with toRequestMap; getDeviceId needs phone-state
				// permission.
				ReqProtocol reqProtocol = new ReqProtocol();
				reqProtocol.setVersion("1.0");
				reqProtocol.setSign("1");
				reqProtocol.setDataType("json");
				reqProtocol.setToken("2");
				TelephonyManager telephonyManager = (TelephonyManager) moreactivity.getSystemService(Context.TELEPHONY_SERVICE);
				String clientId = telephonyManager.getDeviceId();
				reqProtocol.setClientId(clientId);
				reqProtocol.setApiKey("1");
				// A fresh random UUID gives each request its own id, even when the same toggle is
				// sent twice.
				reqProtocol.setReqId(UUID.randomUUID().toString());
				reqProtocol.setReqTime(new Date().getTime());

				if (dataMap != null) {
					String data = null;
					try {
						data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
					} catch (IOException e) {
						Log.e("zenrolia", "query string data encode error", e);
					}

					// If JSON encoding failed, data stays null after the error is logged and the
					// envelope goes out without a body.
					reqProtocol.setData(data);
				}
				
				return reqProtocol.toRequestMap();
			}
			/**
			 * 请求获取小气泡开关
			 */
			private synchronized void load_open_button() {

				final String url = "https://api.example/wcfyonghu/appdatacustomer.svc/i_g_kaiguanzhuangtai";
				// The network call runs on a new thread because it blocks, and synchronized only
				// guards starting it, not the request.
				Thread thread = new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							// Json loader
							final QueryResult<Map<String, Object>> result = JsonLoader
									.getLoader(url, mkSearchEmployerQueryStringMap(huoqu_button),moreactivity)
									.transform(
											QueryResultTransformer.getInstance());

							// Only a non-empty reply changes the toggles; an empty reply or an
							// IOException leaves them as they are.
							if (result.getDataInfo() != null
									&& !result.getDataInfo().isEmpty())
							{
								runInMainThread(new Runnable() {

									@Override
									public void run() {
										 // Storing the row and sending the message both happen on
										 // the main looper in this order, so the handler always
										 // finds the map it needs.
										 resutlmap = result.getDataInfo().get(0);
											autoGalleryHandler.sendEmptyMessage(shezhi_button);								
									}
								});
							}
							else {
							

									runInMainThread(new Runnable() {

										@Override
										public void run() {
											
										}
									});
							
							}

						} catch (IOException e) {
							Log.e("IO_EXCEPTION", 
									"loading https://api.example/wcfyonghu/appdatacustomer.svc/i_g_ayixiangqing", e);
							
						}					
					}
				});
				
				thread.start();
			}
			
			/**
			 * 请求服务器设置打开小气泡
			 */
			private synchronized void load_set_button() {

				final String url = "https://api.example/wcfyonghu/appdatacustomer.svc/i_p_kaiguangtongzhi";
				// Posts the switch built from button_seting and the toggle's current state, then
				// reads the status from the reply parsed by RespTransformer.
				Thread thread = new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							// Json loader
							final RespProtocol respProtocol = JsonLoader 
									.postJsonLoader(url, mkSearchEmployerQueryStringMap(shezhi_button),moreactivity)
									.transform(RespTransformer.getInstance());
							
							
					if (respProtocol.getStatus() == 1) {
						
					

						runInMainThread(new Runnable() {
							@Override
							public void run() {
								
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
							Log.e("IO_EXCEPTION", 
									"loading https://api.example/wcfyonghu/appdatacustomer.svc/i_g_ayixiangqing", e);
						
						}					
					}
				});
				
				thread.start();
			}
			public void onStatus(int status, String msg) {
				
			}
			 @Override  
			 public boolean onKeyDown(int keyCode, KeyEvent event) {  
			        // Back is consumed, so the activity is never closed by the default handling.
			        // Example: a press at 10000 ms with exitTime 0 shows the toast and stores
			        // 10000; a press at 11500 is only 1500 ms later, so MainActivity.instance is
			        // finished and the process exits.
			        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK) {  
			            if((System.currentTimeMillis()-exitTime) > 2000){  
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
}
