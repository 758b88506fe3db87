/*
 * Holds one process-wide boolean flag, initially true, behind a static ReentrantLock so that set,
 * reset and get calls from different threads see a consistent value.
 */
package Mibero;

import java.util.concurrent.locks.ReentrantLock;

public class MiberoLock {
	public static	boolean isMibero = true;
	public static ReentrantLock  miberoLock = new ReentrantLock();
	public static void setIsMibero(){
		miberoLock.lock();
		isMibero = true;
		miberoLock.unlock();
	}
	public static void resetIsMibero(){
		miberoLock.lock();
		isMibero = false;
		miberoLock.unlock();
	}
	public static boolean getIsMibero(){
		miberoLock.lock();
		boolean flag;
		flag = isMibero;
		miberoLock.unlock();
		return flag;
	}
}
