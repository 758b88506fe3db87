/*
 * Drives KameusThread.dobj with made-up camera frames and checks how far it moves the real mouse
 * pointer. Each case puts the pointer at a known point and feeds one 1280x720 frame, with or
 * without a dark 32 px square. It then compares the pointer position before and after. Needs a
 * display, the OpenCV native library and res/cascade.xml.
 */
package Mibero;

import static MyMain.CameraPointingGameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MyMain.CameraPointingGame;

import java.awt.MouseInfo;
import java.awt.Point;

import org.junit.Test;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

public class KameusThreadTest {

	// カメラの1280x720の絵: 明るい画面に暗い32pxの四角形のカーソル (x, y が中心)
	static Mat cameraPicture(int x, int y) {
		Mat picture = new Mat(720, 1280, CvType.CV_8UC3, new Scalar(200, 210, 220));
		// Corners at x-16 and x+15 with thickness -1 fill a 32 by 32 square centred on (x, y).
		Imgproc.rectangle(picture, new org.opencv.core.Point(x - 16, y - 16),
				new org.opencv.core.Point(x + 15, y + 15), new Scalar(20, 20, 20), -1);
		return picture;
	}

	// マウスを start に置き、カメラの絵を一枚処理した後のマウスの動き
	static Point move(KameusThread kameus, CascadeClassifier detector, KamesMouse kames, Point start, Mat picture)
			throws InterruptedException {
		kames.robot.mouseMove(start.x, start.y);
		waitFor(() -> MouseInfo.getPointerInfo().getLocation().equals(start));
		kameus.dobj(detector, picture, 1280, 720, kames);
		// Waits until the Robot's events are processed before the pointer is read.
		kames.robot.waitForIdle();
		Point now = MouseInfo.getPointerInfo().getLocation();
		return new Point(now.x - start.x, now.y - start.y);
	}

	@Test
	public void squareCursorInPictureMovesMouseInsideWindow() throws Exception {
		System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
		CameraPointingGame game = new CameraPointingGame();
		waitFor(game.frame::isShowing);
		KameusThread kameus = new KameusThread(game);
		KamesMouse kames = new KamesMouse(game);
		CascadeClassifier detector = new CascadeClassifier("res/cascade.xml");
		Point frame = game.frame.getLocationOnScreen();
		Point centre = new Point(frame.x + 500, frame.y + 377);

		// 切り取り(320,40から640x640)の中心 (640,360) より150px左: マウスは右へ 150*32/幅/3 (幅は25..60)
		Point moved = move(kameus, detector, kames, centre, cameraPicture(490, 360));
		assertTrue(moved.toString(), moved.x >= 27 && moved.x <= 64 && Math.abs(moved.y) <= 1);
		// 100px右下: マウスは左上へ
		moved = move(kameus, detector, kames, centre, cameraPicture(740, 460));
		// The square is 100 px right of and below the centre: 100*32/60/3 is about 17.8 and
		// 100*32/25/3 about 42.7, hence -18 to -43 on both axes.
		assertTrue(moved.toString(), moved.x <= -18 && moved.x >= -43 && moved.x == moved.y);
		// 窓の左端の近くでは左への動きを捨てる
		moved = move(kameus, detector, kames, new Point(frame.x + 40, centre.y), cameraPicture(790, 360));
		// 790 is 150 px right of the crop centre, which would move the pointer left, but the
		// pointer starts only 40 px inside the window.
		assertEquals(0, moved.x);
		// 四角形が無ければ動かない
		assertEquals(new Point(0, 0), move(kameus, detector, kames, centre, new Mat(720, 1280, CvType.CV_8UC3, new Scalar(200, 210, 220))));
	}
}
