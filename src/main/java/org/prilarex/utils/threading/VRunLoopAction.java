package org.prilarex.utils.threading;

import org.prilarex.utils.VTimeUtil;

public class VRunLoopAction {
	private final Runnable mRunnable;
	private long mWhen;
	private boolean mCanceled;
	private boolean mNotified;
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
				if (this.mNotified == false)
					this.mLock.wait(time);
				this.mNotified = false;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}//end callWait
	
	/**
	 * A notify with no waiter is remembered, so the next callWait returns at once.
	 */
	public void callNotify() {
		synchronized (this.mLock) {
			this.mNotified = true;
			this.mLock.notify();
		}//end synchronized
	}//end callNotify
}
