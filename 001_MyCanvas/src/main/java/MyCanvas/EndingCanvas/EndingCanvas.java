/*
 * Builds the ending screen as a Java 3D scene on a 1024x768 canvas, made of a background image, a
 * key-handling behavior and six lines of Text2D placed down the left side. The constructor creates
 * the SimpleUniverse and adds the graph from createSceneGraph. createSceneGraph calls prepareText
 * before compiling, so every child is attached while the graph can still take them. The text
 * transforms and groups are static, so each new EndingCanvas overwrites them.
 */
package MyCanvas.EndingCanvas;

import MyMain.CameraPointingGame;
import MyMain.TextData;

import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.geometry.Text2D;
import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ImageComponent;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

public class EndingCanvas {

    private SimpleUniverse simpleU;
    /**
     * Radius-10 sphere at the origin that bounds both where the background applies and where the
     * behavior is scheduled. The behavior only runs while the view is inside it.
     */
    private BoundingSphere bounds = new BoundingSphere(new Point3d(), 10.0);
    public Canvas3D canvas;
    public PickCanvas cnvs = null;

    Transform3D endTfd = null;
    TransformGroup endTg = null;

    Shape3D endShape3D = null;
    Transform3D nextTfd = null;
    TransformGroup nextTg = null;
    Shape3D nextShape3D = null;

    public static Transform3D thanksTF3D;
  	public static TransformGroup thanksTFG;
  	public static Transform3D programmingTF3D;
  	public static TransformGroup programmingTFG;
  	public static Transform3D artsTF3D;
  	public static TransformGroup artsTFG;
  	public static Transform3D soundTF3D;
  	public static TransformGroup soundTFG;
  	public static Transform3D infoTF3D;
  	public static TransformGroup infoTFG;
  	public static Transform3D gunTF3D;
  	public static TransformGroup gunTFG;

    BranchGroup branchG0;

    public float move1 = 0;

    public float move2 = 0;

    public float move3 = 0;
    
    public static MainFrame frame;
    
    CameraPointingGame cameraPointingGame;
    public EndingCanvas(CameraPointingGame cameraPointingGame) {

      this.cameraPointingGame = cameraPointingGame;
      canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
      canvas.setBounds(0,0,1024,768);
      simpleU = new SimpleUniverse(canvas);
      // Places the viewer on the +z axis so that content at z = 0 within roughly the -1..1 range,
      // where the text is put, fits in the view.
      simpleU.getViewingPlatform().setNominalViewingTransform();
      simpleU.addBranchGraph(createSceneGraph());
    }

    /**
     * Adds six text lines to branchG0, from y = 0.4 down to -0.7. It must run after branchG0
     * exists and before it is compiled.
     */
    public void prepareText()
   	{
   		thanksTF3D =  new Transform3D();
   		thanksTF3D.setTranslation(new Vector3f(-0.8f,0.4f,0.0f));
   		thanksTFG = new TransformGroup(thanksTF3D);
   		createText(thanksTFG , TextData.CLEAR_MESSAGE);
   		branchG0.addChild( thanksTFG);

   		programmingTF3D =  new Transform3D();
   		programmingTF3D.setTranslation(new Vector3f(-0.6f,0.1f,0.0f));
   		programmingTFG = new TransformGroup(programmingTF3D);
   		createText(programmingTFG , TextData.CLEAR_PROGRAMER);
   		branchG0.addChild( programmingTFG);

   		artsTF3D = new Transform3D();
   		artsTF3D.setTranslation(new Vector3f(-0.6f,-0.1f,0.0f));
   		artsTFG = new TransformGroup(artsTF3D);
   		createText(artsTFG , TextData.CLEAR_ARTS);
   		branchG0.addChild(artsTFG);

      soundTF3D =  new Transform3D();
      soundTF3D.setTranslation(new Vector3f(-0.6f,-0.3f,0.0f));
      soundTFG = new TransformGroup(soundTF3D);
      createText(soundTFG , TextData.CLEAR_MUSIC);
      branchG0.addChild( soundTFG);

      gunTF3D =  new Transform3D();
      gunTF3D.setTranslation(new Vector3f(-0.6f,-0.5f,0.0f));
      gunTFG = new TransformGroup(gunTF3D);
      createText(gunTFG , TextData.CLEAR_GUN);
      branchG0.addChild( gunTFG);


   		infoTF3D =  new Transform3D();
   		infoTF3D.setTranslation(new Vector3f(-0.9f,-0.7f,0.0f));
   		infoTFG = new TransformGroup(infoTF3D);
   		createText(infoTFG , TextData.MENU_RESTART_AND_EXIT);
   		branchG0.addChild( infoTFG);


   	}
   	private void createText(TransformGroup tg , String text)
   	{
   		// Dark blue bold text, size 18, in the font that TextData.FONT names.
   		Text2D text2d = new Text2D(text,  new Color3f(0.1f, 0.1f, 0.4f),
                TextData.FONT, 18, Font.BOLD);

   		Appearance app = text2d.getAppearance();


   		// These capabilities let the text texture be read and replaced after the graph is
   		// compiled.
   		app.setCapability(Appearance.ALLOW_TEXTURE_READ);
   		app.setCapability(Appearance.ALLOW_TEXTURE_WRITE);
   		tg.addChild(text2d);
   	}
    private BranchGroup createSceneGraph() {
        branchG0 = new BranchGroup();

        BufferedImage someImage = null;
        try {
	  			// If reading fails, the stack trace is printed and someImage stays null when it is
	  			// passed to ImageComponent2D.
	  			someImage = ImageIO.read(new File("res/gameback_bokashi.png"));
	  		} catch (IOException e3) {
	  			e3.printStackTrace();
	  		}
        ImageComponent2D image = new ImageComponent2D
        (ImageComponent.FORMAT_RGB, someImage);
        Background background = new Background(image);
        background.setApplicationBounds(bounds);

        branchG0.addChild(background);

        // The behavior receives whatever thanksTFG holds before prepareText runs, which is null on
        // the first build. The behavior does not use it.
        EndingCanvasBehavior myBehavior3 = new EndingCanvasBehavior(thanksTFG ,cameraPointingGame );

        myBehavior3.setSchedulingBounds(bounds);
        branchG0.addChild(myBehavior3);
        prepareText();
        branchG0.compile();

        return branchG0;
    }

    public void destroy() {
        // Frees the Java 3D resources held by the universe.
        simpleU.cleanup();
    }
}
