/*
 * Signs a user in with a phone number and password. onCreate wires the fields, the clear icons and
 * the login button in initui, and reads the "tab" extra. Text watchers show or hide the clear
 * icons and enable the button once the password is long enough. A button click validates the
 * input, then startLogin runs requestLoginService on a background thread. That method builds the
 * request with mkSearchEmployerQueryStringMap and mkQueryStringMap, and on success saves the
 * returned Session. Every UI change after the network call goes through the Handler created in
 * onCreate, which belongs to the main thread.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.service.SessionService;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Reg_User_Activity  extends  Activity implements View.OnClickListener,HttpResponseListener {
	private Reg_User_Activity reguseractivity;
	private RelativeLayout all_tab_title_back_layout;
	private TextView title_text;
	private ImageView reg_login_phone_img,reg_login_pass_img;
	private EditText reg_login_phone_edittext,reg_login_pass_edittext;
	private ImageView reg_login_phone_edit_img,reg_login_pass_edit_img;
	private Button reg_login_login_button;
	private Handler handler;
	private Session session;
	private boolean isLoading = false;
	private ProgressBar dl_progressBar;//正在登录进度条
	private TextView dl_dlzs;//正在登录 字样
	/**
	 * Screen code passed in the launching Intent's "tab" extra, 0 when absent; after a successful
	 * login, values 1 or 2 are handed to MainActivity.reset.
	 */
	private int tab=0;
	private TextView error_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_reglogin);
		PushAgent.getInstance(this).onAppStart();//统计推送
		reguseractivity = this;
		// Created on the main thread, so work posted to it from the login thread may touch views.
		handler = new Handler();
		session = Baomu51ApplicationCustomer.getInstance().getSession();
		initui();
		tab=this.getIntent().getIntExtra("tab", 0);
	}
	
	private void initui(){
		all_tab_title_back_layout =(RelativeLayout) findViewById(R.id.all_tab_title_back_layout);
		title_text=(TextView) findViewById(R.id.title_text);
		title_text.setText(reguseractivity.getString(R.string.teg_uset_login_title));
		reg_login_phone_img =(ImageView) findViewById(R.id.reg_login_phone_img);
		reg_login_pass_img =(ImageView) findViewById(R.id.reg_login_pass_img);
		
		reg_login_phone_edittext =(EditText) findViewById(R.id.reg_login_phone_edittext);
		reg_login_pass_edittext =(EditText) findViewById(R.id.reg_login_pass_edittext);
		
		reg_login_phone_edit_img =(ImageView) findViewById(R.id.reg_login_phone_edit_img);
		reg_login_pass_edit_img =(ImageView) findViewById(R.id.reg_login_pass_edit_img);
		
		reg_login_login_button =(Button) findViewById(R.id.reg_login_login_button);
		dl_progressBar = (ProgressBar)findViewById(R.id.zc_progressBars);//正在登录进度条
		dl_dlzs = (TextView)findViewById(R.id.dl_dlzs);//正在登录 字样
		error_tv = (TextView)findViewById(R.id.toast_error);
		all_tab_title_back_layout.setOnClickListener(this);
		reg_login_phone_edit_img.setOnClickListener(this);
		reg_login_pass_edit_img.setOnClickListener(this);
		reg_login_login_button.setOnClickListener(this);
		
				reg_login_phone_edittext
						.setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								ChangeBeforeEditTextImg();
							}
						});
				reg_login_pass_edittext
						.setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								ChangeBeforeEditTextImg();
							}
						});
				
				// Drives the phone field's clear icon from the text length. For example, 10 digits
				// show the icon, 11 valid digits hide it, and 12 digits show it again.
				reg_login_phone_edittext.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
						// Validation only runs at exactly 11 characters. An invalid 11-character
						// entry also resets the login button label and hides the progress views.
						if (s.length() == 11) {
							if (Util.isPhoneNumber(reg_login_phone_edittext.getText()
									.toString())) {
								reg_login_phone_edit_img
										.setVisibility(View.GONE);
							} else {

								toastError("您输入的手机号格式不正确");
								dl_progressBar.setVisibility(View.GONE);
								dl_dlzs.setVisibility(View.GONE);
								reg_login_phone_edit_img
										.setVisibility(View.VISIBLE);
								reg_login_login_button.setText("登录");
							}
						}

						// Any non-empty length other than 11 keeps the clear icon visible; an
						// empty field hides it.
						if (s.length() >= 1) {
							
							if (s.length() > 11 || s.length() < 11) {
								reg_login_phone_edit_img
										.setVisibility(View.VISIBLE);
							}
						
						} else {
							
							reg_login_phone_edit_img
									.setVisibility(View.GONE);
							
						}
					}
					

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

				// 密码长度控制登录按钮
				reg_login_pass_edittext.addTextChangedListener(new TextWatcher() {

					// Gates the login button on password length: 0 characters hides the clear
					// icon, 1 to 5 show it but disable the button, and 6 or more enable the button
					// with its active background and text color.
					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
						if (s.length() > 0) {
							
							if (s.length() >= 6) {
								reg_login_pass_edit_img
										.setVisibility(View.VISIBLE);
								reg_login_login_button
										.setEnabled(true);
								reg_login_login_button
										.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_common_btn_white_pressed);
								reg_login_login_button
								       .setTextColor(reguseractivity.getResources().getColor(com.baidu.navisdk.R.id.content));
							} else {
								reg_login_pass_edit_img
										.setVisibility(View.VISIBLE);
								reg_login_login_button
										.setEnabled(false);
								reg_login_login_button
										.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
								reg_login_login_button
								       .setTextColor(reguseractivity.getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
							}
						} else {

							reg_login_pass_edit_img
									.setVisibility(View.GONE);
							reg_login_login_button
									.setEnabled(false);
							reg_login_login_button
								    .setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
							reg_login_login_button
						       .setTextColor(reguseractivity.getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
							
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
	}
	
	/**
	 * Collects the login fields (phone, password, local IP, app version name, push registration
	 * id, a fixed source label and the telephony device id) and wraps them in the request envelope
	 * via mkQueryStringMap.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		Map data = new HashMap();
	
		String version = Baomu51ApplicationCustomer.getInstance().getVersionName();
		Log.e("version==========>", version);
		
		String device_token=UmengRegistrar.getRegistrationId(this);
		System.out.println("device_token===Reg_User_Activity======>"+device_token);
		String ip = getIp();
		data.put("shoujihao", reg_login_phone_edittext.getText().toString());
		data.put("mima", reg_login_pass_edittext.getText().toString());
		data.put("ip", ip);
		data.put("banbenhao",version);
		data.put("youmenhao",device_token);
		data.put("laiyuan","无忧月嫂安卓");
		//获取设备号
		TelephonyManager telephonyManager= (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		 String deviceId= telephonyManager.getDeviceId();
		data.put("shebeihao", deviceId);
		return mkQueryStringMap(data);
	}

	/**
	 * Builds the request envelope around the payload: fixed version, sign, data type, token and
	 * API key, the device id as client id, a fresh random UUID as request id, and the current time
	 * in milliseconds.
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();

		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		//获取设备号
		TelephonyManager telephonyManager= (TelephonyManager)reguseractivity.
				getSystemService(Context.TELEPHONY_SERVICE);
		 String deviceId= telephonyManager.getDeviceId();
		reqProtocol.setClientId(deviceId);
		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime((new Date()).getTime());

		if (dataMap != null) {
			String data = null;

			// If JSON encoding fails, the error is only logged and the envelope is still built
			// with null data.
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
	
	@Override
	protected void onStart() {
		super.onStart();
	}


	@Override
	protected void onRestart() {
		super.onRestart();
	}
	

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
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
	
	/**
	 * Back finishes the screen and each clear icon empties its field. The login button only
	 * proceeds to startLogin when the phone passes Util.isPhoneNumber and the password is not
	 * empty; otherwise it shows an inline error and resets the button and progress views.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reg_login_phone_edit_img:
			reg_login_phone_edittext.setText("");
			break;
        case R.id.reg_login_login_button:
        	 
             if(reg_login_phone_edittext.getText().toString()!=null){
				 if (Util.isPhoneNumber(reg_login_phone_edittext.getText()
	                        .toString())) {
	                    if (!Util.isEmpty(reg_login_pass_edittext.getText()
	                            .toString())) {
	                         startLogin();
	                    } else {
	                       
	                       toastError("您输入的验证码为空");
	                    	dl_progressBar.setVisibility(View.GONE);
	                    	reg_login_login_button.setText("登录");
	           				dl_dlzs.setVisibility(View.GONE);
	                    }
	             } else {
	                
	                toastError("您输入的手机号格式不正确");
	                dl_progressBar.setVisibility(View.GONE);
					reg_login_login_button.setText("登录");
	                dl_dlzs.setVisibility(View.GONE);
	          }

             }
             break;
        case R.id.reg_login_pass_edit_img:
        	reg_login_pass_edittext.setText("");
			break;
		case R.id.all_tab_title_back_layout:
		     reguseractivity.finish();
			 break;
		default:
			break;
		}
	}
	
	
	/**
	 * Runs on the login thread. It posts the request map, parses the reply with LoginTransformer,
	 * and returns true only when the status is 0. Any non-zero status posts the server message and
	 * a reset of the button to the main thread, then returns false.
	 */
	private boolean requestLoginService() throws IOException {
		LoginTransformer.LoginResult loginResult = JsonLoader.postJsonLoader(
				"https://www.homecare-service.example/wcfyonghu/appdatacustomer.svc/i_p_denglukehuduan",
				mkSearchEmployerQueryStringMap(), this).transform(
				LoginTransformer.getInstance());
		System.out.println("loginResult====>" + loginResult);

		if (loginResult != null) {
			Log.e("status", "status" + loginResult.getStatus());

		}

		System.out.println("loginResult.getStatus()====>"
				+ loginResult.getStatus());

		if (loginResult.getStatus() != 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					toastError(loginResult.getMessage());

					dl_progressBar.setVisibility(View.GONE);
					reg_login_login_button.setText("登录");
					reg_login_login_button.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_common_btn_white_pressed);
					reg_login_login_button
							.setTextColor(reguseractivity.getResources().getColor(com.baidu.navisdk.R.id.content));
					dl_dlzs.setVisibility(View.GONE);
				}
			});
			return false;
		} else {

			//登陆成功后保存当前城市
			Session session = Baomu51ApplicationCustomer.getInstance().getSession();

			// The city kept in the current session carries over into the new session; when there
			// is none, a fixed default city name is used.
			String baiduCity = "北京";
			if(session != null && session.getBaiduCity() != null){
				baiduCity = session.getBaiduCity();
			}

			Session sess = loginResult.getSession();
			sess.setBaiduCity(baiduCity);

			// The newly returned session, now carrying the city, is what gets persisted.
			SessionService.saveSession(sess);


		}

		return true;
	}

	/**
	 * Required by HttpResponseListener; status callbacks are ignored here.
	 */
	public void onStatus(int statusCode, String body) {

	}
	
	/**
	 * Refreshes the left icons and clear icons from focus. A focused field shows its active icon
	 * and clear icon. An unfocused phone field keeps the active icon only when it holds exactly 11
	 * characters; otherwise the default icon is restored and the clear icon is hidden.
	 */
	public void ChangeBeforeEditTextImg(){
		if (reg_login_phone_edittext.hasFocus()) {
			reg_login_phone_img.setImageDrawable(reguseractivity.getResources().getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_selector));
			reg_login_phone_edit_img.setVisibility(View.VISIBLE);
		} else {
			if (reg_login_phone_edittext.getText().length() == 11) {
				reg_login_phone_img.setImageDrawable(reguseractivity.getResources().getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_selector));
				reg_login_phone_edit_img.setVisibility(View.GONE);
			} else {
				reg_login_phone_img.setImageDrawable(reguseractivity.getResources().getDrawable(R.drawable.zc_yhm));
				reg_login_phone_edit_img.setVisibility(View.GONE);
			}
		}
		if (reg_login_pass_edittext.hasFocus()) {
			reg_login_pass_img.setImageDrawable(reguseractivity.getResources().getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_pressed_night));
			reg_login_pass_edit_img.setVisibility(View.VISIBLE);
		} else {
			if (reg_login_pass_edittext.getText().length() == 11) {
				reg_login_pass_img.setImageDrawable(reguseractivity.getResources().getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_pressed_night));
			} else {
				reg_login_pass_img.setImageDrawable(reguseractivity.getResources().getDrawable(R.drawable.zc_mm));
				reg_login_pass_edit_img.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Hides the keyboard, switches the button into its loading look, and starts the network
	 * thread. The thread is only started after those view updates.
	 */
	private void startLogin() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

		Thread loginThread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// On success the thread posts the cleanup to the main thread: it finishes this
					// screen, resets MainActivity for tab 1 or 2, and finishes
					// RegActivity.regactivity.
					if (requestLoginService()) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								System.out.println("登录=========》");
								finish();
								if(tab==1||tab==2){
									MainActivity.reset(tab);	
								}
								RegActivity.regactivity.finish();
								
							}
						});
					}
				} catch (Exception e) {
					// Any exception from the request or parsing ends up here and is shown as a
					// generic busy message, with the button and progress views reset.
					System.out.println("Exception====>" + e.toString());
					handler.post(new Runnable() {
						@Override
						public void run() {
							toastError("系统繁忙，请稍后重试！");
							dl_progressBar.setVisibility(View.GONE);
							dl_dlzs.setVisibility(View.GONE);
							reg_login_login_button.setText("登录");
							reg_login_login_button.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_common_btn_white_pressed);
							reg_login_login_button
									.setTextColor(reguseractivity.getResources().getColor(com.baidu.navisdk.R.id.content));
						}
					});
				}
			}
		});

		dl_progressBar.setVisibility(View.VISIBLE);//控制正在登录进度条的显示
		dl_dlzs.setVisibility(View.VISIBLE);//控制正在登录 字样的显示
		reg_login_login_button.setText("  ");
		reg_login_login_button.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_normal_night);
		loginThread.start();

	}
	
	/**
	 * Posts to the main thread a long, centered toast whose view is a plain TextView holding the
	 * network error string.
	 */
	public void showNetworkErrorToast() {
		runInMainThread(new Runnable() {
			public void run() {


				Toast toast = Toast.makeText(reguseractivity,
						reguseractivity.getString(R.string.app_net_error),
						Toast.LENGTH_LONG);

				toast.setGravity(Gravity.CENTER, 0, 0);

				TextView tv = new TextView(
						getApplicationContext());
				tv.setText(reguseractivity.getString(R.string.app_net_error));
				tv.setTextColor(reguseractivity.getResources().getColor(com.baidu.navisdk.R.id.title_bar));
				toast.setView(tv);

				toast.show();
			}
		});
	}
	
	//Toast 自定义  头出现的错误
    public void toastError(final String error_text){
        // Shows the inline error label and hides it again after 2000 ms. It creates a Handler on
        // the calling thread, so callers elsewhere reach it through posts to the main thread.
        error_tv.setText(error_text);
        error_tv.setVisibility(View.VISIBLE);
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {

            public void run() {
                error_tv.setVisibility(View.GONE);
            }
        }, 2000);

    }
	

	
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}
	
	/**
	 * Returns the host address of the first non-loopback address found across all network
	 * interfaces, which may be IPv4 or IPv6. It returns null when there is none or when listing
	 * the interfaces throws SocketException.
	 */
	public String getIp() {
			
		String ipAddress = null;
		
    	try {
    	
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
	                    ipAddress = inetAddress.getHostAddress(); 
	                    return ipAddress; 
                    }
                }
            }
    	
        } catch (SocketException ex) {
        	
            Log.e("zenrolia", ex.toString());
            
        }
    	
    	return null;
    	
    }
}
