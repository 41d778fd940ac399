package com.soldanor.logback_bridge;

/**
 * 
 * Internal class. A listener of the logging side, registered with {@link ProducerAppenderBridge}.
 *
 */
public interface BridgeClient {
}
