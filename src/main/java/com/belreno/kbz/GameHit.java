package com.belreno.kbz;

import com.belreno.myClass.NPC;
import com.belreno.zuji.GameEngine;

public final class GameHit {
	/** Rectangles (x,y,w,h) and (x2,y2,w2,h2) overlap. */
	public static boolean hit1(int x, int y, int w, int h, int x2, int y2, int w2, int h2) {
		return x < x2 + w2 && x2 < x + w && y < y2 + h2 && y2 < y + h;
	}

	/** Rect against the NPC's body box. */
	public static boolean hit4(int x, int y, int w, int h, NPC npc) {
		return box(x, y, w, h, npc, npc.coxBox);
	}

	/** Rect against the NPC's head box. */
	public static boolean hit4_1(int x, int y, int w, int h, NPC npc) {
		return box(x, y, w, h, npc, npc.attackBox);
	}

	static boolean box(int x, int y, int w, int h, NPC npc, int[] b) {
		return b != null && hit1(x, y, w, h, npc.x + GameEngine.SX + b[0], npc.y + GameEngine.SY + b[1], b[2], b[3]);
	}
}
