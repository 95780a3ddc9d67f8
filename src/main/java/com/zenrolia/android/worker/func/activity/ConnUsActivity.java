/*
 * Shows a "contact us" screen that loads a grid of cities and a nationwide shop list from two
 * background HTTP requests, then opens a shop screen for whichever city the user taps. Each
 * request runs on its own thread and posts its result back through runInMainThread, which then
 * sends a message to handler_shop_info. The MENDIANXINXI message turns raw rows into Shops objects
 * in list_shops, and the CHEGNSHIMENDIAN message installs the city grid adapter and its click
 * listener. A city click filters list_shops into the static list_small_shops and starts
 * ShopsActivity when at least one shop matches.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.R;
import com.zenrolia.android.worker.func.adapter.ChengShiMenDian_GridView_Adapter;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.data.Shops;
import com.zenrolia.android.worker.func.dialog.ProcessListDialogUtils;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 联系我们的页面
 */

public class ConnUsActivity  extends Activity  implements View.OnClickListener,HttpResponseListener{
	   /**
	    * Created on the main thread in onCreate, so everything posted through runInMainThread runs
	    * on the UI thread.
	    */
	   private Handler handler;
		// 是否正在加载
		private boolean isLoading= false;
		/**
		 * Static reference set in onCreate; the background threads use it as the Context and to
		 * reach runInMainThread.
		 */
		public static ConnUsActivity connusactivity;
		private RelativeLayout all_tab_title_back_layout;//返回按钮
		private TextView title_text; //当前页面名称
		// 查询结果集
		private List<Map<String, Object>> resultlist_ayileixing;
	    private List<Map<String, Object>> list_map_shops;//每个城市下的门店
		private ChengShiMenDian_GridView_Adapter chengShiMenDian_GridView_Adapter;  
		private GridView ayileixing_gridview;//显示城市名称和图片
		/**
		 * Doubles as the handler message code and as the request-parameter selector passed to
		 * mkSearchEmployerQueryStringMap.
		 */
		private final int  MENDIANXINXI=1;//门店信息的解析
		private final int  CHEGNSHIMENDIAN=2;//城市中的门店
		/**
		 * The progress dialog is shown only while this is true; the city request clears it on
		 * every outcome, and onResume sets it back.
		 */
		private  boolean load=true;
		private ImageView beijing,tianjin,shanghai,shenzhen,guangzhou,
		   dalian,qingdao,chengdu,changsha,chongqing;
		//存放门店信息 每个城市中的
		public static List<Shops> list_small_shops=new ArrayList<Shops>();
		/**
		 * Filled on the main thread when the MENDIANXINXI message is handled; until then a city
		 * click finds no shops.
		 */
		private List<Shops> list_shops=new ArrayList<Shops>();//全国所有的门店信息
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			
			// Must run before setContentView, because window features cannot be requested once
			// content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.nsdk_layout_rg_ui_layout);
			//********注册友盟推送*****
			  PushAgent mPushAgent = PushAgent.getInstance(this);
			  mPushAgent.onAppStart();
			  
