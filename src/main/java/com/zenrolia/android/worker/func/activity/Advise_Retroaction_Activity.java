/*
 * Collects a feedback text and an optional contact, and posts them with the logged-in user's id,
 * or "0" when there is no such user. onClick checks the text, disables the submit button and calls
 * submit. submit sends the POST on a worker thread and posts the outcome back through the Handler.
 * Every outcome re-enables the button: status 1 shows a thank-you toast and closes the screen, any
 * other answer shows the server's message inline, and an IOException shows the network-error
 * toast.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.android.worker.func.util.Util;
import com.zenrolia.yuesao.android.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class Advise_Retroaction_Activity extends Activity implements OnClickListener, HttpResponseListener {
	/**
	 * Holds this activity so the anonymous runnables can pass it as the Context.
	 */
	private Advise_Retroaction_Activity advise_activity;
	private EditText edittext_advise;//意见
	private EditText edittext_advise_contact;//联系方式
	private Button btn_advise_submit;
	private TextView toast_error;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advise_retroaction);
		advise_activity = this;
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.advise_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		edittext_advise = (EditText) findViewById(R.id.edittext_advise);
		edittext_advise_contact = (EditText) findViewById(R.id.edittext_advise_contact);
		toast_error = (TextView) findViewById(R.id.toast_error);
		btn_advise_submit = (Button) findViewById(R.id.btn_advise_submit);
		btn_advise_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			finish();
			break;
		case R.id.btn_advise_submit://提交
			// Trimmed, so input that is only spaces counts as empty and is rejected.
			String neirong = edittext_advise.getText().toString().trim();
			if (Util.isEmpty(neirong)) {
				toastError("请输入您的意见");
				return;
			}
			// Stays disabled until the worker thread reports back, so a second tap can't send the
			// same feedback again while the first request runs.
			btn_advise_submit.setEnabled(false);
			// The contact is trimmed too and may be empty; only the feedback text is required.
			submit(neirong, edittext_advise_contact.getText().toString().trim());
			break;
		default:
			break;
		}
	}

	private void submit(String neirong, String lianxifangshi) {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		// Each link of the chain is checked, so a session whose customer has no id still sends
		// "0".
		if (session != null && session.getUserCustomer() != null && session.getUserCustomer().getId() != null) {
			dataMap.put("yonghuid", session.getUserCustomer().getId());
		} else {
			dataMap.put("yonghuid", "0");
		}
		dataMap.put("neirong", neirong);
		dataMap.put("lianxifangshi", lianxifangshi);
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(advise_activity, dataMap);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final RespProtocol resp = JsonLoader
							.postJsonLoader(Constants.advise_retroaction_info_url, params, advise_activity)
							.transform(RespTransformer.getInstance());
					handler.post(new Runnable() {
						@Override
						public void run() {
							btn_advise_submit.setEnabled(true);
							// A null response is shown as the generic busy message; any status
							// other than 1 shows the server's own message.
							if (resp != null && resp.getStatus() == 1) {
								Toast.makeText(advise_activity, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
								finish();
							} else {
								toastError(resp == null ? "系统繁忙，请稍后重试！" : resp.getMessage());
							}
						}
					});
				} catch (IOException e) {
					Log.e("IO_EXCEPTION", "loading " + Constants.advise_retroaction_info_url, e);
					handler.post(new Runnable() {
						@Override
						public void run() {
							btn_advise_submit.setEnabled(true);
							NetWorkUtil.showNetworkErrorToast(advise_activity);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Writes the message into the toast_error TextView through NetWorkUtil instead of using a
	 * system toast.
	 */
	public void toastError(String message) {
		NetWorkUtil.showInlineError(toast_error, message);
	}

	/**
	 * Required by HttpResponseListener; ignored here.
	 */
	@Override
	public void onStatus(int statusCode, String body) {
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
}
