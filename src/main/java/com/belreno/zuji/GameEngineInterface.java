/*
 * Holds shared game-engine state, mostly in static fields: enemy lists, wave and level counters,
 * map scroll offsets SX/SY, scale factors, combo counters, screen-shake values and per-item
 * activation flags. It declares no methods, so other classes read and write these fields directly;
 * GameActivity.backMenu, for example, clears is_Endless_mode through MyGameCanvas.engine. Because
 * most values are static, one set is shared by all engine objects and persists for the process
 * unless code resets it.
 */
package com.belreno.zuji;

import com.belreno.kbz.Calculagraph;
import com.belreno.myClass.GameEffect;
import com.belreno.myClass.NPC;
import com.belreno.myClass.OutWord;

import java.util.Vector;

public abstract class GameEngineInterface {
	/**
	 * Not initialized here, so it stays null until assigned, unlike npcDie.
	 */
	public static Vector<NPC> npcAll;
	/**
	 * Hit kinds numbered 0 to 2.
	 */
	public static final int jizhong_空枪 = 0;
	public static final int jizhong_身体 = 1;
	public static final int jizhong_头部 = 2;
	static GameEngine me;
	static Calculagraph bossCal;
	static NPC npc;
	static int time = 0;
	static int Tmoney = 0;
	static int AwardMoney = 0;
	static int equipment = 0;
	static boolean is_life = false;
	public static Vector<NPC> npcDie = new Vector<NPC>();
	static int npc_总量 = 50;
	static int npc_剩余量 = 20;
	static int gameTimeOver = 0;
	static int gameTimeIndex = 0;
	static int exceptionNpc = 0;
	static int one_exceptionNpc_数量 = 0;
	public static int guanka_type = 0;
	static int NpcNO_特殊活着 = 0;
	static int one_chuBingNumber = 0;
	static int total_批次 = 0;
	static int now_出第几波 = 1;
	public static Boolean GameONorOFF = false;
	public static int GuanKa = 0;
	public static int CurGuanKa = 0;
	public static int OpenGuanKa = 0;
	public static int OpenGuanKa_xiao = 0;
	/**
	 * About one third on both axes; GameMenuItem and GameRocker read these and SX/SY through
	 * GameEngine.
	 */
	public static float ScaleX = 0.3333f;
	public static float ScaleY = 0.3333f;
	public static int SX = 0;
	public static int SY = 0;
	public static int KJX = 0;
	/**
	 * Copies KJX's value at class initialization, 0; later changes to KJX do not carry over.
	 */
	public static int KJY = KJX;
	public static GameRole role;
	boolean b_logo_oneNpc = false;

	/**
	 * Each row holds four values, the last two written as end minus start: in the second row 800 -
	 * 731 = 69 and 281 - 106 = 175, taking 731 and 106 as the starting points.
	 */
	public static final int[][] UI_坐标 = { { 771, 54, 55, 75 - 53 },
			{ 731, 106, 800 - 731, 281 - 106 }, { 685, 200, 794 - 685, 291 - 200 },
			{ 618, 304, 800 - 618, 480 - 304 } };

	static int[] image_guanka = { 175, 114, 242, 260, 261, 173 };
	static int[] image_枪 = { 80, 81, 82, 83, 84 };

	static boolean is_attack = false;
	public static int attackIndex = 0;
	static boolean is_npc_die = false;
	
	public static float scaleNpcXandY = 5.0f;
	public static int alpha = 50;
	public static int jiShaStop = 0;
	public static int image_index = 0;

	public static int[] jisha_image = { 72, 15 };

	public static int daoJuId = 0;

	public static boolean is_bofang_sound = false;

	public static int kaijingIndex = 0;

	public static boolean is_outWord = false;
	public static OutWord ow = new OutWord(-1);
	public static int lianji = 0;
	public static int lianji_Max = 0;

	public static int lianjiIndex = 0;
	public static int lianjiTime = 0;
	public static boolean is_lianjiTime = false;
	public static final int lianjiTime_Max = 100;
	public static int ljIndex = 0;
	public static boolean is_PlayUpJTL = false;
	public static boolean is_PushUp = false;
	static GameEffect ge = new GameEffect();
	public static boolean is_全屏轰炸 = false;
	public static int timeIndex = 0;
	public static int is_jihuo_消音器 = 0;

	public static int is_jihuo_满血 = 0;
	public static int is_jihuo_掩体 = 0;
	public static int is_jihuo_轰炸 = 0;
	public static int is_jihuo_商店 = 0;
	public static int is_jihuo_切换枪支 = 0;
	public static int is_jihuo_暂停 = 0;
	public static int is_jihuo = 0;
	/**
	 * Three and nine preallocated two-element pairs; the outer arrays have fixed length, so
	 * indexes must stay within 0..2 and 0..8.
	 */
	public static int[][] point = { new int[2], new int[2], new int[2] };
	public static int[][] point1 = { new int[2], new int[2], new int[2],
			new int[2], new int[2], new int[2], new int[2], new int[2],
			new int[2] };
	public static boolean is_空枪 = true;

	public static boolean is_抖动 = false;
	public static int douIndex = 0;
	public static int douTime = 0;

	/**
	 * Instance fields, unlike the rest, so each engine object has its own copy.
	 */
	public boolean is_Endless_mode = false;
	public int readIndex = 0;
}
