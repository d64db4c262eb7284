package com.belreno.kbz;

public final class GameNumber {
	/** Digits of n from strip img (glyph d at d*w,0,w,h), the first digit at x. */
	public static void drawNumber(int img, int n, int x, int y, int w, int a, int b, int lev, int h, int c) {
		String s = Integer.toString(Math.max(n, 0));
		for (int i = 0; i < s.length(); i++)
			GameDraw.add_Image(img, x + i * w, y, (s.charAt(i) - '0') * w, 0, w, h, 0, 0, lev);
	}

	/** The same with the last digit at x. */
	public static void drawNumber2(int img, int n, int x, int y, int w, int a, int b, int lev, int h, int c) {
		drawNumber(img, n, x - (Integer.toString(Math.max(n, 0)).length() - 1) * w, y, w, a, b, lev, h, c);
	}
}
