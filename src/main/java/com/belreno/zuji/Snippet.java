package com.belreno.zuji;

public class Snippet {
	public static void main(String[] args) {
	}

}
