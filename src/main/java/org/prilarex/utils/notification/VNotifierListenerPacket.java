package org.prilarex.utils.notification;

/**
 * One listener and the key it was added under.
 */
public class VNotifierListenerPacket {
    private final String mKey;
    private final IVNotificationListener mListener;

    public VNotifierListenerPacket(String key, IVNotificationListener listener) {
        this.mKey = key;
        this.mListener = listener;
    }//end constructor

    public String getKey() {
        return this.mKey;
    }//end getKey

    public IVNotificationListener getListener() {
        return this.mListener;
    }//end getListener
}
