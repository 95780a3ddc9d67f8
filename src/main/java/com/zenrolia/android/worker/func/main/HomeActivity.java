/*
 * Shows the app's home screen: title-bar actions, shortcut tiles, a three-page auto-advancing
 * banner with dot indicators, and a grid of category tiles. The grid needs category data. onCreate
 * reads it from the ACache key "jichu_data"; if that is missing, initConditions fetches it on a
 * worker thread, caches it for a week and hands it to InnerData. Either path then calls initUI and
 * enables the two booking tiles. Each category tile writes a type into the static queryCondition,
 * which MainActivity also references, and opens SearchAuntActivity. The banner is driven by
 * home_acc_manager_handler messages 1 and 2 together with the page-change listener.
 */
package com.zenrolia.android.worker.func.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.zenrolia.android.worker.func.activity.Appointment_Hour_WorkerActivity;
import com.zenrolia.android.worker.func.activity.Appointment_YuYue_HuGongActivity;
import com.zenrolia.android.worker.func.activity.BiaoQianSouSuo_Activity;
import com.zenrolia.android.worker.func.activity.ConnUsActivity;
import com.zenrolia.android.worker.func.activity.GongZiJiSuanQi_Activity;
import com.zenrolia.android.worker.func.activity.OpenShare;
import com.zenrolia.android.worker.func.activity.RegActivity;
import com.zenrolia.android.worker.func.activity.SearchAuntActivity;
import com.zenrolia.android.worker.func.activity.SearchBianHaoActivity;
import com.zenrolia.android.worker.func.adapter.Home_Acc_Manager_Adapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.city.CityConditionSelector;
import com.zenrolia.android.worker.func.city.CityConditionSelector.OnCitySelected;
import com.zenrolia.android.worker.func.city.FilterConditionSelector;
import com.zenrolia.android.worker.func.city.FilterConditionSelector.OnFilterConditionSelectedListener;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.QueryCondition.ChangedListener;
import com.zenrolia.android.worker.func.city.QueryCondition.Item;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.CnnManagerImg;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.InnerData.OnCategoryLoadedListener;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.ProcessDialogUtils;
import com.zenrolia.android.worker.func.util.LogUtil;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zf.myzxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces for clicks, city selection, filter selection, query-condition
 * changes, category loading and HTTP status; the anonymous listeners below cover the remaining
 * views.
 */
