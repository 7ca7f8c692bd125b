package org.prilarex.utils.threading;

import java.util.Iterator;
import java.util.LinkedList;

import org.prilarex.utils.VTimeUtil;

/**
 * One background thread runs queued actions by due time. The queue stays sorted by when, and equal
 * times keep insertion order.
 */
public class VRunLoop {
    private final LinkedList<VRunLoopAction> mQueue;

    private boolean mRun;
    private volatile boolean mInAction;
    private VRunLoopThread mThread;

    public synchronized boolean isRun() {
        return this.mRun;
    }

    public synchronized int getActionCount() {
        synchronized (mQueue) {
            return this.mQueue.size() + (this.mInAction ? 1 : 0);
        }
    }

    public VRunLoop() {
        this.mQueue = new LinkedList<VRunLoopAction>();
        this.mRun = false;
        this.mInAction = false;
    }

    private class VRunLoopThread extends Thread {
        @Override
        public void run() {
            while (VRunLoop.this.mRun) {
                VRunLoopAction action;
                synchronized (VRunLoop.this.mQueue) {
                    if (VRunLoop.this.mQueue.size() == 0 && VRunLoop.this.mThread == this) {
                        try {
                            VRunLoop.this.mQueue.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }//end if
                    // An empty queue after waking, or mThread no longer this thread, means stop()
                    // ran, so the thread exits.
                    if (VRunLoop.this.mQueue.size() > 0 && VRunLoop.this.mThread == this)
                        action = VRunLoop.this.mQueue.getFirst();
                    else
                        break;
                }//end synchronized

                if (action.getWhen() <= VTimeUtil.getTimeMillis())
                    VRunLoop.this.runAction(action);
                else {
                    long delay = action.getWhen() - VTimeUtil.getTimeMillis();
                    if (delay > 0)
                        action.callWait(delay);
                    // It runs only if still live and due. Otherwise the loop rereads the head,
                    // which may now be an earlier action.
                    if (action.isCanceled() == false) {
                        if (action.getWhen() <= VTimeUtil.getTimeMillis())
                            VRunLoop.this.runAction(action);
                    }
                }
            }//end while
        }//end run
    }//end class

    public synchronized void start() {
        if (this.mRun == false) {
            this.mRun = true;
            this.mThread = new VRunLoopThread();
            this.mThread.start();
        }//end if
    }//end start

    public synchronized void stop() {
        synchronized (this.mQueue) {
            if (this.mRun) {
                this.mRun = false;
                this.mThread = null;
                // Cancels and wakes the queued actions, so one that is waiting does not run.
                for (VRunLoopAction action : this.mQueue) {
                    action.cancel();
                    action.callNotify();
                }//end for
                this.mQueue.clear();
                // Wakes a thread blocked on an empty queue so it sees the cleared queue and exits.
                this.mQueue.notify();
            }//end if
        }//end synchronized
    }//end stop

    public void removeAction(Runnable runnable) {
        synchronized (this.mQueue) {
            if (this.mRun) {
                Iterator<VRunLoopAction> iterator = this.mQueue.iterator();
                while (iterator.hasNext()) {
                    VRunLoopAction action = iterator.next();
                    // Matched by equals, so every queued action with this Runnable is removed.
                    if (action.getRunnable().equals(runnable)) {
                        iterator.remove();
                        action.cancel();
                        action.callNotify();
                    }//end if
                }//end while
            }//end if
        }//end synchronized
    }//end removeAction

    public void addAction(Runnable r) {
        addAction(r, 0);
    }//end addAction

    public void addAction(Runnable r, long delay) {
        synchronized (this.mQueue) {
            // Actions added while the loop is stopped are dropped.
            if (this.mRun) {
                if (delay < 0)
                    delay = 0;
                VRunLoopAction action = new VRunLoopAction(r, delay);
                int index = 0;
                for (VRunLoopAction a : this.mQueue) {
                    // Strict less-than keeps actions with equal times in FIFO order.
                    if (action.getWhen() < a.getWhen()) {
                        a.callNotify();
                        break;
                    } else
                        index++;
                }//end for
                this.mQueue.add(index, action);
                this.mQueue.notify();
            }//end if
        }//end synchronized
    }//end addAction

    private void runAction(VRunLoopAction action) {
        synchronized (this.mQueue) {
            // An action that removeAction or stop took out of the queue does not run.
            if (this.mQueue.removeFirstOccurrence(action) == false)
                return;
            this.mInAction = true;
        }//end synchronized
        // The action runs outside the queue lock, so it can add or remove actions itself.
        action.run();
        this.mInAction = false;
    }//end runAction
}
