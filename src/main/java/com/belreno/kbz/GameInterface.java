package com.belreno.kbz;

import com.belreno.myClass.NPC;

/** Base of GameRole: position, animation state and hit boxes. */
public abstract class GameInterface {
	public int x, y, sx, sy, w, h, rx, lx, by, bh, ty;
	public short[][] data;
	public int curIndex, index, nextStatus, type;
	public byte dir, faceDir;
	public boolean isLeft;
	public int[] attackBox, coxBox;

	/** Box {x, y, w, h} of frame curIndex, as NPC.hitArea gives it. */
	public static final int[] hitArea(short[] motion, int curIndex, boolean ishitArea, boolean isLeft) {
		return NPC.hitArea(motion, curIndex, ishitArea, isLeft);
	}
}
