/*
 * Models one enemy. The constructor reads its kind, spawn point, starting status, batch, layer and
 * flag from a Vector. Each tick, run times status changes, moves patrolling NPCs and calls npcCur,
 * which steps through animation frames taken from the motion table. paint draws the NPC with a
 * blinking marker overhead. Once hp reaches 0, run switches to DIE, and runDie and paintDie then
 * play and draw the NPC until Status is DIE1. The static is_攻击 and Attack_time are shared by every
 * NPC.
 */
package com.belreno.myClass;

import com.belreno.kbz.GameDraw;
import com.belreno.zuji.GameData;
import com.belreno.zuji.GameEngine;
import com.belreno.zuji.GameRole;
import com.belreno.zuji.MyGameCanvas;
import com.belreno.zuji.SoundPlayerUtil;

import java.util.Vector;

public class NPC {
	// 走法 方向
	public static final int STOP = 0;
	public static final int MOVE = 1;
	public static final int ATTACK = 2;
	public static final int DIE = 3;
	public static final int DIE1 = 4;
	public static final int FIND = 5;
	public static final int ZHANGWANG = 6;
	public static final int DUNXIA = 7;
	public static final int LEFTKAIQIANG = 8;
	public static final int RIGHTKAIQIANG = 9;
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int UP = 2;
	public static final int DOWN = 3;
	public static final int stopTime = 50;

	public int x, y;
	public int hp; // 生命值
	public int id; // 角色id  
	public int out_批次 ;   //记录出现的批次
	public int is_防弹衣;       //防弹衣,增加生命值
	public boolean is_死亡;
	public boolean is_受伤;
	public int curIndex; // 组装的图片
	public int index; // 当前动作详情
	public int slowIndex; // 放慢动作状态
	public int Status; // 当前动作
	public int init_STATUS ;       //初始状态
	public int nextStatus; // 下一动作
	public int dir; // 走向
	public int image; // 图片资源
	public short data[][]; // 模型文件数据
	public short[][] motion;
	public int speed; // 行走速度
	public int move_x; // 完成移动离x的位移量
	public int lev; // 动画图层
	public int ncp_特定 ;  //特定
	public int beginTime ;
	public int ty ;
	/**
	 * Because this is static, one counter serves all NPCs.
	 */
	public static int Attack_time = 0 ;    //动作时间
	
	public int w;
	public int h;
	public int by;
	public int bh;
	public int rx;
	public int lx;
	public int[] attackBox;         //攻击区域
	public int[] coxBox;          //碰撞区域
	public int RoadLine;         //属于第几条跑道
	public boolean isLeft;                //是否是左方向
	
	/**
	 * This is the tick threshold for the next ZHANGWANG switch; it grows by 100 after each switch.
	 */
	public int changeStatus_time = 0 ;		//变换状态时间差
	public int changeStatus_timeIndex = 0 ;			//变换状态时间差计数
	public boolean beginJiTime = false ;		//开始计数标志
	public int beginTimeIndex = 0 ;		//开始计数
	
	public static final int[] RandomStatus = {
			NPC.ZHANGWANG ,
			NPC.LEFTKAIQIANG ,
			NPC.RIGHTKAIQIANG 
	};

