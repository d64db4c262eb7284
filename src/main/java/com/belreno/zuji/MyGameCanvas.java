/*
 * Drives a screen state machine. Each paint() runs the logic of the current gameStatus, queues
 * that screen's drawing into GameDraw, then renders the queue to MyGameView.canvas. The pointer
 * callbacks route touches by the same status. setST_3 is how this class switches screens: it
 * records lastStatus, zeroes the per-screen frame counter stopindex and starts menu music. The
 * constructor reads every animation table before building the engine, then loads the save. Changes
 * go back through dateWrite or single-column updateData calls. Tutorial, normal and bonus stages
 * share paint_stage and playPressed, gated by teach_index and gameStatus.
 */
package com.belreno.zuji;

import android.content.ContentValues;
import android.content.Context;
import android.view.MotionEvent;

import com.belreno.kbz.GameDataInputStream;
import com.belreno.kbz.GameDraw;
import com.belreno.kbz.GameHit;
import com.belreno.kbz.GameNumber;
import com.belreno.myClass.NPC;
import com.belreno.myClass.PingZi;
import com.belreno.pak.PAK_BIN;
import com.belreno.pak.PAK_IMAGES;

import java.util.Arrays;
import java.util.Vector;

/**
 * 游戏画布：每帧先执行当前界面的逻辑，再绘制，最后把 GameDraw 队列画到 MyGameView.canvas 上。
 */
public class MyGameCanvas extends MyGameCanvasInterface {

	public static MySQL mySql;
	public static SoundPlayerUtil sound;
	public static GameEngine engine;
	public static GameMenuItem menuItem;
	public static boolean isSound = true;
	public static boolean isSoundXiao = true;
	public static int pointMenu = -1;
	public static byte nextStatus;
	static int music = -1;
	static boolean is_rocker = false;
	static int rockerX, rockerY;

	// 动画数据
	public static short[][] data_npc1, data_npc2, data_npc3, data_npc4, data_npc5;
	public static short[][] data_pz1, data_pz2, data_pz3, data_pz4, data_pz5;
	public static short[][] data_子弹, data_漂亮, data_好枪法, data_百步穿杨, data_神枪手, data_战神;
	public static short[][] data_爆炸1, data_油桶炸, data_灰尘, data_枪头火, data_血;

	//新手教程提示
	static final String[] teach_str = {"点击敌人，开镜瞄准", "拖动摇杆，移动镜头", "点击开火，击中敌人", "", "威胁值正在上升……",
			"点击掩体躲避，威胁值降为0后再点击离开", "消灭这一波敌人", "教程完成，点击继续"};

	/**
	 * Order matters: tables first, then sound, engine and menu, then dateRead, which writes
	 * GameEngine and GameData statics once the engine exists.
	 */
	public MyGameCanvas(MyGameView view, Context context) {
		// 动画数据要在 GameEngine 第一次使用之前读好：GameEngineInterface 的静态 GameEffect 要读 data_油桶炸
		data_npc1 = GameDataInputStream.initData_2(PAK_BIN.BIN_DIREN1);
		data_npc2 = GameDataInputStream.initData_2(PAK_BIN.BIN_DIREN2);
		data_npc3 = GameDataInputStream.initData_2(PAK_BIN.BIN_DIREN3);
		data_npc4 = GameDataInputStream.initData_2(PAK_BIN.BIN_DIREN4);
		data_npc5 = GameDataInputStream.initData_2(PAK_BIN.BIN_DIREN5);
		data_pz1 = GameDataInputStream.initData_2(PAK_BIN.BIN_PZ1);
		data_pz2 = GameDataInputStream.initData_2(PAK_BIN.BIN_PZ2);
		data_pz3 = GameDataInputStream.initData_2(PAK_BIN.BIN_PZ3);
		data_pz4 = GameDataInputStream.initData_2(PAK_BIN.BIN_PZ4);
		data_pz5 = GameDataInputStream.initData_2(PAK_BIN.BIN_PZ5);
		data_子弹 = GameDataInputStream.initData_2(PAK_BIN.BIN_ZD);
		data_漂亮 = GameDataInputStream.initData_2(PAK_BIN.BIN_Z15);
		data_好枪法 = GameDataInputStream.initData_2(PAK_BIN.BIN_Z16);
		data_百步穿杨 = GameDataInputStream.initData_2(PAK_BIN.BIN_Z17);
		data_神枪手 = GameDataInputStream.initData_2(PAK_BIN.BIN_Z18);
		data_战神 = GameDataInputStream.initData_2(PAK_BIN.BIN_Z12);
		data_爆炸1 = GameDataInputStream.initData_2(PAK_BIN.BIN_BZ1);
		data_油桶炸 = GameDataInputStream.initData_2(PAK_BIN.BIN_BZ2);
		data_灰尘 = GameDataInputStream.initData_2(PAK_BIN.BIN_BZ3);
		data_枪头火 = GameDataInputStream.initData_2(PAK_BIN.BIN_QH);
		data_血 = GameDataInputStream.initData_2(PAK_BIN.BIN_XJ);
		sound = new SoundPlayerUtil(context);
		// The menu item below is given this engine instance.
		engine = new GameEngine();
		menuItem = new GameMenuItem(engine);
		dateRead();
		// These are static fields, so they survive from any earlier canvas in the same process;
		// resetting them here starts every new canvas from the opening logo sequence ST_CP.
		music = -1;
		pointMenu = -1;
		is_stop = false;
		GameEngine.GameONorOFF = false;
		logo_index = 0;
		setST_3(ST_CP);
	}

	/** 切换界面 */
	public static void setST_3(byte st) {
		// lastStatus lets pay and revive screens go back to their caller, and lets startStage tell
		// the bonus stage apart. Example: a touch on ST_JIANGLITJ switches to ST_STARTLOAD with
		// lastStatus = ST_JIANGLITJ. Each switch overwrites it, so only the immediately previous
		// screen is kept.
		lastStatus = gameStatus;
		gameStatus = st;
		// stopindex drives the logo timing, the story fade, the load delay and the first-frame
		// sounds, so every screen starts counting from 0.
		stopindex = 0;
		// Only the menu and level-select screens request track 0. playMusic ignores a repeat
		// request, so moving between these two screens does not restart it.
		if (st == ST_MENU || st == ST_GUANKAUI)
			playMusic(0);
	}

