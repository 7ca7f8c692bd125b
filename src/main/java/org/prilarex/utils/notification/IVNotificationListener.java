/*
 * Callback that receives each notified key together with its value.
 */
package org.prilarex.utils.notification;

public interface IVNotificationListener {
    void onNotify(String key, Object value);
}
