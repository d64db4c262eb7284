/*
 * Drives one level of a scoped shooter: it builds the player and enemy waves from the GameData
 * tables, resolves each shot against items and enemies, times enemy alerts and attacks, decides
 * win or loss, and queues the scene and HUD drawing. runGame, or runGame_teach in the tutorial, is
 * the per-frame step; it runs the role, then runNpc, then the win/lose check, then counters and
 * effects, while drawGame queues the matching frame. init_Play must run first, since it fills
 * npcAll and creates role, and clearPlay resets the shared state afterwards. The single bossCal
 * timer is shared by the enemy attack delay and every end-of-round delay, so each user calls reset
 * when its countdown finishes.
 */
package com.belreno.zuji;

import com.belreno.kbz.Calculagraph;
import com.belreno.kbz.GameDataInputStream;
import com.belreno.kbz.GameDraw;
import com.belreno.kbz.GameHit;
import com.belreno.kbz.GameNumber;
import com.belreno.kbz.GameRandom;
import com.belreno.kbz.Tools;
import com.belreno.myClass.GameEffect;
import com.belreno.myClass.NPC;
import com.belreno.myClass.OutWord;
import com.belreno.myClass.QiangZhi;
import com.belreno.pak.PAK_BIN;

import java.util.Vector;

public final class GameEngine extends GameEngineInterface{
	/**
	 * Tick counter for the three-shard schedule in addEffect_镜片; Role_随机破碎坐标 zeroes it whenever it
	 * picks new points.
	 */
	int poIndex = 0;
	/**
	 * Tick counter for the nine-puff schedule in addEffect_灰尘; Role_随机灰尘坐标 zeroes it.
	 */
	int huiIndex = 0;
	public GameEngine(){
		me = this;
		// One timer, started at 2000, serves runNpc's attack delay and the delays in runWin,
		// runlose, Endless_mode_WinAndLose and runGame_teach, which call setLoopTime before each
		// use.
		bossCal = new Calculagraph(2000);
	}
	/** 设置最大威胁值
	 */
	public void init_Max威胁值(){
		// Picks the threat ceiling by chapter. Chapter 0 level 0 gets 1000 and other chapter 0
		// levels get 450. A chapter outside 0..5 leaves the previous value in place. The ceiling
		// scales the HUD threat bar and is halved in runNpc when the attacking NPC dies.
		switch(CurGuanKa){
		case 0:
			switch(GuanKa){
			case 0:
				GameRole.weixiezhiMAX = 1000;
				break;
			default:
				GameRole.weixiezhiMAX = 450;
				break;
			}
			break;
		case 1:
			GameRole.weixiezhiMAX = 400;
			break;
		case 2:
			GameRole.weixiezhiMAX = 310;
			break;
		case 3:
			GameRole.weixiezhiMAX = 300;
			break;
		case 4:
			GameRole.weixiezhiMAX = 250;
			break;
		case 5:
			GameRole.weixiezhiMAX = 200;
			break;
		}
	}
	
