/*
 * Game screen: ten ColorCube enemies sit under one pickable BranchGroup; a background thread moves
 * them to random places and mouse picks remove them. Each hit lowers FiveRoundData.enemyCount and
 * updates its label. The last hit stops the timer and switches to the clear screen or the ending
 * screen. newRound puts all ten back before the screen is shown again.
 */
package MyCanvas.GameCanvas;

import MyCanvas.CanvasParts;
import MyMain.CameraPointingGame;
import MyMain.TextData;

import com.sun.j3d.utils.geometry.ColorCube;
import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.picking.PickResult;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Random;

import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Group;
import javax.media.j3d.Node;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

/**
 * ゲーム画面: 動き回る10体の敵を撃つ
 */
public class GameCanvas implements Runnable {

	private SimpleUniverse simpleU;
	private BoundingSphere bounds = new BoundingSphere(new Point3d(), 10.0);
	public Canvas3D canvas;
	public PickCanvas cnvs = null;
	public MySound mySound = new MySound();
	MyGunSound myGunSound = new MyGunSound();
	CpLock cpLock = new CpLock(); // GameTimer の使う timerLock を作る

	BranchGroup enemyBG;
	/**
	 * enemies[i] and enemyTFG[i] belong to the same enemy: the BranchGroup is what a pick returns
	 * and what gets detached, and the TransformGroup is what gets moved.
	 */
	BranchGroup[] enemies = new BranchGroup[10];
	TransformGroup[] enemyTFG = new TransformGroup[10];
	Random random = new Random();

	BranchGroup branchG0;

	CameraPointingGame cameraPointingGame;
	public GameCanvas(CameraPointingGame cameraPointingGame) {

		this.cameraPointingGame = cameraPointingGame;
		FiveRoundData.setRoundOne();
		canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		canvas.setBounds(0,0,1024,768);
		simpleU = new SimpleUniverse(canvas);
		simpleU.getViewingPlatform().setNominalViewingTransform();
		simpleU.addBranchGraph(createSceneGraph());

		// Picking is limited to enemyBG, so the background and the labels are never hit; enemyBG
		// exists only after createSceneGraph has run.
		cnvs = new PickCanvas(canvas, enemyBG);
		canvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				shot(e);
			}
		});
		// Started last, once enemyTFG is filled, because run calls moveEnemy, which reads every
		// entry.
		Thread thread = new Thread(this);
		thread.start();
	}

	public void prepareText()
	{
		EnemyData.enemyCountTFG = CanvasParts.createText(branchG0, -0.95f, 0.65f, TextData.GAME_ENEMY_NUM);
		EnemyData.gametimer = new GameTimer(CanvasParts.createText(branchG0, -0.3f, 0.65f, TextData.GAME_TIME));
		EnemyData.levelTFG = CanvasParts.createText(branchG0, 0.4f, 0.65f, TextData.GAME_LEVEL_LOW);
		CanvasParts.createText(branchG0, -0.6f, -0.7f, TextData.MENU_SHOT_AND_EXIT);
	}
	// 敵: ColorCube を10体
	private void prepareEnemy()
	{
		enemyBG = new BranchGroup();
		// Extend and write let newRound remove and re-add the enemies after compile.
		enemyBG.setCapability(Group.ALLOW_CHILDREN_EXTEND);
		enemyBG.setCapability(Group.ALLOW_CHILDREN_WRITE);
		for (int i = 0; i < enemies.length; i++) {
			enemyTFG[i] = new TransformGroup();
			enemyTFG[i].setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			enemyTFG[i].addChild(new ColorCube(0.06));
			enemies[i] = new BranchGroup();
			// Detach lets shot remove a hit enemy; pick reporting lets the PickResult return this
			// BranchGroup.
			enemies[i].setCapability(BranchGroup.ALLOW_DETACH);
			enemies[i].setCapability(Node.ENABLE_PICK_REPORTING);
			enemies[i].addChild(enemyTFG[i]);
			enemyBG.addChild(enemies[i]);
		}
		moveEnemy();
		branchG0.addChild(enemyBG);
	}
	// 敵を新しい場所へ動かす
	void moveEnemy()
	{
		for (TransformGroup tfg : enemyTFG) {
			Transform3D tf3d = new Transform3D();
			// x falls in [-0.8, 0.8) and y in [-0.55, 0.45); nextFloat 0.5 for both gives (0.0,
			// -0.05).
			tf3d.setTranslation(new Vector3f(random.nextFloat() * 1.6f - 0.8f, random.nextFloat() * 1.0f - 0.55f, 0.0f));
			tfg.setTransform(tf3d);
		}
	}
	// 新しい面: 敵を全部出し、時間を0に戻す
	public void newRound()
	{
		// Everything is removed first, so an enemy that was never shot is not added again while it
		// still has a parent.
		enemyBG.removeAllChildren();
		for (BranchGroup enemy : enemies) {
			enemyBG.addChild(enemy);
		}
		moveEnemy();
		EnemyData.changeText(EnemyData.gametimer.tfg, TextData.GAME_TIME);
	}
	// 撃つ: カーソルの下の敵を消す
	public void shot(MouseEvent e)
	{
		myGunSound.gunPlay();
		cnvs.setShapeLocation(e);
		PickResult result = cnvs.pickClosest();
		if (result == null) {
			return;
		}
		BranchGroup enemy = (BranchGroup) result.getNode(PickResult.BRANCH_GROUP);
		if (!enemy.isLive()) {
			return; // もう消えた敵
		}
		enemy.detach();
		FiveRoundData.enemyCount--;
		EnemyData.changeText(EnemyData.enemyCountTFG, TextData.GAME_ENEMY_NUM2 + FiveRoundData.enemyCount);
		if (FiveRoundData.enemyCount > 0) {
			return;
		}
		// 最後の敵: 時計を止めて次の面へ
		EnemyData.gametimer.timerStop();
		// upRound returns 0 after the fifth round, so play restarts at round one before the ending
		// screen; any other value means another round follows.
		if (FiveRoundData.upRound() == 0) {
			FiveRoundData.setRoundOne();
			cameraPointingGame.changeEndingCanvas();
		} else {
			cameraPointingGame.changeClearCanvas();
		}
	}
	private BranchGroup createSceneGraph() {
		branchG0 = new BranchGroup();
		branchG0.addChild(CanvasParts.createBackground(bounds));

		GameCanvasBehavior myBehavior = new GameCanvasBehavior();

		myBehavior.setSchedulingBounds(bounds);
		branchG0.addChild(myBehavior);
		prepareText();
		prepareEnemy();
		branchG0.compile();

		return branchG0;
	}

	// 敵を getTurnNum() ミリ秒ごとに動かす
	@Override
	public void run() {
		while (true) {
			try {
				// A very large turn time, as the tests set, keeps the enemies still; an interrupt
				// only cuts the current wait short.
				Thread.sleep(FiveRoundData.getTurnNum());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			moveEnemy();
		}
	}
}
