/*
 * Tests the run loop, which runs added actions on its own thread, in order of due time. Each
 * recorded action adds its name to a synchronized list and releases one semaphore permit. Tests
 * wait for permits with a timeout instead of sleeping a fixed time. The loop is stopped after
 * every test, so no loop thread outlives its test.
 */
package org.prilarex.utils.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class VRunLoopTest {
    private final VRunLoop loop = new VRunLoop();
    /**
     * The list is synchronized because the loop thread writes to it while the test thread reads
     * it.
     */
    private final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
    private final Semaphore done = new Semaphore(0);

    private Runnable record(final String name) {
        return () -> {
            ran.add(name);
            done.release();
        };
    }//end record

    @After
    public void stopLoop() {
        loop.stop();
    }//end stopLoop

    @Test
    public void actionsRunByDueTimeThenInTheOrderAdded() throws InterruptedException {
        loop.start();
        loop.addAction(record("late"), 100);
        loop.addAction(record("first"), 20);
        // Two actions with equal delays run in the order they were added.
        loop.addAction(record("second"), 20);
        // With no delay this runs at once, ahead of the 20 ms actions.
        loop.addAction(record("now"));
        // Waits up to two seconds for all four permits.
        assertTrue(done.tryAcquire(4, 2, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("now", "first", "second", "late"), ran);
    }//end actionsRunByDueTimeThenInTheOrderAdded

    @Test
    public void removedActionDoesNotRun() throws InterruptedException {
        loop.start();
        Runnable removed = record("removed");
        loop.addAction(removed, 100);
        loop.addAction(record("kept"), 150);
        assertEquals(2, loop.getActionCount());
        // Removing the action before it is due drops it, so the count goes from 2 to 1.
        loop.removeAction(removed);
        assertEquals(1, loop.getActionCount());
        assertTrue(done.tryAcquire(1, 2, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("kept"), ran);
    }//end removedActionDoesNotRun

    @Test
    public void actionAddedWhileStoppedIsDropped() {
        // The loop was never started, so the action is not kept.
        loop.addAction(record("dropped"));
        assertEquals(0, loop.getActionCount());
    }//end actionAddedWhileStoppedIsDropped

    @Test
    public void waitingActionDoesNotRunAfterStop() throws InterruptedException {
        loop.start();
        loop.addAction(record("waiting"), 300);
        Thread.sleep(20);
        loop.stop();
        // Waits well past the 300 ms due time; getting no permit shows that stop discarded the
        // waiting action.
        assertFalse(done.tryAcquire(400, TimeUnit.MILLISECONDS));
    }//end waitingActionDoesNotRunAfterStop

    @Test
    public void restartKeepsOneThread() throws InterruptedException {
        loop.start();
        loop.addAction(record("waiting"), 300);
        Thread.sleep(20);
        loop.stop();
        loop.start();
        // Runs on the loop thread and waits up to 200 ms for a permit. If a second loop thread
        // were running, "next" could run alongside and release a permit. With one thread, "next"
        // waits behind this action, so this action records "alone".
        loop.addAction(() -> {
            try {
                ran.add(done.tryAcquire(200, TimeUnit.MILLISECONDS) ? "alongside" : "alone");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        loop.addAction(record("next"));
        // Waits up to two seconds for one permit, which only "next" releases.
        assertTrue(done.tryAcquire(2, TimeUnit.SECONDS));
        // The old 300 ms action never runs, because stop dropped it.
        assertEquals(Arrays.asList("alone", "next"), ran);
    }//end restartKeepsOneThread
}