	static void playMusic(int m) {
		// music remembers the last track started. While sound is off nothing plays and music stays
		// unchanged. startStage sets music to 1 without playing it, so the next menu or
		// level-select switch starts track 0 again.
		if (isSound && music != m) {
			sound.stopAllMusic();
			sound.playmusic(m);
			music = m;
		}
	}

	/** 读档：开始时读出每一列 */
	static void dateRead() {
		// Row 1 holds the whole save, one column per value. Each getAsInteger result is unboxed
		// into an int field.
		ContentValues cv = mySql.readData(1);
		GameEngine.OpenGuanKa = cv.getAsInteger("OpenGuanKa");
		GameEngine.OpenGuanKa_xiao = cv.getAsInteger("OpenGuanKa_xiao");
		GameEngine.Tmoney = cv.getAsInteger("Tmoney");
		daoju_消音器 = cv.getAsInteger("xiaoyin");
		daoju_满血 = cv.getAsInteger("manxue");
		daoju_掩体 = cv.getAsInteger("yanti");
		daoju_超级轰炸 = cv.getAsInteger("hongzha");
		GameEngine.is_jihuo = cv.getAsInteger("jihou");
		// Starts at 1 because gun 0 has no wqshop column, so its owned flag keeps the value
		// GameData gives it.
		for (int i = 1; i < GameData.date_枪支.length; i++)
			GameData.date_枪支[i][0] = cv.getAsInteger("wqshop" + i);
		// zhuangbei stores one equipped gun index. Every row's flag [1] is rebuilt from it, so
		// exactly one gun is marked when the index is in range.
		for (int i = 0; i < GameData.date_枪支.length; i++)
			GameData.date_枪支[i][1] = i == cv.getAsInteger("zhuangbei") ? 1 : 0;
		daoju_复活 = cv.getAsInteger("fuhuo");
		daoju_复活领取 = cv.getAsInteger("lingqu");
		teach = cv.getAsInteger("teach");
		GameEngine.is_jihuo_消音器 = cv.getAsInteger("jh_xiaoyin");
		GameEngine.is_jihuo_满血 = cv.getAsInteger("jh_manxue");
		GameEngine.is_jihuo_掩体 = cv.getAsInteger("jh_yanti");
		GameEngine.is_jihuo_轰炸 = cv.getAsInteger("jh_hongzha");
		GameEngine.is_jihuo_商店 = cv.getAsInteger("jh_shangdian");
		GameEngine.is_jihuo_切换枪支 = cv.getAsInteger("jh_qiehuan");
		GameEngine.is_jihuo_暂停 = cv.getAsInteger("jh_zanting");
		isSound = cv.getAsInteger("sound") == 1;
		isSoundXiao = cv.getAsInteger("soundxiao") == 1;
		Win_three = cv.getAsInteger("winthree");
		// Scores form a 6x6 grid, indexed [CurGuanKa][GuanKa] elsewhere here. The column name
		// joins both digits: c = 2, l = 5 gives "score25".
		for (int c = 0; c < 6; c++)
			for (int l = 0; l < 6; l++)
				score[c][l] = cv.getAsInteger("score" + c + l);
	}

	/** 存档：写入全部数据 */
	public static void dateWrite() {
		// Uses the same column names as dateRead and sends everything to row 1 in one updateData
		// call.
		ContentValues cv = new ContentValues();
		cv.put("OpenGuanKa", GameEngine.OpenGuanKa);
		cv.put("OpenGuanKa_xiao", GameEngine.OpenGuanKa_xiao);
		cv.put("Tmoney", GameEngine.Tmoney);
		cv.put("xiaoyin", daoju_消音器);
		cv.put("manxue", daoju_满血);
		cv.put("yanti", daoju_掩体);
		cv.put("hongzha", daoju_超级轰炸);
		cv.put("jihou", GameEngine.is_jihuo);
		// zhuangbei is put only for a gun whose flag is 1. With several such guns the last index
		// wins; with none the key is absent from cv.
		for (int i = 0; i < GameData.date_枪支.length; i++) {
			if (i > 0)
				cv.put("wqshop" + i, GameData.date_枪支[i][0]);
			if (GameData.date_枪支[i][1] == 1)
				cv.put("zhuangbei", i);
		}
		cv.put("fuhuo", daoju_复活);
		cv.put("lingqu", daoju_复活领取);
		cv.put("teach", teach);
		cv.put("jh_xiaoyin", GameEngine.is_jihuo_消音器);
		cv.put("jh_manxue", GameEngine.is_jihuo_满血);
		cv.put("jh_yanti", GameEngine.is_jihuo_掩体);
		cv.put("jh_hongzha", GameEngine.is_jihuo_轰炸);
		cv.put("jh_shangdian", GameEngine.is_jihuo_商店);
		cv.put("jh_qiehuan", GameEngine.is_jihuo_切换枪支);
		cv.put("jh_zanting", GameEngine.is_jihuo_暂停);
		cv.put("sound", isSound ? 1 : 0);
		cv.put("soundxiao", isSoundXiao ? 1 : 0);
		cv.put("winthree", Win_three);
		for (int c = 0; c < 6; c++)
			for (int l = 0; l < 6; l++)
				cv.put("score" + c + l, score[c][l]);
		mySql.updateData(1, cv);
	}

