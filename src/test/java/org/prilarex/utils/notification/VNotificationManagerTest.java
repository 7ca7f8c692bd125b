/*
 * Tests the keyed notification manager. Listeners are added under a creator object and a key.
 * notifyListener reaches only listeners of that key, and removeListeners drops listeners by
 * creator. Each listener records "name:key=value" in mCalls, so the assertions compare exactly
 * what was delivered and in what order. The default manager and a manager made with a null handler
 * deliver at once. A manager given a handler passes the delivery work to its post.
 */
package org.prilarex.utils.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class VNotificationManagerTest {
    private final List<String> mCalls = new ArrayList<>();

    private IVNotificationListener record(final String name) {
        return (key, value) -> this.mCalls.add(name + ":" + key + "=" + value);
    }//end record

    @Test
    public void notifyReachesOnlyTheListenersOfItsKey() {
        VNotificationManager manager = VNotificationManager.getDefaultManager();
        manager.addListener(this, "notify.a", record("first"));
        manager.addListener(this, "notify.b", record("second"));
        manager.notifyListener("notify.a", 1);
        // The default manager is shared between tests, so each test removes its own listeners
        // before asserting.
        manager.removeListeners(this);
        assertEquals(Arrays.asList("first:notify.a=1"), this.mCalls);
    }//end notifyReachesOnlyTheListenersOfItsKey

    @Test
    public void removeListenersKeepsAnotherCreators() {
        VNotificationManager manager = VNotificationManager.getDefaultManager();
        Object other = new Object();
        manager.addListener(this, "remove", record("mine"));
        manager.addListener(other, "remove", record("other"));
        // Only listeners added under this are dropped; other's listener under the same key stays.
        manager.removeListeners(this);
        manager.notifyListener("remove", 2);
        manager.removeListeners(other);
        assertEquals(Arrays.asList("other:remove=2"), this.mCalls);
    }//end removeListenersKeepsAnotherCreators

    @Test
    public void removeListenersAfterClearKeepsAnotherCreators() {
        // With a null handler, delivery happens during notifyListener, as the assert right after
        // it shows.
        VNotificationManager manager = VNotificationManager.createManager(null);
        manager.addListener(this, "clear", record("old"));
        manager.clearListeners();
        manager.addListener(new Object(), "clear", record("other"));
        // The listener added under this was already cleared, so this call must leave the other
        // creator's listener in place.
        manager.removeListeners(this);
        manager.notifyListener("clear", 4);
        assertEquals(Arrays.asList("other:clear=4"), this.mCalls);
    }//end removeListenersAfterClearKeepsAnotherCreators

    @Test
    public void handlerRunsWhatNotifyPosts() {
        List<IVNotificationRunnable> posted = new ArrayList<>();
        // posted::add acts as the handler, so it queues the delivery work instead of running it.
        VNotificationManager manager = VNotificationManager.createManager(posted::add);
        manager.addListener(this, "post", record("listener"));
        manager.notifyListener("post", 3);
        // Nothing is delivered until the posted runnable is run by hand.
        assertTrue(this.mCalls.isEmpty());
        assertEquals(1, posted.size());
        posted.get(0).run();
        assertEquals(Arrays.asList("listener:post=3"), this.mCalls);
    }//end handlerRunsWhatNotifyPosts
}
