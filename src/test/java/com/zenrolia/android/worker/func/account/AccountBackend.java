package com.zenrolia.android.worker.func.account;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.util.SingletonHolder;

import java.util.HashMap;
import java.util.Map;

/** Test set-up calls made the way the app makes them (JsonLoader and the envelope), for steps of other screens. */
final class AccountBackend {
	private AccountBackend() {
	}

	static Map<String, String> envelope(Object... keysAndValues) throws Exception {
		Map<String, Object> data = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			data.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		ReqProtocol req = new ReqProtocol();
		req.setVersion("1.0");
		req.setData(SingletonHolder.OBJECT_MAPPER.writeValueAsString(data));
		return req.toRequestMap();
	}

	/** A write; fails unless the server answers status 1. */
	static RespProtocol post(String path, Object... keysAndValues) {
		try {
			RespProtocol resp = JsonLoader.postJsonLoader(Constants.basicurl + path, envelope(keysAndValues), null)
					.transform(RespTransformer.getInstance());
			if (resp.getStatus() != 1) {
				throw new AssertionError(path + ": " + resp.getMessage());
			}
			return resp;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** An aunt's detail row, as the detail screen loads it (a logged-in user's visit is recorded). */
	static Map<String, Object> aunt(int id) {
		Session s = Baomu51ApplicationCustomer.getInstance().getSession();
		String user = s != null && s.getUserCustomer() != null ? s.getUserCustomer().getId() : "0";
		try {
			QueryResult<Map<String, Object>> r = JsonLoader.getLoader(Constants.aunt_deatail_info_url,
					envelope("id", id, "yonghuid", user), null).transform(QueryResultTransformer.getInstance());
			return r.getDataInfo().get(0);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The status of a password login (0 = success). */
	static int passwordLogin(String phone, String password) throws Exception {
		LoginTransformer.LoginResult r = JsonLoader.postJsonLoader(Constants.reg_login_user_login_info_url,
				envelope("shoujihao", phone, "mima", password), null).transform(LoginTransformer.getInstance());
		return r.getStatus();
	}
}
