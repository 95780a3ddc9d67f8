/*
 * Screen that takes a phone number and an SMS verification code, logs the customer in with them,
 * then submits an appointment built from values passed in the launching Intent. Getting a code
 * takes two steps: huoqujiekou asks a fixed endpoint for the address of the real code endpoint and
 * stores it in dongtaijiekou, then signals hqyzmhandler, which calls PostYanZhengMa to post the
 * phone number to that address. The appoint button runs startLogin, whose worker thread calls
 * requestLoginService and, on success, reads the customer id from the session and calls
 * doAppointment. Every network call runs on a new thread and returns to the views through handler
 * posts. Every request body is wrapped in a ReqProtocol envelope by mkQueryStringMap or
 * mkQueryStringMapHuoQuJieKou.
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
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.bodystringtransformer.QuilkLoginGetPassTransformer;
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
import com.zenrolia.android.worker.func.service.SessionService;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.android.worker.func.widget.DatePicker;
import com.zenrolia.android.worker.func.widget.TimePicker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 立即预约界面
 */

public class LiJiYuyueTwo_Activity extends Activity implements View.OnClickListener,HttpResponseListener,InnerData.OnCategoryLoadedListener,QueryCondition.ChangedListener, CityConditionSelector.OnCitySelected ,AreaConditionSelector.OnAreaConditionSelectorListener{
	/**
	 * Static reference to the most recently created instance, set in onCreate. The text watchers,
	 * request builders and worker threads read context, resources and the send target through it,
	 * so it must be set before any of them run.
	 */
	public static LiJiYuyueTwo_Activity liJiYuyueTwo_Activity_activity;
	
	private RelativeLayout relat_yuyuetime;//预约服务时间
	private RelativeLayout relat_yuyuecity;//预约服务城市
	private final int CITY = 1;
	private int WORK_TIME = 2;
	private TextView title_text,tv_lijiyuyuecity;
	private RelativeLayout all_tab_title_back_layout;//返回键
	private ImageView img_title_dituliebiao;
	private QueryCondition queryCondition;
	private CityConditionSelector cityConditionSelector;
	private TextView toast_error;
	private Session session;//session
	private Button appointment_yuyue_yuesao_appoint;
	private Calendar calendar=null;
	private final int ADD = 1;
	private final int DELETE = 2;
	private EditText appointment_hour_work_adress;//具体详细工作地址
	private TextView appointment_hour_worker_city;
	private TextView appointment_hour_worker_qu;
	private ImageView appointment_hour_worker_time_add;
	private ImageView appointment_hour_worker_time_delete;
	private TextView appointment_hour_worker_timelong;
	private RelativeLayout apppintment_hour_worker_time_chose;
	private String selectDate;//选择的日期
	private String city;//城市
	/**
	 * Created on the main thread in onCreate; worker threads post all view updates through it, and
	 * threadui reposts itself on it for the countdown.
	 */
	private Handler handler;
	
	private TextView lxkf_qx;//联系客服取消
	private TextView lxkf_bd;//联系客服拨打
	private Dialog callphone_Dialog;//联系客服弹框
	
	
	/**
	 * Holds getShifouzhuce() from the last successful login; here it is only assigned and printed.
	 */
	private String Intent_set;
	private Button reg_login_getpass_button;//获取验证码按钮
	private EditText liyuyue_login_pass_edittext;//验证码框
	private EditText lijiyuyue_login_phone_edittext;//手机框
	private int tab=0;
	private ProgressBar yy_progressBars;
	private TextView yy_z;
	
	/**
	 * Message code that hqyzmhandler maps to PostYanZhengMa; POSTYANZHENGMA has no case in that
	 * handler.
	 */
	private final int YANZHENGMA =0;
	private final int POSTYANZHENGMA =1;
	/**
	 * Address of the code endpoint returned by the first step of huoqujiekou. It is null until
	 * that step succeeds; it is written on the main thread and read by PostYanZhengMa's worker
	 * thread.
	 */
	private String dongtaijiekou;//动态获取验证码接口
	private String mTime,mDay,mMonth,mYear;
	private int currentHour,currentMinute,currentDay;
	private String mWay;
	private String mMinute;
	private String selectTime;//选择的时间
	private int selectHour,selectMinute,selectDay;
	private String time;
	private String name;
	private EditText appointment_hour_worker_other_question;//其他要求描述
	private String qitayaoqiu;//其他要求
	private DatePicker datapicker;
	private TimePicker timepicker;
	private TextView yuyue_data_time;
	private TextView tv_ok;
	private TextView tv_cancel;
	private PopupWindow pw;
	private String jiage;
	/**
	 * Customer id read from the session after login and sent as yonghu_id, so doAppointment only
	 * builds a full request once this is set.
	 */
	private String id;
	
