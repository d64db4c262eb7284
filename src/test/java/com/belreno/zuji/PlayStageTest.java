/*
 * Tests of play inside a stage: aiming, firing and reloading, the cover and bomb items, pause,
 * win, loss and revival, per-enemy hit rules, and how levels open. Most tests enter a stage with
 * toStage plus one frame and drive it with GameTestBase taps, touches and frames. They then check
 * game statics, played sounds and the saved row 1.
 */
package com.belreno.zuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.belreno.myClass.NPC;
import com.belreno.myClass.QiangZhi;
import org.junit.Test;

public class PlayStageTest extends GameTestBase {

	static NPC npc(int i) {
		return GameEngine.npcAll.get(i);
	}

	static boolean played(int res) {
		return shadowOf(MyGameCanvas.sound.soundPool).wasResourcePlayed(res);
	}

	/**
	 * Clears column 1 of every date_枪支 row, then sets columns 0 and 1 of the chosen row to 1;
	 * tests call it before entering the stage.
	 */
	static void equip(int gun) {
		for (int[] g : GameData.date_枪支)
			g[1] = 0;
		GameData.date_枪支[gun][0] = GameData.date_枪支[gun][1] = 1;
	}

	void stage(int c, int l) {
		toStage(c, l);
		frames(1);
	}

	/** Kills every enemy of every wave, as the rules see a kill (hp 0), until the win screen. */
	void winStage() {
		// Sets hp to 0 on every enemy each frame, so later waves die as they enter; it stops after
		// 200 frames, and one more frame runs before the check.
		for (int i = 0; i < 200 && MyGameCanvas.gameStatus != 11; i++) {
			for (NPC n : GameEngine.npcAll)
				n.hp = 0;
			frames(1);
		}
		frames(1);
		assertEquals(11, MyGameCanvas.gameStatus);
	}

	@Test
	public void mapOpensOnlyOpenLevelsThenStoryLoadAndPlay() {
		toMenu();
		MyGameCanvas.teach = 1;
		MyGameCanvas.is_展开 = false;
		tap(100, 40);
		assertEquals(13, MyGameCanvas.gameStatus);
		// Tap (340,110) leaves is_展开 false, (416,228) sets it, (370,100) then stays on status 13,
		// and (310,100) opens chapter 0 level 0 as status 15.
		tap(340, 110);
		assertFalse(MyGameCanvas.is_展开);
		tap(416, 228);
		assertTrue(MyGameCanvas.is_展开);
		tap(370, 100);
		assertEquals(13, MyGameCanvas.gameStatus);
		tap(310, 100);
		assertEquals(15, MyGameCanvas.gameStatus);
		assertEquals(0, GameEngine.CurGuanKa);
		assertEquals(0, GameEngine.GuanKa);
		tap(400, 240);
		until(7, 5);
		assertEquals(2, GameEngine.npcAll.size());
		assertEquals(4, GameEngine.npc_总量);
	}

	@Test
	public void stageBarrelsComeFromItsChapterAndLevelRow() {
		stage(1, 2);
		assertEquals(1, MyGameCanvas.menuItem.Item.size());
		assertEquals(1060, MyGameCanvas.menuItem.Item.get(0)[0]);
	}

	@Test
	public void scopePanFireReloadZoomOutAndKill() {
		stage(0, 0);
		NPC n = npc(0);
		// The scope sound plays at once, but is_开镜 turns on only on the fifth frame.
		tap(n.x / 3, n.y / 3);
		assertTrue(played(R.raw.kaijing));
		frames(4);
		assertFalse(GameEngine.role.is_开镜);
		frames(1);
		assertTrue(GameEngine.role.is_开镜);
		fire();
		assertTrue(played(R.raw.kaiqiang));
		// One shot takes ammo from 5 to 4 and puts one bullet in flight; the kill lands on the
		// next frame.
		assertEquals(4, GameEngine.role.qingzhi.zds_now);
		assertEquals(1, QiangZhi.zidan.size());
		frames(1);
		assertTrue(n.is_死亡);
		assertEquals(1, GameEngine.npcDie.size());
		assertTrue(GameEngine.is_npc_die);
		frames(20);
		int sx = GameEngine.SX;
		// Dragging from (73,414) to (130,414) and holding for 10 frames lowers SX.
		touch(MotionEvent.ACTION_DOWN, 73, 414);
		touch(MotionEvent.ACTION_MOVE, 130, 414);
		frames(10);
		touch(MotionEvent.ACTION_UP, 130, 414);
		assertTrue(GameEngine.SX < sx);
		// Four more shots take ammo from 4 to 0, which starts a reload with zds_now already back
		// at 5. A shot during the reload spends nothing, and zooming out restores scale 0.3333.
		for (int i = 0; i < 4; i++) {
			frames(20);
			fire();
		}
		assertTrue(played(R.raw.huanzidan));
		assertTrue(GameEngine.role.is_装弹);
		assertEquals(5, GameEngine.role.qingzhi.zds_now);
		frames(20);
		fire();
		assertEquals(5, GameEngine.role.qingzhi.zds_now);
		frames(30);
		assertFalse(GameEngine.role.is_装弹);
		tap(760, 150);
		assertFalse(GameEngine.role.is_开镜);
		assertEquals(0.3333f, GameEngine.ScaleX, 0);
	}

