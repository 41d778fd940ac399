/*
 * Checks that ProducerAppenderBridge hands out a listener list that is replaced, not changed, when
 * a listener is added or removed. Also checks that a PrivateStringContainer prints its public
 * data.
 */
package com.soldanor.logback_bridge;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class BridgesTest {

    @Test
    void snapshotChangesOnlyWithTheListeners() {
        ProducerAppenderBridge bridge = ProducerAppenderBridge.getMyInstance();
        BridgeClient client = new BridgeClient() {};
        ArrayList<BridgeClient> before = bridge.getCurrListeners();
        // Without a change in listeners, the same list object is returned each time.
        assertSame(before, bridge.getCurrListeners());
        bridge.addListener(client);
        ArrayList<BridgeClient> added = bridge.getCurrListeners();
        assertNotSame(before, added);
        assertTrue(added.contains(client));
        assertFalse(before.contains(client));
        assertSame(added, bridge.getCurrListeners());
        bridge.removeListener(client);
        assertFalse(bridge.getCurrListeners().contains(client));
        // A list obtained earlier keeps its contents after the client is removed.
        assertTrue(added.contains(client));
    }

    @Test
    void containerPrintsItsPublicData() {
        PrivateStringContainer container = new PrivateStringContainer() {
            public boolean isProtecting() { return true; }
            public String getPrivateData() { return "secret"; }
            public String getPublicData() { return "***"; }
        };
        // toString gives the public data, not the private data.
        assertEquals("***", container.toString());
    }
}
