/*
 * One animated bullet sprite kept in QiangZhi's shared vector: each run moves it left and down by
 * fixed speeds and cycles frames 0..6, and paint draws it with the Tools offsets.
 */
package com.belreno.myClass;

import com.belreno.kbz.GameDraw;
import com.belreno.kbz.Tools;
import com.belreno.zuji.MyGameCanvas;

public class zidan {
	public static final int SCREEN_WIDTH = 800;
	public static final int SCREEN_HEIGHT = 480;
	public short[][] motion;
	public int x, y, image;
	public int curindex;
	public int downSpeedX ,downSpeedY; // 向左、向下的速度
	public short[][] data;
	public int lev;
	public boolean b_fly = true;
	
	/**
	 * Unplaced bullets start at (580, 383) and fall faster (20/12) than placed ones (15/4).
	 */
	public zidan() {
		x = 580;
		y = 383;
		image = 281;
		data = MyGameCanvas.data_子弹;
		curindex = 0;
		lev = 50;
		downSpeedX = 20; // 向左的速度
		downSpeedY = 12;
	}
	public zidan(int x,int y) {
		this.x = x;
		this.y = y;
		image = 281;
		data = MyGameCanvas.data_子弹;
		curindex = 0;
		lev = 50;
		downSpeedX = 15; // 向左的速度
		downSpeedY = 4;
	}
	public void paint(){
		GameDraw.renderAnimPic2(image, curindex, Tools.setOffX + x, Tools.setOffY + y, data, false, false, lev, 0, 0, 0);
	}
	public void run(){
		move();
		curindex += 1;
		if(curindex >= 7)
			curindex = 0;
	}
	public void move() {
		x -=downSpeedX;
		y += downSpeedY;
		// Once past the bottom edge, b_fly turns false, and QiangZhi.run then clears all bullets.
		if (y >= SCREEN_HEIGHT) {
			b_fly=false;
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
}
