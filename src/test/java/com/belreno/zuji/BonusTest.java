/*
 * Tests drive the game through GameTestBase's taps and frames, then check its statics and the
 * saved row 1. shootAt is the shared aiming step: it waits out busy states, leaves the scope, taps
 * the target map point, waits, then fires.
 */
package com.belreno.zuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import com.belreno.myClass.NPC;
import com.belreno.myClass.PingZi;
import org.junit.Test;

/** Bonus stage (26, 25, 27) after every third win, and the revenge (endless) mode. */
public class BonusTest extends GameTestBase {

	/** The bonus rules (26), tap: its load, then the bonus stage (25). */
	void toBonus() {
		MyGameCanvas.setST_3((byte) 26);
		tap(400, 240);
		until(25, 5);
	}

	/** When the gun is ready: zoom out, scope on map point (x,y), fire. */
	void shootAt(int x, int y) {
		GameRole r = GameEngine.role;
		// Waits at most 100 frames while GameONorOFF, is_装弹 or b_cooling holds, then goes on even
		// if one still does.
		for (int i = 0; i < 100 && (GameEngine.GameONorOFF || r.is_装弹 || r.qingzhi.b_cooling); i++) frames(1);
		if (r.is_开镜) tap(760, 150);
		tap(x / 3, y / 3);
		frames(6);
		fire();
	}

	/** Kills every live enemy as the bomb does, for n frames. */
	void killAll(int n) {
		for (int i = 0; i < n; i++) {
			for (NPC e : GameEngine.npcAll) e.hp = 0;
			frames(1);
		}
	}

	@Test
	public void thirdWinOpensBonusStageWhoseBrokenBottlesPayAndSave() {
		// With winthree saved as 2, this win is the third, and the counter is back at 0 once the
		// bonus rules show.
		MyGameCanvas.mySql.updateData(1, "winthree", "2");
		start();
		toStage(0, 1);
		killAll(3);
		until(11, 40);
		frames(1);
		tap(400, 240);
		assertEquals(26, MyGameCanvas.gameStatus);
		assertEquals(0, MyGameCanvas.Win_three);
		tap(400, 240);
		until(25, 5);
		assertEquals(GameData.date_瓶子.length, MyGameCanvas.pz.size());
		assertEquals(8, MyGameCanvas.pz_剩余);
		assertEquals(660, GameEngine.role.time);
		int money = GameEngine.Tmoney;
		// Each hit lowers pz_剩余 by one: 8 before, 7 after the first shot, 0 after the eighth, when
		// the stage moves to 27 and the first bottle sits below its starting y.
		for (int i = 0; i < 8; i++) {
			PingZi p = MyGameCanvas.pz.elementAt(i);
			shootAt(p.x, p.y);
			assertTrue(p.is_爆炸);
			assertEquals(7 - i, MyGameCanvas.pz_剩余);
		}
		assertEquals(27, MyGameCanvas.gameStatus);
		PingZi first = MyGameCanvas.pz.elementAt(0);
		assertTrue(first.begin_y < first.y);
		// 8 bottles at 100 each give 800, added to the money held before the stage.
		assertEquals(800, GameEngine.AwardMoney);
		assertEquals(money + 800, GameEngine.Tmoney);
		assertEquals(GameEngine.Tmoney, saved("Tmoney"));
		frames(1);
		tap(400, 240);
		assertEquals(13, MyGameCanvas.gameStatus);
	}

	@Test
	public void missBreaksNothingAndABrokenBottleIsNotHitTwice() {
		toBonus();
		int ammo = GameEngine.role.qingzhi.zds_now;
		// This map point hits no bottle, so one round is spent and all eight stay whole.
		shootAt(750, 690);
		assertEquals(ammo - 1, GameEngine.role.qingzhi.zds_now);
		assertEquals(8, MyGameCanvas.pz_剩余);
		for (PingZi p : MyGameCanvas.pz) assertFalse(p.is_爆炸);
		PingZi p = MyGameCanvas.pz.elementAt(0);
		shootAt(p.x, p.y);
		shootAt(p.x, p.y);
		// Three shots cost three rounds, but the second hit on the already broken bottle is not
		// counted again.
		assertEquals(ammo - 3, GameEngine.role.qingzhi.zds_now);
		assertEquals(7, MyGameCanvas.pz_剩余);
	}

	@Test
	public void timeZeroEndsBonusStage() {
		toBonus();
		PingZi p = MyGameCanvas.pz.elementAt(1);
		shootAt(p.x, p.y);
		// One frame before time runs out the stage is still 25; the next frame ends it, and the
		// one broken bottle pays 100.
		frames(GameEngine.role.time - 1);
		assertEquals(25, MyGameCanvas.gameStatus);
		frames(1);
		assertEquals(27, MyGameCanvas.gameStatus);
		assertEquals(100, GameEngine.AwardMoney);
		assertEquals(100, saved("Tmoney"));
	}

	@Test
	public void revengeModeFromMenuPlaysEndlessPaysKillsAndPauseMapClearsIt() {
		GameEngine.is_jihuo = 1;
		MyGameCanvas.teach = 1;
		toMenu();
		// With is_jihuo 1 and teach 1, this menu tap opens status 13 with endless mode on.
		tap(200, 120);
		assertEquals(13, MyGameCanvas.gameStatus);
		assertTrue(MyGameCanvas.engine.is_Endless_mode);
		tap(416, 228);
		tap(300, 100);
		assertEquals(16, MyGameCanvas.gameStatus);
		until(7, 5);
		scopeOn(GameEngine.npcAll.elementAt(0), -10);
		fire();
		assertEquals(1, GameEngine.npcDie.size());
		// A kill in this mode pays 5 and is saved at once.
		assertEquals(5, GameEngine.Tmoney);
		assertEquals(5, saved("Tmoney"));
		frames(20);
		tap(790, 60);
		assertEquals(3, MyGameCanvas.gameStatus);
		tap(400, 214);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(13, MyGameCanvas.gameStatus);
		// Leaving through the pause dialog turns endless mode off, so the same two taps now reach
		// status 15 instead of 16.
		assertFalse(MyGameCanvas.engine.is_Endless_mode);
		tap(416, 228);
		tap(300, 100);
		assertEquals(15, MyGameCanvas.gameStatus);
	}

	@Test
	public void endlessRefillsAClearedWaveSetAfterThePauseAndDeathOpensRevive() {
		MyGameCanvas.engine.is_Endless_mode = true;
		toStage(1, 3);
		assertEquals(2, GameEngine.npcAll.size());
		killAll(1);
		assertEquals(1, GameEngine.npcAll.size());
		// The enemy left after the first sweep belongs to wave 2.
		assertEquals(2, GameEngine.npcAll.elementAt(0).out_批次);
		killAll(1);
		assertEquals(3, GameEngine.npcDie.size());
		assertEquals(30, GameEngine.Tmoney);
		assertEquals(30, saved("Tmoney"));
		// 3 kills gave 30, 10 each. After 65 more frames the set is still empty; frame 66 brings 2
		// new enemies and empties npcDie while staying on status 7.
		frames(65);
		assertEquals(0, GameEngine.npcAll.size());
		frames(1);
		assertEquals(2, GameEngine.npcAll.size());
		assertEquals(0, GameEngine.npcDie.size());
		assertEquals(7, MyGameCanvas.gameStatus);
		GameRole.hp = 1;
		GameRole.weixiezhi = GameRole.weixiezhiMAX;
		until(29, 200);
	}
}
