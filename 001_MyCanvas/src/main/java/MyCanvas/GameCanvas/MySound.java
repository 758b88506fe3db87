/*
 * Loads tamco03.mid once. musicPlay starts a new thread that calls play on the clip, and musicStop
 * stops the same clip from the caller's thread.
 */
package MyCanvas.GameCanvas;

import java.applet.Applet;
import java.applet.AudioClip;

/**
 * 音を扱うクラス
 */
public class MySound implements Runnable{

	public AudioClip ac = null;

	public MySound(){
		ac = Applet.newAudioClip(MySound.class.getResource("tamco03.mid"));
	}

	public void musicPlay(){
		Thread thread = new Thread(this);
		thread.start();
	}

	/**
	 * 音を鳴らす。
	 */
	public void run(){
		ac.play();
	}
	/**
	 * 音を止める。
	 */
	public void musicStop(){
		ac.stop();
	}
}
