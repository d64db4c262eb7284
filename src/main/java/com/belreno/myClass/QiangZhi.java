/*
 * Holds one gun's stats, read in order from an 11-value vector, and animates it each tick. run
 * handles aiming, recoil and firing, and paint draws the gun and then every bullet in the static
 * zidan vector shared by all instances. The QIANG_加特林 gun follows MyGameView's pointer and kicks
 * its barrel while firing; other guns draw one image at (x, y). Firing lasts until bossCal times
 * out, and recoil is a separate up-and-back slide in move.
 */
package com.belreno.myClass;

import com.belreno.kbz.Calculagraph;
import com.belreno.kbz.GameDraw;
import com.belreno.kbz.Tools;
import com.belreno.zuji.GameEngine;
import com.belreno.zuji.MyGameCanvas;
import com.belreno.zuji.MyGameView;

import java.util.Vector;

public class QiangZhi {
	public static final int SCREEN_WIDTH = 800;
	public static final int SCREEN_HEIGHT = 480;
	public static final int UP = 0;//上
	public static final int DOWN = 1;//向下
	public static final int QIANG_加特林 = 4;

	public static final int houzuoli_speed = 4;//后座力
	public boolean b_houzuoli;//发射标志
	public int speed;
	public int zds_max,zds_now;
	public int houzuoli;
	public boolean b_cooling; //是否开火
	public int weili;
	public int x,y; //座标
	public int mx,my;   //枪杆开火位置
	public int id;
	public  int zidanX;   //子弹演示距离
	public boolean b_子弹用光;
	public int is_购买 ,is_装备 , image ,  bin ,dir,weixiezhi,money,curIndex, upy,dy,dx,jtl_dir;
	public int zidanX_speed;
	public int zdAllX;
	public int zdtime;

	public static final int zidan_长度 = 30; //子弹在枪口演长度

	public static Vector<zidan> zidan = new Vector<zidan>();
	Calculagraph bossCal;
	public QiangZhi(Vector vc) {
		is_购买 = (Integer) vc.elementAt(0);
		is_装备 = (Integer) vc.elementAt(1);
		speed = (Integer) vc.elementAt(2);
		zds_max = (Integer) vc.elementAt(3);
		zds_now = (Integer) vc.elementAt(3);
		houzuoli = (Integer) vc.elementAt(4);
		money = (Integer) vc.elementAt(5);
		weili = (Integer) vc.elementAt(6);
		id = (Integer) vc.elementAt(7);
		// A positive silencer count zeroes weixiezhi instead of reading element 8.
		if (MyGameCanvas.daoju_消音器 <= 0)
			weixiezhi = (Integer) vc.elementAt(8);
		else
			weixiezhi = 0;

		image = (Integer) vc.elementAt(9);
		bin = (Integer) vc.elementAt(10);
		dir = UP;
		b_houzuoli = false;
		b_cooling = false;
		x = SCREEN_WIDTH/2;
		y = SCREEN_HEIGHT/2;
		mx = SCREEN_WIDTH/2;
		my = SCREEN_HEIGHT/2;
		curIndex = 0;
		//枪杆移动
		upy = 340;
		dx = 0;
		jtl_dir = 0;//1:搀到底；2：提上了
		//子弹移动
		zidanX = 30;//枪口到子弹尽头
		// speed must be non-zero, since it divides here and scales the timer; speed 4 gives 30/4 =
		// 7 px per tick under integer division.
		zidanX_speed= zidanX / speed;//枪口速度
		b_子弹用光 = false;
		zdAllX = 20;
		bossCal = new Calculagraph(40*speed);
	}

