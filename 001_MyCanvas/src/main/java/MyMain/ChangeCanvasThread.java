/*
 * Swaps the frame's single visible canvas on a new thread, choosing it by a name string. run holds
 * the game object's lock for the whole swap. FocusCanvas takes the same lock, so focus is only
 * requested on a finished swap. The game and clear screens refresh their content before they are
 * shown.
 */
package MyMain;

import javax.media.j3d.Canvas3D;

/**
 * 表示する画面(Canvas3D)を別スレッドで切り替えるクラス
 */
public class ChangeCanvasThread implements Runnable {
	CameraPointingGame cameraPointingGame;
	String canvasName;

	public ChangeCanvasThread(CameraPointingGame cameraPointingGame, String canvasName) {
		this.cameraPointingGame = cameraPointingGame;
		this.canvasName = canvasName;
	}

	public void threadStart() {
		Thread thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		CameraPointingGame game = cameraPointingGame;
		synchronized (game) {
			// 前の画面の音楽を止める (全画面ができてから)
			if (game.canvasGameView != null) {
				game.canvasStartView.mySound.musicStop();
				game.canvasGameView.mySound.musicStop();
			}
			Canvas3D canvas = null;
			switch (canvasName) {
			case "changeLoadingCanvas":
				canvas = game.loadingView.canvas;
				break;
			case "changeStartCanvas":
				canvas = game.canvasStartView.canvas;
				game.canvasStartView.mySound.musicPlay();
				break;
			case "chanageKaisetsuCanvas":
				canvas = game.canvasKaisetsuView.canvas;
				break;
			case "changeGameCanvas":
				// Enemies are put back and the timer label is reset before the canvas becomes
				// visible.
				game.canvasGameView.newRound();
				canvas = game.canvasGameView.canvas;
				game.canvasGameView.mySound.musicPlay();
				break;
			case "changeClearCanvas":
				game.canvasClearGame.changeTime();
				canvas = game.canvasClearGame.canvas;
				break;
			case "changeEndingCanvas":
				canvas = game.canvasEndingView.canvas;
				break;
			}
			// Clearing the content pane first leaves exactly one component, which FocusCanvas
			// reads as component 0.
			game.frame.getContentPane().removeAll();
			game.frame.add(canvas);
			game.frame.validate();
			canvas.repaint(); // 最初の paint で Canvas3D の描画が始まる
		}
	}
}
