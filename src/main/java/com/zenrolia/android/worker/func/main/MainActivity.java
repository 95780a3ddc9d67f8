/*
 * Hosts the app's main seven-tab screen and prepares the data the tabs share. onCreate builds the
 * tabs, registers a connectivity receiver, submits the user's location when a logged-in user
 * exists, and may start an update check. It then loads the base category data, either by parsing
 * the week-long ACache entry "jichu_data" or, when that is absent, by fetching it on a background
 * thread and caching it. Either way the list goes to InnerData. The static queryCondition and
 * tabHost are shared with other classes: selecting tab 1 re-targets the query, and reset()
 * switches tabs from outside.
 */
package com.zenrolia.android.worker.func.main;

import android.app.TabActivity;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.activity.LiJiYuyue_Activity;
import com.zenrolia.android.worker.func.activity.SearchAuntActivity;
import com.zenrolia.android.worker.func.activity.Nearby_Map_Activity;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.appupade.AppUpdate;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.broadcast.NetStateReceiver;
import com.zenrolia.android.worker.func.city.FilterConditionSelector;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.ProcessDialogUtils;
import com.zenrolia.android.worker.func.loc.BMapLocationRequestor;
import com.zenrolia.android.worker.func.loc.LocatingRequestor;
import com.zenrolia.android.worker.func.loc.LocationHandler;
import com.zenrolia.android.worker.func.loc.LocationPoint;
import com.zenrolia.android.worker.func.util.ClientContext;
import com.zenrolia.android.worker.func.util.LogUtil;
import com.zenrolia.android.worker.func.util.NetUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"deprecation","unused"})
public class  MainActivity  extends TabActivity implements
		HttpResponseListener, QueryCondition.ChangedListener, InnerData.OnCategoryLoadedListener{
	// Stays null until the first location fix in submitMyLocation, which overwrites it with the
	// located city on every fix.
	public static String DEFAULT_CITY = null;
	// Set in onCreate before checkUpdate, which passes it to AppUpdate twice.
	public static MainActivity instance=null;
	//计算 时间. 退出
	long exitTime = 0;
	//定位
	private LocatingRequestor locatingRequestor;
	//handler
	private Handler handler;
	//查询条件
	public static QueryCondition queryCondition;
	private String Tag ="MainActivity";
	private AppUpdate appUpdate = null; // 更新客户端
	//广播
	private NetStateReceiver networkBroadcast;
	private Session session1;
	private TextView textview;
	
	private FilterConditionSelector filterConditionSelector;
	// Assigned by the background thread in initConditions, so it stays null until that network
	// load succeeds.
	List<Map<String,Object>> categoryList;			//查询列表
	private ACache mCache;
	//基础数据
	private String jichuString;
	List<Map<String,Object>> jichulistmap;	
	private String cache_list;
	private int beforetab=0;
	// Static so reset() can switch tabs without an instance; it refers to the host of the most
	// recently created activity.
	static TabHost tabHost;
	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Notifies the push agent of app start before any tab content is created.
		PushAgent.getInstance(this).onAppStart();
		initTab();
		System.out.println("MainActivity=======onCreate====>");
		instance = this;
        	//注册广播
		networkBroadcast = new NetStateReceiver(autoGalleryHandler);
		registerNetworkReceiver();
		// Created on the main thread, so runnables posted to it, including those from background
		// threads, run on the UI thread; initConditions and showNetworkErrorToast depend on it.
		handler = new Handler();
		locatingRequestor = new BMapLocationRequestor(this);
		Session session = Baomu51ApplicationCustomer.getInstance()
				.getSession();
		// Location is only reported for a session whose customer has an id.
		if (session != null && session.getUserCustomer() != null
				&& session.getUserCustomer().getId() != null) {
			// Posting defers the location request until after onCreate returns.
			handler.post(new Runnable() {
				public void run() {
					submitMyLocation();
				}});
		}
		//版本更新
		String updateTag = (String) new ClientContext().getOverallcache()
				.get("versionUpdate");
		// The check runs only when neither the "versionUpdate" nor the "cancelUpdate" entry exists
		// in the overall cache.
		if (updateTag == null
				&& new ClientContext().getOverallcache("cancelUpdate") == null) {
			checkUpdate();
		}
		//基础数据
		InnerData.onCategoryLoadedListener = this;
		if (queryCondition == null) {
			queryCondition = QueryCondition.makeDefaultQueryCondition();
		}
		queryCondition.setChangedListener(this);
		mCache = ACache.get(this);
		 jichuString = mCache.getAsString("jichu_data");
		 if(jichuString==null){
			 System.out.println("HomeActivity==缓存基础数据为空==onCreate==去获取==》");
			  initConditions();
		 }else{
			 jichulistmap = new ArrayList<Map<String, Object>>();
			 	JSONArray ls;
				try {
					// The cached text is built in initConditions as a List.toString of JSON
					// objects, e.g. "[{\"ID\":1,...}, {\"ID\":2,...}]", which parses as a JSON
					// array.
					ls = new JSONArray(jichuString);
					if (ls.length() > 0) {
						for (int i = 0; i < ls.length(); i++) {
							JSONObject json = new JSONObject(ls.get(i).toString());
							HashMap<String, Object> listm = new HashMap<String, Object>();
							// ID is stored as a double (an ID of 5 becomes 5.0) and RETURNED as a
							// String; the other values keep their parsed JSON types, and a missing
							// key throws JSONException.
							listm.put("ID", json.getDouble("ID"));
							listm.put("DISPLAY", json.get("DISPLAY"));
							listm.put("LOV", json.get("LOV"));
							listm.put("PARENT_LOV", json.get("PARENT_LOV"));
							listm.put("PARENT_RETURNED", json.get("PARENT_RETURNED"));
							listm.put("RETURNED", json.getString("RETURNED"));
	
							jichulistmap.add(listm);
	
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Fills InnerData from the cache, so the counts logged below come from cached data
				// without a network request.
				InnerData.setCategoryList(jichulistmap);
				InnerData.onCategoryLoadedListener = this;
				if (queryCondition == null) {
					queryCondition = QueryCondition.makeDefaultQueryCondition();
				}
				queryCondition.setChangedListener(this);
				if (InnerData.CITY_LIST != null) {
					int count = InnerData.TYPE_LIST2.size();
					System.out.println("count===onCreate==>更新ui===>" + count);
				}
				System.out.println("年龄======缓存不为空=======》"
						+ InnerData.AGE_LIST.size());
				System.out.println("籍贯=======缓存不为空======》"
						+ InnerData.NATIVE_PLACE_LIST.size());
				System.out.println("经验======缓存不为空=======》"
						+ InnerData.PRACTICE_LIST.size());
				System.out.println("能力======缓存不为空=======》"
						+ InnerData.CAPABLITY_LIST.size());
		 }
	}

	// Builds one tab per activity class, each with an inflated indicator showing its icon, then
	// selects tab 0 and attaches the change listener.
	private void initTab() {
		   tabHost=getTabHost();
	       // The array order sets the tab tags "0" to "6". The listener parses these back,
	       // so index 1 must remain SearchAuntActivity.
	       Class<?>[] objArray = new Class<?>[] {LiJiYuyue_Activity.class,SearchAuntActivity.class,MyDataActivityFragmentManage.class, HomeActivity.class, OrderActivity.class, MoreActivity.class, Nearby_Map_Activity.class};
	       // Parallel to objArray: icon i belongs to tab i, so both arrays must keep the same
	       // length and order.
	       int[] objId = new int[] {
	    		  
	            com.baidu.navisdk.R.drawable.nsdk_drawable_common_btn_back_black,
	            com.baidu.navisdk.R.drawable.nsdk_drawable_common_btn_blue_normal,
	            com.baidu.navisdk.R.drawable.nsdk_drawable_common_bg_card_projection_normal,
	            R.drawable.tab_home,
	            R.drawable.tab_order,
	            R.drawable.tab_more,
	            R.drawable.tab_nearby,
	         
	      
	       };
	      
	       for (int i = 0; i < objArray.length; i++) {
	           Intent intent = new Intent(this, objArray[i]);
	          
	           // 从布局文件中获得布局
	           View view = LinearLayout.inflate(this,R.layout.mainmenu_tab_item, null);
	           ((ImageView)view.findViewById(R.id.tab_imageview_icon)).setImageResource(objId[i]);
	          
	           // The tag is the index as text, e.g. the fourth tab gets "3".
	           tabHost.addTab(tabHost.newTabSpec(i+"").setIndicator(view)
	                   .setContent(intent));
	       }
	       tabHost.setCurrentTab(0); // 设置默认Tab
	       // The listener is attached only after every tab is added and tab 0 is selected, so
	       // setup never reaches it.
	       tabHost.setOnTabChangedListener(ontabcha);
	       }
	    // Does nothing before initTab has run; otherwise switching to tab 1 this way also triggers
	    // the search reset in the listener.
	    public static void reset(int tab) {
	    	if(tabHost!=null){
	    		tabHost.setCurrentTab(tab);
	    	}
		}
	TabHost.OnTabChangeListener ontabcha=new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tab) { 
				// Parsing works only because initTab tags each tab with its numeric index.
				int tabIndex = Integer.parseInt(tab);
				System.out.println("tab====mainactivity===>"+tabIndex);
				
					// Only the search tab does any work on selection.
					if (tabIndex == 1) {
					 // Sets the type item, goes back to the first page and notifies
					 // queryCondition's listener, so the search starts over for that type.
					 queryCondition.setLeixing(new QueryCondition.Item("3","月嫂"));
					 queryCondition.resetPageInfo();
					 queryCondition.fireChagned();
					 System.out.println("月嫂======mainactivity=??====》");
						// Until the categories arrive, the listener stays with the search tab, which
						// set it on resume and waits for them.
						if (InnerData.CITY_LIST != null) {
							InnerData.onCategoryLoadedListener = MainActivity.this;
						}
						if (queryCondition == null) {
							queryCondition = QueryCondition.makeDefaultQueryCondition();
						}
						// A null jichuString means onCreate fetched from the network, so the
						// network list is used; otherwise the list parsed from the cache is used.
						if (jichuString == null) {
							InnerData.setCategoryList(categoryList);
						}else{
						InnerData.setCategoryList(jichulistmap);
						}
					}
			};
			
		};
	 // Registers this activity as the category and condition listener, then fetches the categories
	 // on a new thread so the network call stays off the UI thread.
	 private void initConditions() {
		 System.out.println("MainActivity=======initConditions====>");
			 InnerData.onCategoryLoadedListener = this;
			if (queryCondition == null) {
				queryCondition = QueryCondition.makeDefaultQueryCondition();
			}
			queryCondition.setChangedListener(this);
			// Resolved on the calling thread before the worker starts, and captured as a final
			// local for use inside it.
			final String categoryUrl = getString(R.string.search_employer_category_url);
			synchronized(this) {
				Thread thread = new Thread(new Runnable() {
					@SuppressWarnings("unchecked")
					public void run() {
						try {
							@SuppressWarnings("rawtypes")
							QueryResult<Map<String, Object>> queryResult = (QueryResult<Map<String, Object>>) JsonLoader
									.getLoader(categoryUrl, mkCategoryQueryStringMap(),
											MainActivity.this)
									.transform(QueryResultTransformer.getInstance());
							// A null result is handled like an I/O failure: control jumps to the
							// catch below, leaving the cache and InnerData unchanged.
							if (queryResult == null) {
								showNetworkErrorToast();
								System.out.println("数据为空了===========》");
								throw new IOException("查找阿姨异常！");
							}
							categoryList =queryResult.getDataInfo();
							System.out.println("基础数据：===initConditions=》"+categoryList.toString());
							 // Each map becomes JSON object text; cache.toString() then joins them
							 // as "[a, b]", the same form onCreate parses back.
							 List<String>  cache = new ArrayList<String>();
				              for(int i=0;i<categoryList.size();i++){  
				                	JSONObject obj = new JSONObject(categoryList.get(i));
				                  cache.add(obj.toString()); 
				              }  
				              cache_list = cache.toString();
				              if(cache_list==null){
									 System.out.println("initConditions====没有得到基础数据=======》");
								 }else{
									 System.out.println("initConditions=====得到看基础数据，并且put======");
									 // ACache counts in seconds: 3600*24*7 is a week.
									 int  CONFIG_CACHE_MAX_TIMEOUT = 3600*24*7;		//缓存
									// Stored with a one-week lifetime; after expiry the
									// getAsString call in onCreate returns null and the load runs
									// again.
									mCache.put("jichu_data", cache_list,CONFIG_CACHE_MAX_TIMEOUT);
								 }
							if (LogUtil.isDebug()) {
								Log.d("zenrolia", "InnerData.categoryList set,total count "+ categoryList.size());
							}
							// Called on the worker thread; only the logging below is posted to the
							// main thread.
							InnerData.setCategoryList(categoryList);
							handler.post(new Runnable() {
								public void run() {
									if (InnerData.CITY_LIST != null) {
										int count = InnerData.TYPE_LIST2.size();
										System.out.println("count===initConditions=>"+ count);
									}
									System.out.println("年龄======缓存为空====加载===》"
											+ InnerData.AGE_LIST.size());
									System.out.println("籍贯=======缓存为空===加载====》"
											+ InnerData.NATIVE_PLACE_LIST.size());
									System.out.println("经验======缓存为空====加载====》"
											+ InnerData.PRACTICE_LIST.size());
									System.out.println("能力======缓存为空===加载=====》"
											+ InnerData.CAPABLITY_LIST.size());
								}});
						} catch (IOException e) {
							Log.e("IO_EXCEPTION", "loading " + categoryUrl, e);
							showNetworkErrorToast();
							System.out.println("IOException=====>");
							return;
						} } });thread.start();
				}
	
		}

	// Wraps {"para":"category"} in the shared request envelope.
	private Map<String, String> mkCategoryQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("para", "category");
		return mkQueryStringMap(dataMap);
	}
	// Asks for one location fix, stores the city in the session, then posts the coordinates to the
	// location service on a background thread.
	private void submitMyLocation() {
		locatingRequestor
				.requestLocation(new LocationHandler() {
					public void afterLocated(LocationPoint locationPoint) {
						if (LogUtil.isDebug()) {
							LogUtil.debug("zenrolia", "Located : "
									+ locationPoint.getLongitude() + "/"
									+ locationPoint.getLatitude());
						}
						System.out.println("个人位置==MainActivity=》"
								+ locationPoint.getLongitude() + "/"
								+ locationPoint.getLatitude());

						final Map<String, Object> locationMap = new HashMap<String, Object>();
						Session session = Baomu51ApplicationCustomer
								.getInstance().getSession();
						// With no session the map carries no "id"; a session without a customer id
						// sends 0.
						if (session != null) {
							if (session.getUserCustomer() != null
									&& session.getUserCustomer().getId() != null) {
								// Integer.valueOf throws NumberFormatException if the stored id is
								// not a decimal number.
								locationMap.put("id", Integer.valueOf(session.getUserCustomer()
										.getId()));
							} else {
								locationMap.put("id", 0);
							}
						}
						// jingdu carries the longitude and weidu the latitude.
						locationMap.put("jingdu", locationPoint.getLongitude());
						locationMap.put("weidu", locationPoint.getLatitude());
						DEFAULT_CITY = locationPoint.getCity();
						System.out.println("MainActivity.DEFAULT_CITY========>"
								+ DEFAULT_CITY);
						if (session != null && !Util.isEmpty(DEFAULT_CITY)) {
							session.setBaiduCity(DEFAULT_CITY);
							// lastCity is filled and saved only when empty, while baiduCity is
							// updated on every fix with a non-empty city.
							if (Util.isEmpty(session.getLastCity())) {
								session.setLastCity(DEFAULT_CITY);
								Baomu51ApplicationCustomer.getInstance()
										.saveSessioncity();
							}
							Baomu51ApplicationCustomer.getInstance().setSession(
									session);
						}

						// Cancelling after the first fix makes the request one-shot.
						locatingRequestor.cancelLocating();
						Runnable runnable = new Runnable() {
							public void run() {
								try {
									RespProtocol respProtocol = JsonLoader
											.getLoader(
													getString(R.string.submit_my_location_service),
													mkQueryStringMap(locationMap),
													MainActivity.this)
											.transform(
													RespTransformer.getInstance());
									// A status of 0 means success; any other status is only
									// printed.
									if (respProtocol.getStatus() != 0) {
										System.out
												.println("MainActivity==提交位置信息错误==>"
														+ respProtocol
																.getMessage());
									} else {
										if (LogUtil.isDebug()) {
											LogUtil.debug("zenrolia", "提交位置信息成功！");
										}
										System.out
												.println("MainActivity==提交位置信息成功！==>");
									}
								} catch (IOException e) {
									Log.e("zenrolia", e.getMessage(), e);
									showNetworkErrorToast();
									System.out
											.println("MainActivity====IOException");
									return;
								}
							}

						};
						Thread thread = new Thread(runnable);
						thread.start();
					}

					// Runs instead of afterLocated when no fix is obtained.
					public void locatingError() {
						System.out.println("MainActivity====locatingError");
						Toast.makeText(
								MainActivity.this,
								"定位出错了！！！请检查是否开启定位服务！！！！！！！！！！！",
								Toast.LENGTH_SHORT).show();
					}
				});
	}
	// Recreates the requestor only if it is missing, since onCreate normally sets it first.
	protected void onStart() {
		super.onStart();
		if (locatingRequestor == null) {
			locatingRequestor = new BMapLocationRequestor(this);
		}
	}

	@SuppressWarnings("deprecation")
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("0.1");
		reqProtocol.setSign("sign");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String clientId = telephonyManager.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("apiKey");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime((new Date()).getTime());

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

	// Called through the HttpResponseListener passed to JsonLoader; it only logs, and only in
	// debug builds.
	@Override
	public void onStatus(int statusCode, String body) {
		if (Baomu51ApplicationCustomer.getInstance().isDebug()) {
			Log.d("IO_DEBUG", "statusCode = " + statusCode);
			Log.d("IO_DEBUG", body);
		}
	}
	// Undoes onCreate's setup: stops locating, unregisters the receiver registered there, and
	// drops the update object.
	@Override
	protected void onDestroy() {
		Log.e("ggggg", "destroy");
		stopLocating();
		unRegisterNetworkReceiver();
		appUpdate = null;
		super.onDestroy();
	}
	@Override
	public void onCategoryLoaded() {
	}
	@Override
	public void onConditionChanged(QueryCondition condition) {
	}

	public void stopLocating() {
		locatingRequestor.cancelLocating();
	}

	// Lets the background threads above run UI work through handler on the main thread.
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}
	// Shows a long, centered toast whose view is replaced by a TextView with the app_net_error
	// text, then closes any progress dialog.
	public void showNetworkErrorToast() {
		runInMainThread(new Runnable() {
			public void run() {
				Toast toast = Toast.makeText(MainActivity.this,
						getString(R.string.nearby_splash_error),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView view = new TextView(getApplicationContext());
				view.setText(getString(R.string.app_net_error));
				view.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.title_bar));
				toast.setView(view);
				toast.show();
				ProcessDialogUtils
						.closeProgressDilog();
			}
		});

	}

	// Receives messages from NetStateReceiver. Only message code 4 is acted on: while an update
	// download is still running, it is interrupted and the retry dialog is shown.
	private Handler autoGalleryHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 4:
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
	// 版本更新
	private void checkUpdate() {
		// Runs only when the device has a network connection, and re-checks "cancelUpdate" before
		// starting the asynchronous update.
		if (NetUtil.checkNet(this)) {
			// Kept in a field so autoGalleryHandler can interrupt the download and onDestroy can
			// release it.
			appUpdate = new AppUpdate(instance, instance, handler);
			if (new ClientContext().getOverallcache("cancelUpdate") == null) {
				appUpdate.startUpdateAsy("MainActivity"); // 版本更新
			}
		}
	}


	public void onResume() {
		super.onResume();
		// Pairs with the onPause call below so the analytics agent records each session.
		MobclickAgent.onResume(this);
		System.out.println("mainactivity===onresume====>");
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		System.out.println("MainActivity=======onPause====>");
	}
	//判断网络状态
	private void registerNetworkReceiver() {
		// Matches connectivity-change broadcasts only.
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		// 注册一个广播
		MainActivity.this.registerReceiver(networkBroadcast, filter);
	}

	// 删除广播
	private void unRegisterNetworkReceiver() {
		// unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
		// this pairs with the one registration in onCreate.
		MainActivity.this.unregisterReceiver(networkBroadcast);
	}
	 
}
