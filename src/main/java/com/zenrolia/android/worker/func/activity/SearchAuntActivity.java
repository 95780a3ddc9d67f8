/*
 * Shows a paged, filterable list of workers fetched from a remote JSON service, and turns the
 * user's choices into request parameters. Choices come from several places: the shared
 * QueryCondition and its selector popups, a right-hand drawer of single-choice button groups whose
 * texts are kept in string fields, and two child screens for sort order and salary whose results
 * arrive in onActivityResult and are acted on in onResume. loadRemoteEmployers builds the query on
 * the calling thread, fetches on a new thread, and posts the outcome back through the main-thread
 * handler, where updateListView appends rows and advances the page index. Most filter changes
 * follow the same order: reset the page index, clear the list, show the progress dialog, then
 * load.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.adapter.SearchEmployerListViewAdapter;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.city.AreaConditionSelector;
import com.zenrolia.android.worker.func.city.CityConditionSelector;
import com.zenrolia.android.worker.func.city.ComplexQuerySelector;
import com.zenrolia.android.worker.func.city.FilterConditionSelector;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.QueryCondition.Item;
import com.zenrolia.android.worker.func.city.SortSelector;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.PageInfo;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.dialog.ProcessListDialogUtils;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.util.SingletonHolder;
import com.zenrolia.android.worker.func.widget.XListView;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements the listener interfaces of its selectors, list view, category loader and HTTP loader
 * itself, so those collaborators call back into this one instance. The static searchauntactivity
 * and searchEmployerListView fields expose the latest instance and its list to code that has no
 * reference to them.
 */
