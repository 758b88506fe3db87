/*
 * Static holders that GameCanvas fills and other classes read. changeText relies on the Text2D
 * being child 0, which is how CanvasParts.createText builds each label.
 */
package MyCanvas.GameCanvas;

import com.sun.j3d.utils.geometry.Text2D;

import javax.media.j3d.TransformGroup;

/**
 * ゲーム画面の時計と表示(敵の数・レベル)
 */
public class EnemyData {
	public static GameTimer gametimer;
	public static TransformGroup enemyCountTFG;
	public static TransformGroup levelTFG;

	public static void changeText(TransformGroup tfg, String text) {
		((Text2D) tfg.getChild(0)).setString(text);
	}
}
