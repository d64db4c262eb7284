/*
 * Runs the game from launch through the menu with taps and frame steps, checking the logo timing,
 * the sound toggles, the help and ranking pages, the exit dialog, and the saved row kept by MySQL.
 * Game state lives in static fields of MyGameCanvas, GameEngine and GameData. start() reloads
 * those fields from storage, so a test can change a value, restart and see whether it was kept.
 * StopShadow replaces SoundPool.stop in one test to capture the stream id it is given. The
 * RecordStore test checks the byte records that are kept in rms.db under the app's files folder.
 */
package com.belreno.zuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.media.SoundPool;
import java.security.Permission;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

public class StartTest extends GameTestBase {

	@Test
	public void logosTitleLoadingMenuWithMusic() {
		assertEquals(-1, MyGameCanvas.gameStatus);
		// The logos last 9 * 15 = 135 frames: the status is still -1 after 134 frames and turns to
		// 0 on the 135th.
		frames(9 * 15 - 1);
		assertEquals(-1, MyGameCanvas.gameStatus);
		frames(1);
		assertEquals(0, MyGameCanvas.gameStatus);
		tap(400, 240);
		assertEquals(1, MyGameCanvas.gameStatus);
		until(2, 100);
		assertEquals(286, MyGameCanvas.imgIndex);
		assertTrue(SoundPlayerUtil.mediaplayer.isPlaying());
	}

	@Test
	public void musicAndEffectsTogglesAreKept() {
		toMenu();
		// Turning music off at (650, 50) releases the media player, and turning it on starts a new
		// one; (730, 50) toggles the effects.
		tap(650, 50);
		assertFalse(MyGameCanvas.isSound);
		assertNull(SoundPlayerUtil.mediaplayer);
		tap(730, 50);
		assertFalse(MyGameCanvas.isSoundXiao);
		// Both flags come back off after a restart, so they are read from the saved row.
		start();
		assertFalse(MyGameCanvas.isSound);
		assertFalse(MyGameCanvas.isSoundXiao);
		toMenu();
		tap(650, 50);
		assertTrue(MyGameCanvas.isSound);
		assertTrue(SoundPlayerUtil.mediaplayer.isPlaying());
	}

	/** Keeps the stream id that SoundPool.stop is given. */
	@Implements(SoundPool.class)
	public static class StopShadow extends ShadowSoundPool {
		/**
		 * Static, so the test reads it by class without reaching the shadow instance.
		 */
		static int stopped;

		@Implementation
		protected void stop(int streamID) {
			// Only records the id; nothing is stopped.
			stopped = streamID;
		}
	}

	@Test
	@Config(shadows = StopShadow.class)
	public void loopedSoundIsStoppedByItsStream() {
		MyGameCanvas.sound.play_soundPool_loop(SoundPlayerUtil.Sound_zi, -1);
		// Stopping by sound id must reach SoundPool.stop with the stream id that the looped play
		// returned, not with Sound_zi itself.
		MyGameCanvas.sound.stop_soundPool(SoundPlayerUtil.Sound_zi);
		// Robolectric's SoundPool.play answers stream 1
		assertEquals(1, StopShadow.stopped);
	}

	@Test
	public void helpPagesThenMenu() {
		toMenu();
		tap(680, 150);
		assertEquals(5, MyGameCanvas.gameStatus);
		// Four taps keep the help pages open; the fifth returns to the menu.
		for (int i = 0; i < 4; i++) tap(400, 240);
		assertEquals(5, MyGameCanvas.gameStatus);
		tap(400, 240);
		assertEquals(2, MyGameCanvas.gameStatus);
	}

	@Test
	public void rankingShowsFourBestScores() {
		int[] s = {300, 900, 100, 700, 500};
		// The keys run score00, score11 through score44; the ranking keeps the four highest in
		// descending order, so 100 drops out.
		for (int i = 0; i < s.length; i++) MyGameCanvas.mySql.updateData(1, "score" + i + i, s[i] + "");
		start();
		toMenu();
		tap(200, 280);
		assertEquals(23, MyGameCanvas.gameStatus);
		assertEquals("[900, 700, 500, 300]", java.util.Arrays.toString(MyGameCanvas.saveScore_前四));
		tap(400, 240);
		assertEquals(2, MyGameCanvas.gameStatus);
	}

