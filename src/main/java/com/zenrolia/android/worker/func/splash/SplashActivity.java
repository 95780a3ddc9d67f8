/*
 * Shows a full-screen splash screen, starts a location request and the push agent, and then opens
 * MainActivity after a delay. The delay is 2000 ms when base data is cached under "jichu_data",
 * and Constants.SPLASH_TIME otherwise. Location results arrive in afterLocated, which writes the
 * located city, or Constants.CITY as a fallback, into the application session. The static
 * splashactivity reference serves as the Context for toasts and request building and as the
 * listener for JsonLoader. initConditions loads the category list on a worker thread, stores it in
 * InnerData and routes to MainActivity on the main thread.
 */
package com.zenrolia.android.worker.func.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.loc.BMapLocationRequestor;
import com.zenrolia.android.worker.func.loc.LocatingRequestor;
import com.zenrolia.android.worker.func.loc.LocationHandler;
import com.zenrolia.android.worker.func.loc.LocationPoint;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.util.LogUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.afinal.simplecache.ACache;
import org.json.JSONObject;

/**
 * 开屏动画
 */
public class SplashActivity extends Activity implements HttpResponseListener,LocationHandler{
	private String Tag = "SplashActivity";
	private Handler handler;	
	/**
	 * Assigned in onCreate, so any code that reads it, including the worker thread and the toast
	 * Runnables, must run after onCreate.
	 */
	public static SplashActivity splashactivity;
	private LocatingRequestor locatingRequestor;
	/**
	 * Read in onCreate and written by initConditions under the same "jichu_data" key.
	 */
	private ACache mCache;
	/**
	 * Used only to choose the splash delay; its content is never parsed here.
	 */
	private String jichuString;
	File sdDir = null;
	/**
	 * Holds the serialized category list as List.toString of JSON object strings, for example two
	 * entries give "[{...}, {...}]".
	 */
	private String cache_list;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Sets the full-screen flag before setContentView, so the splash layout is shown without
		// the status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		splashactivity=this;
		locatingRequestor = new BMapLocationRequestor(this);
		// Results come back through afterLocated or locatingError on this activity.
		locatingRequestor.requestLocation(this);

		/*友盟推送配置*/
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		PushAgent.getInstance(this).onAppStart();
		String device_token = UmengRegistrar.getRegistrationId(this);
		
		
		// Created on the UI thread, so this Handler is bound to the main looper, and the posts
		// from the worker thread run on the UI thread.
		handler = new Handler();
		mCache = ACache.get(SplashActivity.this);
		jichuString = mCache.getAsString("jichu_data");
		
