/*
 * Shared helpers for the GUI tests, plus tests of the start flow: the camera window opened by
 * main, its two buttons, and the ENTER path from the loading screen through start and explanation
 * to the game. The helpers poll rather than sleep a fixed time, since screen switches run on their
 * own threads.
 */
package MyMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

import org.junit.Test;

public class CameraPointingGameTest {

	// 条件が成り立つまで待つ (最大20秒)
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 checks 100 ms apart; the final assert fails the test if the condition never
		// held.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	// その Canvas3D が今のゲーム画面か
	public static boolean shows(CameraPointingGame game, Component canvas) {
		Component[] shown = game.frame.getContentPane().getComponents();
		// True only when the pane holds exactly that one component and it is on screen, which is
		// how ChangeCanvasThread leaves it.
		return shown.length == 1 && shown[0] == canvas && canvas.isShowing();
	}

	public static void press(Robot robot, int keyCode) {
		robot.keyPress(keyCode);
		robot.keyRelease(keyCode);
	}

	static Window findWindow(String title) {
		for (Window window : Window.getWindows()) {
			// Assumes each showing window is a JFrame; returns null when no title matches.
			if (window.isShowing() && ((JFrame) window).getTitle().equals(title)) {
				return window;
			}
		}
		return null;
	}

	// main から開いたカメラ選択の画面
	static GetCameraNumber openCameraWindow() throws InterruptedException {
		CameraPointingGame.main(new String[0]);
		waitFor(() -> findWindow(TextData.GETCAMNUM_TITLE) != null);
		return (GetCameraNumber) findWindow(TextData.GETCAMNUM_TITLE);
	}

	@Test
	public void mainOpensCameraWindow() throws Exception {
		GetCameraNumber window = openCameraWindow();
		assertEquals(TextData.GETCAMNUM_SELECT_BUTTON, window.selectButton.getText());
		assertEquals(TextData.GETCAMNUM_NO_CAMERA_BUTTON, window.noCameraButton.getText());
		window.dispose();
	}

	@Test
	public void cameraCheckWithoutCameraAsksForAnother() throws Exception {
		GetCameraNumber window = openCameraWindow();
		// The click runs on the event thread, and invokeAndWait returns after the handler has
		// started the camera check on its own thread.
		EventQueue.invokeAndWait(() -> window.selectButton.doClick());
		// Passes only when device 0 gives no 1280x720 frame, as on a machine without such a
		// camera.
		waitFor(() -> TextData.GETCAMNUM_MESSAGE.equals(window.messageLabel.getText()));
		assertEquals(TextData.GETCAMNUM_SELECT_BUTTON, window.selectButton.getText());
		assertTrue(window.isShowing());
		window.dispose();
	}

	@Test
	public void noCameraButtonOpensGameWindow() throws Exception {
		GetCameraNumber window = openCameraWindow();
		EventQueue.invokeAndWait(() -> window.noCameraButton.doClick());
		// dispose ran inside the click handler, so the window is gone as soon as invokeAndWait
		// returns.
		assertFalse(window.isDisplayable());
		waitFor(() -> findWindow("CameraPointingGame") != null);
		findWindow("CameraPointingGame").dispose();
	}

	@Test
	public void enterGoesFromStartThroughExplanationToGame() throws Exception {
		Robot robot = new Robot();
		CameraPointingGame game = new CameraPointingGame();
		// The loading screen shows first; the start screen follows once the game screen has been
		// built.
		waitFor(() -> shows(game, game.loadingView.canvas));
		waitFor(() -> game.canvasGameView != null && shows(game, game.canvasStartView.canvas));
		waitFor(game.canvasStartView.canvas::isFocusOwner);
		press(robot, KeyEvent.VK_ENTER);
		waitFor(() -> shows(game, game.canvasKaisetsuView.canvas));
		waitFor(game.canvasKaisetsuView.canvas::isFocusOwner);
		press(robot, KeyEvent.VK_ENTER);
		waitFor(() -> shows(game, game.canvasGameView.canvas));
	}
}
