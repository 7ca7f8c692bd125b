package org.prilarex.utils.notification;

/**
 * Unit of delivery work that a notification handler posts and runs later.
 */
public interface IVNotificationRunnable {
    void run();
}