	public void paint() {
		if (id == QIANG_加特林) {
			GameDraw.add_Image(96, mx-40, my+40, 1, 0, 21);
			GameDraw.add_Image(84, mx-50, upy+dy, 0, 0, 20);
			if(b_cooling){
				GameDraw.renderAnimPic2(212, curIndex, Tools.setOffX + mx + 35, Tools.setOffY + upy + dy, MyGameCanvas.data_枪头火, false, false, 19, 0, 0, 0);
			}
		} else
			GameDraw.add_Image(199, x, y, 2, 0, 8);

		for (int i = 0; i < zidan.size() ; i++) {
			 zidan zd = zidan.elementAt(i);
			zd.paint();
        }
		
	}
	public void run(){
		if (id == QIANG_加特林) {
			mx=MyGameView.moveX+40;
			my=MyGameView.moveY-40;
			upy=MyGameView.moveY;
			if (upy <= 340) {
				upy=340;
			}
			else if (upy>= 425) {
				upy=425;
			}
		}
		if(b_houzuoli)
			move();
		if (b_cooling) {
			if (id == QIANG_加特林) {
				// jtl_dir 1 lifts the barrel 5 px for one tick and 2 drops it back, giving a
				// single kick; curIndex cycles the flash frames 0..3.
				if (jtl_dir == 1) {
					dy -= 5;
					jtl_dir = 2;
				}
				else if (jtl_dir == 2) {
					dy += 5;
					jtl_dir = 0;
				}
				if (++curIndex > 3) {
					curIndex = 0;
				}
			}
			
			
			zidanX -=zidanX_speed;
			if (zidanX <= zidan_长度) {
				zidanX = zidan_长度;
			}
			bossCal.calculate();
			// A timeout ends firing only while ammo remains, sets pointMenu to 6 and restarts the
			// timer for the next burst.
			if (!b_子弹用光) {
				if (bossCal.isTimeout()) {
					b_cooling = false;
					zidanX = zidan_长度;
					bossCal.reset();
					MyGameCanvas.pointMenu=6;
				}
			}
		}
		All_子弹推进();
		
		for (int i = 0; i < zidan.size() ; i++) {
			 zidan zd = zidan.elementAt(i);
			 zd.run();
        }
		// One bullet past the screen clears the whole shared vector, which also ends this loop
		// since size drops to 0.
		for (int i = 0; i < zidan.size() ; i++) {
			 zidan zd = zidan.elementAt(i);
			if (!zd.b_fly) {
				zidan.removeAllElements();
			}
		}
	}
	/**
	 * Slides the gun up 4 px per tick to SCREEN_HEIGHT/2 - houzuoli, then back to 240; houzuoli 20
	 * takes 5 ticks each way. Arriving at 240 ends recoil and clears GameEngine.GameONorOFF.
	 */
	public void move() {
		int y = getY();
		switch (getDir()) {
		case UP:
			y -= houzuoli_speed;
			if (y < SCREEN_HEIGHT/2-houzuoli) {
				setDir(DOWN);
				y = SCREEN_HEIGHT/2-houzuoli;
			}
			break;
		case DOWN:
			y += houzuoli_speed;
			if (y > SCREEN_HEIGHT/2) {
				setDir(UP);
				y = SCREEN_HEIGHT/2;
				b_houzuoli = false;
				GameEngine.GameONorOFF = false;
			}
			break;
		default:
			break;
		}
		setY(y);
	}
	public void All_子弹推进() {
		// Out of ammo, zdAllX drops by one on even zdtime values but never below 20; otherwise
		// both are reset.
		if (b_子弹用光) {
			if (zdtime % 2 == 0) {
				if (--zdAllX <= 20) {
					zdAllX = 20;
				}
			}
		}
		else {
			zdAllX = 20;
			zdtime = 0;
		}
	}
	// ------------ 获得y值 ----------

    public int getY() {
        return y;
    }
	// ------------ 设置y值 ----------

    public void setY(int y) {
        this.y = y;
    }
    // ============ 获得方向值 ===============
    public int getDir() {
        return dir;
    }
    // ============ 设置方向值 ===============
    public void setDir(int dir) {
        this.dir = dir;
    }
}