			// 初始化这个handler
			handler = new Handler();
			connusactivity=this;
			initui();
			// Started before the city grid is requested, so shop data is usually in memory by the
			// time a city can be clicked.
			LoadCitys();//提前加载
			ayileixing_gridview = (GridView) findViewById(com.zenrolia.yuesao.android.R.id.chengshimendian_gridview);
			// Replaces the default selection highlight with a transparent drawable.
			ayileixing_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));//把gridview默认选中的颜色去掉
			load_chengshimendian();//加载网络
			
		}
		
		
		private void initui() {
			all_tab_title_back_layout= (RelativeLayout)findViewById(com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout);
			title_text= (TextView)findViewById(com.zenrolia.yuesao.android.R.id.title_text);
			title_text.setText(getString(com.zenrolia.yuesao.android.R.string.more_conn_us));
			all_tab_title_back_layout.setOnClickListener(this);
		}


		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout:
				finish();
				break;


			
			default:
				break;
			}
		}
		
		//每个城市下的门店信息
		public void changge_two_shop(String city){
			   // Clearing first keeps matches from an earlier click out of the list; for example,
			   // clicking a city with two shops leaves exactly those two here.
			   list_small_shops.clear(); 
		      for (Shops shops : list_shops)
					if(shops.getCity().equals(city)){
						 list_small_shops.add(shops);
					}			   
			   // The activity starts only when at least one shop matched, so a click before the
			   // shop list arrives does nothing.
			   if(list_small_shops != null && list_small_shops.size()>0){
				   startActivity(new Intent(connusactivity, ShopsActivity.class)); 
			   }
		 }
		   
		@Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
			load=true;//重置
			
		}

		/**
		 * 服务器加载查询结果集
		 */
		private  synchronized void load_chengshimendian() {		
			if(load){
				// Shown on the main thread before the worker starts; every branch below closes it
				// again.
				ProcessListDialogUtils.showProcessDialog(connusactivity);
			}
			// 在后台异步加载数据
			final Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						final String url="https://www.service.example/wcfyonghu/appdatacustomer.svc/i_g_huoquchengshi";
						// Blocking network call, which is why it runs on a worker thread rather
						// than the UI thread.
						final QueryResult<Map<String, Object>> result =
								JsonLoader.getLoader(url,mkSearchEmployerQueryStringMap(CHEGNSHIMENDIAN),connusactivity)
									.transform(QueryResultTransformer.<Map<String, Object>> getInstance());

						// An empty data list is treated like a failed load: the dialog closes but
						// the grid is not filled.
						if (null != result &&!result.getDataInfo().isEmpty()) {

							connusactivity.runInMainThread(new Runnable() {
								@Override
								public void run() {
									System.out.println("====获取到城市名称和图片=====load_chengshimendian======》");
									resultlist_ayileixing = result.getDataInfo();
									System.out.println("resultlist_ayileixing=======有数据====结果集======获取到城市名称和图片=======>"+String.valueOf(resultlist_ayileixing) );
									//已加载成功
									load=false;
									//关闭加载动画
									ProcessListDialogUtils.closeProgressDilog();
									// Assigning the field before sending the message matters,
									// because the handler reads resultlist_ayileixing when it
									// builds the grid.
									handler_shop_info.sendEmptyMessage(CHEGNSHIMENDIAN);//显示城市门店 GridView
								}
							});
						} else {

							connusactivity.runInMainThread(new Runnable() {
								@Override
								public void run() {
									System.out.println("====没有获取到城市名称和图片=======load_chengshimendian()=====》");
									load=false;
									//关闭加载动画
									ProcessListDialogUtils.closeProgressDilog();

								}
							});
						}

					} catch (final IOException e) {
						connusactivity.runInMainThread(new Runnable() {
							@Override
							public void run() {
								load=false;
								//关闭加载动画
								ProcessListDialogUtils.closeProgressDilog();
							}
						});
						// Safe to call from the worker thread because the toast itself is posted
						// to the main thread.
						showNetworkErrorToast();
					}

				}
			});
			thread.start();

		}
		
		//提前将门店信息载入到内存中
		private  synchronized void LoadCitys() {
			// Set on the calling thread and cleared in the finally block, so it stays true for the
			// whole request including failures.
			isLoading = true;
			// 在后台异步加载数据
			final Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						final String url="https://www.service.example/wcfyonghu/appdatacustomer.svc/i_g_fengongsiliebiao";
						final QueryResult<Map<String, Object>> result =
								JsonLoader.getLoader(url,mkSearchEmployerQueryStringMap(MENDIANXINXI),connusactivity)
									.transform(QueryResultTransformer.<Map<String, Object>> getInstance());

						// Nothing is posted unless the reply has at least one row; the empty
						// runnable in the else branch has no effect.
						if (null != result &&null!=result.getDataInfo()&&!result.getDataInfo().isEmpty()) {

							connusactivity.runInMainThread(new Runnable() {
								@Override
								public void run() {
									// Handed over on the main thread so the handler, which also
									// runs there, reads a fully assigned list.
									list_map_shops = result.getDataInfo();	
									handler_shop_info.sendEmptyMessage(MENDIANXINXI);
								}
							});
						} else {

							connusactivity.runInMainThread(new Runnable() {
								@Override
								public void run() { 

								}
							});
						}

					} catch (final IOException e) {
						Log.e("IO_EXCEPTION", "loading " + getString(com.zenrolia.yuesao.android.R.string.search_employer_data_url), e);
						showNetworkErrorToast();
					} finally {
						isLoading = false;
					}
				}
			});
			thread.start();

		}
		/**
		 * 处理门店信息和城市列表
		 */

		private Handler handler_shop_info = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MENDIANXINXI://门店信息
					if(list_map_shops!=null) {
						for (int i = 0; i < list_map_shops.size(); i++) {
							
							Shops mshop=new Shops();
							
							// The JSON numbers come back as Double; the code expects ID in every
							// row, and 12.0 truncates to 12.
							Double id=(Double) list_map_shops.get(i).get("ID");
							int iId = (int)id.doubleValue();
							mshop.setId(iId);
							
							String adress=(String) list_map_shops.get(i).get("DIZHI");
							mshop.setDizhi(adress);
							
							String dianhua=(String) list_map_shops.get(i).get("DIANHUA");
							mshop.setDianhua(dianhua);
							
							Double dzsj=(Double) list_map_shops.get(i).get("DIANZHANGSHOUJI");
								// DecimalFormat "0" prints the number with no decimals or
								// exponent, so 1.3812345678E10 becomes "13812345678"; a missing
								// value becomes "无".
								String dz = (dzsj==null)?"无":new DecimalFormat("0").format(dzsj);
								mshop.setDz(dz);
							
							mshop.setKfone((String) list_map_shops.get(i).get("KEFU1"));
							mshop.setKftwo((String) list_map_shops.get(i).get("KEFU2"));
							mshop.setKfthree((String) list_map_shops.get(i).get("KEFU3"));
							
							Double weidu=(Double) list_map_shops.get(i).get("WEIDU");				
							// Latitude and longitude are optional, and a Shops object keeps its
							// default coordinates when they are absent.
							if(weidu!=null) {
								System.out.println("weidu===>"+weidu);					
								mshop.setWeidu(weidu);
							}
							Double jingdu=(Double) list_map_shops.get(i).get("JINGDU");
							if(jingdu!=null) {
								System.out.println("jingdu===>"+jingdu);
								mshop.setJingdu(jingdu);
							}
							
							// Treated like ID: read as Double and truncated to int.
							Double chengshiid=(Double) list_map_shops.get(i).get("CHENGSHIID");
							int ichengshiid = (int)chengshiid.doubleValue();
							mshop.setChengshiid(ichengshiid);
							
							
							String shijianlianjie=(String) list_map_shops.get(i).get("SHIJINGLIANJIE");	
							Log.e("shipinlianjie", "shipinlianjie"+shijianlianjie);
							mshop.setShijinglianjie(shijianlianjie);
							
							String chengshi=(String) list_map_shops.get(i).get("CHENGSHI");	
							mshop.setCity(chengshi);
							
							String mingcheng=(String) list_map_shops.get(i).get("MINGCHENG");	
							mshop.setShop(mingcheng);
							
							//加入到全国门店集合中
							list_shops.add(mshop);
						}
					}		
					break;
				case CHEGNSHIMENDIAN:
					System.out.println("case2：======获取到了城市名称和图片=========》");
					if(resultlist_ayileixing != null && resultlist_ayileixing.size()>0){
						// The adapter and click listener are installed only on the first
						// successful load; later messages find an adapter already set and skip
						// this block.
						chengShiMenDian_GridView_Adapter = (ChengShiMenDian_GridView_Adapter)ayileixing_gridview.getAdapter();
						if(chengShiMenDian_GridView_Adapter==null){
							System.out.println("home_AYiLeiXing_GridView_Adapter == null============>");
							chengShiMenDian_GridView_Adapter = new ChengShiMenDian_GridView_Adapter(connusactivity,resultlist_ayileixing);
							ayileixing_gridview.setAdapter(chengShiMenDian_GridView_Adapter);
							ayileixing_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> adapterView, View arg1, int postion, long arg3) {
									System.out.println("postion======城市门店点击position==??==>"+postion);
									// The click position indexes the same list the adapter was
									// built from, and its DISPLAY value is the city name compared
									// with each shop's CHENGSHI.
									Map<String, Object> item = resultlist_ayileixing.get(postion);
									System.out.println("item=====城市门店点击=====>"+item);
									String cityname=(String) item.get("DISPLAY");//获取到城市名称
									System.out.println("cityname=====城市名称点击===>"+cityname);
									// Filtering only happens when InnerData.TYPE_LIST is non-null.
									if(InnerData.TYPE_LIST!=null){
										//经过已加载门店信息 ,加入到当前城市门店列表
										changge_two_shop(cityname);									
									}
								}
							});
						}

					}


					break;
				}

			}			
		};

		private Map<String, String> mkSearchEmployerQueryStringMap(int number) {
			final Map<String, Object> dataMap = new HashMap<String, Object>();				

			switch (number) {
			// The shop-list request sends {"chengshi":"0"}, while the city request sends an empty
			// map that serializes to {}.
			case MENDIANXINXI://提前加载门店信息的传参	
				System.out.println("提前获取门店信息的传参===============》");
				dataMap.put("chengshi", "0");
				break;
			case CHEGNSHIMENDIAN://获取城市名称和城市图片的传参
				System.out.println("获取城市名称=====城市图片传参======》");
				break;
			}
			
			return mkQueryStringMap(dataMap);
		}
		/**
		 * 生成请求Map
		 * 
		 * @param dataMap
		 * @return Map<String,String>
		 * 
		 */
		private Map<String, String> mkQueryStringMap(final Map<String, Object> dataMap) {
			// 生成请求对象
			final ReqProtocol reqProtocol = new ReqProtocol();
			// Protocol fields are fixed constants; only the client id, request id and time vary
			// per call.
			reqProtocol.setVersion("1.0");
			reqProtocol.setSign("1");
			reqProtocol.setDataType("json");
			
			reqProtocol.setToken("2");
			//获取手机串号
			TelephonyManager tm = (TelephonyManager) connusactivity.getSystemService(Context.TELEPHONY_SERVICE);     
			// The device id becomes the client id, so this needs the TelephonyManager service from
			// the running activity.
			String  deviceid = tm.getDeviceId();		
			reqProtocol.setClientId(deviceid);
			reqProtocol.setApiKey("1");
			// A random UUID and the current epoch milliseconds give each request a new id and
			// timestamp.
			reqProtocol.setReqId(UUID.randomUUID().toString());
			reqProtocol.setReqTime((new Date()).getTime());

			// 生成查询条件数据的JSON格式
			if (null != dataMap) {
				String queryData = null;
				try {
					// If serialization fails, the error is logged and the request is still sent
					// with null data.
					queryData = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
				} catch (final IOException e) {
					Log.e("workerapp", "query string data encode error", e);
				}
				reqProtocol.setData(queryData);
			}

			return reqProtocol.toRequestMap();
		}

		@Override
		public void onStatus(int statusCode, String body) {


		}


		/**
		 * 提示网络错误
		 */
		public void showNetworkErrorToast() {
			// Called from worker threads, so the toast is built and shown on the main thread.
			runInMainThread(new Runnable() {
				@Override
				public void run() {
					Toast toast = Toast.makeText(connusactivity, getString(com.zenrolia.yuesao.android.R.string.app_net_error), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					// 显示自定义样式toast
					android.widget.TextView tv = new android.widget.TextView(getApplicationContext());
					tv.setText(getString(com.zenrolia.yuesao.android.R.string.app_net_error));
					tv.setTextColor(connusactivity.getResources().getColor(R.id.title_bar));
					toast.setView(tv);
					toast.show();
				}
			});
		}

		/**
		 * 在主线程中执行runnable对象
		 */
		public void runInMainThread(Runnable runnable) {
			handler.post(runnable);
		}
		
		
		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);		
		}


	}
