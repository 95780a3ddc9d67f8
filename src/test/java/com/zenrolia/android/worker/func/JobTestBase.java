/*
 * Supplies the shared harness for the job tests: a backend server started once per class, whose
 * URL is published in the "backend" system property, a per-test reset of the app's static state,
 * and helpers that launch the app, switch tabs, follow started activities and drive touches. A
 * test calls launchMain first, then openTab with the returned MainActivity, then startedFrom on
 * whichever screen a click opened. The main looper runs in paused mode, so nothing posted to the
 * main thread runs until a helper idles it. waitUntil bridges to the app's worker threads by
 * alternating looper idling with real sleeps. offline and online only rewrite the system property.
 */
package com.zenrolia.android.worker.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.bodystringtransformer.LoginTransformer;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.data.InnerData;
import com.zenrolia.android.worker.func.main.MainActivity;
import com.zenrolia.android.worker.func.service.SessionService;
import com.zenrolia.android.worker.func.util.ClientContext;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/**
 * Base of the job tests: the backend replacement runs in-process (once per test class), the app
 * starts from its launcher activity, and the test plays the part of Android's tab host.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTestBase {
	/**
	 * Shared by all tests of a class: set in startBackend, cleared in stopBackend, and read by
	 * online and by tests that fetch the last SMS code.
	 */
	protected static backend.BackendServer server;

	/**
	 * Tab controllers keyed by TabSpec tag, so reopening a tab resumes the same activity instead
	 * of building a second one. The map is per test instance, so each test starts with no tabs
	 * built.
	 */
	private final Map<String, ActivityController<? extends Activity>> tabs = new HashMap<String, ActivityController<? extends Activity>>();
	/**
	 * The tab whose activity is resumed; openTab pauses it when another tab is selected.
	 */
	private ActivityController<? extends Activity> currentTab;

	@BeforeClass
	public static void startBackend() throws IOException {
		// Started before any test so that launchMain's requests have a server; its URL goes into
		// the same property that online later writes.
		server = backend.BackendServer.start(0);
		System.setProperty("backend", server.url());
	}

	@AfterClass
	public static void stopBackend() {
		// The property is cleared before the server stops, so no later class reads the URL of a
		// stopped server.
		System.clearProperty("backend");
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Each test is a fresh start of the process: the statics a launch begins with are cleared. */
	@Before
	public void freshProcess() {
		// Points the property back at the server, undoing an offline call left by an earlier test.
		online();
		// These statics survive between tests in the same runner, so each is reset to what a new
		// process would start with.
		MainActivity.queryCondition = null;
		new ClientContext().getOverallcache().clear();
		Constants.gengxin = "";
		InnerData.onCategoryLoadedListener = null;
		InnerData.CITY_LIST = InnerData.TYPE_LIST2 = InnerData.TYPE_LIST = InnerData.AGE_LIST = null;
		InnerData.NATIVE_PLACE_LIST = InnerData.PRACTICE_LIST = InnerData.CAPABLITY_LIST = InnerData.SALARY_LEVEL_LIST = null;
		InnerData.CITY_REGION_MAP = InnerData.REGION_AREA_MAP = null;
	}

	/**
	 * The app's own worker threads (unnamed, "Thread-N") are let finish, at most 5 s, so nothing a
	 * test started posts into the next one.
	 */
	@After
	public void letWorkersEnd() throws InterruptedException {
		// One deadline is shared by all joins: a thread that takes 4 s leaves only 1 s for the
		// rest.
		long end = System.currentTimeMillis() + 5000;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Only threads named like Thread-N are joined; named threads, such as the runner's
			// own, are left alone.
			if (t != Thread.currentThread() && t.getName().matches("Thread-\\d+")) {
				// Math.max keeps the timeout at 1 ms or more, because join(0) would wait without
				// limit once the deadline has passed.
				t.join(Math.max(1, end - System.currentTimeMillis()));
			}
		}
	}

	/** The network is down: the app's requests go to a port where nothing listens. */
	protected static void offline() {
		// Port 1 on loopback, so requests fail to connect.
		System.setProperty("backend", "http://127.0.0.1:1");
	}

	protected static void online() {
		// Needs startBackend to have run; with server null this throws a NullPointerException.
		System.setProperty("backend", server.url());
	}

	/** SplashActivity from the launcher, the splash delay idled, the started MainActivity built and resumed. */
	protected MainActivity launchMain() {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher intent comes from the manifest, so the test follows whatever entry activity
		// the app declares.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertNotNull("the manifest has a launcher activity", launcher);
		// build runs the splash through setup, from create to resume.
		Activity splash = build(launcher);
		// Advances 3 s of virtual time so the splash's delayed start runs; a delay longer than 3 s
		// would leave next null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull("the splash started the next screen", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The cast holds because the class name was just checked against MainActivity.
		return (MainActivity) build(next);
	}

	/**
	 * Selects tab `tag` and builds that tab's Intent activity through resume, as Android's tab host
	 * would: the tab's activity starts (or resumes, if it ran before) and the previous one pauses;
	 * then the tab change is reported to MainActivity's listener.
	 */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T openTab(MainActivity main, int tag) {
		TabHost host = main.getTabHost();
		// Tags are tab indexes written as strings, so tag 2 finds the spec registered as "2".
		TabHost.TabSpec spec = shadowOf(host).getSpecByTag(String.valueOf(tag));
		assertNotNull("MainActivity has tab " + tag, spec);
		// Null for a tab not yet opened in this test.
		ActivityController<? extends Activity> controller = tabs.get(spec.getTag());
		// The old tab pauses before the new one starts, as with Android's tab host; reselecting
		// the current tab pauses nothing.
		if (currentTab != null && currentTab != controller) {
			currentTab.pause();
		}
		boolean started = controller == null;
		if (started) {
			Intent intent = shadowOf(spec).getContentAsIntent();
			// The lifecycle is driven step by step instead of through setup(), so visible() and
			// topActivityResumed can wait until after setCurrentTab below.
			controller = Robolectric.buildActivity(classOf(intent), intent).create().start().postCreate(null).resume();
			tabs.put(spec.getTag(), controller);
		} else if (controller != currentTab) {
			// A tab opened earlier and since paused only resumes, so it keeps its earlier state.
			controller.resume();
		}
		currentTab = controller;
		// as in TabHost.setCurrentTab: the content starts first, then the listener hears of the
		// change, all before anything the content posted runs
		host.setCurrentTab(tag);
		// Only a newly built controller is made visible; a resumed one already was.
		if (started) {
			controller.visible().topActivityResumed(true);
		}
		// Runs what the tab's activity and the listener posted, so the returned activity has done
		// its first main-thread work.
		shadowOf(Looper.getMainLooper()).idle();
		return (T) controller.get();
	}

	/** Builds the activity `from` started last through resume; fails if it started none. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T startedFrom(Activity from) {
		// getNextStartedActivity consumes the intent, so a second call for the same click sees a
		// later start or null.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " started an activity", next);
		return (T) build(next);
	}

	/**
	 * A finger on the list's first row drags it 400 px down and lets go, as a device sends it: one
	 * event each 16 ms, the main looper run between them.
	 */
	protected static void pullDown(ListView list) {
		// Needs at least two visible children; the touch lands in the centre of the child at index
		// 1.
		View row = list.getChildAt(1);
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten moves of 40 px each (40, 80, … 400), so the finger ends 400 px below the down point,
		// where UP is sent.
		for (int dy = 40; dy <= 400; dy += 40) {
			// 16 ms of virtual time between events lets the list's posted work run, as frames
			// would on a device.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 400, 0));
	}

	/** Idles the main looper in small steps, while worker threads run, until cond holds (15 s at most). */
	protected void waitUntil(BooleanSupplier cond) {
		// The deadline is wall-clock time, not looper time, because worker threads need real time
		// to answer; each turn idles the looper 20 ms and then sleeps 20 ms.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// Checked after each idle, so a result a worker posted is seen once it has run on the
			// main looper.
			if (cond.getAsBoolean()) {
				return;
			}
			// Tested after the condition, so a condition that holds just at the deadline still
			// passes.
			if (System.currentTimeMillis() > end) {
				fail("condition not met within 15 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Restores the interrupt flag before failing, so the runner still sees it.
				Thread.currentThread().interrupt();
				fail("interrupted");
			}
		}
	}

	/** Logs the seed user 13800000000 / "123456" in through the app's JsonLoader, LoginTransformer and SessionService. */
	protected void loginDemoUser() {
		// The device id sent with the login is read from Robolectric's telephony service.
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		try {
			LoginTransformer.LoginResult result = JsonLoader
					.postJsonLoader(Constants.reg_login_user_login_info_url, envelope("shoujihao", "13800000000", "mima", "123456",
							"ip", "127.0.0.1", "banbenhao", "1.0", "youmenhao", "", "laiyuan", "无忧月嫂安卓", "shebeihao", tm.getDeviceId()), null)
					.transform(LoginTransformer.getInstance());
			// Status 0 means success for the login call; the server's message goes into the
			// failure text.
			assertEquals("demo login: " + result.getMessage(), 0, result.getStatus());
			// A city is set on the session before saving, so the stored session carries one.
			result.getSession().setBaiduCity("北京");
			// Saving the session before launchMain makes the launch start logged in.
			SessionService.saveSession(result.getSession());
		} catch (IOException e) {
			throw new AssertionError("demo login failed", e);
		}
	}

	/** The request envelope the app's screens send, around the given data keys and values. */
	public static Map<String, String> envelope(Object... keysAndValues) {
		Map<String, Object> data = new HashMap<String, Object>();
		// Arguments are read as pairs: ("id", 4, "yonghuid", "1") gives {id=4, yonghuid="1"}. An
		// odd count throws ArrayIndexOutOfBoundsException, and a non-String key throws
		// ClassCastException.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			data.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return ReqProtocol.mkQueryStringMap(RuntimeEnvironment.getApplication(), data);
	}

	/** A write made the way the app makes it, for a step of another screen; fails unless the server answers status 1. */
	public static RespProtocol post(String path, Object... keysAndValues) {
		try {
			// The path is appended to Constants.basicurl.
			RespProtocol resp = JsonLoader.postJsonLoader(Constants.basicurl + path, envelope(keysAndValues), null)
					.transform(RespTransformer.getInstance());
			// Writes succeed with status 1, unlike the login call, where success is 0.
			if (resp.getStatus() != 1) {
				throw new AssertionError(path + ": " + resp.getMessage());
			}
			return resp;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	private static Activity build(Intent intent) {
		// setup runs create, start, postCreate, resume and visible in one call.
		return Robolectric.buildActivity(classOf(intent), intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		// Only explicit intents can be built; an implicit one, such as a dial intent, fails here.
		assertNotNull("an explicit Intent", intent.getComponent());
		try {
			// The class is loaded by name from the intent's component; the cast is unchecked, so a
			// non-Activity class would fail only later, in buildActivity.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(intent.getComponent().getClassName() + " is not in the build", e);
		}
	}
}
