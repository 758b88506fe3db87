/*
 * Java 3D behavior that wakes on every frame or on a key press. Escape releases
 * KameusThread.capture and exits, and Space simulates a left mouse click through Robot.
 * processStimulus sorts each triggered criterion into key or frame handling and then re-registers
 * the same condition.
 */
package MyCanvas.GameCanvas;

import Mibero.KameusThread;

import MyMain.CameraPointingGame;

import java.awt.AWTEvent;
import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOnElapsedFrames;
import javax.media.j3d.WakeupOr;

public class GameCanvasBehavior extends Behavior {
	private WakeupCondition wakeupConditon ;

	CameraPointingGame cameraPointingGame ;
    /**
     * WakeupOr lets either criterion trigger processStimulus. The condition is kept in a field so
     * the same one can be re-armed after each call.
     */
    public void initialize() {
        WakeupCriterion[] event = new WakeupCriterion[2];
        event[0] = new WakeupOnElapsedFrames(0); //1フレーム毎の処理 ※notifyまでの時間を決める
        event[1] = new WakeupOnAWTEvent(KeyEvent.KEY_PRESSED);
        wakeupConditon = new WakeupOr(event);
        wakeupOn(wakeupConditon);
    }

    public void processStimulus(Enumeration criteria) {

        while (criteria.hasMoreElements()) {
            WakeupCriterion wakeup = (WakeupCriterion)criteria.nextElement();
            if(wakeup instanceof WakeupOnAWTEvent) {
            	/**キーイベントの処理**/
                AWTEvent[] awt = ((WakeupOnAWTEvent)wakeup).getAWTEvent();
                processMyKeyEvent(awt);
            } else if (wakeup instanceof WakeupOnElapsedFrames) {
            	 /**フレームイベントの処理**/
                processMyFrameEvent();
            }
        }
        // A Java 3D wakeup fires only once, so without this the behavior would stop after its
        // first stimulus.
        wakeupOn(wakeupConditon);//次にbehaviorを起動するイベントを登録
    }

    private void processMyKeyEvent(AWTEvent[] awt){
    	for (int j=0; j < awt.length; j++) {
            if (((KeyEvent)awt[j]).getID() == KeyEvent.KEY_PRESSED) {
            	switch(((KeyEvent)awt[j]).getKeyCode()){
            	case(KeyEvent.VK_ESCAPE):
            		System.out.println("VK_ESCAPE");
                	try{
                		// Any exception here, including a null capture, is swallowed so that
                		// System.exit still runs.
                		KameusThread.capture.release();
                	}catch(Exception e){}
                	System.exit(0);
                	break;
            	case(KeyEvent.VK_SPACE):
            		System.out.println("VK_SPACE");
            		try {
						Robot robot = new Robot();
						// A press followed by a release of button 1 at the current pointer
						// position acts as one left click.
						robot.mousePress(InputEvent.BUTTON1_MASK);
	            		robot.mouseRelease(InputEvent.BUTTON1_MASK);
					} catch (AWTException e) {
						e.printStackTrace();
					}
					break ;
            	}
            }
    		}
    }
    private void processMyFrameEvent(){
    	}
}
