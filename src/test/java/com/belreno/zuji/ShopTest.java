/*
 * Drives the shop with taps at fixed screen points and checks that buying moves money and gun
 * flags in the static game state and in the saved row. Offers that go through Purchase are checked
 * with orders answered unpaid, and then paid once a test calls setPaidForTest. In gun, column 0
 * marks a gun as owned and column 1 as equipped, as the assertions after each buy and each equip
 * show. Each test starts from toMenu, and start() reloads saved state to prove that a change was
 * kept.
 */
package com.belreno.zuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import mm.purchasesdk.Purchase;
import org.junit.Test;

public class ShopTest extends GameTestBase {
	/**
	 * The reference is taken once, when the class loads, so it is the array that GameData held at
	 * that moment.
	 */
	static final int[][] gun = GameData.date_枪支;

	/** Menu's start (teach done) to the map, then chapter c's level 0. */
	void level(int c) {
		// With teach at 1, the menu's start tap leads to the map rather than the tutorial.
		MyGameCanvas.teach = 1;
		MyGameCanvas.is_展开 = false;
		tap(200, 40);
		// Chapter 0 sits at (416, 228); every other c taps (340, 110).
		tap(c == 0 ? 416 : 340, c == 0 ? 228 : 110);
		tap(300, 100);
	}

	@Test
	public void buyGunForPriceOrMbuzuWhenShort() {
		toMenu();
		tap(200, 200);
		assertEquals(10, MyGameCanvas.gameStatus);
		// This is one short of the price: the buy at 3500 leaves 500, so the gun at (500, 230)
		// costs 3000.
		GameEngine.Tmoney = 2999;
		tap(500, 230);
		// A refused buy only plays this sound; ownership and money stay as they were.
		assertTrue(shadowOf(MyGameCanvas.sound.soundPool).wasResourcePlayed(R.raw.mbuzu));
		assertEquals(0, gun[1][0]);
		assertEquals(2999, GameEngine.Tmoney);
		GameEngine.Tmoney = 3500;
		tap(500, 230);
		assertEquals(1, gun[1][0]);
		assertEquals(500, GameEngine.Tmoney);
		// The saved row already holds the new values, so the buy is written out at once.
		assertEquals(500, saved("Tmoney"));
		assertEquals(1, saved("wqshop1"));
		// Buying does not equip the gun.
		assertEquals(0, gun[1][1]);
		tap(740, 40);
		assertEquals(2, MyGameCanvas.gameStatus);
	}

	@Test
	public void equippedGunIsKeptAndUsedByNextStage() {
		toMenu();
		MyGameCanvas.teach = 1;
		tap(200, 40);
		// This shop is opened from the map, so leaving it below lands on status 13 and not on the
		// menu.
		tap(60, 430);
		GameEngine.Tmoney = 8000;
		// The first tap buys gun 2 and the second equips it, which moves the mark away from gun 0.
		tap(150, 420);
		tap(150, 420);
		assertEquals(1, gun[2][1]);
		assertEquals(0, gun[0][1]);
		tap(740, 40);
		assertEquals(13, MyGameCanvas.gameStatus);
		start();
		assertEquals(1, gun[2][0]);
		assertEquals(1, gun[2][1]);
		assertEquals(0, gun[0][1]);
		toMenu();
		level(0);
		assertEquals(15, MyGameCanvas.gameStatus);
		tap(400, 240);
		until(7, 5);
		// The stage's weapon follows the equipped column: equipment and the role's gun id are both
		// 2.
		assertEquals(2, GameEngine.equipment);
		assertEquals(2, GameEngine.role.qingzhi.id);
	}