	/**
	 * Countdown for the get-code button: set to 60 on each tap and decremented once per second by
	 * threadui.
	 */
	private int second;
	private List<QueryCondition.Item> list_small_ares = new ArrayList<QueryCondition.Item>();
	private RelativeLayout Rl_all;
	private AreaConditionSelector areaConditionSelector;
	private final int ARE = 2;//所属区
	/**
	 * Set true by GetPass and cleared in the finally blocks of the code-request threads.
	 */
	private boolean isLoading;
	
	private CheckBox appointment_hour_worker_checkbox;
	private Map<String, Object> my_data_info;
	
	protected void onCreate(Bundle savedInstanceState){
			
		super.onCreate(savedInstanceState);
		setContentView(com.zenrolia.yuesao.android.R.layout.activity_lijiyuyuetwo);
		// Reports the app start to the push SDK on every creation of this screen.
		PushAgent.getInstance(this).onAppStart();
		
		// Assigned before initui so that everything reading the static reference sees this
		// instance.
		liJiYuyueTwo_Activity_activity = this;
		initui();
		// Created after initui. No click can arrive before onCreate returns, so the handler exists
		// before any thread posts to it.
		handler = new Handler();
		System.out.println("onCreate===liJiYuyueTwo_Activity_activity===>");
	}

