/*
 * A game screen built on SurfaceView. When the surface is created, a render thread repeatedly
 * locks the canvas, has MyGameCanvas paint into it, and paces each frame to about 30 ms. Touches
 * are scaled from the device view size to an 800x480 space and passed to MyGameCanvas as press,
 * move and release calls, but only while GameEngine.GameONorOFF is false. A separate countdown
 * thread, started by runThread, lowers leftSecond once per second. Both loops run while their
 * volatile flags are true; surfaceCreated sets the flags and surfaceDestroyed clears them.
 */
package com.belreno.zuji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

//自定义View必须继承这个类
public class MyGameView extends SurfaceView implements SurfaceHolder.Callback,Runnable,View.OnTouchListener,GestureDetector.OnGestureListener {

	//设置
	private volatile boolean isThread ;//线程标记位
	/**
	 * Holder used to lock and post each frame; it is also the monitor held while drawing.
	 */
	private SurfaceHolder Sfh;
	private Thread thread;
	private GestureDetector gd;
	static Paint paint;
	/**
	 * Holds the canvas locked for the current frame, so code drawing in Ondraw reaches it here
	 * rather than through a parameter; it is null between frames or when locking failed.
	 */
	static Canvas canvas;
	
	public static Context context;
	//屏幕
	public static int ScreenWidth = 0;
	public static int ScreenHeight = 0;
	//变换比例
	public static float dw;
	public static float dh;
                        //按压坐标	
      static int TouchX = 0;
      static int TouchY = 0;
      public static int moveX;//滑动坐标
      public static int moveY;
    //          UP坐标
      static int UPX = 0;
      static int UPY = 0;
      
      MyGameCanvas gameCanvas;//绘图类
      int gameTime;//游戏时间
      /**
       * Frame budget in milliseconds, so at most about 33 frames per second.
       */
      int sleepTime=30;//每次绘制后睡眠时间
      
      /**
       * Loop condition of the countdown thread.
       */
      private volatile boolean flag;//标记
      private Thread threadTime;
      
      PaintFlagsDrawFilter paintFlagsDrawFilter;
      
      static  int JiShiTime = 30;// 倒计时器（中间的数字）
      static  int totalTime = 360;// 总共倒计时(up)
      /**
       * Set from totalTime when the class loads, so it starts at 360.
       */
      static int leftSecond = totalTime;// 总共倒计时(down)
	
	/**
	 * Opens the database on MyGameCanvas.mySql before the canvas object is built. The two threads
	 * made here are replaced by new ones in surfaceCreated and runThread before anything starts.
	 */
	public MyGameView(Context context) {
		super(context);
		this.context = context;
		setKeepScreenOn(true);
		
		thread =new Thread(this);
		threadTime =new Thread(this);
		
		Sfh = this.getHolder();	
		Sfh.addCallback(this);
		paint = new Paint();
        setFocusable(true); 
        
        MyGameCanvas.mySql = new MySQL(context);
        MyGameCanvas.mySql.open();
		gd = new GestureDetector(this);
		gd.setIsLongpressEnabled(true);
		
		setOnTouchListener(this);
		setLongClickable(true);
		
        setKeepScreenOn(true);//屏幕常亮
        
		gameCanvas =new MyGameCanvas(this, context);
		// Clears no flags and adds anti-aliasing and bitmap filtering on any canvas it is set on.
		paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
	}

	/**
	 * Fixes the screen size at 800x480 landscape, the same space that touches are scaled to.
	 */
	public void initSetting() {
		Sfh = this.getHolder();	
		Sfh.addCallback(this);
		paint = new Paint();
		ScreenWidth=800;//这里是设置初始的屏幕宽长(用于旋转是的宽与长，横屏状态)
	    ScreenHeight=480;
	    setFocusable(true);  
	    setOnTouchListener(this);
	    setLongClickable(true);
		gd = new GestureDetector(this);
		gd.setIsLongpressEnabled(true);
		paint.setAntiAlias(true);//抗锯齿
        setKeepScreenOn(true);
	}
/////////////////////////////
	  private void Ondraw() {
		 
		  gameCanvas.paint();	  
	
	}                          



	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	//按压
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	//按键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}
	
   @Override
    public boolean onTouch(View v, MotionEvent event) {
      
        // Every gesture callback here returns false, so gd usually reports the event as unhandled
        // and the view's onTouchEvent still runs.
        return gd.onTouchEvent(event);
    }
   
	

