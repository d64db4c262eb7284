/*
 * Reads one binary table from the app assets into a jagged short array, where each row carries its
 * own length.
 */
package com.belreno.kbz;

import com.belreno.pak.PAK_BIN;
import com.belreno.zuji.MyGameView;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class GameDataInputStream {
	/** assets/<PAK_BIN.FILESNAME[i]>.bin: short n, then n times (short len, len shorts); null on error. */
	public static short[][] initData_2(int i) {
		// Try-with-resources closes the stream on both the return path and the catch path. A
		// truncated file ends in EOFException, which is an IOException, so it also yields null.
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(
				MyGameView.context.getAssets().open(PAK_BIN.FILESNAME[i] + ".bin")))) {
			short[][] d = new short[in.readShort()][];
			for (int k = 0; k < d.length; k++) {
				d[k] = new short[in.readShort()];
				for (int j = 0; j < d[k].length; j++)
					d[k][j] = in.readShort();
			}
			return d;
		} catch (IOException e) {
			System.out.println("initData_2 " + i + ": " + e);
			return null;
		}
	}
}