	/**
	 * Runs once per frame. Branches only queue drawing, and the render call at the end draws and
	 * empties the queue, so each visible screen is queued again every frame.
	 */
	public void paint() {
		switch (gameStatus) {
		case ST_CP:
			GameDraw.add_Image(logo_image[logo_index], 0, 0, 0, 0, 1);
			// The && short-circuits, so logo_index only advances on every 15th frame. Example with
			// two logos: frame 15 shows logo 1, and frame 30 runs past the end, wraps to 0 and
			// enters ST_LOGO.
			if (++stopindex % 15 == 0 && ++logo_index >= logo_image.length) {
				logo_index = 0;
				setST_3(ST_LOGO);
			}
			break;
		case ST_LOGO:
			// Pulses between 125 and 255 in steps of 10. Example: 245 + 10 reaches 255, is clamped
			// there, and the direction flips to falling.
			logo_alpha += b_logo_alpha ? -10 : 10;
			if (logo_alpha >= 255 || logo_alpha <= 125) {
				logo_alpha = logo_alpha >= 255 ? 255 : 125;
				b_logo_alpha = !b_logo_alpha;
			}
			GameDraw.add_Image(1, 0, 0, 0, 0, 1);
			GameDraw.add_ImageScaleAlpha(0, 400, 420, 2, 0, 2, 1f, 1f, logo_alpha);
			break;
		case ST_LOAD:
			// Decodes at most 8 images per frame so the bar can advance between frames. imgIndex
			// is not reset in this class, so a later visit goes straight on to the menu.
			for (int i = 0; i < 8 && imgIndex < PAK_IMAGES.FILESNAME.length; i++)
				GameDraw.loadImage(imgIndex++);
			GameDraw.add_Image(16, 0, 0, 0, 0, 1);
			GameDraw.add_Rect(100, 400, 600, 20, false, 2, 0xffffffff, 2);
			// The multiplication comes before the integer division. Example: 100 of 300 images
			// loaded gives a fill 600 * 100 / 300 = 200 pixels wide.
			GameDraw.add_Rect(100, 400, 600 * imgIndex / PAK_IMAGES.FILESNAME.length, 20, true, 0, 0xffffcc00, 2);
			if (imgIndex >= PAK_IMAGES.FILESNAME.length)
				setST_3(ST_MENU);
			break;
		case ST_MENU:
			paint_menu();
			break;
		case ST_HELP:
			GameDraw.add_Image(helpImg[help_index], 0, 0, 0, 0, 1);
			break;
		case ST_RANKING_LIST:
			GameDraw.add_Image(225, 0, 0, 0, 0, 1);
			// saveScore_前四 holds the four best scores, filled by menuPressed just before this
			// screen opens.
			for (int i = 0; i < 4; i++)
				GameNumber.drawNumber(190, saveScore_前四[i], 340, 140 + i * 70, 20, 0, 0, 2, 26, 0);
			break;
		case ST_GUANKAUI:
			paint_guanka();
			break;
		case ST_JUQING:
			GameDraw.add_Image(40, 0, 0, 0, 0, 1);
			for (int i = 0; i < 3; i++) {
				int c = Math.max(0, Math.min(Color.length - 1, (stopindex - i * 12) / 3));
				GameDraw.add_String(str[GameEngine.CurGuanKa][i], 400, 170 + i * 60, 2, Color[c], 2, i == 1 ? 36 : 26);
			}
			stopindex++;
			break;
		case ST_STARTLOAD:
			GameDraw.add_Image(52, 0, 0, 0, 0, 1);
			// The loading picture is rendered on frames 1 and 2. startStage runs only on frame 3,
			// so the picture is already on screen during the setup.
			if (++stopindex == 3)
				startStage();
			break;
		case ST_PLAY:
		case ST_DOWN:
			// is_stop freezes the engine logic while paint_stage keeps drawing the last state.
			// ST_MIDMENU sets it, and option 0 there clears it.
			if (!is_stop) {
				if (is_rocker)
					GameRocker.ctrl(rockerX, rockerY);
				engine.runGame();
			}
			paint_stage();
			break;
		case ST_TEACH:
		case ST_TEACH_DOWN:
			run_teach();
			paint_stage();
			paint_teach();
			break;
		case ST_MIDMENU:
			is_stop = true;
			// The pause panel sits over the bonus scene when paused from the bonus stage, and over
			// the stage otherwise.
			if (nextStatus == ST_JIANGLI)
				paint_jiangli();
			else
				paint_stage();
			GameDraw.add_Image(244, 250, 130, 0, 0, 55);
			for (int i = 0; i < point_箭头.length; i++)
				GameDraw.add_Image(246 + i, point_箭头[i][0] + 13, point_箭头[i][1] - 18, 0, 0, 56);
			// point_箭头 rows hold x1, y1, x2, y2 of each option, as the touch test in
			// pointerPressed also reads them; image 245 is placed at both ends of the selected
			// row.
			GameDraw.add_Image(245, point_箭头[Num_箭头][0] - 26, point_箭头[Num_箭头][1] - 12, 0, 0, 56);
			GameDraw.add_Image(245, point_箭头[Num_箭头][2] + 4, point_箭头[Num_箭头][3] - 12, 0, 0, 56);
			break;
		case ST_WIN:
			// runWin 在打开本界面前关闭了触屏
			GameEngine.GameONorOFF = false;
			// setST_3 zeroed stopindex, so the sound plays only on the first frame of this screen.
			if (stopindex++ == 0)
				sound.play_soundPool(SoundPlayerUtil.Sound_win);
			GameDraw.add_Image(249, 150, 90, 0, 0, 1);
			GameNumber.drawNumber(190, GameEngine.AwardMoney, 420, 170, 20, 0, 0, 2, 26, 0);
			GameNumber.drawNumber(190, GameEngine.lianji_Max, 420, 230, 20, 0, 0, 2, 26, 0);
			GameNumber.drawNumber(190, score[GameEngine.CurGuanKa][GameEngine.GuanKa], 420, 290, 20, 0, 0, 2, 26, 0);
			break;
		case ST_FUHUO:
			GameEngine.GameONorOFF = false;
			if (stopindex++ == 0)
				sound.play_soundPool(SoundPlayerUtil.Sound_lose);
			GameDraw.add_Image(250, 150, 90, 0, 0, 1);
			GameNumber.drawNumber(190, daoju_复活, 390, 200, 20, 0, 0, 2, 26, 0);
			// The left button's image depends on whether any revives remain, matching the daoju_复活
			// > 0 test on touch.
			GameDraw.add_Image(daoju_复活 > 0 ? 252 : 253, 220, 300, 0, 0, 2);
			GameDraw.add_Image(254, 420, 300, 0, 0, 2);
			break;
		case ST_JIANGLITJ:
			GameDraw.add_Image(255, 0, 0, 0, 0, 1);
			break;
		case ST_JIANGLI:
			if (is_rocker)
				GameRocker.ctrl(rockerX, rockerY);
			GameEngine.role.run_奖励();
			GameEngine.kaijing_time();
			for (int i = 0; i < pz.size(); i++)
				pz.elementAt(i).run();
			// The stage ends when every bottle is broken or the role's timer runs out. The reward
			// is 100 per broken bottle: 10 bottles with 3 left give 700, which is added to Tmoney
			// and saved at once.
			if (pz_剩余 <= 0 || GameEngine.role.time <= 0) {
				GameEngine.init_关境();
				GameEngine.AwardMoney = (pz.size() - pz_剩余) * 100;
				GameEngine.Tmoney += GameEngine.AwardMoney;
				mySql.updateData(1, "Tmoney", GameEngine.Tmoney + "");
				setST_3(ST_AFTER_JIANGLI);
			}
			paint_jiangli();
			break;
		case ST_AFTER_JIANGLI:
			// 最后一枪的后坐力关闭了触屏，回位在本界面不再执行
			GameEngine.GameONorOFF = false;
			GameDraw.add_Image(256, 150, 90, 0, 0, 1);
			GameNumber.drawNumber(190, pz.size() - pz_剩余, 420, 190, 20, 0, 0, 2, 26, 0);
			GameNumber.drawNumber(190, GameEngine.AwardMoney, 420, 260, 20, 0, 0, 2, 26, 0);
			break;
		case ST_SHOP:
			paint_shop();
			break;
		case ST_JIFEI:
			GameDraw.add_Image(273, 0, 0, 0, 0, 1);
			String s = SMS_dianxing.str_smsIntro[SMS_dianxing.smsIndex];
			for (int i = 0; i * 22 < s.length(); i++)
				GameDraw.add_String(s.substring(i * 22, Math.min(s.length(), i * 22 + 22)), 400, 90 + i * 40, 2, 0xff000000, 2, 26);
			GameDraw.add_Image(274, 200, 380, 0, 0, 2);
			GameDraw.add_Image(275, 440, 380, 0, 0, 2);
			break;
		case ST_AFTER_JIHUO:
			// afterIndex is advanced by touches in pointerPressed.
			GameDraw.add_Image(JiHuo_img[afterIndex], 0, 0, 0, 0, 1);
			break;
		}
		GameDraw.render(MyGameView.canvas);
	}

