/*
 * Plays whole rounds on a live game window with a Robot. The enemies are frozen by a huge turn
 * time, placed one by one at the screen centre under the pointer, and shot with SPACE. The tests
 * check the count label, the stopped timer, the clear and ending screens, the level label after
 * ENTER, and the round and speed rules of FiveRoundData. One game is shared by all tests, so each
 * test sets its own starting round.
 */
package MyCanvas.GameCanvas;

import static MyMain.CameraPointingGameTest.press;
import static MyMain.CameraPointingGameTest.shows;
import static MyMain.CameraPointingGameTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MyMain.CameraPointingGame;
import MyMain.TextData;

import com.sun.j3d.utils.geometry.Text2D;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3f;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameCanvasTest {
	static CameraPointingGame game;
	static Robot robot;

	@BeforeClass
	public static void startGame() throws Exception {
		robot = new Robot();
		game = new CameraPointingGame();
		// Waits for the start screen once the game canvas exists, so every screen is built before
		// any test runs.
		waitFor(() -> game.canvasGameView != null && shows(game, game.canvasStartView.canvas));
	}

	static String text(TransformGroup tfg) {
		return ((Text2D) tfg.getChild(0)).getString();
	}

	static void place(TransformGroup tfg, float x, float y) {
		Transform3D tf3d = new Transform3D();
		tf3d.setTranslation(new Vector3f(x, y, 0.0f));
		tfg.setTransform(tf3d);
	}

	static void shootMiss(int enemyCount) throws InterruptedException {
		press(robot, KeyEvent.VK_SPACE);
		Thread.sleep(500);
		// The wait gives time for a wrongly counted hit to show up.
		assertEquals(enemyCount, FiveRoundData.enemyCount);
	}

	// 止めた敵を一体ずつ画面の中央に置き、中央にカーソルを置いて SPACE で撃つ
	static void playRound() throws Exception {
		GameCanvas gameCanvas = game.canvasGameView;
		waitFor(() -> shows(game, gameCanvas.canvas) && gameCanvas.canvas.isFocusOwner());
		// With Integer.MAX_VALUE the run loop's next sleep never ends within the test, so later
		// placements stay put.
		FiveRoundData.turnNum = Integer.MAX_VALUE;
		Thread.sleep(600); // 最後の移動を待つ
		for (int i = 0; i < 10; i++) {
			// x runs from -0.9 to 0.9 in steps of 0.2 at y -0.5, so no enemy is under the centre
			// pointer.
			place(gameCanvas.enemyTFG[i], -0.9f + 0.2f * i, -0.5f);
		}
		Point centre = gameCanvas.canvas.getLocationOnScreen();
		// 512, 384 is the middle of the 1024x768 canvas, where world (0, 0) appears.
		robot.mouseMove(centre.x + 512, centre.y + 384);
		// はずれ: 何も変わらない
		shootMiss(10);
		for (int i = 0; i < 10; i++) {
			place(gameCanvas.enemyTFG[i], 0.0f, 0.0f);
			Thread.sleep(100);
			press(robot, KeyEvent.VK_SPACE);
			// After the hit on enemy i, 9 - i enemies remain: 9 after the first hit, 0 after the
			// tenth, which ends the round.
			String count = TextData.GAME_ENEMY_NUM2 + (9 - i);
			waitFor(() -> text(EnemyData.enemyCountTFG).equals(count));
			if (i == 0) {
				shootMiss(9); // 当たった敵は消えている
			}
		}
	}

	@Test
	public void roundPlayedToClearThenNextRound() throws Exception {
		FiveRoundData.setRoundOne();
		game.changeGameCanvas();
		assertEquals(TextData.GAME_LEVEL_LOW, text(EnemyData.levelTFG));
		playRound();
		waitFor(() -> shows(game, game.canvasClearGame.canvas));
		// 時計が止まる
		assertTrue(GameTimer.clearTime > 0);
		// Equal readings taken 1.1 s apart show that the clock no longer advances.
		Thread.sleep(1100);
		int stopped = GameTimer.time;
		Thread.sleep(1100);
		assertEquals(stopped, GameTimer.time);
		assertEquals(2, FiveRoundData.nowRound);

		waitFor(game.canvasClearGame.canvas::isFocusOwner);
		press(robot, KeyEvent.VK_ENTER);
		waitFor(() -> shows(game, game.canvasGameView.canvas));
		assertEquals(TextData.GAME_LEVEL_MIDDLE, text(EnemyData.levelTFG));
		assertEquals(TextData.GAME_ENEMY_NUM2 + 10, text(EnemyData.enemyCountTFG));
	}

	@Test
	public void fifthRoundEndsWithCreditsAndPlaysAgainFromRoundOne() throws Exception {
		FiveRoundData.setRoundFive();
		game.changeGameCanvas();
		playRound();
		waitFor(() -> shows(game, game.canvasEndingView.canvas));
		// shot resets play to round one before it shows the ending screen.
		assertEquals(1, FiveRoundData.nowRound);

		waitFor(game.canvasEndingView.canvas::isFocusOwner);
		press(robot, KeyEvent.VK_ENTER);
		waitFor(() -> shows(game, game.canvasGameView.canvas));
		assertEquals(TextData.GAME_LEVEL_LOW, text(EnemyData.levelTFG));
	}

	@Test
	public void roundsGetFasterUpToFiveThenEnd() {
		FiveRoundData.nowRound = 0;
		// Round 0 lies outside the five rounds and gives -1.
		assertEquals(-1, FiveRoundData.upRound());
		FiveRoundData.setRoundOne();
		int turnNum = FiveRoundData.getTurnNum();
		for (int round = 2; round <= 5; round++) {
			assertEquals(round, FiveRoundData.upRound());
			assertEquals(10, FiveRoundData.enemyCount);
			assertTrue(FiveRoundData.getTurnNum() <= turnNum);
			turnNum = FiveRoundData.getTurnNum();
		}
		assertEquals(0, FiveRoundData.upRound());
	}
}
