/*
 * Lets the user pick one of five sort options for an employer search, in an activity shown as a
 * dialog. onCreate inflates the layout and wires the buttons through initUI. It then compares the
 * sort label saved on the application singleton with each button's text and highlights the match.
 * A click saves the tapped button's label to that singleton, highlights the button, returns result
 * code 1 and finishes. A static field holds the live instance, and onClick reaches resources,
 * setResult and finish through it. A touch that no button consumes finishes the activity without
 * setting a result.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

public class PaiXu_Dialog_Activity extends Activity implements View.OnClickListener {

	private Button px_updatetime;
	private Button px_hpl;
	private Button px_zgts;
	private Button px_qwgz;
	private Button px_gzjy;

	/**
	 * Points at the running instance from onCreate until onDestroy; onClick dereferences it, so it
	 * must be assigned before any click can arrive.
	 */
	public static PaiXu_Dialog_Activity paixu_dialog_activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paixu_dialog_activity);

		// Assigned before the highlight checks below because they read resources through this
		// field rather than through this.
		paixu_dialog_activity = this;

		initUI();

		// Each check compares the stored sort value with the button's visible label, so a
		// highlight appears only when the saved string equals that text exactly. The checks are
		// independent, so buttons sharing a label would all be highlighted. equals is called on
		// the stored value, so a null stored sort would throw here.
		if (Baomu51ApplicationCustomer.getInstance().getSearchEmployerSort().equals(px_updatetime.getText().toString())) {
			System.out.println("更新时间：=oncrate====文字==》"+px_updatetime.getText().toString());
			px_updatetime.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_updatetime.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		}
		if (Baomu51ApplicationCustomer.getInstance().getSearchEmployerSort().equals(px_hpl.getText().toString())) {
			System.out.println("好评率：=oncreate====文字==》"+px_hpl.getText().toString());
			px_hpl.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);	
			px_hpl.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		}
		if (Baomu51ApplicationCustomer.getInstance().getSearchEmployerSort().equals(px_zgts.getText().toString())) {
			System.out.println("在岗天数：=oncreate====文字==》"+px_zgts.getText().toString());
			px_zgts.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_zgts.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		}
		if (Baomu51ApplicationCustomer.getInstance().getSearchEmployerSort().equals(px_qwgz.getText().toString())) {
			System.out.println("期望工资：=oncreate====文字==》"+px_qwgz.getText().toString());
			px_qwgz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_qwgz.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		}
		if (Baomu51ApplicationCustomer.getInstance().getSearchEmployerSort().equals(px_gzjy.getText().toString())) {
			System.out.println("工作经验：=oncreate====文字==》"+px_gzjy.getText().toString());
			px_gzjy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_gzjy.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
		}
	}

	/**
	 * Must run before the label comparisons in onCreate, which read the button fields assigned
	 * here.
	 */
	private void initUI() {

		px_updatetime = (Button) this.findViewById(R.id.px_updatetime);
		px_updatetime.setOnClickListener(this);

		px_hpl = (Button) this.findViewById(R.id.px_hpl);
		px_hpl.setOnClickListener(this);

		px_zgts = (Button) this.findViewById(R.id.px_zgts);
		px_zgts.setOnClickListener(this);

		px_qwgz = (Button) this.findViewById(R.id.px_qwgz);
		px_qwgz.setOnClickListener(this);

		px_gzjy = (Button) this.findViewById(R.id.px_gzjy);
		px_gzjy.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Every case follows the same order: save the label, restyle the button, set the result,
		// then finish. The saved value is therefore in place before the caller receives the
		// result.
		switch (v.getId()) {

		case R.id.px_updatetime: {
			Baomu51ApplicationCustomer.getInstance().saveSearchEmployerSort(px_updatetime.getText().toString());

			System.out.println("更新时间：=onclick====文字==》"+px_updatetime.getText().toString());

			px_updatetime.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_updatetime.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			
			// The extra's key and value are both the button's id name, so the caller can tell
			// which sort was picked by checking which key is present.
			Intent updataintent = new Intent();
			updataintent.putExtra("px_updatetime", "px_updatetime");
			// Code 1 is the only result this activity sets; closing by touch leaves the default
			// result.
			paixu_dialog_activity.setResult(1, updataintent);
			paixu_dialog_activity.finish();
		}
			break;
		case R.id.px_hpl: {
			Baomu51ApplicationCustomer.getInstance().saveSearchEmployerSort(px_hpl.getText().toString());
			System.out.println("好评率：=onclick====文字==》"+px_hpl.getText().toString());
			px_hpl.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_hpl.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			
			Intent hplintent = new Intent();
			hplintent.putExtra("px_hpl", "px_hpl");
			paixu_dialog_activity.setResult(1, hplintent);
			paixu_dialog_activity.finish();
			
		}
			break;
		case R.id.px_zgts: {
			Baomu51ApplicationCustomer.getInstance().saveSearchEmployerSort(px_zgts.getText().toString());
	
			px_zgts.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_zgts.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			System.out.println("在岗天数：=onclick====文字==》"+px_zgts.getText().toString());
			
			Intent zgtsintent = new Intent();
			zgtsintent.putExtra("px_zgts", "px_zgts");
			paixu_dialog_activity.setResult(1, zgtsintent);
			paixu_dialog_activity.finish();
		}
			break;
		case R.id.px_qwgz: {
			Baomu51ApplicationCustomer.getInstance().saveSearchEmployerSort(px_qwgz.getText().toString());

			px_qwgz.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_qwgz.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			
			Intent qwgzintent = new Intent();
			qwgzintent.putExtra("px_qwgz", "px_qwgz");
			paixu_dialog_activity.setResult(1, qwgzintent);
			paixu_dialog_activity.finish();
		}
			break;
		case R.id.px_gzjy: {
			Baomu51ApplicationCustomer.getInstance().saveSearchEmployerSort(px_gzjy.getText().toString());

			px_gzjy.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s);
			px_gzjy.setTextColor(paixu_dialog_activity.getResources().getColor(com.baidu.navisdk.R.id.nsdk_ptr_scrollview));
			
			Intent gzjyintent = new Intent();
			gzjyintent.putExtra("px_gzjy", "px_gzjy");
			paixu_dialog_activity.setResult(1, gzjyintent);
			paixu_dialog_activity.finish();
		}
			break;

		default:
			break;

		}

	}

	/**
	 * Any touch that reaches the activity instead of a button, such as one on the empty area,
	 * closes it, and returning true marks the event as consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics needs onResume and onPause paired per activity to time the page.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference only when it still points at this instance, so a newer
		// instance created before this one is destroyed keeps its reference.
		if (paixu_dialog_activity == this) {
			paixu_dialog_activity = null;
		}
	}

}