	/**
	 * The Vector elements must be boxed Integers: 0 x, 1 y, 2 kind id, 3 starting status, 4
	 * ncp_特定, 5 batch, 7 layer. An id outside 0 to 4 leaves image, data and motion unset. Each
	 * kind adds its own offset to the spawn point.
	 */
	public NPC(Vector vc) {
		id = (Integer) vc.elementAt(2);
		switch (id) {
		case 0:
			image = 116;
			data = MyGameCanvas.data_npc1;
			motion = GameData.motion_NPC[id];
			x = (Integer) vc.elementAt(0) + 34;
			y = (Integer) vc.elementAt(1) + 75;
			beginTime = 30 ;
			break;

		case 1:
			image = 117;
			data = MyGameCanvas.data_npc2;
			motion = GameData.motion_NPC[id];
			x = (Integer) vc.elementAt(0) + 34;
			y = (Integer) vc.elementAt(1) + 75;
			is_防弹衣 = 1;
			beginTime = 30 ;
			break;
			
		case 2:
			image = 118;
			data = MyGameCanvas.data_npc3;
			motion = GameData.motion_NPC[id] ;
			x = (Integer) vc.elementAt(0) + 18 ;
			y = (Integer) vc.elementAt(1) + 21 ;
			break ;
			
		case 3:
			image = 119;
			data = MyGameCanvas.data_npc4;
			motion = GameData.motion_NPC[id] ;
			x = (Integer) vc.elementAt(0) + 31 ;
			y = (Integer) vc.elementAt(1) + 70 ;
			beginTime = 50 ;
			break ;
			
		case 4:
			image = 120;
			data = MyGameCanvas.data_npc5;
			motion = GameData.motion_NPC[id] ;
			x = (Integer) vc.elementAt(0) + 24 ;
			y = (Integer) vc.elementAt(1) + 70 ;
			beginTime = 70 ;
			
			break ;
		}

		init_STATUS =  (Integer) vc.elementAt(3);
		Status =  (Integer) vc.elementAt(3);
		speed = 1;
		dir = 0;
		out_批次 = (Integer) vc.elementAt(5) ;
		move_x = 200;
		lev = (Integer) vc.elementAt(7) ;
		ncp_特定 = (Integer) vc.elementAt(4) ;
		// In level type 1, the ncp_特定 values 0 and 1 are swapped; any other value is kept.
		if(GameEngine.guanka_type == 1)
		{
			if(ncp_特定 == 0)
				ncp_特定 = 1 ;
			else if(ncp_特定 == 1)
				ncp_特定 = 0 ; 
		}
		
		// This gives hp 1, or hp 2 for kind 1, which has is_防弹衣 = 1.
		hp = is_防弹衣 + 1;
		is_死亡 = false;
		is_受伤 = false;
		curIndex = 0;
		index = 0;
		slowIndex = 0;
		upOrDown = 0 ;
		upOrDownIndex = 0 ;
		begin_x = x ;
		begin_y = y ;
		changeStatus_time = beginTime ;
		changeStatus_timeIndex = 0 ;
		beginJiTime = false ;
		beginTimeIndex = 0 ;

		getBox() ;
	}
	public static boolean is_攻击 = false ;
	public static int NPC_attack = -1 ;
	/**
	 * Each motion row is {status, nextStatus, frames...}, so a row has length-2 frames and index
	 * runs from 0 to length-3.
	 */
	public void npcCur() {

		int n = getStatusNum(Status, motion);
		if (n != -1) {

			curIndex = motion[n][index + 2];

			switch (Status) {
			case MOVE:
				// A patrol stays within begin_x ± move_x (200): at either edge the NPC snaps to
				// the limit, turns round and stops.
				if (x >= begin_x + move_x) {
					setX(begin_x + move_x);
					setDir(LEFT);
					setStatus(STOP);
				} else if (x <= begin_x - move_x) {
					setX(begin_x - move_x);
					setDir(RIGHT);
					setStatus(STOP);
				}

				break;
			}

			// index moves on every 5th tick. When slowIndex reaches 100 it resets to 0, and no
			// frame advances on that tick.
			if (++slowIndex < 100) {

				if (slowIndex % 5 == 0)
					index++;// 放慢动作状态

			} else
				slowIndex = 0;
			// Each time a row's frames end, DIE drops a health pack. A row whose next status
			// equals its own loops from index 0; any other row switches to its next status.
			if (index == motion[n].length - 2) { // - 2 减去的是重复播放的两个数
				
				if(Status == DIE){
					
					GameEngine.addItem_血包(x, y);
				}
				if (motion[n][0] == motion[n][1]) {

					index = 0;

				} else {
					setStatus(motion[n][1]);

				}
			}
		}
	}

