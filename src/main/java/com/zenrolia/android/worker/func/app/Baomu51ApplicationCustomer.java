/*
 * Holds process-wide state for the app. onCreate stores the singleton, loads the saved session and
 * initialises the image loader and the Baidu map SDK. Other code reaches it through getInstance
 * for the session, the remembered search sort and salary bounds, and the shared list of looked-at
 * aunts. The search fields live only in memory and are never saved by this class.
 */
package com.zenrolia.android.worker.func.app;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenrolia.android.worker.func.data.LookState;
import com.zenrolia.android.worker.func.data.Session;
import com.zenrolia.android.worker.func.service.SessionService;
import com.zenrolia.yuesao.android.BuildConfig;

public class Baomu51ApplicationCustomer extends Application {
	/**
	 * Set only in onCreate, so getInstance returns null until the Application has been created.
	 */
	private static Baomu51ApplicationCustomer instance;

	private Session session;
	private String searchEmployerSort = "";
	private String searchEmployerGongZiMin = "";
	private String searchEmployerGongZiMax = "";
	private List<LookState> lookStates = new ArrayList<LookState>();
	private boolean searchListLookState;

	public static Baomu51ApplicationCustomer getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		session = SessionService.loadSession(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		SDKInitializer.initialize(this);
	}

	public Session getSession() {
		return session;
	}

	/** 仅内存 */
	public void setSession(Session s) {
		this.session = s;
	}

	/** 退出登录：保留城市，去掉用户 */
	public void deleteSession() {
		// The replacement keeps only the two city fields. Only the stored copy changes; getSession
		// keeps returning the current field until setSession is called.
		Session s = new Session();
		if (session != null) {
			s.setLastCity(session.getLastCity());
			s.setBaiduCity(session.getBaiduCity());
		}
		SessionService.saveSession(s);
	}

	public void saveSessioncity() {
		if (getSession() != null) {
			// Saves the whole current session, not only its city fields. It does nothing when no
			// session was loaded or set.
			SessionService.saveSession(getSession());
		}
	}

	public boolean isDebug() {
		return BuildConfig.DEBUG;
	}

	public String getVersionName() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			if (info.versionName != null) {
				return info.versionName;
			}
		} catch (Exception e) {
			// 取不到时用默认值
		}
		// Returned when the package lookup throws or versionName is null.
		return "1.0";
	}

	public String getSearchEmployerSort() {
		return searchEmployerSort;
	}

	public void saveSearchEmployerSort(String label) {
		// A null label is stored as "", so the getters never return null. The salary setters below
		// follow the same rule.
		searchEmployerSort = label == null ? "" : label;
	}

	public void deleteSearchEmployerSort() {
		searchEmployerSort = "";
	}

	public String getSearchEmployerGongZiMin() {
		return searchEmployerGongZiMin;
	}

	public String getSearchEmployerGongZiMax() {
		return searchEmployerGongZiMax;
	}

	public void saveSearchEmployerGongZiMin(String min) {
		searchEmployerGongZiMin = min == null ? "" : min;
	}

	public void saveSearchEmployerGongZiMax(String max) {
		searchEmployerGongZiMax = max == null ? "" : max;
	}

	public void deleteSearchEmployerGongZiMin() {
		searchEmployerGongZiMin = "";
	}

	public void deleteSearchEmployerGongZiMax() {
		searchEmployerGongZiMax = "";
	}

	public List<LookState> getsearchlookstateslist() {
		// The live list is returned, not a copy, so callers such as the search adapter add to it
		// directly.
		return lookStates;
	}

	public void searchlistlookstatelistnull(List<LookState> list) {
		// Replaces the list reference; passing null starts a fresh empty list rather than storing
		// null.
		lookStates = list == null ? new ArrayList<LookState>() : list;
	}

	public void setsearchlistlookstate(boolean b) {
		searchListLookState = b;
	}
}
