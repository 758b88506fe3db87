/*
 * Builds the two scene pieces every screen shares: an image background and Text2D labels that can
 * still be rewritten after the scene graph is compiled and live. Screens call createBackground
 * first and then createText for each label, passing in their root BranchGroup.
 */
package MyCanvas;

import MyMain.TextData;

import com.sun.j3d.utils.geometry.Text2D;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Group;
import javax.media.j3d.ImageComponent;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

/**
 * 画面(Canvas)に共通の部品: 背景の絵とテキスト (EndingCanvas と同じ作り)
 */
public class CanvasParts {

	/**
	 * The image is read from the working directory on every call, so each screen gets its own
	 * Background node; the bounds decide where that background applies.
	 */
	public static Background createBackground(BoundingSphere bounds) {
		BufferedImage someImage = null;
		try {
			someImage = ImageIO.read(new File("res/gameback_bokashi.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		Background background = new Background(new ImageComponent2D(ImageComponent.FORMAT_RGB, someImage));
		background.setApplicationBounds(bounds);
		return background;
	}

	// (x, y) にテキストを置く。表示中に書き換えられるよう子の読み出しとテクスチャの書き換えを許す
	public static TransformGroup createText(BranchGroup branchG0, float x, float y, String text) {
		Transform3D tf3d = new Transform3D();
		tf3d.setTranslation(new Vector3f(x, y, 0.0f));
		TransformGroup tg = new TransformGroup(tf3d);
		// Lets EnemyData.changeText fetch the Text2D as child 0 once the graph is live.
		tg.setCapability(Group.ALLOW_CHILDREN_READ);
		Text2D text2d = new Text2D(text, new Color3f(0.1f, 0.1f, 0.4f),
				TextData.FONT, 18, Font.BOLD);

		Appearance app = text2d.getAppearance();
		// Texture read and write let Text2D.setString replace the label's texture while it is on
		// screen.
		app.setCapability(Appearance.ALLOW_TEXTURE_READ);
		app.setCapability(Appearance.ALLOW_TEXTURE_WRITE);
		tg.addChild(text2d);
		branchG0.addChild(tg);
		return tg;
	}
}