	void paint_menu() {
		GameDraw.add_Image(30, 0, 0, 0, 0, 1);
		// Slots 0–5 use menu rows 0–5. Slots 1, 4 and 5 swap image by the activation and sound
		// flags. Rows 10 and 11 follow, the same indices menuPressed handles.
		int[] img = {213, GameEngine.is_jihuo == 1 ? 214 : 215, 216, 217, isSound ? 218 : 219, isSoundXiao ? 222 : 223};
		for (int i = 0; i < img.length; i++)
			GameDraw.add_Image(img[i], menu[i][0], menu[i][1], 0, 0, 2);
		GameDraw.add_Image(224, menu[10][0], menu[10][1], 0, 0, 2);
		GameDraw.add_Image(226, menu[11][0], menu[11][1], 0, 0, 2);
	}

	void paint_guanka() {
		GameDraw.add_Image(61, 0, 0, 0, 0, 1);
		for (int c = 0; c < 6; c++) {
			// Chapters up to OpenGuanKa get their own artwork; later ones get the locked image.
			if (c <= GameEngine.OpenGuanKa) {
				GameDraw.add_Image(image_xian[c], guanka_point[c][0], guanka_point[c][1], 2, 0, 2);
				GameDraw.add_Image(numberImage[c][0], numberImage[c][1], numberImage[c][2], 2, 0, 3);
			} else
				GameDraw.add_Image(228, guanka_point[c][0], guanka_point[c][1], 2, 0, 3);
		}
		GameDraw.add_Image(229, 20, 410, 0, 0, 3);
		GameDraw.add_Image(231, 660, 410, 0, 0, 3);
		if (is_展开) {
			int c = choose_guanka;
			// The open level list is drawn over a half-transparent black layer (alpha 0x80), on
			// layers 10–13 above the map.
			GameDraw.add_Rect(0, 0, 800, 480, true, 0, 0x80000000, 10);
			GameDraw.add_Image(image_guanka[c], 265, 60, 0, 0, 11);
			GameDraw.add_Image(image_描述[c], 265, 230, 0, 0, 11);
			for (int i = 0; i < 6; i++) {
				int[] p = xiao_point_下拉框[i];
				// Open levels show their number (i + 1) and best score; locked ones show image 233
				// only.
				if (levelOpen(c, i)) {
					GameDraw.add_Image(232, 273 + p[0], 68 + p[1], 0, 0, 12);
					GameNumber.drawNumber(190, i + 1, 276 + p[0], 71 + p[1], 20, 0, 0, 13, 26, 0);
					GameNumber.drawNumber(189, score[c][i], 276 + p[0], 104 + p[1], 15, 0, 0, 13, 14, 0);
				} else
					GameDraw.add_Image(233, 273 + p[0], 68 + p[1], 0, 0, 12);
			}
		}
	}

	static boolean levelOpen(int c, int i) {
		// Every level of an earlier chapter is open, but in the newest chapter only levels up to
		// OpenGuanKa_xiao. Example with OpenGuanKa 2 and OpenGuanKa_xiao 3: chapter 1 is fully
		// open, chapter 2 has levels 0–3, chapter 3 has none.
		return c < GameEngine.OpenGuanKa || (c == GameEngine.OpenGuanKa && i <= GameEngine.OpenGuanKa_xiao);
	}

	/** 读取关卡：清空、初始化主角/npc/油桶/摇杆 */
	void startStage() {
		// Must be read before setST_3 below replaces lastStatus. It is true only when the stage
		// was started from the bonus announcement screen.
		boolean jiangli = lastStatus == ST_JIANGLITJ;
		// 第一次进入关卡时还没有主角可清
		if (GameEngine.role != null)
			engine.clearPlay();
		engine.init_Play();
		music = 1;
		GameRocker.initGameRocker();
		// Clears touch state so a held stick or an active button from the last stage is not
		// carried into this one.
		is_rocker = false;
		pointMenu = -1;
		is_stop = false;
		if (jiangli) {
			// 奖励关卡：没有敌人，只有瓶子
			GameEngine.npcAll.removeAllElements();
			pz = new Vector<PingZi>();
			// Each bottle is built from the first three values of its GameData.date_瓶子 row.
			for (int i = 0; i < GameData.date_瓶子.length; i++) {
				Vector<Integer> vec = new Vector<Integer>();
				for (int k = 0; k < 3; k++)
					vec.add(GameData.date_瓶子[i][k]);
				pz.add(new PingZi(vec));
			}
			// pz_剩余 counts unbroken bottles; hit_瓶子 decrements it.
			pz_剩余 = pz.size();
			setST_3(ST_JIANGLI);
		} else {
			engine.init_油桶();
			// The tutorial runs until teach becomes 1, which playPressed sets at the final
			// tutorial step.
			setST_3(teach == 0 ? ST_TEACH : ST_PLAY);
		}
	}

