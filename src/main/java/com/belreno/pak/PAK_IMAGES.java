/*
 * Maps each image to a small integer and that integer to its file name. The IMG_ constants number
 * the images 0 through 285 with no gaps, each defined as an offset from IMG_1. FILESNAME holds 286
 * file names in the same order, so FILESNAME[IMG_x] gives the file for constant IMG_x. Nothing is
 * computed at run time: the class is a pair of parallel tables whose positions must stay aligned.
 * Adding, removing or reordering an image means editing both tables together and renumbering every
 * constant after that point.
 */
package com.belreno.pak;

/**
 * Holds only static constants and no instance state. Nothing in it checks that the constants and
 * the names stay in step, so each edit must keep both tables matched by hand.
 */
public class PAK_IMAGES {

	/**
	 * IMG_1 is the base of every other constant and must stay 0, because FILESNAME is indexed from
	 * 0. Any other value would shift every constant away from its file name by that amount; for
	 * example, IMG_10 would no longer select index 1.
	 */
	public final static int IMG_1 = 0;
	/**
	 * The offset from IMG_1 is the array index, not the number in the name: IMG_10 is 1, and
	 * FILESNAME[1] is "10.jpg". These are compile-time constants, so Java copies their values into
	 * the classes that use them, and a changed number here only takes effect in callers that are
	 * recompiled as well.
	 */
	public final static int IMG_10 = IMG_1 + 1;
	public final static int IMG_100 = IMG_1 + 2;
	public final static int IMG_101 = IMG_1 + 3;
	public final static int IMG_102 = IMG_1 + 4;
	public final static int IMG_103 = IMG_1 + 5;
	public final static int IMG_104 = IMG_1 + 6;
	public final static int IMG_105 = IMG_1 + 7;
	public final static int IMG_106 = IMG_1 + 8;
	public final static int IMG_107 = IMG_1 + 9;
	public final static int IMG_108 = IMG_1 + 10;
	public final static int IMG_109 = IMG_1 + 11;
	/**
	 * Names are ordered as strings, not as numbers. That is why IMG_11 (12) comes after IMG_109
	 * (11) and selects "11.png" at index 12.
	 */
	public final static int IMG_11 = IMG_1 + 12;
	public final static int IMG_110 = IMG_1 + 13;
	public final static int IMG_111 = IMG_1 + 14;
	public final static int IMG_12 = IMG_1 + 15;
	/**
	 * The constant name carries no extension, and extensions vary. IMG_2 is 16 and FILESNAME[16]
	 * is "2.jpg", while its neighbour IMG_200 at 17 is "200.png".
	 */
	public final static int IMG_2 = IMG_1 + 16;
	public final static int IMG_200 = IMG_1 + 17;
	/**
	 * Gaps in the name numbers leave no gaps in the indices. There is no IMG_201 or IMG_204, yet
	 * IMG_202 is 18, right after IMG_200 at 17.
	 */
	public final static int IMG_202 = IMG_1 + 18;
	public final static int IMG_203 = IMG_1 + 19;
	public final static int IMG_205 = IMG_1 + 20;
	public final static int IMG_206 = IMG_1 + 21;
	public final static int IMG_207 = IMG_1 + 22;
	public final static int IMG_208 = IMG_1 + 23;
	public final static int IMG_209 = IMG_1 + 24;
	public final static int IMG_210 = IMG_1 + 25;
	public final static int IMG_211 = IMG_1 + 26;
	public final static int IMG_212 = IMG_1 + 27;
	public final static int IMG_213 = IMG_1 + 28;
	public final static int IMG_214 = IMG_1 + 29;
	/**
	 * IMG_3 at 30 selects "3.jpg", the first entry of the fourth row of FILESNAME. Because each
	 * row of the array holds ten names, index 30 is easy to find there.
	 */
	public final static int IMG_3 = IMG_1 + 30;
	public final static int IMG_300 = IMG_1 + 31;
	public final static int IMG_301 = IMG_1 + 32;
	public final static int IMG_302 = IMG_1 + 33;
	public final static int IMG_303 = IMG_1 + 34;
	public final static int IMG_304 = IMG_1 + 35;
	public final static int IMG_305 = IMG_1 + 36;
	public final static int IMG_306 = IMG_1 + 37;
	public final static int IMG_307 = IMG_1 + 38;
	public final static int IMG_308 = IMG_1 + 39;
	public final static int IMG_4 = IMG_1 + 40;
	public final static int IMG_400 = IMG_1 + 41;
	public final static int IMG_401 = IMG_1 + 42;
	public final static int IMG_402 = IMG_1 + 43;
	public final static int IMG_403 = IMG_1 + 44;
	public final static int IMG_404 = IMG_1 + 45;
	public final static int IMG_405 = IMG_1 + 46;
	public final static int IMG_406 = IMG_1 + 47;
	public final static int IMG_407 = IMG_1 + 48;
	public final static int IMG_408 = IMG_1 + 49;
	public final static int IMG_409 = IMG_1 + 50;
	public final static int IMG_410 = IMG_1 + 51;
	/**
	 * IMG_5 is 52 and selects "5.jpg". It follows "410.png" at 51, since a name that is a shorter
	 * prefix sorts before a longer one only when the characters that follow it are greater.
	 */
	public final static int IMG_5 = IMG_1 + 52;
	public final static int IMG_500 = IMG_1 + 53;
	public final static int IMG_501 = IMG_1 + 54;
	/**
	 * IMG_54 is 55. It follows IMG_501 at 54 and selects "54.png", since "54" sorts after "501"
	 * when compared character by character.
	 */
	public final static int IMG_54 = IMG_1 + 55;
	public final static int IMG_55 = IMG_1 + 56;
	public final static int IMG_56 = IMG_1 + 57;
	public final static int IMG_57 = IMG_1 + 58;
	public final static int IMG_58 = IMG_1 + 59;
	public final static int IMG_59 = IMG_1 + 60;
	public final static int IMG_6 = IMG_1 + 61;
	public final static int IMG_60 = IMG_1 + 62;
	public final static int IMG_61 = IMG_1 + 63;
	public final static int IMG_62 = IMG_1 + 64;
	public final static int IMG_63 = IMG_1 + 65;
	public final static int IMG_64 = IMG_1 + 66;
	public final static int IMG_65 = IMG_1 + 67;
	public final static int IMG_66 = IMG_1 + 68;
	public final static int IMG_67 = IMG_1 + 69;
	public final static int IMG_68 = IMG_1 + 70;
	public final static int IMG_69 = IMG_1 + 71;
	public final static int IMG_7 = IMG_1 + 72;
	public final static int IMG_70 = IMG_1 + 73;
	public final static int IMG_71 = IMG_1 + 74;
	public final static int IMG_72 = IMG_1 + 75;
	public final static int IMG_8 = IMG_1 + 76;
	public final static int IMG_9 = IMG_1 + 77;
	/**
	 * IMG_A0 at 78 marks where the letter-prefixed names begin. FILESNAME[78] is "a0.png",
	 * following "9.png" at 77.
	 */
	public final static int IMG_A0 = IMG_1 + 78;
	public final static int IMG_A1 = IMG_1 + 79;
	public final static int IMG_A14 = IMG_1 + 80;
	public final static int IMG_A15 = IMG_1 + 81;
	public final static int IMG_A16 = IMG_1 + 82;
	public final static int IMG_A17 = IMG_1 + 83;
	public final static int IMG_A18 = IMG_1 + 84;
	public final static int IMG_A19 = IMG_1 + 85;
	/**
	 * IMG_A2 is 86, after IMG_A19 at 85, by the same string ordering applied to the a-prefixed
	 * names.
	 */
	public final static int IMG_A2 = IMG_1 + 86;
	public final static int IMG_A20 = IMG_1 + 87;
	public final static int IMG_A21 = IMG_1 + 88;
	public final static int IMG_A22 = IMG_1 + 89;
	public final static int IMG_A3 = IMG_1 + 90;
	public final static int IMG_A4 = IMG_1 + 91;
	public final static int IMG_A5 = IMG_1 + 92;
	public final static int IMG_A6 = IMG_1 + 93;
	public final static int IMG_A7 = IMG_1 + 94;
	public final static int IMG_A8 = IMG_1 + 95;
	public final static int IMG_B0 = IMG_1 + 96;
	public final static int IMG_B1 = IMG_1 + 97;
	public final static int IMG_B11 = IMG_1 + 98;
	public final static int IMG_B12 = IMG_1 + 99;
	public final static int IMG_B13 = IMG_1 + 100;
	public final static int IMG_B2 = IMG_1 + 101;
	public final static int IMG_B3 = IMG_1 + 102;
	public final static int IMG_B4 = IMG_1 + 103;
	public final static int IMG_B5 = IMG_1 + 104;
	public final static int IMG_B7 = IMG_1 + 105;
	/**
	 * IMG_B72, IMG_B723 and IMG_B724 take 106 to 108 in a row, because each name is a prefix of
	 * the next. "b9.png" follows at 109.
	 */
	public final static int IMG_B72 = IMG_1 + 106;
	public final static int IMG_B723 = IMG_1 + 107;
	public final static int IMG_B724 = IMG_1 + 108;
	public final static int IMG_B9 = IMG_1 + 109;
	public final static int IMG_BZ1 = IMG_1 + 110;
	public final static int IMG_BZ2 = IMG_1 + 111;
	public final static int IMG_BZ3 = IMG_1 + 112;
	public final static int IMG_D1 = IMG_1 + 113;
	/**
	 * IMG_D100 at 114 selects "d100.jpg", the only jpg among the d-prefixed names, so the
	 * extension cannot be inferred from the neighbouring entries.
	 */
	public final static int IMG_D100 = IMG_1 + 114;
	public final static int IMG_D2 = IMG_1 + 115;
	public final static int IMG_DIREN1 = IMG_1 + 116;
	public final static int IMG_DIREN2 = IMG_1 + 117;
	public final static int IMG_DIREN3 = IMG_1 + 118;
	public final static int IMG_DIREN4 = IMG_1 + 119;
	public final static int IMG_DIREN5 = IMG_1 + 120;
	/**
	 * IMG_G1 is 121 and selects "g1.jpg". The g-prefixed group mixes jpg and png files, so the
	 * extension must be read from FILESNAME and not assumed.
	 */
	public final static int IMG_G1 = IMG_1 + 121;
	public final static int IMG_G10 = IMG_1 + 122;
	public final static int IMG_G11 = IMG_1 + 123;
	public final static int IMG_G12 = IMG_1 + 124;
	public final static int IMG_G13 = IMG_1 + 125;
	public final static int IMG_G14 = IMG_1 + 126;
	public final static int IMG_G15 = IMG_1 + 127;
	public final static int IMG_G16 = IMG_1 + 128;
	public final static int IMG_G17 = IMG_1 + 129;
	public final static int IMG_G18 = IMG_1 + 130;
	public final static int IMG_G19 = IMG_1 + 131;
	public final static int IMG_G2 = IMG_1 + 132;
	public final static int IMG_G20 = IMG_1 + 133;
	public final static int IMG_G21 = IMG_1 + 134;
	public final static int IMG_G22 = IMG_1 + 135;
	public final static int IMG_G3 = IMG_1 + 136;
	public final static int IMG_G4 = IMG_1 + 137;
	public final static int IMG_G5 = IMG_1 + 138;
	public final static int IMG_G6 = IMG_1 + 139;
	public final static int IMG_G7 = IMG_1 + 140;
	public final static int IMG_G8 = IMG_1 + 141;
	public final static int IMG_G9 = IMG_1 + 142;
	/**
	 * IMG_HUO at 143 selects "huo.png". It falls between IMG_G9 at 142 and IMG_JL0 at 144, by the
	 * same string ordering.
	 */
	public final static int IMG_HUO = IMG_1 + 143;
	public final static int IMG_JL0 = IMG_1 + 144;
	public final static int IMG_JL1 = IMG_1 + 145;
	public final static int IMG_JL6 = IMG_1 + 146;
	public final static int IMG_JL7 = IMG_1 + 147;
	/**
	 * IMG_K0 is 148 and selects "k0.jpg", directly after the four jl-prefixed entries at 144 to
	 * 147.
	 */
	public final static int IMG_K0 = IMG_1 + 148;
	public final static int IMG_K1 = IMG_1 + 149;
	public final static int IMG_K10 = IMG_1 + 150;
	public final static int IMG_K11 = IMG_1 + 151;
	public final static int IMG_K12 = IMG_1 + 152;
	public final static int IMG_K2 = IMG_1 + 153;
	public final static int IMG_K3 = IMG_1 + 154;
	public final static int IMG_K4 = IMG_1 + 155;
	public final static int IMG_K5 = IMG_1 + 156;
	public final static int IMG_K6 = IMG_1 + 157;
	public final static int IMG_K7 = IMG_1 + 158;
	public final static int IMG_K8 = IMG_1 + 159;
	public final static int IMG_K9 = IMG_1 + 160;
	/**
	 * IMG_KAI1 at 161 sorts after IMG_K9 at 160 because the digit 9 precedes the letter a in this
	 * ordering. FILESNAME[161] is "kai1.jpg".
	 */
	public final static int IMG_KAI1 = IMG_1 + 161;
	public final static int IMG_KAI2 = IMG_1 + 162;
	public final static int IMG_KAI3 = IMG_1 + 163;
	public final static int IMG_M1 = IMG_1 + 164;
	public final static int IMG_M2 = IMG_1 + 165;
	public final static int IMG_M3 = IMG_1 + 166;
	public final static int IMG_M4 = IMG_1 + 167;
	public final static int IMG_M5 = IMG_1 + 168;
	public final static int IMG_M6 = IMG_1 + 169;
	public final static int IMG_M7 = IMG_1 + 170;
	public final static int IMG_M8 = IMG_1 + 171;
	public final static int IMG_M9 = IMG_1 + 172;
	public final static int IMG_N6 = IMG_1 + 173;
	/**
	 * IMG_P0 is 174, and the p-prefixed numbers skip 11 and 27. As a result, IMG_P28 at 193
	 * directly follows IMG_P26 at 192.
	 */
	public final static int IMG_P0 = IMG_1 + 174;
	public final static int IMG_P1 = IMG_1 + 175;
	public final static int IMG_P10 = IMG_1 + 176;
	public final static int IMG_P12 = IMG_1 + 177;
	public final static int IMG_P13 = IMG_1 + 178;
	public final static int IMG_P14 = IMG_1 + 179;
	public final static int IMG_P15 = IMG_1 + 180;
	public final static int IMG_P16 = IMG_1 + 181;
	public final static int IMG_P17 = IMG_1 + 182;
	public final static int IMG_P18 = IMG_1 + 183;
	public final static int IMG_P19 = IMG_1 + 184;
	public final static int IMG_P2 = IMG_1 + 185;
	public final static int IMG_P20 = IMG_1 + 186;
	public final static int IMG_P21 = IMG_1 + 187;
	public final static int IMG_P22 = IMG_1 + 188;
	public final static int IMG_P23 = IMG_1 + 189;
	public final static int IMG_P24 = IMG_1 + 190;
	public final static int IMG_P25 = IMG_1 + 191;
	public final static int IMG_P26 = IMG_1 + 192;
	public final static int IMG_P28 = IMG_1 + 193;
	public final static int IMG_P29 = IMG_1 + 194;
	public final static int IMG_P3 = IMG_1 + 195;
	public final static int IMG_P30 = IMG_1 + 196;
	public final static int IMG_P31 = IMG_1 + 197;
	public final static int IMG_P32 = IMG_1 + 198;
	public final static int IMG_P4 = IMG_1 + 199;
	public final static int IMG_P5 = IMG_1 + 200;
	public final static int IMG_P6 = IMG_1 + 201;
	public final static int IMG_P7 = IMG_1 + 202;
	public final static int IMG_P8 = IMG_1 + 203;
	public final static int IMG_P9 = IMG_1 + 204;
	public final static int IMG_PH1 = IMG_1 + 205;
	public final static int IMG_PH2 = IMG_1 + 206;
	/**
	 * IMG_PINSUI1 through IMG_PINSUI5 take 207 to 211, after IMG_PH2 at 206. They match
	 * "pinsui1.png" through "pinsui5.png".
	 */
	public final static int IMG_PINSUI1 = IMG_1 + 207;
	public final static int IMG_PINSUI2 = IMG_1 + 208;
	public final static int IMG_PINSUI3 = IMG_1 + 209;
	public final static int IMG_PINSUI4 = IMG_1 + 210;
	public final static int IMG_PINSUI5 = IMG_1 + 211;
	public final static int IMG_QH = IMG_1 + 212;
	public final static int IMG_S1 = IMG_1 + 213;
	public final static int IMG_S10 = IMG_1 + 214;
	public final static int IMG_S11 = IMG_1 + 215;
	public final static int IMG_S12 = IMG_1 + 216;
	public final static int IMG_S13 = IMG_1 + 217;
	public final static int IMG_S14 = IMG_1 + 218;
	public final static int IMG_S15 = IMG_1 + 219;
	public final static int IMG_S16 = IMG_1 + 220;
	public final static int IMG_S17 = IMG_1 + 221;
	public final static int IMG_S18 = IMG_1 + 222;
	public final static int IMG_S19 = IMG_1 + 223;
	public final static int IMG_S2 = IMG_1 + 224;
	/**
	 * IMG_S20 is 225 and selects "s20.jpg", right after "s2.png" at 224.
	 */
	public final static int IMG_S20 = IMG_1 + 225;
	public final static int IMG_S21 = IMG_1 + 226;
	public final static int IMG_S22 = IMG_1 + 227;
	public final static int IMG_S23 = IMG_1 + 228;
	public final static int IMG_S24 = IMG_1 + 229;
	public final static int IMG_S25 = IMG_1 + 230;
	public final static int IMG_S26 = IMG_1 + 231;
	public final static int IMG_S27 = IMG_1 + 232;
	public final static int IMG_S28 = IMG_1 + 233;
	public final static int IMG_S3 = IMG_1 + 234;
	public final static int IMG_S4 = IMG_1 + 235;
	public final static int IMG_S5 = IMG_1 + 236;
	public final static int IMG_S6 = IMG_1 + 237;
	public final static int IMG_S7 = IMG_1 + 238;
	public final static int IMG_S8 = IMG_1 + 239;
	public final static int IMG_S9 = IMG_1 + 240;
	/**
	 * IMG_SKILL5 at 241 is the only entry with an upper-case file name, "SKILL5.png". It sits
	 * between "s9.png" at 240 and "v3.jpg" at 242, so the ordering ignores letter case, and any
	 * new name must be placed the same way.
	 */
	public final static int IMG_SKILL5 = IMG_1 + 241;
	public final static int IMG_V3 = IMG_1 + 242;
	public final static int IMG_W1 = IMG_1 + 243;
	public final static int IMG_W10 = IMG_1 + 244;
	public final static int IMG_W11 = IMG_1 + 245;
	public final static int IMG_W12 = IMG_1 + 246;
	public final static int IMG_W13 = IMG_1 + 247;
	public final static int IMG_W14 = IMG_1 + 248;
	public final static int IMG_W15 = IMG_1 + 249;
	public final static int IMG_W16 = IMG_1 + 250;
	public final static int IMG_W2 = IMG_1 + 251;
	public final static int IMG_W3 = IMG_1 + 252;
	public final static int IMG_W4 = IMG_1 + 253;
	public final static int IMG_W5 = IMG_1 + 254;
	public final static int IMG_W6 = IMG_1 + 255;
	public final static int IMG_W7 = IMG_1 + 256;
	public final static int IMG_W8 = IMG_1 + 257;
	public final static int IMG_W9 = IMG_1 + 258;
	/**
	 * IMG_XJ at 259 selects "xj.png", the last entry before the two jpg files y4 and y5 at 260 and
	 * 261.
	 */
	public final static int IMG_XJ = IMG_1 + 259;
	public final static int IMG_Y4 = IMG_1 + 260;
	public final static int IMG_Y5 = IMG_1 + 261;
	/**
	 * The z-prefixed names run from IMG_Z1 at 262 to IMG_Z9 at 280. IMG_Z10 through IMG_Z19 take
	 * 263 to 272 and come ahead of IMG_Z2 at 273.
	 */
	public final static int IMG_Z1 = IMG_1 + 262;
	public final static int IMG_Z10 = IMG_1 + 263;
	public final static int IMG_Z11 = IMG_1 + 264;
	public final static int IMG_Z12 = IMG_1 + 265;
	public final static int IMG_Z13 = IMG_1 + 266;
	public final static int IMG_Z14 = IMG_1 + 267;
	public final static int IMG_Z15 = IMG_1 + 268;
	public final static int IMG_Z16 = IMG_1 + 269;
	public final static int IMG_Z17 = IMG_1 + 270;
	public final static int IMG_Z18 = IMG_1 + 271;
	public final static int IMG_Z19 = IMG_1 + 272;
	public final static int IMG_Z2 = IMG_1 + 273;
	public final static int IMG_Z3 = IMG_1 + 274;
	public final static int IMG_Z4 = IMG_1 + 275;
	public final static int IMG_Z5 = IMG_1 + 276;
	public final static int IMG_Z6 = IMG_1 + 277;
	public final static int IMG_Z7 = IMG_1 + 278;
	public final static int IMG_Z8 = IMG_1 + 279;
	public final static int IMG_Z9 = IMG_1 + 280;
	public final static int IMG_ZD = IMG_1 + 281;
	public final static int IMG_ZP11 = IMG_1 + 282;
	public final static int IMG_ZP12 = IMG_1 + 283;
	public final static int IMG_ZP13 = IMG_1 + 284;
	/**
	 * IMG_ZP14 is 285, the highest index, so FILESNAME must have exactly 286 entries. A constant
	 * past the end of the array would make FILESNAME[constant] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static int IMG_ZP14 = IMG_1 + 285;

	/**
	 * Entry i belongs to the constant whose value is i. The array has 28 rows of ten plus a final
	 * row of six, 286 names in all. Each entry is a bare file name with its extension and no
	 * folder part.
	 */
	public final static String[] FILESNAME =
		{"1.png","10.jpg","100.png","101.png","102.png","103.png","104.png","105.png","106.png","107.png"
,"108.png","109.png","11.png","110.png","111.png","12.png","2.jpg","200.png","202.png","203.png"
,"205.png","206.png","207.png","208.png","209.png","210.png","211.png","212.png","213.png","214.png"
,"3.jpg","300.png","301.png","302.png","303.png","304.png","305.png","306.png","307.png","308.png"
,"4.jpg","400.png","401.png","402.png","403.png","404.png","405.png","406.png","407.png","408.png"
,"409.png","410.png","5.jpg","500.png","501.png","54.png","55.png","56.png","57.png","58.png"
,"59.png","6.jpg","60.png","61.png","62.png","63.png","64.png","65.png","66.png","67.png"
,"68.png","69.png","7.png","70.png","71.png","72.png","8.png","9.png","a0.png","a1.png"
,"a14.png","a15.png","a16.png","a17.png","a18.png","a19.png","a2.png","a20.png","a21.png","a22.png"
,"a3.png","a4.png","a5.png","a6.png","a7.png","a8.png","b0.png","b1.png","b11.png","b12.png"
,"b13.png","b2.png","b3.png","b4.png","b5.png","b7.png","b72.png","b723.png","b724.png","b9.png"
,"bz1.png","bz2.png","bz3.png","d1.png","d100.jpg","d2.png","diren1.png","diren2.png","diren3.png","diren4.png"
,"diren5.png","g1.jpg","g10.png","g11.jpg","g12.jpg","g13.jpg","g14.jpg","g15.jpg","g16.jpg","g17.png"
,"g18.png","g19.png","g2.png","g20.png","g21.png","g22.png","g3.png","g4.jpg","g5.png","g6.png"
,"g7.png","g8.png","g9.png","huo.png","jl0.jpg","jl1.png","jl6.png","jl7.png","k0.jpg","k1.jpg"
,"k10.jpg","k11.jpg","k12.jpg","k2.png","k3.png","k4.png","k5.jpg","k6.jpg","k7.jpg","k8.jpg"
,"k9.jpg","kai1.jpg","kai2.jpg","kai3.jpg","m1.png","m2.jpg","m3.png","m4.png","m5.png","m6.png"
,"m7.png","m8.png","m9.png","n6.jpg","p0.png","p1.jpg","p10.png","p12.png","p13.png","p14.png"
,"p15.png","p16.png","p17.png","p18.png","p19.png","p2.png","p20.png","p21.png","p22.png","p23.png"
,"p24.png","p25.jpg","p26.jpg","p28.png","p29.png","p3.png","p30.png","p31.png","p32.png","p4.png"
,"p5.png","p6.png","p7.png","p8.png","p9.png","ph1.png","ph2.png","pinsui1.png","pinsui2.png","pinsui3.png"
,"pinsui4.png","pinsui5.png","qh.png","s1.png","s10.png","s11.png","s12.png","s13.png","s14.png","s15.png"
,"s16.png","s17.png","s18.png","s19.png","s2.png","s20.jpg","s21.png","s22.png","s23.png","s24.png"
,"s25.jpg","s26.png","s27.png","s28.png","s3.png","s4.png","s5.png","s6.png","s7.png","s8.png"
,"s9.png","SKILL5.png","v3.jpg","w1.png","w10.png","w11.png","w12.png","w13.png","w14.png","w15.png"
,"w16.png","w2.png","w3.png","w4.png","w5.png","w6.png","w7.png","w8.png","w9.png","xj.png"
,"y4.jpg","y5.jpg","z1.png","z10.png","z11.png","z12.png","z13.png","z14.png","z15.png","z16.png"
,"z17.png","z18.png","z19.png","z2.png","z3.png","z4.png","z5.png","z6.png","z7.png","z8.png"
,"z9.png","zd.png","zp11.png","zp12.png","zp13.png","zp14.png"};
}