	private void initui() {
		
		// Intent extras are stored unchanged and sent later by mkSearchEmployerQueryStringMap. Any
		// of them may be null; only qitayaoqiu is replaced with an empty string when it is null.
		time = getIntent().getStringExtra("time");
		System.out.println("time======="+time);
		city = getIntent().getStringExtra("city");
		System.out.println("city======="+city);
		jiage = getIntent().getStringExtra("jiage");
		System.out.println("jiage======="+jiage);
		name = getIntent().getStringExtra("name");
		System.out.println("name======="+name);
		qitayaoqiu = getIntent().getStringExtra("qitayaoqiu");
		System.out.println("qitayaoqiu======="+qitayaoqiu);
		
		appointment_yuyue_yuesao_appoint = (Button) findViewById(com.zenrolia.yuesao.android.R.id.appointment_yuyue_yuesao_appoint);
		appointment_yuyue_yuesao_appoint.setOnClickListener(LiJiYuyueTwo_Activity.this);
		
		lijiyuyue_login_phone_edittext = (EditText) findViewById(com.zenrolia.yuesao.android.R.id.lijiyuyue_login_phone_edittext);
		reg_login_getpass_button = (Button)findViewById(com.zenrolia.yuesao.android.R.id.lijiyuyue_login_getpass_button);
		reg_login_getpass_button.setOnClickListener(LiJiYuyueTwo_Activity.this);
		liyuyue_login_pass_edittext = (EditText) findViewById(com.zenrolia.yuesao.android.R.id.liyuyue_login_pass_edittext);
		
		yy_progressBars = (ProgressBar)findViewById(com.zenrolia.yuesao.android.R.id.yy_progressBars);
		yy_z = (TextView)findViewById(com.zenrolia.yuesao.android.R.id.yy_z);
		
		toast_error = (TextView)findViewById(com.zenrolia.yuesao.android.R.id.toast_error);
		all_tab_title_back_layout = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout);
		all_tab_title_back_layout.setVisibility(View.VISIBLE);
		title_text = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.title_text);
		title_text.setText("立即预约");
		
		Rl_all = (RelativeLayout)findViewById(com.zenrolia.yuesao.android.R.id.Rl_all);
		

		relat_yuyuetime =(RelativeLayout)findViewById(com.zenrolia.yuesao.android.R.id.relat_yuyuetime);
		relat_yuyuecity =(RelativeLayout)findViewById(com.zenrolia.yuesao.android.R.id.relat_yuyuecity);
		yuyue_data_time = (TextView)findViewById(com.zenrolia.yuesao.android.R.id.tv_lijiyuyuetime);
		tv_lijiyuyuecity = (TextView)findViewById(com.zenrolia.yuesao.android.R.id.tv_lijiyuyuecity);
		img_title_dituliebiao = (ImageView)findViewById(com.zenrolia.yuesao.android.R.id.img_title_dituliebiao);
		img_title_dituliebiao.setVisibility(View.GONE);
		
		all_tab_title_back_layout.setOnClickListener(LiJiYuyueTwo_Activity.this);
		
		
		
		
		// Keeps the get-code button enabled only while the phone field holds exactly 11 characters
		// that pass Util.isPhoneNumber. For example, typing the 11th digit of a valid number
		// enables it, and deleting one digit (10 characters) disables it again.
		lijiyuyue_login_phone_edittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// An 11-character entry is checked for format. An invalid one shows an error,
				// hides the progress views, resets the appointment label and disables the button.
				if(s.length()==11){	
					if (Util.isPhoneNumber(lijiyuyue_login_phone_edittext.getText().toString())) {
						reg_login_getpass_button.setEnabled(true);
					
						reg_login_getpass_button.setBackgroundResource(R.drawable.nsdk_drawable_common_btn_white_pressed);
						reg_login_getpass_button.setTextColor(liJiYuyueTwo_Activity_activity.getResources().getColor(R.id.content));
					} else {
						toastError("您输入的手机号格式不正确");
						yy_progressBars.setVisibility(View.GONE);
						yy_z.setVisibility(View.GONE);
						appointment_yuyue_yuesao_appoint.setText("预约月嫂");
						reg_login_getpass_button.setEnabled(false);
						reg_login_getpass_button.setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
						reg_login_getpass_button.setTextColor(liJiYuyueTwo_Activity_activity.getResources().getColor(R.id.progress_tip_text));
					}	
				}
				
				// Every other length, including an empty field, disables the button. Together with
				// the block above, this covers every length.
				if(s.length()>=1){
					if(s.length()>11||s.length()<11){
						reg_login_getpass_button.setEnabled(false);
						reg_login_getpass_button.setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
						reg_login_getpass_button.setTextColor(liJiYuyueTwo_Activity_activity.getResources().getColor(R.id.progress_tip_text));
					}
				}else{
					reg_login_getpass_button.setEnabled(false);
					reg_login_getpass_button.setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
					reg_login_getpass_button.setTextColor(liJiYuyueTwo_Activity_activity.getResources().getColor(R.id.progress_tip_text));
					
				}
			
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Log.e("gggggggg", "beforeTextChanged");
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				Log.e("gggggggg", "afterTextChanged");
			}
		});
		
		
		// The appointment button is enabled only while the code field holds exactly 6 characters.
		// With 5 or 7 it is disabled and restyled.
		liyuyue_login_pass_edittext.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length()==6){	
							appointment_yuyue_yuesao_appoint.setEnabled(true);
							appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_common_btn_white_pressed);
							appointment_yuyue_yuesao_appoint.setTextColor(liJiYuyueTwo_Activity_activity.getResources().getColor(R.id.content));
					}else{
						appointment_yuyue_yuesao_appoint.setEnabled(false);
						appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
						appointment_yuyue_yuesao_appoint.setTextColor(liJiYuyueTwo_Activity_activity.getResources().getColor(R.id.progress_tip_text));
					}	
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches clicks by view id; only the appointment, get-code and back views are
		// registered with this listener.
		switch (v.getId()) {
		
		case com.zenrolia.yuesao.android.R.id.appointment_yuyue_yuesao_appoint:
			//立即预约 点击事件
			System.out.println("点击了立即预约按钮=====》");
			if(lijiyuyue_login_phone_edittext.getText().toString()!=null){
				// Login starts only when the phone number passes the format check and the code is
				// non-empty. The code's 6-character rule is enforced only through the watcher's
				// enabling of the button.
				if (Util.isPhoneNumber(lijiyuyue_login_phone_edittext.getText().toString())) {
					if (!Util.isEmpty(liyuyue_login_pass_edittext.getText().toString())) {

						//去登陆
						
						startLogin();
						System.out.println("去登陆========》");
					}else {
								toastError("您输入的验证码为空");
								yy_progressBars.setVisibility(View.GONE);
								yy_z.setVisibility(View.GONE);
								appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_assist_railway);
								appointment_yuyue_yuesao_appoint.setText("预约月嫂");
								appointment_yuyue_yuesao_appoint.setClickable(true);
							}
				}else {
					toastError("您输入的手机号格式不正确");
					yy_progressBars.setVisibility(View.GONE);
					yy_z.setVisibility(View.GONE);
					appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_assist_railway);
					appointment_yuyue_yuesao_appoint.setText("预约月嫂");
					appointment_yuyue_yuesao_appoint.setClickable(true);
				}
			}
			break;
		case com.zenrolia.yuesao.android.R.id.lijiyuyue_login_getpass_button://获取验证码
			System.out.println("点击获取验证码====》");
		            
			if(lijiyuyue_login_phone_edittext.getText().toString()!=null){
				if (Util.isPhoneNumber(lijiyuyue_login_phone_edittext.getText().toString())) {
					// The countdown starts before the request and does not depend on its result.
					// The first tick after one second decrements 60 to 59, so the label reads
					// "(59秒)发送".
					second=60;
					// threadui is posted as a Runnable on the main handler, not started as a
					// thread, so its view updates run on the main thread.
					handler.postDelayed(threadui, 1000);
					huoqujiekou();
				}else {
							toastError("您输入的手机号格式不正确");
							yy_progressBars.setVisibility(View.GONE);
							yy_z.setVisibility(View.GONE);
							appointment_yuyue_yuesao_appoint.setText("预约月嫂");
						}
				}
			break;
		case com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout:
			finish();
			break;
		}
	}
	
	
	
	
	/**
	 * Each run decrements second and reposts itself one second later while second is positive. The
	 * run that reaches zero, the 60th, about 60 seconds after the tap, restores the label and
	 * enables the button.
	 */
	Thread threadui=new Thread() {
        @Override
        public void run() {
            second--;
            if (second > 0) {
            	reg_login_getpass_button.setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
				reg_login_getpass_button.setText("(" + second +"秒)发送");
				reg_login_getpass_button.setTextColor(getResources().getColor(R.id.progress_tip_text));
				reg_login_getpass_button.setEnabled(false);
                handler.postDelayed(this, 1000);
            } else {
    			// At zero the button is enabled in both branches. The phone length only chooses
    			// the active styling (11 characters) or the dimmed styling (anything else).
    			if (lijiyuyue_login_phone_edittext.getText().length() == 11) {
            		reg_login_getpass_button.setText("获取验证码");
            		reg_login_getpass_button.setEnabled(true);
            		reg_login_getpass_button.setEnabled(true);
            		reg_login_getpass_button.setTextColor(getResources().getColor(R.id.content));
            		reg_login_getpass_button.setBackgroundResource(R.drawable.nsdk_drawable_common_btn_white_pressed);
            	}else {
            		reg_login_getpass_button.setText("获取验证码");
            		reg_login_getpass_button.setEnabled(true);
            		reg_login_getpass_button.setTextColor(getResources().getColor(R.id.progress_tip_text));
            		reg_login_getpass_button.setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
				}
            }
        }
    };
    
    //获取接口
    public void huoqujiekou(){
    		
    		// First step of the code request: fetch the address of the endpoint that actually
    		// sends the code.
    		Thread jiekouThread = new Thread(new Runnable() {
    			@Override
    			public void run() {
    				try {
    					System.out.println("try============>");
    					// Posts an envelope whose data is an empty JSON object and parses the
    					// reply with RespTransformer.
    					RespProtocol respProtocol = JsonLoader.postJsonLoader(
								"https://api.homecare.example/wcfyonghu/appdatacustomer.svc/i_p_yzmjkmc",						
								mkSearchEmployerQueryStringMapHuoQuJiKou(),
								liJiYuyueTwo_Activity_activity).transform(RespTransformer.getInstance());

					System.out.println("respProtocol=========>"+respProtocol);
					// A non-1 status is only logged, so the user sees no error while the countdown
					// keeps running.
					if (respProtocol.getStatus() != 1) {
							handler.post(new Runnable() {
								public void run() {
									System.out.println("获取接口后缀失败===========》");
									
								}});
								} else if (respProtocol.getStatus() == 1) {
											handler.post(new Runnable() {
												public void run() {
													System.out.println("获取接口后缀成功===========》");
											String message=respProtocol.getMessage();
											System.out.println("获取接口后缀成功后返回的message========="+"》"+message);
											// The second step needs status 1, the exact message
											// "操作成功" and non-null data. The empty message sent to
											// hqyzmhandler then runs PostYanZhengMa from the main
											// looper.
											if(message.equals("操作成功")){
												System.out.println("message是操作成功===========》");
												dongtaijiekou = respProtocol.getData();
												System.out.println("动态的获取验证码的接口====="+"》"+dongtaijiekou);
												if(dongtaijiekou!=null){
													System.out.println("dongtaijiekou不为空======在去真正的获取验证码=="+"》");
													hqyzmhandler.sendEmptyMessage(YANZHENGMA);
												}
											}
										}});}
    			} catch (Exception e) {
    				Log.e("51baomu", "request appointment service error!", e);
    				System.out.println("catch============>");
    				System.out.println("Exception======>"+e.toString());
    				handler.post(new Runnable() {
						public void run() {
    					toastError("异常，请稍后重试！");
						}});
    			} 
    		}});
    		
    		jiekouThread.start();
    }
    /**
     * Sends an empty map, so the envelope's data field is the serialized empty map rather than
     * null.
     */
    private Map<String, String> mkSearchEmployerQueryStringMapHuoQuJiKou() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		return mkQueryStringMapHuoQuJieKou(dataMap);
	}
	/**
	 * Builds the envelope for the first step; it differs from mkQueryStringMap only in the sign
	 * value.
	 */
	private Map<String, String> mkQueryStringMapHuoQuJieKou(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("com.zenrolia.android");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");

		TelephonyManager telephonyManager = (TelephonyManager) liJiYuyueTwo_Activity_activity.getSystemService(Context.TELEPHONY_SERVICE);

		// The device id from TelephonyManager is used as the client id. Each call gets a fresh
		// random reqId and the current time in milliseconds as reqTime.
		String clientId = telephonyManager.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime(new Date().getTime());

		if (dataMap != null) {
			String data = null;
			try {
				// If serialization throws, data stays null and is still set on the envelope after
				// the error is logged.
				data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("zenrolia", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}

		return reqProtocol.toRequestMap();
	}
    
    //获取验证码
    private synchronized void PostYanZhengMa(){
    	
    	Thread yanzhengmaThread = new Thread(new Runnable() {
    			@Override
    			public void run() {
    				try {
    					System.out.println("try=======PostYanZhengMa=====>");
						RespProtocol respProtocol = JsonLoader.postJsonLoader(dongtaijiekou, 
								mkSearchEmployerQueryStringMapPostYanZhengMa(1),liJiYuyueTwo_Activity_activity)
								.transform(RespTransformer.getInstance());
						System.out.println("respProtocol=========>"+respProtocol);
								// A failure status shows the server message and resets the
								// appointment label. The return is inside the try, so the finally
								// block still clears isLoading.
								if (respProtocol.getStatus() != 1) {
									handler.post(new Runnable() {
										public void run() {
											System.out.println("获取接口失败========PostYanZhengMa===》");
											toastError(respProtocol.getMessage());
											yy_progressBars.setVisibility(View.GONE);
											yy_z.setVisibility(View.GONE);
											appointment_yuyue_yuesao_appoint.setText("预约月嫂");
										}});
										return;
								} else if (respProtocol.getStatus() == 1) {
											handler.post(new Runnable() {
												public void run() {
													System.out.println("获取接口成功=====PostYanZhengMa======》");
													
										    	String message=respProtocol.getMessage();	
										    	System.out.println("获取接口成功后返回的message======PostYanZhengMa===》"+message);
									    		// "发送成功" is shown only when the message equals
									    		// "操作成功" exactly. Any other text after a status-1
									    		// reply shows nothing.
									    		if(message.equals("操作成功")){
											    		toastError("发送成功");
									    		}
										}});}
    				}catch (IOException e) {
    					System.out.println("Exception===PostYanZhengMa===>"+e.toString());
					showNetworkErrorToast();
					return;
				} finally {
					// Runs on every exit path of the worker, including the early returns.
					isLoading = false;
				}
			}});
			yanzhengmaThread.start();
    }
    
    /**
     * Constructed during field initialization on the thread that creates the activity, so
     * handleMessage runs on the main looper. Only YANZHENGMA triggers any action.
     */
    private Handler hqyzmhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case YANZHENGMA:
				PostYanZhengMa();
				break;
			default:
				break;
			}

		}

	};
	/**
	 * Only map_type 1 fills the map; any other value produces an envelope with empty data.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMapPostYanZhengMa(int map_type) {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		switch (map_type) {
		case 1:
			dataMap.put("shoujihao",lijiyuyue_login_phone_edittext.getText().toString());
			dataMap.put("shenfenleixing","-1");	
			break;
		}
		return mkQueryStringMap(dataMap);
	}
		
		 //验证登陆http请求线程
	
	private void startLogin() {
		
		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				// Uses the window token of the currently focused view to dismiss the soft
				// keyboard.
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
		      InputMethodManager.HIDE_NOT_ALWAYS);
				
			
		Thread loginThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
									// requestLoginService returns true only after a status-1 reply
									// has been saved to the session. Its false cases have already
									// posted their own error views.
									if (requestLoginService()) {
									 handler.post(new Runnable() {
											public void run() {
												// Runs on the main thread. It takes the customer id
												// from the application's session and starts the
												// appointment request only when the id is non-null.
												Session session = Baomu51ApplicationCustomer.getInstance().getSession();
												id = session.getUserCustomer().getId();
												System.out.println("开始登录====》id====>>???==="+">"+id);
												if(id!=null){
													System.out.println("id!=null======doAppointment()=====去请求预约月嫂接口====》");
													doAppointment();
												}
											}
										});
									}
								} catch (Exception e) {  
									System.out.println("Exception==========>"+e.toString());
									handler.post(new Runnable() {
										public void run() {
											toastError("系统繁忙，请稍后重试！");
											yy_progressBars.setVisibility(View.GONE);
											yy_z.setVisibility(View.GONE);
											appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_assist_railway);
											appointment_yuyue_yuesao_appoint.setText("预约月嫂");
											appointment_yuyue_yuesao_appoint.setClickable(true);
										}
									});
							}
						}	
		});

		loginThread.start();
		
		// These run right after the thread starts, not after it finishes. They block repeated taps
		// while the login is in flight; the failure paths set the button clickable again.
		yy_progressBars.setVisibility(View.GONE);
		yy_z.setVisibility(View.GONE);
		appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_assist_railway);
		appointment_yuyue_yuesao_appoint.setText("预约月嫂");
		appointment_yuyue_yuesao_appoint.setClickable(false);
	}

	/**
	 * Runs on the login worker thread. A null result returns false with no message. A non-1 status
	 * posts the server message and restores the button. Status 1 saves the new session and returns
	 * true.
	 */
	private boolean requestLoginService() throws IOException {

		boolean success = false;
		LoginTransformer.LoginResult loginResult = JsonLoader.postJsonLoader("https://api.homecare.example/wcfyonghu/appdatacustomer.svc/i_p_denglukuaisukehuduan",
				mkSearchEmployerQueryStringMaplogin(),this).transform(LoginTransformer.getInstance());

		if (loginResult != null) {
			if (loginResult.getStatus() != 1) {
				handler.post(new Runnable() {
					public void run() {
						toastError(loginResult.getMessage());
						yy_progressBars.setVisibility(View.GONE);
						yy_z.setVisibility(View.GONE);
						appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_assist_railway);
						appointment_yuyue_yuesao_appoint.setText("预约月嫂");
						appointment_yuyue_yuesao_appoint.setClickable(true);
						System.out.println("登录失败===========>");
					}
				});
			} else {
				System.out.println("登录成功====message====》"+loginResult.getMessage().toString());
				System.out.println("登录成功===========>");
				String baiduCity;
				Session session = Baomu51ApplicationCustomer.getInstance().getSession();
				System.out.println("登录成功==session====="+">"+session);
				// Carries the city from the current session into the new login session. "北京" is
				// used when there is no session or its city is null.
				if (session != null && session.getBaiduCity() != null) {
					baiduCity = session.getBaiduCity();
				}else{
					baiduCity = "北京";
				}
				Intent_set=loginResult.getShifouzhuce();
				System.out.println("Intent_set======>"+Intent_set);
				Session loginSession = loginResult.getSession();
				loginSession.setBaiduCity(baiduCity);
				SessionService.saveSession(loginSession);
				success = true;
			}
		}
		return success;
	}
	/**
	 * Login payload: phone, code, local IP (null if none is found), fixed guanggaozuid "0" and
	 * leixing "1", a source label, the app version name, the push registration id and the device
	 * id.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMaplogin() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		//版本号
		String version = Baomu51ApplicationCustomer.getInstance().getVersionName();
		//通过友盟SDK获得设备的device_token
		String device_token = UmengRegistrar.getRegistrationId(getApplicationContext());
		System.out.println("device_token===LiJiYuyueTwo_Activity======"+">"+device_token);
		
		String ip =getIp();
		dataMap.put("shoujihao", lijiyuyue_login_phone_edittext.getText().toString());
		dataMap.put("yanzhengma", liyuyue_login_pass_edittext.getText().toString());
		dataMap.put("ip", ip);
		dataMap.put("guanggaozuid","0");
		dataMap.put("laiyuan","无忧月嫂安卓");
		dataMap.put("leixing","1");
		dataMap.put("banbenhao", version);
		dataMap.put("youmenhao", device_token);
		dataMap.put("shebeihao", ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
								
		return mkQueryStringMap(dataMap);
	}
		
	//获取手机登录IP的方法
		public String getIp(){
			 try {  
				 for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en  
	                        .hasMoreElements();) {  
	                    NetworkInterface intf = en.nextElement();  
	                    for (Enumeration<InetAddress> enumIpAddr = intf  
	                            .getInetAddresses(); enumIpAddr.hasMoreElements();) {  
	                        InetAddress inetAddress = enumIpAddr.nextElement();  
	                        if (!inetAddress.isLoopbackAddress()) { 
	                            return inetAddress.getHostAddress();
	                            }  
	                    }  
	                }  
			 } catch (SocketException e) {  
		                Log.e("zenrolia", e.toString());  
		        }  
			return null;
		}
		
		
	
	
	/**
	 * Map type selecting the phone-number payload in mkSearchEmployerQueryStringMaps.
	 */
	private final int GETPASS = 1;
	/**
	 * Single-step code request: a GET to a fixed endpoint with the phone payload. It sets
	 * isLoading before starting the thread, and a result whose data is null is shown as a failure
	 * with the server message.
	 */
	private synchronized void GetPass() {
		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
		      InputMethodManager.HIDE_NOT_ALWAYS);
		isLoading = true;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					QuilkLoginGetPassTransformer.QulikLoginResult PassResult;
					PassResult = JsonLoader
							.getLoader(
									"https://api.homecare.example/wcfyonghu/appdatacustomer.svc/i_g_huoquyanzhengma",
									mkSearchEmployerQueryStringMaps(GETPASS),
									liJiYuyueTwo_Activity_activity).transform(
									QuilkLoginGetPassTransformer.getInstance());
							if (PassResult.getData() == null) {
								liJiYuyueTwo_Activity_activity.runInMainThread(new Runnable() {  
									public void run() {
										toastError(PassResult.getMessage());
										yy_progressBars.setVisibility(View.GONE);
										yy_z.setVisibility(View.GONE);
										appointment_yuyue_yuesao_appoint.setText("预约月嫂");
									}
								});
							} else {
								liJiYuyueTwo_Activity_activity.runInMainThread(new Runnable() {
									public void run() {
										toastError("发送成功");
									}
								});
							}

				} catch (IOException e) {
					showNetworkErrorToast();
					return;
				} finally {
					isLoading = false;
				}
			}
		});
		thread.start();
		
	}
	
	/**
	 * Shows the customer-service dialog. Its window content is replaced after show(), because the
	 * dialog installs its own layout when first shown; the two buttons are then looked up on the
	 * dialog.
	 */
	private void ShowAlertDialog(){
		callphone_Dialog = new AlertDialog.Builder(liJiYuyueTwo_Activity_activity).create();
		callphone_Dialog.show();
		Window window = callphone_Dialog.getWindow();
		callphone_Dialog.setCanceledOnTouchOutside(true);
		window.setContentView(com.zenrolia.yuesao.android.R.layout.more_lxkf_dialog);
		//通过window的findViewById获得控件实例并设置点击监听
		lxkf_qx = (TextView) callphone_Dialog.findViewById(com.zenrolia.yuesao.android.R.id.morelxkf_quxiao);
		lxkf_bd = (TextView) callphone_Dialog.findViewById(com.zenrolia.yuesao.android.R.id.morelxkf_boda);
		lxkf_qx.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismissDialogMethod();
			}
		});
		// Closes the dialog, then opens the dialer with the number filled in. ACTION_DIAL does not
		// place the call itself.
		lxkf_bd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismissDialogMethod();
				//拨打客服电话
				Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));   
				startActivity(telIntent);  
			}
		});
	}	
	
	/**
	 * Does nothing when the dialog was never created or is no longer showing.
	 */
	private void dismissDialogMethod(){
		if(callphone_Dialog!=null&&callphone_Dialog.isShowing()){
			callphone_Dialog.dismiss();
		}
		
	}
	
	
	
	/**
	 * Called on the main thread after a successful login. It starts the request, then shows the
	 * loading state: blank label, progress views visible and the button not clickable. Success
	 * opens LiYuYue_Sussess_Activity and finishes this screen; failure restores the button.
	 */
	public void doAppointment() {
		
		Thread appointmentThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					RespProtocol respProtocol = JsonLoader.postJsonLoader(
									"https://api.homecare.example/wcfyonghu/appdatacustomer.svc/i_p_yuesaoyuyue",						
									mkSearchEmployerQueryStringMap(),
									liJiYuyueTwo_Activity_activity).transform(RespTransformer.getInstance());
						
					// A non-1 status hides the progress views, shows the server message and makes
					// the button clickable again so the user can retry.
					if (respProtocol.getStatus() != 1) {
							handler.post(new Runnable() {
								public void run() {
									yy_progressBars.setVisibility(View.GONE);
									yy_z.setVisibility(View.GONE);
									appointment_yuyue_yuesao_appoint.setText("预约月嫂");
									toastError(respProtocol.getMessage());
									appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_assist_railway);
									appointment_yuyue_yuesao_appoint.setClickable(true);
								}});
								} else if (respProtocol.getStatus() == 1) {
											// The success screen is started before this one is
											// finished, so the user does not return here with the
											// back key.
											handler.post(new Runnable() {
												public void run() {
													//跳转到预约成功界面
													System.out.println("跳转到预约成功界面====???===》");
													Intent intent = new Intent(liJiYuyueTwo_Activity_activity,LiYuYue_Sussess_Activity.class);
													startActivity(intent);
													liJiYuyueTwo_Activity_activity.finish();
												}});}
    			} catch (Exception e) {
    				handler.post(new Runnable() {
						public void run() {
    					toastError("系统繁忙，请稍后重试！");
						yy_progressBars.setVisibility(View.GONE);
						yy_z.setVisibility(View.GONE);
						appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_assist_railway);
						appointment_yuyue_yuesao_appoint.setText("预约月嫂");
						appointment_yuyue_yuesao_appoint.setClickable(true);
						
						}});
    			} 
    		}});
    		
    		appointmentThread.start();
    		// These updates run immediately after the thread starts, while the request is still in
    		// flight.
    		appointment_yuyue_yuesao_appoint.setClickable(false);
    		yy_progressBars.setVisibility(View.VISIBLE);
    		yy_z.setVisibility(View.VISIBLE);
	    	appointment_yuyue_yuesao_appoint.setText("  ");
	    	appointment_yuyue_yuesao_appoint.setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
    }

	/**
	 * Builds the same phone-number payload as mkSearchEmployerQueryStringMapPostYanZhengMa, keyed
	 * by GETPASS.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMaps(int map_type) {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		switch (map_type) {
		case GETPASS:
			dataMap.put("shoujihao", lijiyuyue_login_phone_edittext.getText().toString());
			dataMap.put("shenfenleixing","-1");	
			break;
		}
		return mkQueryStringMap(dataMap);
	}
		
	
	 /**
	  * Appointment payload built from the Intent extras and the logged-in id. The qitayaoqiu key
	  * is always present, as an empty string when the extra was absent.
	  */
	 private Map<String, String> mkSearchEmployerQueryStringMap() {
			Map<String, Object> dataMap = new HashMap<String, Object>();
			dataMap.put("yonghu_id", id);
			System.out.println("传参====yonghu_id===two==》"+id);
			dataMap.put("yuchanqi", time);
			System.out.println("传参====yuchanqi===two==》"+time);
			dataMap.put("chengshi", city);
			System.out.println("传参====chengshi===two==》"+city);
			dataMap.put("jiaqian", jiage);
			System.out.println("传参====jiaqian===two==》"+jiage);
			dataMap.put("xingming", name);
			System.out.println("传参====xingming====two=》"+name);
			if(qitayaoqiu!=null){
				dataMap.put("qitayaoqiu", qitayaoqiu);
				System.out.println("传参====qitayaoqiu===不为空=two=》"+qitayaoqiu);
			}else {
				System.out.println("传参----qitayaoqiu----为空=else==two=》");
				dataMap.put("qitayaoqiu", "");
			}
			
	
			return mkQueryStringMap(dataMap);
		}

	/**
	 * Envelope shared by login, appointment and code requests: fixed version, data type, token and
	 * apiKey, sign "1", device id as client id, a fresh UUID and the current time.
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");

		TelephonyManager telephonyManager = (TelephonyManager) liJiYuyueTwo_Activity_activity.getSystemService(Context.TELEPHONY_SERVICE);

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
				Log.e("zenrolia", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}

		return reqProtocol.toRequestMap();
	}
	
	/**
	 * Can be called from any thread because the toast is built inside a main-thread post. It shows
	 * the network-error string centered, in a custom TextView.
	 */
	public void showNetworkErrorToast() {
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(liJiYuyueTwo_Activity_activity,
						getString(com.zenrolia.yuesao.android.R.string.app_net_error), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView textView = new TextView(getApplicationContext());
				textView.setText(getString(com.zenrolia.yuesao.android.R.string.app_net_error));
				textView.setTextColor(liJiYuyueTwo_Activity_activity.getResources().getColor(R.id.title_bar));
				toast.setView(textView);
				toast.show();
			}
		});
	}
	/**
	 * Posts to the main-thread handler; it must not be called before onCreate has created that
	 * handler.
	 */
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}
	@Override
	public void onStatus(int statusCode, String body) {
		
	}
	
	/**
	 * Refreshes the cached session from the application on every resume and starts analytics
	 * timing, which is paired with the call in onPause.
	 */
	public void onResume(){
        super.onResume();
        session = Baomu51ApplicationCustomer.getInstance().getSession();
        System.out.println("onResume=====liJiYuyueTwo_Activity_activity=>");
        MobclickAgent.onResume(this);
	}
	
	public void onPause(){
		super.onPause();
		System.out.println("onPause=====liJiYuyueTwo_Activity_activity=>");
		MobclickAgent.onPause(this);
	}
	
	
	
	/**
	 * Must run on the main thread because it touches views and builds a Handler on the calling
	 * thread's looper. Each call schedules its own hide after 2000 ms, so a message shown at 1.5 s
	 * is hidden by the earlier call's timer at 2 s.
	 */
	public void toastError(String message) {
		toast_error.setText(message);
		toast_error.setVisibility(View.VISIBLE);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
	
				toast_error.setVisibility(View.GONE);
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() {
		System.out.println("onDestroy=======liJiYuyueTwo_Activity_activity===>");
		// Reverses the list in place before the framework teardown in super.onDestroy().
		if(list_small_ares!=null){
			Collections.reverse(list_small_ares);
		}
		super.onDestroy();
	}

	/**
	 * Empty callbacks required by the implemented interfaces, so category, condition, city and
	 * area events change nothing on this screen.
	 */
	@Override
	public void onCategoryLoaded() {
		
	}

	

	@Override
	public void onConditionChanged(QueryCondition condition) {
		
	}

	@Override
	public void onCitySelected(QueryCondition.Item city) {
		
	}
	

	@Override
	public void onAreaConditionSelected(QueryCondition.Item subCondition) {
		
	}
}
