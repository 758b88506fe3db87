/*
 * Java 3D behavior for the start screen that wakes on every frame or on a key press. Enter asks
 * the game object to switch to the explanation screen, and Escape releases the camera capture and
 * exits the process.
 */
package MyCanvas.StartCanvas;

import Mibero.KameusThread;

import MyMain.CameraPointingGame;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.media.j3d.WakeupOr;

public class StartCanvasBehavior extends Behavior {
	private WakeupCondition wakeupConditon;
	CameraPointingGame cameraPointingGame;

	/**
	 * The TransformGroup argument is not stored; only the game object is kept, for screen changes.
	 */
	public StartCanvasBehavior(TransformGroup tg,
			CameraPointingGame cameraPointingGame) {
		this.cameraPointingGame = cameraPointingGame;
	}

	public void initialize() {
		WakeupCriterion wakeupCriterion[] = new WakeupCriterion[2];
		// Zero elapsed frames wakes the behavior every frame, so processStimulus also runs with no
		// key pressed; the loop skips those frame criteria.
		wakeupCriterion[0] = new WakeupOnElapsedFrames(0);
		wakeupCriterion[1] = new WakeupOnAWTEvent(KeyEvent.KEY_PRESSED);

		wakeupConditon = new WakeupOr(wakeupCriterion);
		wakeupOn(wakeupConditon);
	}

	public void processStimulus(Enumeration enumeration) {
		while (enumeration.hasMoreElements()) {
			WakeupCriterion wakeupCriterion = (WakeupCriterion) enumeration
					.nextElement();
			if (wakeupCriterion instanceof WakeupOnAWTEvent) {
				/*
				 * getAWTEvent()はＡＷＴイベントをＡＷＴイベントの配列で取得するのでＡＷＴイベントの配列でもっておく
				 */
				AWTEvent[] awtEvent = ((WakeupOnAWTEvent) wakeupCriterion)
						.getAWTEvent();
				processMyKeyEvent(awtEvent);
			}
		}
		// A Java 3D behavior fires once per wakeupOn call, so without re-arming here it would stop
		// reacting after the first wakeup.
		wakeupOn(wakeupConditon);
	}

	private void processMyKeyEvent(AWTEvent[] event) {
		for (int i = 0; i < event.length; i++) {
			if (((KeyEvent) event[i]).getID() == KeyEvent.KEY_PRESSED) {
				// ENTERで解説画面へ、ESCで終了
				switch (((KeyEvent) event[i]).getKeyCode()) {
				case KeyEvent.VK_ENTER:
					System.out.println("SpaceKey pressedxStartCanvasBehavior");
					cameraPointingGame.changeKaisetsuCanvas();

					break;
				case KeyEvent.VK_ESCAPE:
					System.out.println("Esc pressedxStartCanvasBehavior");
					System.out.println("VK_ESCAPE");
					try {
						// Any exception from releasing the capture is swallowed so that
						// System.exit still runs.
						KameusThread.capture.release();
					} catch (Exception e) {
					}

					System.exit(0);
					break;
				}
			}
		}
	}
}
