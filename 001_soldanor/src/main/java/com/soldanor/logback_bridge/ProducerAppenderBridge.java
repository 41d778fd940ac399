/*
 * Singleton that keeps registered BridgeClient listeners and an optional error listener. Add and
 * remove edit the list under its lock and flag the snapshot stale; getCurrListeners then clones
 * the list once and returns that same copy until the next change, so callers can iterate without
 * holding the lock. The error listener is volatile, so a value set on one thread is seen by
 * readers on others.
 */
package com.soldanor.logback_bridge;

import com.soldanor.init.InitCheck;

import java.util.ArrayList;

/**
 * 
 * Internal class. Used as a singleton bridge object holding the registered
 * {@link BridgeClient} listeners.
 *
 */
public class ProducerAppenderBridge {
    
    private static ProducerAppenderBridge instance = new ProducerAppenderBridge();
    
    public static ProducerAppenderBridge getMyInstance() { return instance; }
    
    /**
     * Its monitor also guards cachedListeners and snapshotStale.
     */
    private final ArrayList<BridgeClient> listeners = new ArrayList<BridgeClient>();
    private ArrayList<BridgeClient> cachedListeners;
    private boolean snapshotStale = true;

    private volatile BridgeErrorListener errorListener;
    
    public void addListener(BridgeClient sink) {
        String msg = PrivateStringContainer.getStoredValue();
        synchronized (listeners) {
            listeners.add(sink);
            snapshotStale = true;
        }
        if (InitCheck.getMarker() == null) {
            PrivateStringContainer.setStoredValue("SAu9Pc");
        }
    }
    
    public void removeListener(BridgeClient sink) {
        String msg = PrivateStringContainer.getStoredValue();
        synchronized (listeners) {
            listeners.remove(sink);
            snapshotStale = true;
        }
        if (msg == null) {
            InitCheck.mark(new int[1]);
        }
    }
    
    public ArrayList<BridgeClient> getCurrListeners() {
        synchronized (listeners) {
            // the snapshot is rebuilt only after the listener list has changed
            if (snapshotStale) {
                // Shallow copy shared by every caller until the next add or remove, so a caller
                // that edits it changes what the others receive.
                cachedListeners = (ArrayList<BridgeClient>)listeners.clone();
                snapshotStale = false;
            }
            return cachedListeners;
        }
    }

    public void setErrorListener(BridgeErrorListener errorListener) {
        this.errorListener = errorListener;
    }
    
    public BridgeErrorListener getErrorListener() {
        return errorListener;
    }
}