	@Test
	public void coverSpendsOneLowersThreatAndEmptyOffersUnlimited() {
		stage(0, 0);
		// From threat 300, one cover use leaves 7 items and lowers the threat to 270 within 10
		// frames; a second tap returns to status 7.
		GameRole.weixiezhi = 300;
		tap(740, 240);
		assertEquals(21, MyGameCanvas.gameStatus);
		assertEquals(7, MyGameCanvas.daoju_掩体);
		frames(10);
		assertEquals(270, GameRole.weixiezhi);
		tap(740, 240);
		assertEquals(7, MyGameCanvas.gameStatus);
		// With 1000 items a use spends none; with 0 the tap stays on status 7 and opens a dialog.
		MyGameCanvas.daoju_掩体 = 1000;
		tap(740, 240);
		assertEquals(1000, MyGameCanvas.daoju_掩体);
		tap(740, 240);
		MyGameCanvas.daoju_掩体 = 0;
		tap(740, 240);
		assertEquals(7, MyGameCanvas.gameStatus);
		assertTrue(message().contains("无限掩体"));
	}

	@Test
	public void bombSpendsOneSavedKillsTheWaveAndEmptyOffersMore() {
		GameEngine.is_jihuo_轰炸 = 1;
		MyGameCanvas.daoju_超级轰炸 = 2;
		stage(0, 0);
		tap(40, 220);
		// The spent bomb is saved at once, and 3 frames later both enemies on screen are dead.
		assertEquals(1, saved("hongzha"));
		frames(3);
		assertEquals(2, GameEngine.npcDie.size());
		MyGameCanvas.daoju_超级轰炸 = 0;
		tap(40, 220);
		assertTrue(message().contains("轰炸"));
	}

	@Test
	public void gatlingFollowsTheTouchAndFiresWhileHeld() {
		equip(4);
		stage(0, 0);
		NPC a = npc(0), b = npc(1);
		// The touch sits at map point (x-122, y+105) scaled by 1/3, and mx ends up 40 to the right
		// of the touch x.
		touch(MotionEvent.ACTION_DOWN, (a.x - 122) / 3, (a.y + 105) / 3);
		frames(30);
		assertEquals((a.x - 122) / 3 + 40, GameEngine.role.qingzhi.mx);
		assertTrue(a.is_死亡);
		touch(MotionEvent.ACTION_MOVE, (b.x - 122) / 3, (b.y + 105) / 3);
		frames(30);
		assertTrue(b.is_死亡);
		assertEquals(30, GameEngine.role.qingzhi.zds_now);
		touch(MotionEvent.ACTION_UP, (b.x - 122) / 3, (b.y + 105) / 3);
		assertFalse(GameEngine.is_PushUp);
	}