	void paint_stage() {
		engine.drawGame(true);
		// The scope controls are hidden while is_PlayUpJTL is set.
		if (GameEngine.role.is_开镜 && !GameEngine.is_PlayUpJTL)
			paint_scope();
		// The cover is also drawn while paused from cover, so the pause screen shows it in place.
		if (gameStatus == ST_DOWN || gameStatus == ST_TEACH_DOWN || (gameStatus == ST_MIDMENU && nextStatus == ST_DOWN)) {
			// 掩体从下方升起
			int top = 480 - imageAndH[chooseNum][1];
			// yanTiY is reset to 480 on leaving cover and rises by move_距离 per frame until it
			// reaches 480 minus the image height. Example with height 200 and step 40: 440, 400, …
			// 280, then is_掩体完成 is set.
			yanTiY = Math.max(top, yanTiY - move_距离);
			if (yanTiY == top)
				GameEngine.role.is_掩体完成 = true;
			GameDraw.add_Image(imageAndH[chooseNum][0], 0, yanTiY, 0, 0, 45);
			GameDraw.add_Image(203, GameEngine.UI_坐标[2][0] + 15, GameEngine.UI_坐标[2][1] + 10, 0, 0, 46);
		}
	}

	void paint_jiangli() {
		engine.drawChangJing(GameEngine.CurGuanKa);
		for (int i = 0; i < pz.size(); i++)
			pz.elementAt(i).paint();
		GameEngine.role.paint_奖励();
		if (GameEngine.role.is_开镜)
			paint_scope();
	}

	/** 开镜时：摇杆和关镜按钮 */
	static void paint_scope() {
		GameRocker.drawGameRocker();
		GameDraw.add_Image(277, GameEngine.UI_坐标[1][0], GameEngine.UI_坐标[1][1], 0, 0, 38);
	}

	/** 奖励关卡：子弹打中的第一个未破碎的瓶子 */
	public static void hit_瓶子() {
		// Tests a 10x10 box around (role.x, role.y) against each unbroken bottle, centred on its
		// position plus the scroll SX, SY. The return makes one call break at most one bottle.
		GameRole r = GameEngine.role;
		for (int i = 0; i < pz.size(); i++) {
			PingZi p = pz.elementAt(i);
			if (!p.is_爆炸 && GameHit.hit1(r.x - 5, r.y - 5, 10, 10, p.x + GameEngine.SX - p.w / 2,
					p.y + GameEngine.SY - p.h / 2, p.w, p.h)) {
				p.is_爆炸 = true;
				pz_剩余--;
				sound.play_soundPool(SoundPlayerUtil.Sound_boli);
				return;
			}
		}
	}

	void paint_shop() {
		GameDraw.add_Image(230, 0, 0, 0, 0, 1);
		GameDraw.add_Image(262, 42, 20, 0, 0, 2);
		GameDraw.add_Image(263, 212, 20, 0, 0, 2);
		// Outlines whichever tab jiye selects.
		GameDraw.add_Rect(jiye == 0 ? 42 : 212, 20, 150, 50, false, 3, 0xffffff00, 3);
		GameDraw.add_Image(264, 690, 20, 0, 0, 2);
		GameNumber.drawNumber(189, GameEngine.Tmoney, 560, 38, 15, 0, 0, 2, 14, 0);
		// Blinks on 6 of every 10 frames while the free revive is unclaimed.
		if (daoju_复活领取 == 0 && ++lingqu_闪动 % 10 < 6)
			GameDraw.add_Image(272, 382, 20, 0, 0, 2);
		for (int k = 0; k < 4; k++) {
			GameDraw.add_Image(shop_img[jiye][k], point[k][0], point[k][1], 0, 0, 2);
			// Tab 0 maps slots 0–3 to guns 0–3. Tab 1 maps slot 0 to gun 4 and slots 1–3 to -1 (no
			// gun). An owned gun's button shows 258 when equipped and 257 otherwise; an unowned
			// tab-0 gun shows its price from column 5.
			int gun = jiye == 0 ? k : (k == 0 ? 4 : -1);
			int img = pointAndImg[k][2];
			if (gun >= 0 && GameData.date_枪支[gun][0] == 1)
				img = GameData.date_枪支[gun][1] == 1 ? 258 : 257;
			else if (jiye == 0)
				GameNumber.drawNumber(189, GameData.date_枪支[gun][5], pointAndImg[k][0] + 160, pointAndImg[k][1] + 13, 15, 0, 0, 3, 14, 0);
			GameDraw.add_Image(img, pointAndImg[k][0], pointAndImg[k][1], 0, 0, 3);
		}
	}

	/** 新手教程的步骤 */
	void run_teach() {
		if (is_rocker)
			GameRocker.ctrl(rockerX, rockerY);
		engine.runGame_teach();
		// Threat is updated only while in cover at tutorial step 5.
		if (gameStatus == ST_TEACH_DOWN && teach_index == 5)
			GameEngine.role.Role_威胁值();
		// Steps advance on events: 0→1 when the scope opens, 1→2 on releasing the stick
		// (pointerReleased), 2→3 when the first enemy's hp drops to 0, 3→4 once it has finished
		// dying and normal spawning starts, 4→5 when threat appears, and 5→6 on leaving cover
		// (playPressed).
		switch (teach_index) {
		case 0:
			if (GameEngine.role.is_开镜)
				teach_index = 1;
			break;
		case 2:
			if (GameEngine.npcAll.size() > 0 && GameEngine.npcAll.elementAt(0).hp <= 0)
				teach_index = 3;
			break;
		case 3:
			if (GameEngine.npcAll.size() == 0 && GameEngine.npcDie.size() > 0 && GameEngine.npcDie.elementAt(0).Status == NPC.DIE1) {
				// 第一个敌人倒下后，开始本关的正式出兵
				GameEngine.init_关境();
				// Restarts the wave counters at wave 1 before init_Npc spawns.
				GameEngine.npcDie.removeAllElements();
				GameEngine.one_chuBingNumber = 0;
				GameEngine.now_出第几波 = 1;
				engine.init_Npc();
				teach_index = 4;
			}
			break;
		case 4:
			if (GameEngine.role.is_威胁)
				teach_index = 5;
			break;
		}
		// The pointer moves to the next point_24 entry every 3 frames.
		if (++teach_shandong % 3 == 0)
			point_24Index = (point_24Index + 1) % point_24.length;
		// The hand icon grows from 0.4 by 0.05 per frame, then snaps back. This gives a pulse of
		// roughly 13 frames.
		teach_Sclae = teach_Sclae >= 1f ? 0.4f : teach_Sclae + 0.05f;
	}

