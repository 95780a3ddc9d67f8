/*
 * Handles a link from the launching intent by taking the text after "id=" and forwarding it to a
 * detail screen or a payment screen, then closing itself. Which of three marker extras is present
 * decides the target. If the value cannot be extracted, the link is shown in an embedded web view
 * instead. The link and the extracted value are static, so all instances share them.
 */
package com.zf.myzxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.android.worker.func.activity.OtherAuntDetailActivity;
import com.zenrolia.android.worker.func.activity.SaoMiaoZhiFuActivity;
import com.zenrolia.yuesao.android.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class ShowActivity extends Activity {
	private RelativeLayout all_tab_title_back_layout;
	private TextView title_text;
	private WebView saomiaowebview;
	/**
	 * Set from the "msg" extra; because it is static, a later instance overwrites the value an
	 * earlier one left.
	 */
	public static String dizhi;
	public static String dizhis;
	/**
	 * Only whether these are null matters for routing; their text is only printed.
	 */
	private String homeactivity,mydatactivity,homesmzf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show);
		PushAgent.getInstance(this).onAppStart();
		initView();
		// Runs after the back button is wired because it may start another screen and finish this
		// one at once.
		initIntent();
	}
	private void initView() {
		all_tab_title_back_layout = (RelativeLayout) findViewById(R.id.all_tab_title_back_layout);
		all_tab_title_back_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowActivity.this.finish();
			}
		});
	}
	private void initIntent() {
		Bundle bundle = this.getIntent().getExtras();
		// With no extras nothing is forwarded or loaded, which leaves only the title bar.
		if (bundle!=null) {
			dizhi = bundle.getString("msg");
			homeactivity = bundle.getString("homeactivity");
			System.out.println("showActivity===homeactivity===>"+homeactivity);
			mydatactivity = bundle.getString("mydatactivity");
			System.out.println("showActivity===mydatactivity===>"+mydatactivity);
			homesmzf = bundle.getString("homesmzf");
			System.out.println("showActivity===homesmzf===>"+homesmzf);
			// Exactly one marker must be set; if none or more than one is present, no branch runs
			// and the web view stays empty.
			if (homeactivity!=null&&mydatactivity==null&&homesmzf==null) {
				checkStringContains();
			}else if (mydatactivity!=null&&homeactivity==null&&homesmzf==null) {
				saoMiaoZhiFu();
			}else if (homesmzf!=null&&mydatactivity==null&&homeactivity==null) {
				saoMiaoZhiFu();
			}
		}
	}
	private void saoMiaoZhiFu() {
		try {
			System.out.println("saoMiaoZhiFu============>");
			// Keeps the text from the first "id=" to the end and strips the prefix, e.g. "a?id=42"
			// gives "42". With no "id=", indexOf returns -1 and substring throws; a null link also
			// throws. Both cases land in the catch.
			dizhis = dizhi.substring(dizhi.indexOf("id="), dizhi.length()).replaceAll("id=", "");
			System.out.println("dizhis========>"+dizhis);
			Intent intent = new Intent(ShowActivity.this, SaoMiaoZhiFuActivity.class);
			// Passed as a string, unlike the detail route, so any text after "id=" leads to the
			// payment screen.
			intent.putExtra("dizhis", dizhis);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			System.out.println("saoMiaoZhiFu=========Exception===>");
			// The web view is looked up only here, so the field stays null on the forwarding path.
			saomiaowebview = (WebView) findViewById(R.id.saomiaowebview);
			saomiaowebview.getSettings().setJavaScriptEnabled(true); // 启用

			saomiaowebview.getSettings().setDefaultTextEncodingName("utf-8"); // 设置默认的文本编码

			saomiaowebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 加载的时候不使用缓存
			saomiaowebview.getSettings().setLoadWithOverviewMode(true);

			saomiaowebview.getSettings().setBuiltInZoomControls(true);
			saomiaowebview.getSettings().setSupportZoom(true);

			saomiaowebview.requestFocus(); // 使支持获得焦点
			saomiaowebview.loadUrl(dizhi);

			DisplayMetrics dm = getResources().getDisplayMetrics();

			saomiaowebview.setWebViewClient(new WebViewClient() {
				// 重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			// Compared exactly against two buckets, so any other density, such as xhdpi, falls
			// through to CLOSE.
			int scale = dm.densityDpi;
			if (scale == DisplayMetrics.DENSITY_HIGH) {// 高分辨率
				saomiaowebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else if (scale == DisplayMetrics.DENSITY_MEDIUM) {// 中分辨率
				saomiaowebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			} else {
				saomiaowebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			}

			saomiaowebview.getSettings().setUseWideViewPort(true);
			saomiaowebview.getSettings().setLoadWithOverviewMode(true);
		}
	}
	/**
	 * Uses the same extraction as saoMiaoZhiFu, but the target expects an int, so the value must
	 * also parse as a number.
	 */
	private void checkStringContains() {
		try {
			System.out.println("checkStringContains============>");
			dizhis = dizhi.substring(dizhi.indexOf("id="), dizhi.length()).replaceAll("id=", "");
			System.out.println("dizhis========>"+dizhis);
			Intent intent = new Intent(ShowActivity.this, OtherAuntDetailActivity.class);
			// "a?id=42" passes 42, while "a?id=x7" throws NumberFormatException and the link is
			// shown in the web view instead.
			intent.putExtra("dizhis", Integer.parseInt(dizhis));
			startActivity(intent);
			finish();
		} catch (Exception e) {
			System.out.println("checkStringContains=====Exception=======>");
			saomiaowebview = (WebView) findViewById(R.id.saomiaowebview);
			saomiaowebview.getSettings().setJavaScriptEnabled(true); // 启用

			saomiaowebview.getSettings().setDefaultTextEncodingName("utf-8"); // 设置默认的文本编码

			saomiaowebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 加载的时候不使用缓存
			saomiaowebview.getSettings().setLoadWithOverviewMode(true);

			saomiaowebview.getSettings().setBuiltInZoomControls(true);
			saomiaowebview.getSettings().setSupportZoom(true);

			saomiaowebview.requestFocus(); // 使支持获得焦点
			saomiaowebview.loadUrl(dizhi);

			DisplayMetrics dm = getResources().getDisplayMetrics();

			saomiaowebview.setWebViewClient(new WebViewClient() {
				// 重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			int scale = dm.densityDpi;
			if (scale == DisplayMetrics.DENSITY_HIGH) {// 高分辨率
				saomiaowebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else if (scale == DisplayMetrics.DENSITY_MEDIUM) {// 中分辨率
				saomiaowebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			} else {
				saomiaowebview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			}

			saomiaowebview.getSettings().setUseWideViewPort(true);
			saomiaowebview.getSettings().setLoadWithOverviewMode(true);
		}	   
    }
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics agent can track each visible period of
		// this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
