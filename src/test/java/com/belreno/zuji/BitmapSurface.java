/*
 * Robolectric shadow for SurfaceView that hands out one Holder. Its lockCanvas takes a
 * ReentrantLock and draws into a fixed bitmap, and unlockCanvasAndPost releases that lock.
 * snapshot() takes the same lock, so a copy is never made while a frame is being drawn.
 */
package com.belreno.zuji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.concurrent.locks.ReentrantLock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Test-side SurfaceView: lockCanvas() draws into an 800x480 bitmap that keeps the last frame. */
@Implements(SurfaceView.class)
public class BitmapSurface extends ShadowSurfaceView {
	final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static class Holder extends FakeSurfaceHolder {
		final Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		final ReentrantLock lock = new ReentrantLock();

		@Override
		public Canvas lockCanvas() {
			// Each lock taken here must be paired with unlockCanvasAndPost, or snapshot() blocks.
			lock.lock();
			return new Canvas(frame);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas c) {
			lock.unlock();
		}

		/** A copy of the last posted frame. */
		public Bitmap snapshot() {
			lock.lock();
			try {
				return frame.copy(Bitmap.Config.ARGB_8888, false);
			} finally {
				lock.unlock();
			}
		}
	}
}
