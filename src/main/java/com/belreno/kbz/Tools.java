package com.belreno.kbz;

/** Global draw offsets added by the game to screen positions. */
public final class Tools {
	public static int setOffX = 0, setOffY = 0;
}
