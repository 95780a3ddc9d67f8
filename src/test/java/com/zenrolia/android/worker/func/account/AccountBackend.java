/*
 * Makes set-up requests through the app's own JsonLoader and JobTestBase.envelope, so test data
 * goes out in the same request form the screens use. Every failure is turned into an
 * AssertionError or passed up to the test.
 */
package com.zenrolia.android.worker.func.account;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.bodystringtransformer.QueryResultTransformer;
import com.zenrolia.android.worker.func.JobTestBase;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.QueryResult;
import com.zenrolia.android.worker.func.data.Session;

import java.util.Map;

/** Test set-up calls made the way the app makes them (JsonLoader and the envelope), for steps of other screens. */
final class AccountBackend {
	private AccountBackend() {
	}


	/** An aunt's detail row, as the detail screen loads it (a logged-in user's visit is recorded). */
	static Map<String, Object> aunt(int id) {
		Session s = Baomu51ApplicationCustomer.getInstance().getSession();
		// With no logged-in user, the id "0" is sent in the yonghuid field.
		String user = s != null && s.getUserCustomer() != null ? s.getUserCustomer().getId() : "0";
		try {
			QueryResult<Map<String, Object>> r = JsonLoader.getLoader(Constants.aunt_deatail_info_url,
					JobTestBase.envelope("id", id, "yonghuid", user), null).transform(QueryResultTransformer.getInstance());
			// Only the first data row is returned; an empty result throws, and the catch turns any
			// failure into an AssertionError.
			return r.getDataInfo().get(0);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The status of a password login (0 = success). */
	static int passwordLogin(String phone, String password) throws Exception {
		// Only phone and password are sent, without the extra fields loginDemoUser adds. The
		// status is returned unchecked, so callers compare it themselves.
		LoginTransformer.LoginResult r = JsonLoader.postJsonLoader(Constants.reg_login_user_login_info_url,
				JobTestBase.envelope("shoujihao", phone, "mima", password), null).transform(LoginTransformer.getInstance());
		return r.getStatus();
	}
}