	@Test
	public void exitSavesClosesAndExits() {
		toMenu();
		tap(680, 205);
		// The menu button at (680, 205) opens this confirmation; the negative button just closes
		// it.
		assertEquals("你确定要退出游戏吗？", message());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertNull(dialog());
		tap(680, 205);
		GameEngine.Tmoney = 4321;
		// System.exit becomes a SecurityException carrying "exit", so the test process survives
		// and can tell that the exit was reached; the empty checkPermission lets every other check
		// pass.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}

			public void checkPermission(Permission p) {
			}
		});
		try {
			press(AlertDialog.BUTTON_POSITIVE);
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit", e.getMessage());
		} finally {
			// Cleared in finally, so later code does not run with this manager even when an
			// assertion fails.
			System.setSecurityManager(null);
		}
		// A fresh MySQL reads storage directly, which shows that Tmoney was saved before the exit
		// call.
		MySQL again = new MySQL(act);
		again.open();
		ContentValues row = again.readData(1);
		again.close();
		assertEquals(4321, (int) row.getAsInteger("Tmoney"));
	}

	@Test
	public void firstRunRowThenReadAndWrittenBack() {
		// A new save has one row, id 1, with money 0 and sound on.
		ContentValues row = MyGameCanvas.mySql.readData(1);
		assertEquals(1, (int) row.getAsInteger("id"));
		assertEquals(0, (int) row.getAsInteger("Tmoney"));
		assertEquals(1, (int) row.getAsInteger("sound"));
		ContentValues cv = new ContentValues();
		cv.put("OpenGuanKa", 2);
		cv.put("Tmoney", 777);
		cv.put("wqshop2", 1);
		cv.put("zhuangbei", 2);
		cv.put("teach", 1);
		cv.put("jh_hongzha", 1);
		cv.put("score13", 450);
		// Writing the columns and then restarting checks the load: wqshop2 makes gun 2 owned,
		// zhuangbei 2 equips it and clears gun 0, and score13 lands in score[1][3].
		MyGameCanvas.mySql.updateData(1, cv);
		start();
		assertEquals(2, GameEngine.OpenGuanKa);
		assertEquals(777, GameEngine.Tmoney);
		assertEquals(1, GameData.date_枪支[2][0]);
		assertEquals(1, GameData.date_枪支[2][1]);
		assertEquals(0, GameData.date_枪支[0][1]);
		assertEquals(1, MyGameCanvas.teach);
		assertEquals(1, GameEngine.is_jihuo_轰炸);
		assertEquals(450, MyGameCanvas.score[1][3]);
		GameEngine.Tmoney = 10;
		MyGameCanvas.daoju_复活 = 3;
		MyGameCanvas.Win_three = 2;
		// dateWrite stores the static fields back; zhuangbei is still 2 from the load.
		MyGameCanvas.dateWrite();
		row = MyGameCanvas.mySql.readData(1);
		assertEquals(10, (int) row.getAsInteger("Tmoney"));
		assertEquals(3, (int) row.getAsInteger("fuhuo"));
		assertEquals(2, (int) row.getAsInteger("winthree"));
		assertEquals(2, (int) row.getAsInteger("zhuangbei"));
	}

	@Test
	public void recordStoreOnFilesFolder() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("save", true);
		int id = rs.addRecord(new byte[]{1, 2, 3}, 0, 3);
		assertEquals(1, id);
		// addRecord stores only the given range: offset 1 and length 2 of {9, 8, 7, 6} keep [8,
		// 7], and ids count up from 1.
		assertEquals(2, rs.addRecord(new byte[]{9, 8, 7, 6}, 1, 2));
		assertEquals(2, rs.getNumRecords());
		assertEquals("[8, 7]", java.util.Arrays.toString(rs.getRecord(2)));
		rs.setRecord(1, new byte[]{4, 5, 6}, 1, 1);
		assertEquals("[5]", java.util.Arrays.toString(rs.getRecord(1)));
		byte[] buf = new byte[4];
		// Copies record 2 into buf from index 1 and returns its length, 2; a missing id returns 0
		// and leaves buf alone.
		assertEquals(2, rs.getRecord(2, buf, 1));
		assertEquals("[0, 8, 7, 0]", java.util.Arrays.toString(buf));
		assertEquals(0, rs.getRecord(9, buf, 0));
		rs.deleteRecord(1);
		assertEquals(1, rs.getNumRecords());
		assertEquals("[save]", java.util.Arrays.toString(RecordStore.listRecordStores()));
		assertTrue(new java.io.File(act.getFilesDir(), "rms.db").exists());
		rs.closeRecordStore();
		RecordStore.deleteRecordStore("save");
		// With no stores left, the list is null rather than an empty array.
		assertNull(RecordStore.listRecordStores());
	}
}
