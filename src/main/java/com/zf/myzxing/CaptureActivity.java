/*
 * onResume opens the camera and onPause releases it, while the preview surface arrives separately
 * through surfaceCreated; whichever comes last starts the preview. Each preview frame reaches
 * onPreviewFrame, which hands one frame at a time to a new thread for decodeFrame. A hit is posted
 * back to handleDecode, which closes the camera and opens ShowActivity. The decoding flag keeps
 * the single MultiFormatReader to one thread at a time, and decoded makes sure the result is
 * handled once.
 */
package com.zf.myzxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenrolia.yuesao.android.R;
import com.zenrolia.android.worker.func.util.NetWorkUtil;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * The QR scanner: the camera's preview frames are decoded with zxing, and the first text goes to
 * ShowActivity together with the caller's origin extra.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	/** The origin keys a caller puts (value = key); ShowActivity dispatches on them. */
	private static final String[] ORIGINS = { "homeactivity", "homesmzf", "mydatactivity" };

	private Camera camera;
	private SurfaceHolder holder;
	private boolean hasSurface;
	private TextView toast_error;
	private Handler handler;
	private final MultiFormatReader reader = new MultiFormatReader();
	/** One frame at a time is decoded on a worker thread; frames arriving meanwhile are dropped. */
	private volatile boolean decoding;
	private boolean decoded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		handler = new Handler();
		((TextView) findViewById(R.id.title_text)).setText(R.string.capture_title);
		findViewById(R.id.all_tab_title_back_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toast_error = (TextView) findViewById(R.id.toast_error);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		// Only QR codes are searched for, and their text is read as UTF-8.
		reader.setHints(hints);
		holder = ((SurfaceView) findViewById(R.id.capture_preview)).getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open throws a RuntimeException when the camera is busy or not allowed, and
			// returns null when there is no back-facing camera; both cases show the same message.
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			toastError("无法打开摄像头");
			return;
		}
		// Turns the on-screen preview by 90 degrees for portrait, while the frames passed to
		// onPreviewFrame stay unturned.
		camera.setDisplayOrientation(90);
		startPreview();
	}

	@Override
	protected void onPause() {
		// Releasing here frees the camera while the screen is away, and onResume opens it again.
		closeCamera();
		super.onPause();
	}

	/** Starts once both the camera and the preview surface are there. */
	private void startPreview() {
		if (camera == null || !hasSurface) {
			return;
		}
		try {
			// setPreviewDisplay needs a created surface, which the hasSurface check above ensures.
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			toastError("无法打开摄像头");
			return;
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	private void closeCamera() {
		if (camera != null) {
			// The callback is removed before stopping, so no frame arrives for a released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder h) {
		hasSurface = true;
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder h) {
		// Only the flag is reset; the camera itself is released in onPause.
		hasSurface = false;
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera cam) {
		// decoded stays true after the first hit, so no later frame is decoded on this screen.
		if (decoding || decoded) {
			return;
		}
		decoding = true;
		Camera.Size size = cam.getParameters().getPreviewSize();
		final int width = size.width;
		final int height = size.height;
		new Thread(new Runnable() {
			@Override
			public void run() {
				decodeFrame(data, width, height);
				// Cleared after decodeFrame returns, whether or not a code was found, so the next
				// frame can be taken.
				decoding = false;
			}
		}).start();
	}

	/** Decodes one NV21 preview frame (its luminance plane); a found QR text goes to handleDecode on the main thread. */
	public void decodeFrame(byte[] yuv, int width, int height) {
		Result result;
		try {
			// Uses the first width*height bytes, the luminance plane of an NV21 frame, and crops
			// nothing.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// No code in this frame, so the next preview frame is tried.
			return;
		} finally {
			// Reset after each attempt, hit or miss, so state from one frame does not carry into
			// the next decodeWithState call.
			reader.reset();
		}
		final String text = result.getText();
		handler.post(new Runnable() {
			@Override
			public void run() {
				handleDecode(text);
			}
		});
	}

	/** Hands the first decoded text and the caller's origin extra to ShowActivity. */
	public void handleDecode(String text) {
		// Another frame can be decoded and posted before this runs, and this guard keeps only the
		// first hit.
		if (decoded) {
			return;
		}
		decoded = true;
		// The camera is closed before the next screen starts, so that screen finds it free.
		closeCamera();
		Intent intent = new Intent(this, ShowActivity.class);
		intent.putExtra("msg", text);
		for (String origin : ORIGINS) {
			// Only origin extras the caller actually set are passed on.
			String value = getIntent().getStringExtra(origin);
			if (value != null) {
				intent.putExtra(origin, value);
			}
		}
		startActivity(intent);
		finish();
	}

	public void toastError(String message) {
		NetWorkUtil.showInlineError(toast_error, message);
	}
}
