package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.android.worker.func.adapter.SearchEmployerListViewAdapter;
import com.zenrolia.android.worker.func.city.AreaConditionSelector;
import com.zenrolia.android.worker.func.city.CityConditionSelector;
import com.zenrolia.android.worker.func.city.FilterConditionSelector;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.SortSelector;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.widget.XListView;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the search result list for the chosen city and filters. The activity itself is the
 * listener for its clicks, the city, area, filter and sort selectors, list refresh, item clicks,
 * category loading and HTTP responses.
 */
public class SearchAuntActivity extends Activity implements View.OnClickListener,
		CityConditionSelector.OnCitySelected, QueryCondition.ChangedListener,
		FilterConditionSelector.OnFilterConditionSelectedListener, AreaConditionSelector.OnAreaConditionSelectorListener,
		XListView.IXListViewListener, SortSelector.OnSortSelectedListener, AdapterView.OnItemClickListener,
		InnerData.OnCategoryLoadedListener, HttpResponseListener {
	private TextView title_back;
	/**
	 * This is the backing list handed to the adapter in initview.
	 */
	private List<Map<String, Object>> employerList = new ArrayList<Map<String, Object>>();
	private QueryCondition queryCondition;
	/**
	 * Static so other classes can reach the list view. It is replaced each time initview runs.
	 */
	public static XListView searchEmployerListView;
	SearchEmployerListViewAdapter adapter;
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
	public static SearchAuntActivity searchauntactivity;
	private TextView search_chonse_nurse_birthplace;
	private TextView search_chonse_nurse_earnings;
	private TextView search_chonse_nurse_experience;
	private TextView search_chonse_nurse_age;
	private TextView search_chonse_nurse_nengli;
	private TextView search_title_city_text;
	private ImageView img_zwsu, title_city_image;
	private TextView tv_zwsu;
	private RelativeLayout all_tab_title_back_layout;
	private ImageView title_img;
	// 排序
	private String px_updatetime;
	private String px_gzjy;
	private String px_qwgz;
	private String px_hpl;
	private String px_zgts;
	// 薪资
	private String str_min;
	private String str_max;
	private ImageView search_chose_img_one;
	private ImageView search_chose_img_two;
	private ImageView search_chose_img_three;
	private ImageView search_chose_img_four;

	private ImageView yusao_title_image;
	private LinearLayout right_drawer;
	private DrawerLayout mDrawerLayout = null;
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
	private RelativeLayout sx_queding_layout;
	private RelativeLayout sx_quxiao_layout;

	private void initview() {
		all_tab_title_back_layout = (RelativeLayout) findViewById(R.id.all_tab_title_back_layout);
		// 0 is View.VISIBLE and 8 is View.GONE, so the back layout and city icon show while the
		// two title images are hidden.
		all_tab_title_back_layout.setVisibility(0);
		title_img = (ImageView) findViewById(R.id.title_img);
		title_img.setVisibility(8);
		yusao_title_image = (ImageView) findViewById(R.id.yusao_title_image);
		yusao_title_image.setVisibility(8);
		title_city_image = (ImageView) findViewById(R.id.title_city_image);
		title_city_image.setVisibility(0);
		title_back = (TextView) findViewById(R.id.title_back);
		search_title_chose_city_layout = (RelativeLayout) findViewById(R.id.search_title_chose_city_layout);
		search_title_city_text = (TextView) findViewById(R.id.search_title_text);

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

		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int arg0) {

			}

			@Override
			public void onDrawerSlide(View arg0, float arg1) {
			}

			@Override
			public void onDrawerOpened(View arg0) {
				// Once the drawer is open, the drawer container stops delivering clicks to
				// onClick. Nothing in this listener turns it back on when the drawer closes.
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
		// Each group's _bx button starts with the highlighted text colour and background. The
		// other buttons of the group keep their layout style until clicked.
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

		searchEmployerListView = (XListView) findViewById(R.id.searchEmployerListView);
		search_chonse_down_lin_one = (View) findViewById(R.id.search_chonse_down_lin_one);
		search_chonse_down_lin_two = (View) findViewById(R.id.search_chonse_down_lin_two);
		search_chonse_down_lin_three = (View) findViewById(R.id.search_chonse_down_lin_three);
		search_chonse_down_lin_four = (View) findViewById(R.id.search_chonse_down_lin_four);
		search_chonse_down_lin_five = (View) findViewById(R.id.search_chonse_down_lin_five);
		img_zwsu = (ImageView) findViewById(R.id.img_zwsu);
		tv_zwsu = (TextView) findViewById(R.id.tv_zwsu);
		searchEmployerListView.setHeaderDividersEnabled(false);
		searchEmployerListView.setFooterDividersEnabled(false);
		// Pull-to-load-more is off and pull-to-refresh is on. Refresh gestures call back into this
		// activity as its IXListViewListener.
		searchEmployerListView.setPullLoadEnable(false);
		searchEmployerListView.setPullRefreshEnable(true);
		searchEmployerListView.setXListViewListener(this);
		// Passes the static searchauntactivity rather than this, so that field must already point
		// at this instance before initview runs.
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
		// This is the same object MainActivity holds, so condition changes made here are seen
		// there. MainActivity.queryCondition must be set before this activity resumes, or the
		// toString call below throws a NullPointerException.
		queryCondition = MainActivity.queryCondition;
		System.out.println("initConditions===queryCondition=>"
				+ (queryCondition.toString()));
		queryCondition.setChangedListener(this);
		// This fires only after this activity has been stored as the static
		// onCategoryLoadedListener above, so the callback lands here.
		InnerData.fireCategoryLoaded();

		// The thread does no work of its own. It only posts to handler, so the city title and the
		// second category callback run on the handler's thread, after the synchronous
		// fireCategoryLoaded above.
		Thread submitThread = new Thread(new Runnable() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						// The title takes the city value from the shared condition, so getCity()
						// must return non-null by the time the post runs.
						title_back.setText(queryCondition.getCity().getValue());
						title_back.setVisibility(View.VISIBLE);
						InnerData.fireCategoryLoaded();
					}
				});
			}
		});
		submitThread.start();
	}

	/**
	 * Used only through post() in initConditions, so it must be assigned before onResume first
	 * calls initConditions.
	 */
	private Handler handler;

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the resume to the Umeng analytics agent before the conditions are set up.
		MobclickAgent.onResume(this);
		// This runs on every resume, so the listeners are registered again and a new thread is
		// started each time the activity comes back.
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
			search_chonse_nurse_earnings.setText(str_min + "-" + str_max);
			loadRemoteEmployers();
		}
		System.out.println("onresume====searchauntactivity=====>");
	}

}