	void paint_teach() {
		GameDraw.add_Rect(0, 120, 800, 44, true, 0, 0xa0000000, 60);
		String s = teach_str[teach_index];
		if (teach_index == 5 && gameStatus == ST_TEACH_DOWN)
			s = GameRole.weixiezhi > 0 ? "威胁值正在下降……" : "点击掩体按钮离开掩体";
		GameDraw.add_String(s, 400, 142, 2, 0xffffffff, 61, 26);
		// x stays -1 when no hand icon should be drawn this step.
		int x = -1, y = 0;
		switch (teach_index) {
		case 0:
			if (GameEngine.npcAll.size() > 0 && !GameEngine.is_bofang_sound) {
				NPC n = GameEngine.npcAll.elementAt(0);
				// Converts the enemy's world position, plus scroll, into screen pixels with the
				// engine scale.
				x = (int) ((n.x + GameEngine.SX) * GameEngine.ScaleX);
				y = (int) ((n.y + GameEngine.SY) * GameEngine.ScaleY);
			}
			break;
		case 1:
			x = GameRocker.startX;
			y = GameRocker.startY;
			break;
		case 2:
			x = point_24[point_24Index][0];
			y = point_24[point_24Index][1];
			break;
		case 5:
			// In cover, the hand points at the cover button only once threat is back to 0, when
			// leaving is allowed.
			if (gameStatus == ST_TEACH || GameRole.weixiezhi == 0) {
				x = GameEngine.UI_坐标[2][0] + 54;
				y = GameEngine.UI_坐标[2][1] + 45;
			}
			break;
		}
		if (x >= 0)
			GameDraw.add_ImageScale(276, x, y, 2, 0, 62, teach_Sclae, teach_Sclae);
	}

	static boolean in(int x, int y, int rx, int ry, int rw, int rh) {
		// Treats the point as a 1x1 box, so it is inside when rx <= x < rx + rw and ry <= y < ry +
		// rh.
		return GameHit.hit1(x, y, 1, 1, rx, ry, rw, rh);
	}

	static boolean in(int x, int y, int[] r) {
		return in(x, y, r[0], r[1], r[2], r[3]);
	}

	public void pointerPressed(int x, int y, MotionEvent event) {
		switch (gameStatus) {
		case ST_LOGO:
			setST_3(ST_LOAD);
			break;
		case ST_MENU:
			// The first matching button handles the touch, and break stops the search.
			for (int i = 0; i < menu.length; i++)
				if (in(x, y, menu[i])) {
					sound.play_soundPool(SoundPlayerUtil.Sound_key);
					menuPressed(i);
					break;
				}
			break;
		case ST_HELP:
			if (++help_index >= helpImg.length) {
				help_index = 0;
				setST_3(ST_MENU);
			}
			break;
		case ST_RANKING_LIST:
			setST_3(ST_MENU);
			break;
		case ST_GUANKAUI:
			guankaPressed(x, y);
			break;
		case ST_JUQING:
			setST_3(ST_STARTLOAD);
			break;
		case ST_PLAY:
		case ST_DOWN:
		case ST_TEACH:
		case ST_TEACH_DOWN:
		case ST_JIANGLI:
			playPressed(x, y);
			break;
		case ST_MIDMENU:
			for (int i = 0; i < point_箭头.length; i++)
				if (in(x, y, point_箭头[i][0], point_箭头[i][1] - 22, point_箭头[i][2] - point_箭头[i][0] + 20, 44)) {
					Num_箭头 = i;
					if (i == 0) {
						is_stop = false;
						setST_3(nextStatus);
					} else if (i == 1)
						GameActivity.backMenu();
					else
						GameActivity.exit();
				}
			break;
		case ST_WIN:
			// Every third win goes to the bonus announcement. Example: Win_three 2 becomes 3,
			// resets to 0 and opens ST_JIANGLITJ.
			GameEngine.guanka_统计();
			engine.clearPlay();
			if (++Win_three >= 3) {
				Win_three = 0;
				setST_3(ST_JIANGLITJ);
			} else
				setST_3(ST_GUANKAUI);
			break;
		case ST_FUHUO:
			// A revive spends one charge, saves it at once, restores the role, clears the NPC
			// attack state and goes back to the screen that opened this one.
			if (in(x, y, 220, 300, 160, 60) && daoju_复活 > 0) {
				daoju_复活--;
				mySql.updateData(1, "fuhuo", daoju_复活 + "");
				GameEngine.clearRole();
				GameEngine.role.is_life = true;
				NPC.NPC_attack = -1;
				NPC.is_攻击 = false;
				NPC.Attack_time = 0;
				setST_3(lastStatus);
			} else if (in(x, y, 420, 300, 160, 60)) {
				engine.clearPlay();
				setST_3(ST_GUANKAUI);
			}
			break;
		case ST_JIANGLITJ:
			// startStage will see lastStatus == ST_JIANGLITJ and build the bottle stage.
			setST_3(ST_STARTLOAD);
			break;
		case ST_AFTER_JIANGLI:
			engine.clearPlay();
			pz.removeAllElements();
			setST_3(ST_GUANKAUI);
			break;
		case ST_SHOP:
			shopPressed(x, y);
			break;
		case ST_JIFEI:
			if (in(x, y, 200, 380, 160, 60)) {
				GameActivity.cmm.sendBillingMsg(SMS_dianxing.smsIndex);
				// 计费成功时 sms_收费点激活成功 可能已经切换了界面
				if (gameStatus == ST_JIFEI)
					setST_3(lastStatus);
			} else if (in(x, y, 440, 380, 160, 60))
				setST_3(lastStatus);
			break;
		case ST_AFTER_JIHUO:
			// Each touch shows the next page; after the last page the level select opens.
			if (++afterIndex >= JiHuo_img.length) {
				afterIndex = 0;
				setST_3(ST_GUANKAUI);
			}
			break;
		}
	}

