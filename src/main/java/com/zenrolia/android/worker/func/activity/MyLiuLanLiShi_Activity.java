/*
 * Reuses MyCollectActivity's load-and-show flow unchanged and only supplies its own layout, list
 * id, title, request URL and empty-list text through the parent's hooks. Taps still open
 * AuntDetailActivity with the tapped row.
 */
package com.zenrolia.android.worker.func.activity;

import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.yuesao.android.R;

/**
 * 浏览历史: the aunts the user has viewed, newest first; shown like 我的收藏.
 */
public class MyLiuLanLiShi_Activity extends MyCollectActivity {

	@Override
	protected int layout() {
		return R.layout.activity_my_liulan;
	}

	@Override
	protected int listId() {
		return R.id.my_liulan_listview;
	}

	@Override
	protected int title() {
		return R.string.my_liulan_title;
	}

	@Override
	protected String url() {
		return Constants.bmliulanlishi_info_url;
	}

	@Override
	protected String emptyText() {
		return "您还没有浏览记录";
	}
}
