/*
 * Keeps the current round's settings in static fields shared across the program. Each setRound
 * method writes them under fiveRoundLock: the three counts are always 10, and turnNum falls from
 * 500 in round one to 350, 200, then 100 in rounds four and five. upRound moves the settings from
 * the current round to the next.
 */
package MyCanvas.GameCanvas;

import java.util.concurrent.locks.ReentrantLock;

public class FiveRoundData {
	public static int gunBeet;
	public static int changeBeet;
	public static int enemyCount;
	public static int nowRound;
	public static int clearTime;
	public static int turnNum ;
	public static ReentrantLock fiveRoundLock = new ReentrantLock();
	public static void setRoundOne(){
		fiveRoundLock.lock();
		gunBeet = 10;
		changeBeet = 10;
		enemyCount = 10;
		nowRound = 1 ;
		turnNum = 500 ;
		fiveRoundLock.unlock();
	}
	public static void setRoundTwo(){
		fiveRoundLock.lock();
		gunBeet = 10;
		changeBeet = 10;
		enemyCount = 10;
		nowRound = 2 ;
		turnNum = 350 ;
		fiveRoundLock.unlock();
	}
	public static void setRoundThree(){
		fiveRoundLock.lock();
		gunBeet = 10;
		changeBeet = 10;
		enemyCount = 10;
		nowRound = 3 ;
		turnNum = 200 ;
		fiveRoundLock.unlock();
	}
	public static void setRoundFour(){
		fiveRoundLock.lock();
		gunBeet = 10;
		changeBeet = 10;
		enemyCount = 10;
		nowRound = 4 ;
		turnNum = 100 ;
		fiveRoundLock.unlock();
	}
	public static void setRoundFive(){
		fiveRoundLock.lock();
		gunBeet = 10;
		changeBeet = 10;
		enemyCount = 10;
		nowRound = 5 ;
		turnNum = 100 ;
		fiveRoundLock.unlock();
	}
	public static int getTurnNum(){
		int x = 0;
		fiveRoundLock.lock();
		x = turnNum ;
		fiveRoundLock.unlock();
		return x;
	}
	/**
	 * Reads nowRound without the lock. Returns the new round number, or 0 on round five with
	 * nothing changed, or -1 when nowRound is outside 1 to 5 (for example 0 before setRoundOne
	 * runs).
	 */
	public static int upRound(){
		if(nowRound ==1){
			FiveRoundData.setRoundTwo();
			return 2;
		}else if(nowRound == 2){
			FiveRoundData.setRoundThree();
			return 3;
		}else if(nowRound == 3){
			FiveRoundData.setRoundFour();
			return 4;
		}else if(nowRound == 4){
			FiveRoundData.setRoundFive();
			return 5;
		}else if(nowRound == 5){
			return 0 ;
		}
		return -1;
	}
}
