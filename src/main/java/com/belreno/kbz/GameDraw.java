package com.belreno.kbz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.belreno.pak.PAK_IMAGES;
import com.belreno.zuji.MyGameView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Layered draw queue in the 800x480 space. The add_* calls queue, render() draws the queue by
 * layer (stable within a layer) scaled to the canvas, then clears it.
 * anchor: 0 top-left, 1 horizontal centre/top, 2 centre. trans: 1 mirrors vertically.
 */
public final class GameDraw {
	static final Bitmap[] images = new Bitmap[PAK_IMAGES.FILESNAME.length];
	static final boolean[] failed = new boolean[PAK_IMAGES.FILESNAME.length];
	static final ArrayList<Op> queue = new ArrayList<Op>();
	static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	/** One queued draw: a bitmap clip, a rectangle or a string. */
	static final class Op {
		int lev, alpha = 255, color, anchor;
		Bitmap b;
		Rect src;
		RectF dst;
		boolean fh, fv, fill;
		float stroke, size;
		String s;
	}

	/** Loads image i into the cache (jpg as RGB_565); a missing file is reported once, then null. */
	public static synchronized Bitmap loadImage(int i) {
		if (i < 0 || i >= images.length || failed[i])
			return null;
		if (images[i] == null) {
			try (InputStream in = MyGameView.context.getAssets().open(PAK_IMAGES.FILESNAME[i])) {
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inPreferredConfig = PAK_IMAGES.FILESNAME[i].endsWith(".jpg") ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
				images[i] = BitmapFactory.decodeStream(in, null, o);
			} catch (Exception e) {
				images[i] = null;
			}
			if (images[i] == null) {
				failed[i] = true;
				System.out.println("GameDraw: cannot load image " + i + " " + PAK_IMAGES.FILESNAME[i]);
			}
		}
		return images[i];
	}

	static void add(Op op) {
		synchronized (queue) {
			queue.add(op);
		}
	}

	/** Queues clip (cx,cy,cw,ch) of img with its anchor point at (x,y), drawn at scale sx,sy. */
	static void clip(int img, float x, float y, int cx, int cy, int cw, int ch, int anchor, boolean fh, boolean fv,
			int lev, float sx, float sy, int alpha) {
		Bitmap b = loadImage(img);
		if (b == null)
			return;
		if (anchor == 1 || anchor == 2)
			x -= cw * sx / 2;
		if (anchor == 2)
			y -= ch * sy / 2;
		int x0 = Math.max(cx, 0), y0 = Math.max(cy, 0);
		int x1 = Math.min(cx + cw, b.getWidth()), y1 = Math.min(cy + ch, b.getHeight());
		if (x1 <= x0 || y1 <= y0 || sx <= 0 || sy <= 0)
			return;
		// the part of the clip inside the bitmap keeps its place (mirrored when flipped)
		float l = fh ? cx + cw - x1 : x0 - cx, t = fv ? cy + ch - y1 : y0 - cy;
		Op op = new Op();
		op.lev = lev;
		op.b = b;
		op.src = new Rect(x0, y0, x1, y1);
		op.dst = new RectF(x + l * sx, y + t * sy, x + (l + x1 - x0) * sx, y + (t + y1 - y0) * sy);
		op.fh = fh;
		op.fv = fv;
		op.alpha = Math.max(0, Math.min(255, alpha));
		add(op);
	}

	static void whole(int img, float x, float y, int anchor, int trans, int lev, float sx, float sy, int alpha) {
		Bitmap b = loadImage(img);
		if (b != null)
			clip(img, x, y, 0, 0, b.getWidth(), b.getHeight(), anchor, false, trans == 1, lev, sx, sy, alpha);
	}

	public static void add_Image(int img, int x, int y, int anchor, int trans, int lev) {
		whole(img, x, y, anchor, trans, lev, 1, 1, 255);
	}

	public static void add_Image(int img, int x, int y, int cx, int cy, int cw, int ch, int anchor, int trans, int lev) {
		clip(img, x, y, cx, cy, cw, ch, anchor, false, trans == 1, lev, 1, 1, 255);
	}

	/** Position and size scaled about (0,0). */
	public static void add_ImageScalePoint(int img, int x, int y, int anchor, int trans, int lev, float sx, float sy, int a, int b) {
		whole(img, x * sx, y * sy, anchor, trans, lev, sx, sy, 255);
	}

