/*
 * Sends a monthly wage and a start and end date to the server and shows the days and wage it
 * returns. onClick checks that all three are filled, builds the parameters with ReqProtocol and
 * passes them to doJiSuan. doJiSuan POSTs on a worker thread and posts the result back through the
 * Handler. Status 1 shows the day count and wage from the first row; any other status clears the
 * old result and shows the server's message inline, and a null response or IOException shows the
 * network-error toast.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.dialog.DateDialog;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 工资结算器：月工资、开始和结束日期，由服务器算出天数和应付工资。
 */
public class GongZiJiSuanQi_Activity extends Activity implements View.OnClickListener, HttpResponseListener {

	private GongZiJiSuanQi_Activity gongzijisuanqi_activity;
	private EditText gzjsq_yuegongzi;
	private TextView gzjsq_start;
	private TextView gzjsq_end;
	private TextView gzjsq_result;
	private TextView toast_error;
	private Button btn_gzjsq;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gongzijisuanqi);
		gongzijisuanqi_activity = this;
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.gongzijisuanqi_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		gzjsq_yuegongzi = (EditText) findViewById(R.id.gzjsq_yuegongzi);
		gzjsq_start = (TextView) findViewById(R.id.gzjsq_start);
		gzjsq_end = (TextView) findViewById(R.id.gzjsq_end);
		gzjsq_result = (TextView) findViewById(R.id.gzjsq_result);
		toast_error = (TextView) findViewById(R.id.toast_error);
		btn_gzjsq = (Button) findViewById(R.id.btn_gzjsq);
		((RelativeLayout) findViewById(R.id.gzjsq_start_layout)).setOnClickListener(this);
		((RelativeLayout) findViewById(R.id.gzjsq_end_layout)).setOnClickListener(this);
		btn_gzjsq.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			finish();
			break;
		case R.id.gzjsq_start_layout:
			// Both pickers write into their TextViews, which the button reads later, so the dates
			// are sent in whatever form the picker writes them.
			DateDialog.showDateTimePicker(gongzijisuanqi_activity, gzjsq_start);
			break;
		case R.id.gzjsq_end_layout:
			DateDialog.showDateTimePicker(gongzijisuanqi_activity, gzjsq_end);
			break;
		case R.id.btn_gzjsq:
			String yuegongzi = gzjsq_yuegongzi.getText().toString().trim();
			if (Util.isEmpty(yuegongzi)) {
				toastError("请输入月工资");
				return;
			}
			// The order of the two dates is not checked here; it is left to the server.
			if (Util.isEmpty(gzjsq_start.getText().toString()) || Util.isEmpty(gzjsq_end.getText().toString())) {
				toastError("请选择日期");
				return;
			}
			Map<String, Object> dataMap = new HashMap<String, Object>();
			// Sent as an Integer parsed from the trimmed text, such as "4500".
			dataMap.put("yuegongzi", Integer.parseInt(yuegongzi));
			dataMap.put("kaishiriqi", gzjsq_start.getText().toString());
			dataMap.put("jieshuriqi", gzjsq_end.getText().toString());
			doJiSuan(ReqProtocol.mkQueryStringMap(this, dataMap));
			break;
		}
	}

	private void doJiSuan(final Map<String, String> params) {
		new Thread(new Runnable() {
			public void run() {
				try {
					final RespProtocol respProtocol = JsonLoader
							.postJsonLoader(Constants.gongzijisuanqi_info_url, params, gongzijisuanqi_activity)
							.transform(RespTransformer.getInstance());
					// A null response becomes an IOException, so the catch below shows the
					// network-error toast rather than an inline message.
					if (respProtocol == null) {
						throw new IOException("no response from " + Constants.gongzijisuanqi_info_url);
					}
					handler.post(new Runnable() {
						public void run() {
							if (respProtocol.getStatus() != 1) {
								gzjsq_result.setText("");
								toastError(respProtocol.getMessage());
								return;
							}
							Map<String, Object> row = respProtocol.getDataResult().getDataInfo().get(0);
							// TIANSHU is read as a Double, and intValue drops any fraction, so
							// 31.0 gives 31.
							int tianshu = ((Double) row.get("TIANSHU")).intValue();
							// GONGZI goes through its text into a BigDecimal: "4650.00" prints
							// 4650 and 4650.5 prints 4650.5. toPlainString avoids the 4.65E+3 form
							// that stripTrailingZeros gives for 4650.
							String gongzi = new BigDecimal(row.get("GONGZI").toString()).stripTrailingZeros().toPlainString();
							gzjsq_result.setText("共" + tianshu + "天，应付工资" + gongzi + "元");
						}
					});
				} catch (IOException e) {
					Log.e("IO_EXCEPTION", "loading " + Constants.gongzijisuanqi_info_url, e);
					handler.post(new Runnable() {
						public void run() {
							NetWorkUtil.showNetworkErrorToast(gongzijisuanqi_activity);
						}
					});
				}
			}
		}).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Required by HttpResponseListener; ignored here.
	 */
	@Override
	public void onStatus(int statusCode, String body) {
	}

	/**
	 * Shows the message inline in toast_error through NetWorkUtil.
	 */
	public void toastError(String text) {
		NetWorkUtil.showInlineError(toast_error, text);
	}
}
