/*
 * Hosts the game. onCreate goes fullscreen, records the display size in VMWidth/VMHeight,
 * initializes RecordStore and installs a MyGameView. It then publishes itself in the static
 * instance and builds the ChinaMM billing wrapper. Static helpers show non-cancelable confirmation
 * dialogs for returning to the level screen, quitting and buying items; each is built on instance,
 * so they work only after onCreate. Lifecycle hooks start or stop music and save progress through
 * MyGameCanvas, whose gameStatus also decides what the back key does.
 */
package com.belreno.zuji;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class GameActivity extends Activity {
	public static Activity instance;
	public static int VMWidth;
	public static int VMHeight;
	private final float TARGET_HEAP_UTILIZATION = 0.75f;
	private final int CWJ_HEAP_SIZE = 12 * 1024 * 1024;
	/**
	 * Static so the static purchase dialogs can reach it; replaced on each onCreate.
	 */
	static ChinaMM cmm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * 设置全屏
		 */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display DIS = getWindowManager().getDefaultDisplay();
		VMWidth = DIS.getWidth();
		VMHeight = DIS.getHeight();
		RecordStore.init(this);
		setContentView(new MyGameView(this));
		// Assigned before new ChinaMM(), whose constructor hands GameActivity.instance to the SDK;
		// swapping these two lines would pass null on first launch.
		instance = this;
		cmm = new ChinaMM();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			// During ST_PLAY, ST_DOWN or ST_JIANGLI, back opens the mid-game menu, keeping the
			// current status in nextStatus.
			if (MyGameCanvas.gameStatus == MyGameCanvas.ST_PLAY
					|| MyGameCanvas.gameStatus == MyGameCanvas.ST_DOWN
					|| MyGameCanvas.gameStatus == MyGameCanvas.ST_JIANGLI) {
				MyGameCanvas.nextStatus = MyGameCanvas.gameStatus;
				MyGameCanvas.setST_3(MyGameCanvas.ST_MIDMENU);
				return true;
			}
			// In these states false is returned without calling super, so the key is reported as
			// unhandled and no dialog appears.
			if (MyGameCanvas.gameStatus == MyGameCanvas.ST_MIDMENU
					|| MyGameCanvas.gameStatus == MyGameCanvas.ST_CP
					|| MyGameCanvas.gameStatus == MyGameCanvas.ST_LOGO) {
				return false;
			}
			// Every other status asks for confirmation to quit.
			exit();
			return true;
		}
		default:
			break;
		}
		// Keys other than back get the default Activity handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * YES switches to the level screen and clears endless mode, Win_three, the engine's play state
	 * and is_stop; NO just closes the dialog, which setCancelable(false) makes the only other way
	 * out.
	 */
	public static void backMenu() {

		AlertDialog ad = new AlertDialog.Builder(GameActivity.instance)

				.setMessage("你确定要返回关卡界面吗？")
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MyGameCanvas.setST_3(MyGameCanvas.ST_GUANKAUI);
						MyGameCanvas.engine.is_Endless_mode = false;
						MyGameCanvas.Win_three = 0;
						MyGameCanvas.engine.clearPlay();
						MyGameCanvas.is_stop = false;

					}
				})
				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				}).setCancelable(false).create();

		ad.show();

	}

	/**
	 * YES calls dateWrite before closing MyGameCanvas.mySql and before System.exit(0) ends the
	 * process; NO dismisses.
	 */
	public static void exit() {

		AlertDialog ad = new AlertDialog.Builder(GameActivity.instance)

				.setMessage("你确定要退出游戏吗？")
				.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MyGameCanvas.dateWrite();
						MyGameCanvas.mySql.close();
						System.exit(0);
					}
				})
				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				}).setCancelable(false).create();

		ad.show();

	}
	
	/**
	 * 2元购买15个轰炸道具
	 */
	public static void jifei_全屏轰炸(){
		// Buying calls sendBillingMsg(1), the second pay code; the result arrives later through
		// ChinaMM's listener, not in this dialog.
		AlertDialog ad = new AlertDialog.Builder(GameActivity.instance)

		.setMessage("你确定要花费2元购买15个轰炸道具吗？")
		.setPositiveButton("购买", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				//空中支援
				cmm.sendBillingMsg(1);
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		}).setCancelable(false).create();

ad.show();
	}
	
	/**
	 *2元购买4万金币
	 */
	public static void jifei_金币(){
		
		// Index 2 selects the third pay code.
		AlertDialog ad = new AlertDialog.Builder(GameActivity.instance)

		.setMessage("你确定要花费2元购买40000金币吗？")
		.setPositiveButton("购买", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				//购买4万金币
				cmm.sendBillingMsg(2);
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		}).setCancelable(false).create();

ad.show();
	}
	
	/**
	 * 4元购买无限掩体
	 */
	public static void jifei_无限掩体(){
		
		// Index 3 selects the fourth pay code.
		AlertDialog ad = new AlertDialog.Builder(GameActivity.instance)

		.setMessage("你确定要花费4元购买无限掩体吗？购买后在游戏中可以无限次使用掩体隐藏。")
		.setPositiveButton("购买", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				//购买无限掩体
				cmm.sendBillingMsg(3);
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		}).setCancelable(false).create();

ad.show();
	}

	@Override
	public void onResume() {
		// Music resumes only when sound is on: the in-play track for ST_PLAY, the menu track for
		// every other status.
		if (MyGameCanvas.isSound) {
			if (MyGameCanvas.gameStatus == MyGameCanvas.ST_PLAY) {
				MyGameCanvas.sound.playmusic(SoundPlayerUtil.music_play);
			} else {
				MyGameCanvas.sound.playmusic(MyGameCanvas.sound.music_menu);
			}
		}
		super.onResume();
	}

	@Override
	public void onPause() {

		// Music stops on every pause, and progress is saved except during ST_TEACH.
		MyGameCanvas.sound.stopAllMusic();
		if (MyGameCanvas.gameStatus != MyGameCanvas.ST_TEACH) {
			MyGameCanvas.dateWrite();
		}
		super.onPause();
	}

	public static final boolean isScreenLocked() {
		// Uses MyGameView.context rather than instance, so it depends on that context having been
		// set.
		KeyguardManager mKeyguardManager = (KeyguardManager) MyGameView.context
				.getSystemService(Context.KEYGUARD_SERVICE);
		return mKeyguardManager.inKeyguardRestrictedInputMode();
	}



	/* 打开url */
	public static void openUrl(Context context, String uri_string) {
		// A null context is ignored, and any failure to start the view intent, such as no app able
		// to open the URI, is caught and printed.
		if (context != null) {
			try {
				// 打开新地址
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(uri_string)));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
