package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import com.zenrolia.android.worker.func.city.AreaConditionSelector;
import com.zenrolia.android.worker.func.city.CityConditionSelector;
import com.zenrolia.android.worker.func.city.FilterConditionSelector;
import com.zenrolia.android.worker.func.city.QueryCondition;
import com.zenrolia.android.worker.func.city.SortSelector;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.widget.XListView;
import com.zenrolia.yuesao.android.R;

/**
 * Search page. onClick is the single click dispatcher for the title, the five condition tabs,
 * sort, the filter drawer's open, cancel and confirm controls, and every option button inside the
 * drawer. Dispatch is by view id. Each clickable view must carry one of the ids handled below and
 * have this activity set as its click listener, or its click does nothing.
 */
public class SearchAuntActivity extends Activity implements View.OnClickListener,
        CityConditionSelector.OnCitySelected, QueryCondition.ChangedListener,
        FilterConditionSelector.OnFilterConditionSelectedListener,
        AreaConditionSelector.OnAreaConditionSelectorListener, XListView.IXListViewListener,
        SortSelector.OnSortSelectedListener, AdapterView.OnItemClickListener,
        InnerData.OnCategoryLoadedListener, HttpResponseListener {

	/**
	 * Static handle used by onClick as the context for both activity launches and for the title
	 * lookup. It must be non-null before the first click reaches those cases. Being static, it is
	 * one value shared by every instance of this class.
	 */
	public static SearchAuntActivity searchauntactivity;

	private CityConditionSelector cityConditionSelector;
	private FilterConditionSelector filterConditionSelector;
	private AreaConditionSelector areaConditionSelector;
	/**
	 * One indicator view per condition tab. onClick makes the clicked tab's indicator visible.
	 */
	private View search_chonse_down_lin_one, search_chonse_down_lin_two, search_chonse_down_lin_three,
			search_chonse_down_lin_four, search_chonse_down_lin_five;
	/**
	 * One label per condition tab. The clicked tab's label gets the highlight colour after the two
	 * reset calls.
	 */
	private TextView search_chonse_nurse_birthplace, search_chonse_nurse_earnings, search_chonse_nurse_age,
			search_chonse_nurse_experience, search_chonse_nurse_nengli;
	/**
	 * Starts true and is set back to true by every confirm that reloads, just before the list is
	 * cleared.
	 */
	private boolean load = true;
	/**
	 * Null until assigned. The open, cancel and confirm cases all dereference it, so it must be
	 * set before any drawer control can be clicked.
	 */
	private DrawerLayout mDrawerLayout = null;

	// Current filter selections (button texts), null when nothing chosen
	private String sxxl, zgts, hpl, xz, sx, pxjl, zjz;

	/**
	 * 学历 group: 7 buttons, with bx as 不限. Each row below is one single-choice group. Pressing a
	 * button highlights it and resets every other button in the same row.
	 */
	private Button btn_xl_bx, btn_xl_xx, btn_xl_cz, btn_xl_gz, btn_xl_zz, btn_xl_dz, btn_xl_bk;
	/**
	 * 在岗天数 group: 6 buttons, with bx as 不限.
	 */
	private Button btn_zgts_bx, btn_zgts_ynyx, btn_zgts_ydsn, btn_zgts_sdwn, btn_zgts_wdsn, btn_zgts_snys;
	/**
	 * 好评率 group: 6 buttons, with bx as 不限.
	 */
	private Button btn_hpl_bx, btn_hpl_lsyx, btn_hpl_lsdqs, btn_hpl_qsdbs, btn_hpl_bsdjs, btn_hpl_jsys;
	/**
	 * 星座 group: 13 buttons, with bx as 不限 and twelve others.
	 */
	private Button btn_xz_bx, btn_xz_mj, btn_xz_sp, btn_xz_sy, btn_xz_by, btn_xz_jn, btn_xz_sz, btn_xz_jx,
			btn_xz_shzz, btn_xz_cn, btn_xz_tp, btn_xz_tx, btn_xz_sheshou;
	/**
	 * 属相 group: 13 buttons, with bx as 不限 and twelve others.
	 */
	private Button btn_sx_bx, btn_sx_shu, btn_sx_niu, btn_sx_hu, btn_sx_tu, btn_sx_long, btn_sx_she,
			btn_sx_ma, btn_sx_yang, btn_sx_hou, btn_sx_ji, btn_sx_gou, btn_sx_zhu;
	/**
	 * 培训经历 group: 2 buttons, 不限 and 有.
	 */
	private Button btn_pxjl_bx, btn_pxjl_you;
	/**
	 * 证件照 group: 2 buttons, 不限 and 有.
	 */
	private Button btn_zjz_bx, btn_zjz_you;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			// The title view is looked up through the static instance, not through this activity.
			// searchauntactivity must therefore be non-null, and it must point at an activity
			// whose layout holds R.id.title_back. Otherwise this line throws, or it hands a null
			// TextView to the city selector.
			TextView csCity = (TextView) searchauntactivity.findViewById(R.id.title_back);
			// A null city selector is treated as a network failure: the user gets the error toast
			// instead of the city list. This is the only tab in this method with such a guard.
			if (cityConditionSelector != null) {
				cityConditionSelector.showSelector(v, csCity);
			} else {
				showNetworkErrorToast();
			}
			break;
		case R.id.search_chose_birthplace_layout:
			// filterConditionSelector is used here without a null check. It must be set before
			// this tab, the experience tab or the age tab can be clicked. The number is handed to
			// the selector unchanged, and this file gives it no meaning of its own. The
			// birthplace, experience and age tabs pass 1, 3 and 4.
			filterConditionSelector.showSelector(v, 1);
			// In every tab case, bgchange and textcorchange run before this tab's own label colour
			// and indicator are set. This tab's values are then the last write to those views. If
			// the two calls were moved after the setters, and they touch the same views, they
			// would overwrite the new highlight.
			bgchange();
			textcorchange();
			search_chonse_nurse_birthplace.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			// Each condition tab has its own indicator view. Birthplace uses lin_one, and
			// earnings, experience, age and nengli use two to five in that order. This case
			// changes only lin_one's visibility.
			search_chonse_down_lin_one.setVisibility(View.VISIBLE);	
			break;
		// Earnings is the only condition tab that leaves the page. It starts its own activity for
		// a result with request code 2, while the sort button uses request code 1. The two codes
		// must stay distinct so a returning result can be told apart.
		case R.id.search_chose_earnings_layout:
			bgchange();
			textcorchange();
			// The tab is highlighted before the earnings activity is started. The highlight is
			// therefore in place while that screen is on top and when it returns.
			search_chonse_nurse_earnings.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_two.setVisibility(View.VISIBLE);	
			
			//工资
			startActivityForResult(new Intent(searchauntactivity, GongZi_ShaiXuan_Activity.class), 2);
			
			break;
		case R.id.search_chose_experience_layout:
			// Experience goes through the same filter selector as birthplace, passing 3. The tab
			// reset and highlight steps follow the selector call in the same order as for
			// birthplace.
			filterConditionSelector.showSelector(v, 3);
			
			bgchange();
			textcorchange();
			search_chonse_nurse_experience.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_three.setVisibility(View.VISIBLE);	
			break;
		case R.id.search_chose_age_layout:
			// Age also goes through the filter selector, passing 4, and needs the same non-null
			// selector.
			filterConditionSelector.showSelector(v, 4);
			
			bgchange();
			textcorchange();
			search_chonse_nurse_age.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_four.setVisibility(View.VISIBLE);	
			break;
		case R.id.search_chose_nengli_layout:
			// The nengli tab uses the area selector rather than the filter selector, passing 1.
			// This 1 is read by a different object from the birthplace tab's 1, so the two need
			// not mean the same thing. areaConditionSelector is used without a null check and must
			// be set before this tab is clicked.
			areaConditionSelector.showSelector(v, 1);
			
			bgchange();
			textcorchange();
			search_chonse_nurse_nengli.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			search_chonse_down_lin_five.setVisibility(View.VISIBLE);	
			break;
		// Sort starts an activity for a result with request code 1. Unlike the five condition
		// tabs, it changes no tab label colour and no indicator.
		case R.id.relativelayou_paixu:

			// searchauntactivity is the Intent's context here, as in the earnings case, so both
			// launches depend on the static field being set.
			Intent paixuintent = new Intent(searchauntactivity, PaiXu_Dialog_Activity.class);
			startActivityForResult(paixuintent, 1);

			break;
		case R.id.relativelayou_shaixuan:
			// DrawerLayout reads this int as a gravity and opens the child whose layout_gravity
			// matches it. The cancel and confirm branches pass the same value to closeDrawer, so
			// all three address the same drawer. If the drawer's gravity in the layout changes,
			// all three values must change together. mDrawerLayout is dereferenced here without a
			// check.
			mDrawerLayout.openDrawer(5);

			break;

			
		case R.id.sx_quxiao_layout:
			
			// Cancel only closes the drawer. It keeps all seven selection strings and every option
			// button's colours and backgrounds as they are. Reopening the drawer therefore shows
			// the same choices, and the next confirm still applies them.
			mDrawerLayout.closeDrawer(5);

			break;
		case R.id.sx_queding_layout:
			// Confirm reloads only when at least one of the seven groups has a value. A group's
			// string stays null until one of its buttons is pressed, and nothing in this method
			// sets it back to null. So once any button in any group has been pressed, every later
			// confirm takes the reload branch, even if that button was a 不限 one. Example: the user
			// presses 本科 and then 不限 in the 学历 group and touches nothing else. sxxl then holds the
			// 不限 button's label and the other six are null, so this test is false and the list is
			// reloaded.
			if (sxxl == null && zgts == null && hpl == null && xz == null && sx == null && pxjl == null && zjz == null) {

				if (sxxl == null && zgts == null && hpl == null && xz == null && sx == null && pxjl == null
						&& zjz == null) {
					// Inside this branch the same seven-way null test always holds, so the drawer
					// always closes here. No query is issued, and the list keeps whatever it
					// showed before the drawer was opened.
					System.out.println("都等于空======》");
					mDrawerLayout.closeDrawer(5);
				}
				
				
			} else {
				// These lines print null for any group that was never touched. A mixed state, such
				// as one group set and six still null, shows up plainly in the output. They only
				// write to standard output and change nothing.
				System.out.println("学历=====》" + sxxl);
				System.out.println("在岗天数====》" + zgts);
				System.out.println("好评率=======>" + hpl);
				System.out.println("星座=======>" + xz);
				System.out.println("属相=======>" + sx);
				System.out.println("培训经历=======>" + pxjl);
				System.out.println("证件照=======>" + zjz);
				
				// load is set back to true before the list is cleared and the fetch starts. That
				// matches its initial value, so each confirmed reload begins from the same flag
				// state as the first load of the page.
				load = true;
				// cleanlist runs before loadRemoteEmployers. Whatever it empties is therefore
				// emptied before the new request is made, not after it.
				cleanlist();
				// The drawer closes before the fetch is started, so the list behind it is already
				// uncovered when the new request goes out.
				mDrawerLayout.closeDrawer(5);
				// No selection is passed here as an argument. At this moment the seven fields hold
				// the label text of the last button pressed in each group, or null for a group
				// never touched.
				loadRemoteEmployers();
			}
			
			
			break;
			
			//学历
			//不限
		case R.id.btn_xl_bx:
			// This is the rule every option button follows. Store the pressed button's label text,
			// give that button the highlight colour and background, then give every other button
			// of the same group the normal pair. 学历 has 7 buttons, so each case makes 1 highlight
			// and 6 resets, 14 setter calls in all. Adding an eighth button takes a new field, a
			// new case with 7 resets, and one more reset pair in each of the existing 7 cases. 不限
			// stores its label and not null, so it counts as a selection at confirm time.
			sxxl = btn_xl_bx.getText().toString();
			System.out.println("学历====不限===sxxl=》" + sxxl);
			// The highlight pair is this text colour plus this background. Every other button in
			// the group gets the second pair below. All cases in all seven groups use these same
			// two pairs, so changing either look means changing it in every case.
			btn_xl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_xl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			// From here to the break, each remaining 学历 button gets the normal pair. Leaving one
			// out would let two buttons in the group appear chosen while sxxl holds only this
			// one's label.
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
			// Pressing the same button twice leaves the value and colours as they were. There is
			// no way in this method to clear a group back to null once chosen, only to switch to
			// another button such as 不限.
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
			// The reset list is every 学历 button except this one: bx, xx, gz, zz, dz and bk, six in
			// all.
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
			// Same rule. Here the six resets skip gz, and sxxl takes this button's label.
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
			// Same rule. Here the six resets skip zz.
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
			// Same rule. Here the six resets skip dz.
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
			// Last button of the group. Its six resets run bx through dz, which covers every 学历
			// button but itself.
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
			// 在岗天数 group: 6 buttons, so each case makes 1 highlight and 5 resets. Choosing 不限
			// still stores a non-null label in zgts, which makes the next confirm reload.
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
			// zgts takes this button's label, and the five resets cover bx, ydsn, sdwn, wdsn and
			// snys.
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
			// Same rule. Here the five resets skip ydsn.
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
			// Same rule. Here the five resets skip sdwn.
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
			// Same rule. Here the five resets skip wdsn.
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
			// Last button of the group. Its five resets cover bx through wdsn.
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
			// 好评率 group: 6 buttons, so 1 highlight and 5 resets per case. As with the other
			// groups, 不限 leaves hpl non-null.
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
			// hpl takes this button's label, and the five resets skip only lsyx.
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
		// hpl takes this button's text. The console line is output only and feeds nothing. The
		// five resets skip only lsdqs.
		case R.id.btn_hpl_lsdqs:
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
		// Same rule. hpl takes this button's text, and the five resets skip only qsdbs.
		case R.id.btn_hpl_qsdbs:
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
		// Same rule. hpl takes this button's text, and the five resets skip only bsdjs.
		case R.id.btn_hpl_bsdjs:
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
		// Last button of the group. hpl takes its text, and its five resets cover bx through
		// bsdjs.
		case R.id.btn_hpl_jsys:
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
			// 星座 group: 13 buttons, so each case makes 1 highlight and 12 resets, 26 setter calls.
			// Across the 13 cases that comes to 338 calls. A fourteenth button would need a new
			// case with 13 resets plus one more reset pair in each of these 13 cases.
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
			// xz takes this button's label, and the twelve resets cover every 星座 button but mj.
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
			// Same rule. Here the twelve resets skip sp.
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
			// Same rule. Here the twelve resets skip sy.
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
			// Same rule. Here the twelve resets skip by.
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
			// Same rule. Here the twelve resets skip jn.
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
			// Same rule. Here the twelve resets skip sz.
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
			// Same rule. Here the twelve resets skip jx.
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
			// Same rule. Here the twelve resets skip shzz.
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
			// Same rule. Here the twelve resets skip cn.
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
			// Same rule. Here the twelve resets skip tp.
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
			// Same rule. Here the twelve resets skip tx.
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
			// Last button of the group. Its twelve resets cover bx through tx.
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
			// 属相 group: 13 buttons, the same shape as 星座, so 1 highlight and 12 resets per case.
			// 不限 still leaves sx non-null.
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
			// sx takes this button's label, and the twelve resets skip only shu.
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
			// Same rule. Here the twelve resets skip niu.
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
			// Same rule. Here the twelve resets skip hu.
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
			// Same rule. Here the twelve resets skip tu.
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
			// Same rule. Here the twelve resets skip long.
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
			// Same rule. Here the twelve resets skip she.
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
			// Same rule. Here the twelve resets skip ma.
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
			// Same rule. Here the twelve resets skip yang.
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
			// sx takes this button's text. The console line is output only and feeds nothing. The
			// twelve resets skip only hou.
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
			// Same rule. Here the twelve resets skip ji.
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
			// Same rule. Here the twelve resets skip gou.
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
			// Last button of the group. Its twelve resets cover bx through gou.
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
			// 培训经历 group: two buttons, so each case highlights one and resets the other. Once 有 is
			// chosen, pressing 不限 is the only way to leave it, and pxjl then holds 不限's label, not
			// null.
			pxjl = btn_pxjl_bx.getText().toString();
			System.out.println("pxjl=====培训经历，不限=====>" + pxjl);
			btn_pxjl_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_pxjl_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_pxjl_you.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_pxjl_you.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//有
		case R.id.btn_pxjl_you:
			// Pressing 有 resets 不限. The two cases must stay mirror images, or both buttons could
			// show the highlight pair at once.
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
			// 证件照 group: two buttons, the same shape as 培训经历. zjz becomes non-null on the first
			// press of either button.
			zjz = btn_zjz_bx.getText().toString();
			System.out.println("zjz=====证件照，不限=====>" + zjz);
			btn_zjz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zjz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zjz_you.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zjz_you.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;
			//有
		case R.id.btn_zjz_you:
			// Pressing 有 resets 不限. The two cases must stay mirror images, or both buttons could
			// show the highlight pair at once.
			zjz = btn_zjz_you.getText().toString();
			System.out.println("zjz====证件照，有======>" + zjz);
			btn_zjz_you.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			btn_zjz_you.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_assist_railway);
			btn_zjz_bx.setTextColor(getResources().getColor(com.baidu.navisdk.R.id.bnav_rg_btn_hud));
			btn_zjz_bx.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring);
			
			break;

		// Ids not listed above are ignored. A view given this listener without a matching case
		// does nothing when clicked.
		default:
			break;
		}
	}

}
