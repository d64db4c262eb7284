/*
 * Models one breakable bottle target: the constructor places it from an (x, y, id) vector and
 * picks its sprite sheet and frame table, run advances it once per tick, and paint draws it
 * shifted by GameEngine's SX/SY scroll. Until is_爆炸 is set, paint shows the intact bottle with a
 * bobbing marker above it. Afterwards run plays the single motion row through pzCur and drives a
 * rising, fading overlay through is_30, Alpha and begin_y, until is_消失 marks the row as finished.
 */
package com.belreno.myClass;

import com.belreno.kbz.GameDraw;
import com.belreno.zuji.GameEngine;
import com.belreno.zuji.MyGameCanvas;

import java.util.Vector;

public class PingZi {
	
		public int x, y, id,lev,begin_x,begin_y,w,h;
	    public short[][] data;
		public int image;

		
	    public int Status = 0;// 当前状态码
	    public int nextStatus;
	    public int curIndex = 0;// 当前精灵的帧索引
	    public int index = 0;// 当前动作向量内帧索引
	    public int slowIndex = 0;
	    
		 public int upOrDownIndex=0,upOrDown=0,Alpha=255;
		
	    public boolean is_30 = false;
	    public boolean is_爆炸 = false;
	    public boolean is_消失 = false;
	    
	    public PingZi(Vector vc){  //(x,y,id)
	    	// Ids arrive 1-based (1..5) and are shifted to 0..4 for the switch; any other id
	    	// leaves image at 0 and data null.
	    	x = (Integer) vc.elementAt(0)+20;
			y = (Integer) vc.elementAt(1)+150;
			id = (Integer) vc.elementAt(2)-1;

			switch (id) {
			case 0:
				image =207;
				data = MyGameCanvas.data_pz1;
				break;
			case 1:
				image =208;
				data = MyGameCanvas.data_pz2;
				break;
			case 2:
				image =209;
				data = MyGameCanvas.data_pz3;
				break;
			case 3:
				image =210;
				data = MyGameCanvas.data_pz4;
				// Each PingZi has its own frame table, so only this bottle's last frame becomes 4
				// instead of 5.
				motion[0][7]=4;
				break;
			case 4:
				image =211;
				data = MyGameCanvas.data_pz5;
				break;
			default:
				break;
			}
			lev = 5;
			begin_x = x;
			begin_y = y;
			w = 40;
			h = 150;
	    }
	    /**
	     * Shows frame motion[n][index+2], then advances index every third call, so each frame
	     * stays up for 3 ticks; the 6-frame row takes 18 ticks to bring index to length-2. A row
	     * whose status equals its next status would loop, but this row (0 then 1) sets is_消失, so
	     * run stops calling here before index can read past the row.
	     */
	    public void pzCur() {
	        int n = getStatusNum(Status, motion);
	        if (n != -1) {
	            curIndex = motion[n][index + 2];
	            if (++slowIndex < 100) {
	                if (slowIndex % 3 == 0) {
	                    ++index;
	                }
	            } else {
	                slowIndex = 0;
	            }
	            if (index == motion[n].length -2) { // 当前动作播放完毕后
	            	if (motion[n][0] == motion[n][1]) {
						index = 0;
					}
	            	else {
	            		is_消失= true;
	            	}
	            }

	        }
	    }

	    // 每行：状态码、后续状态码、帧序列
	    public short[][] motion={
	    	{
	    		0,
	    		1,
	    		0, 1,2,3,4,5
	    	},
	    };
	    public void paint() {
	    	if (is_爆炸 ) {
	    		if (is_30) {
					GameDraw.add_ImageScalePointAlpha(145, begin_x-30+GameEngine.SX, begin_y-130+GameEngine.SY, 0, 0, lev, 1.0F, 1.0F, 0, 0, Alpha);
				}
	    		GameDraw.renderAnimPic3(image, curIndex, x + GameEngine.SX, y + GameEngine.SY, data, false, false, lev, 0, 0, GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);
			}
	    	else  {
	    		// Counter values 0..3 of each 6 keep the marker level and 4..5 raise it 10 px.
	    		if(++ upOrDownIndex%6<=3)
					upOrDown =0;
				else
					upOrDown =-10;
	    		
	    		GameDraw.add_ImageScalePoint(185, x-30+GameEngine.SX, y-220+GameEngine.SY+upOrDown, 0, 0, lev, GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);
	    		GameDraw.renderAnimPic3(image, 0, x + GameEngine.SX, y + GameEngine.SY, data, false, false, lev, 0, 0, GameEngine.ScaleX, GameEngine.ScaleY, 0, 0);
	    		
			}		
	    	
	    	
	    }
	    public void run() {
	    	if (is_爆炸 && !is_消失) {
				pzCur();
				is_30 = true;
			}
	    	// Each overlay tick lifts it 10 px and lowers Alpha by 10; the reset above keeps is_30
	    	// on while the burst animates, so the Alpha <= 150 stop only takes effect once the
	    	// animation has finished.
	    	if (is_30) {
				Alpha-=10;
				begin_y-=10;
				
				if (Alpha <= 150) {
					is_30 = false;
				}
			}
	    
		}
	    // --------------------[查找状态码索引值，方法]--------------------
	    public int getStatusNum(int curS, short[][] motion) {
	        if (motion != null) {
	            for (int i = 0; i < motion.length; i++) {
	                if (motion[i][0] == curS) {
	                    return i;
	                }
	            }
	            return -1;
	        } else {
	            System.out.println("error:motion文件为空");
	            return -1;
	        }
	    }
	    public void setStatus(int i) {
			nextStatus = i;
			index = 0;
			Status = i;
	        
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
}
