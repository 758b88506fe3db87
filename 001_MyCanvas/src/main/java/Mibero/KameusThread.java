/*
 * Reads camera frames on its own thread and uses an OpenCV cascade classifier loaded from
 * res/cascade.xml to find a roughly square object in each one. It then moves the mouse pointer
 * through KamesMouse by an amount derived from how far the object sits from the image centre.
 * startThread launches run, which opens the camera, checks the size of the first frame and then
 * loops calling dobj. The capture is static so that key handlers can release it before exiting.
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
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;
import org.opencv.videoio.VideoCapture;
import org.opencv.videoio.Videoio;

public class KameusThread extends JPanel implements Runnable {

	private static final long serialVersionUID = 1L;

	/**
	 * Camera index that run reads once, so it must be set before startThread.
	 */
	static  public int CameraDeviceNumber;

	private BufferedImage mImg; 
	Mat dst ;
	Mat dst1 ;
	Mat dst2 ;
	MatOfRect objDetections;
	Size minSize ;    
	Size maxSize ;
	Point mouseP ;
	Point cameraP;
	CameraPointingGame cameraPointingGame;
	static public VideoCapture capture;   
	public KameusThread(CameraPointingGame cameraPointingGame){
		System.out.println("opencv_java300");
		this.cameraPointingGame = cameraPointingGame;
		dst = new Mat();
		dst1 = new Mat();
		dst2 = new Mat();
		objDetections = new MatOfRect();
		minSize = new Size(25, 25);    
		maxSize = new Size(60, 60);
		mouseP = new Point();
		cameraP = new Point();

	}
	/**
	 * Works on the central 640x640 region of a 1280x720 frame (columns 320-959, rows 40-679). The
	 * region is converted to grey and histogram-equalised, and only objects 25 to 60 px in size
	 * are detected.
	 */
	public void dobj(CascadeClassifier objDetector , Mat src , int width , int height , KamesMouse kames){
		dst1 = src.submat(new Rect(320, 40, 640, 640));
		Imgproc.cvtColor(dst1, dst2,  Imgproc.COLOR_RGB2GRAY );        // B&Wに変換
		Imgproc.equalizeHist(dst2, dst);  // ヒストグラムを平坦化

		// 画像から物体を検出        
		objDetector.detectMultiScale(dst,objDetections, 1.11, 2, 0 , minSize , maxSize );   // これも引数変えると検出結果変わるよ

		if(objDetections.toArray().length <= 0)return;
		int rectWidth = 0 ;
		for(Rect rect: objDetections.toArray()){
			// Only the first detection whose sides differ by at most 10 px moves the pointer, and
			// the method returns right after that move.
			if((rect.width - rect.height) <= 10 && (rect.width-rect.height) >= -10  ){
				mouseP.x = rect.x+rect.width/2;
				mouseP.y = rect.y+rect.height/2;
				rectWidth = rect.width;

				cameraP.x = 320;
				cameraP.y = 320;

				int x= (cameraP.x - mouseP.x);
				int y= (cameraP.y - mouseP.y);
				// The offset is the crop centre minus the object centre, times 32/width, divided
				// by 3. For example, a 32 px object centred at (352, 320) gives x = round(-32/3) =
				// -11 and y = 0.
				float smallNum = 32f / rectWidth;
				x = Math.round(x*smallNum/ 3.0f);
				y = Math.round(y*smallNum/ 3.0f);
				kames.GetNowCursor();
				kames.MoveMouse(new Point(x,y));
				return;
			}
		}
	}
	/**
	 * Does the same as dobj but on the whole frame, with (320, 240) as the centre, which matches a
	 * 640x480 image.
	 */
	public void dobj640x480(CascadeClassifier objDetector , Mat src , int width , int height , KamesMouse kames){
		dst1 = src;
		Imgproc.cvtColor(dst1, dst2,  Imgproc.COLOR_RGB2GRAY );        // B&Wに変換
		Imgproc.equalizeHist(dst2, dst);  // ヒストグラムを平坦化

		// 画像から物体を検出        
		objDetector.detectMultiScale(dst,objDetections, 1.11, 2, 0 , minSize , maxSize );   // これも引数変えると検出結果変わるよ

		if(objDetections.toArray().length <= 0)return;
		int rectWidth = 0 ;
		for(Rect rect: objDetections.toArray()){
			if((rect.width - rect.height) <= 10 && (rect.width-rect.height) >= -10  ){
				mouseP.x = rect.x+rect.width/2;
				mouseP.y = rect.y+rect.height/2;
				rectWidth = rect.width;

				cameraP.x = 320;
				cameraP.y = 240;
				int x= (cameraP.x - mouseP.x);
				int y= (cameraP.y - mouseP.y);
				float smallNum = 32f / rectWidth;
				x = Math.round(x*smallNum/ 3.0f);
				y = Math.round(y*smallNum/ 3.0f);
				kames.GetNowCursor();
				kames.MoveMouse(new Point(x,y));
				return;
			}
		}
	}

	@Override
	public void paintComponent(Graphics g) {
		if (mImg != null) {
			g.drawImage(mImg, 0, 0, mImg.getWidth(), mImg.getHeight(), this);

		}
	}
	public void startThread(){
		Thread thread = new Thread(this);	 
		thread.start();
	}

	@Override
	public void run() {
		KamesMouse kames = null;
		CascadeClassifier objDetector;
		Mat capImg;
		try{
			kames = new KamesMouse(this.cameraPointingGame);
			objDetector = new CascadeClassifier("res/cascade.xml");      // カスケード型分類器のファイルを読み込み         
			capImg = new Mat();
			capture = new VideoCapture(CameraDeviceNumber);   
			capture.set(Videoio.CAP_PROP_FRAME_HEIGHT, 720);
			capture.set(Videoio.CAP_PROP_FRAME_WIDTH, 1280);
			capture.read(capImg);
			
			// Frames are processed only if the camera really delivers 1280x720, the size that
			// dobj's fixed crop needs. Otherwise the capture is released and the thread ends.
			if(capImg.width() == 1280 && capImg.height() == 720){
				System.out.println("Camera is 1280x720");
				while(true){
					capture.read(capImg);
					if(capImg == null){
						break;
					}
					dobj(objDetector , capImg , 1280 , 720, kames);
					Thread.sleep(10);
					
				}
			}
			
			capture.release();
		}catch(Exception e){
			System.out.println("xxxx" +  e);
		}finally{
			System.out.println("done");
		}
	}
}
