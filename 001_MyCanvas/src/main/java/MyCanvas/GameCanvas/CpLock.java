/*
 * Holds a turn flag that the setter, resetter and getter read or write only while holding
 * turnLock, plus the lock objects other classes share.
 */
package MyCanvas.GameCanvas;

import java.util.concurrent.locks.ReentrantLock;

public class CpLock {
	public static ReentrantLock timerLock;
	public ReentrantLock turnLock ;
	public ReentrantLock enemyLock ;
	public boolean isTurn;
	public CpLock(){
		// timerLock is static and created only here, so a CpLock must exist before GameTimer locks
		// it.
		timerLock = new ReentrantLock();
		turnLock = new ReentrantLock();
		enemyLock = new ReentrantLock();
		isTurn = false ;
	}
	public void setIsTurn(){
		turnLock.lock();
		isTurn = true ;
		turnLock.unlock();
	}
	public void resetIsTurn(){
		turnLock.lock();
		isTurn = false ;
		turnLock.unlock();
	}
	public boolean getIsTurn(){
		boolean x ;
		turnLock.lock();
		x = isTurn ;
		turnLock.unlock();
		return x ;
	}
}