	/**
	 * begin_x and begin_y keep the spawn point that bounds the patrol.
	 */
	public int upOrDown , upOrDownIndex ,begin_x ,begin_y ;
	public boolean is_标志 = true ;
	public void paint() {
		if(is_标志)
		{
			
			// While visible, the marker alternates between two images every 5 ticks, drawn 35 left
			// of and 150 above the NPC on layer 6; ncp_特定 == 1 picks which pair is used.
			if((upOrDownIndex%10)<5)
			{
				if(ncp_特定 == 1)
					GameDraw.add_ImageScalePoint(68, x + GameEngine.SX - 35, (y - 150) + GameEngine.SY, 0, 0,
							6, GameEngine.ScaleX, GameEngine.ScaleY,0,0);
				else
					GameDraw.add_ImageScalePoint(185, x + GameEngine.SX - 35, (y - 150) + GameEngine.SY, 0, 0,
							6, GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);
			}
			else{
				if(ncp_特定 == 1)
					GameDraw.add_ImageScalePoint(69, x + GameEngine.SX - 35, (y - 150) + GameEngine.SY, 0, 0,
							6, GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);
				else
					GameDraw.add_ImageScalePoint(76, x + GameEngine.SX - 35, (y - 150) + GameEngine.SY, 0, 0,
							6, GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);

			}
			
		}
			

		// Only MOVE frames are mirrored, and only while dir is RIGHT.
		if (Status != NPC.MOVE) {

			GameDraw.renderAnimPic3(image, curIndex, x + GameEngine.SX, y + GameEngine.SY, data, false, false, lev, 0, 0,
					GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);

		} else {
			boolean shuiping = false;
			switch (getDir()) {
			case LEFT:
				shuiping = false;
				break;
			case RIGHT:
				shuiping = true;
				break;
			}

			GameDraw
					.renderAnimPic3(image, curIndex, x + GameEngine.SX, y + GameEngine.SY, data, shuiping, false, lev, 0, 0,
							GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);
		}
	}

	public void run() {
		
		// After a ZHANGWANG switch, the NPC holds it for 50 ticks and then returns to init_STATUS;
		// kind 2 never gets these timed switches.
		if(beginJiTime){
			beginTimeIndex  ++ ;
			if(beginTimeIndex >= 50){
				beginTimeIndex = 0 ;
				beginJiTime = false ;
				setStatus(init_STATUS) ;
			}
		}else if(id != 2){
			// With beginTime 30, the post-increment compare makes the first switch happen when the
			// counter's old value is 31; the threshold then becomes 130, then 230. Once the
			// threshold reaches GameRole.weixiezhiMAX, it and the counter reset.
			if(changeStatus_timeIndex++ > changeStatus_time){
				setStatus(NPC.ZHANGWANG) ;
				changeStatus_time += 100 ;
				if(changeStatus_time >= GameRole.weixiezhiMAX){
					changeStatus_time = beginTime ;
					changeStatus_timeIndex = 0 ;
				}
				beginJiTime = true ;
			}
		}
		
		//标志运行
		upOrDownIndex ++ ;
		if(is_标志)
		{
			if(upOrDownIndex >= 33)
			{
				is_标志 = false ;
				upOrDownIndex = 0 ;
			}
		}
		else{
			if(upOrDownIndex >= 165)
			{
				is_标志 = true ;
				upOrDownIndex = 0 ;
			}
		}
		
		// Only NPCs that started in MOVE walk, and only while they are still in MOVE.
		if(init_STATUS == MOVE)
			if(Status == MOVE)
				move();
		

		npcCur();
		
		// Both values are static and not reset here, so while is_攻击 stays set and Attack_time is
		// above 50, each call puts this NPC back to init_STATUS with index 0.
		if(is_攻击){
			Attack_time ++ ;
			if(Attack_time > 50){
				setStatus(init_STATUS) ;
			}
		}
		if (hp <= 0) {
			
			// is_死亡 latches, so the switch to DIE, the drop to layer 1 and the sound each happen
			// only once.
			if(!is_死亡){
				setStatus(NPC.DIE);
				is_死亡 = true;
				lev = 1;// 降到低图层
				MyGameCanvas.sound.play_soundPool(SoundPlayerUtil.Sound_npcdie);
				
			}

		}


	}

