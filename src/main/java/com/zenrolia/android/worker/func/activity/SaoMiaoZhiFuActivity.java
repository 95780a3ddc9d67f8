/*
 * Pays an aunt's wages from a scanned code. onCreate reads the aunt id from the "dizhis" extra,
 * and loadAunt fetches her record on a worker thread. Back on the main thread, through the shared
 * Handler, it fills in her name and number and turns the button on. submit checks the amount and
 * the signed-in user, then posts an order request on another thread. On a status-1 reply that has
 * a first row, it opens ZhiFuActivity with that row's ID, FEE and SHANGPINMINGCHENG and closes
 * itself. The button stays disabled while a request is running.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 扫码发工资：扫到的阿姨，输入金额，生成发工资订单后去支付
public class SaoMiaoZhiFuActivity extends Activity implements HttpResponseListener {

	/**
	 * Aunt id parsed from the intent; 0 or below means the code cannot be used and the button
	 * stays disabled.
	 */
	private int ayiid;
	private TextView smzf_ayi_name;
	private TextView smzf_ayi_bianhao;
	private EditText smzf_jine;
	private EditText smzf_beizhu;
	private Button btn_smzf;
	private TextView toast_error;
	/**
	 * Created in onCreate on the main thread; the worker threads post every view change through
	 * it.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saomiaozhifu);
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(R.string.saomiaozhifu_title);
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		smzf_ayi_name = (TextView) findViewById(R.id.smzf_ayi_name);
		smzf_ayi_bianhao = (TextView) findViewById(R.id.smzf_ayi_bianhao);
		smzf_jine = (EditText) findViewById(R.id.smzf_jine);
		smzf_beizhu = (EditText) findViewById(R.id.smzf_beizhu);
		toast_error = (TextView) findViewById(R.id.toast_error);
		btn_smzf = (Button) findViewById(R.id.btn_smzf);
		btn_smzf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		// The text after "id=" in the QR code; anything but a number is no aunt's code.
		try {
			ayiid = Integer.parseInt(getIntent().getStringExtra("dizhis").trim());
		} catch (RuntimeException e) {
			ayiid = 0;
		}
		if (ayiid <= 0) {
			invalidCode();
		} else {
			// Stays disabled until loadAunt finds the aunt, so no order is sent for an id that has
			// no record.
			btn_smzf.setEnabled(false);
			loadAunt();
		}
	}

	private void invalidCode() {
		btn_smzf.setEnabled(false);
		toastError("二维码无效");
	}

	/**
	 * Walks session, then customer, then id, and returns null if any link is missing; callers
	 * treat null as signed out.
	 */
	private static String userId() {
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		if (session != null && session.getUserCustomer() != null && session.getUserCustomer().getId() != null) {
			return session.getUserCustomer().getId();
		}
		return null;
	}

	private void loadAunt() {
		final Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("id", ayiid);
		// A signed-out user is sent as "0", so the lookup still runs before anyone signs in.
		dataMap.put("yonghuid", userId() == null ? "0" : userId());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final QueryResult<Map<String, Object>> result = JsonLoader.getLoader(Constants.aunt_deatail_info_url,
							ReqProtocol.mkQueryStringMap(SaoMiaoZhiFuActivity.this, dataMap), SaoMiaoZhiFuActivity.this)
							.transform(QueryResultTransformer.getInstance());
					// A null transform result goes to the same catch as a network failure and
					// shows the network toast.
					if (result == null) {
						throw new IOException("empty response");
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							List<Map<String, Object>> rows = result.getDataInfo();
							// No rows means no aunt has this id, so it is handled like an invalid
							// code.
							if (rows == null || rows.isEmpty()) {
								invalidCode();
							} else {
								smzf_ayi_name.setText("阿姨：" + rows.get(0).get("XINGMING"));
								smzf_ayi_bianhao.setText("编号：" + ayiid);
								btn_smzf.setEnabled(true);
							}
						}
					});
				} catch (IOException e) {
					// showNetworkError posts to the handler itself, so it can be called from this
					// thread; the button stays disabled after a failed lookup.
					showNetworkError();
				}
			}
		}).start();
	}

	private void submit() {
		int jine;
		try {
			// Empty or non-numeric text becomes 0 and is rejected below. For example, "12.5"
			// throws, so only whole amounts are accepted.
			jine = Integer.parseInt(smzf_jine.getText().toString().trim());
		} catch (NumberFormatException e) {
			jine = 0;
		}
		if (jine <= 0) {
			toastError("请输入工资金额");
			return;
		}
		// A signed-out user is sent to RegActivity on tab 0 and no order is sent; the entered
		// amount stays on screen.
		if (userId() == null) {
			Intent intent = new Intent(this, RegActivity.class);
			intent.putExtra("tab", 0);
			startActivity(intent);
			return;
		}
		final Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("yonghu_id", userId());
		dataMap.put("ayiid", ayiid);
		dataMap.put("jine", jine);
		dataMap.put("beizhu", smzf_beizhu.getText().toString());
		// Stays disabled until the reply; each branch below turns it back on.
		btn_smzf.setEnabled(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final RespProtocol resp = JsonLoader.postJsonLoader(Constants.saomiaozhifu_info_url,
							ReqProtocol.mkQueryStringMap(SaoMiaoZhiFuActivity.this, dataMap), SaoMiaoZhiFuActivity.this)
							.transform(RespTransformer.getInstance());
					if (resp == null) {
						throw new IOException("empty response");
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Turned back on before the branch, so the user can retry after an
							// error message.
							btn_smzf.setEnabled(true);
							if (resp.getStatus() == 1 && resp.getDataResult() != null && resp.getDataResult().getDataInfo() != null
									&& !resp.getDataResult().getDataInfo().isEmpty()) {
								Map<String, Object> order = resp.getDataResult().getDataInfo().get(0);
								Intent intent = new Intent(SaoMiaoZhiFuActivity.this, ZhiFuActivity.class);
								// JSON numbers can arrive as Double; whole() turns 1500.0 into
								// "1500" for the next screen.
								intent.putExtra("dingdanhao", whole(order.get("ID")));
								intent.putExtra("jinr", whole(order.get("FEE")));
								intent.putExtra("type", String.valueOf(order.get("SHANGPINMINGCHENG")));
								startActivity(intent);
								finish();
							} else {
								toastError(resp.getMessage());
							}
						}
					});
				} catch (IOException e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							btn_smzf.setEnabled(true);
						}
					});
					// Posted apart from the button reset; both run on the main thread in this
					// order.
					showNetworkError();
				}
			}
		}).start();
	}

	/**
	 * A Double is cut to a long, so 1500.0 gives "1500" and 99.9 gives "99"; any other value goes
	 * through String.valueOf, and null gives "null".
	 */
	private static String whole(Object number) {
		return number instanceof Double ? String.valueOf(((Double) number).longValue()) : String.valueOf(number);
	}

	private void showNetworkError() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				NetWorkUtil.showNetworkErrorToast(SaoMiaoZhiFuActivity.this);
			}
		});
	}

	public void toastError(String message) {
		NetWorkUtil.showInlineError(toast_error, message);
	}

	@Override
	public void onStatus(int statusCode, String body) {
	}
}
