/*
 * Loads images from URLs into ImageViews. A hit in the memory cache is shown at once; a miss is
 * downloaded on one of three pool threads, then cached and shown. Showing always happens on the
 * main thread, and only if the view's tag still equals the URL, so a recycled list row does not
 * show an earlier row's image.
 */
package com.zenrolia.android.worker.func.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * 异步加载网络图片，带内存缓存
 */
public class ImageLoader {
	private static ImageLoader instance;

	/**
	 * Size is counted in bitmap bytes, so 4 * 1024 * 1024 holds, for example, four 512x512
	 * ARGB_8888 bitmaps of 1 MiB each.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	private ImageLoader() {
	}

	/**
	 * Lazily creates the single instance, and synchronized so two threads cannot create two.
	 */
	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/** 加载完成后，仅当view的tag仍为url时才显示 */
	public void addTask(final String url, final ImageView view) {
		if (url == null || view == null) {
			return;
		}
		Bitmap cached = cache.get(url);
		if (cached != null) {
			show(url, view, cached);
			return;
		}
		pool.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = load(url);
				// A failed download is neither cached nor shown, so the next addTask for that URL
				// tries again.
				if (bitmap != null) {
					cache.put(url, bitmap);
					show(url, view, bitmap);
				}
			}
		});
	}

	private void show(final String url, final ImageView view, final Bitmap bitmap) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (url.equals(view.getTag())) {
					view.setImageBitmap(bitmap);
				}
			}
		});
	}

	private static Bitmap load(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting or reading gives up after 15 seconds, which ends in a null result.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			try {
				InputStream in = conn.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
