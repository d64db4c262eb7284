/*
 * Drives an on-screen joystick whose base sits at (73, 414) with radius 44; ctrl moves a knob of
 * radius 24 toward the touch point, clamped to the base's rim. The touch angle feeds getSpeed,
 * whose speed ramps up over repeated calls, and the result scrolls the map offsets GameEngine.SX
 * and SY within fixed bounds. ctrlRes recenters the knob and resets the ramp. initGameRocker must
 * run before drawing or ctrl, since the centers and radii start at 0.
 */
package com.belreno.zuji;

import com.belreno.kbz.GameDraw;

public class GameRocker {
	// 摇杆背景的X坐标
	static int RockerCircleX;
	// 摇杆背景的Y坐标
	static int RockerCircleY;
	// 摇杆的半径
	static int RockerCircleR;
	// 摇杆的X坐标
	static float SmallRockerCircleX;
	// 摇杆的Y坐标
	static float SmallRockerCircleY;
	// 摇杆的半径
	static float SmallRockerCircleR;
	
	static final int startX = 73;
	static final int startY = 414;

	public static void initGameRocker() {
		RockerCircleX = startX;
		RockerCircleY = startY;
		RockerCircleR = 44;
		SmallRockerCircleX = RockerCircleX;
		SmallRockerCircleY = RockerCircleY;
		SmallRockerCircleR = 24;
	}

	public static void drawGameRocker() {
		GameDraw.add_Image(243, RockerCircleX, RockerCircleY, 2, 0, 30);
		GameDraw.add_Image(251, (int) SmallRockerCircleX, (int) SmallRockerCircleY, 2, 0, 31);
	}
	
	public static int speedMax = 2;
	public static int speedMaxIndex = 0;
	public static int[] speedXY = new int [2];
	/**
	 * 获取速度
	 * @return
	 */
	public static int[] getSpeed(double angle){
		// Speed rises by one every 8 calls, from 2 up to a cap of 10 reached on the 64th call
		// after a reset.
		if(++speedMaxIndex%8==0){
			speedMax+=1;
		if (speedMax >= 10) {
			speedMax = 10;
		}
		}
		// Fills and returns the shared speedXY array, overwritten on every call; components are
		// truncated toward zero, so angle π/4 at speed 2 gives 1.41, which becomes 1 on each axis.
		speedXY[1]=(int)(Math.sin(angle)*speedMax);
		speedXY[0]=(int)(Math.cos(angle)*speedMax);
		return speedXY;
	}
	
	/**触屏点相对于摇杆中心的角度
	 * @param px1 摇杆中心X坐标
	 * @param py1 摇杆中心Y坐标
	 * @param px2 触屏点X坐标
	 * @param py2 触屏点Y坐标
	 * @return 触屏点相对于摇杆中心的弧度
	 */
	static public double getRad(final float px1, final float py1, final float px2,	final float py2) {
		// 得到两点X的距离
		final float x = px2 - px1;
		// 得到两点Y的距离
		final float y = py1 - py2;
		/*
		 * 得到触屏点相对于摇杆中心的弧度
		 */
		final float xie = (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));//斜边
		// acos yields 0 to π, and the sign is then set by the vertical side, in screen coordinates
		// with y pointing down. A touch straight above the center gives x = 0, so π/2 is flipped
		// to -π/2, and getXY places the knob R pixels above. A touch exactly on the center gives
		// xie = 0, so rad is NaN, which the int casts in getSpeed turn into 0.
		final float cosAngle = x / xie;
		float rad = (float) Math.acos(cosAngle); 

		// 触屏位置在Y轴负方向上取反值
		if (py2 < py1) {
			rad = -rad;
		}
		return rad;
	}

	/*
	 * 得到摇杆按键的坐标
	 */
	static public void getXY(final float centerX, final float centerY,
			float R, double rad) {
		SmallRockerCircleX = (float) (R * Math.cos(rad)) + centerX;
		SmallRockerCircleY = (float) (R * Math.sin(rad)) + centerY;
	}

	/**
	 * POINT 摇杆控制杠
	 */
	public static void ctrl(final int posX, final int posY) {
		// Beyond the rim the knob is pinned to the circle at the touch angle; inside, it follows
		// the finger.
		if (Math.sqrt(Math.pow((RockerCircleX - posX), 2) + Math.pow((RockerCircleY - posY), 2)) >= RockerCircleR) {
			// 得到摇杆与触屏点所形成的角度
			double tempRad = getRad(RockerCircleX, RockerCircleY, posX, posY);
			// 保证内部小圆运动的长度限制
			getXY(RockerCircleX, RockerCircleY, RockerCircleR, tempRad);
			 
		} else {// 如果小球中心点小于摇杆背景的远点那么就让摇杆跟随用户触屏点移动即可
			SmallRockerCircleX = posX;
			SmallRockerCircleY = posY;
			 
		}
		/*
		 * 获取摇杆与摇杆背景中心点形成的弧度角
		 */
		double cir = getRad(startX, startY, posX, posY);
		// The map moves opposite to the stick: a touch to the right (angle 0, speed 2) lowers SX
		// by 2.
		getSpeed(cir);
		// Each offset changes only while already within its range and is then clamped, SX to
		// -2535..163 and SY to -1454..19; a value that starts outside its range is left unchanged.
		if(GameEngine.SX>=-2535 && GameEngine.SX<=163)//如果在界限内,就可以走,改变SX和SY即可
		{
			
			GameEngine.SX -= speedXY[0];
			if(GameEngine.SX < -2535)
			{
				GameEngine.SX = -2535;
			}
			if(GameEngine.SX > 163)
			{
				GameEngine.SX = 163;
			}
		}
		if(GameEngine.SY>=-1454 && GameEngine.SY<=19)//如果在界限内,就可以走,改变SX和SY即可
		{
			
			GameEngine.SY -= speedXY[1];
			if(GameEngine.SY < -1454)
			{
				GameEngine.SY = -1454;
			}
			if(GameEngine.SY > 19)
			{
				GameEngine.SY = 19;
			}
		}
	}
	
	static void ctrlRes()
	{
		SmallRockerCircleX=startX;
		SmallRockerCircleY=startY;
		// Resets the ramp so the next drag starts slow again.
		speedMax=2;
		speedMaxIndex=0;
	}

}