public class SearchAuntActivity extends Activity implements View.OnClickListener,
		CityConditionSelector.OnCitySelected, QueryCondition.ChangedListener,
		FilterConditionSelector.OnFilterConditionSelectedListener, AreaConditionSelector.OnAreaConditionSelectorListener,
		XListView.IXListViewListener, SortSelector.OnSortSelectedListener, AdapterView.OnItemClickListener,
		InnerData.OnCategoryLoadedListener, HttpResponseListener {
	/**
	 * Shows the current city name. onCategoryLoaded and setCityTitle write it, and the title click
	 * looks the same view up again by id to anchor the city popup.
	 */
	private TextView title_back;
	/**
	 * Rows are added, cleared and read in place, and the adapter is only notified, so this
	 * instance must stay the one the adapter was given in initview. onItemClick indexes into it by
	 * list position.
	 */
	private List<Map<String, Object>> employerList = new ArrayList<Map<String, Object>>();
	/**
	 * Refers to the same object as MainActivity.queryCondition, taken again on every resume.
	 * Location items, popup filters and the page index all live here, and onDestroy replaces the
	 * shared reference with a fresh default.
	 */
	private QueryCondition queryCondition;
	/**
	 * Static so code outside this activity can reach the list; it is reassigned in initview
	 * whenever a new instance is created.
	 */
	public static XListView searchEmployerListView;
	/**
	 * Created in initview over employerList; updateListView and cleanlist notify it after changing
	 * that list.
	 */
	SearchEmployerListViewAdapter adapter;
	/**
	 * Underline indicators of the five top filter tabs. bgchange hides all five and onClick then
	 * shows the one under the tapped tab.
	 */
	private View search_chonse_down_lin_one;
	private View search_chonse_down_lin_two;
	private View search_chonse_down_lin_three;
	private View search_chonse_down_lin_four;
	private View search_chonse_down_lin_five;
	private RelativeLayout search_title_chose_city_layout;
	private RelativeLayout search_chose_birthplace_layout;
	private RelativeLayout search_chose_earnings_layout;
	private RelativeLayout search_chose_experience_layout;
	private RelativeLayout search_chose_age_layout;
	private RelativeLayout search_chose_nengli_layout;
	private RelativeLayout relativelayou_paixu;
	private RelativeLayout relativelayou_shaixuan;
	/**
	 * Set to this in onCreate and used as the Context for dialogs, intents and the adapter, and as
	 * the target of runInMainThread from the loader thread.
	 */
	public static SearchAuntActivity searchauntactivity;
	private TextView search_chonse_nurse_birthplace;
	private TextView search_chonse_nurse_earnings;
	private TextView search_chonse_nurse_experience;
	private TextView search_chonse_nurse_age;
	private TextView search_chonse_nurse_nengli;
	private TextView search_title_city_text;
	/**
	 * Empty-state image and text, shown or hidden only through handler_aunt_info.
	 */
	private ImageView img_zwsu, title_city_image;
	private TextView tv_zwsu;
	private RelativeLayout all_tab_title_back_layout;
	private ImageView title_img;
	// 排序
	private String px_updatetime;
	/**
	 * Sort choices returned by the sort screen under result code 1. A non-null value both makes
	 * onResume reload and selects the paixu value in mkSearchEmployerQueryStringMap.
	 */
	private String px_gzjy;
	private String px_qwgz;
	private String px_hpl;
	private String px_zgts;
	// 薪资
	private String str_min;
	/**
	 * Salary bounds returned by the salary screen under result code 2, kept as display texts.
	 * mkSearchEmployerQueryStringMap turns 2万 and 不限 into numbers and sends other texts unchanged.
	 */
	private String str_max;
	/**
	 * Tab images from the layout; looked up in initview and not changed afterwards.
	 */
	private ImageView search_chose_img_one;
	private ImageView search_chose_img_two;
	private ImageView search_chose_img_three;
	private ImageView search_chose_img_four;

	private ImageView yusao_title_image;
	/**
	 * The drawer panel holding the filter button groups; it gets a click listener but no case in
	 * onClick.
	 */
	private LinearLayout right_drawer;
	/**
	 * Opened and closed with Gravity.RIGHT from onClick; also given a listener in initview.
	 */
	private DrawerLayout mDrawerLayout = null;
	/**
	 * Drawer filter buttons, grouped by prefix into xl, zgts, hpl, xz, sx, pxjl and zjz. Within
	 * one group onClick highlights the tapped button, restyles the others, and stores the tapped
	 * button's text in the matching string field.
	 */
	private Button btn_xl_bx, btn_xl_xx, btn_xl_cz, btn_xl_gz, btn_xl_zz,
			btn_xl_dz, btn_xl_bk, btn_zgts_bx, btn_zgts_ynyx, btn_zgts_ydsn,
			btn_zgts_sdwn, btn_zgts_wdsn, btn_zgts_snys, btn_hpl_bx,
			btn_hpl_lsyx, btn_hpl_lsdqs, btn_hpl_qsdbs, btn_hpl_bsdjs,
			btn_hpl_jsys, btn_xz_bx, btn_xz_mj, btn_xz_sp, btn_xz_sy,
			btn_xz_by, btn_xz_jn, btn_xz_sz, btn_xz_jx, btn_xz_shzz,
			btn_xz_cn, btn_xz_tp, btn_xz_tx, btn_xz_sheshou, btn_sx_bx,
			btn_sx_shu, btn_sx_niu, btn_sx_hu, btn_sx_tu, btn_sx_long,
			btn_sx_she, btn_sx_ma, btn_sx_yang, btn_sx_hou, btn_sx_ji,
			btn_sx_gou, btn_sx_zhu, btn_pxjl_bx, btn_pxjl_you, btn_zjz_bx,
			btn_zjz_you;
	/**
	 * Confirm and cancel buttons of the drawer; only confirm can start a load.
	 */
	private RelativeLayout sx_queding_layout;
	private RelativeLayout sx_quxiao_layout;

	/**
	 * Built in onCategoryLoaded, so null until the first category load. The title click checks for
	 * null and shows the network error toast instead of the popup.
	 */
	private CityConditionSelector cityConditionSelector;
	/**
	 * Also built in onCategoryLoaded; the birthplace, experience and age tabs call it directly, so
	 * it must exist before those tabs are tapped.
	 */
	private FilterConditionSelector filterConditionSelector;
	/**
	 * Built in onCategoryLoaded; the area tab opens it, and its choice returns through
	 * onAreaConditionSelected.
	 */
	private AreaConditionSelector areaConditionSelector;
	/**
	 * True until the first response has been handled and again after the drawer's confirm. Only
	 * while it is true does loadRemoteEmployers open the progress dialog itself; other callers
	 * open it before calling.
	 */
	private boolean load = true;
	// Current filter selections (button texts), null when nothing chosen
	private String sxxl, zgts, hpl, xz, sx, pxjl, zjz;
    // 按条件筛选-结果
    private QueryResult<Map<String, Object>> result;
    // 判断是否有跟多数据
    private boolean hasMore = true;
    // 判断是否在加载数据
    private boolean isLoading = false;
    /**
     * Built fresh in onCategoryLoaded and wired to onSortSelected; it shares queryCondition with
     * the other selectors.
     */
    private SortSelector sortSelector;
    /**
     * Built in onCategoryLoaded with the shared queryCondition; no listener is attached to it.
     */
    private ComplexQuerySelector complexQuerySelector;
    private boolean listDataAdditive = false;
    /**
     * Last page index requested through onLoadMore. It is compared with the page index that
     * updateListView advances, so that repeated pull-ups fetch each page once, and it goes back to
     * 0 whenever the query restarts.
     */
    private int currentPage = 0;

	/**
	 * handler is created here on the main thread, so runnables posted to it later from loader
	 * threads run on the UI thread. searchauntactivity is set before initview because initview
	 * passes it to the adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_aunt);
		searchauntactivity = this;
		handler = new Handler();
		initview();
	}

	/**
	 * What 1: the search found no rows, so the empty state shows; what 2: rows arrived, so it hides.
	 */
	private Handler handler_aunt_info = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 gives VISIBLE; any other value, including the 2 sent after rows arrive, gives
			// GONE.
			int v = msg.what == 1 ? View.VISIBLE : View.GONE;
			img_zwsu.setVisibility(v);
			tv_zwsu.setVisibility(v);
		}
	};

	/**
	 * Looks up the views, gives the 不限 button of each drawer group the highlighted style as the
	 * starting choice, and sends clicks to onClick. It only wires the screen; data loading starts
	 * from onResume through initConditions and the reload paths.
	 */
	private void initview() {
		all_tab_title_back_layout = (RelativeLayout) findViewById(R.id.all_tab_title_back_layout);
		all_tab_title_back_layout.setVisibility(View.VISIBLE);
		title_img = (ImageView) findViewById(R.id.title_img);
		title_img.setVisibility(View.GONE);
		yusao_title_image = (ImageView) findViewById(R.id.yusao_title_image);
		yusao_title_image.setVisibility(View.GONE);
		title_city_image = (ImageView) findViewById(R.id.title_city_image);
		title_city_image.setVisibility(View.VISIBLE);
		title_back = (TextView) findViewById(R.id.title_back);
		search_title_chose_city_layout = (RelativeLayout) findViewById(R.id.search_title_chose_city_layout);
		search_title_city_text = (TextView) findViewById(R.id.search_title_text);

		// The big title text is fixed; the city name is shown in title_back instead.
		search_title_city_text.setText("月嫂列表");

		search_title_city_text.setTextSize(18);
		search_chose_birthplace_layout = (RelativeLayout) findViewById(R.id.search_chose_birthplace_layout);
		search_chose_earnings_layout = (RelativeLayout) findViewById(R.id.search_chose_earnings_layout);
		search_chose_experience_layout = (RelativeLayout) findViewById(R.id.search_chose_experience_layout);
		search_chose_age_layout = (RelativeLayout) findViewById(R.id.search_chose_age_layout);
		search_chose_nengli_layout = (RelativeLayout) findViewById(R.id.search_chose_nengli_layout);
		search_chonse_nurse_birthplace = (TextView) findViewById(R.id.search_chonse_nurse_birthplace);
		search_chonse_nurse_earnings = (TextView) findViewById(R.id.search_chonse_nurse_earnings);
		search_chonse_nurse_experience = (TextView) findViewById(R.id.search_chonse_nurse_experience);
		search_chonse_nurse_age = (TextView) findViewById(R.id.search_chonse_nurse_age);
		search_chonse_nurse_nengli = (TextView) findViewById(R.id.search_chonse_nurse_nengli);
		search_chose_img_one = (ImageView) findViewById(R.id.search_chose_img_one);
		search_chose_img_two = (ImageView) findViewById(R.id.search_chose_img_two);
		search_chose_img_three = (ImageView) findViewById(R.id.search_chose_img_three);
		search_chose_img_four = (ImageView) findViewById(R.id.search_chose_img_four);
		// 排序
		relativelayou_paixu = (RelativeLayout) findViewById(R.id.relativelayou_paixu);
		relativelayou_paixu.setVisibility(View.VISIBLE);
		relativelayou_paixu.setOnClickListener(this);
		// 筛选
		relativelayou_shaixuan = (RelativeLayout) findViewById(R.id.relativelayou_shaixuan);
		relativelayou_shaixuan.setVisibility(View.VISIBLE);
		relativelayou_shaixuan.setOnClickListener(this);
		// 右侧抽屉
		right_drawer = (LinearLayout) findViewById(R.id.right_drawer);
		right_drawer.setOnClickListener(this);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// Only the opened event does anything: the drawer panel is disabled, so its own click
		// listener set above no longer receives clicks while it is open.
		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int arg0) {

			}

			@Override
			public void onDrawerSlide(View arg0, float arg1) {
			}

			@Override
			public void onDrawerOpened(View arg0) {
				right_drawer.setEnabled(false);
			}

			@Override
			public void onDrawerClosed(View arg0) {
			}
		});
		sx_quxiao_layout = (RelativeLayout) findViewById(R.id.sx_quxiao_layout);
		sx_quxiao_layout.setOnClickListener(this);
		sx_queding_layout = (RelativeLayout) findViewById(R.id.sx_queding_layout);
		sx_queding_layout.setOnClickListener(this);
		// 学历
		btn_xl_bx = (Button) findViewById(R.id.btn_xl_bx);
		// The 不限 button starts in the highlighted style so the drawer shows no restriction as
		// chosen, yet sxxl stays null until a button is actually tapped; the request then sends
		// xueli 0 either way.
		btn_xl_bx.setTextColor(this.getResources().getColor(
				com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
		btn_xl_bx.setOnClickListener(this);
		btn_xl_xx = (Button) findViewById(R.id.btn_xl_xx);
		btn_xl_xx.setOnClickListener(this);
		btn_xl_cz = (Button) findViewById(R.id.btn_xl_cz);
		btn_xl_cz.setOnClickListener(this);
		btn_xl_gz = (Button) findViewById(R.id.btn_xl_gz);
		btn_xl_gz.setOnClickListener(this);
		btn_xl_zz = (Button) findViewById(R.id.btn_xl_zz);
		btn_xl_zz.setOnClickListener(this);
		btn_xl_dz = (Button) findViewById(R.id.btn_xl_dz);
		btn_xl_dz.setOnClickListener(this);
		btn_xl_bk = (Button) findViewById(R.id.btn_xl_bk);
		btn_xl_bk.setOnClickListener(this);
		// 照顾特殊
		btn_zgts_bx = (Button) findViewById(R.id.btn_zgts_bx);
		btn_zgts_bx.setTextColor(this.getResources().getColor(
				com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		btn_zgts_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
		btn_zgts_bx.setOnClickListener(this);
		btn_zgts_ynyx = (Button) findViewById(R.id.btn_zgts_ynyx);
		btn_zgts_ynyx.setOnClickListener(this);
		btn_zgts_ydsn = (Button) findViewById(R.id.btn_zgts_ydsn);
		btn_zgts_ydsn.setOnClickListener(this);
		btn_zgts_sdwn = (Button) findViewById(R.id.btn_zgts_sdwn);
		btn_zgts_sdwn.setOnClickListener(this);
		btn_zgts_wdsn = (Button) findViewById(R.id.btn_zgts_wdsn);
		btn_zgts_wdsn.setOnClickListener(this);
		btn_zgts_snys = (Button) findViewById(R.id.btn_zgts_snys);
		btn_zgts_snys.setOnClickListener(this);
		btn_hpl_bx = (Button) findViewById(R.id.btn_hpl_bx);
		btn_hpl_bx.setTextColor(this.getResources().getColor(
				com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		btn_hpl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
		btn_hpl_bx.setOnClickListener(this);
		btn_hpl_lsyx = (Button) findViewById(R.id.btn_hpl_lsyx);
		btn_hpl_lsyx.setOnClickListener(this);
		btn_hpl_lsdqs = (Button) findViewById(R.id.btn_hpl_lsdqs);
		btn_hpl_lsdqs.setOnClickListener(this);
		btn_hpl_qsdbs = (Button) findViewById(R.id.btn_hpl_qsdbs);
		btn_hpl_qsdbs.setOnClickListener(this);
		btn_hpl_bsdjs = (Button) findViewById(R.id.btn_hpl_bsdjs);
		btn_hpl_bsdjs.setOnClickListener(this);
		btn_hpl_jsys = (Button) findViewById(R.id.btn_hpl_jsys);
		btn_hpl_jsys.setOnClickListener(this);
		// 星座
		btn_xz_bx = (Button) findViewById(R.id.btn_xz_bx);
		btn_xz_bx.setTextColor(this.getResources().getColor(
				com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
		btn_xz_bx.setOnClickListener(this);
		btn_xz_mj = (Button) findViewById(R.id.btn_xz_mj);
		btn_xz_mj.setOnClickListener(this);
		btn_xz_sp = (Button) findViewById(R.id.btn_xz_sp);
		btn_xz_sp.setOnClickListener(this);
		btn_xz_sy = (Button) findViewById(R.id.btn_xz_sy);
		btn_xz_sy.setOnClickListener(this);
		btn_xz_by = (Button) findViewById(R.id.btn_xz_by);
		btn_xz_by.setOnClickListener(this);
		btn_xz_jn = (Button) findViewById(R.id.btn_xz_jn);
		btn_xz_jn.setOnClickListener(this);
		btn_xz_sz = (Button) findViewById(R.id.btn_xz_sz);
		btn_xz_sz.setOnClickListener(this);
		btn_xz_jx = (Button) findViewById(R.id.btn_xz_jx);
		btn_xz_jx.setOnClickListener(this);
		btn_xz_shzz = (Button) findViewById(R.id.btn_xz_shzz);
		btn_xz_shzz.setOnClickListener(this);
		btn_xz_cn = (Button) findViewById(R.id.btn_xz_cn);
		btn_xz_cn.setOnClickListener(this);
		btn_xz_tp = (Button) findViewById(R.id.btn_xz_tp);
		btn_xz_tp.setOnClickListener(this);
		btn_xz_tx = (Button) findViewById(R.id.btn_xz_tx);
		btn_xz_tx.setOnClickListener(this);
		btn_xz_sheshou = (Button) findViewById(R.id.btn_xz_sheshou);
		btn_xz_sheshou.setOnClickListener(this);
		// 生肖
		btn_sx_bx = (Button) findViewById(R.id.btn_sx_bx);
		btn_sx_bx.setTextColor(this.getResources().getColor(
				com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
		btn_sx_bx.setOnClickListener(this);
		btn_sx_shu = (Button) findViewById(R.id.btn_sx_shu);
		btn_sx_shu.setOnClickListener(this);
		btn_sx_niu = (Button) findViewById(R.id.btn_sx_niu);
		btn_sx_niu.setOnClickListener(this);
		btn_sx_hu = (Button) findViewById(R.id.btn_sx_hu);
		btn_sx_hu.setOnClickListener(this);
		btn_sx_tu = (Button) findViewById(R.id.btn_sx_tu);
		btn_sx_tu.setOnClickListener(this);
		btn_sx_long = (Button) findViewById(R.id.btn_sx_long);
		btn_sx_long.setOnClickListener(this);
		btn_sx_she = (Button) findViewById(R.id.btn_sx_she);
		btn_sx_she.setOnClickListener(this);
		btn_sx_ma = (Button) findViewById(R.id.btn_sx_ma);
		btn_sx_ma.setOnClickListener(this);
		btn_sx_yang = (Button) findViewById(R.id.btn_sx_yang);
		btn_sx_yang.setOnClickListener(this);
		btn_sx_hou = (Button) findViewById(R.id.btn_sx_hou);
		btn_sx_hou.setOnClickListener(this);
		btn_sx_ji = (Button) findViewById(R.id.btn_sx_ji);
		btn_sx_ji.setOnClickListener(this);
		btn_sx_gou = (Button) findViewById(R.id.btn_sx_gou);
		btn_sx_gou.setOnClickListener(this);
		btn_sx_zhu = (Button) findViewById(R.id.btn_sx_zhu);
		btn_sx_zhu.setOnClickListener(this);
		// Same starting state as the other groups: 不限 highlighted and pxjl still null, which also
		// sends an empty peixunjingli.
		btn_pxjl_bx = (Button) findViewById(R.id.btn_pxjl_bx);
		btn_pxjl_bx.setTextColor(this.getResources().getColor(
				com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		btn_pxjl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
		btn_pxjl_bx.setOnClickListener(this);
		btn_pxjl_you = (Button) findViewById(R.id.btn_pxjl_you);
		btn_pxjl_you.setOnClickListener(this);
		btn_zjz_bx = (Button) findViewById(R.id.btn_zjz_bx);

		btn_zjz_bx.setTextColor(this.getResources().getColor(
				com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		btn_zjz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
		btn_zjz_bx.setOnClickListener(this);
		btn_zjz_you = (Button) findViewById(R.id.btn_zjz_you);
		btn_zjz_you.setOnClickListener(this);

		// The list, underline views and empty-state views must be found before the list is
		// configured and before any load result tries to update them.
		searchEmployerListView = (XListView) findViewById(R.id.searchEmployerListView);
		search_chonse_down_lin_one = findViewById(R.id.search_chonse_down_lin_one);
		search_chonse_down_lin_two = findViewById(R.id.search_chonse_down_lin_two);
		search_chonse_down_lin_three = findViewById(R.id.search_chonse_down_lin_three);
		search_chonse_down_lin_four = findViewById(R.id.search_chonse_down_lin_four);
		search_chonse_down_lin_five = findViewById(R.id.search_chonse_down_lin_five);
		img_zwsu = (ImageView) findViewById(R.id.img_zwsu);
		tv_zwsu = (TextView) findViewById(R.id.tv_zwsu);
		searchEmployerListView.setHeaderDividersEnabled(false);
		searchEmployerListView.setFooterDividersEnabled(false);
		// Load-more stays off until updateListView sees a full page of 10 rows; pull-to-refresh is
		// on from the start and routes to onRefresh.
		searchEmployerListView.setPullLoadEnable(false);
		searchEmployerListView.setPullRefreshEnable(true);
		searchEmployerListView.setXListViewListener(this);
		searchEmployerListView.setOnItemClickListener(this);
		// The adapter receives employerList itself, so later in-place changes plus a notify are
		// enough to refresh the rows.
		adapter = new SearchEmployerListViewAdapter(searchauntactivity,
				employerList);
		searchEmployerListView.setAdapter(adapter);
		all_tab_title_back_layout.setOnClickListener(this);
		search_chose_birthplace_layout.setOnClickListener(this);
		search_chose_earnings_layout.setOnClickListener(this);
		search_chose_experience_layout.setOnClickListener(this);
		search_chose_age_layout.setOnClickListener(this);
		search_chose_nengli_layout.setOnClickListener(this);
		search_title_chose_city_layout.setOnClickListener(this);
	}

	/**
	 * 初始化查询条件
	 */
	private void initConditions() {
		// 回调进去给查询条件赋值
		InnerData.onCategoryLoadedListener = this;
		// Using MainActivity's shared condition means choices made on the main screen carry into
		// this search and changes made here are visible there until onDestroy resets it. A later
		// resume may pick up a different object if that reference was replaced meanwhile.
		queryCondition = MainActivity.queryCondition;
		System.out.println("initConditions===queryCondition=>"
				+ (queryCondition.toString()));
		// Registering this activity as the change listener is what routes queryCondition change
		// notifications into onConditionChanged, which restarts the list at page 0.
		queryCondition.setChangedListener(this);
		// fireCategoryLoaded is the trigger for the listener set a few lines above, so
		// onCategoryLoaded runs here on the main thread and rebuilds the selectors; the posted
		// runnable below fires it a second time.
		InnerData.fireCategoryLoaded();

		// The thread does nothing but post to handler, so the title update and the second
		// fireCategoryLoaded run on the main thread after the current lifecycle call has returned.
		Thread submitThread = new Thread(new Runnable() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						title_back.setText(queryCondition.getCity().getValue());
						title_back.setVisibility(View.VISIBLE);
						InnerData.fireCategoryLoaded();
					}
				});
			}
		});
		submitThread.start();
	}

	private Handler handler;

	/**
	 * onActivityResult runs before onResume when a child screen returns, so sort or salary values
	 * stored there are acted on here. These fields are not cleared after use, so later resumes
	 * reload too, and with both a sort and a salary set two loads start one after the other.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on every resume, so the selectors are rebuilt and the shared condition is taken
		// again each time the screen comes back.
		initConditions();
		// 这是选择了排序
		if (px_updatetime != null || px_hpl != null || px_zgts != null
				|| px_qwgz != null || px_gzjy != null) {
			System.out.println("这是选择了排序后执行的方法");
			loadRemoteEmployers();
		}
		// 这是选择了工资
		if (str_min != null && str_max != null) {
			System.out.println("这是选择了工资后执行的方法============>");
			// Example: with str_min 5000 and str_max 8000 the earnings tab reads 5000-8000 before
			// the reload starts.
			search_chonse_nurse_earnings.setText(str_min + "-" + str_max);
			loadRemoteEmployers();
		}
		System.out.println("onresume====searchauntactivity=====>");
	}

	/**
	 * Dispatches by view id. The top tabs and the title open popups or child screens, the drawer
	 * buttons only record a choice and restyle their group, and nothing reaches the server from a
	 * drawer button until the confirm button is pressed.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			// Looked up through the static instance; it is the same view as title_back. If
			// onCategoryLoaded has not built the selector yet, the user sees the network error
			// toast instead of the popup.
			TextView csCity = (TextView) searchauntactivity.findViewById(R.id.title_back);
			if (cityConditionSelector != null) {
				cityConditionSelector.showSelector(v, csCity);
			} else {
				showNetworkErrorToast();
			}
			break;
		case R.id.search_chose_birthplace_layout:
			// The second argument is passed to the popup: 1 here, 3 for the experience tab and 4
			// for the age tab. The chosen item comes back through onFilterConditionSelected.
			filterConditionSelector.showSelector(v, 1);
			// bgchange and textcorchange reset all five tabs first; only afterwards are this tab's
			// label color and underline set, so swapping the order would leave every tab looking
			// unselected.
			bgchange();
			textcorchange();
			search_chonse_nurse_birthplace.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_one.setVisibility(View.VISIBLE);	
			break;
		// Salary has no popup: it opens GongZi_ShaiXuan_Activity with request code 2.
		// onActivityResult ignores the request code and acts on result code 2, so that screen must
		// finish with result code 2 for the bounds to apply.
		case R.id.search_chose_earnings_layout:
			bgchange();
			textcorchange();
			search_chonse_nurse_earnings.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_two.setVisibility(View.VISIBLE);	
			
			//工资
			startActivityForResult(new Intent(searchauntactivity, GongZi_ShaiXuan_Activity.class), 2);
			
			break;
		case R.id.search_chose_experience_layout:
			filterConditionSelector.showSelector(v, 3);
			
			bgchange();
			textcorchange();
			search_chonse_nurse_experience.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_three.setVisibility(View.VISIBLE);	
			break;
		case R.id.search_chose_age_layout:
			filterConditionSelector.showSelector(v, 4);
			
			bgchange();
			textcorchange();
			search_chonse_nurse_age.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_four.setVisibility(View.VISIBLE);	
			break;
		case R.id.search_chose_nengli_layout:
			// The area popup is opened with argument 1 and reports back through
			// onAreaConditionSelected, which starts its own reload.
			areaConditionSelector.showSelector(v, 1);
			
			bgchange();
			textcorchange();
			search_chonse_nurse_nengli.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_five.setVisibility(View.VISIBLE);	
			break;
		case R.id.relativelayou_paixu:

			// Request code 1 is passed, but what matters on return is the result code:
			// onActivityResult reads the sort extras only for result code 1.
			Intent paixuintent = new Intent(searchauntactivity, PaiXu_Dialog_Activity.class);
			startActivityForResult(paixuintent, 1);

			break;
		case R.id.relativelayou_shaixuan:
			// DrawerLayout opens the child whose layout_gravity
			// matches it. The cancel and confirm branches pass the same value to closeDrawer, so
			// all three address the same drawer. If the drawer's gravity in the layout changes,
			// all three values must change together. mDrawerLayout is dereferenced here without a
			// check.
			mDrawerLayout.openDrawer(Gravity.RIGHT);

			break;

			
		case R.id.sx_quxiao_layout:
			
			// Cancel only closes the drawer; the choices already recorded in the seven fields
			// stay, so they still go into the next query built by any reload path.
			mDrawerLayout.closeDrawer(Gravity.RIGHT);

			break;
		case R.id.sx_queding_layout:
			// When no group has been tapped since the activity started, the drawer just closes.
			// Otherwise the query restarts: for example tapping 小学 and then confirm resets the
			// page index to 0, empties the list and loads with xueli 61.
			if (sxxl == null && zgts == null && hpl == null && xz == null && sx == null && pxjl == null && zjz == null) {

				if (sxxl == null && zgts == null && hpl == null && xz == null && sx == null && pxjl == null
						&& zjz == null) {
					System.out.println("都等于空======》");
					mDrawerLayout.closeDrawer(Gravity.RIGHT);
				}
				
				
			} else {
				System.out.println("学历=====》" + sxxl);
				System.out.println("在岗天数====》" + zgts);
				System.out.println("好评率=======>" + hpl);
				System.out.println("星座=======>" + xz);
				System.out.println("属相=======>" + sx);
				System.out.println("培训经历=======>" + pxjl);
				System.out.println("证件照=======>" + zjz);
				
				// load is set true so loadRemoteEmployers opens the progress dialog itself,
				// because this path does not open it beforehand as other reload paths do.
				load = true;
				currentPage = 0;
				queryCondition.resetPageInfo();
				// The old rows are removed before the drawer closes and the fetch starts, so
				// results of the previous filter are not shown while page 0 is loading.
				cleanlist();
				mDrawerLayout.closeDrawer(Gravity.RIGHT);
				loadRemoteEmployers();
			}
			
			
			break;
			
			//学历
			//不限
		case R.id.btn_xl_bx:
			// Stores the button's display text, not a code. mkSearchEmployerQueryStringMap
			// compares it with fixed labels, so the layout text must match them exactly; 不限 sends
			// xueli 0, the same as no choice.
			sxxl = btn_xl_bx.getText().toString();
			System.out.println("学历====不限===sxxl=》" + sxxl);
			btn_xl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xl_xx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_xx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_cz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_cz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_gz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_gz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_zz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_zz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_dz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_dz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_bk.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bk.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//小学
		case R.id.btn_xl_xx:
			// If the text is 小学 the request carries xueli 61; text matching none of the labels
			// falls back to 0. A xueli item on queryCondition, when set and not NO_LIMIT, replaces
			// this value because it is put later in the same map.
			sxxl = btn_xl_xx.getText().toString();
			System.out.println("学历====小学==sxxl==》" + sxxl);
			btn_xl_xx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xl_xx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_cz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_cz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_gz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_gz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_zz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_zz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_dz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_dz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_bk.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bk.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//初中
		case R.id.btn_xl_cz:
			// 初中 maps to xueli 62. The tapped button takes the highlighted style and the other six
			// buttons of the group the plain one, so exactly one button of the group looks
			// selected after a tap.
			sxxl = btn_xl_cz.getText().toString();
			System.out.println("学历====初中==sxxl==》" + sxxl);
			btn_xl_cz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xl_cz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_xx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_xx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_gz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_gz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_zz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_zz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_dz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_dz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_bk.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bk.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//高中
		case R.id.btn_xl_gz:
			// 高中 maps to xueli 63 in the request map.
			sxxl = btn_xl_gz.getText().toString();
			System.out.println("学历====高中==sxxl==》" + sxxl);
			btn_xl_gz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xl_gz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_xx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_xx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_cz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_cz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_zz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_zz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_dz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_dz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_bk.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bk.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//中专
		case R.id.btn_xl_zz:
			// 中专 maps to xueli 64 in the request map.
			sxxl = btn_xl_zz.getText().toString();
			System.out.println("学历====中专==sxxl==》" + sxxl);
			btn_xl_zz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xl_zz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_xx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_xx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_cz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_cz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_gz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_gz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_dz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_dz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_bk.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bk.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			
			//大专
		case R.id.btn_xl_dz:
			// 大专 maps to xueli 65 in the request map.
			sxxl = btn_xl_dz.getText().toString();
			System.out.println("学历====大专==sxxl==》" + sxxl);
			btn_xl_dz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xl_dz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_xx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_xx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_cz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_cz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_gz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_gz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_zz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_zz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_bk.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bk.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			
			//本科
		case R.id.btn_xl_bk:
			// 本科 maps to xueli 66 in the request map; it is the last label checked for this group.
			sxxl = btn_xl_bk.getText().toString();
			System.out.println("学历====本科==sxxl==》" + sxxl);
			btn_xl_bk.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xl_bk.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_xx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_xx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_cz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_cz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_gz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_gz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_zz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_zz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xl_dz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xl_dz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//在岗天数
			//不限
		case R.id.btn_zgts_bx:
			// zgts works like sxxl for a group of six buttons: the text is stored and later
			// mapped, here 不限 to zaigangtianshu 0, which is also what an unmatched or missing text
			// sends.
			zgts = btn_zgts_bx.getText().toString();
			System.out.println("在岗天数====不限==zgts==》" + zgts);
			btn_zgts_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zgts_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zgts_ynyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ynyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ydsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ydsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_sdwn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_sdwn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_wdsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_wdsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_snys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_snys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//一年以下
		case R.id.btn_zgts_ynyx:
			// A text of exactly 1年以下 becomes zaigangtianshu 1; any other wording on this button
			// would fall back to 0.
			zgts = btn_zgts_ynyx.getText().toString();
			System.out.println("在岗天数====一年以下==zgts==》" + zgts);
			btn_zgts_ynyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zgts_ynyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zgts_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ydsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ydsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_sdwn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_sdwn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_wdsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_wdsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_snys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_snys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//一年到三年
		case R.id.btn_zgts_ydsn:
			// A text of exactly 1-3年 becomes zaigangtianshu 2.
			zgts = btn_zgts_ydsn.getText().toString();
			System.out.println("在岗天数====一年到三年==zgts==》" + zgts);
			btn_zgts_ydsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zgts_ydsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zgts_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ynyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ynyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_sdwn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_sdwn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_wdsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_wdsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_snys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_snys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//三年到五年
		case R.id.btn_zgts_sdwn:
			// A text of exactly 3-5年 becomes zaigangtianshu 3.
			zgts = btn_zgts_sdwn.getText().toString();
			System.out.println("在岗天数====三年到五年==zgts==》" + zgts);
			btn_zgts_sdwn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zgts_sdwn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zgts_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ynyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ynyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ydsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ydsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_wdsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_wdsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_snys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_snys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//五年到十年
		case R.id.btn_zgts_wdsn:
			// A text of exactly 5-10年 becomes zaigangtianshu 4.
			zgts = btn_zgts_wdsn.getText().toString();
			System.out.println("在岗天数====五年到十年==zgts==》" + zgts);
			btn_zgts_wdsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zgts_wdsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zgts_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ynyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ynyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ydsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ydsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_sdwn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_sdwn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_snys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_snys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//十年以上
		case R.id.btn_zgts_snys:
			// A text of exactly 10年以上 becomes zaigangtianshu 5, the highest value this group can
			// send.
			zgts = btn_zgts_snys.getText().toString();
			System.out.println("在岗天数====十年以上==zgts==》" + zgts);
			btn_zgts_snys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zgts_snys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zgts_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ynyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ynyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_ydsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_ydsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_sdwn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_sdwn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_zgts_wdsn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zgts_wdsn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//好评率
			//不限
		case R.id.btn_hpl_bx:
			// hpl follows the same scheme for six buttons; 不限 and no choice both send haopinglv 0.
			hpl = btn_hpl_bx.getText().toString();
			System.out.println("好评率====不限==hpl==》" + hpl);
			btn_hpl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_hpl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_hpl_lsyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsdqs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsdqs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_qsdbs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_qsdbs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_bsdjs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bsdjs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_jsys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_jsys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//60%以下
		case R.id.btn_hpl_lsyx:
			// A text of exactly 60%以下 becomes haopinglv 1.
			hpl = btn_hpl_lsyx.getText().toString();
			System.out.println("好评率====60%以下==hpl==》" + hpl);
			btn_hpl_lsyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_hpl_lsyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_hpl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsdqs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsdqs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_qsdbs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_qsdbs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_bsdjs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bsdjs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_jsys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_jsys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
		case R.id.btn_hpl_lsdqs:
			// A text of exactly 60%-70% becomes haopinglv 2.
			hpl = btn_hpl_lsdqs.getText().toString();
			System.out.println("好评率====不限==hpl==》" + hpl);
			btn_hpl_lsdqs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_hpl_lsdqs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_hpl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_qsdbs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_qsdbs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_bsdjs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bsdjs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_jsys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_jsys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
		case R.id.btn_hpl_qsdbs:
			// A text of exactly 70%-80% becomes haopinglv 3.
			hpl = btn_hpl_qsdbs.getText().toString();
			System.out.println("好评率====不限==hpl==》" + hpl);
			btn_hpl_qsdbs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_hpl_qsdbs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_hpl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsdqs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsdqs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_bsdjs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bsdjs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_jsys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_jsys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
		case R.id.btn_hpl_bsdjs:
			// A text of exactly 80%-90% becomes haopinglv 4.
			hpl = btn_hpl_bsdjs.getText().toString();
			System.out.println("好评率====不限==hpl==》" + hpl);
			btn_hpl_bsdjs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_hpl_bsdjs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_hpl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsdqs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsdqs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_qsdbs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_qsdbs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_jsys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_jsys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
		case R.id.btn_hpl_jsys:
			// A text of exactly 90%以上 becomes haopinglv 5.
			hpl = btn_hpl_jsys.getText().toString();
			System.out.println("好评率====不限==hpl==》" + hpl);
			btn_hpl_jsys.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_hpl_jsys.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_hpl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsyx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsyx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_lsdqs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_lsdqs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_qsdbs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_qsdbs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_hpl_bsdjs.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_hpl_bsdjs.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			break;
			//星座
			//不限
		case R.id.btn_xz_bx:
			// Unlike the groups above, xz is sent as text rather than a number: 不限, no choice and
			// unmatched text all send an empty xingzuo string. The group has thirteen buttons,
			// restyled together on each tap.
			xz = btn_xz_bx.getText().toString();
			System.out.println("星座====不限==xz==》" + xz);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//摩羯
		case R.id.btn_xz_mj:
			// Sent as xingzuo only when the text is exactly 摩羯座; the request carries the text
			// itself, not a code.
			xz = btn_xz_mj.getText().toString();
			System.out.println("星座====摩羯==xz==》" + xz);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//水瓶
		case R.id.btn_xz_sp:
			// Sent as xingzuo when the text is exactly 水瓶座.
			xz = btn_xz_sp.getText().toString();
			System.out.println("星座====水瓶==xz==》" + xz);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//双鱼
		case R.id.btn_xz_sy:
			// Sent as xingzuo when the text is exactly 双鱼座.
			xz = btn_xz_sy.getText().toString();
			System.out.println("星座====双鱼==xz==》" + xz);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//白羊
		case R.id.btn_xz_by:
			// Sent as xingzuo when the text is exactly 白羊座.
			xz = btn_xz_by.getText().toString();
			System.out.println("星座====白羊==xz==》" + xz);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//金牛
		case R.id.btn_xz_jn:
			// Sent as xingzuo when the text is exactly 金牛座.
			xz = btn_xz_jn.getText().toString();
			System.out.println("星座====金牛==xz==》" + xz);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//双子
		case R.id.btn_xz_sz:
			// Sent as xingzuo when the text is exactly 双子座.
			xz = btn_xz_sz.getText().toString();
			System.out.println("星座====双子==xz==》" + xz);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//巨蟹
		case R.id.btn_xz_jx:
			// Sent as xingzuo when the text is exactly 巨蟹座.
			xz = btn_xz_jx.getText().toString();
			System.out.println("星座====巨蟹==xz==》" + xz);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//狮子
		case R.id.btn_xz_shzz:
			// Sent as xingzuo when the text is exactly 狮子座.
			xz = btn_xz_shzz.getText().toString();
			System.out.println("星座====狮子==xz==》" + xz);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			
			//处女
		case R.id.btn_xz_cn:
			// Sent as xingzuo when the text is exactly 处女座.
			xz = btn_xz_cn.getText().toString();
			System.out.println("星座====处女==xz==》" + xz);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//天平
		case R.id.btn_xz_tp:
			// Sent as xingzuo when the text is exactly 天秤座; a button reading 天平 would send an
			// empty string instead.
			xz = btn_xz_tp.getText().toString();
			System.out.println("星座====天秤==xz==》" + xz);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//天蝎
		case R.id.btn_xz_tx:
			// Sent as xingzuo when the text is exactly 天蝎座.
			xz = btn_xz_tx.getText().toString();
			System.out.println("星座====天蝎==xz==》" + xz);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//射手
		case R.id.btn_xz_sheshou:
			// Sent as xingzuo when the text is exactly 射手座, the last name checked for this group.
			xz = btn_xz_sheshou.getText().toString();
			System.out.println("星座====射手==xz==》" + xz);
			btn_xz_sheshou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xz_sheshou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_xz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_mj.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_mj.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sy.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_by.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_by.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_sz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_sz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_jx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_jx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_shzz.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_shzz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_cn.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_cn.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tp.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tp.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_xz_tx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_xz_tx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//属相
			//不限
		case R.id.btn_sx_bx:
			// sx is also sent as text: 不限, no choice and unmatched text all send an empty shuxiang
			// string. Thirteen buttons make up this group.
			sx = btn_sx_bx.getText().toString();
			System.out.println(" 属相 ===>不限==sx==》" + sx);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//鼠
		case R.id.btn_sx_shu:
			// Sent as shuxiang when the text is exactly 鼠.
			sx = btn_sx_shu.getText().toString();
			System.out.println(" 属相 ===>鼠==sx==》" + sx);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//牛
		case R.id.btn_sx_niu:
			// Sent as shuxiang when the text is exactly 牛.
			sx = btn_sx_niu.getText().toString();
			System.out.println("属相===> 牛==sx==》" + sx);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//虎
		case R.id.btn_sx_hu:
			// Sent as shuxiang when the text is exactly 虎.
			sx = btn_sx_hu.getText().toString();
			System.out.println("属相===>虎==sx==》" + sx);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//兔
		case R.id.btn_sx_tu:
			// Sent as shuxiang when the text is exactly 兔.
			sx = btn_sx_tu.getText().toString();
			System.out.println("属相===> 兔==sx==》" + sx);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//龙
		case R.id.btn_sx_long:
			// Sent as shuxiang when the text is exactly 龙.
			sx = btn_sx_long.getText().toString();
			System.out.println("属相===> 龙==sx==》" + sx);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//蛇
		case R.id.btn_sx_she:
			// Sent as shuxiang when the text is exactly 蛇.
			sx = btn_sx_she.getText().toString();
			System.out.println("属相===> 蛇==sx==》" + sx);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//马
		case R.id.btn_sx_ma:
			// Sent as shuxiang when the text is exactly 马.
			sx = btn_sx_ma.getText().toString();
			System.out.println("属相===> 马==sx==》" + sx);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//羊
		case R.id.btn_sx_yang:
			// Sent as shuxiang when the text is exactly 羊.
			sx = btn_sx_yang.getText().toString();
			System.out.println("属相===>  羊==sx==》" + sx);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//猴
		case R.id.btn_sx_hou:
			// Sent as shuxiang when the text is exactly 猴.
			sx = btn_sx_hou.getText().toString();
			System.out.println("属相===>  羊==sx==》" + sx);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//鸡
		case R.id.btn_sx_ji:
			// Sent as shuxiang when the text is exactly 鸡.
			sx = btn_sx_ji.getText().toString();
			System.out.println("属相===>  鸡==sx==》" + sx);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//狗
		case R.id.btn_sx_gou:
			// Sent as shuxiang when the text is exactly 狗.
			sx = btn_sx_gou.getText().toString();
			System.out.println("属相===>  狗==sx==》" + sx);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//猪
		case R.id.btn_sx_zhu:
			// Sent as shuxiang when the text is exactly 猪, the last animal checked.
			sx = btn_sx_zhu.getText().toString();
			System.out.println("属相===>  猪==sx==》" + sx);
			btn_sx_zhu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_sx_zhu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_sx_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_shu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_shu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_niu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_niu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_tu.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_tu.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_long.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_long.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_she.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_she.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ma.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ma.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_yang.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_yang.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_hou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_hou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_ji.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_ji.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			btn_sx_gou.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_sx_gou.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			
			//培训经历
			//不限
		case R.id.btn_pxjl_bx:
			// Two-button group: 不限 and no choice both send an empty peixunjingli string.
			pxjl = btn_pxjl_bx.getText().toString();
			System.out.println("pxjl=====培训经历，不限=====>" + pxjl);
			btn_pxjl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_pxjl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_pxjl_you.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_pxjl_you.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//有
		case R.id.btn_pxjl_you:
			// A text of exactly 有 is sent as peixunjingli unchanged.
			pxjl = btn_pxjl_you.getText().toString();
			System.out.println("pxjl====培训经历，有======>" + pxjl);
			btn_pxjl_you.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_pxjl_you.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_pxjl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_pxjl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//证件照
			//不限
		case R.id.btn_zjz_bx:
			// Two-button group: 不限 and no choice both send an empty zhengjianzhao string.
			zjz = btn_zjz_bx.getText().toString();
			System.out.println("zjz=====证件照，不限=====>" + zjz);
			btn_zjz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zjz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zjz_you.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zjz_you.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//有
		case R.id.btn_zjz_you:
			// A text of exactly 有 is sent as zhengjianzhao unchanged.
			zjz = btn_zjz_you.getText().toString();
			System.out.println("zjz====证件照，有======>" + zjz);
			btn_zjz_you.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zjz_you.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zjz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zjz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;

		// Clicks from views registered above without a case, such as right_drawer, end here and do
		// nothing.
		default:
			break;
		}
	}

    /**
     * 在线程中加载远程雇主列表
     */
    private synchronized void loadRemoteEmployers() {
        // Shared by every reload path. Only the query building runs under the synchronized lock;
        // the fetch runs on a new thread, so two calls in quick succession run two fetches at the
        // same time and both can post results.
        System.out.println("loadRemoteEmployers");

        if (load) {
            // Callers that ran cleanlist usually opened the dialog already, so it is opened here
            // only while load is true.
            ProcessListDialogUtils.showProcessDialog(searchauntactivity);
        }

        // Cleared in the finally block of the fetch thread, whether the fetch succeeds, returns
        // nothing or fails.
        isLoading = true;
        // The answer is placed by the page index this request is built with, not the live one.
        final int pageIndex = queryCondition.getPageInfo().getPageIndex();
        // Built on the calling thread, so the filter fields and page index are read before the
        // thread starts; choices changed while the request is in flight do not affect it.
        final Map<String, String> query = mkSearchEmployerQueryStringMap();
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // An IOException from the fetch is logged and shown as the network error toast,
                // which also closes the progress dialog; other exceptions are not caught here.
                try {
                    //加载Data list对象
                    result = JsonLoader.getLoader(
                            "https://www.service.example/wcfyonghu/appdatacustomer.svc/listhousemaid",
                            query, searchauntactivity)
                            .transform(QueryResultTransformer.getInstance());

                    // A null result, a missing data list and an empty list are all treated the
                    // same way, as no rows for this page.
                    if (result == null || result.getDataInfo() == null
                            || result.getDataInfo().isEmpty()) {
                        // Records that the server has no more rows for the current query.
                        hasMore = false;
                        searchauntactivity.runInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared on the main thread, so from now on the reload paths rely
                                // on opening the progress dialog themselves.
                                load = false;
                                ProcessListDialogUtils.closeProgressDilog();
                                if (pageIndex > 0) {
                                    // Past the last page the rows stay and paging ends.
                                    searchEmployerListView.setPullLoadEnable(false);
                                    myOnLoad();
                                    return;
                                }
                                if (employerList.size() > 0 && employerList != null) {
                                    // A fresh query with no results clears the old rows, so the
                                    // list shows nothing rather than stale entries.
                                    employerList.clear();
                                }
                                adapter.notifyDataSetChanged();
                                // what 1 shows the empty-state image and text over the now empty
                                // list.
                                handler_aunt_info.sendEmptyMessage(1);

                            }
                        });

                        // Returning here skips the fill step below; isLoading is still cleared by
                        // the finally block.
                        return;
                    }


                    System.out.println("填充列表==========>");
                    // A non-empty answer means rows may continue, so hasMore goes back to true.
                    hasMore = true;
                    searchauntactivity.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            /**
                             * 保证每一页面数据正确；有数据源的 面数是从0开始的
                             */
                            // Page index 0 means the list is being refilled from the start, so old
                            // rows are dropped; later pages are appended.
                            if (pageIndex == 0) {
                                if (employerList.size() > 0 && employerList != null) {
                                    employerList.clear();
                                }
                            }

                            load = false;
                            // what 2 hides any empty-state view left from an earlier empty answer.
                            handler_aunt_info
                                    .sendEmptyMessage(2);
                            ProcessListDialogUtils.closeProgressDilog();
                            // Appends the rows and decides whether load-more stays on, using the
                            // page index this request was built with.
                            updateListView(result, pageIndex);
                        }
                    });

                } catch (IOException e) {
                    Log.e("IO_EXCEPTION",
                            "loading " + getString(R.string.search_employer_data_url),
                            e);
                    // Posts to the main thread, so calling it from this worker thread is allowed.
                    showNetworkErrorToast();
                } finally {
                    isLoading = false;
                }
            }
        });
        thread.start();
    }

	/**
	 * Turns the current choices into request parameters: page and size first, then location, popup
	 * filters, salary, sort, drawer filters and finally more queryCondition items. A later put
	 * with the same key replaces an earlier one. The map is wrapped by mkQueryStringMap before
	 * sending.
	 */
	private Map<String, String> mkSearchEmployerQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// Without page info the request asks for page 0.
		if (this.queryCondition.getPageInfo() != null) {
			PageInfo pageInfo = this.queryCondition.getPageInfo();
			dataMap.put("currentPage", pageInfo.getPageIndex());
			System.out.println("pageInfo.getPageIndex()===>"+pageInfo.getPageIndex());
			// pageSize 10 is also the threshold updateListView uses to decide that a page was
			// full.
			dataMap.put("pageSize", 10);
		} else {
			dataMap.put("currentPage", 0);
			dataMap.put("pageSize", 10);
		}
		
		// A city code of 0 leaves chengshi out; getCity must not return null here. A numeric code
		// such as 12 is sent as the integer 12.
		if (!"0".equals(this.queryCondition.getCity().getCode())) {
			String sCode = this.queryCondition.getCity().getCode();
			System.out.println("sCode====>"+sCode);
			try {
				// A non-numeric city code is logged and the chengshi key is left out rather than
				// failing the request.
				dataMap.put("chengshi", Integer.parseInt(sCode));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		// Null or NO_LIMIT leaves the key out; otherwise the code is sent as an integer. The same
		// pattern repeats below for nengli, qu, di, jiguan, jingyan, nianling and xueli, each
		// logging and skipping a non-numeric code.
		if (this.queryCondition.getLeixing() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getLeixing().getCode())) {
			;
		} else {
			String code = this.queryCondition.getLeixing().getCode();
			try {
				dataMap.put("leixing", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getNengli() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getNengli().getCode())) {
			;
		} else {
			String code = this.queryCondition.getNengli().getCode();
			try {
				dataMap.put("nengli", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		// 工资
		if (str_min == null && str_max == null) {
			// With no salary returned from the salary screen, gongzi 0 is sent alone; with only
			// one of the two bounds set, no salary key is added at all.
			dataMap.put("gongzi", 0);
		} else if (str_min != null && str_max != null) {
			// Example: str_min 2万 and str_max 不限 send gongzixiao 20000 and gongzida 100000;
			// str_min 5000 and str_max 8000 send the texts 5000 and 8000 unchanged, as strings
			// rather than numbers.
			dataMap.put("gongzi", 0);
			if (!str_min.equals("2万")) {
				dataMap.put("gongzixiao", str_min);
				System.out.println("当最小值不是2万时，直接传参===>"+str_min);
			}else {
				dataMap.put("gongzixiao", 20000);
				System.out.println("当最小值是2万时，传参==2万=>");
			}
			// 2万 as the upper bound is treated like no limit and also becomes 100000.
			if (str_max.equals("不限") || (str_max.equals("2万"))) {
				dataMap.put("gongzida", 100000);
				System.out.println("当最大值是不限时，传参==10万====》");
			}else {
				dataMap.put("gongzida", str_max);
				System.out.println("当最大值不是不限时，直接传参====》"+str_max);
			}
		}
		// 排序参数，后设置的覆盖先设置的
		if (px_updatetime != null) {
			// The sort checks run in order and each overwrites paixu: with px_hpl and px_gzjy both
			// set the request carries 11, the px_gzjy value. When no sort field is set, paixu is
			// left out entirely.
			dataMap.put("paixu", 1);
			System.out.println("传参===》更新时间===》"+px_updatetime);
		} 
		if (px_hpl != null) {
			dataMap.put("paixu", 15);
			System.out.println("传参===》好评率===》"+px_hpl);
		}
		if (px_zgts != null) {
			dataMap.put("paixu", 5);
			System.out.println("传参===》在岗天数===》"+px_zgts);
		}
		if (px_qwgz != null) {// 期望工资
			dataMap.put("paixu", 3);
			System.out.println("传参===》期望工资===》"+px_qwgz);
			
		}
		if (px_gzjy != null) {// 工作经验
			dataMap.put("paixu", 11);
			System.out.println("传参===》工作经验===》"+px_gzjy);
		}
		// 筛选参数
		// 学历
		if (sxxl != null && sxxl.equals("不限")) {
			// The drawer's education text maps to a number here; null or an unknown text falls
			// back to 0, and a queryCondition xueli item can still replace the value at the end of
			// this method.
			dataMap.put("xueli", 0);
			System.out.println("传参====学历====》不限===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("小学")) {
			dataMap.put("xueli", 61);
			System.out.println("传参====学历====》小学===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("初中")) {
			dataMap.put("xueli", 62);
			System.out.println("传参====学历====》初中===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("高中")) {
			dataMap.put("xueli", 63);
			System.out.println("传参====学历====》高中===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("中专")) {
			dataMap.put("xueli", 64);
			System.out.println("传参====学历====》中专===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("大专")) {
			dataMap.put("xueli", 65);
			System.out.println("传参====学历====》大专===》"+sxxl);
		}else if (sxxl != null && sxxl.equals("本科")) {
			dataMap.put("xueli", 66);
			System.out.println("传参====学历====》本科===》"+sxxl);
		}else {
			dataMap.put("xueli", 0);
			System.out.println("传参====学历====》什么都没选===》");
		}
		
		//在岗天数
		if (zgts != null && zgts.equals("不限")){
			// Maps the on-duty text to 0 to 5; null and unknown texts send 0.
			dataMap.put("zaigangtianshu", 0);
			System.out.println("传参====在岗天数====》不限===》"+zgts);
		} else if (zgts != null && zgts.equals("1年以下")){
			System.out.println("传参====在岗天数====》一年以下===》"+zgts);
			dataMap.put("zaigangtianshu", 1);
		} else if (zgts != null && zgts.equals("1-3年")){
			dataMap.put("zaigangtianshu", 2);
			System.out.println("传参====在岗天数====》1-3年===》"+zgts);
		} else if (zgts != null && zgts.equals("3-5年")){
			dataMap.put("zaigangtianshu", 3);
			System.out.println("传参====在岗天数====》3-5年===》"+zgts);
		} else if (zgts != null && zgts.equals("5-10年")){		
			dataMap.put("zaigangtianshu", 4);
			System.out.println("传参====在岗天数====》5-10年===》"+zgts);	
		} else if (zgts != null && zgts.equals("10年以上")){
			dataMap.put("zaigangtianshu", 5);
			System.out.println("传参====在岗天数====》10年以上===》"+zgts);
		} else {
			dataMap.put("zaigangtianshu", 0);
			System.out.println("传参====在岗天数====》什么都没选===》");
		}
		
		//好评率
		if (hpl !=null && hpl.equals("不限")) {
			// Maps the rating text to 0 to 5; null and unknown texts send 0.
			dataMap.put("haopinglv", 0);
			System.out.println("传参====好评率====》 不限===》"+hpl);
		} else if (hpl !=null && hpl.equals("60%以下")) {
			dataMap.put("haopinglv", 1);
			System.out.println("传参====好评率====》 60%以下===》"+hpl);
		} else if (hpl !=null && hpl.equals("60%-70%")) {
			dataMap.put("haopinglv", 2);
			System.out.println("传参====好评率====》 60%--70%===》"+hpl);
		} else if (hpl !=null && hpl.equals("70%-80%")) {
			dataMap.put("haopinglv", 3);
			System.out.println("传参====好评率====》 70%--80%===》"+hpl);
		} else if (hpl !=null && hpl.equals("80%-90%")) {
			dataMap.put("haopinglv", 4);
			System.out.println("传参====好评率====》 80%--90%===》"+hpl);
		} else if (hpl !=null && hpl.equals("90%以上")) {
			dataMap.put("haopinglv", 5);
			System.out.println("传参====好评率====》 90%以上===》"+hpl);
		} else {
			dataMap.put("haopinglv", 0);
			System.out.println("传参====好评率====》什么都没选===》");
		}
		
		//星座
		if (xz != null && xz.equals("不限")) { 
			// xingzuo is always present in the map: either one of the twelve names checked below
			// or an empty string.
			dataMap.put("xingzuo", "");
			System.out.println("传参====星座====》不限===》"+xz);		
		} else if (xz != null && xz.equals("摩羯座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》摩羯===》"+xz);		
		} else if (xz != null && xz.equals("水瓶座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》水瓶===》"+xz);
		} else if (xz != null && xz.equals("双鱼座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》双鱼===》"+xz);		
		} else if (xz != null && xz.equals("白羊座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》白羊===》"+xz);		
		} else if (xz != null && xz.equals("金牛座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》金牛===》"+xz);		
		} else if (xz != null && xz.equals("双子座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》双子===》"+xz);		
		} else if (xz != null && xz.equals("巨蟹座")) { 
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》巨蟹===》"+xz);		
		} else if (xz != null && xz.equals("狮子座")) { 
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》狮子===》"+xz);		
		} else if (xz != null && xz.equals("处女座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》处女===》"+xz);		
		} else if (xz != null && xz.equals("天秤座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》天秤===》"+xz);		
		} else if (xz != null && xz.equals("天蝎座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》天蝎===》"+xz);		
		} else if (xz != null && xz.equals("射手座")) {
			dataMap.put("xingzuo", xz);
			System.out.println("传参====星座====》射手===》"+xz);		
		} else {
			dataMap.put("xingzuo", ""); 
			System.out.println("传参========》什么都没选===》");
		}
		
		//属相
		if (sx != null && sx.equals("不限")) { 
			// shuxiang is likewise always present: one of the twelve animal names or an empty
			// string.
			dataMap.put("shuxiang", "");
			System.out.println("传参====属相====》不限===》"+sx);		
		} else if (sx != null && sx.equals("鼠")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》鼠===》"+sx);				
		}  else if (sx != null && sx.equals("牛")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》牛===》"+sx);
		} else if (sx != null && sx.equals("虎")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》虎===》"+sx);
		} else if (sx != null && sx.equals("兔")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》兔===》"+sx);
		} else if (sx != null && sx.equals("龙")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》龙===》"+sx);
		} else if (sx != null && sx.equals("蛇")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相===》蛇===》"+sx);
		} else if (sx != null && sx.equals("马")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》马===》"+sx);
		} else if (sx != null && sx.equals("羊")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》羊===》"+sx);
		} else if (sx != null && sx.equals("猴")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》猴===》"+sx);
		} else if (sx != null && sx.equals("鸡")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》鸡===》"+sx);
		} else if (sx != null && sx.equals("狗")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》狗===》"+sx);
		} else if (sx != null && sx.equals("猪")) {
			dataMap.put("shuxiang", sx);
			System.out.println("传参====属相====》猪===》"+sx);
		} else {
			dataMap.put("shuxiang", "");
			System.out.println("传参========》什么都没选===》");
		}
		
		//培训经历
		if (pxjl != null && pxjl.equals("不限")) {
			// peixunjingli is always present: 有 or an empty string.
			dataMap.put("peixunjingli", "");
			System.out.println("传参====培训经历====》不限===》"+pxjl);
		} else if (pxjl != null && pxjl.equals("有")) {
			dataMap.put("peixunjingli", pxjl);
			System.out.println("传参====培训经历====》有===》"+pxjl);
		} else {
			dataMap.put("peixunjingli", "");
			System.out.println("传参====培训经历====》什么都没选===》");
		}

		//证件照
		if (zjz != null && zjz.equals("不限")) {
			// zhengjianzhao is always present: 有 or an empty string.
			dataMap.put("zhengjianzhao", "");
			System.out.println("传参====证件照====》不限===》"+zjz);
		} else if (zjz != null && zjz.equals("有")) {
			dataMap.put("zhengjianzhao", zjz);
			System.out.println("传参====证件照====》有===》"+zjz);
		} else {
			dataMap.put("zhengjianzhao", "");
			System.out.println("传参====证件照====》什么都没选===》");
		}

		if (this.queryCondition.getQuyu() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getQuyu().getCode())) {
			;
		} else {
			String code = this.queryCondition.getQuyu().getCode();
			try {
				// The area item chosen in the area popup becomes qu when it is set and not
				// NO_LIMIT.
				dataMap.put("qu", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getDi() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getDi().getCode())) {
			;
		} else {
			String code = this.queryCondition.getDi().getCode();
			try {
				// The di item set by onAreaConditionSelected is sent the same way.
				dataMap.put("di", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getJiguan() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getJiguan().getCode())) {
			;
		} else {
			String code = this.queryCondition.getJiguan().getCode();
			try {
				dataMap.put("jiguan", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getGongzuojingyan() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getGongzuojingyan().getCode())) {
			;
		} else {
			String code = this.queryCondition.getGongzuojingyan()
					.getCode();
			try {
				dataMap.put("jingyan", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getNianling() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getNianling().getCode())) {
			;
		} else {
			String code = this.queryCondition.getNianling().getCode();// 代码值
			try {
				dataMap.put("nianling", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		if (this.queryCondition.getXueli() == null
				|| QueryCondition.NO_LIMIT.getCode().equals(
				this.queryCondition.getXueli().getCode())) {
			;
		} else {
			String code = this.queryCondition.getXueli().getCode();// 代码值
			try {
				// Put after the drawer's xueli, so a set popup education item replaces the drawer
				// choice; with NO_LIMIT or null the drawer value stays.
				dataMap.put("xueli", Integer.parseInt(code));
			} catch (NumberFormatException e) {
				Log.e("homehelper", e.getMessage(), e);
			}
		}

		// Only the map of parameters is built here; the envelope fields are added by
		// mkQueryStringMap.
		return mkQueryStringMap(dataMap);
	}

    /**
     * Wraps the parameters in the request envelope: fixed protocol fields, the device id, a fresh
     * UUID request id and the current time in milliseconds, with the parameters JSON-encoded into
     * the data field. The finished envelope is turned into the string map the loader sends.
     */
    private Map<String, String> mkQueryStringMap(Map<String, Object> dataMap) {
        ReqProtocol reqProtocol = new ReqProtocol();
        reqProtocol.setVersion("1.0");

        reqProtocol.setSign("1");

        reqProtocol.setDataType("json");

        reqProtocol.setToken("2");


        // 用户唯一标志
        TelephonyManager telephonyManager = (TelephonyManager) searchauntactivity
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the READ_PHONE_STATE permission; without it the call throws a
        // SecurityException, and since this runs on the calling thread that is usually the main
        // thread.
        String clientId = telephonyManager.getDeviceId();
        reqProtocol.setClientId(clientId);

        reqProtocol.setApiKey("1");


        // A new id for every call, so two requests for the same page still carry different ids.
        reqProtocol.setReqId(UUID.randomUUID().toString());

        // 请求时间戳
        reqProtocol.setReqTime(new Date().getTime());


        if (dataMap != null) {
            String data = null;
            try {
                // If encoding fails the error is logged and data stays null, which is still set on
                // the envelope.
                data = SingletonHolder.OBJECT_MAPPER.writeValueAsString(dataMap);
            } catch (IOException e) {
                Log.e("househelp", "query string data encode error", e);
            }

            reqProtocol.setData(data);
        }

        return reqProtocol.toRequestMap();
    }

    /**
     * Runs on the main thread after a non-empty answer. Example: page 0 brings 10 rows, so they
     * are shown, load-more is enabled and the page index becomes 1; page 1 then brings 4 rows,
     * which are appended, and load-more turns off while the index stays 1.
     */
    private void updateListView(QueryResult<Map<String, Object>> result, int pageIndex) {
        if (result.getDataInfo() != null
                && result.getDataInfo().size() > 0) {

            // For page 0 the list was cleared just before this call in loadRemoteEmployers, so the
            // rows replace the old ones; later pages are appended after them.
            employerList.addAll(result.getDataInfo());

            if (result.getDataInfo() != null
                    && result.getDataInfo().size() > 0) {
                if (pageIndex == 0) {
                    adapter.notifyDataSetChanged();
                    adapter.update(employerList);
                    // For the first page the pull-to-refresh and load-more indicators are stopped
                    // and the refresh time label updated.
                    myOnLoad();
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Fewer than 10 rows means this was the last page, matching pageSize 10 in the
                // request.
                if (result.getDataInfo().size() < 10) {
                    //数据已经全部加载，本界面的加载界面
                    searchEmployerListView.setPullLoadEnable(false);
                } else {
                    searchEmployerListView.setPullLoadEnable(true);
                    // The index only advances after a full page, so onLoadMore sees a higher index
                    // than currentPage and fetches the next page.
                    queryCondition.getPageInfo().setPageIndex(pageIndex + 1);
                }
            }
        } else {
            // With no rows paging stops and the indicators are stopped.
            searchEmployerListView.setPullLoadEnable(false);
            myOnLoad();
        }
    }




    /**
     * Result code 1 carries the sort choice and 2 the salary bounds; the request code is not
     * checked, and any other result code, such as RESULT_OK or RESULT_CANCELED, changes nothing.
     * Only the reset happens here; the reload follows in onResume, which runs next and sees the
     * new fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == 1) {
            currentPage = 0;
            queryCondition.resetPageInfo();
            cleanlist();
            ProcessListDialogUtils.showProcessDialog(searchauntactivity);
            // data must be non-null with extras for these result codes. getString gives null for
            // keys the sort screen left out, so each return replaces all five sort fields and only
            // the sorts sent back stay set.
            px_updatetime = data.getExtras().getString("px_updatetime");
            System.out.println("回传========updatetime=更新时间==>" + px_updatetime);
            px_hpl = data.getExtras().getString("px_hpl");
            System.out.println("回传========px_hpl=好评率=>" + px_hpl);
            px_zgts = data.getExtras().getString("px_zgts");
            System.out.println("回传========px_zgts=在岗天数=>" + px_zgts);
            px_qwgz = data.getExtras().getString("px_qwgz");
            System.out.println("回传========px_qwgz=期望工资=>" + px_qwgz);
			px_gzjy = data.getExtras().getString("px_gzjy");
			System.out.println("回传========px_gzjy=工作经验=>" + px_gzjy);
        } else if (resultCode == 2) {
            currentPage = 0;
            queryCondition.resetPageInfo();
            cleanlist();
            ProcessListDialogUtils.showProcessDialog(searchauntactivity);
            // Both bounds are replaced together; if either key is missing that bound becomes null
            // and the request then carries no salary keys.
            str_min = data.getExtras().getString("str_min");
            System.out.println("回传=====str_min==最小值=====》" + str_min);
            str_max = data.getExtras().getString("str_max");
            System.out.println("回传=====str_max===最大值=====》" + str_max);
        }
    }

    /**
     * A new city invalidates every other location and popup filter item, so they are all cleared
     * and the area tab label goes back to 区域. The drawer fields, the sort fields and the salary
     * bounds are not touched and still apply to the reload.
     */
    @Override
    public void onCitySelected(Item item) {
        System.out.println("onCitySelected=====???");

        setCityTitle(item);
        queryCondition.setCity(item);
        queryCondition.setQuyu(null);
        queryCondition.setDi(null);
        queryCondition.setGongzi(null);
        queryCondition.setGongzuojingyan(null);
        queryCondition.setJiguan(null);
        queryCondition.setLeixing(null);
        queryCondition.setNengli(null);
        queryCondition.setNianling(null);
        queryCondition.setXueli(null);
        search_chonse_nurse_nengli.setText("区域");
        listDataAdditive = false;
        currentPage = 0;
        queryCondition.resetPageInfo();
        // The change notification is sent before the list is cleared and the explicit load below
        // starts.
        queryCondition.fireChagned();
        cleanlist();
        ProcessListDialogUtils.showProcessDialog(searchauntactivity);

        loadRemoteEmployers();
    }

    /**
     * Updates only the label; the condition itself is set by the caller.
     */
    private void setCityTitle(Item item) {
        title_back.setText(item.getValue());
    }


    /**
     * Callback for queryCondition change notifications, registered in initConditions. The
     * condition argument is not used; the shared queryCondition field is read instead.
     */
    @Override
    public void onConditionChanged(QueryCondition condition) {
        // The list is emptied, so the reload starts again at page 0.
        currentPage = 0;
        queryCondition.resetPageInfo();
        cleanlist();
        ProcessListDialogUtils.showProcessDialog(searchauntactivity);
        loadRemoteEmployers();
    }

    /**
     * Empties the list only when it holds rows; with an empty list it does nothing, so load-more
     * keeps whatever state it had.
     */
    private void cleanlist() {
        int size = employerList.size();
        if (size > 0) {
            System.out.println(size);
            // Removing all elements of the list from itself leaves it empty while keeping the same
            // object the adapter holds.
            employerList.removeAll(employerList);
            adapter.notifyDataSetChanged();
            // Setting the adapter again makes the list view start over from its top.
            searchEmployerListView.setAdapter(adapter);
            // Load-more stays off until a full page arrives and updateListView turns it back on.
            searchEmployerListView.setPullLoadEnable(false);
        }
    }

    /**
     * Pairs with the analytics agent's onResume call, so the page session is closed when the
     * screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        System.out.println("onPause===SearchAuntActivity====>");
    }

    /**
     * Item codes arrive as tag:code, for example 年龄:3, which sets nianling to an item with code 3
     * and the item's display value. A code without a colon throws on codes[1]. The stored sort in
     * the application object is deleted first. Paging restarts, but no load is started directly;
     * only the change notification at the end can trigger one.
     */
    @Override
    public void onFilterConditionSelected(Item item) {
        System.out.println("onFilterConditionSelected=========??");
        Baomu51ApplicationCustomer.getInstance().deleteSearchEmployerSort();

        String code = item.getCode();

        // The tag decides which condition field the code belongs to, and only the part after the
        // colon is kept as the item code.
        String[] codes = code.split(":");
        Log.e("code", "code" + code);

        Log.e("codes", "codes" + codes.toString());
        String tag = codes[0];
        String realCode = codes[1];

        if ("服务员类型".equals(tag)) {
            queryCondition.setLeixing(new Item(realCode, item.getValue()));
        } else if ("能力".equals(tag)) {
            queryCondition.setNengli(new Item(realCode, item.getValue()));
            // The tabs for ability, salary, age, experience and birthplace show the chosen value;
            // waiter type and education change the condition without updating a label.
            search_chonse_nurse_nengli.setText(new Item(realCode, item.getValue()).getValue().toString());
        } else if ("工资".equals(tag)) {
            queryCondition.setGongzi(new Item(realCode, item.getValue()));
            search_chonse_nurse_earnings.setText(new Item(realCode, item.getValue()).getValue().toString());
        } else if ("年龄".equals(tag)) {
            queryCondition.setNianling(new Item(realCode, item.getValue()));
            search_chonse_nurse_age.setText(new Item(realCode, item.getValue()).getValue().toString());
        } else if ("工作经验".equals(tag)) {
            queryCondition.setGongzuojingyan(new Item(realCode, item.getValue()));
            search_chonse_nurse_experience.setText(new Item(realCode, item.getValue()).getValue().toString());
        } else if ("学历".equals(tag)) {
            queryCondition.setXueli(new Item(realCode, item.getValue()));
        } else if ("籍贯".equals(tag)) {
            queryCondition.setJiguan(new Item(realCode, item.getValue()));
            search_chonse_nurse_birthplace.setText(new Item(realCode, item.getValue()).getValue().toString());
        }

        listDataAdditive = false;
        currentPage = 0;
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();
    }

    /**
     * Only codes tagged with a name outside the listed set become the di item; listed tags change
     * nothing before the shared reset below. Unlike onFilterConditionSelected, this method clears
     * the list and starts a load itself.
     */
    @Override
    public void onAreaConditionSelected(Item item) {

        String code = item.getCode();

        String[] codes = code.split(":");

        String tag = codes[0];
        String realCode = codes[1];

        if ("服务员类型".equals(tag)
                || "服务员类型".equals(tag)
                || "能力".equals(tag)
                || "工资".equals(tag)
                || "区域".equals(tag)
                || "年龄".equals(tag)
                || "工作经验".equals(tag)
                || "学历".equals(tag)
                || "籍贯".equals(tag)
                || "区名".equals(tag)
                ) {

        } else {
            queryCondition.setDi(new Item(realCode, item.getValue()));
        }
        listDataAdditive = false;
        currentPage = 0;
        // The label reads the quyu value, a colon and the di value, so both items must already be
        // set on the condition when this runs.
        search_chonse_nurse_nengli.setText(queryCondition.getQuyu().getValue() + ":"
                + queryCondition.getDi().getValue());
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();

        cleanlist();
        ProcessListDialogUtils.showProcessDialog(searchauntactivity);
        // Loads with the page index just reset, so the fresh answer fills the list from page 0.
        loadRemoteEmployers();
    }

    /**
     * Saves the chosen sort's display value in the application object, stores the item on the
     * condition and restarts paging; the reload depends on the change notification.
     */
    @Override
    public void onSortSelected(Item item) {
        listDataAdditive = false;
        Baomu51ApplicationCustomer.getInstance().saveSearchEmployerSort(item.getValue());
        queryCondition.setSort(item);
        currentPage = 0;
        queryCondition.resetPageInfo();
        queryCondition.fireChagned();
    }

    /**
     * Runs twice on every resume, as traced in initConditions. Each run replaces all five
     * selectors with new ones sharing queryCondition, so state kept inside an earlier selector
     * does not survive a resume.
     */
    @Override
    public void onCategoryLoaded() {
        System.out.println("onCategoryLoaded=====>???");
        // A condition built before the categories loaded has no city yet; it takes the default one.
        if ("0".equals(queryCondition.getCity().getCode())) {
            queryCondition.setCity(QueryCondition.getDefaultCity());
        }
        // Posted so the title update and the change notification run on the main thread even when
        // this callback is fired from elsewhere.
        searchauntactivity.runInMainThread(new Runnable() {
            @Override
            public void run() {
                title_back.setText(queryCondition.getCity().getValue());
                title_back.setVisibility(View.VISIBLE);
                queryCondition.fireChagned();
            }
        });


        // The new city selector is what the title click checks for; until this line runs that
        // click shows the network error toast.
        cityConditionSelector = new CityConditionSelector();
        cityConditionSelector.setMainActivity(searchauntactivity);
        cityConditionSelector.setOnCitySelectedListener(this);


        filterConditionSelector = new FilterConditionSelector();
        filterConditionSelector.setActivity(searchauntactivity);
        filterConditionSelector.setQueryCondition(queryCondition);
        filterConditionSelector.setOnFilterConditionSelectedListener(this);

        sortSelector = new SortSelector();
        sortSelector.setQueryCondition(queryCondition);
        sortSelector.setActivity(searchauntactivity);
        sortSelector.setOnSortSelectedListener(this);

        complexQuerySelector = new ComplexQuerySelector();
        complexQuerySelector.setQueryCondition(queryCondition);
        complexQuerySelector.setActivity(searchauntactivity);

        areaConditionSelector = new AreaConditionSelector();
        areaConditionSelector.setActivity(searchauntactivity);
        areaConditionSelector.setQueryCondition(queryCondition);
        areaConditionSelector.setOnFilterConditionSelectedListener(this);
    }

    /**
     * handler was created on the main thread in onCreate, so loader threads use this to touch
     * views. The runnable runs later, after this call has returned, never inside it.
     */
    public void runInMainThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Required by HttpResponseListener; status codes and bodies are ignored here.
     */
    @Override
    public void onStatus(int statusCode, String body) {

    }



    /**
     * Lifecycle logging only.
     */
    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("onStart===SearchAuntActivity====>");
    }

    /**
     * Lifecycle logging only.
     */
    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("onStop===SearchAuntActivity====>");
    }

    /**
     * Undoes the state this screen leaves behind: the shared condition goes back to defaults, the
     * application's look-state flag and list are reset, and the stored sort and salary bounds are
     * deleted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainActivity.queryCondition = QueryCondition.makeDefaultQueryCondition();
        Baomu51ApplicationCustomer.getInstance().setsearchlistlookstate(true);
        Baomu51ApplicationCustomer.getInstance().searchlistlookstatelistnull(new ArrayList<>());
        System.out.println("searchAuntActivity=======ondestoy===>");
        Baomu51ApplicationCustomer.getInstance().deleteSearchEmployerSort();
        Baomu51ApplicationCustomer.getInstance().deleteSearchEmployerGongZiMin();
        Baomu51ApplicationCustomer.getInstance().deleteSearchEmployerGongZiMax();

    }

    /**
     * Can be called from the loader thread because all its work is posted to the main thread.
     */
    public void showNetworkErrorToast() {
        runInMainThread(new Runnable() {

            @Override
            public void run() {
                Toast toast = Toast.makeText(searchauntactivity, getString(R.string.app_net_error), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                // A plain TextView replaces the toast's default view, so the text color set below
                // applies.
                TextView tv = new TextView(getApplicationContext());
                tv.setText(getString(R.string.app_net_error));
                tv.setTextColor(searchauntactivity.getResources().getColor(com.baidu.navisdk.R.id.title_bar));

                toast.setView(tv);
                toast.show();
                // Closes any progress dialog left open by the failed load.
                ProcessListDialogUtils.closeProgressDilog();
                // Pull-to-refresh is turned off after a network error, so the list can no longer
                // be pulled to retry.
                searchEmployerListView.setPullRefreshEnable(false);
            }
        });
    }

    /**
     * Hides all five underlines; the caller shows the one for the tapped tab afterwards.
     */
    public void bgchange() {

        search_chonse_down_lin_one.setVisibility(View.INVISIBLE);
        search_chonse_down_lin_two.setVisibility(View.INVISIBLE);
        search_chonse_down_lin_three.setVisibility(View.INVISIBLE);
        search_chonse_down_lin_four.setVisibility(View.INVISIBLE);
        search_chonse_down_lin_five.setVisibility(View.INVISIBLE);
    }




    /**
     * Resets all five tab labels to one common color before the caller highlights the tapped tab.
     */
    public void textcorchange() {
        search_chonse_nurse_birthplace.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
        search_chonse_nurse_earnings.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
        search_chonse_nurse_experience.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
        search_chonse_nurse_age.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
        search_chonse_nurse_nengli.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.progress_tip_text));
    }



    /**
     * Pull-to-refresh restarts at page 0 without clearing the list first; the rows are replaced
     * when page 0 arrives, because loadRemoteEmployers clears the list for page 0 just before
     * adding.
     */
    @Override
    public void onRefresh() {
        ProcessListDialogUtils.closeProgressDilog();
        currentPage = 0;
        queryCondition.resetPageInfo();
        searchEmployerListView.setPullLoadEnable(false);
        loadRemoteEmployers();
    }

    /**
     * Fetches only when updateListView has advanced the page index past currentPage. Example: page
     * 0 returned 10 rows, so the index is 1 and currentPage 0, so page 1 is loaded and currentPage
     * becomes 1; a second pull before page 1 returns finds both at 1 and only stops the indicator.
     */
    @Override
    public void onLoadMore() {
        ProcessListDialogUtils.closeProgressDilog();
        if (currentPage < queryCondition.getPageInfo().getPageIndex()) {
            currentPage = queryCondition.getPageInfo().getPageIndex();
            loadRemoteEmployers();
        } else {
            myOnLoad();
        }
    }

    /**
     * Stops both list indicators and stamps the refresh label with the current time of day.
     */
    private void myOnLoad() {
        searchEmployerListView.stopRefresh();
        searchEmployerListView.stopLoadMore();
        searchEmployerListView.setRefreshTime(DateUtils.formatDateTime(searchauntactivity,
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
    }




    /**
     * The code treats position 0 as a header row and maps position n to row n-1 of employerList.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        Map<String, Object> item = employerList.get(position - 1);
        // The row map must hold ID as a Double, as JSON numbers decoded into maps usually are; any
        // other type fails the cast.
        int auntId = ((Double) item.get("ID")).intValue();

        // Marks every matching entry in the application's look-state list as looked, so the list
        // can show which workers were already opened.
        for (int i = 0; i < Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().size(); i++) {
            if (Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().get(i).getId() == auntId) {
                Baomu51ApplicationCustomer.getInstance().getsearchlookstateslist().get(i).setLook(true);

            }
        }


        Intent intent = new Intent(searchauntactivity, AuntDetailActivity.class);
        intent.putExtra("searchauntactivity", "searchauntactivity");
        try {
            // The whole row is passed to the detail screen as JSON; if encoding fails the error is
            // logged and the screen starts without the employer extra.
            intent.putExtra("employer", SingletonHolder.OBJECT_MAPPER.writeValueAsString(item));
        } catch (IOException e) {
            Log.e("househelp", e.getMessage(), e);
        }
        startActivity(intent);
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    long exitTime = 0;

    /**
     * Back twice within 2000 ms exits the app. Example: a press at time t shows the hint and
     * stores t; a second press at t+1500 exits, while one at t+2500 shows the hint again. Other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                // Finishes the main screen and ends the process, so no code after this in the
                // method runs.
                MainActivity.instance.finish();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
