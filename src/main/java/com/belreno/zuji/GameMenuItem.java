/*
 * Keeps a list of on-map pickups, health packs and oil barrels, each stored as an int[6] of x, y,
 * type and three counters. ItemPaint queues each one for drawing, offset by the map scroll
 * GameEngine.SX/SY and scaled by GameEngine.ScaleX/ScaleY. ItemRun ages and expires items, and
 * clearItem empties the list.
 */
package com.belreno.zuji;

import com.belreno.kbz.GameDraw;

import java.util.Vector;

public class GameMenuItem {//物品血包和油桶

	Vector<int[]> Item = new Vector<int[]>();
	GameEngine engine;
	/*
	 * 范围
	 */
	int lev;
	
	public GameMenuItem(GameEngine eg){
		this.engine=eg;
		this.lev=5;
	}
	
	/*
	 * 添加物品
	 * 类型(血包0 / 油桶1)
	 */
	public static final int Item_血包 = 0;
	public static final int Item_油桶 = 1;
	
	public void addItem(int x,int y ,int type){
		// Slot 3 is the age read by ItemRun, slot 4 the barrel's flicker counter.
		Item.addElement(new int[]{x,y,type,0,0,0});
	}
	
	/*
	 * 画出所有物品
	 */
	public void ItemPaint(){
		for (int i = Item.size()-1; i >= 0; i--) {
			int [] temp = Item.elementAt(i);
			switch (temp[2]) {
			case Item_血包:
				GameDraw.add_ImageScalePoint(42,temp[0]+GameEngine.SX,temp[1]+GameEngine.SY,0, 0,
						lev,GameEngine.ScaleX,GameEngine.ScaleY,0,0);
				break;
			case Item_油桶:
				
				
					// The counter is advanced on each paint: remainders 0 to 4 draw image 68 at
					// y-75 and 5 to 9 draw image 69 at y-65. Counts 1 to 4 give 68 and 5 to 9 give
					// 69, so the frames swap every five paints.
					if(++temp[4]%10<5)
					{
						GameDraw.add_ImageScalePoint(68,35+temp[0]+GameEngine.SX,
				  				temp[1]+GameEngine.SY-75,0,0,6,GameEngine.ScaleX, GameEngine.ScaleY,0,0);
						
					}
					else if(temp[4]%10>=5)
					{
						GameDraw.add_ImageScalePoint(69,35+temp[0]+GameEngine.SX,
				  				temp[1]+GameEngine.SY-65,0,0,6,GameEngine.ScaleX, GameEngine.ScaleY,0,0);
					}
					
					GameDraw.add_ImageScalePoint(41,temp[0]+GameEngine.SX,temp[1]+GameEngine.SY,0, 0,
							lev,GameEngine.ScaleX,GameEngine.ScaleY,0,0);
				
					break;
			}
		}
	}
	
	/*
	 * 物品执行
	 */
	public void ItemRun(){
		// Walks backwards so removeElementAt(i) only shifts items already visited.
		for (int i = Item.size()-1; i >= 0; i--) {
			int [] temp = Item.elementAt(i);
			switch (temp[2]) {
			case Item_血包:
				// Post-increment: the pack is removed on the call that sees 121, its 122nd run.
				if(temp[3]++>120){
					Item.removeElementAt(i);
				}
				break;
			case Item_油桶:
				// This loop never changes a barrel's temp[3], so a barrel is removed only when
				// that slot already holds exactly 120.
				if(temp[3] ==120 ){
					Item.removeElementAt(i);
				}
				break;
			}
		}
	}
	
	/*
	 *  清除所有物品
	 */
	public void clearItem(){
		Item.removeAllElements();
	}
}