	/** 初始化油桶
	 */
	public void init_油桶(){
		// Row index for the barrel table is chapter*6+level. For example, chapter 2, level 3 gives
		// row 15. Each entry supplies x and y, and the barrel is added as menu item type 1.
		int yuansu = CurGuanKa*6+GuanKa;
		for(int i=0;i<GameData.date_油桶[yuansu].length;i++){
			// 初始化油桶
			MyGameCanvas.menuItem.addItem(GameData.date_油桶[yuansu][i][0], GameData.date_油桶[yuansu][i][1], GameMenuItem.Item_油桶);
		}
	}
	/** 初始化 role 主角
	 */
	public void init_Role(){
		// Sized from row 0 so that, if no row has column 1 equal to 1, the role is built from
		// zeros and equipment keeps its old value. The first matching row wins. Columns 0..10 are
		// copied in order, so every row needs at least 11 entries.
		int[] data = new int[GameData.date_枪支[0].length];
		for(int i=0;i<GameData.date_枪支.length;i++){
			// 选取装备的枪支数据
			if(GameData.date_枪支[i][1]==1){
				equipment = GameData.date_枪支[i][7];
				data = GameData.date_枪支[i];
				System.out.println("装备的枪支编号=="+equipment);
				break;
			}
		}
		Vector<Integer> vec = new Vector<Integer>();
		vec.add(data[0]);
		vec.add(data[1]);
		vec.add(data[2]);
		vec.add(data[3]);
		vec.add(data[4]);
		vec.add(data[5]);
		vec.add(data[6]);
		vec.add(data[7]);
		vec.add(data[8]);
		vec.add(data[9]);
		vec.add(data[10]);
		role = new GameRole(vec);
	}
	/** 初始化npc
	 */
	public void init_Npc(){
		// The tutorial's first step (teach and teach_index both 0) spawns only spawn row [0][0][0]
		// and sets the total to 1. Otherwise only rows whose column 5 equals the current wave
		// number are spawned, and one_chuBingNumber counts them so runNpc knows when the wave is
		// cleared.
		Vector<Integer> vec = new Vector<Integer>();
		npcAll = new Vector<NPC>();
		if(MyGameCanvas.teach==0&&MyGameCanvas.teach_index==0){
			npc_总量 = 1;
			int[] datanpc = GameData.data_出兵点[0][0][0];
			vec = new Vector<Integer>();
			vec.add(datanpc[0]);
			vec.add(datanpc[1]);
			vec.add(datanpc[2]);
			vec.add(datanpc[3]);
			vec.add(datanpc[4]);
			vec.add(datanpc[5]);					// 第几波
			vec.add(datanpc[6]);					// 共有几批次
			vec.add(datanpc[7]);
			npc = new NPC(vec);
			npcAll.add(npc);
		}else{
			npc_总量 = GameData.data_出兵点[CurGuanKa][GuanKa].length;
			// Column 6 of the first row is taken as the wave count for the whole level.
			total_批次 = GameData.data_出兵点[CurGuanKa][GuanKa][0][6];
			for(int i=0;i<npc_总量;i++){
				int[] datanpc = GameData.data_出兵点[CurGuanKa][GuanKa][i];
				if(datanpc[5]==now_出第几波){
					vec = new Vector<Integer>();
					vec.add(datanpc[0]);
					vec.add(datanpc[1]);
					vec.add(datanpc[2]);
					vec.add(datanpc[3]);
					vec.add(datanpc[4]);
					vec.add(datanpc[5]);					// 第几波
					vec.add(datanpc[6]);					// 共有几批次
					vec.add(datanpc[7]);
					npc = new NPC(vec);
					npcAll.add(npc);
					one_chuBingNumber++;
					System.out.println("one_chuBingNumber="+one_chuBingNumber);
				}
			}
		}
	}
	/**
	 * Appends the rows of the new wave to npcAll without clearing it. runNpc calls this while it
	 * is still iterating, so newly added NPCs are visited later in that same pass.
	 */
	public void init_Npc_第二波(){
		Vector<Integer> vec = new Vector<Integer>();
		for(int i=0;i<npc_总量;i++){
			int[] datanpc = GameData.data_出兵点[CurGuanKa][GuanKa][i];
			if(datanpc[5]==now_出第几波){
				vec = new Vector<Integer>();
				vec.add(datanpc[0]);
				vec.add(datanpc[1]);
				vec.add(datanpc[2]);
				vec.add(datanpc[3]);
				vec.add(datanpc[4]);
				vec.add(datanpc[5]);					// 第几波
				vec.add(datanpc[6]);					// 共有几批次
				vec.add(datanpc[7]);
				npc = new NPC(vec);
				npcAll.add(npc);
				one_chuBingNumber++;
			}
		}
	}
	/** 属性判断分三种类型：
	 * 1、普通型 : 只需清空npc 即赢
	 * 2、特殊型 : 击杀特定npc 扣血
	 * 3、限定时间内消灭所有敌人为赢
	 */
	public void init_guankaType(){
		// Maps the level's type code onto three types. 0 gives type 0. A code of 10 or less gives
		// type 1, and the code becomes exceptionNpc. A larger code gives type 2, and the code
		// becomes the countdown: 90 gives gameTimeOver 90, shown as 01:30 by drawTime. Endless
		// mode always uses type 0.
		if(is_Endless_mode) guanka_type = 0;
		else{
			int guankatype = GameData.guanka_type[CurGuanKa*6+GuanKa];
			if(guankatype==0){
				guanka_type = 0;
			}else if(guankatype<=10){
				guanka_type = 1;
				exceptionNpc = guankatype;
			}else{
				guanka_type = 2;
				gameTimeOver = guankatype;
			}
		}
	}
	public void init_Play(){
		if(MyGameCanvas.isSound){
			MyGameCanvas.sound.stopAllMusic();
			MyGameCanvas.sound.playmusic(SoundPlayerUtil.music_play);
		}
		// The type is set before the NPCs are built, and clearRole runs below before the full-hp
		// item is decremented. With one item left, clearRole gives hp 4 and the count then drops
		// to 0 and is saved.
		init_guankaType();
		init_Role();
		init_Max威胁值();
		init_Npc();
		if(MyGameCanvas.isSound){
			MyGameCanvas.sound.stopAllMusic();
			MyGameCanvas.sound.playmusic(SoundPlayerUtil.music_play);
		}
		GameONorOFF = false;
		// Clears the static enemy attack state and the shared timer, so a leftover attacker index
		// or a half-elapsed countdown from the last round cannot fire at once.
		NPC.NPC_attack = -1;
		NPC.is_攻击 = false;
		NPC.Attack_time = 0;
		bossCal.reset();
		attackIndex = 0;
		is_attack = false;
		clearRole();
		// chooseNum selects the imageAndH row that drawChangJing_fixed draws at the bottom left,
		// paired by chapter.
		switch(CurGuanKa){
		case 0:
		case 2:
			MyGameCanvas.chooseNum = 1;
			break;
		case 1:
		case 4:
			MyGameCanvas.chooseNum = 2;
			break;
		case 3:
		case 5:
			MyGameCanvas.chooseNum = 0;
			break;
		}
		// 减少消音器道具
		if(MyGameCanvas.daoju_消音器>0){
			MyGameCanvas.daoju_消音器--;
			MyGameCanvas.mySql.updateData(1,"xiaoyin",MyGameCanvas.daoju_消音器+"");
		}
		// 使用满血
		if(MyGameCanvas.daoju_满血>0){
			MyGameCanvas.daoju_满血--;
			MyGameCanvas.mySql.updateData(1,"manxue",MyGameCanvas.daoju_满血+"");
		}
		// The cover count is refilled to 8 each round; the value 1000 is kept and drawDaoJu shows
		// image 221 for it instead of a number.
		if(MyGameCanvas.daoju_掩体!=1000){
			MyGameCanvas.daoju_掩体 = 8;
		}
	}
	public static void init_关境(){
		// Returns to the unzoomed view: one-third scale at offset 0,0. It also cancels the kill
		// banner and the hit-blood animation. The win, lose and tutorial paths call it every frame
		// while they wait, so the scope stays closed.
		role.is_开镜 = false;
		ScaleX = 0.3333f;
		ScaleY = 0.3333f;
		SX = 0;
		SY = 0;
		is_npc_die = false;
		scaleNpcXandY = 5.0f;
		jiShaStop = 0;
		alpha = 30;
		attackIndex = 0;
		is_attack = false;
	}
	public static void guanka_统计(){
		// Advances the level. In an earlier chapter, level 6 wraps to level 0 of the next chapter.
		// In the furthest unlocked chapter a new best is saved. Example: chapter 2, best 5,
		// finishing level 5 makes level 6, which unlocks chapter 3 and resets level and best to 0.
		// Past chapter 5, all four values are held at 5. Tmoney is saved in every case.
		GuanKa++;
		if(CurGuanKa<OpenGuanKa){
			// 章节关卡未达到剧情推进部分，单章闯关只更新GuanKa的值
			if(GuanKa>5){
				GuanKa = 0;
				CurGuanKa++;
			}
		}else if(CurGuanKa==OpenGuanKa){
			// 当章节达到剧情推进部分，更新剩余两个数据
			if(GuanKa>OpenGuanKa_xiao){
				OpenGuanKa_xiao = GuanKa;
				if(OpenGuanKa_xiao > 5){
					OpenGuanKa++;
					CurGuanKa++;
					if(OpenGuanKa>5){
						OpenGuanKa = 5;
						CurGuanKa= 5;
						GuanKa = 5;
						OpenGuanKa_xiao = 5;
						// 当5章相对应的GuanKa则为Max
					}else {
						GuanKa = 0;
						OpenGuanKa_xiao = 0;
					}
				}
				MyGameCanvas.mySql.updateData(1, "OpenGuanKa",OpenGuanKa+"");
				MyGameCanvas.mySql.updateData(1, "OpenGuanKa_xiao",OpenGuanKa_xiao+"");
			}
		}
		MyGameCanvas.mySql.updateData(1,"Tmoney",Tmoney+"");
	}
	public static boolean Role_hit_Hp(int hx,int hy,int hw,int hh){
		// 1、判断是否击中血包---加血
		// 2、判断是否击中油桶---爆炸
		int len = MyGameCanvas.menuItem.Item.size();
		// Only the first item the shot box overlaps is handled, and a true result makes
		// Role_hit_Npc return. One shot therefore never both takes an item and hits an enemy. Item
		// positions are in map space, so the scroll SX/SY is added before testing.
		int[] temp;
		if(len==0) return false;
		for(int i=0;i<len;i++){
			temp = MyGameCanvas.menuItem.Item.elementAt(i);
			switch(temp[2]){
			case GameMenuItem.Item_血包: 
				if(GameHit.hit1(hx, hy, hw, hh, temp[0]+SX, temp[1]+SY, 59, 60)){
					// The marker values 121 here and 120 below are written into the item's slot 3,
					// and GameMenuItem acts on them. A health pack raises hp by one, capped at 4.
					temp[3] = 121;
					GameRole.hp++;
					if(GameRole.hp >= 4) GameRole.hp = 4;
					return true;
				}
				break;
			case GameMenuItem.Item_油桶:
				if(GameHit.hit1(hx, hy, hw, hh, temp[0]+SX+34, temp[1]+SY-2, 53, 77)){
					// The effect position omits SX/SY, unlike the hit test above, so the effect is
					// placed in map coordinates.
					ge.addEffect(temp[0]+30, temp[1], GameEffect.EFFECT_油桶爆炸);
					temp[3] = 120;
					System.out.println("====击中油桶====");
					return true;
				}
			}
		}
		return false;
	}
	public static void Role_hit_Npc(){
		// By default the shot is a 10x10 box centered on the role position. In gatling mode it is
		// built from the gun's mx/my scaled by 3. For example, mx 100 and my 80 give a 50x48 box
		// at 277,221.
		int hx = role.x-5;
		int hy = role.y-5;
		int hw = 10;
		int hh = 10;
		if(is_PlayUpJTL) {
			hx = role.qingzhi.mx;hy = role.qingzhi.my;
			hx*=3;hy*=3;
			hx-=33;hy-=19;
			hx+=10;hw=50;hh=48;
		}
		if(Role_hit_Hp(hx,hy,hw,hh)) return;							// 血包可被任意枪打
		if(npcAll.size()==0) return;
		// 判断有无“透视”
		if(role.qingzhi.weili==3){
			is_空枪 = Role_Attack(hx,hy,hw,hh);
		}else {
			// 判断是否被障碍物遮挡
			for(int i=0;i<GameData.data_障碍物_point[CurGuanKa].length;i++){
				if(GameHit.hit1(hx, hy, hw, hh, GameData.data_障碍物_point[CurGuanKa][i][0]+SX, GameData.data_障碍物_point[CurGuanKa][i][1]+SY,
						GameData.data_障碍物_point[CurGuanKa][i][2], GameData.data_障碍物_point[CurGuanKa][i][3])){
					role.is_障碍物 = true;
					break;
				}
				role.is_障碍物 = false;
			}
			is_空枪 = Role_Attack(hx,hy,hw,hh);
		}
	}
	public static boolean Role_Attack(int x,int y,int w,int h){
		boolean hit = false;
		// Only the first NPC in list order that the box touches is resolved. The body test runs
		// before the head test, so hit_topOrShengti is 1 for body and 2 for head. It later selects
		// jisha_image 0 or 1.
		out:for(int i=0;i<npcAll.size();i++){
			NPC hnpc = npcAll.elementAt(i);
			int hit_topOrShengti = 0;
			if(GameHit.hit4(x, y, w, h, hnpc)){
				// 击中身体
				hit_topOrShengti = 1;
			}else if(GameHit.hit4_1(x, y, w, h, hnpc)){
				// 击中头部
				hit_topOrShengti = 2;
			}
			if(hit_topOrShengti!=0){
				if(role.qingzhi.weili==3){
						System.out.println("info ：击中NPC");
						hnpc.hp = 0;
						is_attack = true;
				}else if(role.qingzhi.weili==2){
					if(role.is_障碍物){
						// 判断障碍物等级
						if(hnpc.lev<GameData.lev_障碍物){
							System.out.println("info : 悲剧NPC在障碍物后面");
						}else{
							System.out.println("info ：击中NPC");
							hnpc.hp = 0;
							is_attack = true;
						}
					}else{
						System.out.println("info ：击中NPC");
						hnpc.hp = 0;
						is_attack = true;
					}
				}else {
					if(role.is_障碍物){
						// 判断障碍物等级
						if(hnpc.lev>=GameData.lev_障碍物){
							System.out.println("info ：击中NPC");
							// An armored body shot costs one hp and swaps the NPC to the unarmored
							// sprite and data with the armor cleared, so the next body shot kills.
							// A head shot kills outright.
							if(hnpc.is_防弹衣==0){
								hnpc.hp = 0;
								is_attack = true;
							}else{
								// 判断击中部分
								if(hit_topOrShengti==2){
									hnpc.hp = 0;
									is_attack = true;
								}else {
									hnpc.hp--;
									hnpc.image = 116;
									hnpc.data = GameDataInputStream.initData_2(PAK_BIN.BIN_DIREN1);
									hnpc.motion = GameData.motion_NPC[0];
									hnpc.is_防弹衣 = 0;
									is_attack = true;
								}
							}
						}else{
							System.out.println("info : 悲剧NPC被障碍物后面");
							// Leaves the loop with hit still false. The caller then stores false
							// in is_空枪, and Role_空枪 alerts nearby NPCs as after a plain miss.
							break out;
						}
					}else{
						System.out.println("info ：击中NPC");
						if(hnpc.is_防弹衣==0){
							hnpc.hp = 0;
							is_attack = true;
						}else{
							// 判断击中部分
							if(hit_topOrShengti==2){
								hnpc.hp = 0;
								is_attack = true;
							}else {
								hnpc.hp--;
								hnpc.image = 116;
								hnpc.data = GameDataInputStream.initData_2(PAK_BIN.BIN_DIREN1);
								hnpc.motion = GameData.motion_NPC[0];
								hnpc.is_防弹衣 = 0;
								is_attack = true;
							}
						}
					}
				}
				if(is_attack){image_index = hit_topOrShengti-1;}
				hit = true;
				break out;
			}
		}
		return hit;
	}
	