public class HomeActivity extends Activity implements OnClickListener, OnCitySelected, ChangedListener,
        OnFilterConditionSelectedListener, OnCategoryLoadedListener, HttpResponseListener {

    /**
     * Assigned to the current instance in onCreate; the anonymous listeners, the worker thread and
     * initUI use it as their Context instead of this.
     */
    public static HomeActivity homeactivity;
    /**
     * Written in onPause, and only when needRememberTime is true.
     */
    private long pauseTimeInMillis;
    public boolean needRememberTime = false;// 是否需要记录时间
    /**
     * The two booking tiles start disabled in onCreate and are enabled only after initUI has built
     * the category grid.
     */
    private RelativeLayout hour_hugong;
    private RelativeLayout hour_worker;
    private Dialog callphone_Dialog;
    private TextView lxkf_qx;
    private TextView lxkf_bd;
    private Session session;
    private LinearLayout layout_ckmd;// 查看门店
    private LinearLayout home_searchbh;// 查找编号
    private LinearLayout home_smzf;// 扫码支付
    private LinearLayout layout_home_gzjsq;// 工资结算器
    private LinearLayout layout_home_share;
    private LinearLayout home_biaoqiansousuo;// 标签搜索
    private RelativeLayout relativelayout_ewm;

    /**
     * Text of the fetched category list that is written to the cache; built on the worker thread
     * in initConditions.
     */
    private String cache_list;
    
    /**
     * Category JSON read from the cache in onCreate; null sends onCreate to the network fetch
     * instead of the local parse.
     */
    private String jichuString;

    private FilterConditionSelector filterConditionSelector;
    /**
     * Static, so it outlives this activity instance and is created only once, when it is still
     * null. Category tiles also copy the reference into MainActivity.queryCondition.
     */
    public static QueryCondition queryCondition;

    private CityConditionSelector cityConditionSelector;

    /**
     * Created in onCreate on the main thread; worker threads post UI work through it, directly or
     * via runInMainThread.
     */
    private Handler handler;
    private ACache mCache;
    
  
    
    //轮播   
    public static  int height;   
    /**
     * Built in code rather than inflated; onCreate creates it before initviewpagerurl because
     * initviewpager adds it to its container.
     */
    private ViewPager viewpager;   
    private LinearLayout home_acc_manager_viewpager,travle_dotContainer;   
    private int currentItem;   
    private ImageLoader imageLoader;   
    /**
     * One dot per banner entry; onPageSelected swaps the selected and unselected drawables across
     * this array.
     */
    private ImageView[] tips; //创建小圆点   
    private RelativeLayout home_phone;    
    private TextView hometitle_tv_search;    //搜索框
    /**
     * Static banner entries, rebuilt in every onCreate; the adapter built by message 1 reads this
     * list.
     */
    public static ArrayList<CnnManagerImg>  list;
   
   
    /**
     * The order matters here: setContentView must come first because setFalseCityTitle and the
     * findViewById calls read the inflated layout. The handler and viewpager must exist before
     * initviewpagerurl.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zenrolia.yuesao.android.R.layout.activity_home);
        PushAgent.getInstance(this).onAppStart();
        homeactivity = this;
        handler = new Handler();
        viewpager = new ViewPager(homeactivity);
        initviewpagerurl();
        onclickListener();
        setFalseCityTitle();

        // onCategoryLoaded builds the city and filter selectors; until it has run, tapping the
        // city chooser shows the network-error toast instead.
        InnerData.onCategoryLoadedListener = this;
        
        // Keeps a condition left over from an earlier instance, so a recreated activity keeps the
        // previous type and city selection.
        if (queryCondition == null) {
            queryCondition = QueryCondition.makeDefaultQueryCondition();
        }
        queryCondition.setChangedListener(this);
        System.out.println("oncreate========>");
        hour_worker = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.hour_worker); // 点钟阿姨
        // Stays disabled until category data exists; both the cached path and initConditions
        // enable it after initUI.
        hour_worker.setEnabled(false);// 设置按钮是否响应true为响应反之则false不响应 (可用)
        hour_worker.setOnClickListener(this);

        hour_hugong = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.hour_hugong); // 预约护工
        hour_hugong.setEnabled(false);
        hour_hugong.setOnClickListener(this);

        home_phone = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_title_phone);
        home_phone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ShowAlertDialog();
            }
        });

        relativelayout_ewm = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_title_ewm);
        relativelayout_ewm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The string extra marks this launch; the scan-to-pay tile below starts the same
                // screen with the extra key "homesmzf" instead.
                Intent homeIntent = new Intent(homeactivity, CaptureActivity.class);
                homeIntent.putExtra("homeactivity", "homeactivity");
                startActivity(homeIntent);
            }
        });
        layout_ckmd = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_layout_chengshimendian);
        layout_ckmd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent ckmdIntent = new Intent(homeactivity, ConnUsActivity.class);
                startActivity(ckmdIntent);
            }
        });
        layout_home_gzjsq = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_layout_bmgongzijishuqi);
        layout_home_gzjsq.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent gzjsqIntent = new Intent(homeactivity, GongZiJiSuanQi_Activity.class);
                startActivity(gzjsqIntent);
            }
        });
        home_searchbh = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_layout_bianhaozhaobm);
        home_searchbh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent searchbhIntent = new Intent(homeactivity, SearchBianHaoActivity.class);
                startActivity(searchbhIntent);
            }
        });
        home_smzf = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_layout_saomiaofagongzi);
        home_smzf.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The session is read fresh on every tap. If there is no session, no customer, or
                // no customer id, the user is sent to RegActivity instead of the scanner.
                session = Baomu51ApplicationCustomer.getInstance().getSession();
                if (session == null || session.getUserCustomer() == null
                        || session.getUserCustomer().getId() == null) {
                    // 跳转到登录页面再判断
                    Intent intent = new Intent(homeactivity, RegActivity.class);
                    startActivity(intent);
                } else {
                    Intent ewmzfIntent = new Intent(homeactivity, CaptureActivity.class);
                    ewmzfIntent.putExtra("homesmzf", "homesmzf");
                    startActivity(ewmzfIntent);
                }
            }
        });
        layout_home_share = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_layout_fenxianghaoyou);
        layout_home_share.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent shareintent = new Intent();
                shareintent.setClass(homeactivity, OpenShare.class);
                startActivity(shareintent);
            }
        });
        home_biaoqiansousuo = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_layout_biaoqiansousuo);
        home_biaoqiansousuo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sousuoIntent = new Intent();
                sousuoIntent.setClass(homeactivity, BiaoQianSouSuo_Activity.class);
                startActivity(sousuoIntent);
            }
        });
        
         hometitle_tv_search =  (TextView) findViewById(com.zenrolia.yuesao.android.R.id.hometitle_tv_search);
         // The title search box and the tag-search tile open the same activity.
         hometitle_tv_search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent sousuoIntent = new Intent();
                sousuoIntent.setClass(homeactivity, BiaoQianSouSuo_Activity.class);
                startActivity(sousuoIntent);
			}
		});
         
         
        //---------抓取类型服务 并且做缓存--------------
         
         mCache  = ACache.get(this);
         // A hit here lets the grid be built without a request; initConditions writes this entry
         // with a one-week lifetime.
         jichuString = mCache.getAsString("jichu_data");
         
         // A missing entry means the progress dialog and the background fetch; otherwise the
         // cached text is parsed right here.
         if(jichuString == null){
        	 System.out.println("HomeActivity==缓存基础数据为空==onCreate==去获取==》");
        	 initConditions();  //去请求获取  
        	 
         }else{
        	
        	 //有基础数据直接展示大厅页面  
			 List<Map<String, Object>> jichulistmap = new ArrayList<Map<String ,Object>>();
			 // The cached text is a JSON array of objects, such as [{"ID":1,...}, {"ID":2,...}],
			 // so each element is re-parsed into a map. ID is read with getDouble, so it always
			 // becomes a Double, and RETURNED is coerced to a String. A JSONException ends the
			 // loop, and only the rows parsed before it reach InnerData.
			 try {
				JSONArray ls = new JSONArray(jichuString);
				if(ls.length() > 0){
					for (int i = 0; i < ls.length(); i++) {
						JSONObject json = new JSONObject(ls.get(i).toString());
						HashMap<String, Object> listm = new HashMap<String, Object>();
						listm.put("ID",json.getDouble("ID"));
						listm.put("DISPLAY",json.get("DISPLAY"));
						listm.put("LOV",json.get("LOV"));
						listm.put("PARENT_LOV",json.get("PARENT_LOV"));
						listm.put("PARENT_RETURNED",json.get("PARENT_RETURNED"));
						listm.put("RETURNED",json.getString("RETURNED"));
						jichulistmap.add(listm);	
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			 
			 // Feeds the parsed rows to InnerData, the same way the network path does with its
			 // categoryList.
			 InnerData.setCategoryList(jichulistmap);

		        InnerData.onCategoryLoadedListener = this;
		        if (queryCondition == null) {
		            queryCondition = QueryCondition.makeDefaultQueryCondition();
		        }
		        queryCondition.setChangedListener(this);


				// The grid and the booking tiles are set up only once InnerData.CITY_LIST is
				// non-null; otherwise both tiles stay disabled.
				if (InnerData.CITY_LIST != null) {
					
					// initUI creates one tile per TYPE_LIST2 entry and indexes that list by
					// position, so the count must come from its size.
					int count = InnerData.TYPE_LIST2.size();
					
					System.out.println( "count===onCreate==>更新ui===>" + count);
						
					initUI(count);
					
					hour_worker.setEnabled(true);// 设置按钮是否响应true为响应反之则false不响应 (可用)
					hour_hugong.setEnabled(true);
				}
				
         }

    }
    

    /**
     * Builds exactly three banner entries, each taking its link and image source from a pair of
     * string resources chosen by the loop index, and then sets up the pager.
     */
    private void initviewpagerurl() {
    	   list = new ArrayList<CnnManagerImg>();
    	
    	   for (int i = 0; i < 3; i++) {
    		     CnnManagerImg cnnimg = new CnnManagerImg();
     			 if(i == 0){
     				cnnimg.setLink(getString(com.zenrolia.yuesao.android.R.string.home_cnn_message_linkurl_one));
     				cnnimg.setSrc_android(getString(com.zenrolia.yuesao.android.R.string.honm_cnn_message_imgurl_one));
     			 }else if(i == 1){
     				 cnnimg.setLink(getString(com.zenrolia.yuesao.android.R.string.home_cnn_message_linkurl_two));
      				cnnimg.setSrc_android(getString(com.zenrolia.yuesao.android.R.string.honm_cnn_message_imgurl_two));
     			 }else if(i == 2){
     				 cnnimg.setLink(getString(com.zenrolia.yuesao.android.R.string.home_cnn_message_linkurl_three));
      				cnnimg.setSrc_android(getString(com.zenrolia.yuesao.android.R.string.honm_cnn_message_imgurl_three));
     			 }
     			 list.add(cnnimg);
		   }
    	  
		    if(list.size() != 0  && list != null ){
		    	 initviewpager();
		    }
	}


	/**
	 * Sizes the pager to a tenth of the screen height and inserts it into its container. It then
	 * adds one dot per entry, registers the page listener and queues message 1 to install the
	 * adapter.
	 */
	@SuppressLint("InlinedApi")
	private void initviewpager() {
		
    		   Display mDisplay = getWindowManager().getDefaultDisplay(); //得到屏幕长宽度
			   height = mDisplay.getHeight();  //总高度
			   
				home_acc_manager_viewpager = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.home_acc_manager);   
                travle_dotContainer = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.travle_dotContainer);
                
                // For a 1920 px display, height/10 makes the banner 192 px tall, filling the
                // container's width.
                LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height/10);
                
                viewpager.setBackgroundResource(R.drawable.nsdk_drawable_rg_ic_rem_dist);  //默认背景图 
			    viewpager.setLayoutParams(par); //设置动态的大小
                
                home_acc_manager_viewpager.addView(viewpager); 
                home_acc_manager_viewpager.invalidate(); //数据更新

                imageLoader = ImageLoader.getInstance();
                
                createTips(); // 小圆点
                viewpager.setOnPageChangeListener(onpagerchangelistener);
    		    
    		    
    			// The message is queued on the main looper, so the adapter is installed only after
    			// onCreate returns and not inside this call.
    			home_acc_manager_handler.sendEmptyMessage(1);
                
	}
	
	// 小圆点
	private void createTips() {
		// Each dot is a 20x20 px ImageView with 8 px side margins; index 0 starts as the selected
		// dot.
		tips = new ImageView[list.size()];
		for (int i = 0; i < tips.length; i++) {
			ImageView imageView = new ImageView(homeactivity);
			LayoutParams layoutParams = new LayoutParams(20, 20);
			layoutParams.setMargins(8, 0, 8, 0); // left top right bottom
			imageView.setLayoutParams(layoutParams);
			tips[i] = imageView;
			if (i == 0) {
				tips[i].setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomout_prj_center_normal);
			} else {
				tips[i].setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_selector_night);
			}
			travle_dotContainer.addView(tips[i]);
			
		}
	}

    /**
     * Restores clickability that onClick removes after launching a booking screen, so each booking
     * tile opens only one screen per visit to this activity.
     */
    @Override
    protected void onResume() {
        Log.e("HomeActivity", "onResume====1");
        super.onResume();
        // This restores the clickable flag only; the enabled state is managed separately by the
        // category-loading paths.
        hour_worker.setClickable(true);// 可用
        hour_hugong.setClickable(true);
        MobclickAgent.onResume(this);
        if (InnerData.CITY_LIST != null) {
            TextView csCity = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.home_city_text);
            // The title is left as it is when the default city's value is empty.
            if (!Util.isEmpty(QueryCondition.getDefaultCity().getValue())) {
                csCity.setText(QueryCondition.getDefaultCity().getValue());
                csCity.setVisibility(View.VISIBLE);
            }
        }
        Log.e("HomeActivity", "onResume====2");
    }

    /**
     * 初始化可供选择的条件,含有城市列表,区域信息 初始化所有的UI
     */
    private void initConditions() {
        Log.e("HomeActivity=========initConditions===>", "initConditions");
        // The dialog is closed in the finally block below on every outcome of the fetch, and also
        // by showNetworkErrorToast.
        ProcessDialogUtils.showProcessDialog(homeactivity);

        InnerData.onCategoryLoadedListener = this;
        if (queryCondition == null) {
            queryCondition = QueryCondition.makeDefaultQueryCondition();
        }
        queryCondition.setChangedListener(this);

        final String categoryUrl = getString(com.zenrolia.yuesao.android.R.string.search_employer_category_url);
        // The lock is held only while the thread is created and started; the request itself runs
        // on the new thread after the block exits.
        synchronized (this) {
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Fetches the category list with the query map built below and transforms
                        // it into a QueryResult. A null result shows the toast and then throws an
                        // IOException, which the catch below logs before showing the toast a
                        // second time.
                        QueryResult<Map<String, Object>> queryResult = JsonLoader
                                .getLoader(categoryUrl, mkCategoryQueryStringMap(), homeactivity)
                                .transform(QueryResultTransformer.<Map<String, Object>> getInstance());
                        if (queryResult == null) {
                            showNetworkErrorToast();
                            System.out.println("数据为空了===========》");
                            throw new IOException("查找阿姨异常！");
                        }
                        List<Map<String, Object>> categoryList = queryResult.getDataInfo();

                        System.out.println("基础数据：===initConditions=》" + categoryList.toString());

						// Each map becomes the text of a JSONObject, and the list's toString joins
						// them inside brackets with ", ". The result is a valid JSON array, which
						// is the format the cached path in onCreate parses.
						List<String> cache = new ArrayList<String>();
						for (int i = 0; i < categoryList.size(); i++) {
							JSONObject obj = new JSONObject(categoryList.get(i));
							cache.add(obj.toString());
						}
						cache_list = cache.toString();
						if(cache_list == null){
							System.out.println("initConditions====没有得到基础数据=======》");
						}else{
							System.out.println("initConditions=====得到看基础数据，并且put======");
							// ACache counts in seconds: 60*60*24*7 is a week.
							int CONFIG_CACHE_MAX_TIMEOUT = 60 * 60 * 24 * 7; 
							// The entry lives for 604800 seconds; after that onCreate goes back to
							// the network path.
							mCache.put("jichu_data", cache_list,CONFIG_CACHE_MAX_TIMEOUT);
						}
                        

                        if (LogUtil.isDebug()) {
                            Log.d("zenrolia", "InnerData.categoryList set,total count " + categoryList.size());
                        }
                        // InnerData is filled on the worker thread; only the view work is posted
                        // to the main thread.
                        InnerData.setCategoryList(categoryList);
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // This is the same guard as on the cached path: without a city
                                // list, the grid stays empty and the booking tiles stay disabled.
                                if (InnerData.CITY_LIST != null) {
                                    int count = InnerData.TYPE_LIST2.size();
                                    System.out.println("count===initConditions=>" + count);
                                    initUI(count);
                                    ProcessDialogUtils.closeProgressDilog();
                                    hour_worker.setEnabled(true);// 设置按钮是否响应true为响应反之则false不响应
                                    hour_hugong.setEnabled(true);
                                }
                            }
                        });

                    } catch (IOException e) {
                        Log.e("IO_EXCEPTION", "loading " + categoryUrl, e);
                        showNetworkErrorToast();
                        System.out.println("IOException=====>");
                    } finally {
                        // Runs on the worker thread after success, after an IOException, and after
                        // any uncaught exception.
                        ProcessDialogUtils.closeProgressDilog();
                    }
                }
            });
            thread.start();
        }
        Log.e("HomeActivity", "fangfajiesu===>");
    }

    /**
     * Wraps {"para":"category"} into the request envelope; the map is serialised to that JSON text
     * by mkQueryStringMap.
     */
    private Map<String, String> mkCategoryQueryStringMap() {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("para", "category");
        return mkQueryStringMap(dataMap);
    }

    /**
     * Builds the request envelope with fixed version, sign, data type, token and API key values.
     * The client id is the device id from TelephonyManager, which needs the phone-state
     * permission. Each call gets a new random UUID as its request id and the current epoch
     * milliseconds as its request time.
     */
    private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
        ReqProtocol reqProtocol = new ReqProtocol();
        reqProtocol.setVersion("0.1");
        reqProtocol.setSign("sign");
        reqProtocol.setDataType("json");
        reqProtocol.setToken("2");

        TelephonyManager telephonyManager = (TelephonyManager) homeactivity.getSystemService(TELEPHONY_SERVICE);
        String clientId = telephonyManager.getDeviceId();
        reqProtocol.setClientId(clientId);
        reqProtocol.setApiKey("apiKey");

        reqProtocol.setReqId(UUID.randomUUID().toString());
        reqProtocol.setReqTime((new Date()).getTime());
        // With a null dataMap no data field is set. If JSON encoding fails, data stays null and is
        // still set.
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
     * Handles only the two booking tiles and the city chooser layout; every other view in this
     * screen has its own anonymous listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case com.zenrolia.yuesao.android.R.id.hour_worker:
            Intent intent = new Intent(homeactivity, Appointment_Hour_WorkerActivity.class);
            startActivity(intent);
            // Blocks repeated taps from opening a second screen; onResume makes the tile clickable
            // again.
            hour_worker.setClickable(false);
            break;
        case com.zenrolia.yuesao.android.R.id.hour_hugong:
            Intent intentHour = new Intent(homeactivity, Appointment_YuYue_HuGongActivity.class);// 立即预约护工页面！
            startActivity(intentHour);
            hour_hugong.setClickable(false);
            break;
        case com.zenrolia.yuesao.android.R.id.home_title_citychose_layout:
            TextView csCity = (TextView) homeactivity.findViewById(com.zenrolia.yuesao.android.R.id.home_city_text);
            // The selector exists only after onCategoryLoaded has run; until then the tap gives
            // the network-error toast.
            if (cityConditionSelector != null) {
                cityConditionSelector.showSelector(v, csCity);
            } else {
                showNetworkErrorToast();
            }
            break;
        }
    }

    /**
     * The city view update is posted through handler so it runs on the main thread, while the
     * selectors are built straight away on the calling thread. The default city is copied into
     * queryCondition, and the change is fired so its listener sees it.
     */
    @Override
    public void onCategoryLoaded() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        TextView csCity = (TextView) homeactivity.findViewById(com.zenrolia.yuesao.android.R.id.home_city_text);
                        csCity.setText(QueryCondition.getDefaultCity().getValue());
                        System.out.println("onCategoryLoaded=======>" + QueryCondition.getDefaultCity().getValue());
                        csCity.setVisibility(View.VISIBLE);
                        queryCondition.setCity(QueryCondition.getDefaultCity());
                        queryCondition.fireChagned();
                    }
                });
            }
        });
        thread.start();

        // The city selector reports back to onCitySelected, and the filter selector reports back
        // to onFilterConditionSelected.
        cityConditionSelector = new CityConditionSelector();
        cityConditionSelector.setMainActivity(homeactivity);
        cityConditionSelector.setOnCitySelectedListener(this);

        filterConditionSelector = new FilterConditionSelector();
        cityConditionSelector.setMainActivity(homeactivity);
        filterConditionSelector.setQueryCondition(queryCondition);
        filterConditionSelector.setOnFilterConditionSelectedListener(this);
    }

    @Override
    public void onFilterConditionSelected(Item item) {
        // The item code has the form "tag:realCode". For example "A:3" splits into tag "A" and
        // realCode "3". A code without a colon yields a one-element array, and codes[1] then
        // throws ArrayIndexOutOfBoundsException.
        String[] codes = item.getCode().split(":");
        String tag = codes[0];
        String realCode = codes[1];
        // Only the one tag literal updates the type; any selection still resets paging and fires a
        // change.
        if ("服务员类型".equals(tag)) {
            queryCondition.setLeixing(new Item(realCode, item.getValue()));
        }
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();
    }

    /**
     * This listener does nothing, so changes fired on queryCondition from this screen cause no
     * updates here.
     */
    @Override
    public void onConditionChanged(QueryCondition condition) {
    }

    /**
     * The title and saved city change only when the item value is non-null. The city, the cleared
     * quyu value and the paging reset are applied in every case, and the change is then fired.
     */
    @Override
    public void onCitySelected(Item item) {
        System.out.println("onCitySelected=====方法=====>" + item.getValue());
        if (null != item.getValue()) {
            setCityTitle(item);
            System.out.println("onCitySelected==null != item.getValue()===>");
        }
        queryCondition.setCity(item);
        queryCondition.setQuyu(null);
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();
    }

    /**
     * 更改标题城市名称
     * 
     * @param item
     */
    private void setCityTitle(Item item) {
        // Updates the title if the view exists, and records the city as the session's last city
        // only when both the value and the session are non-null. setSession and saveSessioncity
        // run in either case, even with a null session.
        TextView csCity = (TextView) homeactivity.findViewById(com.zenrolia.yuesao.android.R.id.home_city_text);
        if (csCity != null) {
            if (null != item.getValue()) {
                csCity.setText(item.getValue());
            }
        }

        Session session = Baomu51ApplicationCustomer.getInstance().getSession();
        if (item.getValue() != null && session != null) {
            session.setLastCity(item.getValue());
            System.out.println("HomeActivity=====item.getValue()===>" + item.getValue());
        }
        Baomu51ApplicationCustomer.getInstance().setSession(session);
        Baomu51ApplicationCustomer.getInstance().saveSessioncity();
    }

    /**
     * 更改标题城市名称，显示上次选择的城市，如果没有则显示定位城市。
     */
    private void setFalseCityTitle() {
        // Priority is the session's last city, then getBaiduCity, then a fixed literal; a missing
        // session is replaced by a new one so the getters can be called.
        TextView csCity = (TextView) homeactivity.findViewById(com.zenrolia.yuesao.android.R.id.home_city_text);
        Session session = Baomu51ApplicationCustomer.getInstance().getSession();
        if (session == null) {
            session = new Session();
        }
        System.out.println("HomeActivity====lastcity===>" + session.getLastCity());
        if (!Util.isEmpty(session.getLastCity())) {
            csCity.setText(session.getLastCity());
        } else if (!Util.isEmpty(session.getBaiduCity())) {
            csCity.setText(session.getBaiduCity());
        } else {
            csCity.setText("定位中");
        }

    }

    /**
     * Routes only the city chooser layout to this activity's onClick; the booking tiles are
     * registered separately in onCreate.
     */
    private void onclickListener() {

        findViewById(com.zenrolia.yuesao.android.R.id.home_title_citychose_layout).setOnClickListener(this);
    }

    /**
     * The analytics pause call is paired with the one in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Log.e("BBBBBBBBBB", "needRememberTime" + needRememberTime);
        if (needRememberTime) {
            Calendar calendar = Calendar.getInstance();
            pauseTimeInMillis = calendar.getTimeInMillis();
        }
    }

    /**
     * The status code and body are logged only when the application reports debug mode.
     */
    @Override
    public void onStatus(int statusCode, String body) {
        if (Baomu51ApplicationCustomer.getInstance().isDebug()) {
            Log.e("IO_DEBUG", "statusCode = " + statusCode);
            Log.e("IO_DEBUG", body);
        }
    }

    /**
     * A single LayoutParams shared by every tile; initUI sets its fields again on each pass, so
     * every tile ends up with the same values.
     */
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);

    /**
     * Shared by every row; initUI gives it a 10 px bottom margin before adding the rows.
     */
    LinearLayout.LayoutParams lplin = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);

    /**
     * Clears linearLayout1 and lays the tiles out three per row; an index divisible by 3 starts a
     * new row, whose id is that index. For example, count 7 starts rows at 0, 3 and 6, giving 3, 3
     * and 1 tiles. Indices 0 to 5 get their own drawable and a click listener; later indices get a
     * drawable only. Count 0 leaves the container empty.
     */
    public void initUI(int count) {
        ImageView imgArrayp[] = null;

        imgArrayp = new ImageView[count];

        LinearLayout linVertical = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.linearLayout1);
        linVertical.removeAllViews(); // clear old views

        LinearLayout linHorizontal = null;

        lplin.setMargins(0, 0, 0, 10);
        for (int i = 0; i < count; i++) {
            if (i % 3 == 0) { // only three items in linvertical linHorizontal index is
                              // 0,1,2
                linHorizontal = new LinearLayout(homeactivity); // 水平线性布局容器
                linHorizontal.setOrientation(LinearLayout.HORIZONTAL);
                linHorizontal.setGravity(Gravity.CENTER_VERTICAL);
                linHorizontal.setId(i);
                linVertical.addView(linHorizontal, lplin);
            }

            imgArrayp[i] = new ImageView(homeactivity);
            lp.setMargins(10, 10, 10, 25);
            lp.height = LayoutParams.WRAP_CONTENT;
            lp.width = LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            imgArrayp[i].setLayoutParams(lp);

            // These getter calls only feed the log lines; a null entry in TYPE_LIST2 would throw
            // here.
            InnerData.TYPE_LIST2.get(i).getCode();
            System.out.println("code=======>" + InnerData.TYPE_LIST2.get(i).getCode());
            InnerData.TYPE_LIST2.get(i).getValue();
            System.out.println("value=======>" + InnerData.TYPE_LIST2.get(i).getValue());
            
            // Each case from 0 to 5 is tied to a fixed type code from "1" to "6" with its label;
            // the code does not depend on what TYPE_LIST2 holds at that index.
            switch (i) {
            case 0: {
                Drawable drawable = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_ic_satellite_yellow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                Drawable drawableRight = homeactivity.getResources().getDrawable(com.zenrolia.yuesao.android.R.drawable.vertical_line);
                drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());

                Drawable drawableBottom = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_hud_turn_branch_right_straight);
                
                drawableBottom.setBounds(0, 0, drawableBottom.getIntrinsicWidth(),
                        drawableBottom.getIntrinsicHeight());
                // Of the drawables loaded in this case, only this one is shown on the tile.
                imgArrayp[i].setImageDrawable(drawable);

                imgArrayp[0].setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                    	
                        // Sets the type, resets paging and fires the change on the shared
                        // condition, then opens the search screen; cases 1 to 5 repeat this with
                        // their own code and label.
                        queryCondition.setLeixing(new Item("1", "住家保姆"));
                        queryCondition.resetPageInfo();
                        queryCondition.fireChagned();
                        // This is a reference copy, so MainActivity.queryCondition and this
                        // class's static field then point at the same object.
                        MainActivity.queryCondition = queryCondition;
                        startActivity(new Intent(HomeActivity.this, SearchAuntActivity.class));

                    }
                });
            }

                break;

            case 1: {

                Drawable drawable1 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_ic_scale_indicator);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                Drawable drawableBottom1 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_hud_turn_branch_right_straight);
                drawableBottom1.setBounds(0, 0, drawableBottom1.getIntrinsicWidth(),
                        drawableBottom1.getIntrinsicHeight());
                imgArrayp[i].setImageDrawable(drawable1);

                imgArrayp[1].setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        queryCondition.setLeixing(new Item("2", "不住家保姆"));
                        queryCondition.resetPageInfo();
                        queryCondition.fireChagned();
                        MainActivity.queryCondition = queryCondition;
                        startActivity(new Intent(HomeActivity.this, SearchAuntActivity.class));
                    }
                });

            }

                break;

            case 2: {
                Drawable drawable2 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_ic_scale_indicator_night);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                Drawable drawableRight2 = homeactivity.getResources().getDrawable(com.zenrolia.yuesao.android.R.drawable.vertical_line);
                drawableRight2.setBounds(0, 0, drawableRight2.getIntrinsicWidth(), drawableRight2.getIntrinsicHeight());
                Drawable drawableBottom2 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_hud_turn_branch_right_straight);
                drawableBottom2.setBounds(0, 0, drawableBottom2.getIntrinsicWidth(),
                        drawableBottom2.getIntrinsicHeight());
                imgArrayp[i].setImageDrawable(drawable2);

                imgArrayp[2].setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        queryCondition.setLeixing(new Item("3", "月嫂"));
                        queryCondition.resetPageInfo();
                        queryCondition.fireChagned();
                        MainActivity.queryCondition = queryCondition;
                        startActivity(new Intent(HomeActivity.this, SearchAuntActivity.class));

                    }
                });
            }

                break;

            case 3: {
                Drawable drawable3 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_ic_search_space);
                drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
                Drawable drawableBottom3 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_hud_turn_branch_right_straight);
                drawableBottom3.setBounds(0, 0, drawableBottom3.getIntrinsicWidth(),
                        drawableBottom3.getIntrinsicHeight());
                imgArrayp[i].setImageDrawable(drawable3);

                imgArrayp[3].setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        queryCondition.setLeixing(new Item("4", "育儿嫂"));
                        queryCondition.resetPageInfo();
                        queryCondition.fireChagned();
                        MainActivity.queryCondition = queryCondition;
                        startActivity(new Intent(HomeActivity.this, SearchAuntActivity.class));
                    }
                });
            }

                break;

            case 4: {
                Drawable drawable4 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_ic_search_space_horizontal);
                drawable4.setBounds(0, 0, drawable4.getIntrinsicWidth(), drawable4.getIntrinsicHeight());
                Drawable drawableRight4 = homeactivity.getResources().getDrawable(com.zenrolia.yuesao.android.R.drawable.vertical_line);
                drawableRight4.setBounds(0, 0, drawableRight4.getIntrinsicWidth(), drawableRight4.getIntrinsicHeight());
                Drawable drawableBottom4 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_hud_turn_branch_right_straight);
                drawableBottom4.setBounds(0, 0, drawableBottom4.getIntrinsicWidth(),
                        drawableBottom4.getIntrinsicHeight());
                imgArrayp[i].setImageDrawable(drawable4);

                imgArrayp[4].setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        queryCondition.setLeixing(new Item("5", "小时工"));
                        queryCondition.resetPageInfo();
                        queryCondition.fireChagned();
                        MainActivity.queryCondition = queryCondition;
                        startActivity(new Intent(HomeActivity.this, SearchAuntActivity.class));
                    }
                });
            }
                break;

            case 5: {
                Drawable drawable5 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_ic_search_space_horizontal_night);
                drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getIntrinsicHeight());
                Drawable drawableBottom5 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_hud_turn_branch_right_straight);
                drawableBottom5.setBounds(0, 0, drawableBottom5.getIntrinsicWidth(),
                        drawableBottom5.getIntrinsicHeight());
                imgArrayp[i].setImageDrawable(drawable5);

                imgArrayp[5].setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        queryCondition.setLeixing(new Item("6", "不限"));
                        queryCondition.resetPageInfo();
                        queryCondition.fireChagned();
                        MainActivity.queryCondition = queryCondition;
                        startActivity(new Intent(HomeActivity.this, SearchAuntActivity.class));
                    }
                });
            }

                break;

            // Tiles at index 6 or above get this drawable and no listener, so tapping them does
            // nothing.
            default: {
                Drawable drawable6 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_assist_joint_right);
                drawable6.setBounds(0, 0, drawable6.getIntrinsicWidth(), drawable6.getIntrinsicHeight());
                Drawable drawableRight6 = homeactivity.getResources().getDrawable(com.zenrolia.yuesao.android.R.drawable.vertical_line);
                drawableRight6.setBounds(0, 0, drawableRight6.getIntrinsicWidth(), drawableRight6.getIntrinsicHeight());
                Drawable drawableBottom6 = homeactivity.getResources().getDrawable(
                        R.drawable.nsdk_drawable_rg_hud_turn_branch_right_straight);
                drawableBottom6.setBounds(0, 0, drawableBottom6.getIntrinsicWidth(),
                        drawableBottom6.getIntrinsicHeight());
                imgArrayp[i].setImageDrawable(drawable6);

            }

                break;
            }

            // linHorizontal is never null here, because index 0 always starts a row.
            linHorizontal.addView(imgArrayp[i], lp);
        }

    }

    /**
     * AlertDialog installs its own layout when first shown. The custom layout is therefore set on
     * the window after show(), and the buttons are looked up only after that.
     */
    private void ShowAlertDialog() {

        callphone_Dialog = new AlertDialog.Builder(homeactivity).create();
        callphone_Dialog.show();
        Window window = callphone_Dialog.getWindow();
        callphone_Dialog.setCanceledOnTouchOutside(true);
        window.setContentView(com.zenrolia.yuesao.android.R.layout.more_lxkf_dialog);

        lxkf_qx = (TextView) callphone_Dialog.findViewById(com.zenrolia.yuesao.android.R.id.morelxkf_quxiao);
        lxkf_bd = (TextView) callphone_Dialog.findViewById(com.zenrolia.yuesao.android.R.id.morelxkf_boda);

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
                // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
                // call permission is involved.
                Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(telIntent);
            }
        });
    }

    /**
     * The guard lets both dialog buttons call this, even if the dialog has already been closed.
     */
    private void dismissDialogMethod() {
        if (callphone_Dialog != null && callphone_Dialog.isShowing()) {
            callphone_Dialog.dismiss();
        }
    }

    /**
     * Can be called from the worker thread because all toast and dialog work is posted to handler.
     * A plain TextView replaces the toast's default view, and the progress dialog is closed as
     * well.
     */
    public void showNetworkErrorToast() {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(homeactivity, getString(com.zenrolia.yuesao.android.R.string.app_net_error), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);

                TextView textView = new TextView(getApplicationContext());
                textView.setText(getString(com.zenrolia.yuesao.android.R.string.app_net_error));

                textView.setTextColor(homeactivity.getResources().getColor(R.id.title_bar));

                toast.setView(textView);

                toast.show();
                ProcessDialogUtils.closeProgressDilog();
            }
        });
    }

    /**
     * Posts go to the main thread because handler was created there in onCreate; calling this
     * before onCreate would hit a null handler.
     */
    private void runInMainThread(Runnable runnable) {
        handler.post(runnable);
    }



    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first back
     * press always shows the toast.
     */
    long exitTime = 0;

    /**
     * Exits on two back presses within 2000 ms. For example, a press at t=10000 shows the toast
     * and stores 10000; a press at t=11500 (1500 ms later) finishes MainActivity.instance and ends
     * the process. A press at t=12500 would show the toast again instead. Other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { // 表示按返回键
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis(); // 将系统当前的时间赋值给exitTime
                return true;
            } else {
                MainActivity.instance.finish();
                System.exit(0); // 保证退出程序
            }
        }
        return super.onKeyDown(keyCode, event);
    }


	/**
	 * Index of the page the next auto-scroll moves to; onPageSelected sets it to the page after
	 * the selected one.
	 */
	private int  home_acc_manager_pager =0;
	/**
	 * Created as a field, so it is bound to the looper of the thread that builds the activity.
	 * Message 1 installs the adapter and starts the cycle; message 2 moves the pager to
	 * home_acc_manager_pager.
	 */
	public android.os.Handler home_acc_manager_handler = new android.os.Handler(){  
	    
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				
			    home_acc_manager_adapter  = new Home_Acc_Manager_Adapter(homeactivity,list,imageLoader);  
				viewpager.setAdapter(home_acc_manager_adapter);   
				// Queued before the increment but handled after it, so the first message 2 sees 1:
				// message 1 sets the pager to 1, then setCurrentItem(1) runs.
				home_acc_manager_handler.sendEmptyMessageDelayed(2, 0);
				home_acc_manager_pager++;
				break;
			case 2:
				viewpager.setCurrentItem(home_acc_manager_pager);
				
			   break;

			default:
				break;
			}
		};
	};
	  /**
	   * Assigned only when message 1 is handled; until then the pager has no adapter.
	   */
	  private Home_Acc_Manager_Adapter home_acc_manager_adapter; 
	  
	  private OnPageChangeListener  onpagerchangelistener = new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// 控制小圆点正常显示
				int dot = position % tips.length;
				// The next auto-scroll shows the page after the selected one.
				home_acc_manager_pager = position + 1;
				for (int j = 0; j < tips.length; j++) {
					if (j == dot) {
						tips[j].setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomout_prj_center_normal);
					} else {
						tips[j].setBackgroundResource(R.drawable.nsdk_drawable_rg_bg_zoomin_prj_left_selector_night);
					}
				}
			
				
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
				// Clearing first keeps at most one message 2 pending. Otherwise each state change
				// (drag, settle, idle) would queue another, and the pages would advance several
				// times within the 5000 ms delay.
				home_acc_manager_handler.removeMessages(2); //必须先清理，在发送
				home_acc_manager_handler.sendEmptyMessageDelayed(2, 5000);
				
			}
		};

}