	@Test
	public void paidOffersRefusedByStandInGrantNothing() {
		toMenu();
		tap(200, 200);
		tap(280, 40);
		// Known values are written first, so the checks against saved can show that a refused
		// order stored nothing new.
		GameEngine.Tmoney = 100;
		MyGameCanvas.daoju_掩体 = 2;
		MyGameCanvas.daoju_超级轰炸 = 3;
		MyGameCanvas.dateWrite();
		tap(150, 230);
		assertEquals(31, MyGameCanvas.gameStatus);
		assertEquals(SMS_dianxing.SMS_加特林, SMS_dianxing.smsIndex);
		// (280, 410) accepts the offer; the unpaid answer returns to the shop without the Gatling.
		tap(280, 410);
		assertEquals(10, MyGameCanvas.gameStatus);
		// Each button opens a dialog whose text carries that item; the positive button orders it,
		// and the unpaid answer closes the dialog and leaves the shop open.
		int[][] at = {{500, 230}, {150, 420}, {500, 420}};
		String[] what = {"40000", "无限掩体", "15个"};
		for (int i = 0; i < 3; i++) {
			tap(at[i][0], at[i][1]);
			assertTrue(message().contains(what[i]));
			press(AlertDialog.BUTTON_POSITIVE);
			assertNull(dialog());
			assertEquals(10, MyGameCanvas.gameStatus);
		}
		assertEquals(0, gun[4][0]);
		assertEquals(100, GameEngine.Tmoney);
		assertEquals(2, MyGameCanvas.daoju_掩体);
		assertEquals(3, MyGameCanvas.daoju_超级轰炸);
		assertEquals("0 100 2 3", saved("wqshop4") + " " + saved("Tmoney") + " " + saved("yanti") + " " + saved("hongzha"));
	}

	@Test
	public void locksShowActivationOfferAndUnpaidYesKeepsThemShut() {
		GameEngine.OpenGuanKa = 1;
		toMenu();
		tap(200, 120);
		assertEquals(31, MyGameCanvas.gameStatus);
		assertEquals(SMS_dianxing.SMS_正版激活, SMS_dianxing.smsIndex);
		assertFalse(MyGameCanvas.engine.is_Endless_mode);
		// (520, 410) declines and goes back to the menu, while (280, 410) accepts; with an unpaid
		// answer the player ends on the map and activation stays 0.
		tap(520, 410);
		assertEquals(2, MyGameCanvas.gameStatus);
		level(1);
		assertEquals(31, MyGameCanvas.gameStatus);
		assertEquals(SMS_dianxing.SMS_正版激活, SMS_dianxing.smsIndex);
		tap(280, 410);
		assertEquals(13, MyGameCanvas.gameStatus);
		assertEquals(0, GameEngine.is_jihuo);
		assertEquals(0, saved("jihou"));
	}

	@Test
	public void paidActivationOpensChapterTwoAndRevengeAndIsKept() {
		Purchase.setPaidForTest(true);
		GameEngine.OpenGuanKa = 1;
		toMenu();
		level(1);
		tap(280, 410);
		assertEquals(1, GameEngine.is_jihuo);
		assertEquals(1, saved("jihou"));
		start();
		assertEquals(1, GameEngine.is_jihuo);
		// start() reloads OpenGuanKa from the saved row, so it is set to 1 again before the menu
		// taps.
		GameEngine.OpenGuanKa = 1;
		toMenu();
		tap(200, 120);
		assertEquals(13, MyGameCanvas.gameStatus);
		// Once activated, the same button opens endless mode on the map instead of the offer.
		assertTrue(MyGameCanvas.engine.is_Endless_mode);
		tap(700, 430);
		level(1);
		assertEquals(15, MyGameCanvas.gameStatus);
		assertEquals(1, GameEngine.CurGuanKa);
	}

	@Test
	public void paidGatlingOfferGivesTheGatling() {
		Purchase.setPaidForTest(true);
		toMenu();
		tap(200, 200);
		tap(280, 40);
		tap(150, 230);
		tap(280, 410);
		assertEquals(10, MyGameCanvas.gameStatus);
		assertEquals(1, gun[4][0]);
		assertEquals(1, saved("wqshop4"));
		// Once the Gatling is owned, its button equips it instead of opening the offer, and 4 is
		// saved as the equipped gun.
		tap(150, 230);
		assertEquals(1, gun[4][1]);
		assertEquals(4, saved("zhuangbei"));
	}

	@Test
	public void claimGivesOneReviveOnceAndIsKept() {
		toMenu();
		tap(200, 200);
		tap(450, 40);
		// A second claim gives nothing: the count stays 1, and the claimed flag is saved, so a
		// claim after a restart gives nothing either.
		tap(450, 40);
		assertEquals(1, MyGameCanvas.daoju_复活);
		start();
		assertEquals(1, MyGameCanvas.daoju_复活);
		assertEquals(1, MyGameCanvas.daoju_复活领取);
		toMenu();
		tap(200, 200);
		tap(450, 40);
		assertEquals(1, MyGameCanvas.daoju_复活);
	}
}
