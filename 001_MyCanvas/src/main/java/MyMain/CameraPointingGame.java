/*
 * Entry point and screen switcher for the camera-pointing game. main loads the OpenCV native
 * library, selects camera device 0 and hands off to GetCameraNumber. The constructor builds a
 * fixed-size window with a custom cursor and shows the loading screen. It then creates the other
 * screens on a background thread, which ends by requesting the start screen. Each change method
 * starts a ChangeCanvasThread, keyed by a method-name string, plus a FocusCanvas thread, so
 * callers such as key behaviors return at once while the swap runs elsewhere.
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
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.opencv.core.Core;

public class CameraPointingGame implements Runnable {
	public PickCanvas cnvs = null;
	// インスタンス達
	public LoadingCanvas loadingView;
	public ClearCanvas canvasClearGame;
	public StartCanvas canvasStartView;
	public EndingCanvas canvasEndingView;
	public KaisetsuCanvas canvasKaisetsuView;
	public GameCanvas canvasGameView;
	public Cursor cursor;

	public float move1 = 0;
	public float move2 = 0;
	public float move3 = 0;

	public JFrame frame = new JFrame();

	public void init() {
	}

	public CameraPointingGame() {
		// 基本設定 frame **
		frame.setBackground(new Color(0.8f, 0.9f, 1.0f));
		frame.setLayout(new BorderLayout());

		// 閉じる時のイベント ///
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Releasing the camera capture first lets the device close before the window goes;
				// if release throws, the window is still disposed.
				try {
					KameusThread.capture.release();
					System.out.println("Closed");
					e.getWindow().dispose();
				} catch (Exception e1) {
					e.getWindow().dispose();
				}
			}
		});

		// JFrame runs the window listeners before applying this close operation, so the capture
		// release above happens before the JVM exits.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		frame.setTitle("CameraPointingGame");
		// カメラで捉える四角形のカーソル
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		// The hotspot (16,16) is the pixel of the cursor image that reports the pointer position.
		cursor = toolkit.createCustomCursor(toolkit.getImage("res/cursor.png"), new Point(16, 16), "cursor");
		frame.setCursor(cursor);
		frame.setBounds(200, 200, 1024, 768); /* x座標 y座標 width height 大きさ設定 */
		// pack resizes the frame around this 1000x754 content area, so setBounds effectively only
		// sets the window position.
		frame.getContentPane().setPreferredSize(new Dimension(1000, 754));
		frame.pack();
		frame.setVisible(true);

		frame.invalidate();
		frame.validate();

		// AbsoluteLayoutにする作業===========================
		frame.setLayout(null);
		frame.setResizable(false);

		// =======================================

		loadingView = new LoadingCanvas(this);
		// The loading screen is created and shown on the constructing thread, before the slower
		// screens are built in run.
		changeLoadingCanvas();

		Thread thread = new Thread(this);// 残りの画面の生成を別スレッドで行う
		thread.start();

	}

	public void changeClearCanvas() {
		ChangeCanvasThread tcc = new ChangeCanvasThread(this,
				"changeClearCanvas");
		tcc.threadStart();
		// ///
		FocusCanvas fc = new FocusCanvas(this);
		fc.threadStart();
		// ///
	}

	public void changeStartCanvas() {
		ChangeCanvasThread tcc = new ChangeCanvasThread(this,
				"changeStartCanvas");
		tcc.threadStart();
		// ///
		FocusCanvas fc = new FocusCanvas(this);
		fc.threadStart();
		// ///
	}

	public void changeKaisetsuCanvas() {
		ChangeCanvasThread tcc = new ChangeCanvasThread(this,
				"chanageKaisetsuCanvas");
		tcc.threadStart();
		// ///
		FocusCanvas fc = new FocusCanvas(this);
		fc.threadStart();
		// ///
	}

	public void changeEndingCanvas() {
		ChangeCanvasThread tcc = new ChangeCanvasThread(this,
				"changeEndingCanvas");
		tcc.threadStart();
		// ///
		FocusCanvas fc = new FocusCanvas(this);
		fc.threadStart();
		// ///
	}

	public void changeGameCanvas() {

		ChangeCanvasThread tcc = new ChangeCanvasThread(this,
				"changeGameCanvas");
		tcc.threadStart();

		// Each entry to the game screen starts the round timer and resets the enemy-count label to
		// 10.
		EnemyData.gametimer.timerStart();

		EnemyData.changeText(EnemyData.enemyCountTFG, TextData.GAME_ENEMY_NUM2
				+ "10");

		// The round number picks the level label, for example round 2 shows the middle level; any
		// value outside 1 to 3 leaves the label unchanged.
		int RoundCnt = FiveRoundData.nowRound;
		if (RoundCnt == 1) {
			EnemyData.changeText(EnemyData.levelTFG, TextData.GAME_LEVEL_LOW);
		} else if (RoundCnt == 2) {
			EnemyData
					.changeText(EnemyData.levelTFG, TextData.GAME_LEVEL_MIDDLE);
		} else if (RoundCnt == 3) {
			EnemyData.changeText(EnemyData.levelTFG, TextData.GAME_LEVEL_HIGH);
		}
		// ///
		FocusCanvas fc = new FocusCanvas(this);
		fc.threadStart();
		// ///
	}

	public void changeLoadingCanvas() {
		ChangeCanvasThread tcc = new ChangeCanvasThread(this,
				"changeLoadingCanvas");
		tcc.threadStart();
		// ///
		FocusCanvas fc = new FocusCanvas(this);
		fc.threadStart();
		// ///
	}

	public void destroy() {

		System.exit(0);
	}

	// mainメソッド＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿
	// ============================================================
	public static void main(String[] args) {
		System.loadLibrary(Core.NATIVE_LIBRARY_NAME);// OpenCVのネイティブライブラリ

		// GetCameraNumber takes over from here; main itself never constructs the game object.
		KameusThread.CameraDeviceNumber = 0;

		new GetCameraNumber();
	}

	// run()の＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿＿
	// ThreadによりCameraPointingGameインスタンスがRunnable化されている
	@Override
	public void run() {
		// インスタンス化
		canvasClearGame = new ClearCanvas(this);
		canvasStartView = new StartCanvas(this);
		canvasEndingView = new EndingCanvas(this);
		canvasKaisetsuView = new KaisetsuCanvas(this);
		canvasGameView = new GameCanvas(this);

		changeStartCanvas();
	}

}