	void menuPressed(int i) {
		switch (i) {
		case 0:
			// The first start skips the story and goes through the loading screen straight into
			// chapter 0, level 0 as the tutorial.
			if (teach == 0) {
				teach_index = 0;
				GameEngine.CurGuanKa = 0;
				GameEngine.GuanKa = 0;
				setST_3(ST_STARTLOAD);
			} else
				setST_3(ST_GUANKAUI);
			break;
		case 1:
			// Endless mode needs activation; otherwise the pay screen opens with the activation
			// item.
			if (GameEngine.is_jihuo == 1) {
				engine.is_Endless_mode = true;
				setST_3(ST_GUANKAUI);
			} else {
				SMS_dianxing.smsIndex = SMS_dianxing.SMS_正版激活;
				setST_3(ST_JIFEI);
			}
			break;
		case 2:
			// shopindex stores the screen to return to when the shop is left.
			shopindex = gameStatus;
			setST_3(ST_SHOP);
			break;
		case 3:
			// Flattens the 36 scores into saveScore at offset c * 6, sorts them ascending and
			// copies the last four in descending order.
			for (int c = 0; c < 6; c++)
				System.arraycopy(score[c], 0, saveScore, c * 6, 6);
			Arrays.sort(saveScore);
			for (int k = 0; k < 4; k++)
				saveScore_前四[k] = saveScore[saveScore.length - 1 - k];
			setST_3(ST_RANKING_LIST);
			break;
		case 4:
			isSound = !isSound;
			if (isSound)
				playMusic(0);
			else {
				// Setting music to -1 makes the next toggle on actually start track 0.
				sound.stopAllMusic();
				music = -1;
			}
			mySql.updateData(1, "sound", isSound ? "1" : "0");
			break;
		case 5:
			isSoundXiao = !isSoundXiao;
			mySql.updateData(1, "soundxiao", isSoundXiao ? "1" : "0");
			break;
		case 10:
			help_index = 0;
			setST_3(ST_HELP);
			break;
		case 11:
			GameActivity.exit();
			break;
		}
	}

	void guankaPressed(int x, int y) {
		// While the list is open it takes every touch; the map buttons below are not checked.
		if (is_展开) {
			int c = choose_guanka;
			for (int i = 0; i < 6; i++) {
				int[] p = xiao_point_下拉框[i];
				if (in(x, y, 273 + p[0], 68 + p[1], p[2], p[3])) {
					// A touch on a locked level does nothing and keeps the list open.
					if (!levelOpen(c, i))
						return;
					sound.play_soundPool(SoundPlayerUtil.Sound_key);
					is_展开 = false;
					// Chapters past 0 require activation, and the list closes before the pay
					// screen opens.
					if (c >= 1 && GameEngine.is_jihuo != 1) {
						SMS_dianxing.smsIndex = SMS_dianxing.SMS_正版激活;
						setST_3(ST_JIFEI);
						return;
					}
					GameEngine.CurGuanKa = c;
					GameEngine.GuanKa = i;
					// Endless mode skips the story screen.
					setST_3(engine.is_Endless_mode ? ST_STARTLOAD : ST_JUQING);
					return;
				}
			}
			// A touch outside the panel closes the list.
			if (!in(x, y, 265, 60, 270, 250))
				is_展开 = false;
			return;
		}
		// A chapter is hit within 40 pixels of its centre on each axis.
		for (int c = 0; c <= GameEngine.OpenGuanKa && c < 6; c++)
			if (Math.abs(x - guanka_point[c][0]) < 40 && Math.abs(y - guanka_point[c][1]) < 40) {
				sound.play_soundPool(SoundPlayerUtil.Sound_key);
				choose_guanka = c;
				is_展开 = true;
				return;
			}
		if (in(x, y, 20, 410, 120, 50)) {
			shopindex = gameStatus;
			setST_3(ST_SHOP);
		} else if (in(x, y, 660, 410, 120, 50)) {
			engine.is_Endless_mode = false;
			setST_3(ST_MENU);
		}
	}

	void shopPressed(int x, int y) {
		// Checked in order: the tabs, the back button, the free revive claim, then the four item
		// slots.
		if (in(x, y, 42, 20, 150, 50))
			jiye = 0;
		else if (in(x, y, 212, 20, 150, 50))
			jiye = 1;
		else if (in(x, y, 690, 20, 100, 50))
			setST_3((byte) shopindex);
		else if (daoju_复活领取 == 0 && in(x, y, 382, 20, 150, 50)) {
			daoju_复活++;
			daoju_复活领取 = 1;
			mySql.updateData(1, "fuhuo", daoju_复活 + "");
			mySql.updateData(1, "lingqu", "1");
		} else
			for (int k = 0; k < 4; k++)
				if (in(x, y, pointAndImg[k][0], pointAndImg[k][1], 150, 40)) {
					int gun = jiye == 0 ? k : (k == 0 ? 4 : -1);
					// Touching an owned gun equips it, clears every other flag and saves the
					// index.
					if (gun >= 0 && GameData.date_枪支[gun][0] == 1) {
						// 装备：同时只装备一把
						for (int j = 0; j < GameData.date_枪支.length; j++)
							GameData.date_枪支[j][1] = j == gun ? 1 : 0;
						mySql.updateData(1, "zhuangbei", gun + "");
						sound.play_soundPool(SoundPlayerUtil.Sound_key);
					} else if (jiye == 0) {
						// Buying needs Tmoney at least the price in column 5; both the new balance
						// and ownership are saved.
						int price = GameData.date_枪支[gun][5];
						if (GameEngine.Tmoney >= price) {
							GameEngine.Tmoney -= price;
							GameData.date_枪支[gun][0] = 1;
							mySql.updateData(1, "Tmoney", GameEngine.Tmoney + "");
							mySql.updateData(1, "wqshop" + gun, "1");
							sound.play_soundPool(SoundPlayerUtil.Sound_key);
						} else
							sound.play_soundPool(SoundPlayerUtil.Sound_mbuzu);
					} else if (k == 0) {
						SMS_dianxing.smsIndex = SMS_dianxing.SMS_加特林;
						setST_3(ST_JIFEI);
					} else if (k == 1)
						GameActivity.jifei_金币();
					else if (k == 2)
						GameActivity.jifei_无限掩体();
					else
						GameActivity.jifei_全屏轰炸();
				}
	}