		// A null value means no cached entry or an expired one, because initConditions stores the
		// entry with a timeout.
		if(jichuString==null){
			System.out.println("缓存基础数据为空=SplashActivity=if===》");
			// The pending Runnable is removed in onDestroy, so it cannot start MainActivity after
			// the splash has been destroyed.
			handler.postDelayed(new Runnable() {			
				@Override
				public void run() {
					routeActivity();
				}
			}, Constants.SPLASH_TIME); //3秒后跳转至
			
		}else{
			System.out.println("缓存基础数据不为空=SplashActivity=else===》");
			handler.postDelayed(new Runnable() {			
				@Override
				public void run() {
					routeActivity();
				}
			}, 2000); //2秒后跳转至
		}
		
	}
	/**
	 * mkdir creates only the last path element; if a parent is missing, nothing is created and the
	 * false result is ignored.
	 */
	public static void isExist(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdir(); // 如果文件夹不存在，则创建
			System.out.println("不存在，创建=====》");
		}
	}

	@Override
	public void onStatus(int statusCode, String body) {
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Does not call super, so Activity's default key handling is skipped for every key while
		// the splash is shown.
		return false;
	}
	
	/**跳转至MainActivity*/
	public void routeActivity(){
		// finish removes the splash from the back stack, so pressing back in MainActivity does not
		// return here.
		startActivity(new Intent(getApplicationContext(),MainActivity.class));
		finish();
	}

	private void initConditions(){
		Log.e("splashactivity=========initConditions===>", "initConditions");
		final String categoryUrl=getString(R.string.search_employer_category_url);
		// The lock covers only the creation and start of the thread; the network work itself runs
		// outside it.
		synchronized(this) {		
				Thread thread =new Thread(new Runnable(){
					@Override
					public void run() {
						try {
							// This is a blocking network call, which is why it runs on its own
							// thread instead of the UI thread.
							QueryResult<Map<String,Object>> queryResult = JsonLoader.getLoader(categoryUrl, mkCategoryQueryStringMap(),splashactivity).transform(QueryResultTransformer.getInstance());
							// A null result is sent into the IOException path, so no category list
							// is stored and this code does not route.
							if(queryResult==null){
								showNetworkErrorToast();
								System.out.println("数据为空了======SplashActivity=====》");
								throw new IOException("查找阿姨异常！");
								
							}
							List<Map<String, Object>> categoryList = queryResult.getDataInfo();
							System.out.println("categoryList====>"+categoryList);
							// The result is cached only when LogUtil.isDebug() returns true;
							// otherwise it goes to InnerData alone.
							if(LogUtil.isDebug()){//缓存基础数据
								Log.d("zenrolia", "InnerData.categoryList set,total count "+categoryList.size());
								List<String> cache=new ArrayList<String>();
								
								for(int i=0;i<categoryList.size();i++){
									JSONObject obj = new JSONObject(categoryList.get(i));
									cache.add(obj.toString());
								}
								cache_list=cache.toString();
								
								if(cache_list==null){
									System.out.println("SplashActivity==initConditions====没有得到基础数据=======》");
								}else{
									System.out.println("SplashActivity===initConditions=====得到看基础数据，并且put======");
									// ACache counts in seconds: 60*60*24*7 is a week.
									int CONFIG_CACHE_MAX_TIMEOUT = 60 * 60 * 24 * 7;// 缓存过期时间,(7天)
									// The next onCreate finds this entry through
									// getAsString("jichu_data") and uses the 2000 ms delay until
									// the entry expires.
									mCache.put("jichu_data", cache_list,CONFIG_CACHE_MAX_TIMEOUT);
								}
								
							}
							
							// Stored before posting to the handler, so the main-thread Runnable
							// sees the new list.
							InnerData.setCategoryList(categoryList);
							
							handler.post(new Runnable(){
								@Override
								public void run() {
									// Routes only when InnerData.CITY_LIST is set; otherwise the
									// delayed route posted in onCreate still opens MainActivity.
									if(InnerData.CITY_LIST!=null){
										int count=InnerData.TYPE_LIST2.size();
										System.out.println("count===initConditions====SplashActivity===启动>"+count);
										routeActivity();//回调进入
									}
								}
								
							});
						} catch (IOException e) {
							Log.e("IO_EXCEPTION", "loading "+ categoryUrl, e);
							showNetworkErrorToast();
							System.out.println("IOException===SplashActivity==>");
						}
					}
				});
				thread.start();
		}
	}
	
	
	/**
	 * Builds the data payload {"para":"category"}.
	 */
	private Map<String,String> mkCategoryQueryStringMap(){
		Map<String,Object> dataMap = new HashMap<String,Object>();
		dataMap.put("para", "category");
		
		return mkQueryStringMap(dataMap);
	}
	/**
	 * Fills in fixed protocol fields, uses the device ID as the client ID, a fresh UUID as the
	 * request ID and the current epoch millis as the request time, then adds the JSON-encoded data
	 * map.
	 */
	private Map<String,String> mkQueryStringMap(Map<String,Object> dataMap){
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("0.1");
		reqProtocol.setSign("sign");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		
		// Uses the static instance, so onCreate must have run; getDeviceId needs the phone-state
		// permission.
		TelephonyManager tm = (TelephonyManager)splashactivity.getSystemService(Context.TELEPHONY_SERVICE);
		String clientId = tm.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("apiKey");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime((new Date()).getTime());
		
		// A null dataMap leaves the data unset; an encoding failure sets the data to null but
		// still builds the request.
		if (dataMap != null) {
			String data = null;
			try {
				data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("zenrolia", "query string data encode error",e);
				
			}
			reqProtocol.setData(data);
		}
		
		return reqProtocol.toRequestMap();
	}
	

	public void showNetworkErrorToast() {
		// Posting to the main handler lets worker threads call this method.
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(splashactivity, getString(R.string.nearby_splash_error), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView tv = new TextView(getApplicationContext());
				tv.setText(getString(R.string.app_net_error));
				tv.setTextColor(splashactivity.getResources().getColor(com.baidu.navisdk.R.id.title_bar));
				// setView replaces the toast's default view, so the text shown is app_net_error
				// from the TextView, not nearby_splash_error.
				toast.setView(tv);
				toast.show();
			}
		});
	}

	private void runInMainThread(Runnable runnable) {
		// The handler is created in onCreate, so this works only after onCreate has run.
		handler.post(runnable);
	}

	
	@Override
	public void locatingError() {
		Toast.makeText(splashactivity, "定位出错了！请检查是否开启定位服务！", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 停止百度定位服务
	 */
	public void stopLocating(){
		locatingRequestor.cancelLocating();
	}
	/**
	 * 重新百度定位服务
	 */
	public void requestLocating(LocationHandler handler){
		locatingRequestor.requestLocation(handler);
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so analytics sees each foreground period of the
		// splash.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}

	public static QueryCondition queryCondition;//传递到查找阿姨的城市和类型

	@Override
	protected void onDestroy() {
		// Stops location updates and drops the pending delayed route before the activity goes
		// away.
		stopLocating();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
		
	}
	@Override
	public void afterLocated(LocationPoint locationPoint) {
		System.out.println("SplashActivity==定位成功=======afterLocated====>");
		String baiduCity =locationPoint.getCity();
		System.out.println("baiduCity=========>"+baiduCity);
		
		double lat=locationPoint.getLatitude();
		System.out.println("SplashActivity===getLatitude==>"+lat);
		
		double lon=locationPoint.getLongitude();
		System.out.println("SplashActivity===getLongitude==>"+lon);
		
		String addr= locationPoint.getAddress();
		
		// If the application has no session yet, a new one is created and then installed with
		// setSession below.
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		if(session==null){
			session = new Session();
		}
		
		//百度地图定位城市
		if(locationPoint.getCity()!=null){
			System.out.println("locationPoint.getCity() != null");
			session.setBaiduCity(baiduCity);
			
			// Only an empty last city is replaced and saved; for example, a saved last city "Y"
			// stays while the located city becomes "X".
			if(Util.isEmpty(session.getLastCity())){
				session.setLastCity(baiduCity);	
				Log.e("splastcity==>session.getLastCity", "splastcity"+session.getLastCity());
				Baomu51ApplicationCustomer.getInstance().saveSessioncity();
			}
			Baomu51ApplicationCustomer.getInstance().setSession(session);
			
			// Locating stops only after a city is found.
			stopLocating();
		}else{
			// Without a city, both fields fall back to the default; a saved last city is kept.
			// Locating is not stopped, so later fixes still arrive.
			System.out.println("没有得到百度地图定位城市====默认北京=====>");
			session.setBaiduCity(Constants.CITY);
			Log.e("splastcity", "splastcity=else=>"+session.getLastCity());
			if(Util.isEmpty(session.getLastCity())){
				session.setLastCity(Constants.CITY);
			}
			// Unlike the success branch, this path does not call saveSessioncity.
			Baomu51ApplicationCustomer.getInstance().setSession(session);
		}
		
		
	}

}