	public static void add_ImageScalePointAlpha(int img, int x, int y, int anchor, int trans, int lev, float sx, float sy, int a, int b, int alpha) {
		whole(img, x * sx, y * sy, anchor, trans, lev, sx, sy, alpha);
	}

	/** Size scaled about the anchor point (x,y). */
	public static void add_ImageScale(int img, int x, int y, int anchor, int trans, int lev, float sx, float sy) {
		whole(img, x, y, anchor, trans, lev, sx, sy, 255);
	}

	public static void add_ImageScaleAlpha(int img, int x, int y, int anchor, int trans, int lev, float sx, float sy, int alpha) {
		whole(img, x, y, anchor, trans, lev, sx, sy, alpha);
	}

	/** Frame f of data (data[0]: clip x,y,w,h, offset dx,dy from (x,y)) at 1:1. */
	public static void renderAnimPic2(int img, int f, int x, int y, short[][] data, boolean fh, boolean fv, int lev, int a, int b, int c) {
		renderAnimPic3(img, f, x, y, data, fh, fv, lev, a, b, 1, 1, 0, 0);
	}

	/** The same, position and size scaled about (0,0); a flip mirrors the frame about (x,y). */
	public static void renderAnimPic3(int img, int f, int x, int y, short[][] data, boolean fh, boolean fv, int lev, int a, int b,
			float sx, float sy, int c, int d) {
		if (data == null || f < 0 || data[0].length < f * 6 + 6)
			return;
		short[] m = data[0];
		int o = f * 6;
		int px = fh ? x - m[o + 4] - m[o + 2] : x + m[o + 4];
		int py = fv ? y - m[o + 5] - m[o + 3] : y + m[o + 5];
		clip(img, px * sx, py * sy, m[o], m[o + 1], m[o + 2], m[o + 3], 0, fh, fv, lev, sx, sy, 255);
	}

	public static void add_Rect(int x, int y, int w, int h, boolean fill, int stroke, int argb, int lev) {
		add_Rect1(x, y, w, h, fill, stroke, argb, lev, 1, 1);
	}

	/** Rectangle scaled about (0,0). */
	public static void add_Rect1(int x, int y, int w, int h, boolean fill, int stroke, int argb, int lev, float sx, float sy) {
		Op op = new Op();
		op.lev = lev;
		op.dst = new RectF(x * sx, y * sy, (x + w) * sx, (y + h) * sy);
		op.fill = fill;
		op.stroke = stroke;
		op.color = argb;
		add(op);
	}

	public static void add_String(String s, int x, int y, int anchor, int argb, int lev, int textSize) {
		if (s == null)
			return;
		Op op = new Op();
		op.lev = lev;
		op.s = s;
		op.dst = new RectF(x, y, x, y);
		op.anchor = anchor;
		op.color = argb;
		op.size = textSize;
		add(op);
	}

	/** Draws the queue scaled from 800x480 to c (black first), then clears it; c null only clears. */
	public static void render(Canvas c) {
		Op[] ops;
		synchronized (queue) {
			ops = queue.toArray(new Op[queue.size()]);
			queue.clear();
		}
		if (c == null)
			return;
		Arrays.sort(ops, (p, q) -> Integer.compare(p.lev, q.lev));
		synchronized (paint) {
			c.save();
			c.drawColor(0xff000000);
			c.scale(c.getWidth() / 800f, c.getHeight() / 480f);
			for (Op op : ops) {
				if (op.b != null) {
					paint.setColor(0xff000000);
					paint.setAlpha(op.alpha);
					if (op.fh || op.fv) {
						c.save();
						c.scale(op.fh ? -1 : 1, op.fv ? -1 : 1, op.dst.centerX(), op.dst.centerY());
						c.drawBitmap(op.b, op.src, op.dst, paint);
						c.restore();
					} else
						c.drawBitmap(op.b, op.src, op.dst, paint);
				} else if (op.s != null) {
					paint.setColor(op.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setTextSize(op.size);
					paint.setTextAlign(op.anchor == 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
					float base = op.anchor == 2 ? op.dst.top - (paint.ascent() + paint.descent()) / 2 : op.dst.top - paint.ascent();
					c.drawText(op.s, op.dst.left, base, paint);
				} else {
					paint.setColor(op.color);
					paint.setStyle(op.fill ? Paint.Style.FILL : Paint.Style.STROKE);
					paint.setStrokeWidth(op.stroke);
					c.drawRect(op.dst, paint);
				}
			}
			paint.setStyle(Paint.Style.FILL);
			c.restore();
		}
	}
}
