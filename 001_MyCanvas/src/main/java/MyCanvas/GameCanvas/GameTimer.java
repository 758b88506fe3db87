/*
 * Counts elapsed seconds on its own thread, which the constructor starts in the stopped state.
 * Each second it writes the count into the Text2D that is child 0 of the given TransformGroup.
 * timerStart and timerStop change the static stop flag under CpLock.timerLock, and timerStop saves
 * the count into clearTime before zeroing it.
 */
package MyCanvas.GameCanvas;

import MyMain.TextData;

import com.sun.j3d.utils.geometry.Text2D;

import javax.media.j3d.TransformGroup;

public class GameTimer implements Runnable{
	 Thread thread;
	 TransformGroup tfg;
	 public static int time = 0;
	 public static int clearTime = 0 ;
	 private static boolean stop ;

	public GameTimer(TransformGroup _tfg){
		tfg = _tfg;
		stop = true ;
		thread = new Thread(this);
		thread.start();
	}
	public void timerStart(){
		CpLock.timerLock.lock();
		stop = false;
		time = 0 ;
		clearTime = 0 ;
		CpLock.timerLock.unlock();
	}
	public void timerStop(){
		CpLock.timerLock.lock();
		stop = true;
		clearTime = time;
		time = 0;
		CpLock.timerLock.unlock();
	}

	public void run() {
		time = 0 ;
		while(true){
			CpLock.timerLock.lock();
			Boolean _stop = stop ;
			CpLock.timerLock.unlock();
			if(_stop){
				try {
					// While stopped, the thread polls every 100 ms, so a start is noticed within
					// about a tenth of a second.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue ;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			CpLock.timerLock.lock();
			time ++ ;
			String timeStr = String.valueOf(time);
			((Text2D)tfg.getChild(0)).setString(TextData.GAME_TIME2 +timeStr);
			CpLock.timerLock.unlock();
		}
	}
}