   //两点之间距离的平方
   public int TheDistanceBetweenTwoPoints(int x,int y,int x1,int y1)
   {
	   int BetTwoPoints=0;
	   BetTwoPoints =(x-x1)*(x-x1)+(y-y1)*(y-y1);
	   return BetTwoPoints;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {

       boolean result = true;
       int x = (int) event.getX();//X坐标
       int y = (int) event.getY();//Y坐标
      
       
       int sw = GameActivity.VMWidth;
       int sh = GameActivity.VMHeight;
       
       float kx = sw / 800.0F;//X比例
       float ky = sh / 480.0F;//Y比例
      
       // For example, with a 1600x960 view, kx and ky are 2 and a touch at (400,300) becomes
       // (200,150).
       x = (int) (x / kx); // 换算到800x480坐标
       y = (int) (y / ky);

       // While paused, result stays true and the event is consumed without being forwarded.
       if (!GameEngine.GameONorOFF) {//非暂停状态
         
           int x1 = 0;
           int y1 = 0;
           // x1 and y1 are the finger that went down or up (the action index), 0 if it can't be read.
           try {
               x1 = (int) event.getX(event.getActionIndex());
               y1 = (int) event.getY(event.getActionIndex());
             
               x1 = (int) (x1 / kx);
               y1 = (int) (y1 / ky);
           } catch (Exception e) {

               System.out.println("出错啦！！！！！！");
           }

         //多点操作
           switch (event.getAction() & MotionEvent.ACTION_MASK) {

        
           // For the first finger, getX() and getY() give pointer 0.
           case MotionEvent.ACTION_DOWN:
             
               TouchX = x;//起始点
               TouchY = y;
                gameCanvas.pointerPressed(x, y,event);
                
               break;
         

           case MotionEvent.ACTION_POINTER_DOWN:

               // Extra fingers report the position of the pointer that changed, taken from x1 and
               // y1.
               gameCanvas.pointerPressed(x1, y1,event);
            
               
               break;

           case MotionEvent.ACTION_POINTER_UP:

               gameCanvas.pointerReleased(x1, y1,event);
              
               break;
       

        //移动
           case MotionEvent.ACTION_MOVE:
                
                   // Only pointer 0's position is reported on a move.
                   gameCanvas.pointerMove(x, y, event);
             
              
               break;

           case MotionEvent.ACTION_UP:
               
               gameCanvas.pointerReleased(x, y,event);//手机 点屏幕UP
               // UPX and UPY take the engine's SX and SY, not the release point.
               UPX = GameEngine.SX;//UP点赋予初始值  
               UPY = GameEngine.SY;
               
               GameEngine.is_PushUp = false;
               
               break;

           default:
               
               break;

           }

           // On menu 6, every action records the last scaled position of pointer 0.
           if(MyGameCanvas.pointMenu==6)
           {
        	   moveX = x;
               moveY = y;
           
           }
           
           result = super.onTouchEvent(event);
      }

      

     

       return result;

   }

	@Override
	public void run() {
		while(isThread)
		{
			 canvas =null;  
             long t = System.currentTimeMillis();//获取系统时间 
             try{  
                 // lockCanvas can return null when the surface is not ready; finally posts only a
                 // non-null canvas.
                 canvas =Sfh.lockCanvas();
                 synchronized (Sfh){  
                     Ondraw();
					// Counts frames, not seconds.
					gameTime++;
			}
             }catch(Exception e){
                 e.printStackTrace();
             }finally{  
                 if (canvas !=null){
                         Sfh.unlockCanvasAndPost(canvas);  
                 }  
             }  
             t = System.currentTimeMillis()- t;
             // For example, a 12 ms frame sleeps 18 ms; a frame of 30 ms or more does not sleep.
             if (t < sleepTime){
            	 try {
                   Thread.sleep(sleepTime - t);
                } catch (Exception e) {
                    Log.i("run","线程出错");
                   e.printStackTrace();
                }
            }
		}
	}
	
    
  
	//倒计时单独线程
	public void runThread()
	{
	     // Each call starts a new thread. It sleeps before subtracting, so the first decrement
	     // comes one second after start, and an interrupted sleep still subtracts.
	     threadTime=new Thread()
		         {  	    	
		        @Override  
		        public void run() {  
		            while (flag)
		            { 
		            	
		            	try 
		            	{  	                 
		            		  Thread.sleep(1000);                           
		            	
		            			  //倒计时器 
		            			
		            	}  
		                catch (Exception e)  
		                {  	                    
		                    e.printStackTrace();  
		                }
		         
		                subtractTime(1);	

		            	
		            	
		            } 
		                  
		            } 
	        }; 
	        threadTime.start();  	   		
	}
	
	//倒计时降低
	 public void subtractTime(int second)
     {
 
         // With a step of 1, the value stops at 0, 360 seconds after starting from 360.
         if(leftSecond > 0 )
         {       
	                  leftSecond = leftSecond-second;  
         }

     }
	 
	 
////////////////////////////////////////////////////// 	 
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		isThread = true;
		flag=true;
		// A new Thread object each time, because a finished thread cannot be started again.
		thread = new Thread(this,"kbz");
		thread.start();	
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		isThread = false;
		// Clearing the flags ends both loops after their current pass; the countdown thread is not
		// joined and may subtract once more after its sleep.
		flag =false;
		// The render thread must be gone before the surface is: a new surface starts a new one.
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
