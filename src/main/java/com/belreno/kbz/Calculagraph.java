package com.belreno.kbz;

/** Frame timer: each calculate() adds one 30 ms frame. */
public class Calculagraph {
	int loopTime, sum;

	public Calculagraph(int loopTime) {
		this.loopTime = loopTime;
	}

	public void calculate() {
		sum += 30;
	}

	public boolean isTimeout() {
		return sum >= loopTime;
	}

	public void reset() {
		sum = 0;
	}

	public void setLoopTime(int t) {
		loopTime = t;
	}
}
