/*
 * Clear screen: builds its own Canvas3D and universe with the shared background, a key behavior
 * that is given the game object, and two labels. The time label is built once showing 0 seconds.
 * changeTime rewrites it each time this screen is switched to, so its TransformGroup is kept in
 * timeTFG.
 */
package MyCanvas.ClearCanvas;

import MyCanvas.CanvasParts;
import MyCanvas.GameCanvas.EnemyData;
import MyCanvas.GameCanvas.GameTimer;
import MyMain.CameraPointingGame;
import MyMain.TextData;

import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;

/**
 * クリアー画面 (クリアータイムを表示)
 */
public class ClearCanvas {

	private SimpleUniverse simpleU;
	private BoundingSphere bounds = new BoundingSphere(new Point3d(), 10.0);
	public Canvas3D canvas;
	/**
	 * Set by prepareText; changeTime needs it, so prepareText must run first.
	 */
	TransformGroup timeTFG;

	BranchGroup branchG0;

	CameraPointingGame cameraPointingGame;
	public ClearCanvas(CameraPointingGame cameraPointingGame) {

		this.cameraPointingGame = cameraPointingGame;
		canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		canvas.setBounds(0,0,1024,768);
		simpleU = new SimpleUniverse(canvas);
		simpleU.getViewingPlatform().setNominalViewingTransform();
		simpleU.addBranchGraph(createSceneGraph());
	}

	/**
	 * Called from createSceneGraph before compile, since a compiled branch without the extend
	 * capability takes no new children.
	 */
	public void prepareText()
	{
		timeTFG = CanvasParts.createText(branchG0, -0.4f, 0.1f, TextData.CLEAR_TIME + 0 + TextData.CLEAR_SEC);
		CanvasParts.createText(branchG0, -0.85f, -0.5f, TextData.MENU_NEXT_AND_EXIT);
	}
	// 表示する度にクリアータイムを書き換える
	public void changeTime()
	{
		// Reads the static GameTimer.clearTime, so the label shows the time of the round that just
		// ended.
		EnemyData.changeText(timeTFG, TextData.CLEAR_TIME + GameTimer.clearTime + TextData.CLEAR_SEC);
	}
	private BranchGroup createSceneGraph() {
		branchG0 = new BranchGroup();
		branchG0.addChild(CanvasParts.createBackground(bounds));

		ClearCanvasBehavior myBehavior = new ClearCanvasBehavior(null ,cameraPointingGame );

		myBehavior.setSchedulingBounds(bounds);
		branchG0.addChild(myBehavior);
		prepareText();
		branchG0.compile();

		return branchG0;
	}
}