	@Test
	public void pauseByButtonAndBackKeyContinueExitAndMap() {
		stage(0, 0);
		tap(785, 60);
		assertEquals(3, MyGameCanvas.gameStatus);
		frames(1);
		// Threat is read after one paused frame and must not change over the next 5.
		int w = GameRole.weixiezhi;
		frames(5);
		assertEquals(w, GameRole.weixiezhi);
		tap(400, 168);
		assertEquals(7, MyGameCanvas.gameStatus);
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(3, MyGameCanvas.gameStatus);
		// Taps (400,263) and (400,214) each open a dialog; no closes the first, and yes on the
		// second goes to 13 and clears npcAll.
		tap(400, 263);
		assertTrue(message().contains("退出"));
		press(AlertDialog.BUTTON_NEGATIVE);
		tap(400, 214);
		assertTrue(message().contains("关卡"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(13, MyGameCanvas.gameStatus);
		assertTrue(GameEngine.npcAll.isEmpty());
	}

	@Test
	public void winShowsAwardSavesScoreAndOpensTheNextLevel() {
		stage(0, 0);
		winStage();
		// Stage 0-0 pays 320, saved to Tmoney and score00; leaving the win screen saves
		// OpenGuanKa_xiao as 1 and sets Win_three to 1.
		assertEquals(320, GameEngine.AwardMoney);
		assertEquals(320, saved("Tmoney"));
		assertEquals(320, saved("score00"));
		tap(400, 240);
		assertEquals(13, MyGameCanvas.gameStatus);
		assertEquals(1, saved("OpenGuanKa_xiao"));
		assertEquals(1, MyGameCanvas.Win_three);
	}

	@Test
	public void threatBringsAttacksToRevivalThenGiveUp() {
		MyGameCanvas.daoju_复活 = 1;
		stage(0, 1);
		GameRole.weixiezhi = GameRole.weixiezhiMAX;
		// Full threat brings status 29 within 1500 frames. Tap (300,330) spends the one daoju_复活
		// and resumes with hp 2; with none left, the same tap stays on 29 and (500,330) goes to
		// 13.
		until(29, 1500);
		frames(1);
		tap(300, 330);
		assertEquals(7, MyGameCanvas.gameStatus);
		assertEquals(2, GameRole.hp);
		assertTrue(GameEngine.role.is_life);
		assertEquals(0, MyGameCanvas.daoju_复活);
		GameRole.hp = 1;
		GameRole.weixiezhi = GameRole.weixiezhiMAX;
		until(29, 200);
		frames(1);
		tap(300, 330);
		assertEquals(29, MyGameCanvas.gameStatus);
		tap(500, 330);
		assertEquals(13, MyGameCanvas.gameStatus);
		assertTrue(GameEngine.npcAll.isEmpty());
	}

	@Test
	public void armourTakesABodyShotButNotAHeadShot() {
		stage(1, 0);
		NPC n = npc(1);
		assertEquals(1, n.is_防弹衣);
		// A body shot (dy 0) strips the armour and leaves 1 hp; on a fresh stage, a shot 64 map
		// units higher kills.
		scopeOn(n, 0);
		fire();
		assertEquals(1, n.hp);
		assertEquals(0, n.is_防弹衣);
		stage(1, 0);
		n = npc(1);
		scopeOn(n, -64);
		fire();
		assertEquals(0, n.hp);
	}

	@Test
	public void lowLayerBehindObstacleNeedsTheSeeThroughGun() {
		stage(0, 2);
		NPC n = npc(3);
		// With lev 3, this enemy keeps 1 hp after a shot from the default gun, but gun 3 kills it.
		assertEquals(3, n.lev);
		scopeOn(n, 0);
		fire();
		assertEquals(1, n.hp);
		equip(3);
		stage(0, 2);
		n = npc(3);
		scopeOn(n, 0);
		fire();
		assertEquals(0, n.hp);
	}

	@Test
	public void timedLevelIsLostWhenTheTimeRunsOut() {
		GameEngine.is_jihuo_轰炸 = 1;
		MyGameCanvas.daoju_超级轰炸 = 3;
		stage(0, 4);
		// gameTimeOver starts at 90, a bomb tap spends nothing on this level, and status 29 must
		// come within 90*35+40 = 3190 frames.
		assertEquals(90, GameEngine.gameTimeOver);
		tap(40, 220);
		assertEquals(3, MyGameCanvas.daoju_超级轰炸);
		frames(6);
		tap(740, 240);
		until(29, 90 * 35 + 40);
		assertEquals(2, GameRole.hp);
	}

	@Test
	public void specialLevelKillCostsHpAndClearingTheOthersWins() {
		stage(0, 2);
		npc(0).hp = 0;
		frames(1);
		// Killing npc 0 costs one hp; once every enemy with ncp_特定 0 is dead the win comes, with
		// one enemy still listed.
		assertEquals(1, GameRole.hp);
		for (NPC n : GameEngine.npcAll)
			if (n.ncp_特定 == 0)
				n.hp = 0;
		until(11, 60);
		assertEquals(1, GameEngine.npcAll.size());
	}

	@Test
	public void lastLevelOfAChapterOpensTheNextChapter() {
		// With OpenGuanKa_xiao at 5, winning 0-5 saves OpenGuanKa as 1 and resets OpenGuanKa_xiao
		// to 0; the two map taps then reach status 31.
		GameEngine.OpenGuanKa_xiao = 5;
		stage(0, 5);
		winStage();
		tap(400, 240);
		assertEquals(1, saved("OpenGuanKa"));
		assertEquals(0, saved("OpenGuanKa_xiao"));
		tap(340, 110);
		tap(310, 100);
		assertEquals(31, MyGameCanvas.gameStatus);
	}
}
