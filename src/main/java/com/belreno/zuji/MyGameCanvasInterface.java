/*
 * Shared state for the game canvas: screen size, byte codes for each screen state along with the
 * current and previous state, animation counters, and coordinate and image-id tables for the menu,
 * level map, shop, help and tutorial screens. It also holds item counts, score and save arrays,
 * and level briefing strings. Nearly every field is static, so values persist across instances.
 * The fields from CurNpc4 down are per-instance. The only method is an empty constructor.
 */
package com.belreno.zuji;

import com.belreno.myClass.NPC;
import com.belreno.myClass.PingZi;

import java.util.Vector;

public abstract class MyGameCanvasInterface
{

	static short[][] data;
	
	// 游戏常量
	public static final int SCREEN_WIDTH = 800;
	public static final int SCREEN_HEIGHT = 480;
	public static byte startRank = 0;
	public static float zooming = 1.0f;
	public static float zoomingX = 1.0f;
	public static float zoomingY = 1.0f;

	public static int TouchX;
	public static int TouchY;
	static NPC npc;
	static Vector<PingZi> pz;

	// 状态常量
	protected static final byte ST_LOGO = 0;//LOGO
	protected static final byte ST_LOAD = 1;//资源加载页面
	protected static final byte ST_MENU = 2;//主菜单
	protected static final byte ST_MIDMENU = 3;//SELECT
	protected static final byte ST_SETUP = 4;//SETUP
	protected static final byte ST_HELP = 5;//HELP
	protected static final byte ST_ABOUT = 6;//ABOUT US，即制作说明UI
	public static final byte ST_PLAY = 7;//游戏进行中
	protected static final byte ST_OVER = 8;//游戏结束  GAME OVER
	protected static final byte ST_PAUSE = 9;//菜单目录暂停
	protected static final byte ST_SHOP = 10;//商店界面
	protected static final byte ST_WIN = 11;//WIN图片
	protected static final byte ST_LOSE = 12;//LOSE图片
	protected static final byte ST_GUANKAUI = 13;//关卡页面
	protected static final byte ST_SAVE = 14;//SAVE
	protected static final byte ST_JUQING = 15;//剧情
	protected static final byte ST_STARTLOAD = 16;//加载开始
	protected static final byte ST_TEACH = 17;//教程
	protected static final byte ST_TEACH_DOWN = 18;//教程下半屏
	protected static final byte ST_AFTER_JIHUO = 19;//游戏后激活
	protected static final byte ST_DOWN = 21;//下半屏
	protected static final byte ST_SHOPCHOOSE = 22;//商店下拉选项
	protected static final byte ST_RANKING_LIST = 23;//Ranking
	/**
	 * The three negative codes cannot clash with the screen states, which run from 0 to 31. No
	 * state uses 20.
	 */
	protected static final byte ST_M = -3;
	protected static final byte ST_CP = -1;
	protected static final byte ST_SP = -2;
	protected static final byte ST_OPEN = 24;//开镜
	
	protected static final byte ST_JIANGLI = 25;//奖励关卡流程
	protected static final byte ST_JIANGLITJ = 26;//奖励关卡流程条件
	protected static final byte ST_AFTER_JIANGLI = 27;//奖励关卡结束
	protected static final byte ST_AFTER_PLAY = 28;//游戏界面结束
	protected static final byte ST_FUHUO = 29;//复活界面
	protected static final byte ST_TWODAOJU = 30;//购项页面
	protected static final byte ST_JIFEI = 31;//计费
	/**
	 * Starts at ST_CP, while lastStatus starts at a different code, ST_M.
	 */
	public static byte gameStatus = ST_CP;
	static byte lastStatus = ST_M;
	static int openx=0;
	static int openy=0;
	//图片播放值
	static int dongHuaNum = -5;//background 
	
	//打开相应UI的动画值
	static int stopindex = 0;//UI页面 动画索引值，动画播放步骤
	static int stopindex7= 0;
	static float scale = 0;               //缩放比  展开收缩
	static int bjx = 0;
	static int bjy = 0;
	static int upOrDown =0;							//0上面   1下面
	
	/**
	 * These offsets start just outside the 800x480 screen: left of x 0, at x 800, above y 0 or at
	 * y 480.
	 */
	static int k5_x=-267;
	static int k6_x=800;
	static int k7_x=-236;
	static int k8_y=-152;
	
	static int k9_x=800;
	static int k10_x=-240;
	static int k11_y=480;
	static int k12_x=800;
	
	static int xueIndex=0;
	static int curNpc4Index = 0;
	static int curslow = 0;
	
