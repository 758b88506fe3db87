/*
 * Moves the system mouse pointer by a relative offset without leaving the game frame. GetNowCursor
 * must run first, because MoveMouse adds the offset to the x and y it last stored.
 */
package Mibero;

import MyMain.CameraPointingGame;

import java.awt.AWTException;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Robot;

public class KamesMouse {
	public int x = 0;
	public int y = 0;
	public Robot robot;
	PointerInfo pointerInfo;
	Point point;
	Point framePoint;
	CameraPointingGame cameraPointingGame;
	public KamesMouse(CameraPointingGame cameraPointingGame){
		this.cameraPointingGame = cameraPointingGame;
		try {
			this.robot = new Robot();
		} catch (AWTException e) {
			e.printStackTrace();
		}
	}
	public Point GetNowCursor(){
		pointerInfo = MouseInfo.getPointerInfo();
		point = pointerInfo.getLocation();
		this.x = point.x;
		this.y = point.y;
		return point;
	}
	public void MoveMouse(Point p){
		framePoint = cameraPointingGame.frame.getLocationOnScreen();
		// Each axis has a margin of 30 px, except the top, which has 100 px. An axis whose target
		// falls outside its margin gets its offset zeroed, and this changes the caller's Point.
		// For example, with the frame's left edge at 100, the cursor at 140 and an offset of -20,
		// the check gives 90 < 100, so x stays put.
		if(framePoint.x > this.x + p.x-30){
			p.x = 0;
		}
		else if(framePoint.x + cameraPointingGame.frame.getSize().width < this.x + p.x + 30){
			p.x = 0;
		}
		
		if(framePoint.y > this.y + p.y -100){
			p.y = 0;
		}
		else if(framePoint.y + cameraPointingGame.frame.getSize().height < this.y + p.y + 30){
			p.y = 0;
		}
		
		this.robot.mouseMove(this.x + p.x, this.y + p.y);
	}
}
