/*
 * Keeps a list of short-lived visual effects, each stored as an int array with its position, kind,
 * frame, tick counter and a one-shot damage flag. addEffect queues an effect. drawEffect renders
 * each effect, moves its frame forward and removes it when its frames run out. runEffect applies
 * the barrel blast's damage to NPCs. Frames move only inside drawEffect, so the blast's frame-3
 * damage check in runEffect depends on drawEffect also being called. The constructor loads the
 * barrel-blast model data and builds hit boxes from it.
 */
package com.belreno.myClass;

import com.belreno.kbz.GameDraw;
import com.belreno.kbz.GameHit;
import com.belreno.kbz.Tools;
import com.belreno.zuji.GameEngine;
import com.belreno.zuji.MyGameCanvas;

import java.util.Vector;

public class GameEffect{
	
	
	public static final byte EFFECT_爆炸			= 0;      		//爆炸特效
	public static final byte EFFECT_镜片			= 1;
	public static final byte EFFECT_灰尘			= 2;		//灰尘
	public static final byte EFFECT_油桶爆炸          = 3;		//油桶爆炸
	
	/**
	 * Each entry is {x, y, type, frame, tick, damageDone}.
	 */
	Vector<int[]> EffectV = new Vector<int[]>();
	short data[][] = null ;
	int lev = 20 ;
	
	public  GameEffect() {
		data = MyGameCanvas.data_油桶炸 ;
		getBox();
	}
	
	public void addEffect(int x , int y , int type )
	{
		// Frame, tick and damage flag all start at zero.
		EffectV.addElement(new int[]{
				x ,
				y ,
				type ,
				0,
				0,
				0
		});
	}
	
	public void drawEffect()
	{
		// The loop walks backwards so that removeElementAt(i) does not shift entries that have not
		// been visited yet.
		int size = EffectV.size() - 1 ;
		for (int i = size ; i >= 0 ; i--) {
			int[] temp = EffectV.elementAt(i);
			// Every animation here plays frames 0..7 and is removed when its frame would reach 8.
			
			switch (temp[2]) {
			case EFFECT_爆炸:
				GameDraw.renderAnimPic2(110, temp[3], Tools.setOffX+temp[0], Tools.setOffY+temp[1], 
						MyGameCanvas.data_爆炸1, false, false, lev, 0, 0, 0);
				// The frame moves once every 4 draws, so 8 frames take 32 draws; when the frame
				// would become 8 the entry is dropped.
				if(++temp[4] % 4 == 0)
					if(++temp[3] == 8)
						EffectV.removeElementAt(i);
				break;
				
			case EFFECT_镜片:
				// This kind uses temp[3] as a plain counter and is drawn at the raw x, y; it is
				// removed on its 31st draw.
				GameDraw.add_ImageScale(43, temp[0], temp[1], 2, 0, lev - 11, 1.5f, 1.5f);
				if(++temp[3]>30)
					EffectV.removeElementAt(i);
				break;
				
			case EFFECT_灰尘:
				// While GameEngine.role.is_掩体完成 is set, the dust is drawn 250 higher; while is_开镜
				// is set, it is not drawn but its frames still advance.
				int y = temp[1];
				if(GameEngine.role.is_掩体完成)
					y = temp[1] - 250 ;
				if(!GameEngine.role.is_开镜)
					GameDraw.renderAnimPic2(112, temp[3], Tools.setOffX+temp[0], Tools.setOffY+y, 
							MyGameCanvas.data_灰尘, false, false, 2, 0, 0, 0);
				// The frame moves every 2 draws, so the effect lasts 16 draws.
				if(++temp[4] % 2 == 0)
					if(++temp[3] == 8)
						EffectV.removeElementAt(i);
				break;
				
			case EFFECT_油桶爆炸:
				 GameDraw.renderAnimPic3(111, temp[3], Tools.setOffX + temp[0]+GameEngine.SX, Tools.setOffY + temp[1]+GameEngine.SY, 
						 MyGameCanvas.data_油桶炸, false, false, lev, 0, 0, GameEngine.ScaleX, GameEngine.ScaleY,0,0);
				 if (++temp[4] % 2 == 0) {
			        if (++temp[3] == 8) {
			          EffectV.removeElementAt(i);
			        }
			      }
			      
				break;
				
			
			
			}
		}
	}
	
	public void runEffect()
	{
		int size = EffectV.size() - 1 ;
		for (int i = size ; i >= 0 ; i--) {
			int[] temp = EffectV.elementAt(i) ;
			
			switch (temp[2]) {
			
			case EFFECT_油桶爆炸:            //爆炸只造成一次伤害
				// Damage fires only once, on frame 3, because temp[5] latches. Any NPC that hit1
				// reports as touching the 350x300 area starting at (x-150, y-100) gets hp 0, and
				// NPC.run turns that into death.
				if(temp[3] == 3 && temp[5] == 0)
				{
					for (int j = 0; j < GameEngine.npcAll.size(); j++) {
						NPC hnpc = GameEngine.npcAll.elementAt(j) ;
						if(GameHit.hit1(temp[0] - 150, temp[1] - 100, 350, 300, hnpc.x, hnpc.y, hnpc.attackBox[2], hnpc.attackBox[3]))
					   hnpc.hp = 0 ;
					}
					temp[5] = 1 ;
				}
					
			// The barrel case falls through to here and stops at this break.
			case EFFECT_爆炸:

				
				break;
	
			case EFFECT_镜片:
				

	
				break;

			case EFFECT_灰尘:
				

				
				break;
				
			}
		}
	}
	public int w,h,by,bh,ty,rx,lx;
	public int[] attackBox;         //攻击区域
	public int[] coxBox;          //碰撞区域
	public int RoadLine;         //属于第几条跑道
	public boolean isLeft;                //是否是左方向
	
	
	
	/**
	 * Boxes come from frame 3 of data[1]; if that read throws, the error is printed and the boxes
	 * stay null.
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

			attackBox = hitArea(data[1], 3, true, isLeft);
			coxBox = hitArea(data[1], 3, false, !isLeft);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Each frame takes 8 shorts: the first 4 make one box and ishitArea selects the next 4. For
	 * the shorts {10,20,40,60}, isLeft gives {10,60,30,40}; without isLeft the x becomes -(10+30)
	 * = -40.
	 */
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
	 * Drops every pending effect at once, including any blast whose damage has not fired yet.
	 */
	public void clearEffectV() {
		EffectV.removeAllElements() ;
	}
	
}
