/*
 * Loading screen: a Canvas3D holding only the shared background and a behavior that is given the
 * game object. It is shown while the other screens are still being built. It has no text, so no
 * node is kept for later changes.
 */
package MyCanvas.LoadingCanvas;

import MyCanvas.CanvasParts;
import MyMain.CameraPointingGame;

import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.vecmath.Point3d;

/**
 * ロード画面 (他の画面を作っている間に表示する)
 */
public class LoadingCanvas {

	private SimpleUniverse simpleU;
	private BoundingSphere bounds = new BoundingSphere(new Point3d(), 10.0);
	public Canvas3D canvas;

	BranchGroup branchG0;

	CameraPointingGame cameraPointingGame;
	public LoadingCanvas(CameraPointingGame cameraPointingGame) {

		this.cameraPointingGame = cameraPointingGame;
		canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		canvas.setBounds(0,0,1024,768);
		simpleU = new SimpleUniverse(canvas);
		simpleU.getViewingPlatform().setNominalViewingTransform();
		simpleU.addBranchGraph(createSceneGraph());
	}

	private BranchGroup createSceneGraph() {
		branchG0 = new BranchGroup();
		branchG0.addChild(CanvasParts.createBackground(bounds));

		// The behavior gets null and the game object; with the bounds set below, it is scheduled
		// while the view is within radius 10 of the origin.
		LoadingCanvasBehavior myBehavior = new LoadingCanvasBehavior(null ,cameraPointingGame );

		myBehavior.setSchedulingBounds(bounds);
		branchG0.addChild(myBehavior);
		branchG0.compile();

		return branchG0;
	}
}