	public void Role_空枪(){
		// Runs once per missed shot. Every live NPC whose scrolled position lies in the 415x377
		// area at 201,54 goes to a random alert status with its timer restarted. Setting the flag
		// afterwards stops the same miss from alerting again on later frames.
		if(!is_空枪){
			for(int i=0;i<npcAll.size();i++){
				NPC hnpc = npcAll.elementAt(i);
				if(GameHit.hit1(hnpc.x+SX, hnpc.y+SY, 1, 1, 201, 54, 415, 377)){
					System.out.println("第"+i+"个NPC进入警戒状态");
					int status = GameRandom.result(8, 10);
					hnpc.setStatus(status);
					System.out.println("生成警戒状态="+status);
					hnpc.beginTimeIndex = 0;
					hnpc.beginJiTime = true;
				}
			}
			is_空枪 = true;
		}
	}
	public void Cur_血(){
		// Steps the hit-blood frame that drawChangJing renders. attackIndex runs 0..5, then
		// is_attack clears, so the animation lasts six frames while zoomed.
		if(is_attack&&npc_剩余量>0&&(role.is_开镜||is_PlayUpJTL)){
			attackIndex++;
			if(attackIndex>5){
				attackIndex = 0;
				is_attack = false;
			}
		}
	}
	static void kaijing(int x,int y){
		// Clamps the touch to 75..700 by 70..400 and sets a scroll that puts the touched point,
		// scaled by 3, at 400,240. Example: a touch at 300,200 gives SX -500 and SY -360.
		int TouchX = x;
		int TouchY = y;
		role.is_开镜 = true;
		ScaleX = 1f;
		ScaleY = 1f;
		if(TouchX<75) TouchX=75;
		else if(TouchX>700) TouchX=700;
		if(TouchY<70) TouchY=70;
		else if(TouchY>400) TouchY=400;
		SX = 400-TouchX*3;
		SY = 240-TouchY*3;
		MyGameView.UPX = SX;
		MyGameView.UPY = SY;
	}
	static void kaijing_time(){
		// After is_bofang_sound is set, the zoom waits five frames and then uses the latest touch
		// position.
		if(is_bofang_sound){
			kaijingIndex++;
			if(kaijingIndex>=5){
				kaijing(MyGameCanvas.TouchX,MyGameCanvas.TouchY);
				is_bofang_sound = false;
				GameONorOFF = false;
				kaijingIndex = 0;
			}
		}
	}
	void JiSha_add10(){
		// Kill-banner animation, started in runNpc at scale 5 and alpha 30. It shrinks by 1 per
		// frame with alpha +30 until it reaches 1.0, four frames. It then holds at full alpha for
		// 20 frames and jumps to 1.1. From there it grows by 0.7 per frame with alpha -50, and
		// stops once scale reaches 5 after six steps.
		if(is_npc_die&&npc_剩余量>0&&(role.is_开镜||is_PlayUpJTL)){
			if (scaleNpcXandY <= 1.0f) {
				scaleNpcXandY = 1.0f;
				alpha = 255;
				jiShaStop += 1;
				if (jiShaStop >= 20) {
					jiShaStop = 20;
					scaleNpcXandY = 1.1f;
				}
			} else {
				if (jiShaStop == 20) {
					scaleNpcXandY += 0.7f;
					alpha -= 50;
					if(scaleNpcXandY>=5.0f)
						is_npc_die = false;
				} else {
					scaleNpcXandY -= 1f;
					alpha += 30;
					if (alpha >= 255) 
						alpha = 255;
				}
			}
       }
	}
	/**
	 * 全屏轰炸时设置爆炸点
	 */
	public void addEffect(){
		// Each row of the blast table gives x, y, effect type and the tick it fires on. Ticks
		// 0..18 are played, then the flag clears.
		if(is_全屏轰炸){
			int[][] bombPoints = GameData.date_爆炸点[0];
			for(int i=0;i<bombPoints.length;i++){
				if(timeIndex==bombPoints[i][3]){
					ge.addEffect(bombPoints[i][0], bombPoints[i][1], bombPoints[i][2]);
				}
			}
			timeIndex++;
			if(timeIndex>18) is_全屏轰炸 = false;
		}
	}
	/**
	 * 全屏轰炸时NPC死亡
	 */
	public void run_全屏轰炸(){
		if(is_全屏轰炸){
			// In runGame, addEffect has already advanced tick 0 to 1 by the time this runs. Every
			// NPC dies on the frame of the first blasts, and runNpc removes them next frame, while
			// the flag still suppresses combo counting.
			if(timeIndex==1){
				for(int i=0;i<npcAll.size();i++){
					npcAll.elementAt(i).hp = 0;
				}
			}
		}
	}

