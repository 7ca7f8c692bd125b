package org.prilarex.utils.notification;

/**
 * Runs posted work, for example on another thread.
 */
public interface IVNotificationHandler {
    void post(IVNotificationRunnable runnable);
}
