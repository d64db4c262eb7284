package com.belreno.kbz;

/** Base of GameRole: position, animation state and hit boxes. */
public abstract class GameInterface {
	public int x, y, sx, sy, w, h, rx, lx, by, bh, ty;
	public short[][] data;
	public int curIndex, index, nextStatus, type;
	public byte dir, faceDir;
	public boolean isLeft;
	public int[] attackBox, coxBox;

	/** Box {x, y, w, h} of frame curIndex (8 shorts a frame: body x1,y1,x2,y2, then attack box), as NPC.hitArea. */
	public static final int[] hitArea(short[] motion, int curIndex, boolean ishitArea, boolean isLeft) {
		int o = curIndex * 8 + (ishitArea ? 4 : 0);
		int[] t = new int[4];
		t[2] = Math.abs(motion[o] - motion[o + 2]);
		t[3] = Math.abs(motion[o + 1] - motion[o + 3]);
		t[0] = motion[o] + (isLeft ? 0 : t[2]);
		t[1] = motion[o + 3];
		if (!isLeft)
			t[0] = -t[0];
		return t;
	}
}