	/**
	 * 设置新的镜片破碎坐标
	 */
	public void Role_随机破碎坐标(){
		poIndex = 0;
		// Picks three shard points within x 200..600 and y 120..360. addEffect_镜片 shows them at
		// ticks 1, 10 and 20.
		for(int i=0;i<3;i++){
			int randomPointX = GameRandom.result(200,600);
			int randomPointY = GameRandom.result(120,360);
			point[i][0] = randomPointX;
			point[i][1] = randomPointY;
		}
	}
	public void Role_随机灰尘坐标(){
		huiIndex = 0;
		int randomPointX = 0;
		// Nine dust points along the bottom at y 450..480, in four x bands: indices 0-1 from
		// 150..260, 2-4 from 300..400, 5-7 from 400..500 and 8 from 520..720.
		for(int i=0;i<9;i++){
			if(i<=1){
				randomPointX = GameRandom.result(150, 260);
			}else if(i<=4){
				randomPointX = GameRandom.result(300, 400);
			}else if(i<=7){
				randomPointX = GameRandom.result(400, 500);
			}else if(i<=9){
				randomPointX = GameRandom.result(520, 720);
			}
			int randomPointY = GameRandom.result(450, 480);
			point1[i][0] = randomPointX;
			point1[i][1]= randomPointY;
		}
	}
	
	public void addEffect_镜片(){
		// Clears is_受伤 after 40 ticks, which ends the shard sequence. The next hit starts it again
		// through Role_随机破碎坐标.
		if(role.is_受伤){
			poIndex++;
			if(poIndex==1){
				ge.addEffect(point[0][0], point[0][1], GameEffect.EFFECT_镜片);
			}else if(poIndex==10){
				ge.addEffect(point[1][0], point[1][1], GameEffect.EFFECT_镜片);
			}else if(poIndex==20){
				ge.addEffect(point[2][0], point[2][1], GameEffect.EFFECT_镜片);
			}
			if(poIndex>40){ role.is_受伤 = false;}
		}
	}
	public void addEffect_灰尘(){
		// Puffs fire at ticks 1, 5, 10, 16, 20, 24, 30, 35 and 39, using points 5,0,6,1,7,2,8,3,4
		// so they alternate between the bands. The schedule loops every 41 ticks while either flag
		// stays set.
		if(role.is_受伤||role.is_被发现){
			huiIndex++;
			if(huiIndex==1){
				ge.addEffect(point1[5][0], point1[5][1], GameEffect.EFFECT_灰尘);
			}else if(huiIndex==5){
				ge.addEffect(point1[0][0], point1[0][1], GameEffect.EFFECT_灰尘);
			}else if(huiIndex==10){
				ge.addEffect(point1[6][0], point1[6][1], GameEffect.EFFECT_灰尘);
			}else if(huiIndex==16){
				ge.addEffect(point1[1][0], point1[1][1], GameEffect.EFFECT_灰尘);
			}else if(huiIndex==20){
				ge.addEffect(point1[7][0], point1[7][1], GameEffect.EFFECT_灰尘);
			}else if(huiIndex==24){
				ge.addEffect(point1[2][0], point1[2][1], GameEffect.EFFECT_灰尘);
			}else if(huiIndex==30){
				ge.addEffect(point1[8][0], point1[8][1], GameEffect.EFFECT_灰尘);
			}else if(huiIndex==35){
				ge.addEffect(point1[3][0], point1[3][1], GameEffect.EFFECT_灰尘);
			}else if(huiIndex==39){
				ge.addEffect(point1[4][0], point1[4][1], GameEffect.EFFECT_灰尘);
			}
			if(huiIndex>40){ huiIndex = 0;}
		}
	}
	/** 检测是否添加血包
	 * @param x
	 * @param y
	 */
	public static void addItem_血包(int x,int y){
		// A pack is dropped only when the roll is 50 through 59. It is placed 20 pixels left of
		// the given point.
		int find = GameRandom.result(100);
		if(find>=50&&find<60){
			MyGameCanvas.menuItem.addItem(x-20, y, GameMenuItem.Item_血包);
		}
	}
	public void runNpc(){
		// Under threat, one NPC is chosen at random as the attacker. The index is cleared first if
		// removals left it past the end of the list. When threat ends, statuses return to their
		// initial values only if an attacker had been chosen.
		if(GameEngine.role.is_威胁){
			// 重置发现主角的NPC
			if(NPC.NPC_attack>=npcAll.size()){
				NPC.NPC_attack = -1;
			}
			if(npcAll.size()>0&&NPC.NPC_attack==-1){
				NPC.NPC_attack = GameRandom.result(npcAll.size());
				System.out.println("第"+NPC.NPC_attack+"个NPC发现主角");
			}
			for(int i=0;i<npcAll.size();i++){
				NPC gnpc = npcAll.elementAt(i);
				// Under threat, only the first two NPCs in the list are forced alert. NPCs already
				// in LEFTKAIQIANG or RIGHTKAIQIANG keep their timers.
				if(i>=2) break;
				if(gnpc.Status!=NPC.LEFTKAIQIANG&&gnpc.Status!=NPC.RIGHTKAIQIANG){
					int status = GameRandom.result(8, 10);
					gnpc.setStatus(status);
					gnpc.beginTimeIndex = 0;
					gnpc.beginJiTime = true;
				}
			}
		}else{		// 解除警戒状态
			if(NPC.NPC_attack!=-1){
				for(int i=0;i<npcAll.size();i++){
					NPC gnpc = npcAll.elementAt(i);
					gnpc.setStatus(gnpc.init_STATUS);
				}
				bossCal.reset();
			}
			NPC.NPC_attack = -1;
			NPC.is_攻击 = false;
			NPC.Attack_time = 0;
		}
		// 判断哪个NPC发起攻击
		for(int i=0;i<npcAll.size();i++){
			NPC gnpc = npcAll.elementAt(i);
			// Only the chosen attacker counts down, and only while it is not already attacking and
			// Attack_time is 0. For the first 2000 the role is marked as spotted once, with a
			// sound and dust. On timeout the hit lands, the role dies or is wounded with shake and
			// shards, and the timer restarts.
			if(NPC.NPC_attack==i&&gnpc.Status!=NPC.ATTACK&&NPC.Attack_time==0){
				// 计时
				bossCal.setLoopTime(2000);
				bossCal.calculate();
				
				if(bossCal.isTimeout()) {
					// 被攻击
					NPC.is_攻击 = true;
					System.out.println("第"+i+"个NPC开始进行攻击");
					gnpc.setStatus(NPC.ATTACK);
					int soundNum = GameRandom.result(4, 6);
					MyGameCanvas.sound.play_soundPool(soundNum);
					// In the tutorial, the attack does not cost hp.
					if(MyGameCanvas.gameStatus!=MyGameCanvas.ST_TEACH)
						GameRole.hp--;
					if(GameRole.hp <=0){
						GameEngine.role.is_life = false;
						is_bofang_sound = false;
					}else{
						GameEngine.role.is_受伤 = true;
						// 初始化震动必备条件
						is_抖动 = true;
						// 生成被击坐标值
						Role_随机破碎坐标();
						is_bofang_sound = false;
					}
					bossCal.reset();
				}else{
					// 计时终止前，主角被发现
					if(!GameEngine.role.is_被发现){
						int soundNum = GameRandom.result(4, 6);
						MyGameCanvas.sound.play_soundPool(soundNum);
						GameEngine.role.is_被发现 = true;
						GameEngine.role.findOutTime = 0;
						Role_随机灰尘坐标();
					}
				}
			}
			gnpc.run();
		}
		for(int i=0;i<npcAll.size();i++){
			NPC gnpc = npcAll.elementAt(i);
			// The removal pass runs after every NPC's run. Each death raises the combo, and combos
			// of 2, 5, 9, 14 and 20 pick a praise word, unless the death came from the bombing.
			if(gnpc.is_死亡){
				if(guanka_type==1&&gnpc.ncp_特定==1){
					exceptionNpc--;
					GameRole.hp--;
					if(GameRole.hp <=0){
						GameEngine.role.is_life = false;
					}
				}
				if(!is_全屏轰炸){
					is_npc_die = true;
					scaleNpcXandY = 5.0f;
					jiShaStop = 0;
					alpha = 30;
					lianji++;
					lianjiTime = 0;
					is_lianjiTime = true;
					is_outWord = true;
					if(is_outWord){
						lianjiIndex = 0;
						switch(lianji){
						case 2:
							ow = new OutWord(OutWord.lev_漂亮);
							break;
						case 5:
							ow = new OutWord(OutWord.lev_好枪法);
							break;
						case 9:
							ow = new OutWord(OutWord.lev_百步穿杨);
							break;
						case 14:
							ow = new OutWord(OutWord.lev_神枪手);
							break;
						case 20:
							ow = new OutWord(OutWord.lev_战神);
							break;
						}
					}
				}	
				if(is_Endless_mode){
					// 无尽模式按关卡计算金币
					Tmoney += ((CurGuanKa+1)*5);
					// 添加到数据库
					MyGameCanvas.mySql.updateData(1, "Tmoney", Tmoney+"");
				}
				if(NPC.NPC_attack==i){
					// Killing the current attacker lowers threat to half the ceiling; with a
					// ceiling of 400 it becomes 200.
					GameRole.weixiezhi = GameRole.weixiezhiMAX/2;
					bossCal.reset();
				}
				npcDie.add(gnpc);
				// Removing element i shifts later NPCs down by one, so the attacker index is
				// lowered to keep pointing at the same NPC. The i-- stops the loop from skipping
				// the NPC that moves into slot i.
				if(NPC.NPC_attack>i)
					NPC.NPC_attack--;
				npcAll.removeElementAt(i--);
				// 判断一拨人是否处理完，是否进入下一波
				one_chuBingNumber--;
				if(one_chuBingNumber==0){
					now_出第几波++;
					if(now_出第几波<=total_批次){
						init_Npc_第二波();
					}
				}
			}
		}
		for(int i=0;i<npcDie.size();i++){
			NPC gnpc = npcDie.elementAt(i);
			gnpc.runDie();
		}
	}
	
