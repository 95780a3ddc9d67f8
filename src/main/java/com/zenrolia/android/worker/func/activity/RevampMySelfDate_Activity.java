/*
 * Shows a profile-editing menu. The back row finishes the screen, and three rows each open a
 * separate edit screen for basic details, the personal password, or preferences. The analytics
 * agent is paused and resumed along with the activity, and a static field points at the live
 * instance.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

public class RevampMySelfDate_Activity extends Activity implements
		View.OnClickListener {
	private RelativeLayout all_tab_title_back_layout, layout_xggrmm,layout_xgbmxq,layout_xgjbzl;
	private TextView title_text;
	/**
	 * Set in onCreate to the most recently created instance, so other screens can reach it;
	 * cleared in onDestroy.
	 */
	public  static RevampMySelfDate_Activity revampmyselfdate_activity;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revamapdate);
		revampmyselfdate_activity=this;
		inintUI();
	}

	// 页面组建的初始化
	private void inintUI() {
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(getString(R.string.xiugaiziliao));
		all_tab_title_back_layout = (RelativeLayout) findViewById(R.id.all_tab_title_back_layout);
		all_tab_title_back_layout.setOnClickListener(this);
		layout_xgjbzl = (RelativeLayout) findViewById(R.id.layout_xgjbzl);
		layout_xgjbzl.setOnClickListener(this);
		layout_xggrmm = (RelativeLayout) findViewById(R.id.layout_xggrmm);
		layout_xggrmm.setOnClickListener(this);
		layout_xgbmxq = (RelativeLayout) findViewById(R.id.layout_xgbmxq);
		layout_xgbmxq.setOnClickListener(this);
	}

	/**
	 * Uses the static instance as the Intent context. That field is set in onCreate, so the clicks
	 * assume this screen has been created.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			// 后退按钮
			revampmyselfdate_activity.finish();
			break;
		case R.id.layout_xgjbzl:
			//基本资料
			Intent jbzlIntent=new Intent(revampmyselfdate_activity,RevampJiBenZiLiao_Activity.class);
			startActivity(jbzlIntent);
			break;	
		case R.id.layout_xggrmm:
			//修改个人密码
			Intent grmmIntent=new Intent(revampmyselfdate_activity,RevampPassWord_Activity.class);
			startActivity(grmmIntent);
			break;	
		case R.id.layout_xgbmxq:
			//修改保姆意向
			Intent bmxqIntent=new Intent(revampmyselfdate_activity,Revampbaomuxuqu_Activity.class);
			startActivity(bmxqIntent);
			break;	
		default:
			break;
		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is cleared only when it still points at this instance, so a newer instance
		// created before this one is destroyed keeps its reference.
		if (revampmyselfdate_activity == this) {
			revampmyselfdate_activity = null;
		}
	}

}
