/*
 * Keeps listeners under string keys and delivers each notification to all listeners of a key,
 * either directly on the calling thread or through the handler's post. Every registration is
 * recorded twice: in the key map for delivery and under its creator object, so removeListeners can
 * undo all registrations that creator made. The maps are plain HashMaps with no locking here.
 */
package org.prilarex.utils.notification;

import java.util.ArrayList;
import java.util.HashMap;

public class VNotificationManager {
    /**
     * Created lazily by getDefaultManager and has no handler until setHandler is called on it.
     */
    private static VNotificationManager DEFAULT_NOTIFIER;

    private final HashMap<String, ArrayList<IVNotificationListener>> mListeners;
    /**
     * For each creator, the key and listener pairs it added, which removeListeners walks to find
     * what to take out of mListeners.
     */
    private final HashMap<Object, ArrayList<VNotifierListenerPacket>> mPackets;

    private IVNotificationHandler mHandler;

    public static VNotificationManager getDefaultManager() {
        if (DEFAULT_NOTIFIER == null)
            DEFAULT_NOTIFIER = new VNotificationManager();
        return DEFAULT_NOTIFIER;
    }

    public static VNotificationManager createManager(IVNotificationHandler handler) {
        return new VNotificationManager().setHandler(handler);
    }

    private VNotificationManager() {
        this.mListeners = new HashMap<>();
        this.mPackets = new HashMap<>();
    }

    public VNotificationManager setHandler(IVNotificationHandler handler) {
        mHandler = handler;
        return this;
    }

    public void addListener(Object creator, String key, IVNotificationListener listener) {
        ArrayList<IVNotificationListener> listeners = this.mListeners.get(key);
        if (listeners == null) {
            listeners = new ArrayList<>();
            this.mListeners.put(key, listeners);
        }//end if
        // A listener added twice under one key is held and notified twice; each recorded packet
        // later removes one occurrence.
        listeners.add(listener);

        ArrayList<VNotifierListenerPacket> packets = this.mPackets.get(creator);
        if (packets == null) {
            packets = new ArrayList<>();
            this.mPackets.put(creator, packets);
        }//end if
        packets.add(new VNotifierListenerPacket(key, listener));
    }//end addListener

    public void notifyListener(final String key, final Object value) {
        ArrayList<IVNotificationListener> listeners = this.mListeners.get(key);
        if (listeners != null) {
            // Copied so that listeners added or removed during delivery, or before a posted
            // runnable runs, do not change this round.
            final ArrayList<IVNotificationListener> tmp = new ArrayList<IVNotificationListener>(listeners);
            if (this.mHandler != null)
                this.mHandler.post(new IVNotificationRunnable() {
                    @Override
                    public void run() {
                        for (IVNotificationListener listener : tmp)
                            listener.onNotify(key, value);
                    }//end run
                });
            else
                for (IVNotificationListener listener : tmp)
                    listener.onNotify(key, value);
        }//end if
    }//end notifyListener

    public void removeListeners(Object creator) {
        ArrayList<VNotifierListenerPacket> packets = this.mPackets.get(creator);
        if (packets != null) {
            for (VNotifierListenerPacket packet : packets) {
                ArrayList<IVNotificationListener> listeners = this.mListeners.get(packet.getKey());
                if (listeners != null) {
                    listeners.remove(packet.getListener());
                    // Empty key lists are dropped, so notifyListener finds null for keys with no
                    // listeners left.
                    if (listeners.isEmpty())
                        this.mListeners.remove(packet.getKey());
                }//end if
            }//end for
            this.mPackets.remove(creator);
        }//end if
    }//end removeListeners

    /**
     * Only the key map is cleared; creator entries in mPackets stay until removeListeners runs for
     * each creator.
     */
    public void clearListeners() {
        this.mListeners.clear();
    }//end clearListeners
}