	//LOGO图片显示
	static int logo_alpha = 125;//LOGO 闪动
	static boolean b_logo_alpha = false;//Logo界面闪动
	static int logo_random_文字 = 0;
	/**
	 * Nine image ids, picked by logo_index.
	 */
	static int[] logo_image = {55, 56, 57, 58, 59, 60, 62, 63, 64};
	static int logo_index = 0;
	
	/**
	 * Twelve rows of four ints each, so valid row indexes are 0 to 11.
	 */
	static int[][] menu = {{9, 10, 572, 73}, {18, 87, 490, 74}, {14, 166, 575, 73}, {16, 249, 490, 71}, {619, 18, 77, 63}, {696, 18, 77, 62},{620,82,37,40},{662,84,37,36},{704,83,32,39},{747,82,14,40},{606,133,163,42},{603,188,165,41}};

	//地图图片
	static int cur_圈 = 0;
	static int curIndex_圈 = 0;
	
	static int choose_guanka = -1;
	static int choose_guanka小 = 0;
	/**
	 * Paired 0/1 flags for armour, equipped, bought, shoots through cover and shoots through
	 * armour.
	 */
	protected static final int npc_不穿防弹衣 = 0;
	protected static final int npc_穿防弹衣 = 1;
	protected static final int wq_已装备 = 1;
	protected static final int wq_没有装备 = 0;
	protected static final int wq_已购买 = 1;
	protected static final int wq_没有购买 = 0;
	protected static final int wq_不能穿掩体 = 0;
	protected static final int wq_能穿掩体 = 1;
	protected static final int wq_不能穿防弹衣 = 0;
	protected static final int wq_能穿防弹衣 = 1;

	/**
	 * Six level points. numberImage repeats these same six points after an image id, so the two
	 * tables must be changed together.
	 */
	static int[][] guanka_point = {{416, 228}, {340, 110}, {544, 137}, {532, 256}, {538, 386}, {350, 350}};
	static int curIndex_g7 = 0;
	
	static boolean is_展开 = false;
	/**
	 * These three arrays each hold six ids, one for each of the six level points.
	 */
	static int[] image_guanka = {125, 126, 127, 124, 128, 123};
	static int[] image_xian = {129, 130, 131, 133, 134, 135};
	static int[] image_描述 = {170, 171, 172, 167, 168, 169};

	static float Scalexy = 0;
	
	static int downSpeed = 1;
	
	//combox
	static int[][] xiao_point = {{0, 155, 73, 62},{92, 154, 72, 62},{182, 154, 74, 63},{0, 224, 73, 63},{91, 224, 73, 63},{182,223, 74, 63}};
	static int[][] xiao_point_下拉框 = {{3, 12, 69, 55}, {93, 9, 69, 58}, {184, 8, 70, 59}, {2, 88, 70, 59}, {93, 88, 70, 59}, {184, 88, 69, 61}};
	static boolean is_onePushDown = false;
	static int[][] imageAndH = {{178, 158}, {113, 150}, {115, 153}};
	static int chooseNum = 0;
	
	/**
	 * Starts at 480, the screen height.
	 */
	static int yanTiY = 480;
	static int move_距离 = 10;
	
	static int moveIndex = 0;
	
	static int choose_枪 = 0;
	
	static int[][] numberImage = {{44, 416, 228}, {45, 340, 110}, {46, 544, 137}, {47, 532, 256}, {48, 538, 386}, {49, 350, 350}};
	
	public static boolean is_stop = false;
	
	//记录数据 存档读档
	static int[][] score = {new int[6], new int[6], new int[6], new int[6], new int[6], new int[6]};
	static int[] saveScore_前四 = new int[4];
	static int[] saveScore = new int[36];
	
	//道具数量
	public static int daoju_消音器 = 0;
	static int daoju_满血 = 0;
	static int daoju_掩体 = 0;
	static int daoju_复活 = 0;
	static int daoju_超级轰炸 = 0;
	static int daoju_双倍威胁值 = 0;
	static int daoju_复活领取 = 0;
	
	static int Win_three = 0;
	static int pz_剩余 = 30;
	
	//新手教程
	static int teach_index = 0;
	static int teach_down_index = 0;
	static int teach = 0;
	static int teach_pointMenu = -1;
	static int teach_shandong = 0;
	static float teach_Sclae = 0.1f;
	/**
	 * Eleven x,y points, stepped through by point_24Index.
	 */
	static int[][] point_24 = {{400, 220}, {480, 235}, {510, 250}, {540, 265}, {570, 280}, {600, 295}, {630, 310}, {650, 325}, {680, 340}, {710, 355}, {740, 385}};
	static int point_24Index = 0;
	static int point_24Shop = 0;
	static int afterIndex = 0;
	
