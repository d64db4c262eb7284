/*
 * Holds the player's gun and the per-frame player logic for normal play, the bonus level and the
 * tutorial. Each run variant goes in the same order: the fire step, then a threat or countdown
 * step, then the reload timer, then the gun's own run. A shot is triggered by the static is_射击
 * flag, and Role_开枪完 clears it at the end of every shot. The threat value and hp fields are
 * static, so their values are shared across instances rather than held per role.
 */
package com.belreno.zuji;

import com.belreno.kbz.GameDraw;
import com.belreno.kbz.GameInterface;
import com.belreno.kbz.GameRandom;
import com.belreno.myClass.NPC;
import com.belreno.myClass.QiangZhi;
import com.belreno.myClass.zidan;

import java.util.Vector;

public final class GameRole extends GameInterface{
	private int Status;
	
	public QiangZhi qingzhi;//枪支
	
	public static boolean is_射击 = false;//开火
	public boolean is_装弹;
	public boolean is_开镜;//镜头扩大效果
	public boolean is_掩体;
	public boolean is_掩体完成;
	public boolean is_受伤;
	public boolean is_威胁;//显示 ！
	public boolean is_障碍物;
	public boolean is_life;
	public boolean is_被发现;//被发现，一段时间后自动取消
	public boolean is_加特林;//判断是否为加特林枪
	
	public static int hp;
	public static int hp_max = 2;//最大生命值
	public static int weixiezhi = 0;//威胁值
	public static int weixiezhiMAX = 500;//威胁值最大值
	public int findIdex;
	public int time = 660;//倒计时时间
	public int findOutTime;
	private int RoadLine;//画碰撞区时的纵向偏移
	
	/**
	 * Builds the gun from the given bullet vector and records whether it is the Gatling type. That
	 * flag later decides whether a shot uses up ammo and whether it sets GameEngine.GameONorOFF.
	 */
	public GameRole(Vector zidans) {//创建角色，创建相应的枪支
		qingzhi = new QiangZhi(zidans);		
		is_装弹 = false;
		is_开镜 = false;
		is_掩体 = false;
		is_掩体完成 = false;
		is_威胁 = false;
		is_障碍物 = false;
		is_life = true;
		findIdex=0;
		
		if(qingzhi.id == QiangZhi.QIANG_加特林){
			is_加特林 = true;
		}else{
			is_加特林 = false;
		}
		is_被发现 = false;
		findOutTime = 0;
	}
	
	public void run() {//大地图状态
		Role_射击();
		Role_威胁值();
		Role_time_装弹();
		qingzhi.run();		
	}
	
	public void paint() {//大地图状态
		if(is_威胁){
			// findIdex rises by one each frame while the threat is maxed, so image 181 shows on 6
			// of every 10 frames and blinks. Only that first add_Image is under this if; image 195
			// is drawn on every threat frame.
			if(findIdex % 10 <= 5)
			GameDraw.add_Image(181, 0, 0, 0, 0, 21);
			GameDraw.add_Image(195, 400, 160, 2, 0, 49);
		}
		
		// With GameEngine.is_PlayUpJTL set, the gun is painted at its current x,y. Otherwise it is
		// painted only when scoped, and is first moved to 400,240, the centre of the 800x480
		// screen.
		if(GameEngine.is_PlayUpJTL){
			qingzhi.paint();
		}else if(is_开镜){
			x = 400;
			y = 240;
			qingzhi.paint();
		}
	}
	
	/**
	 * A shot runs in this order: add the bullet, check the ammo, run the hit test, add the gun's
	 * threat, then reset. A Gatling bullet starts at the gun's mx and y 450 and leaves zds_now
	 * unchanged.
	 */
	public void Role_射击(){
		if(is_射击){
			//发射子弹，打中怪物
			if(!is_加特林)
			{
				QiangZhi.zidan.add(new zidan());
				qingzhi.zds_now--;
			}else{//加特林：不消耗子弹
				QiangZhi.zidan.add(new zidan(qingzhi.mx, 450));
			}
			Role_子弹用完();
			GameEngine.Role_hit_Npc();
			
			weixiezhi += qingzhi.weixiezhi;
			Role_开枪完();
		}
	}
	
	/**
	 * In cover the threat drops 3 per frame down to 0. Out of cover it rises 1 per frame until it
	 * is capped, so from 0 it takes 500 frames to reach 500 and show the warning. findIdex wraps
	 * at 1000.
	 */
	public void Role_威胁值(){
		if(is_掩体){//掩体状态
			is_威胁 = false;//不播放动画
			weixiezhi -= 3;
			if(weixiezhi <= 0){
				weixiezhi = 0;
			}
		}else{//非掩体状态
			if(weixiezhi >= weixiezhiMAX)
			{//达到威胁值最大值
				weixiezhi = weixiezhiMAX;
				is_威胁 = true;
				findIdex++;
				if(findIdex >= 1000)
					findIdex = 0;
			}else{//威胁值未达到最大值，继续增长
				weixiezhi ++;
				is_威胁 = false;
			}
		}
		
		// Once NPC.Attack_time passes 50, the threat and the NPC attack state are cleared
		// together.
		if(NPC.Attack_time > 50){//重置NPC攻击属性
			is_威胁 = false;
			weixiezhi = 0;
			NPC.NPC_attack = -1;
			NPC.is_攻击 = false;
			NPC.Attack_time = 0;
			GameEngine.GameONorOFF = false;
		}
		
		if(is_被发现){
			findOutTime++;
			// findOutTime counts 1 to 81, so the found flag clears itself on the 81st frame.
			if(findOutTime > 80){
				is_被发现 = false;
				findOutTime = 0;
			}
		}
	}
	
