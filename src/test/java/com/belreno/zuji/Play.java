/*
 * Robolectric test that plays a command script instead of asserting. It builds GameActivity,
 * reports the surface as created, runs each script line as one command, then reports the surface
 * destroyed. The shadow surface keeps drawn frames for the shot command, state prints game statics
 * on one line, and saved reads row 1 straight from the database file. A SecurityManager turns an
 * exit by the game into a SecurityException, which stops the script without ending the JVM.
 */
package com.belreno.zuji;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import com.belreno.myClass.NPC;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Start driver: runs the game as the host does and plays the script named by -Dscript, one command a line.
 * mvn -B -q test -Dtest=Play -Dsurefire.failIfNoSpecifiedTests=false -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurface.class)
public class Play {
	GameActivity activity;
	MyGameView view;
	BitmapSurface.Holder holder;
	long downTime;

	@Test
	public void play() throws Exception {
		String script = System.getProperty("script");
		if (script == null) throw new IllegalArgumentException("give the script: -Dscript=FILE");
		// Gives every media file a duration of 1,000,000,000 ms and no preparation delay, where
		// GameTestBase uses 1000 ms.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1_000_000_000, 0));
		System.setSecurityManager(new SecurityManager() {
			// checkExit throws the marker exception that exited() looks for; the empty permission
			// checks allow everything else.
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}

			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkPermission(Permission p, Object context) {
			}
		});
		try {
			activity = Robolectric.buildActivity(GameActivity.class).setup().get();
			view = (MyGameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			holder = (BitmapSurface.Holder) view.getHolder();
			// Walks a copy, so callbacks that change the list do not disturb the loop.
			for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
			for (String line : Files.readAllLines(Paths.get(script))) {
				line = line.trim();
				if (line.isEmpty()) continue;
				// Echoed before the comment check, so the output also shows lines that start with
				// #.
				System.out.println("> " + line);
				if (line.startsWith("#")) continue;
				try {
					// Splits on runs of whitespace: "tap 400 240" becomes tap with x 400 and y
					// 240.
					run(line.split("\\s+"));
				} catch (Throwable e) {
					// Any other failure ends the test. An exit only stops reading lines, and the
					// surface is still reported destroyed.
					if (!exited(e)) throw e;
					System.out.println("exit");
					break;
				}
			}
			for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceDestroyed(holder);
			Thread.sleep(100);
		} finally {
			// Restored in finally, so later tests in the same JVM run without it.
			System.setSecurityManager(null);
		}
	}

	static boolean exited(Throwable e) {
		// Follows the cause chain, since the exit exception may arrive wrapped in another.
		for (; e != null; e = e.getCause()) if (e instanceof SecurityException && "exit".equals(e.getMessage())) return true;
		return false;
	}

	void run(String[] a) throws Exception {
		switch (a[0]) {
		case "frames":
			// Frames are not painted here. Each step sleeps 30 ms and advances the main looper by
			// 30 ms, so "frames 10" lets 300 ms pass.
			for (int i = Integer.parseInt(a[1]); i > 0; i--) {
				Thread.sleep(30);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
			}
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, a);
			touch(MotionEvent.ACTION_UP, a);
			break;
		case "down":
		case "move":
		case "up":
			// down, move and up send one event each, so a script can drag: down 73 414, move 130
			// 414, up 130 414.
			touch(a[0].equals("down") ? MotionEvent.ACTION_DOWN : a[0].equals("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, a);
			break;
		case "back":
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			idle();
			break;
		case "dialog": {
			AlertDialog d = dialog();
			System.out.println(d == null ? "no dialog" : "dialog: " + shadowOf(d).getMessage());
			break;
		}
		case "yes":
		case "no": {
			AlertDialog d = dialog();
			// yes and no fail when no dialog is showing, while the dialog command only prints.
			if (d == null) throw new IllegalStateException("no dialog showing");
			d.getButton(a[0].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			idle();
			break;
		}
		case "shot":
			try (FileOutputStream out = new FileOutputStream(a[1])) {
				// Writes the latest frame as a PNG to the path given as the first argument.
				holder.snapshot().compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			break;
		case "state":
			synchronized (holder) {
				System.out.println(state());
			}
			break;
		case "saved":
			System.out.println(saved());
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + a[0]);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	void touch(int action, String[] a) {
		long now = SystemClock.uptimeMillis();
		// Kept from the last down, so every event of one gesture shares that down time.
		if (action == MotionEvent.ACTION_DOWN) downTime = now;
		MotionEvent e = MotionEvent.obtain(downTime, now, action, Float.parseFloat(a[1]), Float.parseFloat(a[2]), 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		idle();
	}

	static String state() {
		GameRole r = GameEngine.role;
		// Before a stage exists, each stage field prints as -.
		boolean stage = r != null && GameEngine.npcAll != null;
		StringBuilder npcs = new StringBuilder();
		// Walks a copy of npcAll and lists living enemies as x,y pairs joined by ;.
		if (stage) for (NPC n : new ArrayList<>(GameEngine.npcAll)) {
			if (n.is_死亡) continue;
			if (npcs.length() > 0) npcs.append(';');
			npcs.append(n.x).append(',').append(n.y);
		}
		int s = MyGameCanvas.gameStatus;
		// time shows the role's time on status 25 and gameTimeOver otherwise.
		return "status=" + s + " chapter=" + GameEngine.CurGuanKa + " level=" + GameEngine.GuanKa
				+ " open=" + GameEngine.OpenGuanKa + "/" + GameEngine.OpenGuanKa_xiao + " money=" + GameEngine.Tmoney
				+ " hp=" + (stage ? GameRole.hp : "-")
				+ " threat=" + (stage ? GameRole.weixiezhi + "/" + GameRole.weixiezhiMAX : "-")
				+ " alive=" + (stage ? GameEngine.npcAll.size() : "-") + " dead=" + (stage ? GameEngine.npcDie.size() : "-")
				+ " total=" + (stage ? GameEngine.npc_总量 : "-") + " npcs=" + (stage ? npcs : "-")
				+ " scoped=" + (stage ? r.is_开镜 : "-") + " cover=" + MyGameCanvas.daoju_掩体
				+ " bombs=" + MyGameCanvas.daoju_超级轰炸 + " ammo=" + (stage ? r.qingzhi.zds_now : "-")
				+ " gun=" + GameEngine.equipment + " teach=" + MyGameCanvas.teach + "/" + MyGameCanvas.teach_index
				+ " win3=" + MyGameCanvas.Win_three + " bottles=" + MyGameCanvas.pz_剩余
				+ " time=" + (stage ? (s == 25 ? r.time : GameEngine.gameTimeOver) : "-")
				+ " endless=" + (MyGameCanvas.engine == null ? "-" : MyGameCanvas.engine.is_Endless_mode)
				+ " jihuo=" + GameEngine.is_jihuo;
	}

	String saved() {
		// Opens its own helper on zuji.db at version 1, so row 1 is read without MySQL; the helper
		// is closed in finally.
		SQLiteHelper h = new SQLiteHelper(activity, "zuji.db", 1);
		try (Cursor c = h.getReadableDatabase().rawQuery("SELECT * FROM myGameTable WHERE id=1", null)) {
			if (!c.moveToFirst()) return "no row 1";
			StringBuilder b = new StringBuilder();
			// Prints name=value for every column, space separated, in column order.
			for (int i = 0; i < c.getColumnCount(); i++) b.append(i > 0 ? " " : "").append(c.getColumnName(i)).append('=').append(c.getString(i));
			return b.toString();
		} finally {
			h.close();
		}
	}
}