	/** 关卡中的触屏：暂停、开镜、开火、关镜、摇杆、掩体、轰炸、加特林 */
	void playPressed(int x, int y) {
		GameRole role = GameEngine.role;
		boolean teaching = gameStatus == ST_TEACH || gameStatus == ST_TEACH_DOWN;
		int[][] ui = GameEngine.UI_坐标;
		// In cover only the cover button works. During tutorial step 5 it works only once threat
		// is back to 0.
		if (gameStatus == ST_DOWN || gameStatus == ST_TEACH_DOWN) {
			// 掩体中只响应掩体按钮
			if (in(x, y, ui[2]) && (!teaching || teach_index != 5 || GameRole.weixiezhi == 0)) {
				role.is_掩体 = false;
				role.is_掩体完成 = false;
				yanTiY = 480;
				pointMenu = -1;
				if (teaching && teach_index == 5)
					teach_index = 6;
				setST_3(teaching ? ST_TEACH : ST_PLAY);
			}
			return;
		}
		// Taps are ignored while the tutorial waits for the first enemy to die and for threat to
		// rise.
		if (teaching && (teach_index == 3 || teach_index == 4))
			return;
		// A tap on the last tutorial text ends it: teach becomes 1, all features are activated,
		// the whole save is written and the activation pages follow.
		if (teaching && teach_index == 7) {
			teach = 1;
			GameEngine.is_jihuo_消音器 = GameEngine.is_jihuo_满血 = GameEngine.is_jihuo_掩体 = GameEngine.is_jihuo_轰炸 = 1;
			GameEngine.is_jihuo_商店 = GameEngine.is_jihuo_切换枪支 = GameEngine.is_jihuo_暂停 = 1;
			engine.clearPlay();
			dateWrite();
			afterIndex = 0;
			setST_3(ST_AFTER_JIHUO);
			return;
		}
		// The pause button is not available in the tutorial; nextStatus remembers where to resume.
		if (!teaching && in(x, y, ui[0])) {
			nextStatus = gameStatus;
			setST_3(ST_MIDMENU);
			return;
		}
		// A count of 1000 is never decremented, so cover is unlimited. Otherwise, for example, 3
		// becomes 2; at 0 the cover pay flow starts.
		if (gameStatus != ST_JIANGLI && in(x, y, ui[2]) && (!teaching || teach_index >= 5)) {
			pointMenu = 2;
			if (daoju_掩体 > 0) {
				if (daoju_掩体 != 1000) {
					daoju_掩体--;
				}
				GameEngine.init_关境();
				role.is_掩体 = true;
				setST_3(teaching ? ST_TEACH_DOWN : ST_DOWN);
			} else
				GameActivity.jifei_无限掩体();
			return;
		}
		if (role.is_开镜) {
			// The stick is grabbed anywhere within twice its radius of its centre on each axis,
			// and pointerMove keeps rockerX/rockerY current.
			if (Math.abs(x - GameRocker.startX) < GameRocker.RockerCircleR * 2 && Math.abs(y - GameRocker.startY) < GameRocker.RockerCircleR * 2) {
				is_rocker = true;
				rockerX = x;
				rockerY = y;
			} else if (in(x, y, ui[3]) && (!teaching || teach_index >= 2)) {
				// Fire is refused while cooling or reloading. Firing with one round or fewer left
				// also plays the reload sound.
				if (!role.qingzhi.b_cooling && !role.is_装弹) {
					GameRole.is_射击 = true;
					pointMenu = 5;
					sound.play_soundPool(SoundPlayerUtil.Sound_kaiqiang);
					if (role.qingzhi.zds_now <= 1)
						sound.play_soundPool(SoundPlayerUtil.Sound_huanzidan);
				}
			} else if (in(x, y, ui[1]) && (!teaching || teach_index >= 6))
				GameEngine.init_关境();
			return;
		}
		// The bomb button is fixed, and only works outside the tutorial, in ST_PLAY, when
		// activated and not in level index 4.
		if (!teaching && gameStatus == ST_PLAY && GameEngine.is_jihuo_轰炸 == 1 && GameEngine.GuanKa != 4 && in(x, y, 10, 192, 80, 80)) {
			if (daoju_超级轰炸 > 0) {
				daoju_超级轰炸--;
				mySql.updateData(1, "hongzha", daoju_超级轰炸 + "");
				GameEngine.is_全屏轰炸 = true;
				GameEngine.timeIndex = 0;
			} else
				GameActivity.jifei_全屏轰炸();
			return;
		}
		// pointMenu 6 is not cleared in pointerReleased, unlike 2 and 5.
		if (GameEngine.is_PlayUpJTL) {
			pointMenu = 6;
			GameEngine.is_PushUp = true;
			return;
		}
		// The tutorial allows opening the scope only at steps 0 and 6.
		if (teaching && teach_index != 0 && teach_index != 6)
			return;
		// Hands the touch point to the engine in TouchX/TouchY, with GameONorOFF switched on.
		TouchX = x;
		TouchY = y;
		sound.play_soundPool(SoundPlayerUtil.Sound_kaijing);
		GameEngine.is_bofang_sound = true;
		GameEngine.GameONorOFF = true;
	}

	public void pointerMove(int x, int y, MotionEvent event) {
		if (is_rocker) {
			rockerX = x;
			rockerY = y;
		}
	}

	public void pointerReleased(int x, int y, MotionEvent event) {
		// Releasing the stick recentres it; in the tutorial this moves step 1 on to step 2.
		if (is_rocker) {
			is_rocker = false;
			GameRocker.ctrlRes();
			if ((gameStatus == ST_TEACH) && teach_index == 1)
				teach_index = 2;
		}
		if (pointMenu == 5 || pointMenu == 2)
			pointMenu = -1;
	}
}