	public void Endless_mode_WinAndLose(){
		// Win is when every spawned NPC has been moved to npcDie. After 2000 the same level
		// restarts through Endless_mode. A death instead goes to the revive screen after 1000.
		// Both branches call setLoopTime every frame because they share bossCal.
		if(npc_总量==npcDie.size()){
			bossCal.setLoopTime(2000);
			GameONorOFF = true;
			role.is_威胁 = false;
			init_关境();
			bossCal.calculate();
			if(bossCal.isTimeout()){
				// 下一关人员恢复到初始值====
				Endless_mode();
				bossCal.reset();
			}
		}else if(!role.is_life){
			bossCal.setLoopTime(1000);
			bossCal.calculate();
			GameONorOFF = true;
			role.is_威胁 = false;
			init_关境();
			if(bossCal.isTimeout()){
				bossCal.reset();
				MyGameCanvas.setST_3(MyGameCanvas.ST_FUHUO);
			}
		}
	}
	public void Endless_mode(){
		// Rebuilds wave 1 of the current level and resets the enemy attack state and input flags.
		// npcDie is emptied so the next win test counts this round only.
		npcDie.removeAllElements();
		now_出第几波=1;
		total_批次 = 0;
		one_chuBingNumber = 0;
		Vector<Integer> vec = new Vector<Integer>();
		npc_总量 = GameData.data_出兵点[CurGuanKa][GuanKa].length;
		total_批次 = GameData.data_出兵点[CurGuanKa][GuanKa][0][6];
		for(int i=0;i<npc_总量;i++){
			int[] datanpc = GameData.data_出兵点[CurGuanKa][GuanKa][i];
			if(datanpc[5]==now_出第几波){
				vec = new Vector<Integer>();
				vec.add(datanpc[0]);
				vec.add(datanpc[1]);
				vec.add(datanpc[2]);
				vec.add(datanpc[3]);
				vec.add(datanpc[4]);
				vec.add(datanpc[5]);					// 第几波
				vec.add(datanpc[6]);					// 共有几批次
				vec.add(datanpc[7]);
				npc = new NPC(vec);
				npcAll.add(npc);
				one_chuBingNumber++;
				System.out.println("one_chuBingNumber="+one_chuBingNumber);
			}
		}
		NPC.NPC_attack = -1;
		NPC.is_攻击 = false;
		NPC.Attack_time = 0;
		GameONorOFF = false;
		is_PushUp = false;
		if(MyGameCanvas.daoju_掩体!=1000){
			MyGameCanvas.daoju_掩体 = 8;
		}
	}
	public void winAndLose(){
		// Dispatches on the type chosen in init_guankaType; any other value never ends the level
		// here.
		switch(guanka_type){
		case 0://普通型 : 只需清空npc 即赢
			Type_普通();
			break;
		case 2://限定时间内消灭所有敌人为赢
			Type_时间();
			break;
		case 1://特殊型 : 击杀特定npc 扣血
			Type_特殊();
			break;
		}
	}
	public void WinScore(){
		// The current combo is folded into the maximum first, so a combo still running counts.
		// Example: 12 enemies and a best combo of 5 pay (12+5)*40 = 680.
		Role_最大连击();
		AwardMoney = (npc_总量+lianji_Max)*40;
		saveScore(AwardMoney);
	}
	public void runWin(){
		// Each frame it holds the zoomed-out view with threat off. After 1000 it switches to the
		// win screen and pays the reward once, because reset starts a new countdown and the state
		// change stops further calls.
		bossCal.setLoopTime(1000);
		bossCal.calculate();
		GameONorOFF = true;
		role.is_威胁 = false;
		init_关境();
		if(bossCal.isTimeout()){
			MyGameCanvas.setST_3(MyGameCanvas.ST_WIN);
			WinScore();
			bossCal.reset();
		}
	}
	public void runlose(){
		// Same delay as runWin; the combo maximum is recorded before the revive screen opens.
		bossCal.setLoopTime(1000);
		bossCal.calculate();
		GameONorOFF = true;
		role.is_威胁 = false;
		init_关境();
		if(bossCal.isTimeout()){
			Role_最大连击();
			MyGameCanvas.setST_3(MyGameCanvas.ST_FUHUO);
			bossCal.reset();
		}
	}
	public void Type_普通(){
		// 主角死亡
		if(!role.is_life){
			runlose();
		}
		// 胜    利
		else if(npcDie.size()==npc_总量){
			runWin();
		}
	}
	public void Type_时间(){
		Type_普通();
		// gameTimeOver is lowered once every 35 frames in runGame; at zero or below the round is
		// lost.
		if(gameTimeOver<=0){
			runlose();
		}
	}
	public void Type_特殊(){
		Type_普通();
		// Counts live NPCs whose ncp_特定 is 0. Type 1 wins once none remain, even if ncp_特定 NPCs
		// are still alive.
		NpcNO_特殊活着 = 0;
		for(int i=0;i<npcAll.size();i++){
			NPC gnpc = npcAll.elementAt(i);
			if(gnpc.ncp_特定==0){ // 统计存活的非特定NPC
				NpcNO_特殊活着++;
			}
		}
		if(NpcNO_特殊活着==0){
			runWin();
		}
	}
	public void saveScore(int score){
		// The key joins chapter and level as text, so chapter 1 level 3 is stored under "score13".
		// The score is also added to the running money total, which is saved.
		MyGameCanvas.mySql.updateData(1, "score"+CurGuanKa+GuanKa, score+"");
		MyGameCanvas.score[CurGuanKa][GuanKa] = score;
		Tmoney+=score;
		MyGameCanvas.mySql.updateData(1,"Tmoney",Tmoney+"");
	}
	