	//按关卡决定的概率被发现，被发现时威胁值直接满
	public void Role_Find(){
		int find = GameRandom.result(100);
		// The chance rises by 5 per level; at GuanKa 2 any roll below 35 fills the threat.
		if(find < GameEngine.GuanKa*5+25){
			weixiezhi = weixiezhiMAX;
		}
	}
	
	public void Role_子弹用完(){
		// The ammo refills at once to zds_max, and the reload flags stay set until Role_time_装弹
		// clears them.
		if(qingzhi.zds_now <= 0){
			//子弹用光
			is_装弹 = true;
			qingzhi.b_子弹用光 = true;
			qingzhi.zdAllX = 45;
			qingzhi.zds_now = qingzhi.zds_max;//填补子弹
		}
	}
	
	public void Role_装弹(){
		if(is_装弹){
			//装弹完毕
			is_装弹 = false;
			qingzhi.b_子弹用光 = false;
		}
	}
	
	public void Role_time_装弹(){
		if(qingzhi.b_子弹用光){
			// zdtime is compared before it is incremented, so counting from 0 the reload finishes
			// on the 42nd frame.
			if(qingzhi.zdtime++ > 40){
				Role_装弹();
			}
		}
	}
	
	public void Role_开枪完(){
		qingzhi.zidanX = 70;//枪口回位
		qingzhi.b_houzuoli = true;//开始播放枪后坐力动画
		qingzhi.setDir(QiangZhi.UP);
		
		// Only non-Gatling shots set GameONorOFF.
		if(!is_加特林){
			GameEngine.GameONorOFF = true;
		}
		
		qingzhi.b_cooling = true;//枪冷却
		qingzhi.jtl_dir = 1;//初始化加特林方向值
		qingzhi.dy = 0;
		is_射击 = false;//开火结束
	}
	
	//奖励关卡
	public void paint_奖励() {
		if(is_开镜){
			x = 400;
			y = 240;
			qingzhi.paint();
		}
	}
	
	public void run_奖励() {
		Role_射击_奖励();
		Role_倒计时();
		Role_time_装弹();
		qingzhi.run();
	}
	
	//奖励关卡倒计时
	private void Role_倒计时(){
		// The bonus countdown stops at 0, 660 frames after the default start.
		time--;
		if(time <= 0){
			time = 0;
		}
	}
	
	public void Role_射击_奖励(){
		// Bonus shots always cost ammo, even with a Gatling, and are tested against bottles
		// instead of NPCs.
		if(is_射击){
			QiangZhi.zidan.add(new zidan());
			qingzhi.zds_now--;
			Role_子弹用完();			
			MyGameCanvas.hit_瓶子();
			Role_开枪完();
		}
	}
	
	/*********************新手教程*********************/
	public void run_teach() {
		Role_射击();
		// In the tutorial the threat only updates on steps 4, 6 and 7.
		switch (MyGameCanvas.teach_index) {
		case 4:
		case 6:
		case 7:
			Role_威胁值();
		}
		Role_time_装弹();
		qingzhi.run();
	}
	
				/*********************属性设置*************************/
	public void drawHitArea()
	{
		// Draws the attack box in red and the collision box in yellow, both shifted down by
		// RoadLine.
		GameDraw.add_Rect(sx+attackBox[0], sy+attackBox[1]+RoadLine, attackBox[2], attackBox[3], false, 1, 0xffff0000, 100);
        GameDraw.add_Rect(sx+coxBox[0],sy+coxBox[1]+RoadLine,coxBox[2],coxBox[3],false,1,0xffffff00,100);
	}
	
	public void getBox()//得到攻击范围
	{
		//得到攻击区  和防御区
		rx = 18; lx = 18;
		w = 30;
		bh = 8;
		by = 0;
		ty = 0;
		h = 40;//枪高度
		
		try
		{
			// The attack box uses isLeft and the collision box uses !isLeft. If either throws, the
			// error is printed and the boxes keep their previous values.
			attackBox =  hitArea(data[1], curIndex, true, isLeft);
			coxBox =  hitArea(data[1], curIndex, false, !isLeft);
		}catch (Exception e) {   
			e.printStackTrace();
			
			System.out.println("getBox type:"+type + "   "+curIndex );
		}
	}
	
	/**
	 * Returns the index of the first row whose first element equals curS. It returns -1 when m is
	 * null or no row matches.
	 */
	public int getStatusNum(int curS, short[][] m)
	{
		if(m==null)
		{
			System.out.println("type:"+type);
			return -1;
		}
		else
		{
			for(int i=0;i<m.length;i++)
			{
				if(m[i][0]== curS) return i;
			}
			return -1;
		}
	}
	
	public void setStatus(int curS)
	{
		// Queues the next status and restarts the frame index at 0; Status itself is left
		// unchanged.
		nextStatus   =  curS;			
		index =  0;
	}
	
	public void setDir(byte dir)
	{
		this.dir = dir;
	}
	
	public void setFaceDir(byte dir)
	{
		this.faceDir = dir;
	}
}
