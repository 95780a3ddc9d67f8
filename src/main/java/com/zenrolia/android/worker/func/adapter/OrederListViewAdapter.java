/*
 * Binds a list of order rows, each a Map keyed by server field names, into order_item views and
 * turns each order's state into row styling and tap actions. getView reuses or inflates a row and
 * hands it to updateViewHolder, which fills the text fields and picks one branch per state string.
 * The "待支付" branch opens ZhiFuActivity or a cancel dialog, and the "已完成" branch opens
 * PingJiaActivity. A confirmed cancel runs quxiaoOrder on a background thread, and qxhandler then
 * marks the row "已取消" on the adapter's thread. order_rList is held by reference, not copied,
 * through the constructor, update, clear and add.
 */
package com.zenrolia.android.worker.func.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolia.android.worker.func.activity.PingJiaActivity;
import com.zenrolia.android.worker.func.activity.ZhiFuActivity;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.main.OrderActivity;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OrederListViewAdapter extends BaseAdapter {
	private OrderActivity mActivity;//上下文对象
	private List<Map<String, Object>> order_rList;//集合
	/**
	 * id, type, zongjia and state are overwritten each time a row is bound, so they hold values
	 * from the last row drawn, not from any particular row.
	 */
	private String id;
	private String type ;
	private Dialog back_Dialog;
	/**
	 * ddbh and position are written together when a cancel button is tapped and read later by
	 * quxiaoOrder; ddbh is sent to the server as "id".
	 */
	private String ddbh;
	/**
	 * This field is separate from getView's position parameter, which it shares a name with; only
	 * the cancel listener sets it.
	 */
	private int position;
	private String state;
	
	private String zongjia;
	Handler handler_aunt_info=null;

	public OrederListViewAdapter(OrderActivity activity,
			List<Map<String, Object>> orderList, Handler handler_orders) {
		this.order_rList=orderList;
		this.mActivity=activity;
		this.handler_aunt_info=handler_orders;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the ListView draws nothing instead of throwing.
		return order_rList ==null?0:order_rList.size();
	}

	@Override
	public Object getItem(int position) {
		// position is not range-checked; the ListView only asks for indexes below getCount.
		return order_rList ==null?null:order_rList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row Map's hashCode, so it depends on the map's contents and changes when
		// an entry such as the state is updated.
		return (order_rList !=null&&!order_rList.isEmpty())?order_rList.get(position).hashCode():0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Order_Info_Holder viewHolder=null;
		
		if(convertView==null){
			// Inflating with a null parent is what lets the same view be handed back later as
			// convertView and rebound through its tag.
			convertView=LayoutInflater.from(mActivity).inflate(R.layout.order_item, null);
			//实例化holder对象
			viewHolder=new Order_Info_Holder();
			//查找组件
			//单号
			viewHolder.order_code=(TextView)convertView.findViewById(R.id.code_text);
			//订单状态
			viewHolder.order_state=(TextView)convertView.findViewById(R.id.order_state);
			//服务时长
			viewHolder.order_time_long=(TextView)convertView.findViewById(R.id.appoint_hour_work_time_long);
			//需要类型
			viewHolder.order_type=(TextView)convertView.findViewById(R.id.appoint_hour_work_type);
			//服务时间
			viewHolder.order_time=(TextView)convertView.findViewById(R.id.appoint_hour_work_time);
			//总价
			viewHolder.order_price=(TextView)convertView.findViewById(R.id.appoint_hour_work_price);
			//下单时间
			viewHolder.order_app_time=(TextView)convertView.findViewById(R.id.appoint_hour_work_appoint_time);
			//取消订单
			viewHolder.qx_order=(TextView)convertView.findViewById(R.id.qx_order);
			//小时数
			viewHolder.order_item_xs=(TextView) convertView.findViewById(R.id.order_item_xs);
			//服务时长
			viewHolder.order_item_fwsc=(TextView) convertView.findViewById(R.id.order_item_fwsc);
			//下单时间 layout
			viewHolder.order_item_xdsj_layout=(LinearLayout) convertView.findViewById(R.id.order_item_xdsj_layout);
			//服务时间TextView 
			viewHolder.order_item_fwsj=(TextView) convertView.findViewById(R.id.order_item_fwsj);
			
			
			//设置到tag中
			convertView.setTag(viewHolder);	
		}else{
			// A recycled row keeps the holder stored in its tag, so the findViewById lookups above
			// run only once per inflated view.
			viewHolder=(Order_Info_Holder)convertView.getTag();
		}
		
		Log.e("position", "position=============>"+position);
		///更新holder中的value
		updateViewHolder(viewHolder,(Map<String, Object>)getItem(position),position);
		
		return convertView;
	}
	
	@SuppressLint("NewApi")
	private void updateViewHolder(Order_Info_Holder viewHolder, final Map<String, Object> data,final int rowPosition) {
		//订单号
		id = (String)data.get("DINGDANHAO");
		// Concatenating with "" turns a missing key into the text "null" rather than throwing.
		viewHolder.order_code.setText(""+id);
		//需要类型
		type =(String)data.get("XUYAOLEIXING");
		//总额
      if(data !=null &&data.get("ZONGJIA") !=null){
    	  // toString of a Double value gives text such as "120.0".
    	  zongjia=data.get("ZONGJIA").toString();
      }
      // Splitting on a literal dot keeps the integer part, so "120.0" becomes "120"; a null total
      // becomes "".
      zongjia=(zongjia !=null)?zongjia.split("[.]")[0]:"";
	//订单状态
		state= (String) data.get("DINGDANZHUANGTAI");
		if(state !=null){
			// When the state key is missing, the text from whatever row this view showed before
			// stays in place.
			viewHolder.order_state.setText(state);
		}
		// Each branch sets the visibility, text, colours and clickability it needs because the
		// view may be recycled from a row in another state. A state that matches none of these
		// strings leaves the styling and listeners the view already had.
		if("待支付".equals(state)){
			//订单状态文字 动态显示颜色
			viewHolder.qx_order.setVisibility(View.VISIBLE);
			viewHolder.qx_order.setText("取消订单");
			viewHolder. qx_order.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_start));
			viewHolder.qx_order.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_ar));
			//小时数 显示
			viewHolder.order_item_xs.setVisibility(View.VISIBLE);
			//服务时长 显示
			viewHolder.order_item_fwsc.setVisibility(View.VISIBLE);
			//服务时长内容TextView 显示
			viewHolder.order_time_long.setVisibility(View.VISIBLE);
			//下单时间layout 显示
			viewHolder.order_item_xdsj_layout.setVisibility(View.VISIBLE);
			viewHolder.order_item_fwsj.setText("服务时间：");
			
			
			// The listener captures this row's data map and rowPosition, so the tap acts on the
			// row it was bound with even after the shared fields move on.
			viewHolder.qx_order.setOnClickListener(new View.OnClickListener() {
				/**
				 * 取消订单
				 */
				@Override
				public void onClick(View v) {
					//显示Dialog 
					ShowAlertDialog();
					// These run after the dialog is shown but before the user can tap confirm,
					// since that tap is handled on the same thread only after this listener
					// returns.
					ddbh = (String)data.get("DINGDANHAO");
					position = rowPosition;
				}
			});
			
			viewHolder.order_state.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_bottom_btns));
			viewHolder.order_state.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_via_1));
			viewHolder.order_state.setOnClickListener(new View.OnClickListener() {
				/**
				 * 去支付
				 */
				@Override
				public void onClick(View v) {
					// Values for the payment screen are read from the captured map at tap time,
					// not from the shared fields, which may by then belong to another row.
					Intent intent = new Intent(mActivity, ZhiFuActivity.class);
					String ids = (String)data.get("DINGDANHAO");
					intent.putExtra("dingdanhao", ids);
					String types =(String)data.get("XUYAOLEIXING");
					
					//总额
		      String zongjias ="";
		      if(data !=null &&data.get("ZONGJIA") !=null){
		    	  zongjias=data.get("ZONGJIA").toString();
		      }
		      // Same trimming as the total above: "120.0" is passed as "120" under the extra
		      // "jinr".
		      zongjias=(zongjias !=null)?zongjias.split("[.]")[0]:"";
		      
		      
		      intent.putExtra("jinr", zongjias);
					intent.putExtra("type", types);
					mActivity.startActivity(intent);}
			});
		} else if("已支付".equals(state)){
			//订单状态文字 动态显示颜色
			viewHolder.order_state.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_bottom_btns));
			
			viewHolder.order_state.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_via_1));
			//取消订单 控制显示
			viewHolder.qx_order.setVisibility(View.INVISIBLE);
			//修改订单为不是按钮  文本显示
			viewHolder.order_state.setClickable(false);
			//小时数 显示
			viewHolder.order_item_xs.setVisibility(View.VISIBLE);
			//服务时长 显示
			viewHolder.order_item_fwsc.setVisibility(View.VISIBLE);
			//服务时长内容TextView 显示
			viewHolder.order_time_long.setVisibility(View.VISIBLE);
			//下单时间layout 显示
			viewHolder.order_item_xdsj_layout.setVisibility(View.VISIBLE);
			viewHolder.order_item_fwsj.setText("服务时间：");
			
		}else if("已评价".equals(state)){
			//订单状态文字 动态显示颜色
			viewHolder.order_state.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_bottom_btns));
			
			viewHolder.order_state.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_via_1));
			
			//小时数 显示
			viewHolder.order_item_xs.setVisibility(View.VISIBLE);
			//服务时长 显示
			viewHolder.order_item_fwsc.setVisibility(View.VISIBLE);
			//服务时长内容TextView 显示
			viewHolder.order_time_long.setVisibility(View.VISIBLE);
			//下单时间layout 显示
			viewHolder.order_item_xdsj_layout.setVisibility(View.VISIBLE);
			viewHolder.order_item_fwsj.setText("服务时间：");
			
			
			//取消订单按钮
			viewHolder.qx_order.setVisibility(View.VISIBLE);
			viewHolder.qx_order.setText("已完成");
			viewHolder. qx_order.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_start));
			viewHolder.qx_order.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_ar));
			
			//订单文本
			viewHolder.order_state.setClickable(false);
			//已完成文本
			viewHolder.qx_order.setClickable(false);
			
		}else if("已取消".equals(state)){
			//订单状态文字 动态显示颜色
			viewHolder.order_state.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_ar));
			viewHolder.order_state.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_start));
			//取消订单 控制显示
			viewHolder.qx_order.setVisibility(View.INVISIBLE);
			
			//小时数 显示
			viewHolder.order_item_xs.setVisibility(View.VISIBLE);
			//服务时长 显示
			viewHolder.order_item_fwsc.setVisibility(View.VISIBLE);
			//服务时长内容TextView 显示
			viewHolder.order_time_long.setVisibility(View.VISIBLE);
			//下单时间layout 显示
			viewHolder.order_item_xdsj_layout.setVisibility(View.VISIBLE);
			viewHolder.order_item_fwsj.setText("服务时间：");
			
			//修改订单为不是按钮  文本显示
			viewHolder.order_state.setClickable(false);
		
		}else if("已完成".equals(state)){
			//已完成的订单显示为待评价，点击进入评价
			viewHolder.qx_order.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_ar));
			viewHolder. qx_order.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_start));
			//小时数 显示
			viewHolder.order_item_xs.setVisibility(View.VISIBLE);
			//服务时长 显示
			viewHolder.order_item_fwsc.setVisibility(View.VISIBLE);
			//服务时长内容TextView 显示
			viewHolder.order_time_long.setVisibility(View.VISIBLE);
			//下单时间layout 显示
			viewHolder.order_item_xdsj_layout.setVisibility(View.VISIBLE);
			viewHolder.order_item_fwsj.setText("服务时间：");
			
			
			//修改订单为不是按钮  文本显示
			viewHolder.qx_order.setClickable(false);
			viewHolder.qx_order.setVisibility(View.VISIBLE);
			viewHolder.qx_order.setText("已完成");
			
			// This overrides the state text set earlier, so a "已完成" order is shown as "待评价" and
			// its state label becomes the way into the review screen.
			viewHolder.order_state.setText("待评价");
			viewHolder.order_state.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_via_1));
			viewHolder.order_state.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_bottom_btns));
			viewHolder.order_state.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//跳转
					Intent pjIntent = new Intent(mActivity,PingJiaActivity.class);
					id = (String)data.get("DINGDANHAO");
					pjIntent.putExtra("id", id);
					
					String types =(String)data.get("XUYAOLEIXING");
					pjIntent.putExtra("types", types);
					
					//服务时长
	      String fwsc ="";
	      if(data !=null &&data.get("FUWUSHICHANG") !=null){
	    	  fwsc=data.get("FUWUSHICHANG").toString();
	      }
	      // A service length of 4.0 is passed to the review screen as "4".
	      fwsc=(fwsc !=null)?fwsc.split("[.]")[0]:"";
	      System.out.println("评价===服务时长===》"+fwsc);
	      pjIntent.putExtra("fwsc", fwsc);
					
					String times = (String)data.get("FUWUSHIJIAN");	
					pjIntent.putExtra("times", times);
					
					//总额
      String fwje ="";
      if(data !=null &&data.get("ZONGJIA") !=null){
    	  fwje=data.get("ZONGJIA").toString();
      }
      fwje=(fwje !=null)?fwje.split("[.]")[0]:"";
      pjIntent.putExtra("fwje", fwje);
					
					String shoujis ="";
		      if(data !=null &&data.get("LIANXIRENSHOUJIHAO") !=null){
		    	  // The phone value is read as a Double and converted with longValue, so the extra
		    	  // holds plain digits with no ".0" or exponent; any other type throws
		    	  // ClassCastException here.
		    	  shoujis = String.valueOf(((Double) data.get("LIANXIRENSHOUJIHAO")).longValue());
		      }
		      pjIntent.putExtra("shouji", shoujis);
		      
		      
					mActivity.startActivity(pjIntent);
				}
			});
			
		}else if("支付成功".equals(state)){
			viewHolder.order_state.setTextColor(mActivity.getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_bottom_btns));
			viewHolder.order_state.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_via_1));
			//修改订单为不是按钮  文本显示
			viewHolder.order_state.setClickable(false);
			// GONE rather than INVISIBLE frees the button's space; the payment-success layout also
			// hides the hours, length and order-time parts and relabels the time as payment time.
			viewHolder.qx_order.setVisibility(View.GONE);
			
			//小时数 不显示
			viewHolder.order_item_xs.setVisibility(View.GONE);
			//服务时长 不显示
			viewHolder.order_item_fwsc.setVisibility(View.GONE);
			//服务时长内容TextView  不显示
			viewHolder.order_time_long.setVisibility(View.GONE);
			//下单时间layout  不显示
			viewHolder.order_item_xdsj_layout.setVisibility(View.GONE);
			viewHolder.order_item_fwsj.setText("支付时间：");	
		}

		//服务类型
		String xuyaoleixing =(String) data.get("XUYAOLEIXING");
		if(xuyaoleixing !=null){
			viewHolder.order_type.setText(xuyaoleixing);
		}
		//服务时长
		Double order_time_long= (Double) data.get("FUWUSHICHANG");
		if(order_time_long !=null){
			// The cast truncates, so 4.0 shows as 4, followed by "天" (days) when the type is "护工"
			// and "小时" (hours) otherwise.
			int iorder_time_long= (int)order_time_long.doubleValue();
			if(xuyaoleixing !=null&&xuyaoleixing.equals("护工")){
				viewHolder.order_time_long.setText(new StringBuilder(String.valueOf(iorder_time_long)).append("天").toString());
			
			}else{
				viewHolder.order_time_long.setText(new StringBuilder(String.valueOf(iorder_time_long)).append("小时").toString());
			}
		}
		//服务开始时间
		String fuwushijian = (String)data.get("FUWUSHIJIAN");
		if(fuwushijian !=null){
			viewHolder.order_time.setText(fuwushijian);
		}
		//总价
		Double price = (Double)			
		data.get("ZONGJIA");
		System.out.println("price====double类型==>"+price);
		// A price of 99.9 is cast to 99, so the shown total drops the fraction rather than
		// rounding.
		if(price !=null){
			//转换为整数
			int iprice= (int)price.doubleValue();
			System.out.println("iprice======int类型====>"+iprice);
			
			viewHolder.order_price.setText(new StringBuilder(String.valueOf(iprice)).toString());			
		}
		//下单时间
		String order_app_time=(String) data.get("XIADANSHIJIAN");
		if(order_app_time !=null){
			viewHolder.order_app_time.setText(order_app_time);
		}
	}
	/**
	 * 打开dialog
	 */
	private TextView back_qx,back_qd;
	/**
	 * setCanceledOnTouchOutside lets a tap outside close the dialog without cancelling anything.
	 */
	private void ShowAlertDialog() {
		back_Dialog = new AlertDialog.Builder(mActivity).create();
		back_Dialog.show();
		Window window = back_Dialog.getWindow();
		back_Dialog.setCanceledOnTouchOutside(true);
		// The content view is set after show(), since AlertDialog installs its own layout when it
		// is first shown and would replace one set earlier.
		window.setContentView(R.layout.quxiaooreder_dialog);

		// The buttons can only be found after the custom layout is in place.
		back_qx = (TextView) back_Dialog.findViewById(R.id.qxoreder_quxiao);
		back_qd = (TextView) back_Dialog.findViewById(R.id.qxoreder_quding);
		back_qx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialogMethod();
			}
		});

		back_qd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissDialogMethod();
				// The dialog is closed before the request starts, so its result arrives with no
				// dialog on screen.
				quxiaoOrder();
			}
		});
	}
	/**
	 * 取消订单
	 */
	public void quxiaoOrder(){
		// The confirmed row, kept for the answer: a later tap or a reload changes position.
		final Object row = order_rList.get(position);
		Thread appointmentThread = new Thread(new Runnable() {

			@Override
			public void run() {
				// Any exception from building, sending or parsing the request is caught and only
				// logged, so a failed cancel leaves the row unchanged.
				try {
					RespProtocol respProtocol = JsonLoader
					.postJsonLoader("https://api.example/wcfyonghu/appdatacustomer.svc/i_p_xiaoshigongquxiao",
							mkSearchEmployerQueryStringMap(),mActivity
							
								).transform(
								RespTransformer.getInstance());
					
					// Only status 1 reaches the handler; any other status is dropped silently and
					// the row keeps its state.
					if (respProtocol.getStatus() == 1) {
						// 加载成功。
						qxhandler.obtainMessage(0, row).sendToTarget();
					}
				} catch (Exception e) {
					Log.e("OrderService",
							"request appointment service error!", e);
				}
			}
		});
		appointmentThread.start();
	}
	 /**
	  * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
	  * creates the adapter. The cancel thread posts here so the list change and
	  * notifyDataSetChanged happen on that thread. Overriding dispatchMessage means every message,
	  * whatever its what, marks the row it carries as cancelled.
	  */
	 Handler qxhandler = new Handler(){
		 // The message object is the same Map held in order_rList, so changing its state in place
		 // is enough for the next getView to take the "已取消" branch. If update has since replaced
		 // the list with new maps, the change lands on a map no longer shown.
		 @Override
		public void dispatchMessage(Message msg) {
			// 取消成功后 改变状态并刷新页面
			((Map<String, Object>) msg.obj).put("DINGDANZHUANGTAI",
					"已取消");
			notifyDataSetChanged();
		}
		 
	 };
	
	/**
	 * The body holds only the order id read from ddbh at the moment the background thread builds
	 * the request.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("id",ddbh);		
		return mkQueryStringMap(dataMap);
	}

	
	/**
	 * Every request carries the same fixed version, sign, data type, token and api key values,
	 * plus a random UUID as request id and the current epoch time in milliseconds.
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");
		TelephonyManager telephonyManager = (TelephonyManager) mActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The client id is the device id from TelephonyManager, read on the calling background
		// thread.
		String clientId = telephonyManager.getDeviceId();
		reqProtocol.setClientId(clientId);
		reqProtocol.setApiKey("1");
		reqProtocol.setReqId(UUID.randomUUID().toString());
		reqProtocol.setReqTime(new Date().getTime());
		if (dataMap != null) {
			String data = null;
			try {
				// The data map is serialised to a JSON string with the shared Jackson
				// ObjectMapper, and that string is stored in the request's data field.
				data = SingletonHolder.OBJECT_MAPPER
						.writeValueAsString(dataMap);
			} catch (IOException e) {
				Log.e("OrderClient", "query string data encode error", e);
			}
			// If serialisation failed, data is still null here and the request goes out with no
			// data.
			reqProtocol.setData(data);
		}
		return reqProtocol.toRequestMap();
	}

	private void dismissDialogMethod() {
		// The null and isShowing checks let this run before any dialog exists or after it is
		// already closed.
		if (back_Dialog != null && back_Dialog.isShowing()) {
			back_Dialog.dismiss();
		}
	}
	//更新的方法
	public void update(List<Map<String, Object>> lists) {
	// The passed list is kept by reference, so later changes the caller makes to it show up after
	// the next refresh.
	this.order_rList=lists;
	notifyDataSetChanged();
	}
	//清空集合并且更新
	public void clear(List<Map<String, Object>> lists) {
		// The caller's list is adopted and then emptied, so the list passed in is itself cleared,
		// not just the adapter's view of it.
		this.order_rList = lists;
		order_rList.clear();
		notifyDataSetChanged();
	}
	
	//添加
	public void add(List<Map<String, Object>> lists) {
		if(order_rList ==null){
			// With no list yet, the passed list is adopted by reference; otherwise its elements
			// are appended to the current list, which may itself be a list a caller passed in
			// earlier.
			order_rList =lists;
		}else{
		order_rList.addAll(lists);
		}
		notifyDataSetChanged();		
		
	}
	public void update() {
	notifyDataSetChanged();
		
	}
	
	public boolean hasData(){
		// This is true whenever a list is set, even an empty one.
		return order_rList ==null?false:true;
	}
	
}