	public void runDouDong(){
		// Shakes the map by offsetting it -8 for four ticks out of every eight. After tick 33 the
		// counter resets and the shake stops.
		if(is_抖动){
			++douTime;
			if(douTime%8<4) douIndex = -8;
			else douIndex = 0;
		}
		if(douTime>33){
			is_抖动 = false;
			douTime = 0;
		}
	}
	// 主循环
	public void runGame(){
		// Order matters: the role runs before runNpc, so a kill from this frame's shot is removed
		// in this frame. The win/lose test then sees the updated lists.
		if(GameEngine.role.is_加特林&&MyGameCanvas.gameStatus==MyGameCanvas.ST_PLAY){
			is_PlayUpJTL = true;
		}else is_PlayUpJTL=false;
		// While is_PushUp holds, a new shot fires each time the gun's cooldown flag is clear.
		// Setting b_cooling blocks the next shot until the gun clears it.
		if(is_PushUp&&!GameEngine.role.qingzhi.b_cooling){
			GameEngine.role.qingzhi.b_cooling = true;
			GameRole.is_射击 = true;
			MyGameCanvas.sound.play_soundPool(SoundPlayerUtil.Sound_kaiqiang);
		}
		// 控制连击时间
		if(is_lianjiTime){
			// The combo is ended, and its best kept, once lianjiTime_Max frames pass without a
			// kill; runNpc restarts this timer on every kill.
			lianjiTime++;
			if(lianjiTime>=lianjiTime_Max){
				lianjiTime = 0;
				is_lianjiTime=false;
				Role_最大连击();
			}
		}
		GameEngine.role.run();					// 主角处理
		runNpc();								// npc处理

		if(is_Endless_mode){
			// 无尽模式输赢处理
			Endless_mode_WinAndLose();
		}else {
            // 非无尽模式输赢处理====
			winAndLose();
		}
		Cur_血();
		kaijing_time();

		JiSha_add10();
		
		ow.run();
		if(guanka_type==2){
			gameTimeIndex++;
			if(gameTimeIndex>=35) {
				gameTimeOver--;
				gameTimeIndex = 0;
			}
		}
		if(is_outWord){
			// The combo counter slides 30 pixels per frame until it reaches 150. It then stays
			// until ljIndex reaches 40, and ljIndex only advances while the combo count is odd.
			lianjiIndex+=30;
			if(lianjiIndex>150) {
				lianjiIndex = 150;
				if(lianji%2==1){
					ljIndex++;
				}
				if(ljIndex>=40) {
					is_outWord = false;
					ljIndex = 0;
				}
			}
		}
		addEffect();
		addEffect_镜片();
		addEffect_灰尘();
		run_全屏轰炸();
		MyGameCanvas.menuItem.ItemRun();
		Role_空枪();
		ge.runEffect();
		
		runDouDong();
	}	
	public void drawDaoJu(){
		// Item icons appear only for activated items. Cover shows image 221 when its count is
		// 1000. When cover reaches zero during play or the mid-game menu, image 31 is drawn over
		// its slot.
		if(is_jihuo_消音器==1){
			GameDraw.add_Image(79, 178, 420, 0, 0, 20);
			GameNumber.drawNumber(220, MyGameCanvas.daoju_消音器, 209,450, 20, 0, 0, 20, 25, 0);
		}
		if(is_jihuo_满血==1){
			GameDraw.add_Image(86, 90,420, 0, 0, 20);
			GameNumber.drawNumber(220, MyGameCanvas.daoju_满血, 119,450 , 20, 0, 0, 20, 25, 0);
		}
		if(is_jihuo_掩体==1){
			GameDraw.add_Image(13, 1,420, 0, 0, 20);
			if(MyGameCanvas.daoju_掩体==1000){
				GameDraw.add_Image(221, 10,441, 0, 0, 20);
			}else {
				GameNumber.drawNumber(220, MyGameCanvas.daoju_掩体, 31, 450, 20, 0, 0, 20, 25, 0);
			}
		}
		if(MyGameCanvas.daoju_掩体<=0&&(MyGameCanvas.gameStatus==MyGameCanvas.ST_PLAY||MyGameCanvas.gameStatus==MyGameCanvas.ST_MIDMENU)){
			GameDraw.add_Image(31, UI_坐标[2][0]+10, UI_坐标[2][1]+4, 0, 0, 25);
		}
	}
	
