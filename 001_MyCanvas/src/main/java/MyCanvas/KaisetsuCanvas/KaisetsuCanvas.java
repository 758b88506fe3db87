/*
 * Explanation screen: its own Canvas3D and universe with the shared background, a key behavior
 * that is given the game object, and four fixed lines of text. Nothing in it is rewritten after
 * compile.
 */
package MyCanvas.KaisetsuCanvas;

import MyCanvas.CanvasParts;
import MyMain.CameraPointingGame;
import MyMain.TextData;

import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.vecmath.Point3d;

/**
 * 解説画面 (カメラの使い方)
 */
public class KaisetsuCanvas {

	private SimpleUniverse simpleU;
	private BoundingSphere bounds = new BoundingSphere(new Point3d(), 10.0);
	public Canvas3D canvas;

	BranchGroup branchG0;

	CameraPointingGame cameraPointingGame;
	public KaisetsuCanvas(CameraPointingGame cameraPointingGame) {

		this.cameraPointingGame = cameraPointingGame;
		canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		canvas.setBounds(0,0,1024,768);
		simpleU = new SimpleUniverse(canvas);
		simpleU.getViewingPlatform().setNominalViewingTransform();
		simpleU.addBranchGraph(createSceneGraph());
	}

	public void prepareText()
	{
		String[] lines = {TextData.KAISETSU_LINE1, TextData.KAISETSU_LINE2,
			TextData.KAISETSU_LINE3, TextData.KAISETSU_LINE4};
		for (int i = 0; i < lines.length; i++) {
			// Lines step down by 0.2 from y 0.4, giving 0.4, 0.2, 0.0 and -0.2, all starting at x
			// -0.9.
			CanvasParts.createText(branchG0, -0.9f, 0.4f - 0.2f * i, lines[i]);
		}
	}
	private BranchGroup createSceneGraph() {
		branchG0 = new BranchGroup();
		branchG0.addChild(CanvasParts.createBackground(bounds));

		// The nominal view sits well inside the radius-10 scheduling bounds around the origin, so
		// the behavior stays active.
		KaisetsuCanvasBehavior myBehavior = new KaisetsuCanvasBehavior(null ,cameraPointingGame );

		myBehavior.setSchedulingBounds(bounds);
		branchG0.addChild(myBehavior);
		prepareText();
		// Compiled only after every child is added, since the compiled branch takes no new
		// children.
		branchG0.compile();

		return branchG0;
	}
}
