/*
 * Stands in for the camera so that CaptureActivity can be driven from a test. It fires
 * surfaceCreated on every callback of the preview's fake holder, which must leave the private
 * camera field set and the preview running. It then reads that field by reflection, sets a 640x480
 * preview and passes one frame through the shadow's preview callback. The frame is built by nv21
 * at that same size and holds the given text as a QR code.
 */
package com.zenrolia.android.worker.func.tags;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenrolia.yuesao.android.R;
import com.zf.myzxing.CaptureActivity;

import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;

/** Plays the device for CaptureActivity: the preview surface appears and the camera delivers one NV21 frame showing a QR code. */
final class TagsScan {
	private TagsScan() {
	}

	static void showQrCode(CaptureActivity capture, String text) throws Exception {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback cb : holder.getCallbacks()) {
			cb.surfaceCreated(holder);
		}
		Field f = CaptureActivity.class.getDeclaredField("camera");
		f.setAccessible(true);
		Camera camera = (Camera) f.get(capture);
		assertNotNull("camera opened", camera);
		Camera.Parameters p = camera.getParameters();
		p.setPreviewSize(640, 480);
		camera.setParameters(p);
		assertTrue("preview running", shadowOf(camera).isPreviewing());
		shadowOf(camera).invokePreviewCallback(nv21(text, 640, 480));
	}

	/** A frame in the camera's NV21 format: the luminance plane holds the code, the chroma plane is neutral. */
	private static byte[] nv21(String text, int w, int h) throws Exception {
		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h);
		// An NV21 frame is a w*h luma plane followed by half as many bytes of chroma. At 640x480
		// that is 307200 + 153600 = 460800 bytes.
		byte[] yuv = new byte[w * h * 3 / 2];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Dark modules get luma 16 and light ones 235, which are the black and white ends
				// of video-range luma.
				yuv[y * w + x] = m.get(x, y) ? (byte) 16 : (byte) 235;
			}
		}
		for (int i = w * h; i < yuv.length; i++) {
			yuv[i] = (byte) 128;
		}
		return yuv;
	}
}
