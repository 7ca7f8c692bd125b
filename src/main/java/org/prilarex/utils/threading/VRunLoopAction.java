package org.prilarex.utils.threading;

import org.prilarex.utils.VTimeUtil;

public class VRunLoopAction {
	private final Runnable mRunnable;
	private long mWhen;
	private boolean mCanceled;
	private final Object mLock;
	
	public VRunLoopAction(Runnable runnable, long delay) {
		this.mRunnable = runnable;
		// The due time is absolute and fixed here. For example, a clock of 1000 plus a delay of
		// 250 gives 1250.
		this.mWhen = VTimeUtil.getTimeMillis() + delay;
		this.mCanceled = false;
		this.mLock = new Object();
	}//end constructor
	
	public void cancel() {
		this.mCanceled = true;
	}//end cancel
	
	public boolean isCanceled() {
		return this.mCanceled;
	}//end isCanceled
	
	public long getWhen() {
		return this.mWhen;
	}//end getWhen
	
	public void run() {
		this.mRunnable.run();
	}//end run

	public Runnable getRunnable() {
		return this.mRunnable;
	}//end getRunnable
	
	/**
	 * This can return early through callNotify or a spurious wakeup, so callers must recheck
	 * getWhen and isCanceled.
	 */
	public void callWait(long time) {
		synchronized (this.mLock) {
			try {
				this.mLock.wait(time);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}//end callWait
	
	/**
	 * This only wakes a thread currently in callWait; a notify with no waiter is not remembered.
	 */
	public void callNotify() {
		synchronized (this.mLock) {
			this.mLock.notify();
		}//end synchronized
	}//end callNotify
}
