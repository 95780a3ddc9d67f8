/*
 * Checks the server for a new app version, then downloads and installs it. startUpdateAsy sends
 * the installed version on a background thread. A differing server version posts an update dialog;
 * a matching one answers only a manual check. Accepting the dialog runs download, which streams
 * the APK to the external cache and hands it to the installer. UI steps go through the handler,
 * which must run on the main thread because dialogs are created there. interruptDownload and
 * retryDialogShow let the owner stop and restart a download.
 */
package com.zenrolia.android.worker.func.appupade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.zenrolia.android.worker.func.app.Constants;
import com.zenrolia.android.worker.func.conn.HttpResponseListener;
import com.zenrolia.android.worker.func.conn.JsonLoader;
import com.zenrolia.android.worker.func.conn.ReqProtocol;
import com.zenrolia.android.worker.func.conn.RespProtocol;
import com.zenrolia.android.worker.func.conn.RespTransformer;
import com.zenrolia.android.worker.func.dialog.NewVisonDialog;
import com.zenrolia.android.worker.func.util.ClientContext;
import com.zenrolia.yuesao.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The version check (i_g_zidonggengxin) and the download and install of a newer APK.
 */
public class AppUpdate {
	/**
	 * Static, so the last version the server reported is visible across instances.
	 */
	public static String newVerCode;
	/**
	 * Set to true only after the whole file has been written and no interruption was seen.
	 */
	public boolean downloadOver = false;

	private Activity activity;
	private HttpResponseListener listener;
	private Handler handler;
	/**
	 * Volatile because interruptDownload writes it on the caller's thread while the download
	 * thread reads it between chunks.
	 */
	private volatile boolean interrupted;
	private String apkUrl;
	private ProgressDialog progress;

	public AppUpdate(Activity activity, HttpResponseListener listener, Handler handler) {
		this.activity = activity;
		this.listener = listener;
		this.handler = handler;
	}

	/**
	 * caller is used only in the log message. apkUrl is filled here, so this check must run before
	 * download can work.
	 */
	public void startUpdateAsy(final String caller) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String version = GetConfig.getVerName(activity);
					Map<String, Object> data = new HashMap<String, Object>();
					data.put("banbenhao", version);
					RespProtocol resp = JsonLoader.getLoader(Constants.autonpdate_url, ReqProtocol.mkQueryStringMap(activity, data), listener)
							.transform(RespTransformer.getInstance());
					if (resp == null || resp.getDataResult() == null || resp.getDataResult().getDataInfo() == null
							|| resp.getDataResult().getDataInfo().isEmpty()) {
						// An empty or unparseable answer ends the check silently, with no dialog.
						return;
					}
					Map<String, Object> row = resp.getDataResult().getDataInfo().get(0);
					newVerCode = String.valueOf(row.get("BANBENHAO"));
					apkUrl = String.valueOf(row.get("XIAZAIDIZHI"));
					final String content = String.valueOf(row.get("GENGXINNEIRONG"));
					// Versions are compared as strings for equality, so any server version that
					// differs from the installed one, including an older one, brings up the update
					// dialog.
					if (newVerCode.equals(version)) {
						new ClientContext().getOverallcache().put("versionUpdate", newVerCode);
						// a manual check is answered once, even when an automatic check runs beside it
						boolean manual;
						// The read and the reset of Constants.gengxin happen under one class lock,
						// so only one of two concurrent checks sees "gengduo".
						synchronized (AppUpdate.class) {
							manual = "gengduo".equals(Constants.gengxin);
							Constants.gengxin = "";
						}
						if (manual) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									new NewVisonDialog(activity, R.style.ImageloadingDialogStyle).show();
								}
							});
						}
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								showUpdateDialog(content);
							}
						});
					}
				} catch (IOException e) {
					// Network failures are only logged; no dialog or retry follows.
					Log.e("AppUpdate", "version check from " + caller, e);
				}
			}
		}).start();
	}

	private void showUpdateDialog(String content) {
		// Posted dialogs can arrive after the activity began finishing, and showing one then would
		// fail.
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity).setTitle("发现新版本").setMessage(content)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				}).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining only records the choice in the shared cache; the update is not
						// offered again from here.
						new ClientContext().getOverallcache().put("cancelUpdate", "1");
					}
				}).show();
	}

	private void download() {
		// Both flags are reset so a retry after an interruption or failure starts clean.
		interrupted = false;
		downloadOver = false;
		progress = new ProgressDialog(activity);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setMessage("正在下载…");
		// The dialog cannot be dismissed by the user; only completion, failure or
		// interruptDownload closes it.
		progress.setCancelable(false);
		progress.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The same file name is reused, so each download overwrites the previous APK.
				final File apk = new File(activity.getExternalCacheDir(), "yuesao.apk");
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(JsonLoader.target(apkUrl)).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(15000);
					// getContentLength returns -1 when the size is unknown, and the percentage
					// then stays at 0.
					final int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(apk);
					byte[] buf = new byte[8192];
					int n;
					int done = 0;
					try {
						// The flag is checked before every read, so an interruption takes effect
						// after at most one more 8 KB chunk.
						while (!interrupted && (n = in.read(buf)) > 0) {
							out.write(buf, 0, n);
							done += n;
							// For example, 1,000,000 of 2,000,000 bytes gives 100,000,000 /
							// 2,000,000 = 50.
							final int percent = total > 0 ? done * 100 / total : 0;
							handler.post(new Runnable() {
								@Override
								public void run() {
									progress.setProgress(percent);
								}
							});
						}
					} finally {
						// Both streams are closed even when a read or write throws, and then the
						// IOException reaches the outer catch.
						out.close();
						in.close();
					}
					// An interrupted download keeps its partial file but never installs it.
					if (interrupted) {
						return;
					}
					downloadOver = true;
					handler.post(new Runnable() {
						@Override
						public void run() {
							progress.dismiss();
							install(apk);
						}
					});
				} catch (IOException e) {
					Log.e("AppUpdate", "download " + apkUrl, e);
					// The progress dialog is closed on failure; retrying is left to
					// retryDialogShow.
					handler.post(new Runnable() {
						@Override
						public void run() {
							progress.dismiss();
						}
					});
				}
			}
		}).start();
	}

	private void install(File apk) {
		// The authority must match a FileProvider declared for this package whose paths cover the
		// external cache dir, otherwise getUriForFile throws IllegalArgumentException.
		Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// The read grant lets the installer open the content URI, and NEW_TASK starts it in its
		// own task.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/**
	 * Only raises the flag and closes the dialog; the download thread notices the flag at its next
	 * loop check.
	 */
	public void interruptDownload() {
		interrupted = true;
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	/**
	 * A retry calls download again, so it reuses the apkUrl from the last version check.
	 */
	public void retryDialogShow() {
		new AlertDialog.Builder(activity).setMessage("网络中断，是否重试？")
				.setPositiveButton("重试", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				}).setNegativeButton("取消", null).show();
	}

}
