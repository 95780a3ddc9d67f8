/*
 * Persists the session's user id, lastCity and baiduCity to the private "session" preferences and
 * mirrors the session into the application object. loadSession rebuilds a Session from the same
 * keys.
 */
package com.zenrolia.android.worker.func.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolia.android.worker.func.app.Baomu51ApplicationCustomer;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.data.UserCustomer;

/**
 * 会话的保存与读取（SharedPreferences "session"）
 */
public class SessionService {
	private static final String PREFS = "session";

	public static void saveSession(Session s) {
		Baomu51ApplicationCustomer app = Baomu51ApplicationCustomer.getInstance();
		UserCustomer user = s == null ? null : s.getUserCustomer();
		// userId is always written, as "" when there is no user, so loadSession can tell a saved
		// session without a user from nothing saved. A null city removes its key.
		app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString("userId", user == null || user.getId() == null ? "" : user.getId())
				.putString("lastCity", s == null ? null : s.getLastCity())
				.putString("baiduCity", s == null ? null : s.getBaiduCity())
				.commit();
		// The in-memory session is replaced only after commit has written the preferences.
		app.setSession(s);
	}

	/** 没有保存过时返回null */
	public static Session loadSession(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (!sp.contains("userId")) {
			return null;
		}
		// Only the id is restored into the user, and the other user fields keep their defaults.
		Session session = new Session();
		String userId = sp.getString("userId", "");
		if (userId != null && userId.length() > 0) {
			UserCustomer user = new UserCustomer();
			user.setId(userId);
			session.setUserCustomer(user);
		}
		session.setLastCity(sp.getString("lastCity", null));
		session.setBaiduCity(sp.getString("baiduCity", null));
		return session;
	}
}
