package com.belreno.kbz;

import java.util.Random;

public final class GameRandom {
	static final Random rnd = new Random();

	/** 0..n-1 (0 when n <= 0). */
	public static int result(int n) {
		return n <= 0 ? 0 : rnd.nextInt(n);
	}

	/** a..b-1 (a when b <= a). */
	public static int result(int a, int b) {
		return b <= a ? a : a + rnd.nextInt(b - a);
	}
}
