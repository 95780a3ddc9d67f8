/*
 * Pays an order through Alipay's PayTask. The order number, amount and type come as intent extras.
 * pay runs the SDK call on a worker thread. When the status is 9000, it reports the payment to one
 * of two server endpoints, chosen by type. finishPay brings each outcome back to the main thread
 * through the Handler: it restores the button, then either closes with a toast or shows the
 * message inline.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付：支付宝支付，结果为 9000 时通知服务器，否则订单保持待支付。
 */
public class ZhiFuActivity extends Activity implements View.OnClickListener, HttpResponseListener {
	/**
	 * Set once in onCreate from the "dingdanhao", "jinr" and "type" extras; SaoMiaoZhiFuActivity
	 * is one sender.
	 */
	private String dingdanhao, jinr, type;
	private Button btn_zhifubao;
	private ProgressBar zf_progressBar;
	private TextView toast_error;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifu);
		handler = new Handler();
		dingdanhao = getIntent().getStringExtra("dingdanhao");
		jinr = getIntent().getStringExtra("jinr");
		type = getIntent().getStringExtra("type");
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.zhifu_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		((TextView) findViewById(R.id.zf_ddbh)).setText(dingdanhao);
		((TextView) findViewById(R.id.zf_type)).setText(type);
		((TextView) findViewById(R.id.zf_jine)).setText(jinr + "元");
		zf_progressBar = (ProgressBar) findViewById(R.id.zf_progressBar);
		toast_error = (TextView) findViewById(R.id.toast_error);
		btn_zhifubao = (Button) findViewById(R.id.btn_zhifubao);
		btn_zhifubao.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			finish();
			break;
		case R.id.btn_zhifubao:
			pay();
			break;
		}
	}

	private void pay() {
		// Disabled, with the progress bar shown, until finishPay or the network-failure handler
		// restores them.
		btn_zhifubao.setEnabled(false);
		zf_progressBar.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// PayTask.pay blocks until the payment screen returns, so it runs on this worker
				// thread; the order string holds only the order number and amount.
				String result = new PayTask(ZhiFuActivity.this).pay("dingdanhao=" + dingdanhao + "&jine=" + jinr, true);
				// Any other status, or none, ends here without telling the server.
				if (!"9000".equals(resultStatus(result))) {
					finishPay("支付未完成，可在我的订单中继续支付", false);
					return;
				}
				// A type equal to "发工资" reports to the saomiaozhifusucceed URL; every other type
				// reports to the xiaoshigongzhifubao URL.
				String url = "发工资".equals(type) ? Constants.saomiaozhifusucceed_info_url : Constants.xiaoshigongzhifubao_info_url;
				Map<String, Object> dataMap = new HashMap<String, Object>();
				dataMap.put("dingdanhao", dingdanhao);
				dataMap.put("jine", jinr);
				dataMap.put("zhifujieguo", "9000");
				try {
					RespProtocol resp = JsonLoader.postJsonLoader(url, ReqProtocol.mkQueryStringMap(ZhiFuActivity.this, dataMap), ZhiFuActivity.this)
							.transform(RespTransformer.getInstance());
					if (resp != null && resp.getStatus() == 1) {
						finishPay("支付成功", true);
					} else {
						// A null reply gets a fixed busy message; a non-1 status shows the
						// server's message.
						finishPay(resp == null ? "系统繁忙，请稍后重试！" : resp.getMessage(), false);
					}
				} catch (IOException e) {
					Log.e("zenrolia", "pay notify error", e);
					// Handled outside finishPay so a network failure shows the network toast
					// instead of the inline error.
					handler.post(new Runnable() {
						@Override
						public void run() {
							zf_progressBar.setVisibility(View.GONE);
							btn_zhifubao.setEnabled(true);
							NetWorkUtil.showNetworkErrorToast(ZhiFuActivity.this);
						}
					});
				}
			}
		}).start();
	}

	/** resultStatus={N};memo={…};result={…} 中的 N */
	private static String resultStatus(String result) {
		// For example, "resultStatus={9000};memo={};result={}" gives "9000"; a null result, or one
		// without this key, gives null.
		String key = "resultStatus={";
		int start = result == null ? -1 : result.indexOf(key);
		if (start < 0) {
			return null;
		}
		start += key.length();
		return result.substring(start, result.indexOf('}', start));
	}

	/**
	 * Posts to the main thread. If paid, it shows a toast and closes the screen; otherwise the
	 * message appears inline and the user can try again.
	 */
	private void finishPay(final String message, final boolean paid) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				zf_progressBar.setVisibility(View.GONE);
				btn_zhifubao.setEnabled(true);
				if (paid) {
					Toast.makeText(ZhiFuActivity.this, message, Toast.LENGTH_SHORT).show();
					finish();
				} else {
					toastError(message);
				}
			}
		});
	}

	public void toastError(String text) {
		NetWorkUtil.showInlineError(toast_error, text);
	}

	@Override
	public void onStatus(int statusCode, String body) {
	}
}
