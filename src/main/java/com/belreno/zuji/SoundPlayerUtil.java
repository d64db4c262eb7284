package com.belreno.zuji;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public final class SoundPlayerUtil {

	static final int Sound_key = 0;
	static final int Sound_huanzidan = 1;
	static final int Sound_kaiqiang = 2;
	static final int  Sound_mbuzu = 3;
	static final int  Sound_npca1 = 4;
	static final int  Sound_npca2 = 5;
	public static final int  Sound_npcdie = 6;
	
	static final int  Sound_win = 7;
	static final int  Sound_lose = 8;
	static final int  Sound_kaijing = 9;
	static final int  Sound_boli = 10;
	static final int  Sound_zi = 11;
	
	
	public int musicId;
	final int music_menu = 0;
	static final int music_play = 1;

	public SoundPool soundPool;
	public AudioManager audiomanager;

	int[] SoundID = { R.raw.key, R.raw.huanzidan, R.raw.kaiqiang,
			R.raw.mbuzu,R.raw.npca1,R.raw.npca2,R.raw.npcdie,R.raw.win,R.raw.lose
			,R.raw.kaijing,R.raw.boli,R.raw.zi};
	// play_soundPool_loop 返回的流ID，stop_soundPool 用它停止
	int[] streamID = new int[SoundID.length];
	
	int[] music = { R.raw.menu, R.raw.play};

	private Context context = null;

	float leftVolume = 1.0f;
	float rightVolume = 1.0f;

	public SoundPlayerUtil(Context context) {
		this.context = context;

		audiomanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		soundPool = new SoundPool(SoundID.length, AudioManager.STREAM_MUSIC, 100);
		for (int i = 0; i < SoundID.length; i++) {
			initSound(i);
		}
		
	}

	public void initSound(int musicID)// musicID为自己为每个声音定义的ID，由0,1,2...(按照我们定义SoundID
										// 的顺序)
	{
		SoundID[musicID] = soundPool.load(context, SoundID[musicID], 0);
	}

	/**
	 * musicID 为自己为每个声音定义的ID，由0,1,2...(按照我们定义SoundID 的顺序)
	 */
	public void play_soundPool(int musicID) {
		if(MyGameCanvas.isSoundXiao)
			soundPool.play(SoundID[musicID], leftVolume, rightVolume, 1, 0, 1f);

	}
	/**
	 * musicID 为自己为每个声音定义的ID，由0,1,2...(按照我们定义SoundID 的顺序)
	 * num 0 为一次 -1 为循环
	 */
	public void play_soundPool_loop(int musicID,int num) {
		if(MyGameCanvas.isSoundXiao)
			streamID[musicID] = soundPool.play(SoundID[musicID], leftVolume, rightVolume, 1, num, 1f);

	}
	public void stop_soundPool(int musicID) {
		soundPool.stop(streamID[musicID]);
	}

	/** *******bg music********** */
	static MediaPlayer mediaplayer;

	public void initMusic(int currentPlay) {
	}

	public void playmusic(int currentPlay) {
		if (mediaplayer == null) {
			mediaplayer = MediaPlayer.create(context, this.music[currentPlay]);
			mediaplayer.setLooping(true);
			
			
		} 
		mediaplayer.start();
		
	}
	
	public final void stopAllMusic(){
		try {
			if (mediaplayer != null) {
				mediaplayer.stop();
				mediaplayer.release();
				mediaplayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void quit(){
		
		 
	}
}
