/*
 * Plays the tutorial on level 0-0 with taps, scope aims, shots and frame steps, checking that
 * teach_index moves on only after the intended action. step() reads teach_index, toTutorial brings
 * a new save to step 0, and scopeAndStick clears steps 0 and 1, so each test builds on the same
 * opening. Finishing is checked through the saved row and a restart, which must keep teach and the
 * feature flags at 1.
 */
package com.belreno.zuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import com.belreno.myClass.NPC;
import org.junit.Test;

public class TeachTest extends GameTestBase {

	static int step() {
		return MyGameCanvas.teach_index;
	}

	/** Menu start on a new save: the tutorial on 0-0 with its one enemy. */
	void toTutorial() {
		toMenu();
		// On a save whose teach is still 0, this menu tap opens the tutorial level and not the
		// map.
		tap(300, 40);
		until(17, 5);
		assertEquals(0, step());
	}

	/** Steps 0 and 1: tap the enemy, then the stick. */
	void scopeAndStick() {
		scopeOn(GameEngine.npcAll.get(0), 0);
		assertEquals(1, step());
		tap(73, 414);
		assertEquals(2, step());
	}

	void untilStep(int s, int max) {
		// Steps one frame at a time, for at most max frames, and stops as soon as the step equals
		// s; the assertion fails if it never does.
		for (int i = 0; i < max && step() != s; i++) frames(1);
		assertEquals(s, step());
	}

	@Test
	public void newSaveMenuStartRunsTutorialStepsToDone() {
		toTutorial();
		assertEquals(0, GameEngine.CurGuanKa);
		assertEquals(0, GameEngine.GuanKa);
		assertEquals(1, GameEngine.npcAll.size());
		scopeAndStick();
		fire();
		assertEquals(3, step());
		// By step 4 the scope has closed and a second enemy has come in.
		untilStep(4, 200);
		assertFalse(GameEngine.role.is_开镜);
		assertEquals(2, GameEngine.npcAll.size());
		// step 4 waits for the threat to reach its maximum
		assertEquals(1000, GameRole.weixiezhiMAX);
		tap(740, 240);
		assertEquals(17, MyGameCanvas.gameStatus);
		// Steps frames until is_威胁 is set, for at most 2000; step 4 holds on every frame before
		// that, and the threat is at its maximum once step 5 begins.
		for (int i = 0; i < 2000 && !GameEngine.role.is_威胁; i++) {
			assertEquals(4, step());
			frames(1);
		}
		assertEquals(GameRole.weixiezhiMAX, GameRole.weixiezhi);
		assertEquals(5, step());
		tap(740, 240);
		assertEquals(18, MyGameCanvas.gameStatus);
		// Status 18 ignores a tap 20 frames in; after 400 more the threat is 0, and a tap returns
		// to status 17 at step 6.
		frames(20);
		tap(740, 240);
		assertEquals(18, MyGameCanvas.gameStatus);
		frames(400);
		assertEquals(0, GameRole.weixiezhi);
		tap(740, 240);
		assertEquals(17, MyGameCanvas.gameStatus);
		assertEquals(6, step());
		// the first wave ends step 6 while the second wave comes in
		for (int k = 0; k < 2; k++) {
			frames(40);
			if (k > 0) tap(760, 150);
			assertFalse(GameEngine.role.is_开镜);
			scopeOn(GameEngine.npcAll.get(0), 0);
			fire();
			frames(20);
		}
		// Two kills bring step 7, with the second wave of two enemies in.
		assertEquals(7, step());
		assertEquals(17, MyGameCanvas.gameStatus);
		assertEquals(2, GameEngine.now_出第几波);
		assertEquals(2, GameEngine.npcAll.size());
	}

	@Test
	public void fireZoomOutAndMissedShotDoNotAdvance() {
		toTutorial();
		NPC n = GameEngine.npcAll.get(0);
		scopeOn(n, 300);
		assertEquals(1, step());
		fire();
		// Firing at step 1 does not advance the step; the magazine shows 5 afterwards.
		assertEquals(5, GameEngine.role.qingzhi.zds_now);
		tap(73, 414);
		assertEquals(2, step());
		tap(760, 150);
		assertTrue(GameEngine.role.is_开镜);
		fire();
		frames(30);
		// The shot at step 2 spends one round (5 to 4), yet the enemy keeps hp 1 and the step
		// stays 2.
		assertEquals(4, GameEngine.role.qingzhi.zds_now);
		assertEquals(2, step());
		assertEquals(1, n.hp);
	}

	@Test
	public void finishingSavesTeachAndFeaturesThenPagesThenMap() {
		toTutorial();
		// Jumping to step 7 and tapping ends the tutorial: status 19, and the saved row has teach
		// and seven jh_ flags at 1.
		MyGameCanvas.teach_index = 7;
		tap(400, 240);
		assertEquals(19, MyGameCanvas.gameStatus);
		ContentValues row = MyGameCanvas.mySql.readData(1);
		for (String c : new String[]{"teach", "jh_xiaoyin", "jh_manxue", "jh_yanti", "jh_hongzha", "jh_shangdian", "jh_qiehuan", "jh_zanting"})
			assertEquals(c, 1, (int) row.getAsInteger(c));
		// Three taps stay on the pages, and the fourth goes to the map.
		for (int i = 0; i < 3; i++) tap(400, 240);
		assertEquals(19, MyGameCanvas.gameStatus);
		tap(400, 240);
		assertEquals(13, MyGameCanvas.gameStatus);
		// Two flags are cleared in memory only, so start() must bring them back as 1 from the
		// saved row.
		GameEngine.is_jihuo_轰炸 = GameEngine.is_jihuo_掩体 = 0;
		start();
		assertEquals(1, MyGameCanvas.teach);
		assertEquals(1, GameEngine.is_jihuo_轰炸);
		assertEquals(1, GameEngine.is_jihuo_掩体);
	}

	@Test
	public void menuStartAfterTutorialGoesToMap() {
		// With teach saved as 1, the restart makes the menu's start tap go straight to the map.
		MyGameCanvas.mySql.updateData(1, "teach", "1");
		start();
		toMenu();
		tap(300, 40);
		assertEquals(13, MyGameCanvas.gameStatus);
	}
}
