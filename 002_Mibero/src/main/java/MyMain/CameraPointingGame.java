/*
 * Builds the game window and switches between its screens. The constructor shows the frame and
 * puts up the loading screen. It then starts run on a separate thread, which builds the clear,
 * start, ending, Kaisetsu and game canvases before moving to the start screen. Each change method
 * hands a command string to a ChangeCanvasThread and then starts a FocusCanvas thread. The game
 * switch also restarts the timer and resets the enemy count and level label. main loads the OpenCV
 * native library and picks camera 0, then constructs GetCameraNumber.
 */
package MyMain;

import Mibero.KameusThread;

import MyCanvas.ClearCanvas.ClearCanvas;
import MyCanvas.EndingCanvas.EndingCanvas;
import MyCanvas.GameCanvas.EnemyData;
import MyCanvas.GameCanvas.FiveRoundData;
import MyCanvas.GameCanvas.GameCanvas;
import MyCanvas.KaisetsuCanvas.KaisetsuCanvas;
import MyCanvas.LoadingCanvas.LoadingCanvas;
import MyCanvas.StartCanvas.StartCanvas;

import com.sun.j3d.utils.picking.PickCanvas;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class CameraPointingGame implements Runnable{

	public PickCanvas cnvs = null;	// canvas要素
    public LoadingCanvas loadingView;

	public ClearCanvas canvasClearGame;

	public StartCanvas canvasStartView;

	public EndingCanvas canvasEndingView;

	public KaisetsuCanvas canvasKaisetsuView;

	public GameCanvas canvasGameView;

	public Cursor cursor;

	public float move1 = 0.0f;
	public float move2 = 0.0f;
	public float move3 = 0.0f;

	public JFrame frame = new JFrame();

	public void init(){

	}

	public CameraPointingGame() {
		frame.setBackground(new Color(0.8f,0.9f,1.0f));
		frame.setLayout(new BorderLayout());
		frame.addWindowListener(new WindowAdapter() {
			// Releases the camera opened by KameusThread before closing. If that throws, for
			// instance when capture is still null, the window is disposed anyway.
			@Override  public void windowClosing(WindowEvent e) {
				try{
					KameusThread.capture.release();
					System.out.println("Closed");
					e.getWindow().dispose();
				}catch(Exception ex){
					e.getWindow().dispose();
				}
			}
		  });
		// EXIT_ON_CLOSE ends the JVM when the window closes, which also stops any camera loop
		// still running.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setTitle("CameraPointingGame");
		frame.setBounds(200,200,1024,768);
			frame.getContentPane().setPreferredSize(new Dimension(1000,754));
		frame.pack();
		frame.setVisible(true);
		frame.invalidate();
		frame.validate();
		// After packing to a 1000x754 content area, a null layout means components added later are
		// placed only by their own bounds.
		frame.setLayout(null);
		frame.setResizable(false);


		// ロード画面
		loadingView = new LoadingCanvas(this);
		// The loading screen goes up first because the other canvases are built only later, on the
		// thread started below.
		changeLoadingCanvas();


		Thread thread = new Thread(this);
		thread.start();
	}

	public void changeClearCanvas() {
		// The switch runs on its own thread, and a FocusCanvas thread is started right after it
		// without waiting.
		ChangeCanvasThread ccvt = new ChangeCanvasThread(this, "changeClearCanvas");
		ccvt.threadStart();
		FocusCanvas fcanv = new FocusCanvas(this);
		fcanv.threadStart();
	}

	public void changeStartCanvas() {
		ChangeCanvasThread ccvt = new ChangeCanvasThread(this, "changeStartCanvas");
		ccvt.threadStart();
		FocusCanvas fcanv = new FocusCanvas(this);
		fcanv.threadStart();
	}

	public void changeKaisetsuCanvas() {
		ChangeCanvasThread ccvt = new ChangeCanvasThread(this, "chanageKaisetsuCanvas");
		ccvt.threadStart();
		FocusCanvas fcanv = new FocusCanvas(this);
		fcanv.threadStart();
	}

	public void changeEndingCanvas() {
		ChangeCanvasThread ccvt = new ChangeCanvasThread(this, "changeEndingCanvas");
		ccvt.threadStart();
		FocusCanvas fcanv = new FocusCanvas(this);
		fcanv.threadStart();
	}

	public void changeGameCanvas() {
		ChangeCanvasThread ccvt = new ChangeCanvasThread(this, "changeGameCanvas");
		ccvt.threadStart();

		// ゲーム中に変数をデフォルトに戻す
		EnemyData.gametimer.timerStart();
		// Shows an enemy count of 10 for the new round.
		EnemyData.changeText(EnemyData.enemyCountTFG,TextData.GAME_ENEMY_NUM2+"10");

	    // Rounds 1 to 3 map to the low, middle and high labels; any other value leaves the
	    // previous label in place.
	    int level = FiveRoundData.nowRound;
	     if(level==1){
	    	EnemyData.changeText(EnemyData.levelTFG,TextData.GAME_LEVEL_LOW);
	    }else if(level==2){
	    	EnemyData.changeText(EnemyData.levelTFG,TextData.GAME_LEVEL_MIDDLE);
	    }else if(level==3){
	    	EnemyData.changeText(EnemyData.levelTFG,TextData.GAME_LEVEL_HIGH);
	    }

		FocusCanvas fcanv = new FocusCanvas(this);
		fcanv.threadStart();
	}

	public void changeLoadingCanvas() {
		ChangeCanvasThread ccvt = new ChangeCanvasThread(this, "changeLoadingCanvas");
		ccvt.threadStart();
		FocusCanvas fcanv = new FocusCanvas(this);
		fcanv.threadStart();
	}

	public void destroy() {
		// Ends the whole JVM at once, including every running thread.
		System.exit(0);
	}

	public static void main(String[] args) {
		// The native OpenCV library must be loaded before any OpenCV class such as Mat or
		// VideoCapture is used.
		System.loadLibrary("opencv_java2411");
		KameusThread.CameraDeviceNumber = 0;
		new GetCameraNumber();
	}

	/**
	 * Builds every canvas off the constructor's thread, each given this game, and only then
	 * switches to the start screen.
	 */
	public void run() {
		canvasClearGame = new ClearCanvas(this);
		canvasStartView = new StartCanvas(this);
		canvasEndingView = new EndingCanvas(this);
		canvasKaisetsuView = new KaisetsuCanvas(this);
		canvasGameView = new GameCanvas(this);
		changeStartCanvas();
	}
}
