/*
 * Validates a new password locally, then posts the old and new password with the user id to
 * revamppassword_info_url on a new thread. onClick checks length and match before calling submit.
 * submit disables the button; the posted runnable re-enables it and shows one of four outcomes:
 * network toast, busy message, success toast and finish, or the server's message.
 */
package com.zenrolia.android.worker.func.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.NetWorkUtil;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码: old password (may be empty for an account made by SMS), new password twice.
 */
public class RevampPassWord_Activity extends Activity implements View.OnClickListener, HttpResponseListener {
	private EditText edt_old_password, edt_new_password, edt_new_password_again;
	private Button btn_revamp_password;
	private TextView toast_error;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revamp_password);
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(getString(R.string.revamp_password_title));
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(this);
		edt_old_password = (EditText) findViewById(R.id.edt_old_password);
		edt_new_password = (EditText) findViewById(R.id.edt_new_password);
		edt_new_password_again = (EditText) findViewById(R.id.edt_new_password_again);
		toast_error = (TextView) findViewById(R.id.toast_error);
		btn_revamp_password = (Button) findViewById(R.id.btn_revamp_password);
		btn_revamp_password.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_tab_title_back_layout:
			finish();
			break;
		case R.id.btn_revamp_password:
			String xinmima = edt_new_password.getText().toString();
			// Only the new password is checked: "12345" is rejected and "123456" passes. The old
			// password is sent as typed, even when empty.
			if (xinmima.length() < 6) {
				toastError("新密码至少6位");
			} else if (!xinmima.equals(edt_new_password_again.getText().toString())) {
				toastError("两次输入的密码不一致");
			} else {
				submit(edt_old_password.getText().toString(), xinmima);
			}
			break;
		default:
			break;
		}
	}

	private void submit(String jiumima, String xinmima) {
		Session session = Baomu51ApplicationCustomer.getInstance().getSession();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// "0" is sent as the id when there is no session or no user customer.
		dataMap.put("id", session != null && session.getUserCustomer() != null ? session.getUserCustomer().getId() : "0");
		dataMap.put("jiumima", jiumima);
		dataMap.put("xinmima", xinmima);
		final Map<String, String> params = ReqProtocol.mkQueryStringMap(this, dataMap);
		// The button stays disabled until the reply is handled, so a double tap cannot send two
		// requests.
		btn_revamp_password.setEnabled(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The outcome is kept in two variables and then copied into final locals for the
				// posted runnable; ioError tells a network failure apart from a null parse.
				RespProtocol resp = null;
				boolean ioError = false;
				try {
					resp = JsonLoader.postJsonLoader(Constants.revamppassword_info_url, params, RevampPassWord_Activity.this)
							.transform(RespTransformer.getInstance());
				} catch (IOException e) {
					ioError = true;
				}
				final RespProtocol result = resp;
				final boolean network = ioError;
				handler.post(new Runnable() {
					@Override
					public void run() {
						btn_revamp_password.setEnabled(true);
						// Network failure is checked first because result is also null in that
						// case.
						if (network) {
							NetWorkUtil.showNetworkErrorToast(RevampPassWord_Activity.this);
						} else if (result == null) {
							toastError("系统繁忙，请稍后重试！");
						} else if (result.getStatus() == 1) {
							Toast.makeText(RevampPassWord_Activity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
							// Only status 1 counts as success. The screen then closes without
							// changing any local session data.
							finish();
						} else {
							toastError(result.getMessage());
						}
					}
				});
			}
		}).start();
	}


	/**
	 * All errors except the network case are shown in the inline toast_error view.
	 */
	public void toastError(String message) {
		NetWorkUtil.showInlineError(toast_error, message);
	}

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