	/**绘制游戏场景内容
	 * @param CurGuan 地图关卡
	 */
	public void drawChangJing(int CurGuan){
		// The map and obstacles use the zoom scale and scroll, with the shake offset applied to
		// the map's y only. Obstacles are drawn on layer lev_障碍物, the same value Role_Attack
		// compares NPC levels against.
		int lev = 1;
		// 绘制地图
		GameDraw.add_ImageScalePoint(image_guanka[CurGuan], SX+0, douIndex+0+SY, 0, 0, lev, 
				ScaleX, ScaleY, 0, 0);
		// 绘制障碍物
		for(int i=0;i<GameData.data_point[CurGuan].length;i++){
			GameDraw.add_ImageScalePoint(GameData.data_point[CurGuan][i][2], GameData.data_point[CurGuan][i][0]+SX, GameData.data_point[CurGuan][i][1]+SY, 0, 0, 
					GameData.lev_障碍物, ScaleX, ScaleY, 0, 0);
		}
		if(is_attack&&npc_剩余量>0&&role.is_开镜){
			GameDraw.renderAnimPic2(259, attackIndex, Tools.setOffX+410, Tools.setOffY+244, MyGameCanvas.data_血, false, false, 8, 0, 0, 0);
		}
		if(MyGameCanvas.gameStatus!=MyGameCanvas.ST_DOWN&&MyGameCanvas.gameStatus!=MyGameCanvas.ST_TEACH_DOWN){
			drawChangJingUI(lev);
		}
		if(is_outWord){
			// The combo label and number enter from the right as lianjiIndex grows. The label
			// moves from x 860 to 710.
			GameDraw.add_Image(267, Tools.setOffX+860-lianjiIndex, Tools.setOffY+100, 0, 0, 51);
			GameNumber.drawNumber(266, lianji, Tools.setOffX+800-lianjiIndex, Tools.setOffY+104, 30, 0, 0, 51, 29, 0);
		}
		// The kill banner is hidden during tutorial step 3. It needs a zoomed or gatling view and
		// enemies remaining.
		if((MyGameCanvas.teach!=0||MyGameCanvas.teach_index!=3)&&is_npc_die&&npc_剩余量>0&&(role.is_开镜||is_PlayUpJTL)){
			GameDraw.add_ImageScaleAlpha(jisha_image[image_index], 400, 240, 2, 0, 9, 
					scaleNpcXandY, scaleNpcXandY, alpha);
		}
	}
	// 此方法包括绘制的UI
	public void drawChangJing_fixed(){
		int lev = 20;
		if(MyGameCanvas.gameStatus!=MyGameCanvas.ST_JIANGLI)
			drawDaoJu();
		GameDraw.add_Image(188, Tools.setOffX+0, Tools.setOffY+0, 0, 0, lev);
		//===================总量
		if(MyGameCanvas.gameStatus==MyGameCanvas.ST_JIANGLI||MyGameCanvas.gameStatus==MyGameCanvas.ST_JIANGLITJ)
			npc_总量 = GameData.date_瓶子.length;
		GameNumber.drawNumber(190, npc_总量, 124, 10, 20, 0, 0, lev, 26, 0);
    	GameDraw.add_Image(190, 107, 8, 200, 0, 20, 26, 0, 0, lev);
		//===================剩余量
		if(MyGameCanvas.gameStatus==MyGameCanvas.ST_JIANGLI) npc_剩余量 = MyGameCanvas.pz_剩余;
		else npc_剩余量 = npc_总量-npcDie.size();
		GameNumber.drawNumber2(190, npc_剩余量, 90, 10, 20, 0, 0, lev, 26, 0);	
		
		// 绘制总金币
		GameDraw.add_Image(187, Tools.setOffX+800-247, Tools.setOffY+0, 0, 0, lev);
		GameNumber.drawNumber(189, Tmoney, 660, 2, 15, 0, 0, lev, 14, 0);
		
		// 绘制暂停
		if(MyGameCanvas.gameStatus!=MyGameCanvas.ST_TEACH&&MyGameCanvas.gameStatus!=MyGameCanvas.ST_TEACH_DOWN){
			if(!MyGameCanvas.is_stop)
				GameDraw.add_Image(204, UI_坐标[0][0],UI_坐标[0][1]+14, 0, 0, lev);
			else 
				GameDraw.add_Image(176, UI_坐标[0][0],UI_坐标[0][1]+14, 0, 0, 40);
		}
		 
		// 绘制子弹数量
		if(GameEngine.role.is_开镜){
			// The first round in the magazine uses a separate image. The rest stack downward 12
			// pixels apart from y 395.
			for(int i=1;i<=GameEngine.role.qingzhi.zds_now;i++){
				if(i==1){
					GameDraw.add_Image(186, GameEngine.role.qingzhi.zidanX+550, 383, 0, 0, lev);
				}else {
					GameDraw.add_Image(184, GameEngine.role.qingzhi.zdAllX+575, (i-2)*12+395, 0, 0, lev);
				}
			}
		}
		GameDraw.add_Image(183, UI_坐标[2][0], UI_坐标[2][1], 0, 1, lev);
		// While under threat the warning overlay shows on three of every five frames.
		if(GameEngine.role.is_威胁)
			if((++readIndex)%5<3)
				GameDraw.add_Image(193, UI_坐标[2][0], UI_坐标[2][1], 0, 1, lev);
		if(MyGameCanvas.gameStatus!=MyGameCanvas.ST_JIANGLI||MyGameCanvas.gameStatus==MyGameCanvas.ST_JIANGLITJ){
			GameDraw.add_Image(MyGameCanvas.imageAndH[MyGameCanvas.chooseNum][0], 0, 410, 0, 0, 7);
		}
		GameDraw.add_Image(197, 0, 57, 0, 0, lev);
		for(int i=0;i<GameRole.hp;i++){
			GameDraw.add_Image(198, i*28+25, 65, 0, 0, lev);
		}
		// 绘制威胁值
		float weiindex;
		if(MyGameCanvas.gameStatus!=MyGameCanvas.ST_JIANGLI&&MyGameCanvas.gameStatus!=MyGameCanvas.ST_JIANGLITJ)
			weiindex = (250/(float)GameRole.weixiezhiMAX*GameRole.weixiezhi);
		else{
			weiindex = (0.37878788f*GameEngine.role.time);
			GameDraw.add_Image(196, 250,12, 0, 0, lev);
			GameDraw.add_Image(194, 268,21, 0, 0, (int)weiindex, 15, 0, 0, 22);
		}
		
		// 绘制计时
		if(guanka_type==2){
			GameDraw.add_Image(65, 280,-4, 0, 0, lev);
			drawTime(361, 17, gameTimeOver, 1, lev);
			GameDraw.add_Image(66, 381,13, 200, 0, 20, 21, 0, 0, lev);
			drawTime(421, 17, gameTimeOver, 0, lev);
		}
	}
	public void drawChangJingUI(int lev){
		drawChangJing_fixed();
		// The scope and touch-feedback overlays sit on layers lev+19 and lev+20. The bombing
		// counter is shown unzoomed only, and never on level index 4.
		if(role.is_开镜){
			GameDraw.add_Image(202, UI_坐标[2][0]+15, UI_坐标[2][1]+10, 0, 0, lev+19);
			if(MyGameCanvas.pointMenu!=3){
				GameDraw.add_Image(200, UI_坐标[3][0],UI_坐标[3][1], 0, 0, lev+20);
			}
		}else{
			// 绘制轰炸
			if(is_jihuo_轰炸==1&&MyGameCanvas.gameStatus!=MyGameCanvas.ST_JIANGLI&&GuanKa!=4){
				GameDraw.add_Image(14, 10, 192, 0, 0, lev+10);
				GameDraw.add_Image(220, 55, 262, 200, 0, 20, 25, 0, 0, lev+10);
				GameNumber.drawNumber(220, MyGameCanvas.daoju_超级轰炸, 72, 262, 20, 0, 0, lev+10, 25, 0);
			}
			GameDraw.add_Image(202, UI_坐标[2][0]+15, UI_坐标[2][1]+10, 0, 0, lev+19);
			if(!role.is_加特林)
				GameDraw.add_Image(image_枪[equipment], 479, 266, 0, 0, lev+19);
		}
		if(MyGameCanvas.pointMenu==2) {
			GameDraw.add_Image(203, UI_坐标[2][0]+15, UI_坐标[2][1]+10, 0, 0, lev+19);
		}
		else if(MyGameCanvas.pointMenu==3&&!role.is_开镜){
			GameDraw.add_Image(92, 0, 352, 0, 0,lev+19);
		}
		else if(MyGameCanvas.pointMenu==5&&role.is_开镜){
			GameDraw.add_Image(201, UI_坐标[3][0],UI_坐标[3][1], 0,0,  lev+20);
		} 
	}
	public void drawGame(boolean isDrawRole){
		// Scene and HUD are queued first, then live NPCs, dying NPCs, the role, combo words,
		// effects and items.
		drawChangJing(CurGuanKa);
		// 绘制NPC
		for(int i=0;i<npcAll.size();i++){
			NPC gnpc = npcAll.elementAt(i);
			gnpc.paint();
		}
		
		for(int i=0;i<npcDie.size();i++){
			NPC gnpc = npcDie.elementAt(i);
			gnpc.paintDie();
		}
		role.paint();
		ow.paint();
		
		ge.drawEffect();
		MyGameCanvas.menuItem.ItemPaint();
	}
	/**
	 * 清空游戏数据
	 */
	public void clearPlay(){
		// 清空人
		clearRole();
		// 清空镜头
		init_关境();
		// 清空npc 数据
		npc_剩余量=0;npc_总量=0;
		// Resets everything runNpc, the combo and the win checks rely on, including the wave
		// counters, both NPC lists, effects, items and the shared timer. The praise word is
		// replaced with OutWord(-1).
		NPC.NPC_attack = -1;
		NPC.is_攻击 = false;
		NPC.Attack_time = 0;
		QiangZhi.zidan.removeAllElements();
		npcAll.removeAllElements();
		npcDie.removeAllElements();
		// 清空属性数据
		GameONorOFF = false;
		guanka_type = 0;	
		gameTimeOver = 0;
		gameTimeIndex = 0;
		exceptionNpc = 0;
		b_logo_oneNpc = false;
		now_出第几波 = 1;
		total_批次 = 0;
		one_chuBingNumber = 0;
		lianjiTime = 0;
		is_lianjiTime = false;
		lianjiIndex = 0;
		lianji = 0;
		lianji_Max = 0;
		ljIndex = 0;
		is_outWord = false;
		ow = new OutWord(-1);
		bossCal.reset();
		// 清空list
		ge.clearEffectV();
		MyGameCanvas.menuItem.clearItem();
		is_抖动 = false;
		douTime = 0;
	}
	/** 清空主角数据*/
	public static void clearRole(){
		// Starting hp is 4 if a full-hp item is held and 2 otherwise; threat starts at zero.
		GameRole.weixiezhi = 0;
		if(MyGameCanvas.daoju_满血>0) GameRole.hp = 4;
		else GameRole.hp =2;
	}
	static void initTeach(){
	}
	public void runGame_teach(){
		// Tutorial frame: effects and the role run first, and enemies run only in steps 3, 6 and
		// 7. In step 6 the step ends when the wave number reaches 2, 3 or 4 for levels 0, 1 and 2.
		// Otherwise it ends once all enemies are dead, after a 500 delay.
		if(GameEngine.role.is_加特林&&MyGameCanvas.gameStatus==MyGameCanvas.ST_TEACH){
			is_PlayUpJTL = true;
		}else is_PlayUpJTL=false;
		if(is_PushUp&&!GameEngine.role.qingzhi.b_cooling){
			GameEngine.role.qingzhi.b_cooling = true;
			GameRole.is_射击 = true;
			MyGameCanvas.sound.play_soundPool(SoundPlayerUtil.Sound_kaiqiang);
		}
		addEffect();
		addEffect_镜片();
		addEffect_灰尘();
		MyGameCanvas.menuItem.ItemRun();
		Role_空枪();
		ge.runEffect();
		runDouDong();
		
		kaijing_time();
		GameEngine.role.run_teach();
		JiSha_add10();
		switch(MyGameCanvas.teach_index){
		case 3:
		case 7:
			runNpc();
			break;
		case 6:
			Cur_血();
			runNpc(); 
			if(GuanKa==0){
				if(now_出第几波==2){
					GameEngine.role.is_威胁 = false;
					GameRole.weixiezhi = 0;
					init_关境();
					MyGameCanvas.teach_index = 7;
					MyGameCanvas.setST_3(MyGameCanvas.ST_TEACH);
					break;
				}
			}else if(GuanKa==1){
				if(now_出第几波==3){
					GameEngine.role.is_威胁 = false;
					GameRole.weixiezhi = 0;
					init_关境();
					MyGameCanvas.teach_index = 7;
					MyGameCanvas.setST_3(MyGameCanvas.ST_TEACH);
					break;
				}
			}else if(GuanKa==2){
				if(now_出第几波==4){
					GameEngine.role.is_威胁 = false;
					GameRole.weixiezhi = 0;
					init_关境();
					MyGameCanvas.teach_index = 7;
					MyGameCanvas.setST_3(MyGameCanvas.ST_TEACH);
					break;
				}
			}
			if(npcDie.size()==npc_总量){
				bossCal.setLoopTime(500);
				bossCal.calculate();
				GameONorOFF = true;
				GameEngine.role.is_威胁 = false;
				init_关境();
				GameRole.weixiezhi = 0;
				if(bossCal.isTimeout()){
					npcDie.removeAllElements();
					WinScore();
					MyGameCanvas.teach_index = 7;
					is_PushUp = false;
					bossCal.reset();
				}
			}
			break;
		}
	}
	/**
	 * 记录最大连击并清空当前连击
	 */
	public void Role_最大连击(){
		// Keeps the larger of the running and best combo, then starts a new combo.
		if(lianji>lianji_Max) lianji_Max = lianji;
		lianji = 0;
	}
	
