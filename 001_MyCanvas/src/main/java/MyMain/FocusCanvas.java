/*
 * After a short wait, gives keyboard focus to the frame's only component, the canvas just switched
 * in, so the key behaviors of the new screen receive input.
 */
package MyMain;

/**
 * 表示中の画面(Canvas3D)にキーボードのフォーカスを渡すクラス
 */
public class FocusCanvas implements Runnable {
	CameraPointingGame cameraPointingGame;

	public FocusCanvas(CameraPointingGame cameraPointingGame) {
		this.cameraPointingGame = cameraPointingGame;
	}

	public void threadStart() {
		Thread thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		try {
			Thread.sleep(200); // 先に ChangeCanvasThread に切り替えさせる
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Same lock as ChangeCanvasThread, so the pane is not read in the middle of a swap.
		synchronized (cameraPointingGame) {
			cameraPointingGame.frame.getContentPane().getComponent(0).requestFocus();
		}
	}
}
