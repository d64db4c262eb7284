package com.belreno.zuji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.belreno.myClass.NPC;
import mm.purchasesdk.Purchase;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Builds GameActivity as Robolectric does and drives the canvas frame by frame, as the view's thread does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	GameActivity act;
	MyGameView view;

	@Before
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Purchase.setPaidForTest(false);
		act = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = (MyGameView) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) view.gameCanvas.paint();
	}

	/** Runs frames until the screen is st, at most max frames. */
	void until(int st, int max) {
		for (int i = 0; i < max && MyGameCanvas.gameStatus != st; i++) view.gameCanvas.paint();
		assertEquals(st, MyGameCanvas.gameStatus);
	}

	void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void toMenu() {
		until(0, 200);
		tap(400, 240);
		until(2, 100);
	}

	/** Opens stage c-l as the map does after the tutorial, and runs its load. */
	void toStage(int c, int l) {
		MyGameCanvas.teach = 1;
		GameEngine.CurGuanKa = c;
		GameEngine.GuanKa = l;
		MyGameCanvas.setST_3((byte) 16);
		until(7, 5);
	}

	/** Unscoped tap on an enemy's map point (map at 1/3 scale), then the scope sound's 5 frames. */
	void scopeOn(NPC n, int dy) {
		tap(n.x / 3, (n.y + dy) / 3);
		frames(6);
	}

	void fire() {
		tap(700, 400);
		frames(1);
	}

	/** A column of the saved row 1. */
	static int saved(String col) {
		return MyGameCanvas.mySql.readData(1).getAsInteger(col);
	}

	static AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
