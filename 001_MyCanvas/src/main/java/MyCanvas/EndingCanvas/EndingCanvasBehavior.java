/*
 * Key handler for the ending screen. Escape releases the shared camera capture and exits the
 * process, and Enter calls changeGameCanvas on the game. It wakes on each frame or key press, acts
 * only on key events, and re-arms its condition afterwards.
 */
package MyCanvas.EndingCanvas;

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

public class EndingCanvasBehavior extends Behavior {

	private WakeupCondition wakeupConditon;
	CameraPointingGame cameraPointingGame;
	/**
	 * The TransformGroup argument is ignored.
	 */
	public EndingCanvasBehavior(TransformGroup tg , CameraPointingGame cameraPointingGame) {

		this.cameraPointingGame = cameraPointingGame;
	}

	public void initialize() {
		WakeupCriterion[] event = new WakeupCriterion[2];
		// Frame wakeups reach processStimulus but are skipped by its instanceof check.
		event[0] = new WakeupOnElapsedFrames(0);
		event[1] = new WakeupOnAWTEvent(KeyEvent.KEY_PRESSED);

		wakeupConditon = new WakeupOr(event);
		wakeupOn(wakeupConditon);
	}

	public void processStimulus(Enumeration enumeration) {
		while (enumeration.hasMoreElements()) {
			WakeupCriterion event = (WakeupCriterion) enumeration.nextElement();
			if (event instanceof WakeupOnAWTEvent) {
				AWTEvent[] awtEvent = ((WakeupOnAWTEvent) event).getAWTEvent();
				processMyKeyEvent( awtEvent );

			}
		}
		// Re-arming is required because a Java 3D wakeup condition triggers only once.
		wakeupOn(wakeupConditon);
	}

	private void processMyKeyEvent( AWTEvent[] events){
		for ( int n=0; n<events.length; n++ ) {
			if ( ((KeyEvent)events[n]).getID() == KeyEvent.KEY_PRESSED ){
				switch (  ((KeyEvent)events[n]).getKeyCode()  ) {
				case KeyEvent.VK_ESCAPE :
					System.out.println("Esc pressedxStartCanvasBehavior");
					System.out.println("VK_ESCAPE");
					// Errors from release, including one from a null capture, are swallowed so the
					// exit still happens.
					try{
						KameusThread.capture.release();
					}catch(Exception e){

					}
					System.exit(0);
					break;
				case KeyEvent.VK_ENTER:
					System.out.println("SpaceKey pressedxStartCanvasBehavior");
					cameraPointingGame.changeGameCanvas();
					break;
				default :
					break;
				}
			}
		}
	}

}