	static public int imgIndex = 0;

	int[] CurNpc4 = {0, 0, 0, 4, 4, 5, 5, 6, 6};
	/**
	 * Eight black ARGB fills with alpha rising from 0x11 to 0xff in steps of 0x22. The time array
	 * also has eight entries.
	 */
	int[] Color = {0x11000000, 0x33000000, 0x55000000, 0x77000000, 0x99000000, 0xbb000000, 0xdd000000, 0xff000000};
	int ju_index = 0;
	int[] time = new int[8];
	/**
	 * Holds the nine values 0 to 8, the same length as CurNpc4.
	 */
	int[] y_index = {0, 1, 2, 3, 4, 5, 6, 7, 8};
	int slow = 0;
	//关卡剧情：日期、行动名称、任务说明
	String[][] str = {{"\uff17\u6708\uff14\u65e5\u3000\uff41.\uff4d\u3000\uff10\uff17\uff1a\uff10\uff10",
			"\u201c\u730e\u72d0\u201d\u884c\u52a8",
			"\u6d88\u706d\u5929\u5802\u5c9b\u4e0a\u5efa\u7acb\u4e34\u65f6\u57fa\u5730\u7684\u6d77\u76d7"},
			{"\uff17\u6708\uff12\uff15\u65e5\u3000\uff50.\uff4d\u3000\uff10\uff11\uff1a\uff10\uff10",
			"\u201c\u706d\u706b\u201d\u4f5c\u6218",
			"\u963b\u6b62\u4f01\u56fe\u901a\u8fc7\u6cb3\u6d41\u8fd0\u9001\u8865\u7ed9\u7684\u6bd2\u8d29"},
			{"\uff18\u6708\uff10\uff13\u65e5\u3000\uff41.\uff4d\u3000\uff11\uff10\uff1a\uff10\uff10",
			"\u201c\u7ede\u5589\u201d\u8ba1\u5212",
			"\u6b7c\u706d\u9003\u4ea1\u5230\u5929\u5802\u5c9b\u7684\u9ed1\u5e2e\u6210\u5458"},
			{"\uff18\u6708\uff11\uff13\u65e5\u3000\uff41.\uff4d\u3000\uff11\uff11\uff1a\uff10\uff10",
			"\u540e\u52e4\u7a81\u88ad\u4f5c\u6218", "\u6d88\u706d\u5360\u636e\u4e86\u519c\u573a\u7684\u6d77\u76d7"},
			{"\uff19\u6708\uff10\uff11\u65e5\u3000\uff41.\uff4d\u3000\uff10\uff19\uff1a\uff10\uff10",
			"\u5343\u91cc\u8ffd\u51fb", "\u8ffd\u51fb\u4f01\u56fe\u9003\u79bb\u7684\u6bd2\u8d29"},
			{"\uff19\u6708\uff10\uff11\u65e5\u3000\uff50.\uff4d\u3000\uff10\uff15\uff1a\uff10\uff10",
			"\u201c\u65a9\u9996\u201d",
			"\u6b7c\u706d\u6700\u540e\u4e00\u80a1\u53cd\u6297\u52bf\u529b\u5e76\u6d88\u706d\u5176\u9996\u9886"}};
	int help_index = 0;
	/**
	 * Five help image ids, picked by help_index.
	 */
	int[] helpImg = {19, 25, 17, 20, 26};
	int index = 0;
	/**
	 * Three rows, each with two x values on the same y.
	 */
	int[][] point_箭头 = {{316, 168, 482, 168}, {345, 214, 448, 214}, {331, 263, 466, 263}};
	int Num_箭头 = 0;
	int jiye = 0;
	/**
	 * Two rows of four image ids. point and pointAndImg each hold four rows, one for each of the
	 * four shop slots.
	 */
	int[][] shop_img = {{2, 3, 6, 8}, {4, 5, 7, 9}};
	int shopindex = 0;
	int[][] point = {{42, 82}, {402, 82}, {42, 266}, {402, 266}};
	int[][] pointAndImg = {{110, 215, 238}, {462, 215, 238}, {110, 400, 10}, {462, 400, 10}};
	int shop_枪 = -1;
	int lingqu_闪动 = 0;
	int jbIdex = 0;
	int whichDaoju = 0;
	/**
	 * Four image ids.
	 */
	public int[] JiHuo_img = {32, 33, 34, 35};

	public MyGameCanvasInterface()
	{
	}

}
