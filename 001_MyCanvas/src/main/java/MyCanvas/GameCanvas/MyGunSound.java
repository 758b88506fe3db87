/*
 * Loads gun.wav from the class's resources once, then plays it from a new thread for each gunPlay
 * call.
 */
package MyCanvas.GameCanvas;

import java.applet.Applet;
import java.applet.AudioClip;

/**
 * 効果音を扱うクラス
 */
public class MyGunSound implements Runnable{

	public AudioClip ac = null;

	public MyGunSound(){
		ac = Applet.newAudioClip(getClass().getResource("gun.wav"));
	}

	public void gunPlay(){
		Thread thread = new Thread(this);
		thread.start();
	}

	/**
	 * 音を鳴らす。
	 */
	public void run(){
		ac.play();
	}
}