	/**
	 * This only advances the dying animation; it does no status timing and no movement.
	 */
	public void runDie() {

		if (Status != NPC.DIE1)
			npcCur();
	}

	public void paintDie() {

		if (Status != NPC.DIE1) {
			GameDraw.renderAnimPic3(image, curIndex, x + GameEngine.SX, y + GameEngine.SY, data, false, false, lev, 0, 0,
					GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);
		}
	}

	/**
	 * Moves one step of speed pixels in dir; UP and DOWN change y.
	 */
	public void move() {
		int x = getX();
		int y = getY();
		switch (getDir()) {
		case LEFT:
			x -= speed;
			break;
		case RIGHT:
			x += speed;
			break;
		case UP:
			y -= speed;
			break;
		case DOWN:
			y += speed;
			break;
		}
		setX(x);
		setY(y);
	}
	public void drawHitArea(int x, int y)
	{
		// Draws the attack box in red and the collision box in yellow, both shifted by RoadLine.
		GameDraw.add_Rect1(attackBox[0]+x, attackBox[1]+y+RoadLine, attackBox[2], attackBox[3], false, 1, 0xffff0000, 100, GameEngine.ScaleX, GameEngine.ScaleY);
		GameDraw.add_Rect1(coxBox[0]+x, coxBox[1]+y+RoadLine, coxBox[2], coxBox[3], false, 1, 0xffffff00, 100, GameEngine.ScaleX, GameEngine.ScaleY);
	}
	
	/**
	 * Uses the current curIndex, which is 0 when called from the constructor; errors are printed
	 * and the boxes are left null.
	 */
	public void getBox() {
		rx=18;
		lx=18;
		w = 30;
		bh = 8;
		by = 0;
		ty = 0;
		h = 40;

		try {

			attackBox = hitArea(data[1], curIndex, true, isLeft);
			coxBox = hitArea(data[1], curIndex, false, !isLeft);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public  static final int[] hitArea(short motion[],int curIndex,boolean ishitArea,boolean isLeft){
		int offset=0;
		if(ishitArea)
			offset=4;
		int[] temp = new int[4];

		int startX=motion[curIndex*8+offset+0];
		temp[0]=startX+(isLeft?0:Math.abs(motion[curIndex*8+offset+0]-motion[curIndex*8+offset+2]));
		temp[1]=motion[curIndex*8+offset+3];
		temp[2]=Math.abs(motion[curIndex*8+offset+0]-motion[curIndex*8+offset+2]);
		temp[3]=Math.abs(motion[curIndex*8+offset+1]-motion[curIndex*8+offset+3]);
		if(!isLeft) 
			temp[0]=-temp[0];

		return temp;
	}

	/**
	 * Returns the first row whose column 0 equals curS, or -1 if none does or if motion is null.
	 */
	public int getStatusNum(int curS, short motion[][]) {

		if (motion != null) {

			for (int i = 0; i < motion.length; i++) {
				if (motion[i][0] == curS)
					return i;
			}
		}
		else
			System.out.println("error:motion文件为空");

		return -1;
	}

	/**
	 * Resets index but not slowIndex or curIndex; curIndex takes the new row's frame on the next
	 * npcCur.
	 */
	public void setStatus(int status) {
		this.nextStatus = status;
		this.index = 0;
		this.Status = status;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getDir() {
		return dir;
	}

	public void setDir(int dir) {
		this.dir = dir;
	}

}
