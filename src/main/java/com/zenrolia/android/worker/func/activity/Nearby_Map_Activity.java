/*
 * Shows nearby workers as markers on a map around the device's position. onCreate sets up the
 * title bar and map, then posts two tasks. MyLocation marks the current position. submitMyLocation
 * locates again, queries the server on a background thread, turns each returned row into a
 * Nearby_BaoMu in list_small_shops, and signals handler_aunt_info, which draws the markers through
 * addOverlay. Tapping a marker fills the shared pop_nearby view from the entry at the same index
 * and shows it in an info window. The refresh button clears markers and lists, then reruns both
 * tasks; it stays unclickable while a query is pending.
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.R;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.Nearby_BaoMu;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.loc.BMapLocationRequestor;
import com.zenrolia.android.worker.func.loc.LocatingRequestor;
import com.zenrolia.android.worker.func.loc.LocationHandler;
import com.zenrolia.android.worker.func.loc.LocationPoint;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.main.NearbyBaoMuActivity;
import com.zenrolia.android.worker.func.util.ImageLoader;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.util.Util;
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
 * 地图显示阿姨
 *
 */
public class Nearby_Map_Activity extends Activity implements View.OnClickListener,
		HttpResponseListener {

	/**
	 * Reference to this activity, used as the Context inside anonymous listeners and runnables.
	 */
	private Nearby_Map_Activity nearby_map_activity;
	private MapView mapView;
	/**
	 * locatingRequestor drives the server query and is cancelled after its fix is handled;
	 * myLocationRequestor only places the own-position marker and is recreated on every refresh.
	 */
	private LocatingRequestor locatingRequestor;
	private LocatingRequestor myLocationRequestor;
	private ImageView img_title_dituliebiao;
	private ImageView title_img;
	private TextView title_text;
	private TextView title_back;
	private QueryCondition queryCondition;
	private Handler handler;
	/**
	 * Latest server reply; written on the worker thread and read inside runnables posted to the
	 * main thread.
	 */
	private QueryResult<Map<String, Object>> result;
	private List<Map<String, Object>> nearby_map_list = new ArrayList<Map<String, Object>>();
	/**
	 * Longitude and Latitude hold the last fix from submitMyLocation as strings; they are sent as
	 * the jingdu/weidu parameters and compared with the failure text.
	 */
	private String Longitude;
	private String Latitude;
	private boolean isLoading = false;
	private boolean hasMore = true;
	private boolean load = true;
	/**
	 * Accumulates every row returned by the server through updateListView; while it is non-empty,
	 * the list button opens NearbyBaoMuActivity.
	 */
	private List<Map<String, Object>> nearby_list = new ArrayList<Map<String, Object>>();
	private Dialog Nearby_Dialog;
	private TextView nearby_qd;
	private BaiduMap mBaiduMap;
	/**
	 * Entry i belongs to list_small_shops entry i, because addOverlay adds one marker per entry in
	 * list order; the marker click handler relies on this pairing.
	 */
	private List<Marker> mMarkers = new ArrayList<Marker>();
	/**
	 * Positions appended by both MyLocation and addOverlay; each centres the map on element 0, so
	 * the position added first decides the centre.
	 */
	private List<LatLng> latlngs = new ArrayList<LatLng>();

	/**
	 * Worker marker icon; it and myLocationBitmap are recycled in onDestroy and on the double-back
	 * exit.
	 */
	BitmapDescriptor bitmap = BitmapDescriptorFactory
			.fromResource(R.drawable.nsdk_drawable_rg_ic_locate_car_point_night);
	BitmapDescriptor myLocationBitmap = BitmapDescriptorFactory
			.fromResource(R.drawable.nsdk_drawable_rg_hud_turn_left_side);
	private ImageLoader asyncImageLoader;
	/**
	 * The one pop_nearby layout reused by every info window; each marker click overwrites its
	 * texts, image and click listeners.
	 */
	View view;
	private InfoWindow mInfoWindow;
	private TextView nearby_qx;
	private String dataSmallPortraitUrl;
	private String smallPorUrl;

	/**
	 * Time in milliseconds of the last back press that showed the exit toast.
	 */
	long exitTime = 0;
	/**
	 * Parsed workers in server order; cleared only by refresh, before a new query.
	 */
	private List<Nearby_BaoMu> list_small_shops = new ArrayList<Nearby_BaoMu>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK must be initialised before setContentView inflates the layout that contains
		// the MapView.
		SDKInitializer.initialize(getApplicationContext());
		System.out.println("onCreate======????======>");
		setContentView(com.zenrolia.yuesao.android.R.layout.activity_shops_map);

		PushAgent.getInstance(this).onAppStart();
		nearby_map_activity = this;// 获取对象
		asyncImageLoader = ImageLoader.getInstance(nearby_map_activity);// 图片
		handler = new Handler();
		// 定位控件用
		locatingRequestor = new BMapLocationRequestor(getApplicationContext());
		myLocationRequestor = new BMapLocationRequestor(getApplicationContext());
		title_text = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.title_text);
		title_text.setText(getString(com.zenrolia.yuesao.android.R.string.nearby_map_title));

		img_title_dituliebiao = (ImageView) findViewById(com.zenrolia.yuesao.android.R.id.img_title_dituliebiao);
		img_title_dituliebiao.setVisibility(View.VISIBLE);
		img_title_dituliebiao.setOnClickListener(this);
		// 隐藏分类检索图片
		title_img = (ImageView) findViewById(com.zenrolia.yuesao.android.R.id.title_img);
		title_img.setVisibility(View.INVISIBLE);
		// 刷新
		title_back = (TextView) findViewById(com.zenrolia.yuesao.android.R.id.title_back);
		title_back.setVisibility(View.VISIBLE);
		title_back.setText("刷新");
		// Refresh starts disabled; the result runnables and both error toasts enable it again.
		title_back.setClickable(false);
		title_back.setOnClickListener(this);

		// 加载地图
		view = LayoutInflater.from(getApplicationContext()).inflate(
				com.zenrolia.yuesao.android.R.layout.pop_nearby, null);
		mapView = (MapView) findViewById(com.zenrolia.yuesao.android.R.id.mapView);
		mapView.showZoomControls(false);
		mBaiduMap = mapView.getMap();
		// Starting zoom of 14, later replaced by 13 from MyLocation or 12 from addOverlay,
		// whichever runs last.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		mBaiduMap.setMapStatus(msu);

		// Both posts run on the main thread after onCreate returns, in posted order, so the
		// own-position request is issued before the query request.
		handler.post(new Runnable() {

			@Override
			public void run() {
				System.out.println("111111111111");
				mapView.invalidate();
				MyLocation();
			}
		});
		handler.post(new Runnable() {

			@Override
			public void run() {
				System.out.println("22222222222");
				submitMyLocation();
			}
		});

		mBaiduMap
				.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
					@Override
					public boolean onMarkerClick(Marker marker) {
						System.out.println("弹窗点击事件-=====111======》");
						getApplicationContext();
						// 初始化布局,向布局填充数据

						TextView map_show_name = (TextView) view
								.findViewById(com.zenrolia.yuesao.android.R.id.map_show_name);// 姓名
						TextView map_show_jg = (TextView) view
								.findViewById(com.zenrolia.yuesao.android.R.id.map_show_jg);// 籍贯
						TextView map_show_age = (TextView) view
								.findViewById(com.zenrolia.yuesao.android.R.id.map_show_age);// 岁数
						TextView map_show_type = (TextView) view
								.findViewById(com.zenrolia.yuesao.android.R.id.map_show_type);// 类型
						LinearLayout map_show_phone = (LinearLayout) view
								.findViewById(com.zenrolia.yuesao.android.R.id.map_show_phone);// 手机号
						final ImageView map_show_hand = (ImageView) view
								.findViewById(com.zenrolia.yuesao.android.R.id.map_show_hand);// 头像
						RelativeLayout map_show_qyxq = (RelativeLayout) view
								.findViewById(com.zenrolia.yuesao.android.R.id.map_show_qyxq);// 区域详情

						// Resets the portrait to a placeholder first, because the view is reused
						// and would otherwise keep the previous worker's image until the loader
						// finishes.
						map_show_hand
								.setImageResource(R.drawable.nsdk_drawable_tts_bg_progress_downloading);

						// Finds the tapped marker by reference at the same index in mMarkers. The
						// own-position marker is never in mMarkers, so tapping it matches nothing
						// and only consumes the click.
						for (int i = 0; i < list_small_shops.size(); i++) {
							if (marker == mMarkers.get(i)) {

								map_show_name.setText(list_small_shops.get(i)
										.getName());
								map_show_jg.setText(list_small_shops.get(i)
										.getJg());
								map_show_age.setText(list_small_shops.get(i)
										.getAge());
								map_show_type.setText(list_small_shops.get(i)
										.getType());
								final String phone = list_small_shops.get(i)
										.getPhone();
								System.out
										.println("phone==========>" + phone);
								final String bmid = list_small_shops.get(i)
										.getBmid();
								System.out.println("保姆id=========>" + bmid);

								// Portrait URL is the string resource followed by bmid and ".jpg";
								// for bmid "42" that is prefix + "42.jpg". The tag records which
								// URL the image view expects.
								if (bmid != null) {
									dataSmallPortraitUrl = nearby_map_activity
											.getString(com.zenrolia.yuesao.android.R.string.search_employer_smallportaitUrl);// 获取小头像
																									// 接口
									smallPorUrl = dataSmallPortraitUrl + bmid
											+ ".jpg";
									map_show_hand.setTag(smallPorUrl);
									asyncImageLoader.addTask(smallPorUrl,
											map_show_hand);
								}
								// Listeners are replaced on every match so that they capture this
								// marker's phone and bmid.
								map_show_phone
										.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// ACTION_DIAL only opens the dialer with the number
												// filled in; nothing happens when the phone is
												// empty.
												if (!(Util.isEmpty(phone))) {
													Intent telIntent = new Intent(
															Intent.ACTION_DIAL,
															Uri.parse("tel:"
																	+ phone));
													nearby_map_activity
															.startActivity(telIntent);
												}
											}
										});
								map_show_qyxq
										.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if (nearby_list != null) {
													Intent intent = new Intent(
															nearby_map_activity,
															OtherAuntDetailActivity.class);
													// bmid is parsed to an int and passed as the
													// "dizhis" extra, together with the
													// "otherAuntDetailActivity" marker extra.
													int intbmid = Integer
															.parseInt(bmid);
													System.out
															.println("intbmid======>"
																	+ intbmid);
													intent.putExtra("dizhis",
															intbmid);
													intent.putExtra(
															"otherAuntDetailActivity",
															"otherAuntDetailActivity");
													startActivity(intent);
												}
											}
										});

								final LatLng ll = marker.getPosition();
								// The -47 vertical offset in pixels lifts the window above the
								// marker icon.
								mInfoWindow = new InfoWindow(view, ll, -47);
								mBaiduMap.showInfoWindow(mInfoWindow);
							}
						}
						// Returning true consumes the click, whether or not a worker matched.
						return true;
					}
				});

		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				// POI taps are not handled, so returning false leaves them to the map.
				return false;
			}

			@Override
			public void onMapClick(LatLng arg0) {
				// 点击空白，消失弹窗
				mBaiduMap.hideInfoWindow();
				System.out.println("点击空白，消失===>");
			}
		});
	}

	/**
	 * Adds one worker marker per entry at (weidu, jingdu), appending the marker and its position,
	 * then centres on latlngs[0] at zoom 12.
	 */
	private void addOverlay(List<Nearby_BaoMu> list) {
		LatLng latlng;

		for (int i = 0; i < list.size(); i++) {
			Double longitude = list.get(i).getJingdu();
			System.out.println("addOverlay==??==longitude==>" + longitude);
			Double latitude = list.get(i).getWeidu();
			System.out.println("addOverlay===??=latitude==>" + latitude);

			// LatLng takes latitude first, so weidu comes before jingdu.
			latlng = new LatLng(latitude, longitude);
			OverlayOptions overlayoption = new MarkerOptions().position(latlng)
					.icon(bitmap).zIndex(9).draggable(true);
			// A marker and its position are stored only when one is actually added.
			if (null != bitmap) {
				System.out.println("null != bitmap==============>");
				Marker marker = (Marker) mBaiduMap.addOverlay(overlayoption);
				mMarkers.add(marker);
				latlngs.add(latlng);
			}
		}
		// If MyLocation's callback ran first, element 0 is the device position rather than the
		// first worker.
		MapStatus mMapStatus = new MapStatus.Builder()
				.target(latlngs.get(0))
				.zoom(12).build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
	}

	/**
	 * Requests one fix and adds the own-position marker at zIndex 10, above the worker markers at
	 * 9, then centres on latlngs[0] at zoom 13. Location errors are ignored here.
	 */
	private void MyLocation() {
		myLocationRequestor.requestLocation(new LocationHandler() {

			@Override
			public void locatingError() {

			}

			@SuppressWarnings("deprecation")
			@Override
			public void afterLocated(LocationPoint locationPoint) {
				System.out.println("locatingRequestor2============>");

				LatLng latlng;
				// The loop body runs exactly once.
				for (int i = 0; i < 1; i++) {
					Double Longitude = locationPoint.getLongitude();
					System.out.println("经度==MyLocation====》" + Longitude);
					Double Latitude = locationPoint.getLatitude();
					System.out.println("纬度===MyLocation===》" + Latitude);
					latlng = new LatLng(Latitude, Longitude);

					OverlayOptions overlayoption = new MarkerOptions()
							.position(latlng).icon(myLocationBitmap).zIndex(10)
							.draggable(true);
					Marker marker = (Marker) mBaiduMap
							.addOverlay(overlayoption);
					latlngs.add(latlng);
				}

				MapStatus mMapStatus = new MapStatus.Builder()
						.target(latlngs.get(0)).zoom(13).build();
				MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
						.newMapStatus(mMapStatus);
				mBaiduMap.setMapStatus(mMapStatusUpdate);
			}
		});

	}

	private void submitMyLocation() {
		// Refresh is blocked until the query finishes or one of the error toasts runs.
		title_back.setClickable(false);
		locatingRequestor.requestLocation(new LocationHandler() {
			@Override
			public void afterLocated(LocationPoint locationPoint) {

				// These assign the fields, which mkSearchEmployerQueryStringMap reads on the
				// worker thread.
				Longitude = String.valueOf(locationPoint.getLongitude());// 获取到的经度和纬度
				System.out.println("经度==submitMyLocation====》" + Longitude);
				Latitude = String.valueOf(locationPoint.getLatitude());
				System.out.println("纬度===submitMyLocation===》" + Latitude);
				isLoading = true;
				// The blocking HTTP call runs off the main thread; each step back to the UI goes
				// through runInMainThread.
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {

							// Blocks until the reply arrives and is converted into a QueryResult;
							// an IOException jumps to the catch below.
							result = JsonLoader
									.getLoader(
											"https://nanny-service.example/wcfyonghu/appdatacustomer.svc/i_g_fujin", // url
											mkSearchEmployerQueryStringMap(), // http请求参数
											nearby_map_activity) // context
									.transform(QueryResultTransformer
											.getInstance());
							// Posted whatever the reply; the dialog appears only when both strings
							// equal "4.9E-324", the String.valueOf form of Double.MIN_VALUE, which
							// the code treats as a failed fix. The query has already been sent
							// with those values.
							nearby_map_activity
									.runInMainThread(new Runnable() {

										@Override
										public void run() {
											if (Longitude
													.equals("4.9E-324")
													&& Latitude
															.equals("4.9E-324")) {
												System.out
														.println("定位失败！弹出提示！");
												ShowAlertDialog();// 显示定位失败的弹窗
											}
										}
									});

							System.out.println("result:========>"
									+ String.valueOf(result));
							// A non-empty dataInfo is parsed into workers; anything else takes the
							// empty branch.
							if (result != null && result.getDataInfo() != null
									&& !result.getDataInfo().isEmpty()) {
								hasMore = true;

								nearby_map_activity
										.runInMainThread(new Runnable() {
											@SuppressWarnings("deprecation")
											@Override
											public void run() {
												load = false;
												// Numbers from the JSON arrive as Double and are
												// cast. Each field is set only when its key is
												// present; for example ID 42.0 becomes "42".
												nearby_map_list = result
														.getDataInfo();

												if (nearby_map_list != null) {
													for (int i = 0; i < nearby_map_list
															.size(); i++) {
														Nearby_BaoMu nearby_baomu = new Nearby_BaoMu();

														// 保姆的id
														Double id = (Double) nearby_map_list
																.get(i).get(
																		"ID");
														if(id !=null){
														System.out.println("保姆id======》"
																+ id);
														int intid = (int) id
																.doubleValue();
														String strid = String
																.valueOf(intid);
														nearby_baomu
																.setBmid(strid);
														}

														// 保姆姓名
														String name = (String) nearby_map_list
																.get(i).get(
																		"XINGMING");
														if(name !=null){
														System.out.println("姓名======》"
																+ name);
														nearby_baomu
																.setName(name);
														}
														// 籍贯
														String jg = (String) nearby_map_list
																.get(i).get(
																		"JIGUAN");
														if(jg !=null){
														System.out.println("籍贯======》"
																+ jg);
														nearby_baomu.setJg(jg);
														}
														// 年龄
														String age = (String) nearby_map_list
																.get(i).get(
																		"SUISHU");
														if(age !=null){
														System.out.println("年龄======》"
																+ age);
														nearby_baomu
																.setAge(age);
														}
														// 类型
														String type = (String) nearby_map_list
																.get(i).get(
																		"LEIXING");
														if(type !=null){
														System.out.println("类型======》"
																+ type);
														nearby_baomu
																.setType(type);
														}
														// 电话
														Double phones = (Double) nearby_map_list
																.get(i)
																.get("LIANXIRENSHOUJI");
														if(phones !=null){
														// DecimalFormat("0") prints the whole number without
														// grouping or exponent, so 1.38E10 becomes
														// "13800000000".
														String s = phones == null ? " "
																: new DecimalFormat(
																		"0")
																		.format(phones);

														System.out
																.println("联系人手机号=======》"
																		+ s);

														nearby_baomu
																.setPhone(s);
														}
														// 纬度
														Double weidu = (Double) nearby_map_list
																.get(i).get(
																		"WEIDU");
														if(weidu !=null){
														System.out.println("weidu===>"
																+ weidu);
														nearby_baomu
																.setWeidu(weidu);
														}
														// 经度
														Double jingdu = (Double) nearby_map_list
																.get(i).get(
																		"JINGDU");
														if(jingdu !=null){
														System.out.println("jingdu===>"
																+ jingdu);
														nearby_baomu
																.setJingdu(jingdu);
														}
														// Appended rather than replaced; refresh clears this
														// list before querying again.
														list_small_shops
																.add(nearby_baomu);
														System.out
																.println("list_small_shops===size=>"
																		+ list_small_shops
																				.size());
													}
												}
												// Message 1 is handled after this runnable returns,
												// so it sees the complete list when it draws the
												// markers.
												handler_aunt_info
														.sendEmptyMessage(1);
												// Also appends the raw rows to nearby_list for the
												// list button.
												updateListView(result);
												title_back.setClickable(true);
											}
										});

							} else {
								System.out.println("为空==========》");
								hasMore = false;
								nearby_map_activity
										.runInMainThread(new Runnable() {
											@SuppressWarnings("deprecation")
											@Override
											public void run() {
												load = false;
												title_back.setClickable(true);

												// Clearing leaves the list button inert when nothing
												// is nearby.
												if (nearby_list.size() > 0
														&& nearby_list != null) {
													nearby_list.clear();
												}
												System.out.println("没有附近阿姨！");
											}
										});
							}
						} catch (IOException e) {
							// After logging, the toast also enables refresh again.
							Log.e("IO_EXCEPTION",
									"loading "
											+ getString(com.zenrolia.yuesao.android.R.string.search_employer_data_url),
									e);
							showNetworkErrorToast();
						}
					}
				});
				thread.start();
				locatingRequestor.cancelLocating();
			}

			@Override
			public void locatingError() {
				// Shows the error toast, which also enables refresh again.
				showLocatingreeor();// 显示定位失败
				System.out.println("定位失败!请检查定位设置");
			}
		});

	}

	private void ShowAlertDialog() {
		// show() comes before setContentView because the window content has to be replaced after
		// the dialog has installed its own.
		Nearby_Dialog = new AlertDialog.Builder(nearby_map_activity).create();
		Nearby_Dialog.show();
		Window window = Nearby_Dialog.getWindow();
		Nearby_Dialog.setCanceledOnTouchOutside(true);

		window.setContentView(com.zenrolia.yuesao.android.R.layout.nearby_error_dialog);
		nearby_qd = (TextView) Nearby_Dialog
				.findViewById(com.zenrolia.yuesao.android.R.id.nearby_error_qd);
		nearby_qd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialogMethod();
				// The confirm button closes the dialog and calls MainActivity.reset(0).
				MainActivity.reset(0);
			}
		});
	}

	private void dismissDialogMethod() {
		if (Nearby_Dialog != null && Nearby_Dialog.isShowing()) {
			Nearby_Dialog.dismiss();
		}
	}

	/**
	 * Posts to the main thread so that location callbacks can call it. The custom TextView set
	 * with setView is what appears, so the toast shows app_net_error text.
	 */
	public void showLocatingreeor() {
		runInMainThread(new Runnable() {

			@Override
			public void run() {
				Toast toast = Toast.makeText(nearby_map_activity,
						getString(com.zenrolia.yuesao.android.R.string.nearby_error), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView textView = new TextView(getApplicationContext());
				textView.setText(getString(com.zenrolia.yuesao.android.R.string.app_net_error));
				textView.setTextColor(nearby_map_activity.getResources()
						.getColor(R.id.title_bar));// 设置文本内容的颜色
				toast.setView(textView);
				toast.show();
				title_back.setClickable(true);
			}
		});
	}

	// 显示网络不给力的提示
	public void showNetworkErrorToast() {

		// Called from the worker thread's catch block, so the toast must be posted to the main
		// thread.
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(nearby_map_activity,
						getString(com.zenrolia.yuesao.android.R.string.app_net_error), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				TextView textView = new TextView(getApplicationContext());
				textView.setText(getString(com.zenrolia.yuesao.android.R.string.app_net_error));
				textView.setTextColor(nearby_map_activity.getResources()
						.getColor(R.id.title_bar));// 设置文本内容的颜色
				toast.setView(textView);
				toast.show();
				title_back.setClickable(true);
			}
		});
	}

	/**
	 * Builds the query: page 0, up to 500 rows, the logged-in customer's id or 0 if the session
	 * has no customer, and the coordinates as strings. When there is no session, no id key is sent
	 * at all.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {

		Map<String, Object> dataMap = new HashMap<String, Object>();

		dataMap.put("currentPage", 0);
		dataMap.put("pageSize", 500);

		// 附近阿姨，地址
		final Session session = Baomu51ApplicationCustomer.getInstance()
				.getSession();
		if (session != null) { // 用户登录了
			if (session.getUserCustomer() != null
					&& session.getUserCustomer().getId() != null) {
				dataMap.put("id", Integer.valueOf(session.getUserCustomer()
						.getId()));
				System.out.println("传参========id======>"
						+ Integer.valueOf(session.getUserCustomer().getId()));
			} else {
				dataMap.put("id", 0);// 用户未登陆
				System.out.println("传参========id===else===>");
			}
		}

		dataMap.put("jingdu", Longitude);
		System.out.println("传参========jingdu======>" + Longitude);
		dataMap.put("weidu", Latitude);
		System.out.println("传参========weidu======>" + Latitude);

		return mkQueryStringMap(dataMap);
	}

	/**
	 * Wraps the data in a ReqProtocol envelope with fixed version, sign, token and apiKey, the
	 * device id as clientId, a random UUID request id and the current time in milliseconds. If
	 * JSON encoding fails, data stays null and is still set.
	 */
	private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
		ReqProtocol reqProtocol = new ReqProtocol();
		reqProtocol.setVersion("1.0");
		reqProtocol.setSign("1");
		reqProtocol.setDataType("json");
		reqProtocol.setToken("2");

		TelephonyManager telephonyManager = (TelephonyManager) nearby_map_activity
				.getSystemService(Context.TELEPHONY_SERVICE);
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
	 * Adds the reply's rows to nearby_list; an empty reply changes nothing.
	 */
	private void updateListView(QueryResult<Map<String, Object>> result) {
		if (result.getDataInfo() != null && result.getDataInfo().size() > 0) {
			nearby_list.addAll(result.getDataInfo());
		}
	}

	/**
	 * Created on the main thread while the activity is constructed, so handleMessage runs there.
	 * Message 1 draws the parsed workers; nothing is drawn when the list is empty.
	 */
	private Handler handler_aunt_info = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				System.out.println("case1=======>");
				if (list_small_shops.size() > 0) {
					addOverlay(list_small_shops);

					System.out
							.println("case1===list_small_shops==size=>"
									+ list_small_shops.size());
					System.out.println("case1===>addOverlay(list_small_shops);");
				}
				break;
			}
		}
	};

	/**
	 * The map view must follow the activity lifecycle; it is hidden while paused and shown again
	 * on resume.
	 */
	protected void onResume() {
		System.out.println("onResume======???======>");
		mapView.onResume();
		mapView.setVisibility(View.VISIBLE);
		MobclickAgent.onResume(this);
		super.onResume();
	}

	protected void onPause() {
		System.out.println("onPause=======dssssss???=====>");
		mapView.onPause();
		mapView.setVisibility(View.INVISIBLE);
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		System.out.println("onStop=======???=====>");
		// Makes the map visible again when the activity stops.
		mapView.setVisibility(View.VISIBLE);
		super.onStop();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		System.out.println("onDestroy=======????=====>");
		// Recycles both marker icons and releases the map.
		super.onDestroy();
		bitmap.recycle();
		myLocationBitmap.recycle();
		mapView.onDestroy();
	}

	/**
	 * handler was created on the main thread in onCreate, so the runnable runs there even when a
	 * worker thread calls this.
	 */
	public void runInMainThread(Runnable runnable) {
		handler.post(runnable);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.zenrolia.yuesao.android.R.id.img_title_dituliebiao:
			// Opens the list screen only after at least one row has loaded.
			if (nearby_list != null && nearby_list.size() > 0) {
				startActivity(new Intent(nearby_map_activity,
						NearbyBaoMuActivity.class));
			}
			break;
		case com.zenrolia.yuesao.android.R.id.title_back:
			// Refresh clears the parsed workers, every overlay including the own-position marker,
			// and mMarkers. It then recreates myLocationRequestor and reposts both tasks in the
			// same order as onCreate.
			handler.post(new Runnable() {

				@Override
				public void run() {
					System.out.println("手动刷新======22=====22");
					list_small_shops.clear();
					mBaiduMap.clear();
					mMarkers.clear();
					myLocationRequestor = new BMapLocationRequestor(
							getApplicationContext());

					handler.post(new Runnable() {

						@Override
						public void run() {
							System.out.println("111111111111");
							MyLocation();
						}
					});

					handler.post(new Runnable() {
						@Override
						public void run() {
							System.out.println("22222222222");
							submitMyLocation();
						}
					});
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * Status callbacks are ignored.
	 */
	@Override
	public void onStatus(int statusCode, String body) {

	}

	// 检测按下退出键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press shows the toast and records the time; a second within 2000 ms
		// finishes MainActivity.instance, recycles the icons and exits the process. Presses at 0
		// and 1500 ms exit; presses at 0 and 2500 ms only show the toast again.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				// 销毁
				MainActivity.instance.finish();

				bitmap.recycle();
				myLocationBitmap.recycle();
				System.exit(0);

			}
			// Returning true means the default back handling never runs for this key.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
