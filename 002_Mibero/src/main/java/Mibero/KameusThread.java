/*
 * Tracks a marker in webcam frames and turns its position into relative mouse moves. startThread
 * runs run on its own thread. run opens the camera chosen by the static CameraDeviceNumber and
 * asks for 1280x720 frames. Only if the first frame has that size does it loop, reading frames,
 * passing each to dobj and pausing 10 ms. dobj finds the marker with a cascade classifier on an
 * equalized grayscale image and passes a scaled offset to KamesMouse. The static capture is shared
 * so the game window can release the camera on close.
 */
package Mibero;

import MyMain.CameraPointingGame;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.highgui.Highgui;
import org.opencv.highgui.VideoCapture;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

public class KameusThread extends JPanel implements Runnable
{
	private static final long serialVersionUID = 1L;
	public static int CameraDeviceNumber;

	private BufferedImage mImg;
	/**
	 * Working buffers reused on every frame: dst1 is the region searched, dst2 its grayscale form
	 * and dst the equalized image the detector scans.
	 */
	Mat dst;
	Mat dst1;
	Mat dst2;
	MatOfRect objDetections;
	
	// 覚える用の画像サイズの大きさ
	Size minSize;
	Size maxSize;

	Point mouseP;
	Point cameraP;

	CameraPointingGame cameraPointingGame;

	public static VideoCapture capture;

// コンストラクタ
	public KameusThread(CameraPointingGame cpg)
	{
		System.out.println("opencv_java300");
		this.cameraPointingGame = cpg;

		dst = new Mat();
		dst1 = new Mat();
		dst2 = new Mat();
		objDetections = new MatOfRect();
		minSize = new Size(25,25);
		maxSize = new Size(60,60);
		mouseP = new Point();
		cameraP = new Point();
	}

	/**
	 * Searches only the centred 640x640 square of a 1280x720 frame (x 320 to 960, y 40 to 680). It
	 * acts on the first detection whose width and height differ by at most 10 pixels and ignores
	 * the rest.
	 */
	public void dobj(CascadeClassifier objDetector,Mat src,int width,int height,KamesMouse kames) {

		dst1 = src.submat(new Rect(320,40,640,640));
		Imgproc.cvtColor(dst1, dst2, Imgproc.COLOR_RGB2GRAY);

		Imgproc.equalizeHist(dst2, dst);
		objDetector.detectMultiScale(dst,objDetections,1.11, 2, 0, minSize, maxSize);

		if(objDetections.toArray().length<=0) {
			return;
		}

		int rectWidth = 0;
		for(Rect rect : objDetections.toArray()) {
			if(rect.width - rect.height <= 10 && rect.width - rect.height >= -10) {
				mouseP.x = rect.x + rect.width/2;
				mouseP.y = rect.y + rect.height/2;

				rectWidth = rect.width;

				// Centre of the cropped square, so the offset says how far the marker sits from
				// the middle. It is positive when the marker is left of or above centre.
				cameraP.x = 320;
				cameraP.y = 320;

				int xx = cameraP.x - mouseP.x;
				int yy = cameraP.y - mouseP.y;

				// Bigger boxes shrink the step: a 40x40 box centred at (320,300) gives yy = 20 and
				// factor 32/40 = 0.8, and round(20*0.8/3) = 5, so MoveMouse gets (0,5).
				float smallNum = 32f / rectWidth;

				xx = Math.round(xx*smallNum/3);
				yy = Math.round(yy*smallNum/3);

				kames.GetNowCursor();
				kames.MoveMouse(new Point(xx,yy));
				break;
			}
		}
	}

	/**
	 * Same detection on a whole 640x480 frame with no crop, measuring the offset from (320,240).
	 */
	public void dobj640x480(CascadeClassifier objDetector,Mat src,int width,int height,KamesMouse kames) {

		dst1 = src;
		Imgproc.cvtColor(dst1, dst2, Imgproc.COLOR_RGB2GRAY);

		Imgproc.equalizeHist(dst2, dst);
		objDetector.detectMultiScale(dst,objDetections,1.11, 2, 0, minSize, maxSize);

		if(objDetections.toArray().length<=0) {
			return;
		}

		int rectWidth = 0;
		for(Rect rect : objDetections.toArray()) {
			if(rect.width - rect.height <= 10 && rect.width - rect.height >= -10) {
				mouseP.x = rect.x + rect.width/2;
				mouseP.y = rect.y + rect.height/2;

				rectWidth = rect.width;

				cameraP.x = 320;
				cameraP.y = 240;

				int xx = cameraP.x - mouseP.x;
				int yy = cameraP.y - mouseP.y;

				float smallNum = 32f / rectWidth;
				xx = Math.round(xx*smallNum/3);
				yy = Math.round(yy*smallNum/3);

				kames.GetNowCursor();
				kames.MoveMouse(new Point(xx,yy));
				break;
			}

		}

	}

	// paint image to screen
	public void paintComponent(Graphics g) {
		// Paints nothing until an image has been set.
		if (mImg != null)
			g.drawImage(mImg, 0, 0, mImg.getWidth(), mImg.getHeight(), this);
	}

	// run detector
	public void startThread() {
		Thread thread = new Thread(this);
		thread.start();
	}
	public void run() {
		try {
			KamesMouse kames = new KamesMouse(cameraPointingGame);
			CascadeClassifier objDetector = new CascadeClassifier("res/cascade.xml");
			Mat capImg = new Mat();
			capture = new VideoCapture(CameraDeviceNumber);
			capture.set(Highgui.CV_CAP_PROP_FRAME_HEIGHT,720);
			capture.set(Highgui.CV_CAP_PROP_FRAME_WIDTH,1280);
			capture.read(capImg);
			// Only a camera that really delivers 1280x720 enters the loop, because dobj's fixed
			// crop needs that size; otherwise the camera is released at once.
			if(capImg.width() == 1280 && capImg.height() == 720) {
				System.out.println("Camera is 1280x720");
				while (true) {
					capture.read(capImg);
					if(capImg == null)
						break;
					dobj(objDetector,capImg,1280,720,kames);
					Thread.sleep(10);
				}
			}
			capture.release();
		} catch (Exception e) {
			// Any exception ends tracking and is only printed.
			System.out.println("xxxx" + e);
		}
		finally {
			System.out.println("done");
		}
	}
}
