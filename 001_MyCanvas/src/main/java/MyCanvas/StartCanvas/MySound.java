/*
 * Loads one MIDI clip from this class's own resources when constructed, plays it on a new thread
 * for each musicPlay call, and stops that same clip in musicStop.
 */
package MyCanvas.StartCanvas;

import java.applet.Applet;
import java.applet.AudioClip;

public class MySound implements Runnable {
	public AudioClip ac = null;

	public MySound() {
		ac = Applet.newAudioClip(MySound.class.getResource("tam-n14.mid"));
	}

	/**
	 * musicPlay() マルチスレッドでの音楽プレイをする
	 */
	public void musicPlay() {
		Thread thread = new Thread(this);
		thread.start();
	}

	/**
	 * run() 別スレッドで音楽を再生する
	 */
	@Override
	public void run() {
		ac.play();
	}

	/**
	 * musicStop() 音楽の再生を止める
	 */
	public void musicStop() {
		ac.stop();
	}
}
