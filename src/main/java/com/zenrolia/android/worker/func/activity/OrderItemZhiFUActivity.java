/*
 * Shows the details of one order, which arrives as JSON in the "employer" intent extra. From this
 * screen the user can dial or text the order's contact number, or move on to ZhiFuActivity with
 * the order number, type and total. onCreate calls initUI, which parses the order and fills the
 * views. Only when the session has a customer id does it then call LoadPjList, which fetches
 * reviews on a background thread. That thread posts back through handler, stores the first review
 * row in tbmap and sends message 2 to handler_aunt_info, which fills the review text and icon.
 * initUI must run first, because the request uses id and the handler writes to views it looked up.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OrderItemZhiFUActivity extends Activity implements View.OnClickListener,HttpResponseListener{
	private  RelativeLayout all_tab_title_back_layout;
	private TextView title_text;
	private Button btn_orderitmezf;
	private String type,time,id;
	private TextView orderitem_ddbh;
	private TextView orderitem_fwlx;
	private TextView orderitem_fwsc;
	private TextView orderitem_fwsj;
	private TextView orderitem_fwje;
	private TextView orderitem_zfstate;
	private LinearLayout phone,order_sms,pj_state;
	/**
	 * Set in onCreate to the current instance. The loader thread uses it both as the
	 * HttpResponseListener and to post work back to the UI thread.
	 */
	public static OrderItemZhiFUActivity orderitemzhifuactivity;
	/**
	 * Created in onCreate on the main thread, so anything posted through runInMainThread runs on
	 * the UI thread.
	 */
	private Handler handler;
	private Session session;
	private QueryCondition queryCondition;
	private Map<String, Object> tbmap;
	private TextView orderitem_xs,tv_fwsc,tv_fwsj,tv_py;
	private ImageView img_pjstate;
	private TextView orderitem_wmxyn,orderitem_wmxyndfk;
	private String state;
	private String sPhone;
	/**
	 * zongjia and fwsc default to empty, so a missing key shows an empty amount or just the unit
	 * suffix.
	 */
	private String zongjia = "";
	private String fwsc = "";
	/**
	 * Written by the loader thread, then read in the posted runnable and in handler_aunt_info.
	 */
	private QueryResult<Map<String, Object>> result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.zenrolia.yuesao.android.R.layout.activity_orderitemzhifu);
		PushAgent.getInstance(this).onAppStart();
		orderitemzhifuactivity = OrderItemZhiFUActivity.this;
		// Must exist before LoadPjList starts, since the loader thread posts its results through
		// it.
		handler = new Handler();
		initUI();
		session = Baomu51ApplicationCustomer.getInstance().getSession();
		// mkSearchEmployerQueryStringMap reads the customer id from the session again, so the
		// review request is only made when this check passes.
		if (session != null && session.getUserCustomer() != null
				&& session.getUserCustomer().getId() != null) {
			queryCondition = QueryCondition.makeDefaultQueryCondition();
			queryCondition.resetPageInfo();
			LoadPjList();//评价列表
		}
	}
	private void initUI() {

		// 获取原有的intent 里的string
		String orderJson = this.getIntent().getStringExtra(
				"employer");
		try {
			// Values keep whatever types the mapper produced. The string fields are cast directly,
			// and the phone number is cast to Double.
			Map<String, Object> order = SingletonHolder.OBJECT_MAPPER.readValue(
					orderJson, Map.class);
			id = (String)order.get("DINGDANHAO");
			Log.e("orderitemzhifuactivity--订单号=====》", id);
			
			time = (String)order.get("FUWUSHIJIAN");
			Log.e("orderitemzhifuactivity===服务时间", time);
			type = (String)order.get("XUYAOLEIXING");
			Log.e("orderitemzhifuactivity===下单类型", type);
			state = (String)order.get("DINGDANZHUANGTAI");
			Log.e("orderitemzhifuactivity===状态", state);
			if(order != null && order.get("FUWUSHICHANG") != null)
				fwsc = order.get("FUWUSHICHANG").toString();
			// Splitting on a literal dot drops the fraction, so "8.0" becomes "8" and "12.5"
			// becomes "12".
			fwsc = fwsc != null? fwsc.split("[.]")[0]: "";
			Double phones = (Double)order.get("LIANXIRENSHOUJIHAO");
			// DecimalFormat "0" prints the whole number with no grouping or exponent, so
			// 1.3812345678E10 becomes "13812345678". A missing number becomes "无".
			sPhone = phones == null ?"无" :new DecimalFormat("0").format(phones);
			Log.e("sPhone==========>", sPhone);
			if(order != null && order.get("ZONGJIA") != null)
				zongjia = order.get("ZONGJIA").toString();
			// Same trimming as fwsc, so "200.0" becomes "200". The trimmed string is also the
			// amount passed to the payment screen.
			zongjia = zongjia != null? zongjia.split("[.]")[0]: "";
			Log.e("zongjia==========>", zongjia);
		} catch (IOException e) {		
			e.printStackTrace();
		}
		title_text = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.title_text);
		title_text.setText(getString(com.zenrolia.yuesao.android.R.string.dingdanxiangqing));
		all_tab_title_back_layout = (RelativeLayout) findViewById(com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout);
		all_tab_title_back_layout.setOnClickListener(this);
		btn_orderitmezf = (Button) findViewById(com.zenrolia.yuesao.android.R.id.btn_orderitmezf);
		btn_orderitmezf.setOnClickListener(this);
		
		orderitem_ddbh = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_ddbh);
		orderitem_ddbh.setText(id);
		orderitem_fwlx = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_fwlx);
		orderitem_fwlx.setText(type);		//服务类型
		orderitem_fwsc = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_fwsc);
		// Type "护工" gets the suffix "天"; every other type gets "小时".
		if( type != null && type.equals("护工")){
			orderitem_fwsc.setText(fwsc+"天");
		}else{
			orderitem_fwsc.setText(fwsc+"小时");
		}
		orderitem_fwsj = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_fwsj);
		orderitem_fwsj.setText(time);
		orderitem_fwje = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_fwje);
		orderitem_fwje.setText(zongjia);
		orderitem_zfstate = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_zfstate);
		orderitem_zfstate.setText(state);
		tv_fwsc = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.tv_fwsc);
		orderitem_xs = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_xs);
		phone = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.phone);
		phone.setOnClickListener(this);
		order_sms = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.order_sms);
		order_sms.setOnClickListener(this);
		orderitem_wmxyn = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_wmxyn);
		orderitem_wmxyndfk = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.orderitem_wmxyndfk);
		tv_fwsj = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.tv_fwsj);

		// The pay button stays visible only while the state is "待支付"; otherwise it is removed from
		// the layout.
		if (state.equals("待支付")) {
			btn_orderitmezf.setClickable(true);
			
		}else{
			btn_orderitmezf.setVisibility(View.GONE);
		}
		
		pj_state = (LinearLayout) findViewById(com.zenrolia.yuesao.android.R.id.pj_state);
		img_pjstate = (ImageView) findViewById(com.zenrolia.yuesao.android.R.id.img_pjstate);
		tv_py = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.tv_py);
		// "已评价" reveals the review block, whose contents handler_aunt_info fills later, plus the
		// two wmxyn labels. "已完成" shows only those two labels.
		if (state.equals("已评价")) {
			pj_state.setVisibility(View.VISIBLE);
			tv_py.setVisibility(View.VISIBLE);
			orderitem_wmxyn.setVisibility(View.VISIBLE);
			orderitem_wmxyndfk.setVisibility(View.VISIBLE);
		} 
		if (state.equals("已完成")){
			orderitem_wmxyn.setVisibility(View.VISIBLE);
			orderitem_wmxyndfk.setVisibility(View.VISIBLE);
		}
		
		// A duration of "0" (for example a raw 0.0 after trimming) hides the label, the unit and
		// the value of the duration row.
		if (fwsc.equals("0") ) {
			tv_fwsc.setVisibility(View.GONE);
			orderitem_xs.setVisibility(View.GONE);
			orderitem_fwsc.setVisibility(View.GONE);
		}
		// Only the label text changes per type; the time value set above stays the same.
		if (type.equals("临时小时工")) {
			tv_fwsj.setText("服务时间 :");
		}
		if (type.equals("发工资")) {
			tv_fwsj.setText("支付时间 :");
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.zenrolia.yuesao.android.R.id.phone:
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
			Intent telIntent = new Intent(Intent.ACTION_DIAL,
			Uri.parse("tel:" + sPhone));
			startActivity(telIntent);
			break;
		case com.zenrolia.yuesao.android.R.id.order_sms:
			// The smsto URI opens a messaging app addressed to the same number.
			Uri smsToUri = Uri.parse("smsto:"+sPhone);
				Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
			startActivity(mIntent);
			break;
		case com.zenrolia.yuesao.android.R.id.btn_orderitmezf:
			Intent intent = new Intent(OrderItemZhiFUActivity.this,
						ZhiFuActivity.class);// 跳转
			// The order number, type and trimmed total go out under the keys "dingdanhao", "type"
			// and "jinr". finish() then removes this screen, so Back does not return to it.
			intent.putExtra("dingdanhao", id);
			intent.putExtra("type", type); 
			intent.putExtra("jinr",zongjia);
			startActivity(intent);
			finish();
			break;
		case com.zenrolia.yuesao.android.R.id.all_tab_title_back_layout:
			finish();
			break;
		default:
			break;
		}

	}

	// 评价
	private  synchronized void LoadPjList() {
		// synchronized covers only creating and starting the thread. The network call itself runs
		// outside the lock.
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// This is a blocking call on the worker thread; QueryResultTransformer turns
					// the response body into a QueryResult. The activity's onStatus is empty, so
					// status callbacks do nothing.
					result = JsonLoader
							.getLoader(
									"https://www.service.example/wcfyonghu/appdatacustomer.svc/i_g_wodexiaoshigongpingjia",
									mkSearchEmployerQueryStringMap(),orderitemzhifuactivity)
							.transform(QueryResultTransformer.getInstance());
					
					Log.e("pj=========>result=========>", result.toString());
					// With no rows, the posted runnable only prints, and the review views keep
					// what initUI set.
					if (result.getDataInfo() == null || result.getDataInfo().isEmpty()) {
						orderitemzhifuactivity
								.runInMainThread(new Runnable() {
							
									@Override
									public void run() {
										System.out.println("为空");
										
									}
									});
						
					} else {
						orderitemzhifuactivity
						.runInMainThread(new Runnable() {
					
							@Override
							public void run() {
							Log.e("orderitemzhifuactivity",
									"orderitemzhifuactivity"+result.getDataInfo().size());
							// Only the first row is used. tbmap is assigned on the main thread
							// before the message is sent, so the handler always sees the new
							// value.
							tbmap = result.getDataInfo().get(0);
							Log.e("order_list=========>", tbmap.toString());
							handler_aunt_info.sendEmptyMessage(2);
							}
							});
					} 

				} catch (IOException e) {
					Log.e("IO_EXCEPTION",
							"loading "
									+ getString(com.zenrolia.yuesao.android.R.string.search_employer_data_url),
							e);

				}

			}
		});
		thread.start();
	}
	/**
	 * Built during field initialisation on the thread that constructs the activity, so
	 * handleMessage runs on that thread's looper.
	 */
	private Handler handler_aunt_info = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				// Reads the page info of the last result and only prints when the page count is
				// zero.
				if (result.getPageInfo().getPageCount() == 0) {

					System.out
							.println("handler_aunt_info====kong======>handler_aunt_info");
				} 


				break;
			case 2:
				System.out
						.println("handler_aunt_info====buweikong======>handler_aunt_info");
				if (tbmap != null) {
					String neirong = "";
					String pingfen = "";
					
					// NEIRONG is cast to String and shown as the review text.
					neirong = (String)tbmap.get("NEIRONG");
					System.out.println("内容====》"+neirong);
						tv_py.setText(neirong);
					if (tbmap != null && tbmap.get("PINGFEN") != null) {
						pingfen = tbmap.get("PINGFEN").toString();
					}
					// PINGFEN 3.0 becomes "3" and selects the third drawable. Any value other than
					// 1, 2 or 3 leaves the image unchanged.
					pingfen = pingfen != null ? pingfen
							.split("[.]")[0] : "";
					System.out.println("评分====》"+pingfen);	
					if (pingfen.equals("1")) {
						img_pjstate.setImageDrawable(getResources().getDrawable(R.drawable.nsdk_drawable_rg_demogps_pause_night));
					}else if (pingfen.equals("2")) {
						img_pjstate.setImageDrawable(getResources().getDrawable(R.drawable.nsdk_drawable_rg_main_auxiliary_guide));
					}else if (pingfen.equals("3")) {
						img_pjstate.setImageDrawable(getResources().getDrawable(R.drawable.nsdk_drawable_common_loading));
					}

				}

				break;
			}

		}
	};

	/**
	 * Called from the loader thread. It queues the runnable on the handler created in onCreate.
	 */
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}
	/**
	 * Requests the first page (currentPage 0, pageSize 10) filtered by the order id parsed in
	 * initUI and the session's customer id. The status filter zhuangtai is sent as an empty
	 * string.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("currentPage", 0);
		dataMap.put("pageSize", 10);
		dataMap.put("dingdanbianhao", id);
		dataMap.put("id", Baomu51ApplicationCustomer.getInstance()
				.getSession().getUserCustomer().getId());
	 dataMap.put("zhuangtai", "");

		return mkQueryStringMap(dataMap);
	}
	/**
	 * Wraps the payload in a ReqProtocol envelope with fixed version, sign, data type, token and
	 * api key values. It also adds the device id as the client id, a random UUID as the request id
	 * and the current time in milliseconds. The data field holds dataMap as JSON; if encoding
	 * fails, it is set to null.
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// On Android, getDeviceId needs the READ_PHONE_STATE permission.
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
				Log.e("client", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}

		return reqProtocol.toRequestMap();

	}
	
	@Override
	public void onStatus(int statusCode, String body) {
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking expects onResume and onPause to be called in pairs.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


}