	/** 将所有信息封装成一个数组加入vec
	 * @param x
	 * @param y
	 * @param type
	 * @param speedX
	 * @param speedY
	 * @param w
	 * @param h
	 * @param index
	 */
	public void addToVector(int x,int y,int type,boolean isLeft,int speedX,int speedY,int w,int h,int index,Vector<int[]> vec,int layer){
		// Packs one entry into the caller's vector as 11 ints: isLeft becomes -1 and otherwise 1,
		// and slot 10 starts at 0.
		int[] temp = new int[11];
		temp[0] = x;
		temp[1] = y;
		temp[2] = type;
		temp[3] = isLeft?-1:1;
		temp[4] = speedX;
		temp[5] = speedY;
		temp[6] = w;
		temp[7] = h;
		temp[8] = index;
		temp[9] = layer;
		temp[10] = 0;
		vec.addElement(temp);
	}
	
	/**
	 * 绘制
	 * @param x 中心轴
	 * @param y
	 * @param time 绘制时间
	 * @param curIndex 分 秒 类型
	 */
	static void drawTime(int x,int y ,int time,int curIndex,int layer){
		// Draws a two-digit field. Values under 10 get a leading zero 21 pixels to the left.
		// Seconds are time%60, so 65 shows 05. Minutes are time/60%60, so 3700 shows 01 and whole
		// hours are dropped.
		switch(curIndex){
		case 0:
			// 秒
			int sec = time%60;
			if(sec<10){
				GameNumber.drawNumber2(66, 0, x-21, y, 20, 0, 0, layer, 21, 0);
				GameNumber.drawNumber2(66, sec, x, y, 20, 0, 0, layer, 21, 0);
			}else {
				GameNumber.drawNumber2(66, sec, x, y, 20, 0, 0, layer, 21, 0);
			}
			break;
		case 1:
			// 分
			int min = time/60%60;
			if(min<10){
				GameNumber.drawNumber2(66, 0, x-21, y, 19, 0, 0, layer, 30, 0);
				GameNumber.drawNumber2(66, min, x, y, 20, 0, 0, layer, 21, 0);
			}else {
				GameNumber.drawNumber2(66, min, x, y, 20, 0, 0, layer, 21, 0);
			}
			break;
		}
	}
}
