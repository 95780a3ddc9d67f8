/*
 * Shows the signed-in customer's orders in a pull-to-refresh XListView, loaded ten rows at a time
 * from a remote JSON service. Tapping the title opens a popup of order-type buttons, and the
 * chosen button's label is stored in ordertype; mkSearchEmployerQueryStringMap turns that label
 * into a dingdanleixing code. onResume, ordertype, onRefresh and onLoadMore each reset or advance
 * the page held in queryCondition and then call LoadOrderList. LoadOrderList fetches on a worker
 * thread and posts the results back through handler, while handler_aunt_info shows or hides the
 * empty-state views. Tapping a row sends that row's map as JSON to OrderItemZhiFUActivity.
 */
package com.zenrolia.android.worker.func.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.activity.Appointment_Hour_WorkerActivity;
import com.zenrolia.android.worker.func.activity.Appointment_YuYue_HuGongActivity;
import com.zenrolia.android.worker.func.activity.OrderItemZhiFUActivity;
import com.zenrolia.android.worker.func.adapter.OrederListViewAdapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.PageInfo;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.dialog.ProcessListDialogUtils;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.widget.XListView;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OrderActivity extends Activity implements XListView.IXListViewListener,
		HttpResponseListener,AdapterView.OnItemClickListener,View.OnClickListener{

	private XListView OrderListView;
	/**
	 * When true, the next LoadOrderList shows the progress dialog. It is set true whenever the
	 * list is rebuilt from scratch and false once the first response is handled, so pull refreshes
	 * and later pages load without the dialog.
	 */
	private boolean load = true;
	/** Whether if is loading aunt info */
	private boolean isLoading = false;
	private boolean hasMore = true;
	/**
	 * Always this activity; the anonymous runnables and listeners use it as their Context.
	 */
	private OrderActivity orderacitvity;
	/**
	 * Backing list shared with the adapter; it is cleared or appended only on the main thread,
	 * either in lifecycle and click code or inside runnables posted by LoadOrderList.
	 */
	private List<Map<String, Object>> order_list = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	private  OrederListViewAdapter order_adapter;
	private Map<String, Object> item;
	/**
	 * Written by the worker thread in LoadOrderList and read later on the main thread by
	 * handler_aunt_info cases 2 and 3.
	 */
	private  QueryResult<Map<String, Object>> result;
	/**
	 * Created in onCreate on the main thread; runInMainThread posts through it, so anything posted
	 * runs on the UI thread.
	 */
	private Handler handler;
	/**
	 * Last page index that onLoadMore has requested. It is reset to 0 whenever the list restarts,
	 * so a repeated pull-up cannot request the same page twice.
	 */
	private int currentPage = 0;
	private QueryCondition queryCondition;
	private Session session;
	private  Button btn_all_order,btn_lsxsg_order,btn_bmfgz_order,btn_hg_order;
	private PopupWindow popupwindow;
	/**
	 * Label text of the chosen popup button. It is null until the first choice, and
	 * mkSearchEmployerQueryStringMap then sends code 0.
	 */
	private String ordertype;
	private TextView title_text;
	private ImageView title_imgsanjiao;
	private RelativeLayout all_tab_title_back_layout;
	private Button btn_zwsu;
	private ImageView img_zwsu;
	private TextView tv_zwsu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		PushAgent.getInstance(this).onAppStart();
		orderacitvity = OrderActivity.this;
		handler = new Handler();
		all_tab_title_back_layout = (RelativeLayout)findViewById(R.id.all_tab_title_back_layout);
		all_tab_title_back_layout.setVisibility(View.GONE);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(getString(R.string.order_all));
		title_imgsanjiao = (ImageView) findViewById(R.id.title_imgsanjiao);
		title_imgsanjiao.setVisibility(View.VISIBLE);
		title_text.setOnClickListener(this);
		img_zwsu =(ImageView) findViewById(R.id.img_zwsu); 
		tv_zwsu =(TextView) findViewById(R.id.tv_zwsu); 
		btn_zwsu = (Button) findViewById(R.id.btn_zwsu);
		OrderListView = (XListView) findViewById(R.id.order_activity_listview);
		OrderListView.setOnItemClickListener(this);
		OrderListView.setHeaderDividersEnabled(false);// 设置不显示头部分割线
		OrderListView.setFooterDividersEnabled(false);// 设置不显示底部分割线
		OrderListView.setPullLoadEnable(false);
		OrderListView.setPullRefreshEnable(true);
		OrderListView.setXListViewListener(this);
		order_adapter = new OrederListViewAdapter(orderacitvity,order_list,handler_aunt_info);
		OrderListView.setAdapter(order_adapter);

	}
	/**
	 * Main-thread handler that is also given to the adapter. Message 2 means the first page came
	 * back empty, message 3 is sent after every load finishes, and message 4 only redraws the
	 * list.
	 */
	private Handler handler_aunt_info = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 2:
				// 没有订单时显示空状态
				if(result!=null){
					if(result.getPageInfo().getPageCount()==0){
						// Only "护工" and "临时小时工" get the order button, each opening its own booking
						// activity; the listener is reattached every time the empty state is
						// shown.
						if(ordertype!=null&&ordertype.equals("护工")) {
							System.out.println("护工======去下单======》");
							btn_zwsu.setVisibility(View.VISIBLE);
							btn_zwsu.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									Intent intent = new Intent(
											OrderActivity.this,
											Appointment_YuYue_HuGongActivity.class);
									startActivity(intent);
                                }
                            });
						}else if(ordertype!=null&&ordertype.equals("临时小时工")){
							System.out.println("临时小时工=======去下单=====》");
							btn_zwsu.setVisibility(View.VISIBLE);
							btn_zwsu.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									Intent intent = new Intent(
											OrderActivity.this,
											Appointment_Hour_WorkerActivity.class);
									startActivity(intent);
								}
							});
						}else if(ordertype!=null&&ordertype.equals("全部")){
							img_zwsu.setVisibility(View.VISIBLE);
							tv_zwsu.setVisibility(View.VISIBLE);
							btn_zwsu.setVisibility(View.INVISIBLE);
						}else if(ordertype!=null&&ordertype.equals("保姆发工资")){
							img_zwsu.setVisibility(View.VISIBLE);
							tv_zwsu.setVisibility(View.VISIBLE);
							btn_zwsu.setVisibility(View.INVISIBLE);
						}
						// The empty image and text are shown for every type, including a null
						// ordertype; the branches above only decide the button.
						img_zwsu.setVisibility(View.VISIBLE);
						tv_zwsu.setVisibility(View.VISIBLE);
						// Both pull actions stay off until a later load with pageCount above 0
						// reaches case 3, which turns pull refresh back on.
						OrderListView.setPullRefreshEnable(false);
						OrderListView.setPullLoadEnable(false);
					}
				}
				break;
			case 3:
				// 有订单时隐藏空状态
				if(result!=null){
					// Does nothing when pageCount is 0, so case 3 never hides an empty state that
					// case 2 has just shown.
					if(result.getPageInfo().getPageCount()>0){
						OrderListView.setPullRefreshEnable(true);
						img_zwsu.setVisibility(View.INVISIBLE);
						tv_zwsu.setVisibility(View.INVISIBLE);
						btn_zwsu.setVisibility(View.INVISIBLE);
					}
				}
				break;
			case 4://异步刷新
				order_adapter.notifyDataSetChanged();
				break;
			}
		}
	};
	@Override
	public void onClick(View v) {
		// The four type buttons follow the same steps: use the button label as ordertype and
		// title, reload from the first page, then close the popup.
		switch(v.getId()){
		case R.id.btn_all_order:
			ordertype = btn_all_order.getText().toString();
			System.out.println("全部=====》"+ordertype);
			title_text.setText(ordertype);
			ordertype();
			popupwindow.dismiss();
			break;
		case R.id.btn_hg_order:
			ordertype = btn_hg_order.getText().toString();
			System.out.println("护工=====》"+ordertype);
			title_text.setText(ordertype);
			ordertype();
			popupwindow.dismiss();
			break;
		case R.id.btn_lsxsg_order:
			ordertype = btn_lsxsg_order.getText().toString();
			System.out.println("临时小时工=====》"+ordertype);
			title_text.setText(ordertype);
			ordertype();
			popupwindow.dismiss();
			break;
		case R.id.btn_bmfgz_order:
			ordertype = btn_bmfgz_order.getText().toString();
			System.out.println("保姆发工资=====》"+ordertype);
			title_text.setText(ordertype);
			ordertype();
			popupwindow.dismiss();
			break;
		case R.id.title_text:
			if(popupwindow != null && popupwindow.isShowing()){
				popupwindow.dismiss();//隐藏
			}else{
				// A fresh popup is built on every show, and this reassigns the four button fields
				// that the label cases above read.
				initmPopupWindowView();//初始化mPopupWindowView
				popupwindow.showAsDropDown(v, 0, 5);
			}
			break;
		}
	}
	/**
	 * Same reset as onResume, but kept for a type change: it starts from page 0, empties the list
	 * and adapter, and sets load so the dialog shows. It does nothing unless the session has a
	 * customer with an id.
	 */
	public void ordertype(){
		currentPage = 0;
		OrderListView.setPullLoadEnable(false);
		session =
				Baomu51ApplicationCustomer.getInstance().getSession();
		if(session!=null){
			if(session.getUserCustomer()!=null&&session.getUserCustomer().getId()!=null){
				// A new default condition replaces the old one, so a type change never continues
				// the previous type's paging.
				queryCondition = QueryCondition.makeDefaultQueryCondition();
				queryCondition.resetPageInfo();
				load = true;
				order_list.clear();
				order_adapter.clear(order_list);
				LoadOrderList();
			}
		}
	}
	/**
	 * 初始化订单类型选择的PopupWindow
	 */
	public void initmPopupWindowView() {
		// 获取自定义布局文件order_popupwindow_show.xml的视图
		View customView = getLayoutInflater().inflate(
				R.layout.order_popupwindow_show, null, false);
		// 创建PopupWindow实例,宽度填满,高度自适应
		popupwindow = new PopupWindow(customView,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popupwindow.setOutsideTouchable(true);
		// Outside-touchable plus focusable lets a tap outside the popup close it.
		popupwindow.setFocusable(true);
		// 自定义view添加触摸事件
		customView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch on the popup's own background closes it and nulls the field, so the next
				// title tap builds a new one; returning false leaves the touch unconsumed.
				if (popupwindow != null && popupwindow.isShowing()) {
					popupwindow.dismiss();
					popupwindow = null;
				}
				return false;
			}
		});
		btn_all_order = (Button) customView.findViewById(R.id.btn_all_order);
		btn_lsxsg_order = (Button) customView.findViewById(R.id.btn_lsxsg_order);
		btn_bmfgz_order = (Button) customView.findViewById(R.id.btn_bmfgz_order);
		btn_hg_order= (Button) customView.findViewById(R.id.btn_hg_order);
		/** 监听 */
		btn_all_order.setOnClickListener(this);
		btn_lsxsg_order.setOnClickListener(this);
		btn_bmfgz_order.setOnClickListener(this);
		btn_hg_order.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		// Runs on every return to this screen, for example after the detail or booking activity,
		// so the list is reloaded for the current ordertype.
		super.onResume();
		currentPage = 0;
		OrderListView.setPullLoadEnable(false);
		MobclickAgent.onResume(this);
		session =
				Baomu51ApplicationCustomer.getInstance().getSession();
		if(session!=null){
			if(session.getUserCustomer()!=null&&session.getUserCustomer().getId()!=null){
				queryCondition = QueryCondition.makeDefaultQueryCondition();
				queryCondition.resetPageInfo();
				load = true;
				order_list.clear();
				order_adapter.clear(order_list);
				LoadOrderList();
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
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
	public void onRefresh() {
		// Keeps the current queryCondition and ordertype and only rewinds paging; load is normally
		// false here, so no dialog appears. This relies on onResume or ordertype having built
		// queryCondition.
		queryCondition.resetPageInfo();
		currentPage = 0;
		OrderListView.setPullLoadEnable(false);
		LoadOrderList();
	}

	@Override
	public void onLoadMore() {
		// updateListView advances the page index after a full page. For example, if the index has
		// moved from 0 to 1, then currentPage 0 < 1, so page 1 is requested; a second pull before
		// the index moves again sees 1 < 1 false and only stops the footer.
		if(currentPage < queryCondition.getPageInfo().getPageIndex()){
			currentPage = queryCondition.getPageInfo().getPageIndex();
			LoadOrderList();
		}else{
			myOnLoad();
		}
	}
	/**
	 * Each call starts a new thread, so the synchronized lock covers only starting it, not the
	 * fetch itself.
	 */
	private synchronized void LoadOrderList(){
		if(load){
			ProcessListDialogUtils.showProcessDialog(orderacitvity);
		}
		isLoading = true;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Fetches with the request map built from the current condition and transforms
					// the JSON body into a QueryResult; the shared result field is assigned on
					// this worker thread.
					result = JsonLoader.getLoader("https://www.service.example/wcfyonghu/appdatacustomer.svc/i_g_wodedingdan",
							mkSearchEmployerQueryStringMap(),orderacitvity)
					.transform(QueryResultTransformer.getInstance());
					if (result != null && result.getDataInfo() != null &&!result.getDataInfo().isEmpty()) {
						System.out.println("LoadOrderList===填充列表=====>");
						hasMore = true;
						orderacitvity.runInMainThread(new Runnable() {
							@Override
							public void run() {
								// The page index is read when the runnable runs on the main
								// thread, not when the response arrived.
								PageInfo page = queryCondition.getPageInfo();
								if (page.getPageIndex() == 0) {//这一页是第一页
									if(order_list.size() > 0 && order_list != null)
									order_list.clear();//清除所有数据
								}
								// After the first successful load, later refreshes and pages run
								// without the dialog.
								load = false;
								ProcessListDialogUtils.closeProgressDilog();
								updateListView(result);
							}
						});
					}else{
						// An empty result at page index 0 means this type has no orders, so case 2
						// shows the empty state. At a later index the earlier pages are already
						// shown, so only the footer stops.
						hasMore = false;
						orderacitvity.runInMainThread(new Runnable() {
							@Override
							public void run() {
								PageInfo pageInfo = queryCondition.getPageInfo();
								if (pageInfo.getPageIndex() == 0) {
									load = false;
									handler_aunt_info.sendEmptyMessage(2);
									if(order_list.size() > 0 && order_list != null)
									order_list.clear();
									order_adapter.notifyDataSetChanged();
									ProcessListDialogUtils.closeProgressDilog();
								} else {
									// past the last full page: stop the footer and turn pull-up off
									OrderListView.setPullLoadEnable(false);
									myOnLoad();
								}
							}
						});
					}
				} catch (IOException e) {
					// Only IOException is handled here; the toast helper also closes the dialog
					// and turns off both pull actions.
					Log.e("IO_EXCEPTION", "loading " + getString(R.string.search_employer_data_url), e);
					showNetworkErrorToast();
				} finally {
					// Runs on the worker thread whether the fetch succeeded or failed. Message 3
					// is queued on the main looper after any runnable posted above, so a message 2
					// sent from that runnable is handled after this 3.
					isLoading = false;
					handler_aunt_info.sendEmptyMessage(3);
				}
			}
		});
		thread.start();
	}
	/**
	 * Appends the page to order_list. For page index 0 it also pushes the list to the adapter and
	 * stops the refresh header; for later pages only the adapter is notified.
	 */
	private void updateListView(QueryResult<Map<String, Object>> result){
		if(result.getDataInfo() == null || result.getDataInfo().size() <=0){
			OrderListView.setPullLoadEnable(false);
			myOnLoad();
		}else{
			order_list.addAll(result.getDataInfo());
			if (result.getDataInfo() != null && result.getDataInfo().size() > 0) {
				if(queryCondition.getPageInfo().getPageIndex() == 0){
					order_adapter.notifyDataSetChanged();
					order_adapter.update(order_list);
					myOnLoad();
				}else{
					order_adapter.notifyDataSetChanged();
				}
				// Ten is the pageSize sent in mkSearchEmployerQueryStringMap, so a short page is
				// treated as the last one. For example, 23 orders arrive as 10, 10 and 3; after
				// the 3, pull-up is turned off and the index stays put.
				if (result.getDataInfo().size() < 10) {
					OrderListView.setPullLoadEnable(false);
				} else {
					OrderListView.setPullLoadEnable(true);
					queryCondition.getPageInfo().nextPage();
				}
			}
		}
		
	}
	private void myOnLoad() {
		// Ends both the refresh header and the load-more footer animation, then stamps the header
		// with the current time shown as a time of day only.
		OrderListView.stopRefresh();
		OrderListView.stopLoadMore();
		String format = DateUtils.formatDateTime(
				orderacitvity, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME);
		OrderListView.setRefreshTime(format);
	}
	/*
	 * Creates query string map for search employer @return a map with some
	 * query string
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		
		// Builds the JSON data fields: page index and a fixed page size of 10, the session
		// customer's id, an empty zhuangtai, and dingdanleixing mapped from the label ("全部" or any
		// other value gives 0, "临时小时工" 1, "保姆发工资" 2, "护工" 3).
		Map<String, Object> dataMap = new HashMap<String, Object>();
		if(queryCondition.getPageInfo()!=null){
			dataMap.put("currentPage", queryCondition.getPageInfo().getPageIndex());
			dataMap.put("pageSize", 10);
		}else{
			dataMap.put("currentPage", 0);
			dataMap.put("pageSize", 10);
		}
		// Assumes a signed-in customer; onResume and ordertype check this before building
		// queryCondition.
		dataMap.put("id", Baomu51ApplicationCustomer.getInstance().getSession().getUserCustomer().getId());
		dataMap.put("zhuangtai", "");
		if(ordertype!=null&&ordertype.equals("全部")) {
			dataMap.put("dingdanleixing", 0);
			System.out.println("传参====全部===》"+ordertype);
		}else if(ordertype!=null&&ordertype.equals("护工")){
			dataMap.put("dingdanleixing", 3);
			System.out.println("传参====护工===》"+ordertype);
		}else if(ordertype!=null&&ordertype.equals("临时小时工")){
			dataMap.put("dingdanleixing", 1);
			System.out.println("传参====临时小时工===》"+ordertype);
		}else if(ordertype!=null&&ordertype.equals("保姆发工资")){
			dataMap.put("dingdanleixing", 2);
			System.out.println("传参====保姆发工资===》"+ordertype);
		}else{
			dataMap.put("dingdanleixing", 0);
			System.out.println("else=========全部===>");
		}
		return mkQueryStringMap(dataMap);
	}
	
	/*
	 * Creates query string map
	 * 
	 * @param dataMap
	 *            JSON数据域的map
	 * @return 返回的查询map
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		// Wraps the data in a ReqProtocol envelope with fixed version, sign, token and api key
		// values, the device id as clientId, a random UUID as request id, and the current epoch
		// milliseconds as request time. toRequestMap flattens it into request parameters.
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		
		TelephonyManager tm = (TelephonyManager) orderacitvity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// On Android, getDeviceId requires the phone-state permission to be granted.
		String clientId = tm.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime((new java.util.Date()).getTime());
		if (dataMap != null) {
			String data = null;
			try {
				//将dataMap转换成字符串
				//SingletonHolder.OBJECT_MAPPER是Json的转换器
				data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("zenrolia", "query string data encode error", e);
			}
			reqProtocol.setData(data);
		}
		return reqProtocol.toRequestMap();
	}

	@Override
	public void onStatus(int statusCode, String body) {

	}
	/**
	 * 显示toast
	 * 
	 * @param str
	 *            要显示的字符
	 */
	public void showToastText(final String str) {
		// Posting to the main thread lets callers on the worker thread use this helper; the
		// toast's default view is replaced by a plain TextView.
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(orderacitvity, str, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView textView = new TextView(getApplicationContext());
				textView.setText(str);
				textView.setTextColor(orderacitvity.getResources().getColor(
						com.baidu.navisdk.R.id.title_bar));
				toast.setView(textView);
				toast.show();

			}
		});

	}
	/**
	 *网络错误
	 */
	public void showNetworkErrorToast() {
		// Called from the catch block in LoadOrderList. Besides the toast, it closes the progress
		// dialog and disables both pull actions, so the list stays as it is until a later load
		// turns them back on.
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(
						orderacitvity, getString(R.string.app_net_error),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView textView = new TextView(getApplicationContext());
				textView.setText(getString(R.string.app_net_error));
				textView.setTextColor(orderacitvity.getResources().getColor(
						com.baidu.navisdk.R.id.title_bar));
				toast.setView(textView);
				toast.show();
				ProcessListDialogUtils.closeProgressDilog();
				OrderListView.setPullRefreshEnable(false);
				OrderListView.setPullLoadEnable(false);
			}
		});
	}
	// 运行代码在主线程中
	public void runInMainThread(Runnable run) {
		// The runnable runs on the UI thread after anything already queued on handler.
		handler.post(run);
	}
	/**
	 * Time of the last back press that showed the exit prompt; starting at 0 makes the first press
	 * always prompt.
	 */
	long exitTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Two back presses within 2000 ms exit. For example, a press at t+1500 after one at t
			// gives 1500, which is not above 2000, so MainActivity is finished and the process
			// exits; a press at t+2500 only prompts again.
			if((System.currentTimeMillis() - exitTime) > 2000){
				Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
				return true;
			}else{
				MainActivity.instance.finish();
				System.exit(0);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Log.e("onItemClick", "================");
		Log.e("position", "========position========>"+position);
		// The code treats list position 1 as the first order, so the position is shifted down by
		// one to index order_list.
		Map<String,Object> item = order_list.get(position-1);
		String dingdanhao = (String) item.get("DINGDANHAO");//订单号
		Log.e("订单号========》", dingdanhao);
		// The order number must be a numeric string; parseInt throws NumberFormatException
		// otherwise.
		int iId = Integer.parseInt(dingdanhao);
		// Marks every entry in the application-wide looked-state list whose id matches this order
		// as seen.
		for(int i = 0; i < Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().size(); i++){
			if(Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().get(i).getId()==iId){
				Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().get(i).setLook(true);
			}
		}
		Intent intent = new Intent(orderacitvity,OrderItemZhiFUActivity.class);
		try {
			// The whole row map is passed as JSON under the "employer" extra; if serialization
			// fails, the extra is missing but the activity still starts.
			intent.putExtra("employer", SingletonHolder.OBJECT_MAPPER.writeValueAsString(item));
		} catch (IOException e) {
			Log.e("zenrolia", e.getMessage(), e);
		}
		startActivity(intent);
	}
}
