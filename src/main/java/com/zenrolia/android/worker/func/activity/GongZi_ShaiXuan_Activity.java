/*
 * Lets the user pick one lowest and one highest salary label from two single-choice lists, each
 * built from a string-array resource. The values last saved in the Baomu51ApplicationCustomer
 * instance are preselected. onCreate loads both label lists and fills each ListView through fill.
 * onClick reads the two checked positions, writes the chosen labels back to that shared instance
 * and hands them to the caller.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.yuesao.android.R;

import java.util.Arrays;
import java.util.List;

/**
 * The search's salary range, as a dialog: a lowest and a highest label. 确定 returns result 2 with
 * "str_min" and "str_max"; Back or a touch outside returns nothing.
 */
public class GongZi_ShaiXuan_Activity extends Activity implements View.OnClickListener {
	private ListView gz_min_listview;
	private ListView gz_max_listview;
	/**
	 * mins and maxs are the same lists given to the adapters, so a checked row position indexes
	 * straight into them in onClick.
	 */
	private List<String> mins;
	private List<String> maxs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gongzi_shaixuan_activity);
		setFinishOnTouchOutside(true);
		mins = Arrays.asList(getResources().getStringArray(R.array.gongzi_min_labels));
		maxs = Arrays.asList(getResources().getStringArray(R.array.gongzi_max_labels));
		gz_min_listview = (ListView) findViewById(R.id.gz_min_listview);
		gz_max_listview = (ListView) findViewById(R.id.gz_max_listview);
		fill(gz_min_listview, mins, Baomu51ApplicationCustomer.getInstance().getSearchEmployerGongZiMin());
		fill(gz_max_listview, maxs, Baomu51ApplicationCustomer.getInstance().getSearchEmployerGongZiMax());
		findViewById(R.id.gz_queding).setOnClickListener(this);
	}

	/**
	 * Checks the row whose label equals saved; for example, if saved equals labels[3], row 3 is
	 * checked. A saved value that is missing or not among the labels leaves every row unchecked,
	 * which onClick then rejects until the user taps one.
	 */
	private void fill(ListView list, List<String> labels, String saved) {
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, labels));
		if (labels.indexOf(saved) >= 0) {
			list.setItemChecked(labels.indexOf(saved), true);
		}
	}

	@Override
	public void onClick(View v) {
		// In single-choice mode this is INVALID_POSITION while no row of that list is checked.
		int min = gz_min_listview.getCheckedItemPosition();
		int max = gz_max_listview.getCheckedItemPosition();
		if (min == ListView.INVALID_POSITION || max == ListView.INVALID_POSITION) {
			Toast.makeText(this, "请选择工资范围", Toast.LENGTH_SHORT).show();
			return;
		}
		// Saving here, before finishing, is what lets fill preselect these labels the next time
		// the dialog opens.
		Baomu51ApplicationCustomer.getInstance().saveSearchEmployerGongZiMin(mins.get(min));
		Baomu51ApplicationCustomer.getInstance().saveSearchEmployerGongZiMax(maxs.get(max));
		Intent data = new Intent();
		data.putExtra("str_min", mins.get(min));
		data.putExtra("str_max", maxs.get(max));
		setResult(2, data);
		finish();
	}
}
