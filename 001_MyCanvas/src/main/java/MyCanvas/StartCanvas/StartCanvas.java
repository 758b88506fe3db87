/*
 * Start screen: its own Canvas3D and universe with the shared background, one menu label and a key
 * behavior that is given the game object. It also owns the title music: ChangeCanvasThread plays
 * it when this screen is shown and stops it on every later switch.
 */
package MyCanvas.StartCanvas;

import MyCanvas.CanvasParts;
import MyMain.CameraPointingGame;
import MyMain.TextData;

import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.vecmath.Point3d;

/**
 * スタート画面 (タイトル音楽つき)
 */
public class StartCanvas {

	private SimpleUniverse simpleU;
	private BoundingSphere bounds = new BoundingSphere(new Point3d(), 10.0);
	public Canvas3D canvas;
	/**
	 * Public so ChangeCanvasThread can start and stop it; it is created together with the screen,
	 * before any switch.
	 */
	public MySound mySound = new MySound();

	BranchGroup branchG0;

	CameraPointingGame cameraPointingGame;
	public StartCanvas(CameraPointingGame cameraPointingGame) {

		this.cameraPointingGame = cameraPointingGame;
		canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		canvas.setBounds(0,0,1024,768);
		simpleU = new SimpleUniverse(canvas);
		simpleU.getViewingPlatform().setNominalViewingTransform();
		simpleU.addBranchGraph(createSceneGraph());
	}

	public void prepareText()
	{
		CanvasParts.createText(branchG0, -0.8f, -0.5f, TextData.MENU_START_AND_EXIT);
	}
	private BranchGroup createSceneGraph() {
		branchG0 = new BranchGroup();
		branchG0.addChild(CanvasParts.createBackground(bounds));

		StartCanvasBehavior myBehavior = new StartCanvasBehavior(null ,cameraPointingGame );

		myBehavior.setSchedulingBounds(bounds);
		branchG0.addChild(myBehavior);
		prepareText();
		branchG0.compile();

		return branchG0;
	}
}
