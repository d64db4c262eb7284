/*
 * Shows one kill-rating banner. The constructor picks the image and model for levels 0 to 4, run
 * steps the banner through the single motion row, and paint draws it at a fixed point. Passing -1,
 * or finishing the hold, makes run and paint do nothing. When the frames end, the banner stays on
 * its last frame for 21 more run calls and then clears GameEngine.is_outWord.
 */
package com.belreno.myClass;

import com.belreno.kbz.GameDraw;
import com.belreno.kbz.Tools;
import com.belreno.zuji.GameEngine;
import com.belreno.zuji.MyGameCanvas;

//击杀评价文字
public class OutWord {
	public short data[][] ;
	public int image ;
	public int x , y ;
	public int Status ;
	public int curIndex ;
	public int index ;
	public int nextStatus ;
	public int slowIndex ;
	public int lev ;
	public int wordStoptime ;
	int kill_Lev ;
	
	public static final int lev_漂亮 = 0 ;
	public static final int lev_好枪法 = 1 ;
	public static final int lev_百步穿杨 = 2 ;
	public static final int lev_神枪手 = 3 ;
	public static final int lev_战神 = 4 ;
	
	public OutWord(int killLevel) {
		
		kill_Lev = killLevel ;
		// With -1, every field keeps its default value.
		if(kill_Lev != -1){
			
			x = 820 ;
			y = 180 ;
			Status = 0 ;
			curIndex = 0 ;
			index = 0 ;
			nextStatus = 0 ;
			slowIndex = 0 ;
			lev = 50 ;
			wordStoptime = 0 ;
			initWord(kill_Lev) ;
		}
		
	}
	
	void initWord(int KILL_LEV){
		// Any other level leaves image at 0 and data null.
		switch (KILL_LEV) {
		case OutWord.lev_漂亮:
			image = 268 ;
			data = MyGameCanvas.data_漂亮 ;
			break;
			
		case OutWord.lev_好枪法:
			image = 269 ;
			data = MyGameCanvas.data_好枪法 ;
			break;
			
		case OutWord.lev_百步穿杨:
			image = 270 ;
			data = MyGameCanvas.data_百步穿杨 ;
			break;
			
		case OutWord.lev_神枪手:
			image = 271 ;
			data = MyGameCanvas.data_神枪手 ;
			break;
			
		case OutWord.lev_战神:
			image = 265 ;
			data = MyGameCanvas.data_战神 ;
			break;


		default:
			break;
		}
	}



	
	public void WordCur() {
		int n = getStatusNum(Status, motion);
		if (n != -1) {
			// Frames move on every 2nd call; this guard stops index from passing the end while the
			// banner holds.
			if (index != motion[n].length - 2) { // - 2 减去的是重复播放的两个数
				curIndex = motion[n][index + 2];

				if (++slowIndex < 100) {

					if (slowIndex % 2 == 0)

						index++;// 放慢动作状态

				} else
					slowIndex = 0;
			}
			if (index == motion[n].length - 2) {
				if (motion[n][0] == motion[n][1]) {

					index = 0;

				} else {
					// 停留时间
					if(++wordStoptime > 20){
						kill_Lev = -1 ;
						GameEngine.is_outWord = false ; 
						wordStoptime = 0 ;
					}

				}
			}
		}
	}

	/**
	 * There is one row: status 0, next 1, then frames 0 to 6. Because 0 != 1, the banner holds
	 * instead of looping, after about 14 advancing calls.
	 */
	public static short motion[][] = {
		{
			0,1,0,1,2,3,4,5,6
		}
	};

	public void paint() {
		if(kill_Lev == -1)
			return ;
		GameDraw.renderAnimPic2(image, curIndex, Tools.setOffX+x,
				Tools.setOffY+y, data, false, false, lev, 0, 0, 0);
	}

	public void run() {
		if(kill_Lev == -1)
			return ;
		WordCur();
	}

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
	

	public void setStatus(int status) {
		this.nextStatus = status;
		this.index = 0;
		this.Status = status;
	}
}
